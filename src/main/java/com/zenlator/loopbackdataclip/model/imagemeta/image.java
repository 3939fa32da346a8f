/*
 * Image reference with two URL strings, read from url and secure_url.
 */
package com.zenlator.loopbackdataclip.model.imagemeta;

import com.google.gson.annotations.SerializedName;

public class image {

    @SerializedName("url")
    public String url;

    @SerializedName("secure_url")
    public String secureUrl;

}
