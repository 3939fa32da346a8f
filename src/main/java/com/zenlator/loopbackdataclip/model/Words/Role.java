/*
 * Pairs a numeric role_id with its per-language label, as one entry of MetaBase.userRoles.
 */
package com.zenlator.loopbackdataclip.model.Words;

import com.google.gson.annotations.SerializedName;

public class Role {

    @SerializedName("role_id")
    public int role_id;

    @SerializedName("label")
    public termLabel label;
}
