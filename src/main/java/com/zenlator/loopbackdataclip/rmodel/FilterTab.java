/*
 * Holds a label, a query string, a sticky flag, a count and several int fields including
 * price_range_min and price_range_max, for storage by Realm and transport by Parceler through
 * FilterTab$$Parcelable. As in CC, every getter and setter goes through realmGet$ or realmSet$,
 * which here just read or assign the field, so an overriding subclass can redirect storage. The
 * constructor gives four of the int fields a -1 default; the rest keep Java defaults.
 */
package com.zenlator.loopbackdataclip.rmodel;

import io.realm.FilterTabRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class FilterTab extends RealmObject implements FilterTabRealmProxyInterface {
    /**
     * Tagged count for Parceler though the field is search_result_count; the shown wrapper calls
     * the accessors and does not use this name.
     */
    @ParcelProperty("count")
    public int search_result_count;
    /**
     * Starts false; the wrapper parcels it as 1 or 0.
     */
    @ParcelProperty("sticky")
    public boolean sticky;
    @ParcelProperty("label")
    public String label;
    @ParcelProperty("shape")
    public int shape;
    @ParcelProperty("medium")
    public int medium;
    @ParcelProperty("year")
    public int year;
    @ParcelProperty("query")
    public String query;
    @ParcelProperty("topic")
    public int topic;
    @ParcelProperty("cat")
    public int cat;
    @ParcelProperty("price_range_min")
    public int price_range_min;
    @ParcelProperty("price_range_max")
    public int price_range_max;


    /**
     * Context is injected before the defaults are set, so an overriding realmSet$ already has its
     * context when these calls run.
     */
    public FilterTab() {
        // managed Realm proxies need their object context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A fresh instance therefore holds -1 in medium, shape, topic and cat, but 0 in year,
        // search_result_count and both price bounds, and null in label and query.
        realmSet$medium(-1);
        realmSet$shape(-1);
        realmSet$topic(-1);
        realmSet$cat(-1);
    }

    public int getSearch_result_count() {
        return realmGet$search_result_count();
    }

    public void setSearch_result_count(int search_result_count) {
        realmSet$search_result_count(search_result_count);
    }

    /**
     * Boolean getter with the is prefix; it still reads through realmGet$sticky.
     */
    public boolean isSticky() {
        return realmGet$sticky();
    }

    public void setSticky(boolean sticky) {
        realmSet$sticky(sticky);
    }

    public String getQuery() {
        return realmGet$query();
    }

    public void setQuery(String query) {
        realmSet$query(query);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public int getMedium() {
        return realmGet$medium();
    }

    public void setMedium(int medium) {
        realmSet$medium(medium);
    }

    public int getYear() {
        return realmGet$year();
    }

    public void setYear(int year) {
        realmSet$year(year);
    }

    public int getShape() {
        return realmGet$shape();
    }

    public void setShape(int shape) {
        realmSet$shape(shape);
    }

    public int getTopic() {
        return realmGet$topic();
    }

    public void setTopic(int topic) {
        realmSet$topic(topic);
    }

    public int getCat() {
        return realmGet$cat();
    }

    public void setCat(int cat) {
        realmSet$cat(cat);
    }

    /**
     * These setters do not compare price_range_min with price_range_max, so either can hold any
     * int, including a min above the max.
     */
    public int getPrice_range_min() {
        return realmGet$price_range_min();
    }

    public void setPrice_range_min(int price_range_min) {
        realmSet$price_range_min(price_range_min);
    }

    public int getPrice_range_max() {
        return realmGet$price_range_max();
    }

    public void setPrice_range_max(int price_range_max) {
        realmSet$price_range_max(price_range_max);
    }

    /**
     * Plain field reads; on an unmanaged instance these return whatever the constructor or a
     * setter last stored.
     */
    @Override
    public int realmGet$cat() {
        return cat;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public int realmGet$medium() {
        return medium;
    }

    @Override
    public int realmGet$price_range_max() {
        return price_range_max;
    }

    @Override
    public int realmGet$price_range_min() {
        return price_range_min;
    }

    @Override
    public String realmGet$query() {
        return query;
    }

    @Override
    public int realmGet$search_result_count() {
        return search_result_count;
    }

    @Override
    public int realmGet$shape() {
        return shape;
    }

    @Override
    public boolean realmGet$sticky() {
        return sticky;
    }

    @Override
    public int realmGet$topic() {
        return topic;
    }

    @Override
    public int realmGet$year() {
        return year;
    }

    /**
     * Plain assignments with no checks; the public setters and FilterTab$$Parcelable.read both end
     * here.
     */
    @Override
    public void realmSet$cat(int cat) {
        this.cat = cat;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$medium(int medium) {
        this.medium = medium;
    }

    @Override
    public void realmSet$price_range_max(int price_range_max) {
        this.price_range_max = price_range_max;
    }

    @Override
    public void realmSet$price_range_min(int price_range_min) {
        this.price_range_min = price_range_min;
    }

    @Override
    public void realmSet$query(String query) {
        this.query = query;
    }

    @Override
    public void realmSet$search_result_count(int search_result_count) {
        this.search_result_count = search_result_count;
    }

    @Override
    public void realmSet$shape(int shape) {
        this.shape = shape;
    }

    @Override
    public void realmSet$sticky(boolean sticky) {
        this.sticky = sticky;
    }

    @Override
    public void realmSet$topic(int topic) {
        this.topic = topic;
    }

    /**
     * The last accessor; a new field needs an accessor pair here, a public getter and setter, and
     * matching slots in both write and read of the wrapper.
     */
    @Override
    public void realmSet$year(int year) {
        this.year = year;
    }

}
