package com.brasavel.tools.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Writes lists without their null elements; a list left empty is written as null, so Gson leaves
 * the field out.
 */
public class SerializeListRemoveNullEmpty implements JsonSerializer<List<?>> {

    @Override
    public JsonElement serialize(List<?> src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null || src.isEmpty())
            return JsonNull.INSTANCE;
        JsonArray array = new JsonArray();
        for (Object item : src) {
            if (item != null)
                array.add(context.serialize(item));
        }
        return array.size() == 0 ? JsonNull.INSTANCE : array;
    }
}
