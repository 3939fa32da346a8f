/*
 * Shows the user's addresses in a grid RecyclerView, with the adapter's callbacks driving the
 * actions. Add opens the address editor for a result, edit passes the address to the subclass
 * through onAddressSelected, and delete goes straight to the repository. Subclasses supply the
 * list through getAddresses and can react through onListChanged and onViewsBound. onActivityResult
 * saves a new address returned by the editor, and the static formatAddress builds display text for
 * an address.
 */
package hx520.auction.content.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.Repos.AddressRepo;
import com.zenlator.loopbackdataclip.rmodel.Address;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.AddressListAdapter;
import hx520.auction.core.AppInstance;
import hx520.auction.main.AddressEditor;

import io.realm.RealmResults;

import org.parceler.Parcels;

public abstract class ShippingAddress extends  NavigationFragment{
	private RecyclerView mListURV;
	private AddressListAdapter addressAdapter;
	private AddressRepo addressRepo;


	/**
	 * Called when the adapter reports an edit on an address.
	 */
	protected abstract void onAddressSelected(Address address);

	/**
	 * Queried once, in onViewCreated, to fill the adapter.
	 */
	protected abstract RealmResults<Address> getAddresses();

    // one column per 100dp of screen width
    private int getSpanCount() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Pixel width over density gives dp: 1080 px at density 3.0 is 360 dp, which the integer
        // cast turns into 3 columns. Widths under 100 dp give 0 columns.
        return (int)((displayMetrics.widthPixels / displayMetrics.density) / 100);
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	protected void onViewsBound(View v){}

	protected final AddressRepo getAddressRepo() {
        return  this.addressRepo;
    }

	protected void onListChanged(){}

	@Override
	public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		// The repository must be set before bind below, which reads it through getAddressRepo.
		this.addressRepo = AppInstance.createApiClient().getAddressRepo();
		this.mListURV = (RecyclerView)v.findViewById(R.id.lylib_list_uv);
		
		addressAdapter = new AddressListAdapter(getContext());
        // The adapter and the layout manager get the same count, so the adapter's span sizes match
        // the grid.
        addressAdapter.setSpanCount(getSpanCount());

		addressAdapter.bind(getAddressRepo(),new AddressListAdapter.OnChange() {
            @Override
            public void onDataChanged() {
                onListChanged();
            }

            @Override
            public void onAddClick() {
			    // Request code 8640 is matched in onActivityResult.
			    startActivityForResult(AddressEditor.createAddIntent(ShippingAddress.this),8640);
            }

            @Override
            public void onAddressEdit(Address address) {
                onAddressSelected(address);
            }

            @Override
            public void onAddressDelete(Address address) {
			    addressRepo.deleteAddress(address);
            }
        });
        addressAdapter.setAddresses(getAddresses());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),getSpanCount());
        // Lets the adapter decide how many columns each item occupies.
        layoutManager.setSpanSizeLookup(addressAdapter.getSpanSizeLookup());

		mListURV.setLayoutManager(layoutManager);

		// Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
		// relayout.
		mListURV.setHasFixedSize(true);
		mListURV.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
		mListURV.setAdapter(addressAdapter);
		// Allows up to 50 recycled views for the view type keyed by this layout id.
		mListURV.getRecycledViewPool().setMaxRecycledViews(R.layout.epx_framedimage,50);
        // Called last so subclasses see the list fully set up.
        onViewsBound(v);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for the add request is handled; any other result is ignored.
		if(requestCode==8640 && resultCode == Activity.RESULT_OK){
			// The address is saved only when the "c7fnike" extra is 7. A missing int reads as 0
			// and is dropped like any other value.
			if(data!=null && data.getExtras().getInt("c7fnike") == 7) {
				Address address = Parcels.unwrap(data.getExtras().getParcelable("c4fnike"));
				addressRepo.saveAddress(address);
			}
		}

	}

	public static SpannableStringBuilder formatAddress(Address address){
        SpannableStringBuilder addr_formatted = new SpannableStringBuilder();
        StyleSpan st = new StyleSpan(Typeface.BOLD);
        addr_formatted.append(address.getEXTRA_RECIPIENT());
        addr_formatted.setSpan(st,0,
                address.getEXTRA_RECIPIENT().length()
                ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        addr_formatted.append("\n");
        addr_formatted.append(address.getADDRESS1());
        addr_formatted.append(address.getADDRESS2());
        addr_formatted.append("\n");
        addr_formatted.append(address.getEXTRA_CITY());
        addr_formatted.append("\n");
        addr_formatted.append(address.getEXTRA_COUNTRY());

        return addr_formatted;
    }
}
