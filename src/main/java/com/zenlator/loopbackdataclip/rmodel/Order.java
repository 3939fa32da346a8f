/*
 * Holds a Realm-persisted order record, keyed by order_uuid, that Parceler can also copy across
 * Parcels. It stores a title, description, quantity, per-unit price and currency, charge and stock
 * ids, a filled flag, content width and height, inner whitespace and outer border styling, a
 * product type code and an update time. Each public getter and setter calls a realmGet$ or
 * realmSet$ method, which in this class reads or writes the matching public field. A subclass
 * overriding those methods, as a Realm proxy does, therefore redirects every accessor, and
 * Order$$Parcelable copies the eighteen fields through the same methods. Static constants give int
 * product codes and the String names of three fields.
 */
package com.zenlator.loopbackdataclip.rmodel;

import io.realm.OrderRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class Order extends RealmObject implements OrderRealmProxyInterface {

    /**
     * Realm requires a no-argument constructor, and Order$$Parcelable.read calls it; for a plain
     * new Order the instanceof check is false and the constructor does nothing.
     */
    public Order () {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These int product codes are neither contiguous nor declared in numeric order (1006 comes
     * before 1005), so compare against the names, not ranges.
     */
    public static final int PRODUCT_ORIGINAL_WORK                           = 1001;
    public static final int PRODUCT_AI_PRINTED_WORKS                        = 1006;


    public static final int PRODUCT_FRAMED_PRINTED_ARTWORK                  = 1005;
    public static final int PRODUCT_FRAMED_PRINTED_CANVAS                   = 1007;
    public static final int PRODUCT_WOODWORK                               = 5000;


    /**
     * These strings equal the field names order_uuid, stock_uuid and order_product_type, so they
     * can stand for those fields wherever a field name is passed as text.
     */
    public static String ORDER_ID = "order_uuid";
    public static String STOCK_ID = "stock_uuid";

    public static String PRODUCT_TYPE = "order_product_type";


    /**
     * Like every accessor in this class, this reads through realmGet$, so an overriding subclass
     * supplies the value instead of the field.
     */
    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Reading or assigning this public field directly, or any other field here, bypasses
     * realmGet$/realmSet$ and any override of them.
     */
    @ParcelProperty("title")
    public String title;

    /**
     * The price is a plain int with no currency attached; the currency is kept separately in the
     * currency field.
     */
    public int getTotal_price_per_unit() {
        return realmGet$total_price_per_unit();
    }

    public void setTotal_price_per_unit(int total_price_per_unit) {
        realmSet$total_price_per_unit(total_price_per_unit);
    }

    @ParcelProperty("total_price_per_unit")
    public int total_price_per_unit;

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    @ParcelProperty("currency")
    public String currency;

    public String getCharge_uuid() {
        return realmGet$charge_uuid();
    }

    public void setCharge_uuid(String charge_uuid) {
        realmSet$charge_uuid(charge_uuid);
    }

    @ParcelProperty("charge_uuid")
    public String charge_uuid;

    public int getIn_quantity() {
        return realmGet$in_quantity();
    }

    public void setIn_quantity(int in_quantity) {
        realmSet$in_quantity(in_quantity);
    }

    @ParcelProperty("quantity")
    public int in_quantity;

    public String getOrderDescription() {
        return realmGet$orderDescription();
    }

    public void setOrderDescription(String orderDescription) {
        realmSet$orderDescription(orderDescription);
    }

    @ParcelProperty("orderDescription")
    public String orderDescription;

    public boolean isFilled() {
        return realmGet$filled();
    }

    public void setFilled(boolean filled) {
        realmSet$filled(filled);
    }

    /**
     * Parcelled as the int 1 or 0 and read back as true only for 1.
     */
    @ParcelProperty("filled")
    public boolean filled;

    public String getOrder_uuid() {
        return realmGet$order_uuid();
    }

    public void setOrder_uuid(String order_uuid) {
        realmSet$order_uuid(order_uuid);
    }

    @Index
    @PrimaryKey
    @ParcelProperty("order_uuid")
    public String order_uuid;

    public String getStock_uuid() {
        return realmGet$stock_uuid();
    }

    public void setStock_uuid(String stock_uuid) {
        realmSet$stock_uuid(stock_uuid);
    }

    @ParcelProperty("stock_uuid")
    public String stock_uuid;

    public int getDisplay_cm_content_w() {
        return realmGet$display_cm_content_w();
    }

    public void setDisplay_cm_content_w(int display_cm_content_w) {
        realmSet$display_cm_content_w(display_cm_content_w);
    }

    /**
     * Width and height are separate ints; nothing here checks that they are positive.
     */
    @ParcelProperty("display_cm_content_w")
    public int display_cm_content_w;

    public int getDisplay_cm_content_h() {
        return realmGet$display_cm_content_h();
    }

    public void setDisplay_cm_content_h(int display_cm_content_h) {
        realmSet$display_cm_content_h(display_cm_content_h);
    }

    @ParcelProperty("display_cm_content_h")
    public int display_cm_content_h;

    public float getInner_whitespace_stroke_width() {
        return realmGet$inner_whitespace_stroke_width();
    }

    public void setInner_whitespace_stroke_width(float inner_whitespace_stroke_width) {
        realmSet$inner_whitespace_stroke_width(inner_whitespace_stroke_width);
    }

    /**
     * The two stroke widths are the only float fields, and they are parcelled with writeFloat and
     * readFloat.
     */
    @ParcelProperty("inner_whitespace_stroke_width")
    public float inner_whitespace_stroke_width;



    public float getOuter_border_stroke_width() {
        return realmGet$outer_border_stroke_width();
    }

    public void setOuter_border_stroke_width(float outer_border_stroke_width) {
        realmSet$outer_border_stroke_width(outer_border_stroke_width);
    }

    @ParcelProperty("outer_border_stroke_width")
    public float outer_border_stroke_width;


    public int getOuter_border_material() {
        return realmGet$outer_border_material();
    }

    public void setOuter_border_material(int outer_border_material) {
        realmSet$outer_border_material(outer_border_material);
    }

    @ParcelProperty("outer_border_material")
    public int outer_border_material;


  public int getOrder_product_type() {
        return realmGet$order_product_type();
        }

    public void setOrder_product_type(int order_product_type) {
        realmSet$order_product_type(order_product_type);
        }

    /**
     * A plain int with no check against the PRODUCT_ constants, so any value is stored and
     * parcelled.
     */
    @ParcelProperty("order_product_type")
    public int order_product_type;



    public int getOuter_border_color() {
        return realmGet$outer_border_color();
    }

    public void setOuter_border_color(int outer_border_color) {
        realmSet$outer_border_color(outer_border_color);
    }

    @ParcelProperty("outer_border_color")
    public int outer_border_color;


    public int getInner_whitespace_color() {
        return realmGet$inner_whitespace_color();
    }

    public void setInner_whitespace_color(int inner_whitespace_color) {
        realmSet$inner_whitespace_color(inner_whitespace_color);
    }

    @ParcelProperty("inner_whitespace_color")
    public int inner_whitespace_color;


    public Date getUpdated_time() {
        return realmGet$updated_time();
    }

    public void setUpdated_time(Date updated_time) {
        realmSet$updated_time(updated_time);
    }

    /**
     * Unlike the String and primitive fields, this Date is a mutable object held by reference, so
     * changing it after calling setUpdated_time also changes what this unmanaged Order holds.
     */
    @ParcelProperty("updated_time")
    public Date updated_time;

    /**
     * Each realmGet$ returns its field and each realmSet$ assigns it with no checks, so null
     * Strings and Dates pass straight through.
     */
    @Override
    public String realmGet$charge_uuid() {
        return charge_uuid;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public int realmGet$display_cm_content_h() {
        return display_cm_content_h;
    }

    @Override
    public int realmGet$display_cm_content_w() {
        return display_cm_content_w;
    }

    @Override
    public boolean realmGet$filled() {
        return filled;
    }

    @Override
    public int realmGet$in_quantity() {
        return in_quantity;
    }

    @Override
    public int realmGet$inner_whitespace_color() {
        return inner_whitespace_color;
    }

    @Override
    public float realmGet$inner_whitespace_stroke_width() {
        return inner_whitespace_stroke_width;
    }

    @Override
    public String realmGet$orderDescription() {
        return orderDescription;
    }

    @Override
    public int realmGet$order_product_type() {
        return order_product_type;
    }

    @Override
    public String realmGet$order_uuid() {
        return order_uuid;
    }

    @Override
    public int realmGet$outer_border_color() {
        return outer_border_color;
    }

    @Override
    public int realmGet$outer_border_material() {
        return outer_border_material;
    }

    @Override
    public float realmGet$outer_border_stroke_width() {
        return outer_border_stroke_width;
    }

    @Override
    public String realmGet$stock_uuid() {
        return stock_uuid;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$total_price_per_unit() {
        return total_price_per_unit;
    }

    @Override
    public Date realmGet$updated_time() {
        return updated_time;
    }

    /**
     * The setters replace the field reference as given; in particular, the Date passed to
     * realmSet$updated_time is not copied.
     */
    @Override
    public void realmSet$charge_uuid(String charge_uuid) {
        this.charge_uuid = charge_uuid;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public void realmSet$display_cm_content_h(int display_cm_content_h) {
        this.display_cm_content_h = display_cm_content_h;
    }

    @Override
    public void realmSet$display_cm_content_w(int display_cm_content_w) {
        this.display_cm_content_w = display_cm_content_w;
    }

    @Override
    public void realmSet$filled(boolean filled) {
        this.filled = filled;
    }

    @Override
    public void realmSet$in_quantity(int in_quantity) {
        this.in_quantity = in_quantity;
    }

    @Override
    public void realmSet$inner_whitespace_color(int inner_whitespace_color) {
        this.inner_whitespace_color = inner_whitespace_color;
    }

    @Override
    public void realmSet$inner_whitespace_stroke_width(float inner_whitespace_stroke_width) {
        this.inner_whitespace_stroke_width = inner_whitespace_stroke_width;
    }

    @Override
    public void realmSet$orderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    @Override
    public void realmSet$order_product_type(int order_product_type) {
        this.order_product_type = order_product_type;
    }

    @Override
    public void realmSet$order_uuid(String order_uuid) {
        this.order_uuid = order_uuid;
    }

    @Override
    public void realmSet$outer_border_color(int outer_border_color) {
        this.outer_border_color = outer_border_color;
    }

    @Override
    public void realmSet$outer_border_material(int outer_border_material) {
        this.outer_border_material = outer_border_material;
    }

    @Override
    public void realmSet$outer_border_stroke_width(float outer_border_stroke_width) {
        this.outer_border_stroke_width = outer_border_stroke_width;
    }

    @Override
    public void realmSet$stock_uuid(String stock_uuid) {
        this.stock_uuid = stock_uuid;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$total_price_per_unit(int total_price_per_unit) {
        this.total_price_per_unit = total_price_per_unit;
    }

    @Override
    public void realmSet$updated_time(Date updated_time) {
        this.updated_time = updated_time;
    }

}
