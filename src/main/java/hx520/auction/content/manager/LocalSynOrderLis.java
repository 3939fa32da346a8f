/*
 * Lists orders for review in a grid fragment whose column count follows the screen width, using an
 * OrderReviewAdapter with the order and basemap repositories. The adapter's listener does the
 * navigation. A tap on a valid receipt cancels repository work and opens one of two review
 * screens, chosen by the "withstatusbar" argument. A data change scrolls the list back to the top.
 * onViewCreated calls its hooks in this order: onAdapterReady before the adapter is attached, then
 * onViewReady and onRepoReady once the list is wired. The fragment gives the adapter no order data
 * of its own.
 */
package hx520.auction.content.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.OrderRepo;
import com.zyntauri.gogallery.R;

import hx520.auction.content.display.orderreceipts.ProcessReviewOrders;
import hx520.auction.content.display.ordershippings.ReviewOrderMe;
import hx520.auction.content.manager.ExpoxAdapters.OrderReviewAdapter;
import hx520.auction.core.AppInstance;

public abstract class LocalSynOrderLis extends NavigationFragment {

    private RecyclerView mListURV;
    private OrderRepo repo;
    private OrderReviewAdapter adapter;

    /**
     * Gives one column per 100 dp of screen width. For example, 1440 px at density 3.5 is about
     * 411 dp, which gives 4 columns.
     */
    private int getSpanCount() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return  (int) (dm.widthPixels / dm.density / 100f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hook called after the list has been set up.
     */
    protected void onViewReady(View view){

    }

    /**
     * Cancels everything pending on the order repository; it needs onViewCreated to have set repo.
     */
    public final void closeRepo(){
        this.repo.cancelAll();
    }

    protected final OrderRepo getRepo() {
        return repo;
    }

    /**
     * Jumps to position 0 without animation; the adapter listener uses it after each data change.
     */
    protected void scrollToTop(){
        mListURV.scrollToPosition(0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GalleriaB16 apiapiClient = AppInstance.createApiClient();

        repo = apiapiClient.getOrderRepo();

        mListURV = (RecyclerView)view.findViewById(R.id.lylib_list_uv);

        adapter = new OrderReviewAdapter(getContext());
        // Uses the same column count as the GridLayoutManager below, so the adapter's span size
        // lookup matches the grid.
        adapter.setSpanCount(getSpanCount());

        adapter.setListener(new OrderReviewAdapter.ORListener() {
            @Override
            public void onReceiptAction() {

            }

            @Override
            public void onReceiptClick(String id, boolean isInvalid) {
                // Invalid receipts are ignored. For a valid one, repository work is cancelled
                // before the next screen is presented.
                if(!isInvalid){
                    closeRepo();
                    // Needs arguments on the fragment. The same arguments plus the receipt id are
                    // passed on to the chosen screen.
                    if(getArguments().getBoolean("withstatusbar")){
                        presentFragment(
                                ReviewOrderMe.newInstance(getArguments(),id)
                        );
                    }else{
                        presentFragment(
                                ProcessReviewOrders.newInstance(getArguments(),id)
                        );
                    }
                }
            }

            @Override
            public void onDataChanged() {
                scrollToTop();
            }
        });

        adapter.setRepos(getRepo(), apiapiClient.getBasemapRepository());

        // Runs before the layout manager and RecyclerView take the adapter, so subclass adapter
        // setup is done first.
        onAdapterReady(adapter);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), getSpanCount());
        mLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup() );

        mListURV.setLayoutManager(mLayoutManager);
        mListURV.setHasFixedSize(true);
        mListURV.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mListURV.setAdapter(adapter);

        // Lets the shared pool keep up to 50 recycled holders for the view type equal to this
        // layout id.
        mListURV.getRecycledViewPool().setMaxRecycledViews(R.layout.epx_framedimage, 50);

        onViewReady(view);

        // Called last, after onViewReady, with the same repository getRepo returns.
        onRepoReady(repo);
    }

    /**
     * Hook called with the order repository once the view is set up.
     */
    protected  void onRepoReady(OrderRepo repo){

    }

    /**
     * Empty by default; gets the adapter after its listener and repositories are set.
     */
    protected void onAdapterReady(OrderReviewAdapter adapter){

    }
}
