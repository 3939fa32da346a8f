/*
 * Accessor contract for a persisted order line, with one realmGet$/realmSet$ pair of matching type
 * per field. order_uuid, stock_uuid, charge_uuid, title and orderDescription are Strings.
 * Quantity, product type and price per unit are ints, and updated_time is the only java.util.Date.
 */
package io.realm;

import java.util.Date;

public interface OrderRealmProxyInterface {
    public String realmGet$order_uuid();
    public void realmSet$order_uuid(String value);
    public int realmGet$order_product_type();
    public void realmSet$order_product_type(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$orderDescription();
    public void realmSet$orderDescription(String value);
    public int realmGet$in_quantity();
    public void realmSet$in_quantity(int value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public int realmGet$total_price_per_unit();
    public void realmSet$total_price_per_unit(int value);
    /**
     * Border and whitespace colors are stored as ints, while their stroke widths are the only
     * float fields.
     */
    public int realmGet$outer_border_color();
    public void realmSet$outer_border_color(int value);
    public int realmGet$outer_border_material();
    public void realmSet$outer_border_material(int value);
    public float realmGet$outer_border_stroke_width();
    public void realmSet$outer_border_stroke_width(float value);
    public int realmGet$inner_whitespace_color();
    public void realmSet$inner_whitespace_color(int value);
    public float realmGet$inner_whitespace_stroke_width();
    public void realmSet$inner_whitespace_stroke_width(float value);
    public String realmGet$stock_uuid();
    public void realmSet$stock_uuid(String value);
    /**
     * display_cm_content_h and display_cm_content_w are ints, so content sizes are whole numbers.
     */
    public int realmGet$display_cm_content_h();
    public void realmSet$display_cm_content_h(int value);
    public int realmGet$display_cm_content_w();
    public void realmSet$display_cm_content_w(int value);
    public String realmGet$charge_uuid();
    public void realmSet$charge_uuid(String value);
    public boolean realmGet$filled();
    public void realmSet$filled(boolean value);
    public Date realmGet$updated_time();
    public void realmSet$updated_time(Date value);
}
