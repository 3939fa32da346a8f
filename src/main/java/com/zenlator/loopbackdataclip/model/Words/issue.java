/*
 * Links an integer flag to a translated error cause, as one entry of MetaBase.reportErrors.
 */
package com.zenlator.loopbackdataclip.model.Words;

import com.google.gson.annotations.SerializedName;

public class issue {

    @SerializedName("flag")
    public int flag;

    @SerializedName("error_cause")
    public termLabel errorCause;
}
