/*
 * An integer key, a translated label and an int array read from ref; MetaBase reuses it for
 * categories, topics, shapes, materials and both product configs.
 */
package com.zenlator.loopbackdataclip.model.Words;

import com.google.gson.annotations.SerializedName;

public class mItem {

    @SerializedName("key")
    public int key;

    @SerializedName("label")
    public termLabel label;

    @SerializedName("ref")
    public int[] ref;
}
