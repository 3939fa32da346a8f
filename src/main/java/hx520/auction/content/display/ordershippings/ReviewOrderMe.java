/*
 * Fragment screen that shows receipt orders in the cart layout and syncs orders for a charge
 * passed at creation. newInstance stores the charge and role 107 in the argument bundle.
 * onRepoReady reads them back to choose between a charge-based sync and a seller sync. The shared
 * listener stops the toolbar spinner once the sync reports. The back action depends on a
 * "removeback" flag in the same arguments.
 */
package hx520.auction.content.display.ordershippings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlator.loopbackdataclip.Repos.OrderRepo;
import com.brasavel.callbacks.CRUDListener;
import com.zyntauri.gogallery.R;

import hx520.auction.content.display.CartSetTab;
import hx520.auction.content.manager.ExpoxAdapters.OrderReviewAdapter;
import hx520.auction.content.manager.LocalSynOrderLis;
import hx520.auction.core.ComSetup;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

public class ReviewOrderMe extends LocalSynOrderLis {
    private BeastBar toolbar;

    /**
     * Writes into the caller's bundle rather than a copy, so args must be non-null, and afterwards
     * it carries "charge" and "role". Role is set to 107 on every call.
     */
    public static ReviewOrderMe newInstance(Bundle args,String charge) {
        ReviewOrderMe fragment = new ReviewOrderMe();
        args.putString("charge",charge);
        args.putInt("role",107);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onAdapterReady(OrderReviewAdapter adapter) {
        adapter.setReceiptOrders(getRepo().getReceiptOrders());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cart_page, container, false);
    }

    @Override
    protected void onViewReady(View rootView) {
        toolbar = BeastBar.attach((AppCompatActivity) getActivity(),
                (Toolbar) rootView.findViewById(R.id.lylib_toolbar),
                ComSetup.backToolbar());
        toolbar.setTitle(getString(R.string.sold_status));
        // With "removeback" true, back replaces the root with a fresh CartSetTab instead of
        // popping this fragment. A missing bundle or flag falls back to dismissFragment.
        if (getArguments() != null && getArguments().getBoolean("removeback", false)) {
            toolbar.setOnBackListener(new buttonWrapper() {
                @Override
                public boolean onBackPressed(int status) {
                    replaceRootFragment(CartSetTab.newInstance(new Bundle()));
                    return true;
                }
            });
        } else {
            toolbar.setOnBackListener(new buttonWrapper() {
                @Override
                public boolean onBackPressed(int status) {
                    dismissFragment();
                    return true;
                }
            });
        }

        ActionBarEvent evn = new ActionBarEvent();
        evn.newBuilder();
        toolbar.setButtons(evn.getBuilder());
        // Loading stays on until the listener gets a success, a message or an error.
        toolbar.setLoading(true);
    }

    @Override
    protected void onRepoReady(OrderRepo repo) {
        // Arguments are required here. newInstance sets them, together with role 107 and the given
        // charge.
        String charge = getArguments().getString("charge");
        // Role 107 syncs by charge and role 104 syncs seller orders. Any other role starts no
        // sync, so the spinner set in onViewReady keeps running.
        if (getArguments().getInt("role") == 107) {
            repo.syncOrders(charge, listener);
        } else if (getArguments().getInt("role") == 104) {
            repo.syncSellerOrders(listener);
        }
    }

    /**
     * All three callbacks only clear the loading indicator, which needs the toolbar already
     * attached in onViewReady.
     */
    private final CRUDListener listener = new CRUDListener() {
        @Override
        public void onError() {
            toolbar.setLoading(false);

        }

        @Override
        public void onSuccess() {
            toolbar.setLoading(false);

        }

        @Override
        public void onMessage(String s) {
            toolbar.setLoading(false);

        }
    };

}
