/*
 * User subtype carrying the profile fields read from JSON: photo, bio, numeric role, name and
 * country. UserGX copies these into the local Realm record.
 */
package com.zenlator.loopbackdataclip.model;

import com.zenlator.loopbackdataclip.model.imagemeta.image;
import com.google.gson.annotations.SerializedName;
import com.brasavel.model.User;

public class UserGallerio extends User {

    @SerializedName("photo")
    public image photo;

    @SerializedName("bio")
    public String bio;

    @SerializedName("role")
    public int role;

    @SerializedName("name")
    public String name;

    @SerializedName("country")
    public String country;

}
