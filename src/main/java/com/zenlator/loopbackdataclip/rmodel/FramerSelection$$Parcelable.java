/*
 * Converts a FramerSelection to and from an Android Parcel, so the model can be passed wherever
 * Android expects a Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection
 * and hand off to the static write and read methods. Those two methods must visit the twelve
 * fields in exactly the same order and with the same Parcel types. Each object is preceded by an
 * int identity, so an instance met again under the same map is written as that int alone and read
 * back as the object already built.
 */
package com.zenlator.loopbackdataclip.rmodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FramerSelection$$Parcelable implements Parcelable, ParcelWrapper<com.zenlator.loopbackdataclip.rmodel.FramerSelection> {

    /**
     * Android looks up this static CREATOR to rebuild the wrapper; each top-level read gets its
     * own empty IdentityCollection, so identities never carry over between parcels.
     */
    public static final Parcelable.Creator<FramerSelection$$Parcelable> CREATOR = new Creator<FramerSelection$$Parcelable>() {
        @Override
        public FramerSelection$$Parcelable createFromParcel(Parcel parcel) {
            return new FramerSelection$$Parcelable(FramerSelection$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FramerSelection$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the caller to fill.
            return new FramerSelection$$Parcelable[size];
        }
    };
    /**
     * The wrapped model is held by reference, so edits made to it after wrapping are what a later
     * writeToParcel writes.
     */
    private FramerSelection framerSelection$$0;

    public FramerSelection$$Parcelable(FramerSelection framerSelection$$0) {
        this.framerSelection$$0 = framerSelection$$0;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the contents bitmask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(framerSelection$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Example: writing one FramerSelection twice through the same map emits its strings and ints
     * once; the second time getKey finds it and only the int key is written.
     */
    public static void write(FramerSelection framerSelection, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(framerSelection);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(framerSelection));
            // The sequence below is the wire format shared with read: adding, removing or
            // reordering a field in one but not the other shifts every later value, e.g. the
            // sample_img string would land in color.
            parcel.writeString(framerSelection.realmGet$material_name_de());
            parcel.writeString(framerSelection.realmGet$sample_img());
            parcel.writeString(framerSelection.realmGet$color());
            parcel.writeString(framerSelection.realmGet$material_name_fr());
            parcel.writeString(framerSelection.realmGet$material_name_en());
            parcel.writeInt(framerSelection.realmGet$price_add_base());
            parcel.writeString(framerSelection.realmGet$material_name_cn());
            parcel.writeInt(framerSelection.realmGet$frame_min_width());
            parcel.writeString(framerSelection.realmGet$material_name_ko());
            parcel.writeInt(framerSelection.realmGet$price_add_unit());
            parcel.writeString(framerSelection.realmGet$material_name_ja());
            parcel.writeInt(framerSelection.realmGet$material_code());
        }
    }

    @Override
    public FramerSelection getParcel() {
        return framerSelection$$0;
    }

    /**
     * Mirrors write: it reads the identity first, then either returns the instance already built
     * for it or creates a new one and fills it field by field.
     */
    public static FramerSelection read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key seen again while still only reserved marks an instance loop, and reading stops
            // with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FramerSelection) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            FramerSelection framerSelection = new FramerSelection();
            // The reserved slot is filled with the still-empty instance before any field is read;
            // once the fields are set, the instance is stored again under the identity read from
            // the parcel.
            identityMap.put(key, framerSelection);
            framerSelection.realmSet$material_name_de(parcel.readString());
            framerSelection.realmSet$sample_img(parcel.readString());
            framerSelection.realmSet$color(parcel.readString());
            framerSelection.realmSet$material_name_fr(parcel.readString());
            framerSelection.realmSet$material_name_en(parcel.readString());
            framerSelection.realmSet$price_add_base(parcel.readInt());
            framerSelection.realmSet$material_name_cn(parcel.readString());
            framerSelection.realmSet$frame_min_width(parcel.readInt());
            framerSelection.realmSet$material_name_ko(parcel.readString());
            framerSelection.realmSet$price_add_unit(parcel.readInt());
            framerSelection.realmSet$material_name_ja(parcel.readString());
            framerSelection.realmSet$material_code(parcel.readInt());
            identityMap.put(identity, framerSelection);
            return framerSelection;
        }
    }
}
