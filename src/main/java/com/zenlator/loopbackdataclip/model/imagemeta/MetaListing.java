/*
 * Integer status plus a sold_license flag, which is false when the key is absent.
 */
package com.zenlator.loopbackdataclip.model.imagemeta;

import com.google.gson.annotations.SerializedName;

public class MetaListing {

    @SerializedName("status")
    public int status;

    @SerializedName("sold_license")
    public boolean sold_license;

}
