/*
 * Gson model of an order: stock and product type, amount in cents, unit, currency, source network,
 * fill and live-mode flags, update time and a customization string. Its JSON key isOrderfilled is
 * camel case, unlike the other keys, so the annotation must keep that exact spelling.
 */
package com.zenlator.loopbackdataclip.model;

import com.google.gson.annotations.SerializedName;
import com.brasavel.model.modelbase;

import java.util.Date;

public class NetOrder extends modelbase {

    @SerializedName("stock_uuid")
    public String stock_uuid;

    @SerializedName("product_type")
    public int product_type;

    @SerializedName("amount_in_cent")
    public int amount_in_cent;

    @SerializedName("source_network_id")
    public String source_network_id;

    @SerializedName("isOrderfilled")
    public boolean orderFilled;

    @SerializedName("updatetime")
    public Date updatetime;

    @SerializedName("is_live_mode")
    public boolean is_live_mode;

    @SerializedName("unit")
    public int unit;

    @SerializedName("currency_type")
    public String currency_type;

    @SerializedName("detail_customization")
    public String detailCustomization;
}
