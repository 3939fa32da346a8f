/*
 * Pricing record whose JSON keys map to integer baseprice, license_price and print_limit, float
 * printedShared and factoryShared, and a state string, layered on modelbase.
 */
package com.zenlator.loopbackdataclip.model.business;

import com.google.gson.annotations.SerializedName;
import com.brasavel.model.modelbase;

public class PriceTag extends modelbase
{
    @SerializedName("baseprice")
    public int baseprice;

    @SerializedName("license_price")
    public int license_price;

    @SerializedName("print_limit")
    public int print_limit;

    @SerializedName("printed_shared")
    public float printedShared;

    @SerializedName("factory_shared")
    public float factoryShared;

    @SerializedName("state")
    public String state;
}
