/*
 * Lets the user pick a shipping address and passes the choice on to card selection. The base class
 * supplies the list through getAddresses and reports a pick through onAddressSelected.
 * onViewsBound sets up the toolbar and keeps the text view the pick is shown in. The chosen
 * address is added to the same argument bundle this fragment received, so whatever the caller put
 * there travels on to ChooseCard.
 */
package hx520.auction.content.display;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlator.loopbackdataclip.rmodel.Address;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ShippingAddress;
import hx520.auction.core.ComSetup;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

import io.realm.RealmResults;

import org.parceler.Parcels;

public class AddressSelection extends ShippingAddress {

    /**
     * The bundle given here is the one onAddressSelected later adds the chosen address to.
     */
    public static AddressSelection newInstance(Bundle args) {
        AddressSelection fragment = new AddressSelection();
        fragment.setArguments(args);
        return fragment;
    }

    private TextView addressText;
    private BeastBar actionBar;

    @Override
    protected void onViewsBound(View view) {
        addressText = (TextView) view.findViewById(R.id.display_text_info);
        actionBar = BeastBar.attach((AppCompatActivity) getActivity(),
                (Toolbar) view.findViewById(R.id.lylib_toolbar), ComSetup.backToolbar());
        actionBar.setTitle(getString(R.string.choose_address));
        actionBar.setOnBackListener(new buttonWrapper() {
            @Override
            public boolean onBackPressed(int viewId) {
                dismissFragment();
                return true;
            }
        });
    }

    @Override
    protected RealmResults<Address> getAddresses() {
        return getAddressRepo().getAddresses();
    }

    @Override
    protected void onAddressSelected(Address a) {
        addressText.setText(formatAddress(a));
        Bundle mArgs = getArguments();
        // The address goes in under key "c4fnike" as a Parceler wrapper. The whole bundle then
        // goes to ChooseCard, whose createArguments returns it unchanged.
        mArgs.putParcelable("c4fnike", Parcels.wrap(Address.class, a));
        presentFragment(ChooseCard.newInstance(mArgs));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cart_page_bottom_dis, container, false);
    }
}
