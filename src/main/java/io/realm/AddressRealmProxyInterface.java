/*
 * Accessor contract for a persisted address record, with one realmGet$ and realmSet$ pair of
 * matching type per field. All ten fields are Strings: country, state, city, zip, two address
 * lines, contact email, recipient, contact phone and addressuid.
 */
package io.realm;

public interface AddressRealmProxyInterface {
    public String realmGet$EXTRA_COUNTRY();
    public void realmSet$EXTRA_COUNTRY(String value);
    public String realmGet$EXTRA_STATE();
    public void realmSet$EXTRA_STATE(String value);
    public String realmGet$EXTRA_CITY();
    public void realmSet$EXTRA_CITY(String value);
    public String realmGet$EXTRA_ZIP();
    public void realmSet$EXTRA_ZIP(String value);
    public String realmGet$ADDRESS1();
    public void realmSet$ADDRESS1(String value);
    public String realmGet$ADDRESS2();
    public void realmSet$ADDRESS2(String value);
    public String realmGet$EXTRA_CONTACT_EMAIL();
    public void realmSet$EXTRA_CONTACT_EMAIL(String value);
    public String realmGet$EXTRA_RECIPIENT();
    public void realmSet$EXTRA_RECIPIENT(String value);
    public String realmGet$EXTRA_CONTACT_PHONE();
    public void realmSet$EXTRA_CONTACT_PHONE(String value);
    public String realmGet$addressuid();
    public void realmSet$addressuid(String value);
}
