/*
 * Accessor contract for a persisted filter tab, with a getter and setter of the same type for each
 * field. It holds a label and a free-text query as Strings, and int criteria for shape, medium,
 * topic, year and cat. It also has a price range kept as separate min and max ints, a sticky flag,
 * and search_result_count.
 */
package io.realm;

public interface FilterTabRealmProxyInterface {
    public String realmGet$label();
    public void realmSet$label(String value);
    public int realmGet$shape();
    public void realmSet$shape(int value);
    public int realmGet$medium();
    public void realmSet$medium(int value);
    public int realmGet$topic();
    public void realmSet$topic(int value);
    public int realmGet$year();
    public void realmSet$year(int value);
    public int realmGet$cat();
    public void realmSet$cat(int value);
    public int realmGet$price_range_min();
    public void realmSet$price_range_min(int value);
    public int realmGet$price_range_max();
    public void realmSet$price_range_max(int value);
    public boolean realmGet$sticky();
    public void realmSet$sticky(boolean value);
    public String realmGet$query();
    public void realmSet$query(String value);
    public int realmGet$search_result_count();
    public void realmSet$search_result_count(int value);
}
