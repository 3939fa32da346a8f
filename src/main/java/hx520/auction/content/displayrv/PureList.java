/*
 * Full-screen fragment listing basemaps in a staggered grid, with two columns or four on tablets,
 * and delayed load-more. MTStage02 opens it through its link callback. onViewCreated gets a
 * basemap repository, applies a filter map from the arguments, builds the recycler and toolbar,
 * installs a listener that appends each batch of results, then calls reload. Tapping a cell opens
 * that basemap's article, and the toolbar offers search, a tab editor and a back button that
 * dismisses the fragment.
 */
package hx520.auction.content.displayrv;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.brasavel.callbacks.RepoResponse;
import com.marshalchen.ultimaterecyclerview.URLogs;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter;
import com.zyntauri.gogallery.R;

import hx520.auction.content.display.EditTabList;
import hx520.auction.content.manager.dataProcess;
import hx520.auction.content.viewholder.itemGridStag;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ItemTouchAdapter;
import hx520.auction.core.UXUtil;
import hx520.auction.main.ProSearch;
import hx520.auction.main.SingleArticleView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class PureList extends NavigationFragment implements View.OnAttachStateChangeListener {

    /**
     * Holds every loaded basemap; each result batch is appended to what is already there.
     */
    private PurHar adapter;
    private UltimateRecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private BasemapRepository basemapRepository;

    public PureList() {
        super();
    }

    /**
     * The only place arguments are set. onViewCreated reads them without a null check, so
     * instances must be created here.
     */
    public static PureList newInstance(Bundle args) {
        PureList fragment = new PureList();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills a grid cell with the basemap's description and image.
     */
    protected void bindItem(itemGridStag holder, Basemap basemap, int position) {
        // dataProcess supplies both the caption text and the image loading for each cell.
        holder.titleTop.setText(dataProcess.getDescription(basemap, getActivity()));
        dataProcess.loadRotatedImage(basemap, getActivity(), holder.image);
    }


    protected void openArticle(int position) {
        // The touch position is used directly as the adapter index.
        Basemap basemap = adapter.getBasemap(position);
        SingleArticleView.startArticle(getActivity(), basemap);
    }

    // UltimateRecyclerView with Auto load more
    private void setupRecycler(View layoutView) {
        // prepare UItemViews
        recyclerView = (UltimateRecyclerView) layoutView.findViewById(R.id.lylib_list_uv);
        adapter = new PurHar();
        boolean bWide = UXUtil.isTablet(getActivity());
        // Tablets get 4 vertical columns, other devices 2.
        layoutManager = new StaggeredGridLayoutManager(bWide ? 4 : 2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLoadMoreView(R.layout.gix_load_more);
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int i, int i1) {
                // Each load-more request waits 1000 ms before asking the repository for the next
                // page; rows arrive through the listener set in onViewCreated.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        basemapRepository.loadMore();
                    }
                }, 1000);
            }
        });


        recyclerView.setHasFixedSize(true);
        recyclerView.setSaveEnabled(true);
        recyclerView.setClipToPadding(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The refresh indicator shows at once and is hidden after a fixed 3300 ms, whenever data
        // actually arrives.
        recyclerView.setRefreshing(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(false);
            }
        }, 3300);
        // Taps route to openArticle through createItemTouchListener.
        recyclerView.addOnItemTouchListener(createItemTouchListener(recyclerView));
        recyclerView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pattern_canto));

    }

    /**
     * {@link ItemTouchAdapter} listens to click on list item.
     *
     * @return listener Object
     */
    protected final ItemTouchAdapter createItemTouchListener(UltimateRecyclerView rv) {
        ItemTouchAdapter.RecyclerViewOnItemClickListener listener =
                new ItemTouchAdapter.RecyclerViewOnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View clickedView, int position) {
                        URLogs.d("onItemClick()" + position);
                        openArticle(position);
                    }

                    @Override
                    public void onItemLongClick(RecyclerView parent, View clickedView, int position) {
                        // Long clicks are only logged.
                        URLogs.d("onItemLongClick()" + position);
                    }
                };

        return new ItemTouchAdapter(rv, listener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Obtained before setupRecycler, whose load-more runnable calls it.
        basemapRepository = AppInstance.createApiClient().getBasemapRepository();

        Bundle arg = getArguments();
        Serializable filters = arg.getSerializable("filter_hash_map");
        // Filters apply only when the extra is a HashMap; otherwise setFilters is not called.
        if (filters != null && filters instanceof HashMap) {
            basemapRepository.setFilters((HashMap) filters);
        }

        setupRecycler(view);
        setupToolbar(view);
        // Installed after the recycler exists, because both callbacks use it. onStart turns
        // load-more off each time a request begins.
        basemapRepository.setResponseListener(new RepoResponse<List<Basemap>>() {
            @Override
            public void onStart() {
                recyclerView.disableLoadmore();
            }

            @Override
            public void onResult(List<Basemap> result) {
                adapter.appendItems(result);
            }
        });
        // Starts the first load once the listener is in place.
        basemapRepository.reload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_roll, container, false);
    }

    @Override
    public void onDestroyView() {
        if (basemapRepository != null) {
            // Drop the view-bound listener so late results neither touch the old view nor hold this fragment.
            basemapRepository.setResponseListener(new RepoResponse<List<Basemap>>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onResult(List<Basemap> result) {
                }
            });
        }
        super.onDestroyView();
    }

    private void setupToolbar(View targetView) {
        Toolbar toolbar = (Toolbar) targetView.findViewById(R.id.lylib_toolbar);
        View search_entry = toolbar.findViewById(R.id.search_bar_button);
        ImageView back_button = (ImageView) toolbar.findViewById(R.id.ios_back_button);

        ImageView edit_tab_button = (ImageView) toolbar.findViewById(R.id.edit_tab_list);
        search_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens as a separate activity, not a pushed fragment.
                getActivity().startActivity(ProSearch.createIntent(getContext()));
            }
        });

        edit_tab_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab editor is pushed on top of this list.
                presentFragment(new EditTabList());
            }
        });

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back removes this fragment from the navigation stack.
                dismissFragment();
            }
        });

    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Logs the view's id and text form under the "smtab" tag.
        Log.d("smtab", "in");
        Log.d("smtab", v.getId() + ":" + v.toString());
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Log.d("smtab", "out");
        Log.d("smtab", v.getId() + ":" + v.toString());
    }


    public class PurHar extends easyRegularAdapter {

        /**
         * Every stored item is cast to Basemap.
         */
        private Basemap getBasemap(int pos) {
            return (Basemap) this.getItem(pos);
        }

        @Override
        protected int getNormalLayoutResId() {
            // Layout inflated for each normal cell.
            return R.layout.item_hoxly;
        }

        @Override
        protected itemGridStag newViewHolder(View view) {
            return new itemGridStag(view, 0);
        }

        @Override
        protected void withBindHolder(UltimateRecyclerviewViewHolder holder, Object model, int position) {
            // The model is cast to Basemap and the holder to itemGridStag, which newViewHolder
            // always returns.
            bindBasemap((itemGridStag) holder, (Basemap) model, position);
        }

        protected void bindBasemap(itemGridStag holder, Basemap basemap, int position) {
            // Binding is delegated to the fragment's bindItem.
            bindItem(holder, basemap, position);
        }
    }
}
