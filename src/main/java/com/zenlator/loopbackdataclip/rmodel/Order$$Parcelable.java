/*
 * Converts an Order to and from an Android Parcel and wraps it as a Parcelable. writeToParcel and
 * CREATOR each open a fresh IdentityCollection and call the static write and read methods. Those
 * methods must handle the eighteen fields in one fixed order with matching Parcel types: a Date
 * through writeSerializable, the boolean as an int, two floats, and the rest as ints and strings.
 * An int identity precedes each object, so an instance met again under the same map costs only
 * that int.
 */
package com.zenlator.loopbackdataclip.rmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Order$$Parcelable implements Parcelable, ParcelWrapper<com.zenlator.loopbackdataclip.rmodel.Order>
{

    /**
     * Each parcel read starts from an empty IdentityCollection, so keys from one parcel are never
     * matched against another.
     */
    public static final Parcelable.Creator<Order$$Parcelable> CREATOR = new Creator<Order$$Parcelable>()
    {
        @Override
        public Order$$Parcelable createFromParcel( Parcel parcel )
        {
            return new Order$$Parcelable(Order$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Order$$Parcelable[] newArray( int size )
        {
            return new Order$$Parcelable[ size ];
        }
    };
    /**
     * The Order is held by reference; whatever state it has when writeToParcel runs is what gets
     * written.
     */
    private Order order$$0;

    public Order$$Parcelable( Order order$$0 )
    {
        this.order$$0 = order$$0;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int flags )
    {
        write( order$$0, parcel, flags, new IdentityCollection() );
    }
    /**
     * Example: the first write of an Order under an empty map gets -1 from getKey, stores the
     * Order, then writes the new key and all eighteen fields; a second write of the same instance
     * under that map writes only the key.
     */
    public static void write( Order order, Parcel parcel, int flags, IdentityCollection identityMap )
    {
        int identity = identityMap.getKey( order );

        if ( identity != -1 )
        {
            parcel.writeInt( identity );
        }
        else
        {
            parcel.writeInt( identityMap.put( order ) );
            // This write sequence is the format: read must call the matching readX in the same
            // order, or values shift, e.g. swapping title and orderDescription here alone would
            // swap them on the reading side.
            parcel.writeSerializable( order.realmGet$updated_time());
            parcel.writeInt( order.realmGet$in_quantity() );
            parcel.writeInt( order.realmGet$inner_whitespace_color() );
            // The boolean is encoded as 1 or 0; read yields true only for 1.
            parcel.writeInt( order.realmGet$filled() ? 1 : 0);
            parcel.writeString( order.realmGet$title() );
            parcel.writeString( order.realmGet$orderDescription() );
            parcel.writeString( order.realmGet$charge_uuid() );
            parcel.writeInt( order.realmGet$display_cm_content_h() );
            parcel.writeInt( order.realmGet$total_price_per_unit() );
            // Float fields use writeFloat and must be read with readFloat at the same position.
            parcel.writeFloat( order.realmGet$outer_border_stroke_width() );
            parcel.writeInt( order.realmGet$outer_border_material() );
            parcel.writeInt( order.realmGet$order_product_type() );
            parcel.writeString( order.realmGet$stock_uuid() );
            parcel.writeFloat( order.realmGet$inner_whitespace_stroke_width() );
            parcel.writeString( order.realmGet$order_uuid() );
            parcel.writeString( order.realmGet$currency() );
            parcel.writeInt( order.realmGet$display_cm_content_w() );
            parcel.writeInt( order.realmGet$outer_border_color() );
        }
    }

    @Override
    public com.zenlator.loopbackdataclip.rmodel.Order getParcel()
    {
        return order$$0;
    }

    /**
     * Returns the instance already built for a known identity, or creates, registers and fills a
     * new Order.
     */
    public static com.zenlator.loopbackdataclip.rmodel.Order read( Parcel parcel, IdentityCollection identityMap )
    {
        int identity = parcel.readInt();

        if ( identityMap.containsKey( identity ) )
        {
            // Seeing a key that is still only reserved means an instance loop, and reading aborts
            // with ParcelerRuntimeException.
            if ( identityMap.isReserved( identity ) )
            {
                throw new ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." );
            }

            return (com.zenlator.loopbackdataclip.rmodel.Order)identityMap.get( identity );
        }
        else
        {
            int key = identityMap.reserve();

            com.zenlator.loopbackdataclip.rmodel.Order order = new com.zenlator.loopbackdataclip.rmodel.Order();
            // The empty Order fills the reserved slot before any field is read; it is stored again
            // under the parcel's identity once complete.
            identityMap.put( key, order );

            // The cast expects the serialized value to be a Date, as write produces it from
            // realmGet$updated_time.
            order.realmSet$updated_time((Date)parcel.readSerializable());
            order.realmSet$in_quantity(parcel.readInt());
            order.realmSet$inner_whitespace_color(parcel.readInt());
            order.realmSet$filled((parcel.readInt() == 1));
            order.realmSet$title(parcel.readString());
            order.realmSet$orderDescription(parcel.readString());
            order.realmSet$charge_uuid(parcel.readString());
            order.realmSet$display_cm_content_h(parcel.readInt());
            order.realmSet$total_price_per_unit(parcel.readInt());
            order.realmSet$outer_border_stroke_width(parcel.readFloat());
            order.realmSet$outer_border_material(parcel.readInt());
            order.realmSet$order_product_type(parcel.readInt());
            order.realmSet$stock_uuid(parcel.readString());
            order.realmSet$inner_whitespace_stroke_width(parcel.readFloat());
            order.realmSet$order_uuid(parcel.readString());
            order.realmSet$currency(parcel.readString());
            order.realmSet$display_cm_content_w(parcel.readInt());
            order.realmSet$outer_border_color(parcel.readInt());

            identityMap.put( identity, order );

            return order;
        }
    }
}
