/*
 * Wraps a CC so Android can pass it inside a Parcel, using Parceler's IdentityCollection to give
 * each instance an int id. writeToParcel hands the wrapped object to the static write with a fresh
 * collection. write emits the id and, the first time that instance is seen, fourteen values in a
 * fixed order. CREATOR calls read, which consumes the same sequence into a new CC, so both must
 * list fields in the same order and with the same int or string types.
 */
package com.zenlator.loopbackdataclip.rmodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CC$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenlator.loopbackdataclip.rmodel.CC>
{

    /**
     * The wrapped instance, set once by the constructor and handed back unchanged by getParcel.
     */
    private com.zenlator.loopbackdataclip.rmodel.CC creditCard;

    /**
     * Android uses this to rebuild the wrapper; each createFromParcel starts a new
     * IdentityCollection, so ids in the parcel only mean something within that one read.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<com.zenlator.loopbackdataclip.rmodel.CC$$Parcelable> CREATOR = new Parcelable.Creator<com.zenlator.loopbackdataclip.rmodel.CC$$Parcelable>() {


        public com.zenlator.loopbackdataclip.rmodel.CC$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.zenlator.loopbackdataclip.rmodel.CC$$Parcelable(read(parcel, new IdentityCollection()));
        }


        // Returns an array of size nulls, as the Creator contract asks.
        public com.zenlator.loopbackdataclip.rmodel.CC$$Parcelable[] newArray(int size) {
            return new com.zenlator.loopbackdataclip.rmodel.CC$$Parcelable[size] ;
        }
    }
    ;

    public CC$$Parcelable(com.zenlator.loopbackdataclip.rmodel.CC card) {
        creditCard = card;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(creditCard, parcel, flags, new IdentityCollection());
    }


    public static void write(com.zenlator.loopbackdataclip.rmodel.CC card, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {


        // getKey gives -1 for an instance not yet in the collection; a repeat of the same instance
        // in one collection is written as its id alone, and read resolves that id back to the
        // instance it built earlier.
        int existingId = identityMap.getKey(card);
        if ((existingId != -1)) {
            {
                // already written once: only its id goes into the parcel
                parcel .writeInt(existingId);
            }
        }
        else {
            {
                // The id goes out before the fields so read can check it first; for example,
                // writing card A twice with one collection emits the id plus fourteen values, then
                // that same id alone.
                int newId = identityMap.put(card);
                parcel .writeInt(newId);
                {
                    // Null strings are allowed, as Parcel.writeString records null and readString
                    // returns it.
                    parcel .writeString(card.realmGet$EXTRA_CARD_CVV());
                }
                {
                    parcel .writeString(card.realmGet$EXTRA_STATE());
                }
                {
                    parcel .writeString(card.realmGet$EXTRA_ZIP());
                }
                {
                    parcel .writeString(card.realmGet$EXTRA_CITY());
                }
                {
                    parcel .writeString(card.realmGet$EXTRA_COUNTRY());
                }
                {
                    parcel .writeString(card.realmGet$ADDRESS2());
                }
                {
                    parcel .writeString(card.realmGet$ADDRESS1());
                }
                {
                    // Ints sit between strings at fixed positions, so changing a field's type must
                    // change the matching readInt or readString in read too.
                    parcel .writeInt(card.realmGet$EXTRA_RES_LOGO());
                }
                {
                    parcel .writeString(card.realmGet$EXTRA_CARD_NUMBER());
                }
                {
                    parcel .writeString(card.realmGet$sttokcia());
                }
                {
                    parcel .writeInt(card.realmGet$stripe_v_status());
                }
                {
                    parcel .writeString(card.realmGet$cc_owner());
                }
                {
                    parcel .writeString(card.realmGet$EXTRA_CARD_EXPIRY());
                }
                {
                    parcel .writeString(card.realmGet$EXTRA_CARD_HOLDER_NAME());
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.zenlator.loopbackdataclip.rmodel.CC getParcel() {
        return creditCard;
    }

    /**
     * A known, finished id returns the shared instance; a known id still reserved means that
     * object is mid-build, so reading it again would loop and an exception is thrown instead.
     */
    public static com.zenlator.loopbackdataclip.rmodel.CC read(android.os.Parcel parcel, IdentityCollection identityMap) {
            int id = parcel .readInt() ;
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                return (com.zenlator.loopbackdataclip.rmodel.CC) identityMap.get(id);
            }
            else {
                // The empty CC fills a reserved slot before any field is read, marking it as under
                // construction for the loop check above.
                int reservedId = identityMap .reserve();
                com.zenlator.loopbackdataclip.rmodel.CC card = new com.zenlator.loopbackdataclip.rmodel.CC();
                identityMap.put(reservedId, card);
                card .realmSet$EXTRA_CARD_CVV(parcel .readString());
                card .realmSet$EXTRA_STATE(parcel .readString());
                card .realmSet$EXTRA_ZIP(parcel .readString());
                card .realmSet$EXTRA_CITY(parcel .readString());
                card .realmSet$EXTRA_COUNTRY(parcel .readString());
                card .realmSet$ADDRESS2(parcel .readString());
                card .realmSet$ADDRESS1(parcel .readString());
                card .realmSet$EXTRA_RES_LOGO(parcel .readInt());
                card .realmSet$EXTRA_CARD_NUMBER(parcel .readString());
                card .realmSet$sttokcia(parcel .readString());
                card .realmSet$stripe_v_status(parcel .readInt());
                card .realmSet$cc_owner(parcel .readString());
                card .realmSet$EXTRA_CARD_EXPIRY(parcel .readString());
                card .realmSet$EXTRA_CARD_HOLDER_NAME(parcel .readString());
                // Recording it under the id from the parcel lets a later id-only entry resolve to
                // this same object.
                identityMap.put(id, card);
                return card;
            }
    }

}
