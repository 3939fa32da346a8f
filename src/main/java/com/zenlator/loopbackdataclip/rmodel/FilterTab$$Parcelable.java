/*
 * Carries a FilterTab through an Android Parcel with the same id-then-fields scheme as the CC
 * wrapper. write emits an id from the IdentityCollection and, on first sight, eleven values; read
 * checks that id, reserves a slot, builds a FilterTab and fills it in the same order. The boolean
 * sticky travels as an int.
 */
package com.zenlator.loopbackdataclip.rmodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterTab$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenlator.loopbackdataclip.rmodel.FilterTab>
{

    /**
     * The wrapped instance, returned unchanged by getParcel.
     */
    private com.zenlator.loopbackdataclip.rmodel.FilterTab filterTab;

    /**
     * Each rebuild starts a new IdentityCollection, so ids resolve only within one parcel read.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<com.zenlator.loopbackdataclip.rmodel.FilterTab$$Parcelable> CREATOR = new Parcelable.Creator<com.zenlator.loopbackdataclip.rmodel.FilterTab$$Parcelable>() {


        public com.zenlator.loopbackdataclip.rmodel.FilterTab$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.zenlator.loopbackdataclip.rmodel.FilterTab$$Parcelable(read(parcel, new IdentityCollection()));
        }


        public com.zenlator.loopbackdataclip.rmodel.FilterTab$$Parcelable[] newArray(int size) {
            return new com.zenlator.loopbackdataclip.rmodel.FilterTab$$Parcelable[size] ;
        }
    }
    ;

    public FilterTab$$Parcelable(com.zenlator.loopbackdataclip.rmodel.FilterTab tab) {
        filterTab = tab;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(filterTab, parcel, flags, new IdentityCollection());
    }


    public static void write(com.zenlator.loopbackdataclip.rmodel.FilterTab tab, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {


        // -1 means this instance has not been written with this collection yet; otherwise only the
        // id is written.
        int existingId = identityMap.getKey(tab);
        if ((existingId != -1)) {
            {
                // already written once: only its id goes into the parcel
                parcel .writeInt(existingId);
            }
        }
        else {
            {
                int newId = identityMap.put(tab);
                parcel .writeInt(newId);
                {
                    // Field order here must match read exactly: shape, year, query, cat, count,
                    // sticky, topic, price max, label, medium, price min.
                    parcel .writeInt(tab.realmGet$shape());
                }
                {
                    parcel .writeInt(tab.realmGet$year());
                }
                {
                    parcel .writeString(tab.realmGet$query());
                }
                {
                    parcel .writeInt(tab.realmGet$cat());
                }
                {
                    parcel .writeInt(tab.realmGet$search_result_count());
                }
                {
                    // The boolean becomes 1 or 0 since it is written as an int; read treats only 1
                    // as true, so any other value decodes to false.
                    parcel .writeInt((tab.realmGet$sticky() ? 1 : 0));
                }
                {
                    parcel .writeInt(tab.realmGet$topic());
                }
                {
                    parcel .writeInt(tab.realmGet$price_range_max());
                }
                {
                    parcel .writeString(tab.realmGet$label());
                }
                {
                    parcel .writeInt(tab.realmGet$medium());
                }
                {
                    parcel .writeInt(tab.realmGet$price_range_min());
                }
            }
        }
    }

    /**
     * Returns 0: nothing in this parcel needs special handling such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public com.zenlator.loopbackdataclip.rmodel.FilterTab getParcel() {
        return filterTab;
    }

    public static com.zenlator.loopbackdataclip.rmodel.FilterTab read(android.os.Parcel parcel, IdentityCollection identityMap) {
            // A known id whose slot is still reserved means this object is mid-build, so an
            // exception is thrown rather than looping.
            int id = parcel .readInt() ;
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                return (com.zenlator.loopbackdataclip.rmodel.FilterTab) identityMap.get(id);
            }
            else {
                int reservedId = identityMap .reserve();
                // The constructor sets medium, shape, topic and cat to -1, but the reads below
                // overwrite all four with the parceled values.
                com.zenlator.loopbackdataclip.rmodel.FilterTab tab = new com.zenlator.loopbackdataclip.rmodel.FilterTab();
                identityMap.put(reservedId, tab);
                tab .realmSet$shape(parcel .readInt());
                tab .realmSet$year(parcel .readInt());
                tab .realmSet$query(parcel .readString());
                tab .realmSet$cat(parcel .readInt());
                tab .realmSet$search_result_count(parcel .readInt());
                // The int cast is a no-op on readInt's result; the comparison to 1 mirrors the 1
                // or 0 written above.
                tab .realmSet$sticky((int)parcel .readInt()==1);
                tab .realmSet$topic(parcel .readInt());
                tab .realmSet$price_range_max(parcel .readInt());
                tab .realmSet$label(parcel .readString());
                tab .realmSet$medium(parcel .readInt());
                tab .realmSet$price_range_min(parcel .readInt());
                // Stored under the parcel's id so a later id-only entry in the same read returns
                // this instance.
                identityMap.put(id, tab);
                return tab;
            }
    }

}
