/*
 * Shows a vertically scrolling, paged list of basemap posts, each with a blurred background image,
 * a sharp foreground image and two captions, and opens the article for a tapped post.
 * onViewCreated takes a metaword repository and a basemap repository from one API client and
 * applies an optional filter map to the basemap repository. It then builds the list, registers a
 * listener that appends each result page to the BaseMapAdapter, and calls reload. Scrolling to the
 * end triggers loadMore, and onDestroy cancels both repositories.
 */
package hx520.auction.content.displayrv.artworkwall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.brasavel.callbacks.RepoResponse;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.layoutmanagers.ScrollSmoothLineaerLayoutManager;
import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter;
import com.zyntauri.gogallery.R;

import hx520.auction.content.display.PostFragmentReady;
import hx520.auction.content.manager.dataProcess;
import hx520.auction.content.viewholder.itemGridPost;
import hx520.auction.core.AppInstance;
import hx520.auction.main.SingleArticleView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class TrendingPostFragment extends PostFragmentReady {


    private UltimateRecyclerView recyclerView;
    private BaseMapAdapter adapter;
    private ScrollSmoothLineaerLayoutManager layoutManager;
    /**
     * Used both in onDestroy and by bindItem, which passes it to getDescriptionWithMeta so the
     * second caption can draw on metaword data.
     */
    private MetaWordRespository metaWordRepository;
    private BasemapRepository basemapRepository;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both repositories are created only in onViewCreated, so each is null-checked in case the
        // view was never created.
        if(metaWordRepository!=null){
            metaWordRepository.cancelAll();
        }
        if(basemapRepository!=null){
            basemapRepository.cancelAll();
        }
    }

    /**
     * The same basemap feeds four views. loadBlurredImage fills the background image,
     * loadCachedImage fills the focus image, and the two captions come from getDescription and
     * getDescriptionWithMeta.
     */
    protected void bindItem(itemGridPost holder, Basemap basemap, int p) {
        dataProcess.loadBlurredImage(basemap, getActivity(), holder.image);
        dataProcess.loadCachedImage(basemap, getActivity(), holder.imageFocus);
        holder.titleTop.setText(dataProcess.getDescription(basemap,getActivity()));
        holder.titleArticle.setText(dataProcess.getDescriptionWithMeta(basemap,metaWordRepository,getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.barebonereyclerview,container,false);
    }

    @Override
    protected void onItemSelected(int position) {
        // The position comes from the item touch listener added in initRecyclerView and indexes
        // the adapter's items.
        Basemap basemap = adapter.getBasemap(position);
        SingleArticleView.startArticle(getActivity(),basemap);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both repositories come from this single client instance instead of from separate
        // createApiClient calls.
        GalleriaB16 cBapi = AppInstance
                .createApiClient();
        metaWordRepository = cBapi.getMetaWordRepository();
        basemapRepository = cBapi.getBasemapRepository();
        // Requires an arguments Bundle, because getArguments() is not null-checked. Filters are
        // applied only when the stored value is a HashMap; null or any other Serializable leaves
        // the repository unfiltered.
        Serializable filters = getArguments().getSerializable("filter_hash_map");
        if(filters!=null && filters instanceof HashMap){
            basemapRepository.setFilters((HashMap)filters);
        }
        // initRecyclerView must run before the listener is set and reload is called, since the
        // callbacks use recyclerView and adapter.
        initRecyclerView(view);
        basemapRepository.setResponseListener(new RepoResponse() {
            @Override
            public void onResult(Object result) {
                showBasemaps((List<Basemap>) result);
            }

            @Override
            public void onStart() {
                // Hides the load-more footer whenever a request begins.
                recyclerView.disableLoadmore();
            }

            public void showBasemaps(List<Basemap> results) {
                // Results are added after the existing items; this file never clears the adapter,
                // so pages accumulate.
                adapter.appendItems(results);
            }

        });
        basemapRepository.reload();

    }

    private void initRecyclerView(View view) {
        recyclerView = (UltimateRecyclerView)view.findViewById(R.id.lylib_list_uv);
        adapter = new BaseMapAdapter();
        // A vertical list with one post per row instead of a grid; the boolean and the 120 are
        // passed to the library's constructor as they are.
        layoutManager = new ScrollSmoothLineaerLayoutManager(getContext(), ScrollSmoothLineaerLayoutManager.VERTICAL, false,120);
        recyclerView.setLoadMoreView(R.layout.gix_load_more);
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsBeforeLoadMore, int maxLastVisiblePosition) {
                // Here the next page is requested 2000 ms after the end of the list is reached.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                                basemapRepository.loadMore();
                    }
                }, 2000);

            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setSaveEnabled(true);
        recyclerView.setClipToPadding(true);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // The refresh spinner is turned on here and always turned off 3300 ms later, independent
        // of when data arrives.
        recyclerView.setRefreshing(true);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(false);
            }
        }, 3300);
        recyclerView.addOnItemTouchListener(createItemTouchAdapter(recyclerView));

    }

    /**
     * Inner, non-static class so its bindItem can forward to the fragment's bindItem through
     * TrendingPostFragment.this; without the qualifier the call would resolve to the adapter's own
     * method and recurse.
     */
    class BaseMapAdapter extends easyRegularAdapter {

        @Override
        protected void withBindHolder(UltimateRecyclerviewViewHolder vh, Object item, int position) {
            bindItem((itemGridPost) vh, (Basemap) item, position);
        }
        /**
         * Accessible from onItemSelected despite being private, since outer and inner classes
         * share private access.
         */
        private Basemap getBasemap(int position) {
            return (Basemap) getItem(position);
        }

        @Override
        protected int getNormalLayoutResId() {
            return R.layout.item_hox;
        }

        @Override
        protected itemGridPost newViewHolder(View v) {
            return new itemGridPost(v, 0);
        }

        protected void bindItem(itemGridPost holder, Basemap basemap, int position) {
            TrendingPostFragment.this.bindItem(holder, basemap, position);
        }


    }

}
