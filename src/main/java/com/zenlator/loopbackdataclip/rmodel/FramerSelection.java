/*
 * Holds a Realm-persisted record that Parceler can also copy across Parcels: a material code,
 * material names in six languages, a sample image string, a color string, a minimum frame width
 * and two integer price add-ons. Every public getter and setter goes through a realmGet$ or
 * realmSet$ method, and in this class those methods simply read and write the public fields. A
 * subclass that overrides them, as a Realm proxy does, therefore changes where every accessor
 * reads and writes. FramerSelection$$Parcelable copies the fields through the same
 * realmGet$/realmSet$ methods, so parcelled copies follow that same path.
 */
package com.zenlator.loopbackdataclip.rmodel;

import io.realm.FramerSelectionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class FramerSelection extends RealmObject implements FramerSelectionRealmProxyInterface {

    /**
     * Realm needs a no-argument constructor, and FramerSelection$$Parcelable.read calls new
     * FramerSelection().
     */
    public FramerSelection() {
        // A plain new FramerSelection does not implement RealmObjectProxy, so this check is false
        // and the constructor does nothing; only a subclass that implements it gets its object
        // context injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$ rather than the field, so an overriding subclass supplies the value;
     * the other getters and setters follow the same pattern.
     */
    public int getFrame_min_width() {
        return realmGet$frame_min_width();
    }

    public void setFrame_min_width(int frame_min_width) {
        realmSet$frame_min_width(frame_min_width);
    }

    /**
     * Reading or assigning this public field directly skips any override of realmGet$/realmSet$,
     * unlike the getter and setter above; the same holds for every field in the class.
     */
    @ParcelProperty("frame_min_width")
    public int frame_min_width;



    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    @ParcelProperty("color")
    public String color;



    public int getMaterial_code() {
        return realmGet$material_code();
    }

    public void setMaterial_code(int material_code) {
        realmSet$material_code(material_code);
    }

    /**
     * Parcelled as the last int in FramerSelection$$Parcelable, after all the names and prices.
     */
    @ParcelProperty("material_code")
    public int material_code;



    public String getMaterial_name_cn() {
        return realmGet$material_name_cn();
    }

    public void setMaterial_name_cn(String material_name_cn) {
        realmSet$material_name_cn(material_name_cn);
    }

    /**
     * The six language names are independent columns: setting one leaves the others unchanged, and
     * any of them may be null.
     */
    @ParcelProperty("material_name_cn")
    public String material_name_cn;



    public String getMaterial_name_en() {
        return realmGet$material_name_en();
    }

    public void setMaterial_name_en(String material_name_en) {
        realmSet$material_name_en(material_name_en);
    }

    @ParcelProperty("material_name_en")
    public String material_name_en;



    public String getMaterial_name_ja() {
        return realmGet$material_name_ja();
    }

    public void setMaterial_name_ja(String material_name_ja) {
        realmSet$material_name_ja(material_name_ja);
    }

    @ParcelProperty("material_name_ja")
    public String material_name_ja;



    public String getMaterial_name_de() {
        return realmGet$material_name_de();
    }

    public void setMaterial_name_de(String material_name_de) {
        realmSet$material_name_de(material_name_de);
    }

    @ParcelProperty("material_name_de")
    public String material_name_de;



    public String getMaterial_name_ko() {
        return realmGet$material_name_ko();
    }

    public void setMaterial_name_ko(String material_name_ko) {
        realmSet$material_name_ko(material_name_ko);
    }

    @ParcelProperty("material_name_ko")
    public String material_name_ko;



    public String getMaterial_name_fr() {
        return realmGet$material_name_fr();
    }

    public void setMaterial_name_fr(String material_name_fr) {
        realmSet$material_name_fr(material_name_fr);
    }

    @ParcelProperty("material_name_fr")
    public String material_name_fr;

    /**
     * Both price add-ons are plain ints with no range check, so negative or zero values are stored
     * and parcelled as given.
     */
    public int getPrice_add_base() {
        return realmGet$price_add_base();
    }

    public void setPrice_add_base(int price_add_base) {
        realmSet$price_add_base(price_add_base);
    }

    @ParcelProperty("price_add_base")
    public int price_add_base;

    public int getPrice_add_unit() {
        return realmGet$price_add_unit();
    }

    public void setPrice_add_unit(int price_add_unit) {
        realmSet$price_add_unit(price_add_unit);
    }

    @ParcelProperty("price_add_unit")
    public int price_add_unit;



    public String getSample_img() {
        return realmGet$sample_img();
    }

    public void setSample_img(String sample_img) {
        realmSet$sample_img(sample_img);
    }

    /**
     * Stored as a String with no format check, like color.
     */
    @ParcelProperty("sample_img")
    public String sample_img;

    /**
     * The realmGet$/realmSet$ methods below are the only code here that touches the fields; each
     * is a plain read or write, so null strings and any int value pass through unchanged.
     */
    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public int realmGet$frame_min_width() {
        return frame_min_width;
    }

    @Override
    public int realmGet$material_code() {
        return material_code;
    }

    @Override
    public String realmGet$material_name_cn() {
        return material_name_cn;
    }

    @Override
    public String realmGet$material_name_de() {
        return material_name_de;
    }

    @Override
    public String realmGet$material_name_en() {
        return material_name_en;
    }

    @Override
    public String realmGet$material_name_fr() {
        return material_name_fr;
    }

    @Override
    public String realmGet$material_name_ja() {
        return material_name_ja;
    }

    @Override
    public String realmGet$material_name_ko() {
        return material_name_ko;
    }

    @Override
    public int realmGet$price_add_base() {
        return price_add_base;
    }

    @Override
    public int realmGet$price_add_unit() {
        return price_add_unit;
    }

    @Override
    public String realmGet$sample_img() {
        return sample_img;
    }

    /**
     * Each setter only assigns the field; nothing else in this class reacts to the change.
     */
    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$frame_min_width(int frame_min_width) {
        this.frame_min_width = frame_min_width;
    }

    @Override
    public void realmSet$material_code(int material_code) {
        this.material_code = material_code;
    }

    @Override
    public void realmSet$material_name_cn(String material_name_cn) {
        this.material_name_cn = material_name_cn;
    }

    @Override
    public void realmSet$material_name_de(String material_name_de) {
        this.material_name_de = material_name_de;
    }

    @Override
    public void realmSet$material_name_en(String material_name_en) {
        this.material_name_en = material_name_en;
    }

    @Override
    public void realmSet$material_name_fr(String material_name_fr) {
        this.material_name_fr = material_name_fr;
    }

    @Override
    public void realmSet$material_name_ja(String material_name_ja) {
        this.material_name_ja = material_name_ja;
    }

    @Override
    public void realmSet$material_name_ko(String material_name_ko) {
        this.material_name_ko = material_name_ko;
    }

    @Override
    public void realmSet$price_add_base(int price_add_base) {
        this.price_add_base = price_add_base;
    }

    @Override
    public void realmSet$price_add_unit(int price_add_unit) {
        this.price_add_unit = price_add_unit;
    }

    @Override
    public void realmSet$sample_img(String sample_img) {
        this.sample_img = sample_img;
    }

}
