/*
 * Shared response fields: an action_success boolean and an error object carrying a message.
 */
package com.zenlator.loopbackdataclip.model.basic;

import com.google.gson.annotations.SerializedName;

public abstract class Res_Base {

    @SerializedName("action_success")
    public boolean actionSuccess;

    @SerializedName("error")
    public LoopbackErr error;

}
