/*
 * Holds one basemap record that Realm stores under basemap_uuid and that Parceler can copy into a
 * Parcel. Each public getter and setter goes through a realmGet$ or realmSet$ accessor instead of
 * touching the field. Values therefore come from wherever the accessor reads them: the plain
 * fields on an unmanaged object, or Realm storage when a managed proxy overrides the accessors. On
 * top of the raw fields sit string helpers for radius and size, readiness checks for price and
 * shipping data, and lookups that turn the integer shape, medium, topic and cat codes into labels
 * through a MetaWordRespository.
 */
package com.zenlator.loopbackdataclip.rmodel;

import android.support.annotation.Nullable;

import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;

import io.realm.LocalBasemapRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

/**
 * LocalBasemap$$Parcelable copies every field below through the realmGet$/realmSet$ accessors. A
 * new field must be added there too, at the same position in both write and read, or it will not
 * survive parceling.
 */
@Parcel
public class LocalBasemap extends RealmObject implements LocalBasemapRealmProxyInterface {
    @ParcelProperty("frame_width")
    public int frame_width;
    @ParcelProperty("frame_whitespace_width")
    public int frame_whitespace_width;
    @ParcelProperty("height")
    public int height;
    /**
     * getMeasuredRadius always appends "cm" to this value. measurement_unit is not consulted.
     */
    @ParcelProperty("radius")
    public int radius;
    /**
     * getDimension prints a size only when both width and height are above zero. Otherwise it
     * returns "----".
     */
    @ParcelProperty("width")
    public int width;
    @ParcelProperty("image_url")
    public String image_url;
    @ParcelProperty("orginal_image_url")
    public String orginal_image_url;
    @ParcelProperty("image_mid_url")
    public String image_mid_url;
    @ParcelProperty("date")
    public Date date;
    @ParcelProperty("updated_time")
    public Date updated_time;
    @ParcelProperty("art_name")
    public String art_name;
    /**
     * Realm's primary key, so each stored basemap has a distinct value. It is the only field in
     * this class marked this way.
     */
    @ParcelProperty("basemap_uuid")
    @PrimaryKey
    public String basemap_uuid;
    @ParcelProperty("framecolor")
    public String framecolor;
    @ParcelProperty("framespacecolor")
    public String framespacecolor;
    @ParcelProperty("backdropcolor")
    public String backdropcolor;
    @ParcelProperty("owner_uuid")
    public String owner_uuid;
    @ParcelProperty("intro")
    public String intro;
    @ParcelProperty("publications")
    public String publications;
    /**
     * An integer code. getTopicTag turns it into text with respository.getItemLabel.
     */
    @ParcelProperty("topic")
    public int topic;
    @ParcelProperty("measurement_unit")
    public String measurement_unit;
    @ParcelProperty("currency")
    public String currency;
    @ParcelProperty("price")
    public int price;

    /**
     * An integer code. getCatTag passes it to respository.getStatusLabel.
     */
    @ParcelProperty("cat")
    public int cat;
    /**
     * Like price, this must be above zero for isPriceReady to return true.
     */
    @ParcelProperty("baseprice")
    public int baseprice;
    @ParcelProperty("frame_shadow")
    public int frame_shadow;
    @ParcelProperty("price_range_min")
    public int price_range_min;
    @ParcelProperty("price_range_max")
    public int price_range_max;
    @ParcelProperty("enabled_full_hd")
    public boolean enabled_full_hd;
    /**
     * setYear(String) sets this to -2 when it is given null or empty text.
     */
    @ParcelProperty("year")
    public int year;
    /**
     * An integer code. getMediumTag passes it to respository.getCategoryLabel.
     */
    @ParcelProperty("medium")
    public int medium;
    /**
     * An integer code. getShapeTag passes it to respository.getTypeLabel.
     */
    @ParcelProperty("shape")
    public int shape;
    @ParcelProperty("factory_1_price")
    public int factory_1_price;
    @ParcelProperty("factory_2_price")
    public int factory_2_price;
    /**
     * isPriceReady accepts 0 here, unlike baseprice and price. Only negative values fail that
     * check.
     */
    @ParcelProperty("license_price")
    public int license_price;
    @ParcelProperty("print_limit")
    public int print_limit;
    @ParcelProperty("sold_license")
    public boolean sold_license;
    /**
     * isShippingInfoReady needs ship_width, ship_height and ship_depth all positive.
     * isShippingFinalReady also needs ship_gross_weight positive. ship_weight enters neither
     * check.
     */
    @ParcelProperty("ship_width")
    public int ship_width;
    @ParcelProperty("ship_height")
    public int ship_height;
    @ParcelProperty("ship_depth")
    public int ship_depth;
    @ParcelProperty("ship_weight")
    public int ship_weight;
    @ParcelProperty("ship_gross_weight")
    public int ship_gross_weight;
    @ParcelProperty("status")
    public int status;

