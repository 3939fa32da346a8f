/*
 * Integer x and y of one tile, as listed in Scale.tiles.
 */
package com.zenlator.loopbackdataclip.model.mapping;

import com.google.gson.annotations.SerializedName;

public class DTile {

    @SerializedName("x")
    public int x;

    @SerializedName("y")
    public int y;
}
