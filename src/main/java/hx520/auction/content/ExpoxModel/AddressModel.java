/*
 * Shows one saved shipping address as a full-width list row from item_address. bind writes the
 * formatted address into the text view. It wires the remove area to the change listener's delete
 * callback and the rest of the row to its edit callback.
 */
package hx520.auction.content.ExpoxModel;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zenlator.loopbackdataclip.rmodel.Address;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.AddressListAdapter;
import hx520.auction.content.manager.ExpoxAdapters.BaseEpoxyHolder;
import hx520.auction.content.manager.ShippingAddress;

public class AddressModel extends EpoxyModelWithHolder<AddressModel.Addressholder> {

    @EpoxyAttribute Address address;
    @EpoxyAttribute AddressListAdapter.OnChange onChangeListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_address;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public void bind(Addressholder holder) {
        holder.address_record.setText(ShippingAddress.formatAddress(address));
        // The listeners read onChangeListener and address when clicked, not when bound, so they
        // use whatever the model holds at that moment. A null listener makes both clicks do
        // nothing.
        holder.remove_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onChangeListener != null){
                    onChangeListener.onAddressDelete(address);
                }

            }
        });
        // The touch area starts editing while the remove area deletes, and both pass the same
        // address object.
        holder.address_touch_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onChangeListener != null){
                    onChangeListener.onAddressEdit(address);
                }

            }
        });
    }

    @Override
    protected Addressholder createNewHolder() {
        return new Addressholder();
    }

    static class Addressholder extends BaseEpoxyHolder {

        @BindView(R.id.remove_item_area) RelativeLayout remove_record;
        @BindView(R.id.address_selection) TextView address_record;
        @BindView(R.id.address_touch_area) RelativeLayout address_touch_area;

    }
}
