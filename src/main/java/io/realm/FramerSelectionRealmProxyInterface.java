/*
 * Accessor contract for a persisted frame material option. It holds an int material_code, one
 * display name String per language suffix (en, cn, ja, ko, fr, de), sample_img and color Strings,
 * and three ints: frame_min_width, price_add_unit and price_add_base. Every realmGet$ has a
 * realmSet$ partner of the same type.
 */
package io.realm;

public interface FramerSelectionRealmProxyInterface {
    public int realmGet$material_code();
    public void realmSet$material_code(int value);
    public String realmGet$material_name_en();
    public void realmSet$material_name_en(String value);
    public String realmGet$material_name_cn();
    public void realmSet$material_name_cn(String value);
    public String realmGet$material_name_ja();
    public void realmSet$material_name_ja(String value);
    public String realmGet$material_name_ko();
    public void realmSet$material_name_ko(String value);
    public String realmGet$material_name_fr();
    public void realmSet$material_name_fr(String value);
    public String realmGet$material_name_de();
    public void realmSet$material_name_de(String value);
    public String realmGet$sample_img();
    public void realmSet$sample_img(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public int realmGet$frame_min_width();
    public void realmSet$frame_min_width(int value);
    public int realmGet$price_add_unit();
    public void realmSet$price_add_unit(int value);
    public int realmGet$price_add_base();
    public void realmSet$price_add_base(int value);
}
