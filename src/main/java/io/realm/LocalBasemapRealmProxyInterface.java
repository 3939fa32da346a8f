/*
 * Accessor contract for a persisted artwork record, the widest in this set, with a
 * realmGet$/realmSet$ pair of matching type for each field. The fields cover identity and image
 * URLs, classification, pricing, physical size, frame styling, dates and ownership, status flags
 * and shipping measurements. Only ints, Strings, booleans and java.util.Date are used:
 * classification codes, prices, sizes and shipping figures are ints, while the three color fields
 * are Strings.
 */
package io.realm;

import java.util.Date;

public interface LocalBasemapRealmProxyInterface {
    /**
     * basemap_uuid identifies the record, and the next three Strings hold image URLs.
     */
    public String realmGet$basemap_uuid();
    public void realmSet$basemap_uuid(String value);
    public String realmGet$image_mid_url();
    public void realmSet$image_mid_url(String value);
    public String realmGet$orginal_image_url();
    public void realmSet$orginal_image_url(String value);
    public String realmGet$image_url();
    public void realmSet$image_url(String value);
    public String realmGet$art_name();
    public void realmSet$art_name(String value);
    /**
     * The five classification ints use the same names and type as the criteria in
     * FilterTabRealmProxyInterface.
     */
    public int realmGet$topic();
    public void realmSet$topic(int value);
    public int realmGet$medium();
    public void realmSet$medium(int value);
    public int realmGet$shape();
    public void realmSet$shape(int value);
    public int realmGet$cat();
    public void realmSet$cat(int value);
    public int realmGet$year();
    public void realmSet$year(int value);
    /**
     * currency is a String, while price, baseprice and the two factory prices are ints with no
     * fractional part.
     */
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public int realmGet$price();
    public void realmSet$price(int value);
    public int realmGet$baseprice();
    public void realmSet$baseprice(int value);
    public int realmGet$factory_1_price();
    public void realmSet$factory_1_price(int value);
    public int realmGet$factory_2_price();
    public void realmSet$factory_2_price(int value);
    public boolean realmGet$sold_license();
    public void realmSet$sold_license(boolean value);
    public int realmGet$price_range_min();
    public void realmSet$price_range_min(int value);
    public int realmGet$price_range_max();
    public void realmSet$price_range_max(int value);
    /**
     * width and height are ints, and measurement_unit is a separate String, so the size values
     * carry no unit of their own.
     */
    public int realmGet$width();
    public void realmSet$width(int value);
    public int realmGet$height();
    public void realmSet$height(int value);
    public String realmGet$measurement_unit();
    public void realmSet$measurement_unit(String value);
    public String realmGet$intro();
    public void realmSet$intro(String value);
    public int realmGet$license_price();
    public void realmSet$license_price(int value);
    public int realmGet$print_limit();
    public void realmSet$print_limit(int value);
    /**
     * radius, frame_width, frame_shadow and frame_whitespace_width are ints, while the three color
     * fields between them are Strings.
     */
    public int realmGet$radius();
    public void realmSet$radius(int value);
    public String realmGet$framecolor();
    public void realmSet$framecolor(String value);
    public String realmGet$backdropcolor();
    public void realmSet$backdropcolor(String value);
    public String realmGet$framespacecolor();
    public void realmSet$framespacecolor(String value);
    public int realmGet$frame_width();
    public void realmSet$frame_width(int value);
    public int realmGet$frame_shadow();
    public void realmSet$frame_shadow(int value);
    public int realmGet$frame_whitespace_width();
    public void realmSet$frame_whitespace_width(int value);
    /**
     * date and updated_time are the only java.util.Date fields; publications and owner_uuid are
     * Strings.
     */
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$publications();
    public void realmSet$publications(String value);
    public String realmGet$owner_uuid();
    public void realmSet$owner_uuid(String value);
    public boolean realmGet$bookmarked();
    public void realmSet$bookmarked(boolean value);
    public Date realmGet$updated_time();
    public void realmSet$updated_time(Date value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public boolean realmGet$enabled_full_hd();
    public void realmSet$enabled_full_hd(boolean value);
    /**
     * Shipping dimensions and weights are ints kept apart from the width and height above.
     */
    public int realmGet$ship_width();
    public void realmSet$ship_width(int value);
    public int realmGet$ship_height();
    public void realmSet$ship_height(int value);
    public int realmGet$ship_depth();
    public void realmSet$ship_depth(int value);
    public int realmGet$ship_weight();
    public void realmSet$ship_weight(int value);
    public int realmGet$ship_gross_weight();
    public void realmSet$ship_gross_weight(int value);
    public boolean realmGet$is_processing();
    public void realmSet$is_processing(boolean value);
}
