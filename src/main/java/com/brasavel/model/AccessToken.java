/*
 * Login reply: the inherited id carries the access token, userId its owner.
 */
package com.brasavel.model;

import com.google.gson.annotations.SerializedName;

public class AccessToken extends modelbase {
    @SerializedName("userId")
    public String userId;
}
