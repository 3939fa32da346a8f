/*
 * Holds one record of fourteen fields that Realm can store and Parceler can pass between Android
 * components through CC$$Parcelable. Every public getter and setter goes through a realmGet$ or
 * realmSet$ method from CCRealmProxyInterface rather than touching the field, and those methods
 * here simply read or assign the field. A subclass that overrides them, such as a Realm proxy,
 * therefore changes where the values live without any change to callers. The constructor only
 * injects the object context when the instance is such a proxy.
 */
package com.zenlator.loopbackdataclip.rmodel;

import io.realm.CCRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class CC extends RealmObject implements CCRealmProxyInterface {

    /**
     * String fields start null and stay null until set; the parcel wrapper carries null through as
     * null.
     */
    @ParcelProperty("EXTRA_CARD_HOLDER_NAME")
public String EXTRA_CARD_HOLDER_NAME;

    @ParcelProperty("EXTRA_CARD_NUMBER")
public String EXTRA_CARD_NUMBER;

    /**
     * An int, so it starts at 0 rather than null and is parceled with writeInt.
     */
    @ParcelProperty("EXTRA_RES_LOGO")
public int EXTRA_RES_LOGO;


    @ParcelProperty("EXTRA_CARD_EXPIRY")
public String EXTRA_CARD_EXPIRY;

    @ParcelProperty("EXTRA_CARD_CVV")
public String EXTRA_CARD_CVV;

    /**
     * The ParcelProperty names mostly match the field names; ADDRESS1 and ADDRESS2 are the
     * exceptions, tagged EXTRA_ADDRESS1 and EXTRA_ADDRESS2.
     */
    @ParcelProperty("EXTRA_ADDRESS1")
public String ADDRESS1;

    @ParcelProperty("EXTRA_ADDRESS2")
public String ADDRESS2;

    @ParcelProperty("EXTRA_CITY")
public String EXTRA_CITY;

    @ParcelProperty("EXTRA_STATE")
public String EXTRA_STATE;

    @ParcelProperty("EXTRA_ZIP")
public String EXTRA_ZIP;

    @ParcelProperty("EXTRA_COUNTRY")
public String EXTRA_COUNTRY;


    /**
     * Also an int defaulting to 0, written and read at its own fixed slot in the parcel wrapper.
     */
    @ParcelProperty("stripe_v_status")
public int stripe_v_status;

    @ParcelProperty("sttokcia")
public String sttokcia;

    @ParcelProperty("cc_owner")
public String cc_owner;

    /**
     * No field defaults are set here, unlike FilterTab, so every field keeps its Java default
     * until a setter runs.
     */
    public CC() {
        // managed Realm proxies need their object context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters like this one read through realmGet$ so an overriding accessor is honoured; reading
     * the field directly would bypass it.
     */
    public int getStripe_v_status() {
        return realmGet$stripe_v_status();
    }

    /**
     * Setters follow the same rule and pass values through without any checks, so null strings and
     * any int are accepted.
     */
    public void setEXTRA_ZIP(String EXTRA_ZIP) {
        realmSet$EXTRA_ZIP(EXTRA_ZIP);
    }

    public String getEXTRA_COUNTRY() {
        return realmGet$EXTRA_COUNTRY();
    }

    public void setEXTRA_COUNTRY(String EXTRA_COUNTRY) {
        realmSet$EXTRA_COUNTRY(EXTRA_COUNTRY);
    }

    public void setStripe_v_status(int stripe_v_status) {
        realmSet$stripe_v_status(stripe_v_status);
    }

    public String getSttokcia() {
        return realmGet$sttokcia();
    }

    public void setSttokcia(String sttokcia) {
        realmSet$sttokcia(sttokcia);
    }

    public String getCc_owner() {
        return realmGet$cc_owner();
    }

    public void setCc_owner(String cc_owner) {
        realmSet$cc_owner(cc_owner);
    }

    public String getEXTRA_CARD_HOLDER_NAME() {
        return realmGet$EXTRA_CARD_HOLDER_NAME();
    }

    public void setEXTRA_CARD_HOLDER_NAME(String EXTRA_CARD_HOLDER_NAME) {
        realmSet$EXTRA_CARD_HOLDER_NAME(EXTRA_CARD_HOLDER_NAME);
    }

    public String getEXTRA_CARD_NUMBER() {
        return realmGet$EXTRA_CARD_NUMBER();
    }

    public void setEXTRA_CARD_NUMBER(String EXTRA_CARD_NUMBER) {
        realmSet$EXTRA_CARD_NUMBER(EXTRA_CARD_NUMBER);
    }

    public int getEXTRA_RES_LOGO() {
        return realmGet$EXTRA_RES_LOGO();
    }

    public void setEXTRA_RES_LOGO(int EXTRA_RES_LOGO) {
        realmSet$EXTRA_RES_LOGO(EXTRA_RES_LOGO);
    }

    public String getEXTRA_CARD_EXPIRY() {
        return realmGet$EXTRA_CARD_EXPIRY();
    }

    public void setEXTRA_CARD_EXPIRY(String EXTRA_CARD_EXPIRY) {
        realmSet$EXTRA_CARD_EXPIRY(EXTRA_CARD_EXPIRY);
    }

    public String getEXTRA_CARD_CVV() {
        return realmGet$EXTRA_CARD_CVV();
    }

    public void setEXTRA_CARD_CVV(String EXTRA_CARD_CVV) {
        realmSet$EXTRA_CARD_CVV(EXTRA_CARD_CVV);
    }

    public String getADDRESS1() {
        return realmGet$ADDRESS1();
    }

    public void setADDRESS1(String ADDRESS1) {
        realmSet$ADDRESS1(ADDRESS1);
    }

    public String getADDRESS2() {
        return realmGet$ADDRESS2();
    }

    public void setADDRESS2(String ADDRESS2) {
        realmSet$ADDRESS2(ADDRESS2);
    }

    public String getEXTRA_CITY() {
        return realmGet$EXTRA_CITY();
    }

    public void setEXTRA_CITY(String EXTRA_CITY) {
        realmSet$EXTRA_CITY(EXTRA_CITY);
    }

    public String getEXTRA_STATE() {
        return realmGet$EXTRA_STATE();
    }

    public void setEXTRA_STATE(String EXTRA_STATE) {
        realmSet$EXTRA_STATE(EXTRA_STATE);
    }

    /**
     * The ZIP getter sits apart from its setter above but works the same way.
     */
    public String getEXTRA_ZIP() {
        return realmGet$EXTRA_ZIP();
    }

    /**
     * The realmGet$ and realmSet$ methods below are the only methods in this class that touch the
     * fields, each a plain read or assignment.
     */
    @Override
    public String realmGet$ADDRESS1() {
        return ADDRESS1;
    }

    @Override
    public String realmGet$ADDRESS2() {
        return ADDRESS2;
    }

    @Override
    public String realmGet$EXTRA_CARD_CVV() {
        return EXTRA_CARD_CVV;
    }

    @Override
    public String realmGet$EXTRA_CARD_EXPIRY() {
        return EXTRA_CARD_EXPIRY;
    }

    @Override
    public String realmGet$EXTRA_CARD_HOLDER_NAME() {
        return EXTRA_CARD_HOLDER_NAME;
    }

    @Override
    public String realmGet$EXTRA_CARD_NUMBER() {
        return EXTRA_CARD_NUMBER;
    }

    @Override
    public String realmGet$EXTRA_CITY() {
        return EXTRA_CITY;
    }

    @Override
    public String realmGet$EXTRA_COUNTRY() {
        return EXTRA_COUNTRY;
    }

    /**
     * Returns the stored int as is; on an unmanaged instance that is 0 until set.
     */
    @Override
    public int realmGet$EXTRA_RES_LOGO() {
        return EXTRA_RES_LOGO;
    }

    @Override
    public String realmGet$EXTRA_STATE() {
        return EXTRA_STATE;
    }

    @Override
    public String realmGet$EXTRA_ZIP() {
        return EXTRA_ZIP;
    }

    @Override
    public String realmGet$cc_owner() {
        return cc_owner;
    }

    @Override
    public int realmGet$stripe_v_status() {
        return stripe_v_status;
    }

    @Override
    public String realmGet$sttokcia() {
        return sttokcia;
    }

    /**
     * Assigns straight to the field; the public setters and CC$$Parcelable.read both arrive here.
     */
    @Override
    public void realmSet$ADDRESS1(String ADDRESS1) {
        this.ADDRESS1 = ADDRESS1;
    }

    @Override
    public void realmSet$ADDRESS2(String ADDRESS2) {
        this.ADDRESS2 = ADDRESS2;
    }

    @Override
    public void realmSet$EXTRA_CARD_CVV(String EXTRA_CARD_CVV) {
        this.EXTRA_CARD_CVV = EXTRA_CARD_CVV;
    }

    @Override
    public void realmSet$EXTRA_CARD_EXPIRY(String EXTRA_CARD_EXPIRY) {
        this.EXTRA_CARD_EXPIRY = EXTRA_CARD_EXPIRY;
    }

    @Override
    public void realmSet$EXTRA_CARD_HOLDER_NAME(String EXTRA_CARD_HOLDER_NAME) {
        this.EXTRA_CARD_HOLDER_NAME = EXTRA_CARD_HOLDER_NAME;
    }

    @Override
    public void realmSet$EXTRA_CARD_NUMBER(String EXTRA_CARD_NUMBER) {
        this.EXTRA_CARD_NUMBER = EXTRA_CARD_NUMBER;
    }

    @Override
    public void realmSet$EXTRA_CITY(String EXTRA_CITY) {
        this.EXTRA_CITY = EXTRA_CITY;
    }

    @Override
    public void realmSet$EXTRA_COUNTRY(String EXTRA_COUNTRY) {
        this.EXTRA_COUNTRY = EXTRA_COUNTRY;
    }

    @Override
    public void realmSet$EXTRA_RES_LOGO(int EXTRA_RES_LOGO) {
        this.EXTRA_RES_LOGO = EXTRA_RES_LOGO;
    }

    @Override
    public void realmSet$EXTRA_STATE(String EXTRA_STATE) {
        this.EXTRA_STATE = EXTRA_STATE;
    }

    @Override
    public void realmSet$EXTRA_ZIP(String EXTRA_ZIP) {
        this.EXTRA_ZIP = EXTRA_ZIP;
    }

    @Override
    public void realmSet$cc_owner(String cc_owner) {
        this.cc_owner = cc_owner;
    }

    /**
     * Like the other int setter, this accepts any value; nothing in this class limits the range.
     */
    @Override
    public void realmSet$stripe_v_status(int stripe_v_status) {
        this.stripe_v_status = stripe_v_status;
    }

    /**
     * The last accessor pair; adding a field means adding a pair here, a getter and setter above,
     * and a slot at matching positions in both write and read of the wrapper.
     */
    @Override
    public void realmSet$sttokcia(String sttokcia) {
        this.sttokcia = sttokcia;
    }
}
