/*
 * Gson-mapped audience entry holding a photo, a name and a count, each read from the JSON key of
 * the same name.
 */
package com.zenlator.loopbackdataclip.model;

import com.zenlator.loopbackdataclip.model.imagemeta.image;
import com.google.gson.annotations.SerializedName;
import com.brasavel.model.modelbase;

public class Audience extends modelbase {

    @SerializedName("photo")
    public image photo;

    @SerializedName("name")
    public String name;

    @SerializedName("count")
    public int count;
}
