/*
 * Accessor contract for a persisted receipt, with one realmGet$/realmSet$ pair per field.
 * createtime and updatetime are java.util.Date, liveMode is a boolean, and amount_in_cent is an
 * int, so an amount of 12.50 is stored as 1250. The source, customer, currency, email, country and
 * address fields are Strings.
 */
package io.realm;

import java.util.Date;

public interface RReceiptRealmProxyInterface {
    public Date realmGet$createtime();
    public void realmSet$createtime(Date value);
    public Date realmGet$updatetime();
    public void realmSet$updatetime(Date value);
    public boolean realmGet$liveMode();
    public void realmSet$liveMode(boolean value);
    public String realmGet$source_network_id();
    public void realmSet$source_network_id(String value);
    public String realmGet$source_rec_id();
    public void realmSet$source_rec_id(String value);
    public int realmGet$amount_in_cent();
    public void realmSet$amount_in_cent(int value);
    public String realmGet$customer_source_id();
    public void realmSet$customer_source_id(String value);
    public String realmGet$currency_type();
    public void realmSet$currency_type(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
}