    /**
     * Travels in the parcel as int 1 or 0, like the other boolean fields.
     */
    @ParcelProperty("is_processing")
    public boolean is_processing;

    @ParcelProperty("bookmarked")
    public boolean bookmarked;


    /**
     * LocalBasemap$$Parcelable.read builds instances with this no-argument constructor, so it must
     * stay public and take no arguments. A plain instance created with new is not a
     * RealmObjectProxy, so it skips the injection and keeps its values only in the fields.
     */
    public LocalBasemap() {
        // Managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * This and every other getter/setter pair delegate to the matching accessor rather than the
     * field. Callers therefore see the same values as the accessors, whether the object is plain
     * or a managed proxy.
     */
    public int getShip_width() {
        return realmGet$ship_width();
    }

    public void setShip_width(int ship_width) {
        realmSet$ship_width(ship_width);
    }

    public int getShip_height() {
        return realmGet$ship_height();
    }

    public void setShip_height(int ship_height) {
        realmSet$ship_height(ship_height);
    }

    public int getShip_depth() {
        return realmGet$ship_depth();
    }

    public void setShip_depth(int ship_depth) {
        realmSet$ship_depth(ship_depth);
    }

    public int getShip_weight() {
        return realmGet$ship_weight();
    }

    public void setShip_weight(int ship_weight) {
        realmSet$ship_weight(ship_weight);
    }

    public int getShip_gross_weight() {
        return realmGet$ship_gross_weight();
    }

    public void setShip_gross_weight(int ship_gross_weight) {
        realmSet$ship_gross_weight(ship_gross_weight);
    }

    /**
     * A bean-style boolean getter. It reads through the accessor like the int getters do.
     */
    public boolean isSold_license() {
        return realmGet$sold_license();
    }

    public void setSold_license(boolean sold_license) {
        realmSet$sold_license(sold_license);
    }

    public int getPrint_limit() {
        return realmGet$print_limit();
    }

    public void setPrint_limit(int print_limit) {
        realmSet$print_limit(print_limit);
    }

    public int getFactory_1_price() {
        return realmGet$factory_1_price();
    }

    public void setFactory_1_price(int factory_1_price) {
        realmSet$factory_1_price(factory_1_price);
    }
    public int getFactory_2_price() {
        return realmGet$factory_2_price();
    }

    public void setFactory_2_price(int factory_2_price) {
        realmSet$factory_2_price(factory_2_price);
    }
    public int getLicense_price() {
        return realmGet$license_price();
    }

    public void setLicense_price(int license_price) {
        realmSet$license_price(license_price);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    /**
     * Shares its name with the field is_processing, which Java permits because methods and fields
     * have separate namespaces. Callers must use is_processing(), not an isIs_processing form.
     */
    public boolean is_processing() {
        return realmGet$is_processing();
    }

    public void setIs_processing(boolean is_processing) {
        realmSet$is_processing(is_processing);
    }



    public boolean isBookmarked() {
        return realmGet$bookmarked();
    }

    public void setBookmarked(boolean bookmarked) {
        realmSet$bookmarked(bookmarked);
    }

    /**
     * Returns the Date object the accessor holds, not a copy, so changing it changes the stored
     * value on a plain instance.
     */
    public Date getDate() {
        return realmGet$date();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public Date getUpdated_time() {
        return realmGet$updated_time();
    }

    public void setUpdated_time(Date updated_time) {
        realmSet$updated_time(updated_time);
    }

    public String getImage_url() {
        return realmGet$image_url();
    }

    public void setImage_url(String image_url) {
        realmSet$image_url(image_url);
    }

    public String getOrginal_image_url() {
        return realmGet$orginal_image_url();
    }

    public void setOrginal_image_url(String orginal_image_url) {
        realmSet$orginal_image_url(orginal_image_url);
    }
    public int getFrame_shadow() {
        return realmGet$frame_shadow();
    }

    public void setFrame_shadow(int frame_shadow) {
        realmSet$frame_shadow(frame_shadow);
    }
    public int getFrame_width() {
        return realmGet$frame_width();
    }

    public void setFrame_width(int frame_width) {
        realmSet$frame_width(frame_width);
    }

    public String getFramecolor() {
        return realmGet$framecolor();
    }

    public void setFramecolor(String framecolor) {
        realmSet$framecolor(framecolor);
    }

    public String getBackdropcolor() {
        return realmGet$backdropcolor();
    }

    public void setBackdropcolor(String backdrop_color) {
        realmSet$backdropcolor(backdrop_color);
    }

    /**
     * May return null, because nothing here stops a null uuid from being set or parceled in.
     */
    public String getBasemap_uuid() {
        return realmGet$basemap_uuid();
    }

    public void setBasemap_uuid(String basemap_uuid) {
        realmSet$basemap_uuid(basemap_uuid);
    }

    public String getOwner_uuid() {
        return realmGet$owner_uuid();
    }

    public void setOwner_uuid(String owner_uuid) {
        realmSet$owner_uuid(owner_uuid);
    }
    public String getArt_name() {
        return realmGet$art_name();
    }

    public void setArt_name(String art_name) {
        realmSet$art_name(art_name);
    }

    public String getIntro() {
        return realmGet$intro();
    }

    public void setIntro(String intro) {
        realmSet$intro(intro);
    }

    public String getPublications() {
        return realmGet$publications();
    }

    public void setPublications(String publications) {
        realmSet$publications(publications);
    }


    public int getWidth() {
        return realmGet$width();
    }

    public int getHeight() {
        return realmGet$height();
    }

    public int getRadius() {
        return realmGet$radius();
    }

    public void setRadius(int radius) {
        realmSet$radius(radius);
    }

    public void setHeight(int height) {
        realmSet$height(height);
    }

    public void setWidth(int width) {
        realmSet$width(width);
    }

    /**
     * Joins the radius accessor value with "cm". For example, radius 5 gives "5cm" and radius 0
     * gives "0cm", with no check for a positive value.
     */
    public String getMeasuredRadius(){ return getRadius()  + "cm";}



    public String getMeasurement_unit() {
        return realmGet$measurement_unit();
    }

    public void setMeasurement_unit(String measurement_unit) {
        realmSet$measurement_unit(measurement_unit);
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    public int getPrice() {
        return realmGet$price();
    }

    public void setPrice(int price) {
        realmSet$price(price);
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
    public int getBaseprice() {
        return realmGet$baseprice();
    }
    public void setBaseprice(int base_price) {
        realmSet$baseprice(base_price);
    }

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

    public boolean isEnabled_full_hd() {
        return realmGet$enabled_full_hd();
    }

    public void setEnabled_full_hd(boolean enabled_full_hd) {
        realmSet$enabled_full_hd(enabled_full_hd);
    }

    public int getYear() {
        return realmGet$year();
    }

    /**
     * Overloads setYear(String). A call with a literal null cannot match the int version, so it
     * resolves to the String one.
     */
    public void setYear(int year) {
        realmSet$year(year);
    }

    // A missing year is stored as -2
    public void setYear(@Nullable String yearString) {
        // Text such as "1999" is parsed to 1999. Text that Integer.parseInt rejects, such as "
        // 1999" or "1999a", throws NumberFormatException before any assignment, so year keeps its
        // old value.
        if (yearString == null || yearString.isEmpty()){
            realmSet$year(-2);
        }else{
            realmSet$year(Integer.parseInt(yearString));
        }
    }


    public int getMedium() {
        return realmGet$medium();
    }

    public void setMedium(int medium) {
        realmSet$medium(medium);
    }

    public int getShape() {
        return realmGet$shape();
    }

    public void setShape(int shape) {
        realmSet$shape(shape);
    }

    /**
     * Reads shape through the accessor and lets the repository map the code. A null repository
     * throws NullPointerException here and in the three tag methods below.
     */
    public String getShapeTag(MetaWordRespository respository){
        return  respository.getTypeLabel(getShape());
    }

    /**
     * Passes the medium code to respository.getCategoryLabel.
     */
    public String getMediumTag(MetaWordRespository respository){
        return respository.getCategoryLabel(getMedium());
    }
    /**
     * Passes the topic code to respository.getItemLabel.
     */
    public String getTopicTag(MetaWordRespository respository){
        return respository.getItemLabel(getTopic());
    }

    /**
     * Passes the cat code to respository.getStatusLabel.
     */
    public String getCatTag(MetaWordRespository respository){
        return respository.getStatusLabel(getCat());
    }

    public String getImage_mid_url() {
        return realmGet$image_mid_url();
    }

    public void setImage_mid_url(String image_mid_url) {
        realmSet$image_mid_url(image_mid_url);
    }
    public String getFramespacecolor() {
        return realmGet$framespacecolor();
    }

    public void setFramespacecolor(String framespacecolor) {
        realmSet$framespacecolor(framespacecolor);
    }
    public int getFrame_whitespace_width() {
        return realmGet$frame_whitespace_width();
    }

    public void setFrame_whitespace_width(int frame_whitespace_width) {
        realmSet$frame_whitespace_width(frame_whitespace_width);
    }

    /**
     * Both sides must be strictly positive. For example, width 30 and height 40 give "30cm x
     * 40cm", while width 30 and height 0 give "----". The ints are boxed into the %s slots.
     */
    public String getDimension(){
        return getWidth() > 0 && getHeight() > 0? String.format("%scm x %scm",
                getWidth(),getHeight()): "----";
    }

    /**
     * For example, license_price 0, baseprice 100 and price 150 give true. license_price -1 gives
     * false whatever the other two are, and baseprice 0 also gives false.
     */
    public boolean isPriceReady(){
        return getLicense_price() > -1
                && getBaseprice() > 0
                && getPrice() > 0;

    }
    /**
     * The stricter shipping check. For example, width 20, height 30, depth 5 and gross weight 0
     * give false here but true from isShippingInfoReady, so a true result here always implies a
     * true result there.
     */
    public boolean isShippingFinalReady(){
        return getShip_width() > 0
                && getShip_depth() > 0
                && getShip_gross_weight() > 0
                && getShip_height() > 0;

    }
    /**
     * The same as isShippingFinalReady without the gross weight test. For example, width 20,
     * height 30 and depth 5 give true even when both weights are 0.
     */
    public boolean isShippingInfoReady(){
        return getShip_width() > 0
                && getShip_depth() > 0
                && getShip_height() > 0;

    }

    // Realm proxy accessors

    @Override
    public String realmGet$art_name() {
        // On a plain instance each realmGet$ returns its field directly. These accessors are the
        // single path every public getter and the parcel writer read through.
        return art_name;
    }

    @Override
    public String realmGet$backdropcolor() {
        return backdropcolor;
    }

    @Override
    public String realmGet$basemap_uuid() {
        return basemap_uuid;
    }

    @Override
    public int realmGet$baseprice() {
        return baseprice;
    }

    @Override
    public boolean realmGet$bookmarked() {
        return bookmarked;
    }

    @Override
    public int realmGet$cat() {
        return cat;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public boolean realmGet$enabled_full_hd() {
        return enabled_full_hd;
    }

    @Override
    public int realmGet$factory_1_price() {
        return factory_1_price;
    }

    @Override
    public int realmGet$factory_2_price() {
        return factory_2_price;
    }

    @Override
    public int realmGet$frame_shadow() {
        return frame_shadow;
    }

    @Override
    public int realmGet$frame_whitespace_width() {
        return frame_whitespace_width;
    }

    @Override
    public int realmGet$frame_width() {
        return frame_width;
    }

    @Override
    public String realmGet$framecolor() {
        return framecolor;
    }

    @Override
    public String realmGet$framespacecolor() {
        return framespacecolor;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public String realmGet$image_mid_url() {
        return image_mid_url;
    }

    @Override
    public String realmGet$image_url() {
        return image_url;
    }

    @Override
    public String realmGet$intro() {
        return intro;
    }

    @Override
    public boolean realmGet$is_processing() {
        return is_processing;
    }

    @Override
    public int realmGet$license_price() {
        return license_price;
    }

    @Override
    public String realmGet$measurement_unit() {
        return measurement_unit;
    }

    @Override
    public int realmGet$medium() {
        return medium;
    }

    @Override
    public String realmGet$orginal_image_url() {
        return orginal_image_url;
    }

    @Override
    public String realmGet$owner_uuid() {
        return owner_uuid;
    }

    @Override
    public int realmGet$price() {
        return price;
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
    public int realmGet$print_limit() {
        return print_limit;
    }

    @Override
    public String realmGet$publications() {
        return publications;
    }

    @Override
    public int realmGet$radius() {
        return radius;
    }

    @Override
    public int realmGet$shape() {
        return shape;
    }

    @Override
    public int realmGet$ship_depth() {
        return ship_depth;
    }

    @Override
    public int realmGet$ship_gross_weight() {
        return ship_gross_weight;
    }

    @Override
    public int realmGet$ship_height() {
        return ship_height;
    }

    @Override
    public int realmGet$ship_weight() {
        return ship_weight;
    }

    @Override
    public int realmGet$ship_width() {
        return ship_width;
    }

    @Override
    public boolean realmGet$sold_license() {
        return sold_license;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public int realmGet$topic() {
        return topic;
    }

    @Override
    public Date realmGet$updated_time() {
        return updated_time;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public int realmGet$year() {
        return year;
    }

    /**
     * Each realmSet$ only assigns and does no validation. Null strings, negative prices and a null
     * primary key all pass through unchanged.
     */
    @Override
    public void realmSet$art_name(String art_name) {
        this.art_name = art_name;
    }

    @Override
    public void realmSet$backdropcolor(String backdropcolor) {
        this.backdropcolor = backdropcolor;
    }

    @Override
    public void realmSet$basemap_uuid(String basemap_uuid) {
        this.basemap_uuid = basemap_uuid;
    }

    @Override
    public void realmSet$baseprice(int baseprice) {
        this.baseprice = baseprice;
    }

    @Override
    public void realmSet$bookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    @Override
    public void realmSet$cat(int cat) {
        this.cat = cat;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    /**
     * Keeps the caller's Date reference as given. Mutating that Date afterwards changes this
     * record on a plain instance.
     */
    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$enabled_full_hd(boolean enabled_full_hd) {
        this.enabled_full_hd = enabled_full_hd;
    }

    @Override
    public void realmSet$factory_1_price(int factory_1_price) {
        this.factory_1_price = factory_1_price;
    }

    @Override
    public void realmSet$factory_2_price(int factory_2_price) {
        this.factory_2_price = factory_2_price;
    }

    @Override
    public void realmSet$frame_shadow(int frame_shadow) {
        this.frame_shadow = frame_shadow;
    }

    @Override
    public void realmSet$frame_whitespace_width(int frame_whitespace_width) {
        this.frame_whitespace_width = frame_whitespace_width;
    }

    @Override
    public void realmSet$frame_width(int frame_width) {
        this.frame_width = frame_width;
    }

    @Override
    public void realmSet$framecolor(String framecolor) {
        this.framecolor = framecolor;
    }

    @Override
    public void realmSet$framespacecolor(String framespacecolor) {
        this.framespacecolor = framespacecolor;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public void realmSet$image_mid_url(String image_mid_url) {
        this.image_mid_url = image_mid_url;
    }

    @Override
    public void realmSet$image_url(String image_url) {
        this.image_url = image_url;
    }

    @Override
    public void realmSet$intro(String intro) {
        this.intro = intro;
    }

    @Override
    public void realmSet$is_processing(boolean is_processing) {
        this.is_processing = is_processing;
    }

    /**
     * Any int is accepted, including negatives, and isPriceReady later treats those as not ready.
     */
    @Override
    public void realmSet$license_price(int license_price) {
        this.license_price = license_price;
    }

    @Override
    public void realmSet$measurement_unit(String measurement_unit) {
        this.measurement_unit = measurement_unit;
    }

    @Override
    public void realmSet$medium(int medium) {
        this.medium = medium;
    }

    @Override
    public void realmSet$orginal_image_url(String orginal_image_url) {
        this.orginal_image_url = orginal_image_url;
    }

    @Override
    public void realmSet$owner_uuid(String owner_uuid) {
        this.owner_uuid = owner_uuid;
    }

    @Override
    public void realmSet$price(int price) {
        this.price = price;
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
    public void realmSet$print_limit(int print_limit) {
        this.print_limit = print_limit;
    }

    @Override
    public void realmSet$publications(String publications) {
        this.publications = publications;
    }

    /**
     * No range check. A negative radius still prints through getMeasuredRadius, for example
     * "-3cm".
     */
    @Override
    public void realmSet$radius(int radius) {
        this.radius = radius;
    }

    @Override
    public void realmSet$shape(int shape) {
        this.shape = shape;
    }

    @Override
    public void realmSet$ship_depth(int ship_depth) {
        this.ship_depth = ship_depth;
    }

    @Override
    public void realmSet$ship_gross_weight(int ship_gross_weight) {
        this.ship_gross_weight = ship_gross_weight;
    }

    @Override
    public void realmSet$ship_height(int ship_height) {
        this.ship_height = ship_height;
    }

    @Override
    public void realmSet$ship_weight(int ship_weight) {
        this.ship_weight = ship_weight;
    }

    @Override
    public void realmSet$ship_width(int ship_width) {
        this.ship_width = ship_width;
    }

    @Override
    public void realmSet$sold_license(boolean sold_license) {
        this.sold_license = sold_license;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$topic(int topic) {
        this.topic = topic;
    }

    @Override
    public void realmSet$updated_time(Date updated_time) {
        this.updated_time = updated_time;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }

    /**
     * setYear(String) sends -2 here for blank input, so a stored -2 means no year text was
     * supplied.
     */
    @Override
    public void realmSet$year(int year) {
        this.year = year;
    }
}
