/*
 * Fragment screen that lists receipts, rather than receipt orders, in the cart layout and syncs
 * them from the order repository. newInstance marks the arguments with a status bar flag and role
 * 107. onRepoReady reads the role to pick which sync to run, and the listener clears the toolbar
 * spinner on any result. Back either pops this fragment or replaces the root with CartSetTab,
 * depending on the "removeback" argument.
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

public class ReviewReceiptMe extends LocalSynOrderLis {
    private BeastBar toolbar;

    /**
     * Mutates the given bundle, so args must be non-null. Role is fixed at 107 here, so the 104
     * branch in onRepoReady is reached only by arguments built some other way.
     */
    public static ReviewReceiptMe newInstance(Bundle args) {
        ReviewReceiptMe fragment = new ReviewReceiptMe();
        args.putBoolean("withstatusbar", true);
        args.putInt("role", 107);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onAdapterReady(OrderReviewAdapter adapter) {
        // The adapter receives getReceipts, which matches the syncReceipts call made for role 107.
        adapter.setReceipts(getRepo().getReceipts());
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
        // getArguments is null-checked before the flag is read. An absent flag defaults to false,
        // which selects the plain dismiss handler.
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

        // The spinner stays on until the listener reports, or indefinitely when onRepoReady
        // matches neither role.
        toolbar.setLoading(true);
    }

    @Override
    protected void onRepoReady(OrderRepo repo) {
        String charge = getArguments().getString("charge");
        // Role 107 syncs receipts and role 104 syncs seller orders. Any other value starts
        // nothing.
        if (getArguments().getInt("role") == 107) {
            repo.syncReceipts(listener);
        } else if (getArguments().getInt("role") == 104) {
            repo.syncSellerOrders(listener);
        }
    }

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
