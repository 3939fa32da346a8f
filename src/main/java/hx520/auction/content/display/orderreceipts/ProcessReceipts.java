/*
 * Order-list screen for receipts: it inflates the cart_process layout, asks the repository to sync
 * receipts once the repository is ready, and gives the adapter the repository's receipts once the
 * adapter is ready. The sync listener takes no action on any outcome.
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

public class ProcessReceipts extends LocalSynOrderLis {

    /**
     * The given bundle becomes the arguments unchanged.
     */
    public static ProcessReceipts newInstance(Bundle bundle) {
        ProcessReceipts fragment = new ProcessReceipts();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onAdapterReady(OrderReviewAdapter adapter) {
        // The adapter gets whatever receipts the repository holds at this moment.
        adapter.setReceipts(getRepo().getReceipts());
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

        repo.syncReceipts(new CRUDListener() {
            @Override
            public void onError() {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onMessage(String message) {

            }
        });


    }
}
