/*
 * An address record stored by Realm and also passed between Android components through Parceler.
 * Values live in public fields, but every getter and setter goes through a realmGet$/realmSet$
 * pair, so a subclass that overrides those pairs decides where each value is read and written.
 * Address$$Parcelable uses the same realmGet$/realmSet$ methods to copy all ten fields.
 */
package com.zenlator.loopbackdataclip.rmodel;

import io.realm.AddressRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class Address extends RealmObject implements AddressRealmProxyInterface {

    @ParcelProperty("EXTRA_CONTACT_EMAIL")
    public String EXTRA_CONTACT_EMAIL;

    @ParcelProperty("EXTRA_CONTACT_PHONE")
    public String EXTRA_CONTACT_PHONE;

    @ParcelProperty("EXTRA_RECIPIENT")
    public String EXTRA_RECIPIENT;

    /**
     * The Parceler property name is EXTRA_ADDRESS1, not the field name ADDRESS1; ADDRESS2 below
     * follows the same pattern.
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

    @Index
    @PrimaryKey
    @ParcelProperty("addressuid")
    public String addressuid;

    public Address()
    {
        // When Realm instantiates this class as a RealmObjectProxy subclass, the constructor
        // injects the object context before anything else runs; for a plain new Address() the
        // check fails and nothing happens.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public getters and setters delegate to realmGet$/realmSet$ instead of touching the fields,
     * so a subclass that overrides those methods serves the values; reading the public fields
     * directly skips that route.
     */
    public String getAddressuid()
    {
        return realmGet$addressuid();
    }

    public void setAddressuid(String s)
    {
        realmSet$addressuid(s);
    }

    public String getEXTRA_CONTACT_EMAIL()
    {
        return realmGet$EXTRA_CONTACT_EMAIL();
    }

    public void setEXTRA_CONTACT_EMAIL(String s)
    {
        realmSet$EXTRA_CONTACT_EMAIL(s);
    }

    public String getEXTRA_CONTACT_PHONE()
    {
        return realmGet$EXTRA_CONTACT_PHONE();
    }

    public void setEXTRA_CONTACT_PHONE(String s)
    {
        realmSet$EXTRA_CONTACT_PHONE(s);
    }

    public String getEXTRA_RECIPIENT()
    {
        return realmGet$EXTRA_RECIPIENT();
    }

    public void setEXTRA_RECIPIENT(String s)
    {
        realmSet$EXTRA_RECIPIENT(s);
    }

    public String getADDRESS1()
    {
        return realmGet$ADDRESS1();
    }

    public void setADDRESS1(String s)
    {
        realmSet$ADDRESS1(s);
    }

    public String getADDRESS2()
    {
        return realmGet$ADDRESS2();
    }

    public void setADDRESS2(String s)
    {
        realmSet$ADDRESS2(s);
    }

    public String getEXTRA_CITY()
    {
        return realmGet$EXTRA_CITY();
    }

    public void setEXTRA_CITY(String s)
    {
        realmSet$EXTRA_CITY(s);
    }

    public String getEXTRA_STATE()
    {
        return realmGet$EXTRA_STATE();
    }

    public void setEXTRA_STATE(String s)
    {
        realmSet$EXTRA_STATE(s);
    }

    public String getEXTRA_ZIP()
    {
        return realmGet$EXTRA_ZIP();
    }

    public void setEXTRA_ZIP(String s)
    {
        realmSet$EXTRA_ZIP(s);
    }

    public String getEXTRA_COUNTRY()
    {
        return realmGet$EXTRA_COUNTRY();
    }

    public void setEXTRA_COUNTRY(String s)
    {
        realmSet$EXTRA_COUNTRY(s);
    }

    /**
     * These plain-field versions run for any Address whose class does not override them, such as
     * one built with new Address().
     */
    @Override
    public String realmGet$ADDRESS1()
    {
        return ADDRESS1;
    }

    @Override
    public String realmGet$ADDRESS2()
    {
        return ADDRESS2;
    }

    @Override
    public String realmGet$EXTRA_CITY()
    {
        return EXTRA_CITY;
    }

    @Override
    public String realmGet$EXTRA_CONTACT_EMAIL()
    {
        return EXTRA_CONTACT_EMAIL;
    }

    @Override
    public String realmGet$EXTRA_CONTACT_PHONE()
    {
        return EXTRA_CONTACT_PHONE;
    }

    @Override
    public String realmGet$EXTRA_COUNTRY()
    {
        return EXTRA_COUNTRY;
    }

    @Override
    public String realmGet$EXTRA_RECIPIENT()
    {
        return EXTRA_RECIPIENT;
    }

    @Override
    public String realmGet$EXTRA_STATE()
    {
        return EXTRA_STATE;
    }

    @Override
    public String realmGet$EXTRA_ZIP()
    {
        return EXTRA_ZIP;
    }

    @Override
    public String realmGet$addressuid()
    {
        return addressuid;
    }

    /**
     * Setters store values without checks; null and empty strings are kept as given, including for
     * addressuid.
     */
    @Override
    public void realmSet$ADDRESS1(String s)
    {
        ADDRESS1 = s;
    }

    @Override
    public void realmSet$ADDRESS2(String s)
    {
        ADDRESS2 = s;
    }

    @Override
    public void realmSet$EXTRA_CITY(String s)
    {
        EXTRA_CITY = s;
    }

    @Override
    public void realmSet$EXTRA_CONTACT_EMAIL(String s)
    {
        EXTRA_CONTACT_EMAIL = s;
    }

    @Override
    public void realmSet$EXTRA_CONTACT_PHONE(String s)
    {
        EXTRA_CONTACT_PHONE = s;
    }

    @Override
    public void realmSet$EXTRA_COUNTRY(String s)
    {
        EXTRA_COUNTRY = s;
    }

    @Override
    public void realmSet$EXTRA_RECIPIENT(String s)
    {
        EXTRA_RECIPIENT = s;
    }

    @Override
    public void realmSet$EXTRA_STATE(String s)
    {
        EXTRA_STATE = s;
    }

    @Override
    public void realmSet$EXTRA_ZIP(String s)
    {
        EXTRA_ZIP = s;
    }

    @Override
    public void realmSet$addressuid(String addressuid)
    {
        this.addressuid = addressuid;
    }

}
