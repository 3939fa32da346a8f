/*
 * Shows the cart's orders in a grid fragment whose column count follows the screen width. When the
 * view is created, the fragment gets an order repository from the API client and builds a
 * CartCoAdapter with that repository and the basemap repository. It then hands the adapter the
 * orders from the subclass's getOrders and attaches the adapter to a grid RecyclerView. The
 * adapter's change callback is routed to the onCartChanged hook, and getSessionBundle asks the
 * adapter for checkout arguments, so both rely on onViewCreated having run first.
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
import com.zenlator.loopbackdataclip.rmodel.Order;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.CartCoAdapter;
import hx520.auction.core.AppInstance;

import io.realm.RealmResults;

public abstract class LocalCart extends NavigationFragment{

    private RecyclerView mListURV;
    private CartCoAdapter adapter;
    private OrderRepo repo;

    /**
     * Converts the screen width to dp and allows one column per 100 dp. For example, 1080 px at
     * density 3.0 is 360 dp, which gives (int) 3.6 = 3 columns.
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
     * Null until onViewCreated assigns the repository from the API client.
     */
    protected final OrderRepo getRepo() {
        return repo;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GalleriaB16 apiapiClient = AppInstance.createApiClient();

        repo = apiapiClient.getOrderRepo();

        mListURV = (RecyclerView)view.findViewById(R.id.lylib_list_uv);

        adapter = new CartCoAdapter(getContext());
        // The adapter and the GridLayoutManager below get the same getSpanCount value, so the
        // adapter's span size lookup works against the real column count.
        adapter.setSpanCount(getSpanCount());

        adapter.setListener(
                new CartCoAdapter.OnChange() {
                    @Override
                    public void onDataChanged() {
                        onCartChanged();
                    }
                }
        );

        adapter.setRepos(getRepo(), apiapiClient.getBasemapRepository());
        // getOrders is asked for data once per view creation, after both repositories are handed
        // to the adapter.
        adapter.setOrders(getOrders());

        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), getSpanCount());
        mLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup() );

        mListURV.setLayoutManager(mLayoutManager);
        mListURV.setHasFixedSize(true);
        mListURV.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mListURV.setAdapter(adapter);

        // Lets the shared pool keep up to 50 recycled holders for the view type equal to this
        // layout id.
        mListURV.getRecycledViewPool().setMaxRecycledViews(R.layout.epx_framedimage, 50);

        // Called last, so subclasses see the list fully wired.
        onViewReady(view);
    }

    /**
     * Empty by default; the adapter's OnChange listener calls it whenever the adapter reports a
     * data change.
     */
    protected void onCartChanged(){

    }

    /**
     * Delegates to the adapter, which exists only after onViewCreated.
     */
    protected final Bundle getSessionBundle(){
        return adapter.buildCheckoutArgs();
    }


    protected abstract RealmResults<Order> getOrders();

}
