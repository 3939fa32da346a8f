/*
 * Frame material entry from MetaBase.orderFrameMaterials: an integer code, a translated name,
 * color and sample image strings, plus integer price_add_base, price_add_unit and frame_min_width
 * values read as-is, with no pricing logic here.
 */
package com.zenlator.loopbackdataclip.model.Words;

import com.google.gson.annotations.SerializedName;

public class orderMaterial {

    @SerializedName("material_code")
    public int material_code;

    @SerializedName("name")
    public termLabel name;

    @SerializedName("color")
    public String color;

    @SerializedName("price_add_base")
    public int price_add_base;

    @SerializedName("price_add_unit")
    public int price_add_unit;

    @SerializedName("frame_min_width")
    public int frame_min_width;

    @SerializedName("sample_img")
    public String sample_img;
}
