/*
 * Defines the Realm-persisted order record keyed by a numeric order_uuid, holding identifiers,
 * text, flags, integer quantities and two timestamps. As in the receipt model, every public getter
 * and setter forwards to a realmGet$ or realmSet$ accessor. The accessors here only touch the
 * public fields, and a managed proxy subclass overrides them so the same calls reach the stored
 * row. The constructor injects the Realm context when the instance is a proxy, before any accessor
 * runs.
 */
package com.zenlator.loopbackdataclip.rmodel;

import io.realm.RealmObject;
import io.realm.ReceiptOrderRealmProxyInterface;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * model receiptorder
 */
public class ReceiptOrder extends RealmObject implements ReceiptOrderRealmProxyInterface {
    /**
     * Primary key of type long, and a new object starts at 0. Two orders saved without setting it
     * therefore collide on key 0: a plain insert of the second fails, while insert-or-update
     * replaces the first.
     */
    @Index
    @PrimaryKey
    public long order_uuid;
    public String stock_uuid;
    public String charge_uuid;
    public String currency;
    public String orderDescription; //order description
    public String title;
    public String buyerId;
    public String sellerid;
    /**
     * Primitive flags and counts cannot be null; a fresh order reads false and 0 until set.
     */
    public boolean filled;
    public boolean is_live_mode;
    public int product_type;
    public int unit;
    /**
     * A 32-bit int, topping out at 2,147,483,647. If held in hundredths, 19.99 is stored as 1999.
     * Any sum past the limit wraps negative in int arithmetic before it reaches this field.
     */
    public int amount_in_cent;
    /**
     * Date columns may be null; nothing in this class fills them in, so they stay null until a
     * caller sets them.
     */
    public Date updated_time;
    public Date createtime;

    /**
     * Must run the injection before any accessor is used on a proxy. A plain new ReceiptOrder()
     * skips it and keeps its values in the fields until it is copied into a Realm.
     */
    public ReceiptOrder() {
        // managed proxies need their Realm context attached
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Forwards to the accessor so a managed proxy returns the stored key; the remaining getters
     * and setters follow the same pattern.
     */
    public long getOrder_uuid() {
        return realmGet$order_uuid();
    }

    public void setOrder_uuid(long order_uuid) {
        realmSet$order_uuid(order_uuid);
    }

    public String getStock_uuid() {
        return realmGet$stock_uuid();
    }

    public void setStock_uuid(String stock_uuid) {
        realmSet$stock_uuid(stock_uuid);
    }

    public String getCharge_uuid() {
        return realmGet$charge_uuid();
    }

    public void setCharge_uuid(String charge_uuid) {
        realmSet$charge_uuid(charge_uuid);
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    public String getOrderDescription() {
        return realmGet$orderDescription();
    }

    public void setOrderDescription(String orderDescription) {
        realmSet$orderDescription(orderDescription);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getBuyerId() {
        return realmGet$buyerId();
    }

    public void setBuyerId(String buyerId) {
        realmSet$buyerId(buyerId);
    }

    public String getSellerid() {
        return realmGet$sellerid();
    }

    public void setSellerid(String sellerid) {
        realmSet$sellerid(sellerid);
    }

    public boolean isFilled() {
        return realmGet$filled();
    }

    public void setFilled(boolean filled) {
        realmSet$filled(filled);
    }

    public boolean is_live_mode() {
        return realmGet$is_live_mode();
    }

    public void setIs_live_mode(boolean is_live_mode) {
        realmSet$is_live_mode(is_live_mode);
    }

    public int getProduct_type() {
        return realmGet$product_type();
    }

    public void setProduct_type(int product_type) {
        realmSet$product_type(product_type);
    }

    public int getUnit() {
        return realmGet$unit();
    }

    public void setUnit(int unit) {
        realmSet$unit(unit);
    }

    public int getAmount_in_cent() {
        return realmGet$amount_in_cent();
    }

    public void setAmount_in_cent(int amount_in_cent) {
        realmSet$amount_in_cent(amount_in_cent);
    }

    public Date getUpdated_time() {
        return realmGet$updated_time();
    }

    public void setUpdated_time(Date updated_time) {
        realmSet$updated_time(updated_time);
    }

    public Date getCreatetime() {
        return realmGet$createtime();
    }

    public void setCreatetime(Date createtime) {
        realmSet$createtime(createtime);
    }

    /**
     * Base accessors that only read or write the public fields. A managed proxy overrides them,
     * which is why the getters and setters above call these instead of the fields.
     */
    @Override
    public long realmGet$order_uuid() {
        return order_uuid;
    }

    @Override
    public void realmSet$order_uuid(long order_uuid) {
        this.order_uuid = order_uuid;
    }

    @Override
    public String realmGet$stock_uuid() {
        return stock_uuid;
    }

    @Override
    public void realmSet$stock_uuid(String stock_uuid) {
        this.stock_uuid = stock_uuid;
    }

    @Override
    public String realmGet$charge_uuid() {
        return charge_uuid;
    }

    @Override
    public void realmSet$charge_uuid(String charge_uuid) {
        this.charge_uuid = charge_uuid;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public String realmGet$orderDescription() {
        return orderDescription;
    }

    @Override
    public void realmSet$orderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$buyerId() {
        return buyerId;
    }

    @Override
    public void realmSet$buyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    @Override
    public String realmGet$sellerid() {
        return sellerid;
    }

    @Override
    public void realmSet$sellerid(String sellerid) {
        this.sellerid = sellerid;
    }

    @Override
    public boolean realmGet$filled() {
        return filled;
    }

    @Override
    public void realmSet$filled(boolean filled) {
        this.filled = filled;
    }

    @Override
    public boolean realmGet$is_live_mode() {
        return is_live_mode;
    }

    @Override
    public void realmSet$is_live_mode(boolean is_live_mode) {
        this.is_live_mode = is_live_mode;
    }

    @Override
    public int realmGet$product_type() {
        return product_type;
    }

    @Override
    public void realmSet$product_type(int product_type) {
        this.product_type = product_type;
    }

    @Override
    public int realmGet$unit() {
        return unit;
    }

    @Override
    public void realmSet$unit(int unit) {
        this.unit = unit;
    }

    @Override
    public int realmGet$amount_in_cent() {
        // On a managed proxy this override path, not the public field, holds the stored amount.
        // Reading amount_in_cent directly on such an object would not reflect the row.
        return amount_in_cent;
    }

    @Override
    public void realmSet$amount_in_cent(int amount_in_cent) {
        this.amount_in_cent = amount_in_cent;
    }

    @Override
    public Date realmGet$updated_time() {
        return updated_time;
    }

    @Override
    public void realmSet$updated_time(Date updated_time) {
        this.updated_time = updated_time;
    }

    @Override
    public Date realmGet$createtime() {
        return createtime;
    }

    @Override
    public void realmSet$createtime(Date createtime) {
        this.createtime = createtime;
    }
}
