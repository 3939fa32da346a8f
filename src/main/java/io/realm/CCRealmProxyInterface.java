/*
 * Accessor contract for a persisted card record, with one realmGet$/realmSet$ pair of matching
 * type per field. Card number, holder name, expiry, CVV, cc_owner and sttokcia are Strings. So are
 * the billing address fields, which use the same names as in AddressRealmProxyInterface.
 * EXTRA_RES_LOGO and stripe_v_status are the only int fields.
 */
package io.realm;

public interface CCRealmProxyInterface {
    public String realmGet$EXTRA_CARD_NUMBER();
    public void realmSet$EXTRA_CARD_NUMBER(String value);
    public String realmGet$cc_owner();
    public void realmSet$cc_owner(String value);
    public String realmGet$EXTRA_CARD_HOLDER_NAME();
    public void realmSet$EXTRA_CARD_HOLDER_NAME(String value);
    public String realmGet$EXTRA_CARD_EXPIRY();
    public void realmSet$EXTRA_CARD_EXPIRY(String value);
    public String realmGet$EXTRA_CARD_CVV();
    public void realmSet$EXTRA_CARD_CVV(String value);
    public int realmGet$EXTRA_RES_LOGO();
    public void realmSet$EXTRA_RES_LOGO(int value);
    public int realmGet$stripe_v_status();
    public void realmSet$stripe_v_status(int value);
    public String realmGet$ADDRESS1();
    public void realmSet$ADDRESS1(String value);
    public String realmGet$ADDRESS2();
    public void realmSet$ADDRESS2(String value);
    public String realmGet$EXTRA_COUNTRY();
    public void realmSet$EXTRA_COUNTRY(String value);
    public String realmGet$EXTRA_STATE();
    public void realmSet$EXTRA_STATE(String value);
    public String realmGet$EXTRA_CITY();
    public void realmSet$EXTRA_CITY(String value);
    public String realmGet$EXTRA_ZIP();
    public void realmSet$EXTRA_ZIP(String value);
    public String realmGet$sttokcia();
    public void realmSet$sttokcia(String value);
}
