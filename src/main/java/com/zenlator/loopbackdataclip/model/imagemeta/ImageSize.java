/*
 * Integer x and y sizes, plus a radius read from the JSON key r.
 */
package com.zenlator.loopbackdataclip.model.imagemeta;

import com.google.gson.annotations.SerializedName;

public class ImageSize {

    @SerializedName("x")
    public int x;

    @SerializedName("y")
    public int y;

    @SerializedName("r")
    public int radius;
}
