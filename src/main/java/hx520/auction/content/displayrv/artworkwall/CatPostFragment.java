/*
 * Shows a paged, filterable staggered grid of basemap items and opens an article when one is
 * tapped. onViewCreated gets a basemap repository from the app API client, applies an optional
 * filter map from the arguments, builds the recycler view, registers a response listener and then
 * calls reload. Each result list is appended to the postFrag adapter. Reaching the end of the list
 * asks the repository for the next page, and onDestroy cancels the repository's outstanding work.
 */
package hx520.auction.content.displayrv.artworkwall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.brasavel.callbacks.RepoResponse;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter;
import com.zyntauri.gogallery.R;

import hx520.auction.content.display.PostFragmentReady;
import hx520.auction.content.manager.dataProcess;
import hx520.auction.content.viewholder.itemGridStag;
import hx520.auction.core.AppInstance;
import hx520.auction.core.UXUtil;
import hx520.auction.main.SingleArticleView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class CatPostFragment extends PostFragmentReady {

    /**
     * Assigned only in onViewCreated, so it is still null if the fragment is destroyed before its
     * view was created; onDestroy checks for that.
     */
    private BasemapRepository basemapRepository;
    private UltimateRecyclerView recyclerView;
    private postFrag adapter;
    private StaggeredGridLayoutManager layoutManager;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.barebonereyclerview,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        basemapRepository = AppInstance
                .createApiClient()
                .getBasemapRepository();
        // The fragment must be created with an arguments Bundle, since getArguments() is used
        // without a null check. A missing key yields null and no filters are set; a Serializable
        // of any type other than HashMap is ignored.
        Serializable filters = getArguments().getSerializable("filter_hash_map");
        if(filters!=null && filters instanceof HashMap){
            basemapRepository.setFilters((HashMap)filters);
        }
        // The recycler view and adapter have to exist before the listener is registered and reload
        // runs, because the callbacks use both fields.
        initRecyclerView(view);
        basemapRepository.setResponseListener(new RepoResponse() {
            @Override
            public void onResult(Object result) {
                showBasemaps((List<Basemap>) result);
            }

            @Override
            public void onStart() {
               // Hides the load-more footer each time the repository begins a request.
               recyclerView.disableLoadmore();
            }

            public void showBasemaps(List<Basemap> results) {
                // Each page is added after the items already held; nothing in this file clears the
                // adapter, so reload and later loadMore calls build one growing list.
                adapter.appendItems(results);
            }

        });
        basemapRepository.reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(basemapRepository!=null){
            basemapRepository.cancelAll();
        }
    }

    @Override
    protected void onItemSelected(int position) {
        // The position comes from the item touch listener added in initRecyclerView and indexes
        // the adapter's item list directly.
        Basemap basemap = adapter.getBasemap(position);
        SingleArticleView.startArticle(getActivity(),basemap);
    }

    private void initRecyclerView(View view) {
        recyclerView = (UltimateRecyclerView)view.findViewById(R.id.lylib_list_uv);
        adapter = new postFrag();
        // Tablets get four staggered columns, other devices two.
        int span = UXUtil.isTablet(getActivity())?4:2;
        layoutManager = new StaggeredGridLayoutManager(span,StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLoadMoreView(R.layout.gix_load_more);
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsBeforeLoadMore, int maxLastVisiblePosition) {
                // The next page is requested 100 ms after the load-more callback rather than
                // inside it.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        basemapRepository.loadMore();
                    }
                }, 100);

            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setSaveEnabled(true);
        recyclerView.setClipToPadding(true);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // The refresh indicator is turned on here and switched off by a timer 3300 ms later,
        // whether or not the first page has arrived by then.
        recyclerView.setRefreshing(true);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(false);
            }
        }, 3300);
        recyclerView.addOnItemTouchListener(createItemTouchAdapter(recyclerView));
        recyclerView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.pattern_canto));

    }

    /**
     * Fills one grid cell: the caption from dataProcess.getDescription and the image loaded
     * through loadRotatedImage into the holder's image view.
     */
    protected void bindItem(itemGridStag holder, Basemap basemap, int p) {
        holder.titleTop.setText(dataProcess.getDescription(basemap, getActivity()));
        dataProcess.loadRotatedImage(basemap, getActivity(), holder.image);
    }

    /**
     * Declared as a non-static inner class so it can reach the fragment's bindItem. The
     * CatPostFragment.this qualifier is needed because the adapter has its own method with the
     * same name and would otherwise call itself.
     */
    public class postFrag extends easyRegularAdapter {

        @Override
        protected void withBindHolder(UltimateRecyclerviewViewHolder vh, Object item, int position) {
            bindItem((itemGridStag) vh, (Basemap) item, position);
        }

        /**
         * Private, but onItemSelected can still call it because an outer class may use its inner
         * class's private members; it casts the stored item to Basemap.
         */
        private Basemap getBasemap(int position) {
            return (Basemap) getItem(position);
        }

        @Override
        protected int getNormalLayoutResId() {
            return R.layout.item_hoxly;
        }

        @Override
        protected itemGridStag newViewHolder(View v) {
            return new itemGridStag(v, 0);
        }

        protected void bindItem(itemGridStag holder, Basemap basemap, int position) {
            CatPostFragment.this.bindItem(holder, basemap, position);
        }

    }

}
