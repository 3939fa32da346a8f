/*
 * Shows a Realm-backed list of addresses in an Epoxy list, rebuilding every row whenever the live
 * results change. setAddresses attaches a Realm change listener and builds the rows; each later
 * change rebuilds them again and then tells the OnChange callback through onDataChanged. Non-empty
 * results give one address row per entry followed by an add button, while empty results give a
 * single full-span empty-state row. Both the button and the empty state route taps to onAddClick.
 */
package hx520.auction.content.manager.ExpoxAdapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.airbnb.epoxy.EpoxyAdapter;
import com.zenlator.loopbackdataclip.Repos.AddressRepo;
import com.zenlator.loopbackdataclip.rmodel.Address;
import com.zyntauri.gogallery.R;

import hx520.auction.content.ExpoxModel.AddCardAreaModel_;
import hx520.auction.content.ExpoxModel.AddressModel_;
import hx520.auction.content.ExpoxModel.EmptyCartModel_;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class AddressListAdapter extends EpoxyAdapter{
    private Context context;
    private RealmResults<Address> addresses;
    private AddressRepo addressRepo;
    private OnChange callback;

    public AddressListAdapter(Context context) {
        this.context = context;
        // With diffing on, notifyModelsChanged compares the rebuilt model list with the previous
        // one so only changed rows are updated, which is what makes clearing and rebuilding every
        // model on each change workable.
        enableDiffing();
    }

    protected final RealmChangeListener listener = new RealmChangeListener<RealmResults<Address>>() {
        @Override
        public void onChange(RealmResults<Address> element) {
            refreshItems();
            if(callback!=null){
                callback.onDataChanged();
            }
        }
    };

    public void bind(AddressRepo addressRepo, OnChange callback) {
        this.addressRepo = addressRepo;
        this.callback = callback;
    }

    public void setAddresses(RealmResults<Address> addresses) {
        // Detaching from the previous results first keeps an old query from still triggering
        // rebuilds after it has been replaced.
        if(this.addresses!=null){
            this.addresses.removeChangeListener(listener);
        }
        this.addresses = addresses;
        addresses.addChangeListener(listener);
        refreshItems();
    }

    /**
     * Needs addresses to be set first, since size() is read on it directly; the listener only
     * calls this after setAddresses has stored the results.
     */
    private void refreshItems(){
        models.clear();
        if(addresses.size()>0){
            for(Address address : addresses){
                addAddressModel(address);
            }
            addAddButton();
        }else{
            addEmptyState();
        }
        notifyModelsChanged();
    }
    private void addEmptyState() {
        EmptyCartModel_ empty = new EmptyCartModel_();
        empty.message(R.string.noitems_address);
        empty.icon(ContextCompat.getDrawable(context, R.drawable.ic_home_pin_d));
        empty.actionIcon(ContextCompat.getDrawable(context, R.drawable.ic_add_black_30dp));
        empty.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callback!=null){
                    callback.onAddClick();
                }
            }
        });
        empty.fullSpan(true);
        addModel(empty);
    }
    private void addAddressModel(Address address){
        AddressModel_ model_ = new AddressModel_();
        model_.address(address);
        // The callback is captured when the row is built, so calling bind after setAddresses
        // leaves existing rows without it until the next rebuild.
        if(callback!=null){model_.listener(callback);}
        addModel(model_);
    }
    private void addAddButton(){
        AddCardAreaModel_ area = new AddCardAreaModel_();
        area.icon(ContextCompat.getDrawable(context, R.drawable.ic_home_colored));
        area.label(context.getString(R.string.button_addaddress));
        area.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callback!=null){callback.onAddClick();}
            }
        });
        addModel(area);
    }

    public interface OnChange{
        void onDataChanged();
        void onAddressEdit(Address address);
        void onAddressDelete(Address address);
        void onAddClick();
    }
}
