/*
 * Shows filter tabs from a Realm query in a vertical pull-to-refresh list with dividers and an
 * empty-state view. Subclasses supply the tabs, the tap action, the empty-state action and data
 * loading. onViewCreated gets the filter repository, builds the list, calls the onViewReady hook
 * and then loadData, in that order. Deletions the adapter asks for are sent to the repository by
 * id. A tap on a row is passed to onItemSelected together with the adapter, and long presses are
 * only logged. When the list is empty, the fragment binds an icon and a button that calls
 * onEmptyAction.
 */
package hx520.auction.content.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.Repos.FilterRepos;
import com.zenlator.loopbackdataclip.rmodel.FilterTab;
import com.marshalchen.ultimaterecyclerview.URLogs;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.mindorks.placeholderview.SmoothLinearLayoutManager;
import com.ml93.captainmiaoUtil.ui.emptyview.emptyViewOnShownListener;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.adapter.RFilterTabAdapter;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ItemTouchAdapter;

import io.realm.RealmResults;

public abstract class LocalFilterTabList extends NavigationFragment implements emptyViewOnShownListener {


    private RFilterTabAdapter adapter;
    private SmoothLinearLayoutManager layoutManager;
    private UltimateRecyclerView listView;


    private FilterRepos repo;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Turns raw touches on the list into click and long-click callbacks with the adapter position.
     * The adapter field is read at click time, so the callback sees the adapter that setupList
     * assigned.
     */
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

        // The repository must be set before setupList, because the adapter's remove callback goes
        // through getRepo.
        repo = AppInstance.createApiClient().getFilterRepos();


        setupList(view);

        onViewReady(view);

        // Runs after onViewReady, so subclass setup done in that hook is in place before data
        // loading starts.
        loadData();


    }

    protected void onViewReady(View view) {

    }


    /**
     * Null until onViewCreated runs.
     */
    protected final FilterRepos getRepo() {
        return repo;
    }


    private void setupList(View view) {

        listView = (UltimateRecyclerView) view.findViewById(R.id.lylib_list_uv);

        // The items come from the subclass's getItems, called once per view creation.
        adapter = new RFilterTabAdapter(true, getItems(), getContext());

        adapter.setInteract(new RFilterTabAdapter.Interact() {
            @Override
            public void remove(String id) {
                getRepo().remove(id);
            }
        });

        layoutManager = new SmoothLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);


        listView.addItemDividerDecoration(getContext());

        // EMPTY_CLEAR_ALL with this layout shows the empty view whenever the adapter has no items;
        // onEmptyViewShow below binds its contents.
        listView.setEmptyView(R.layout.empty_comment, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        listView.setOnBindEmptyView(this);
        listView.setLoadMoreView(R.layout.gix_load_more);
        listView.setHasFixedSize(true);
        listView.setSaveEnabled(true);
        listView.setClipToPadding(true);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        // Shows the refresh indicator at once; the posted runnable below hides it again about 100
        // ms later.
        listView.setRefreshing(true);


        listView.setItemAnimator(new DefaultItemAnimator());


        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setRefreshing(false);
            }
        }, 100);

        listView.addOnItemTouchListener(createTouchAdapter(listView));

        // Load-more is switched off, so the load-more view set above never triggers paging.
        listView.disableLoadmore();
    }


    @Override
    public void onEmptyViewShow(View emptyView) {
        // The ids are looked up in the inflated empty_comment layout; the button is the way into
        // the subclass's onEmptyAction.
        ImageView display = (ImageView) emptyView.findViewById(R.id.emptyicondisplay);
        display.setImageResource(R.drawable.ic_feather);
        FloatingActionButton btn = (FloatingActionButton) emptyView.findViewById(R.id.emptyactionbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEmptyAction();
            }
        });
    }


    /**
     * Gets the adapter position of the tapped row and the adapter, so the item can be looked up.
     */
    protected abstract void onItemSelected(int position, RFilterTabAdapter adapter);

    protected abstract RealmResults<FilterTab> getItems();

    protected abstract void onEmptyAction() ;

    /**
     * Called once per view creation, at the end of onViewCreated.
     */
    protected abstract void loadData();
}
