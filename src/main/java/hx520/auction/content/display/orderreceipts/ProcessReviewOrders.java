/*
 * Order-list screen for review orders: newInstance stores a user id and a role code in the
 * arguments, onRepoReady uses them to choose which order sync to run, and onAdapterReady gives the
 * adapter the repository's receipt orders. Both syncs share one listener that takes no action on
 * any outcome.
 */
package hx520.auction.content.display.orderreceipts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlator.loopbackdataclip.Repos.OrderRepo;
import com.brasavel.callbacks.CRUDListener;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.OrderReviewAdapter;
import hx520.auction.content.manager.LocalSynOrderLis;

public class ProcessReviewOrders extends LocalSynOrderLis {


    private final CRUDListener reviewCallback = new CRUDListener() {
        @Override
        public void onError() {

        }

        @Override
        public void onSuccess() {

        }

        @Override
        public void onMessage(String message) {

        }
    };

    /**
     * Writes "charge" and "role" into the caller's bundle, which must not be null; the role is
     * always 107 here.
     */
    public static ProcessReviewOrders newInstance(Bundle bundle, String userid) {
        ProcessReviewOrders fragment = new ProcessReviewOrders();

        bundle.putString("charge", userid);
        bundle.putInt("role", 107);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onAdapterReady(OrderReviewAdapter adapter) {

        adapter.setReceiptOrders(getRepo().getReceiptOrders());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cart_process, container, false);
    }

    @Override
    protected void onViewReady(View view) {

    }

    @Override
    protected void onRepoReady(OrderRepo repo) {
        // The arguments must be present, as they are when the fragment comes from newInstance.
        String userid = getArguments().getString("charge");


        // the role code picks which order list is synced
        if (getArguments().getInt("role") == 107)
            repo.syncOrders(userid, reviewCallback);
        else if (getArguments().getInt("role") == 104)
            repo.syncSellerOrders(reviewCallback);
    }
}
