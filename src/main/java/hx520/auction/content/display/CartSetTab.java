/*
 * Cart tab that lists unfilled orders and offers checkout. It differs from CartSetSetup in its
 * toolbar and in where the checkout arguments come from. The toolbar has no back listener but has
 * an invoice icon that opens ReviewReceiptMe. Checkout presents AddressSelection with
 * getSessionBundle instead of this fragment's arguments. The button is hidden at setup when
 * nothing is unfilled and is then shown or hidden by onCartChanged.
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

import hx520.auction.content.display.ordershippings.ReviewReceiptMe;
import hx520.auction.content.manager.LocalCart;
import hx520.auction.core.ComSetup;
import hx520.auction.ui.Buttons.GearButton;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;
import hx520.auction.ui.toolbar.V5.BeastBar;

import io.realm.RealmResults;

public class CartSetTab extends LocalCart {

    private GearButton checkoutButton;

    public static CartSetTab newInstance(Bundle args) {
        CartSetTab fragment = new CartSetTab();
        fragment.setArguments(args);
        return fragment;
    }

    private BeastBar actionBar;

    @Override
    protected void onViewReady(View view) {
        actionBar = BeastBar.attach((AppCompatActivity) getActivity(),
                (Toolbar) view.findViewById(R.id.lylib_toolbar), ComSetup.backToolbar());
        actionBar.setTitle(getString(R.string.cart));

        ActionBarEvent handler=new ActionBarEvent();
        handler.newBuilder().addIconButton(new Runnable() {
            @Override
            public void run() {

                // A new empty bundle, so the receipt screen gets no cart arguments from here.
                presentFragment(ReviewReceiptMe.newInstance(new Bundle()));
            }
        }, R.drawable.ic_invoice_color);

        actionBar.setButtons(handler.getBuilder());

        checkoutButton=view.findViewById(R.id.check_out);
        checkoutButton.setLabel(R.string.button_view_co);
        // Checkout is always wired; the button is hidden while there is nothing to check out.
        checkoutButton.setActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses getSessionBundle rather than getArguments. That session bundle is the
                // one AddressSelection stores the address into and hands to ChooseCard.
                presentFragment(AddressSelection.newInstance(getSessionBundle()));

            }
        });
        // Checked only at setup; later cart changes reach the button through onCartChanged.
        if(!getRepo().hasUnfilledOrders()) {
            checkoutButton.setVisibility(View.GONE);
        }


    }
    /**
     * Keeps the button's visibility in step with hasUnfilledOrders after each cart change.
     */
    @Override
    protected void onCartChanged() {
        if(getRepo().hasUnfilledOrders()) {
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
