/*
 * Wraps one backdrop image, with its plain and secure URL strings, per entry of
 * MetaBase.loginConfigs.
 */
package com.zenlator.loopbackdataclip.model.Words;

import com.zenlator.loopbackdataclip.model.imagemeta.image;
import com.google.gson.annotations.SerializedName;

public class loginLocationConfig {

    @SerializedName("backdrop")
    public image backdrop;
}
