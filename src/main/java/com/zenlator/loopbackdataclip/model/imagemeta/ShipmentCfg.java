/*
 * Shipping figures as five integers: weight, gross_weight, width, height and depth; no units are
 * given, and absent keys read as 0.
 */
package com.zenlator.loopbackdataclip.model.imagemeta;

import com.google.gson.annotations.SerializedName;

public class ShipmentCfg  {

    @SerializedName("weight")
    public int weight;

    @SerializedName("gross_weight")
    public int grossWeight;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("depth")
    public int depth;
}
