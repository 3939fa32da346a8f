/*
 * Accessor contract for a persisted receipt order, with one realmGet$/realmSet$ pair of matching
 * type per field. Unlike OrderRealmProxyInterface, order_uuid here is a long rather than a String,
 * and the money is an int amount_in_cent rather than a per-unit price. createtime and updated_time
 * are the Date fields, filled and is_live_mode are the booleans, and product_type and unit are
 * ints.
 */
package io.realm;

import java.util.Date;

public interface ReceiptOrderRealmProxyInterface {
    public long realmGet$order_uuid();
    public void realmSet$order_uuid(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$orderDescription();
    public void realmSet$orderDescription(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public int realmGet$amount_in_cent();
    public void realmSet$amount_in_cent(int value);
    public Date realmGet$createtime();
    public void realmSet$createtime(Date value);
    public Date realmGet$updated_time();
    public void realmSet$updated_time(Date value);
    public boolean realmGet$filled();
    public void realmSet$filled(boolean value);
    public String realmGet$charge_uuid();
    public void realmSet$charge_uuid(String value);
    public String realmGet$stock_uuid();
    public void realmSet$stock_uuid(String value);
    public int realmGet$product_type();
    public void realmSet$product_type(int value);
    /**
     * sellerid and buyerId differ in capitalization, and each accessor name must match its field
     * exactly.
     */
    public String realmGet$sellerid();
    public void realmSet$sellerid(String value);
    public boolean realmGet$is_live_mode();
    public void realmSet$is_live_mode(boolean value);
    public int realmGet$unit();
    public void realmSet$unit(int value);
    public String realmGet$buyerId();
    public void realmSet$buyerId(String value);
}
