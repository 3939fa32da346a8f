/*
 * Gson model of a payment receipt: amount in cents and currency, a live-mode flag, source network
 * and record ids, and the customer's id, country and email. Field names are snake case except
 * customerSourceCountry and customerSourceEmail, which SerializedName maps to snake-case keys.
 */
package com.zenlator.loopbackdataclip.model;

import com.google.gson.annotations.SerializedName;
import com.brasavel.model.modelbase;

public class Receipt extends modelbase
{
    @SerializedName("customer_source_country")
    public String customerSourceCountry;

    @SerializedName("source_rec_id")
    public String source_rec_id;

    @SerializedName("is_live_mode")
    public boolean is_live_mode;

    @SerializedName("source_network_id")
    public String source_network_id;

    @SerializedName("amount_in_cent")
    public int amount_in_cent;

    @SerializedName("customer_source_id")
    public String customer_source_id;

    @SerializedName("currency_type")
    public String currency_type;

    @SerializedName("customer_source_email")
    public String customerSourceEmail;
}
