/*
 * Front page entry in MetaBase.frontPageConfig: a feature string, two image strings taken from the
 * small and big keys, and a translated name and subtitle.
 */
package com.zenlator.loopbackdataclip.model.Words;

import com.google.gson.annotations.SerializedName;

public class featureItem {

    @SerializedName("feature")
    public String feature;

    @SerializedName("small")
    public String smallImage;

    @SerializedName("big")
    public String bigImage;

    @SerializedName("name")
    public termLabel name;

    @SerializedName("subtitle")
    public termLabel subtitle;
}
