/*
 * Shows local basemap images in a two-column grid with pull-to-refresh and an empty-state view.
 * Subclasses supply the Realm query, the tap and empty-state actions and the data loading.
 * onViewCreated gets the basemap repository, builds the list, registers this fragment as the
 * repository's CRUD listener and then calls onViewReady. loadData runs on every onResume. Each
 * listener callback (success, error or message) clears the refresh indicator. onDestroy cancels
 * all repository work, so it relies on onViewCreated having set the repository.
 */
package hx520.auction.content.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.brasavel.callbacks.CRUDListener;
import com.marshalchen.ultimaterecyclerview.URLogs;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.ml93.captainmiaoUtil.ui.emptyview.emptyViewOnShownListener;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.adapter.RProcessImagesAdapter;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ItemTouchAdapter;

import io.realm.RealmResults;

/**
 * Implements CRUDListener so repository results can stop the refresh spinner, and
 * emptyViewOnShownListener so it can bind the empty state.
 */
public abstract class LocalListBasemap extends NavigationFragment implements CRUDListener, emptyViewOnShownListener {


    private RProcessImagesAdapter adapter;
    private UltimateRecyclerView listView;
    private GridLayoutManager gridLayoutManager;

    private BasemapRepository repo;

    public LocalListBasemap() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending repository work when the fragment goes away; repo is assigned in
        // onViewCreated.
        repo.cancelAll();
    }


    private ItemTouchAdapter createTouchAdapter(UltimateRecyclerView recycleview) {
        return new ItemTouchAdapter(recycleview, new ItemTouchAdapter.RecyclerViewOnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                onItemSelected(position, adapter);
            }

            @Override
            public void onItemLongClick(RecyclerView parent, View view, int position) {
                URLogs.d("onItemLongClick()" + position);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.barebonereyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        repo = AppInstance.createApiClient().getBasemapRepository();
        setupList(view);

        // Registered only after setupList, because each callback uses listView, which must already
        // be assigned.
        repo.setListener(this);

        // Runs after the list and the listener are set up but before onResume triggers loadData.
        onViewReady(view);
    }

    /**
     * Hook called after the list has been set up.
     */
    protected abstract void onViewReady(View view);

    /**
     * Whether load-more stays enabled on the list.
     */
    protected boolean isPaginationEnabled() {
        // Default false makes setupList call disableLoadmore. Returning true keeps load-more on,
        // but the loadMore callback only logs.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, not just once after view creation.
        loadData();
    }

    /**
     * Every outcome, including onMessage, simply stops the refresh indicator.
     */
    @Override
    public void onError() {
        listView.setRefreshing(false);
    }

    @Override
    public void onSuccess() {
        listView.setRefreshing(false);
    }

    @Override
    public void onMessage(String s) {
        listView.setRefreshing(false);
    }

    /**
     * Null until onViewCreated runs.
     */
    protected final BasemapRepository getRepo() {
        return repo;
    }


    private void setupList(View view) {

        listView = (UltimateRecyclerView) view.findViewById(R.id.lylib_list_uv);

        // The items come from the subclass's getItems, called once per view creation.
        adapter = new RProcessImagesAdapter(true, getItems(), getContext());

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 takes one of the two columns and any other type fills the whole row.
                // For example, two type-0 items share a row, while a type-1 item at position 0
                // spans both columns.
                return adapter.getItemViewType(position) == 0 ? 1 : gridLayoutManager.getSpanCount();
            }
        });


        listView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int i, int i1) {
                // Only logs the requested page; nothing is loaded here.
                Log.d("TAG", "load" + i);
            }
        });

        listView.setEmptyView(R.layout.empty_comment, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        listView.setOnBindEmptyView(this);

        listView.setLoadMoreView(R.layout.gix_load_more);
        listView.setHasFixedSize(true);
        listView.setSaveEnabled(true);
        listView.setClipToPadding(true);
        listView.setLayoutManager(gridLayoutManager);
        listView.setAdapter(adapter);
        // Shows the refresh indicator at once; the posted runnable clears it about 100 ms later
        // even if no repository callback arrives.
        listView.setRefreshing(true);


        listView.setItemAnimator(new DefaultItemAnimator());


        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setRefreshing(false);
            }
        }, 100);

        listView.addOnItemTouchListener(createTouchAdapter(listView));

        // Checked at the end of setup, so subclasses decide through the override alone.
        if (isPaginationEnabled()) {
            Log.d("TAG", "load enable pagination");
        } else {
            listView.disableLoadmore();
        }
    }


    @Override
    public void onEmptyViewShow(View emptyView) {
        ImageView display = (ImageView) emptyView.findViewById(R.id.emptyicondisplay);
        display.setImageResource(R.drawable.ic_feather);
        // Unlike the filter list, this empty state also sets a text from the noitems_marks string
        // resource.
        TextView display_ = (TextView) emptyView.findViewById(R.id.emptyviewfielddisplay);
        display_.setText(getString(R.string.noitems_marks));

        FloatingActionButton btn = (FloatingActionButton) emptyView.findViewById(R.id.emptyactionbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEmptyAction();
            }
        });
    }


    protected abstract void onItemSelected(int position, RProcessImagesAdapter adapter);

    protected abstract RealmResults<LocalBasemap> getItems();

    protected abstract void onEmptyAction();

    /**
     * Called from onResume, so it may run many times during one view's life.
     */
    protected abstract void loadData();
}
