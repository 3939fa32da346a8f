/*
 * Adds an acknowledged flag to Res_Base's success flag and error.
 */
package com.zenlator.loopbackdataclip.model.basic;

import com.google.gson.annotations.SerializedName;

public class ResBool extends Res_Base {

    @SerializedName("acknowledged")
    public boolean acknowledged;
}
