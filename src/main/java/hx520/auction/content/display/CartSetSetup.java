/*
 * Cart page that lists the repository's unfilled orders through getOrders and offers a checkout
 * button. The button opens AddressSelection with this fragment's own arguments. onViewReady sets
 * up the toolbar with a back action and prepares the button, hiding it when there are no unfilled
 * orders. onCartChanged then shows or hides it after each cart change. The caller's bundle
 * therefore travels through AddressSelection on to ChooseCard.
 */
package hx520.auction.content.display;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlator.loopbackdataclip.rmodel.Order;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.LocalCart;
import hx520.auction.core.ComSetup;
import hx520.auction.ui.Buttons.GearButton;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

import io.realm.RealmResults;

public class CartSetSetup extends LocalCart {

    /**
     * The given bundle becomes the arguments that checkout later forwards.
     */
    public static CartSetSetup newInstance(Bundle args) {
        CartSetSetup fragment = new CartSetSetup();
        fragment.setArguments(args);
        return fragment;
    }
    private BeastBar actionBar;
    private GearButton checkoutButton;

    @Override
    protected void onViewReady(View view) {

        actionBar = BeastBar.attach((AppCompatActivity) getActivity(),
                (Toolbar) view.findViewById(R.id.lylib_toolbar), ComSetup.backToolbar());
        actionBar.setTitle(getString(R.string.button_view_co));
        actionBar.setOnBackListener(new buttonWrapper() {
            @Override
            public boolean onBackPressed(int viewId) {
                dismissFragment();
                return true;
            }
        });
        if(getRepo().hasUnfilledOrders()) {
        }

        checkoutButton=view.findViewById(R.id.check_out);
        checkoutButton.setLabel(R.string.button_view_co);

        // The click action is always attached, so it works once the button is shown again;
        // the button is hidden while checkout is not possible.
        checkoutButton.setActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this fragment's arguments as they are, so AddressSelection adds the
                // address to the caller's bundle.
                presentFragment(AddressSelection.newInstance(getArguments()
                ));

            }
        });
        // This check runs once at setup; onCartChanged keeps the button current afterwards.
        if(!getRepo().hasUnfilledOrders()) {
            checkoutButton.setVisibility(View.GONE);
        }


    }
    /**
     * Re-evaluated on every cart change so that the button's visibility follows hasUnfilledOrders.
     */
    @Override
    protected void onCartChanged() {
        if(getRepo().hasUnfilledOrders()) {
            // The label is set again before the button is shown, so it reads the checkout string
            // each time it reappears.
            checkoutButton.setLabel(R.string.button_view_co);
            checkoutButton.setVisibility(View.VISIBLE);
        } else {
            checkoutButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected RealmResults<Order> getOrders() {
        return getRepo().getUnfilledOrders();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cart_page_tab, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
