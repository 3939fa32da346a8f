package com.brasavel.model;

import com.google.gson.annotations.SerializedName;

/**
 * base model holding the id field
 */
public abstract class modelbase {
    /**
     * Mapped from the JSON "id" field; it is null until set.
     */
    @SerializedName("id")
    public String id;
}
