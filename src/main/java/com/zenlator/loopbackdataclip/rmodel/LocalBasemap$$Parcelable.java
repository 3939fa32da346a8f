/*
 * Converts a LocalBasemap to a flat Android Parcel and back, so the model can be passed wherever
 * Android expects a Parcelable. writeToParcel hands the wrapped object to write, which emits an
 * identity number and then every field in a fixed order. CREATOR calls read, which consumes the
 * same values in the same order to build a new LocalBasemap. An IdentityCollection, created fresh
 * for each top-level call, maps identity numbers to instances, so an object met twice is written
 * once and restored as one shared instance.
 */
package com.zenlator.loopbackdataclip.rmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LocalBasemap$$Parcelable implements Parcelable, ParcelWrapper<LocalBasemap> {

    /**
     * Android finds this static CREATOR to rebuild the wrapper. Each parcel gets its own
     * IdentityCollection, so identity numbers from one parcel never resolve against another.
     */
    public static final Parcelable.Creator<LocalBasemap$$Parcelable> CREATOR = new Parcelable.Creator<LocalBasemap$$Parcelable>() {
        @Override
        public LocalBasemap$$Parcelable createFromParcel(Parcel parcel) {
            return new LocalBasemap$$Parcelable(LocalBasemap$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LocalBasemap$$Parcelable[] newArray(int size) {
            return new LocalBasemap$$Parcelable[size];
        }
    };
    /**
     * The wrapped model. The constructor keeps the caller's reference as given and does not copy
     * the object.
     */
    private LocalBasemap localBasemap;

    public LocalBasemap$$Parcelable(LocalBasemap basemap) {
        this.localBasemap = basemap;
    }

    /**
     * Reads the identity number first. A number already in the collection returns that instance
     * instead of reading fields, which keeps references shared.
     */
    public static LocalBasemap read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key marks an object still under construction, so meeting it again means
            // the instance graph loops back on itself.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LocalBasemap) identityCollection.get(identity);
        }
        LocalBasemap basemap = new LocalBasemap();
        identityCollection.put(identityCollection.reserve(), basemap);
        // The reads must mirror write exactly in order and type. Swapping any two, such as
        // image_mid_url and price, would shift every later value into the wrong field.
        basemap.realmSet$framecolor(parcel.readString());
        // Dates travel as Serializable objects, and a null date comes back as null.
        basemap.realmSet$date((Date) parcel.readSerializable());
        basemap.realmSet$updated_time((Date) parcel.readSerializable());
        basemap.realmSet$year(parcel.readInt());
        basemap.realmSet$ship_height(parcel.readInt());
        basemap.realmSet$price_range_max(parcel.readInt());
        basemap.realmSet$medium(parcel.readInt());
        basemap.realmSet$print_limit(parcel.readInt());
        basemap.realmSet$image_mid_url(parcel.readString());
        basemap.realmSet$price(parcel.readInt());
        basemap.realmSet$intro(parcel.readString());
        basemap.realmSet$cat(parcel.readInt());
        basemap.realmSet$currency(parcel.readString());
        // Booleans are stored as ints. Only 1 reads as true, and any other int reads as false.
        basemap.realmSet$is_processing(parcel.readInt() == 1);
        basemap.realmSet$basemap_uuid(parcel.readString());
        basemap.realmSet$radius(parcel.readInt());
        basemap.realmSet$factory_2_price(parcel.readInt());
        basemap.realmSet$art_name(parcel.readString());
        basemap.realmSet$height(parcel.readInt());
        basemap.realmSet$frame_whitespace_width(parcel.readInt());
        basemap.realmSet$orginal_image_url(parcel.readString());
        basemap.realmSet$shape(parcel.readInt());
        basemap.realmSet$enabled_full_hd(parcel.readInt() == 1);
        basemap.realmSet$frame_width(parcel.readInt());
        basemap.realmSet$license_price(parcel.readInt());
        basemap.realmSet$image_url(parcel.readString());
        basemap.realmSet$bookmarked(parcel.readInt() == 1);
        basemap.realmSet$ship_depth(parcel.readInt());
        basemap.realmSet$ship_gross_weight(parcel.readInt());
        basemap.realmSet$baseprice(parcel.readInt());
        basemap.realmSet$frame_shadow(parcel.readInt());
        basemap.realmSet$ship_weight(parcel.readInt());
        basemap.realmSet$factory_1_price(parcel.readInt());
        basemap.realmSet$framespacecolor(parcel.readString());
        basemap.realmSet$width(parcel.readInt());
        basemap.realmSet$sold_license(parcel.readInt() == 1);
        basemap.realmSet$measurement_unit(parcel.readString());
        basemap.realmSet$topic(parcel.readInt());
        basemap.realmSet$ship_width(parcel.readInt());
        basemap.realmSet$backdropcolor(parcel.readString());
        basemap.realmSet$price_range_min(parcel.readInt());
        basemap.realmSet$owner_uuid(parcel.readString());
        basemap.realmSet$publications(parcel.readString());
        basemap.realmSet$status(parcel.readInt());
        identityCollection.put(identity, basemap);
        return basemap;
    }

    /**
     * Writes the identity number and then the fields, in the order read expects.
     */
    public static void write(LocalBasemap basemap, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an object not yet written in this parcel. Otherwise only its
        // existing number is written and read resolves it to the same instance.
        int identity = identityCollection.getKey(basemap);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the next identity number and returns it. It is written ahead of the fields
        // because read consumes it first.
        parcel.writeInt(identityCollection.put(basemap));
        parcel.writeString(basemap.realmGet$framecolor());
        parcel.writeSerializable(basemap.realmGet$date());
        parcel.writeSerializable(basemap.realmGet$updated_time());
        parcel.writeInt(basemap.realmGet$year());
        parcel.writeInt(basemap.realmGet$ship_height());
        parcel.writeInt(basemap.realmGet$price_range_max());
        parcel.writeInt(basemap.realmGet$medium());
        parcel.writeInt(basemap.realmGet$print_limit());
        parcel.writeString(basemap.realmGet$image_mid_url());
        parcel.writeInt(basemap.realmGet$price());
        parcel.writeString(basemap.realmGet$intro());
        parcel.writeInt(basemap.realmGet$cat());
        parcel.writeString(basemap.realmGet$currency());
        // true is written as 1 and false as 0, matching the == 1 test in read.
        parcel.writeInt(basemap.realmGet$is_processing() ? 1 : 0);
        parcel.writeString(basemap.realmGet$basemap_uuid());
        parcel.writeInt(basemap.realmGet$radius());
        parcel.writeInt(basemap.realmGet$factory_2_price());
        parcel.writeString(basemap.realmGet$art_name());
        parcel.writeInt(basemap.realmGet$height());
        parcel.writeInt(basemap.realmGet$frame_whitespace_width());
        parcel.writeString(basemap.realmGet$orginal_image_url());
        parcel.writeInt(basemap.realmGet$shape());
        parcel.writeInt(basemap.realmGet$enabled_full_hd() ? 1 : 0);
        parcel.writeInt(basemap.realmGet$frame_width());
        parcel.writeInt(basemap.realmGet$license_price());
        parcel.writeString(basemap.realmGet$image_url());
        parcel.writeInt(basemap.realmGet$bookmarked() ? 1 : 0);
        parcel.writeInt(basemap.realmGet$ship_depth());
        parcel.writeInt(basemap.realmGet$ship_gross_weight());
        parcel.writeInt(basemap.realmGet$baseprice());
        parcel.writeInt(basemap.realmGet$frame_shadow());
        parcel.writeInt(basemap.realmGet$ship_weight());
        parcel.writeInt(basemap.realmGet$factory_1_price());
        parcel.writeString(basemap.realmGet$framespacecolor());
        parcel.writeInt(basemap.realmGet$width());
        parcel.writeInt(basemap.realmGet$sold_license() ? 1 : 0);
        parcel.writeString(basemap.realmGet$measurement_unit());
        parcel.writeInt(basemap.realmGet$topic());
        parcel.writeInt(basemap.realmGet$ship_width());
        parcel.writeString(basemap.realmGet$backdropcolor());
        parcel.writeInt(basemap.realmGet$price_range_min());
        parcel.writeString(basemap.realmGet$owner_uuid());
        parcel.writeString(basemap.realmGet$publications());
        parcel.writeInt(basemap.realmGet$status());
    }

    public int describeContents() {
        return 0;
    }

    public LocalBasemap getParcel() {
        return this.localBasemap;
    }

    /**
     * Each top-level write starts a new IdentityCollection, so numbering restarts at the
     * collection's first key in every parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.localBasemap, parcel, flags, new IdentityCollection());
    }
}
