/*
 * Error body that Gson reads from a JSON object; only its message string is mapped.
 */
package com.zenlator.loopbackdataclip.model.basic;

import com.google.gson.annotations.SerializedName;

public class LoopbackErr {

    @SerializedName("message")
    public String message;
}
