/*
 * Fragment screen that lists receipt orders in the shared cart layout and syncs seller orders from
 * the order repository. The adapter is filled from the repository's receipt orders. The toolbar
 * gets a back action that closes the fragment. A loading spinner runs from view setup until the
 * sync listener reports any outcome.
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

import hx520.auction.content.manager.ExpoxAdapters.OrderReviewAdapter;
import hx520.auction.content.manager.LocalSynOrderLis;
import hx520.auction.core.ComSetup;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

public class ReviewCustomerOrders extends LocalSynOrderLis {
    private BeastBar toolbar;

    /**
     * Passes args straight through as the fragment arguments, adding no role or charge keys,
     * unlike the sibling review screens.
     */
    public static ReviewCustomerOrders newInstance(Bundle args) {
        ReviewCustomerOrders fragment = new ReviewCustomerOrders();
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
        // The toolbar field is assigned here, and every listener callback dereferences it, so this
        // must run before the sync started in onRepoReady reports back.
        toolbar = BeastBar.attach((AppCompatActivity) getActivity(),
                (Toolbar) rootView.findViewById(R.id.lylib_toolbar),
                ComSetup.backToolbar());
        toolbar.setTitle(getString(R.string.sold_status));
        toolbar.setOnBackListener(new buttonWrapper() {
            @Override
            public boolean onBackPressed(int status) {
                dismissFragment();
                return true;
            }
        });
        // A freshly started builder with nothing added is handed to setButtons.
        ActionBarEvent evn = new ActionBarEvent();
        evn.newBuilder();
        toolbar.setButtons(evn.getBuilder());
        toolbar.setLoading(true);
    }

    @Override
    protected void onRepoReady(OrderRepo repo) {
        // Syncs seller orders without reading any arguments.
        repo.syncSellerOrders(listener);
    }

    /**
     * Each outcome (error, success or message) only turns the toolbar spinner off. The message
     * text is not shown and the list is not touched here.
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
