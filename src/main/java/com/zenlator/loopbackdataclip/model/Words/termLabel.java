/*
 * One text in six languages keyed en, fr, de, kr, jp and cn; a language absent from the JSON stays
 * null.
 */
package com.zenlator.loopbackdataclip.model.Words;

import com.google.gson.annotations.SerializedName;

public class termLabel {

    @SerializedName("en")
    public String english;

    @SerializedName("fr")
    public String french;

    @SerializedName("de")
    public String german;

    @SerializedName("kr")
    public String korean;

    @SerializedName("jp")
    public String japanese;

    @SerializedName("cn")
    public String chinese;

}
