/*
 * An integer level with a float scale, integer width and height, and a DTile array that stays null
 * if tiles is absent.
 */
package com.zenlator.loopbackdataclip.model.mapping;

import com.google.gson.annotations.SerializedName;

public class Scale {

    @SerializedName("level")
    public int level;

    @SerializedName("scale")
    public float scale;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("tiles")
    public DTile[] tiles;
}
