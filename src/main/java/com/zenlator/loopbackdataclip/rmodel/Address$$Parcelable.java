/*
 * Carries an Address through an Android Parcel: write emits an identity int and then ten strings,
 * and read consumes them in the same order to rebuild the object. A shared IdentityCollection lets
 * a repeated instance be written as its identity int alone and read back as the same object.
 * writeToParcel and CREATOR each start from a fresh IdentityCollection.
 */
package com.zenlator.loopbackdataclip.rmodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Address$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenlator.loopbackdataclip.rmodel.Address>
{

    /**
     * Android looks up this static CREATOR by name to unmarshal the wrapper; createFromParcel
     * reads the Address with a fresh identity map and wraps it.
     */
    public static final Creator<Address$$Parcelable> CREATOR = new Creator<Address$$Parcelable>() {


        @Override
        public com.zenlator.loopbackdataclip.rmodel.Address$$Parcelable createFromParcel(Parcel parcel)
        {
            return new com.zenlator.loopbackdataclip.rmodel.Address$$Parcelable(com.zenlator.loopbackdataclip.rmodel.Address$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zenlator.loopbackdataclip.rmodel.Address$$Parcelable[] newArray(int size)
        {
            return new com.zenlator.loopbackdataclip.rmodel.Address$$Parcelable[size];
        }

    };
    private com.zenlator.loopbackdataclip.rmodel.Address address;

    public Address$$Parcelable(com.zenlator.loopbackdataclip.rmodel.Address address)
    {
        this.address = address;
    }

    @Override
    public int describeContents()
    {
        // 0 reports no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(address, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zenlator.loopbackdataclip.rmodel.Address address, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey returns -1 for an instance not yet in this map, which selects the full write;
        // otherwise only the known identity goes out. Example: the same Address written twice with
        // one map gives an int and ten strings, then just the int.
        int identity = identityMap.getKey(address);
        if (identity == -1)
        {
            // put registers the instance and its key is written first; the string order below must
            // match read exactly, because Parcel values carry no names.
            parcel.writeInt(identityMap.put(address));
            parcel.writeString(address.realmGet$EXTRA_STATE());
            parcel.writeString(address.realmGet$EXTRA_ZIP());
            parcel.writeString(address.realmGet$EXTRA_CONTACT_PHONE());
            parcel.writeString(address.realmGet$EXTRA_CITY());
            parcel.writeString(address.realmGet$EXTRA_COUNTRY());
            parcel.writeString(address.realmGet$addressuid());
            parcel.writeString(address.realmGet$ADDRESS2());
            parcel.writeString(address.realmGet$ADDRESS1());
            parcel.writeString(address.realmGet$EXTRA_CONTACT_EMAIL());
            parcel.writeString(address.realmGet$EXTRA_RECIPIENT());
        }
        else
        {
            parcel.writeInt(identity);
        }
    }

    @Override
    public com.zenlator.loopbackdataclip.rmodel.Address getParcel()
    {
        return address;
    }

    public static com.zenlator.loopbackdataclip.rmodel.Address read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel .readInt();
        com.zenlator.loopbackdataclip.rmodel.Address address;
        // A known identity means this Address was already read through this map; a still-reserved
        // identity means it is still being built, which this code rejects with an exception.
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            address = ((com.zenlator.loopbackdataclip.rmodel.Address) identityMap.get(identity));
        } else
        {
            // Reserves a slot and fills it with the new object before reading the fields, then
            // maps the writer's identity to that instance, so a later repeat of the same int
            // returns it.
            int reservation = identityMap.reserve();
            address = new com.zenlator.loopbackdataclip.rmodel.Address();
            identityMap.put(reservation, address);
            address.realmSet$EXTRA_STATE(parcel .readString());
            address.realmSet$EXTRA_ZIP(parcel .readString());
            address.realmSet$EXTRA_CONTACT_PHONE(parcel .readString());
            address.realmSet$EXTRA_CITY(parcel .readString());
            address.realmSet$EXTRA_COUNTRY(parcel .readString());
            address.realmSet$addressuid(parcel .readString());
            address.realmSet$ADDRESS2(parcel .readString());
            address.realmSet$ADDRESS1(parcel .readString());
            address.realmSet$EXTRA_CONTACT_EMAIL(parcel .readString());
            address.realmSet$EXTRA_RECIPIENT(parcel .readString());
            identityMap.put(identity, address);
        }
        return address;
    }
}
