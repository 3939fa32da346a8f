/*
 * Defines the Realm-persisted receipt record: a set of storable columns keyed by
 * source_network_id, with plain getters and setters on top. Each public getter or setter calls the
 * matching realmGet$ or realmSet$ accessor rather than touching the field. When Realm hands back a
 * managed proxy subclass that overrides those accessors, reads and writes go to the database. On
 * an unmanaged instance they fall through to the fields declared below. The constructor attaches
 * the Realm context first when the instance is such a proxy.
 */
package com.zenlator.loopbackdataclip.rmodel;

import io.realm.RReceiptRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Receipt Model
 */
public class RReceipt extends RealmObject implements RReceiptRealmProxyInterface {

    /**
     * Primary key: Realm keeps one object per distinct value. A plain copy or create of a second
     * receipt with the same source_network_id fails, while an insert-or-update call overwrites the
     * existing one.
     */
    @PrimaryKey
    @Index
    public String source_network_id;
    /**
     * Primitive column: it cannot be null and reads false on a fresh object until set.
     */
    public boolean liveMode;
    public String country;
    public String address;
    public String email;
    public Date createtime;
    public Date updatetime;
    public String currency_type;
    public String source_rec_id;
    public String customer_source_id;
    /**
     * A 32-bit int, so the largest amount it holds is 2,147,483,647 (21,474,836.47 if counted in
     * hundredths). A larger sum wraps negative in Java int arithmetic before it reaches this
     * setter, and a new object reads 0.
     */
    public int amount_in_cent;

    /**
     * Runs for both plain and proxy instances. A proxy needs its Realm context injected here,
     * before any accessor is called. A plain new RReceipt() skips the injection and holds values
     * in its fields until it is copied into a Realm.
     */
    public RReceipt() {
        // managed proxies need their Realm context attached
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    //getter and setter


    public boolean isLiveMode() {
        // Goes through the accessor rather than the field so a managed proxy answers from the
        // database; every getter and setter below follows the same pattern.
        return realmGet$liveMode();
    }

    public void setLiveMode(boolean liveMode) {
        realmSet$liveMode(liveMode);
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getSource_network_id() {
        return realmGet$source_network_id();
    }

    public void setSource_network_id(String source_network_id) {
        realmSet$source_network_id(source_network_id);
    }

    public String getSource_rec_id() {
        return realmGet$source_rec_id();
    }

    public void setSource_rec_id(String source_rec_id) {
        realmSet$source_rec_id(source_rec_id);
    }

    public int getAmount_in_cent() {
        return realmGet$amount_in_cent();
    }

    public void setAmount_in_cent(int amount_in_cent) {
        realmSet$amount_in_cent(amount_in_cent);
    }


    public String getCurrency_type() {
        return realmGet$currency_type();
    }

    public void setCurrency_type(String currency_type) {
        realmSet$currency_type(currency_type);
    }

    public String getCustomer_source_id() {
        return realmGet$customer_source_id();
    }

    public void setCustomer_source_id(String customer_source_id) {
        realmSet$customer_source_id(customer_source_id);
    }

    public Date getCreatetime() {
        return realmGet$createtime();
    }

    public void setCreatetime(Date createtime) {
        realmSet$createtime(createtime);
    }

    public Date getUpdatetime() {
        return realmGet$updatetime();
    }

    public void setUpdatetime(Date updatetime) {
        realmSet$updatetime(updatetime);
    }

    /**
     * Base implementations of the accessor interface: on an unmanaged object they only read or
     * write the field. A managed proxy subclass overrides them, which is why the getters and
     * setters above call these instead of the fields.
     */
    @Override
    public String realmGet$source_network_id() {
        return source_network_id;
    }

    @Override
    public void realmSet$source_network_id(String source_network_id) {
        this.source_network_id = source_network_id;
    }

    @Override
    public boolean realmGet$liveMode() {
        return liveMode;
    }

    @Override
    public void realmSet$liveMode(boolean liveMode) {
        this.liveMode = liveMode;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public Date realmGet$createtime() {
        return createtime;
    }

    @Override
    public void realmSet$createtime(Date createtime) {
        this.createtime = createtime;
    }

    @Override
    public Date realmGet$updatetime() {
        return updatetime;
    }

    @Override
    public void realmSet$updatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    @Override
    public String realmGet$currency_type() {
        return currency_type;
    }

    @Override
    public void realmSet$currency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    @Override
    public String realmGet$source_rec_id() {
        return source_rec_id;
    }

    @Override
    public void realmSet$source_rec_id(String source_rec_id) {
        this.source_rec_id = source_rec_id;
    }

    @Override
    public String realmGet$customer_source_id() {
        return customer_source_id;
    }

    @Override
    public void realmSet$customer_source_id(String customer_source_id) {
        this.customer_source_id = customer_source_id;
    }

    @Override
    public int realmGet$amount_in_cent() {
        // On an unmanaged object, reading the public field and calling this give the same value.
        // On a managed proxy only the accessor path reflects the stored row.
        return amount_in_cent;
    }

    @Override
    public void realmSet$amount_in_cent(int amount_in_cent) {
        this.amount_in_cent = amount_in_cent;
    }
}
