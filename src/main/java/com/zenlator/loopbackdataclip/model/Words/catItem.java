/*
 * One app menu entry: a translated name and a string-to-string filter map read from the JSON
 * filter object.
 */
package com.zenlator.loopbackdataclip.model.Words;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class catItem {

    @SerializedName("name")
    public termLabel name;

    @SerializedName("filter")
    public Map<String,String> filter;
}
