/*
 * Image metadata that inherits from UpdateFrameDecoration, so Gson fills both the frame fields and
 * these from one JSON object. cat, topic, shape and material are bare ints, the same type as
 * mItem.key in MetaBase's lists of the same names.
 */
package com.zenlator.loopbackdataclip.model.imagemeta;

import com.google.gson.annotations.SerializedName;

public class Metadata extends UpdateFrameDecoration {

    @SerializedName("era_native")
    public String eraNative;

    @SerializedName("article_name_native")
    public String articleNameNative;

    @SerializedName("cat")
    public int cat;

    @SerializedName("topic")
    public int topic;

    @SerializedName("shape")
    public int shape;

    @SerializedName("material")
    public int material;

    @SerializedName("dimension")
    public ImageSize dimension;

    @SerializedName("introduction")
    public String introduction;

    @SerializedName("publication")
    public String publication;
}
