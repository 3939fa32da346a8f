/*
 * Address-selection step of an order flow. It shows the chosen address and talks to the rest of
 * the flow through the "rx_event_order_process" bus tag. Selecting an address stores it and posts
 * UPDATE_ADDRESS. An emptied list posts ADDRESSLIST_EMPTIED while the fragment is resumed.
 * Direction bundles on the same tag drive navigation: 1 moves to the card step carrying the
 * address, and -1 dismisses. Bus registration lasts only from onResume to onPause.
 */
package hx520.auction.content.display.process;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlator.loopbackdataclip.rmodel.Address;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ShippingAddress;
import hx520.auction.main.OrderProcess;

import io.realm.RealmResults;

import org.parceler.Parcels;

public class ProcessAddress extends ShippingAddress {
    private TextView addressText;

    /**
     * Last selected address. It stays null until onAddressSelected runs, and while it is null
     * goNext does nothing.
     */
    private Address address;

    public static ProcessAddress newInstance(Bundle args) {
        ProcessAddress fragment = new ProcessAddress();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onViewsBound(View rootView) {
        addressText = (TextView) rootView.findViewById(R.id.display_text_info);
    }

    @Override
    protected RealmResults<Address> getAddresses() {
        return getAddressRepo().getAddresses();
    }

    @Override
    protected void onListChanged() {
        if (!getAddressRepo().hasAddresses()) {
            // Only a resumed fragment posts the event, so a list that empties while paused
            // produces no event.
            if (isResumed())
                RxBus.get().post("rx_event_order_process", OrderProcess.PEvent.ADDRESSLIST_EMPTIED);
        }
    }

    @Override
    protected void onAddressSelected(Address selected) {
        addressText.setText(formatAddress(selected));
        address = selected;
        RxBus.get().post("rx_event_order_process", OrderProcess.PEvent.UPDATE_ADDRESS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cart_process_select, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        RxBus.get().register(this);
    }

    protected void goNext() {
        if (address != null) {
            Bundle bundle = getArguments();
            // Stores the address in this fragment's own arguments, wrapped with Parceler under
            // "c4fnike", then passes that same bundle to ProcessChooseCard. The arguments must
            // therefore be non-null.
            bundle.putParcelable("c4fnike", Parcels.wrap(Address.class, address));
            presentFragment(ProcessChooseCard.newInstance(bundle));
        }
    }
    protected void goBack() {
        dismissFragment();
    }

    @Override
    public void onPause() {
        RxBus.get().unregister(this);
        super.onPause();
    }

    @Subscribe(
            tags = {
                    @Tag("rx_event_order_process")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onStepChange(Bundle bundle) {
        // A missing direction reads as 0 and does nothing. Only exactly 1 or -1 navigate.
        int direction = bundle.getInt("order_process_direction", 0);
        if (direction == 1)
            goNext();
        else if (direction == -1)
            goBack();
    }
}
