/*
 * Home page that shows a grid of MainPageAdapter items, with the column count derived from screen
 * width. onViewCreated creates the basemap, meta-word and user repositories and must assign them
 * before setupRecyclerView, which hands metaWordRepository to the adapter to load. Basemap results
 * delivered to the repository listener are passed back to syncBasemaps. The pageLinks callbacks
 * route adapter actions to Bookmark, to Login or MyInventoryMgr depending on authentication, or to
 * PureList. The fragment listens on RxBus only between onResume and onPause, and onDestroy cancels
 * all three repositories.
 */
package hx520.auction.content.displayrv;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.Repos.UserGX;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brasavel.callbacks.RepoResponse;
import com.zyntauri.gogallery.R;

import hx520.auction.content.display.Bookmark;
import hx520.auction.content.display.MyInventoryMgr;
import hx520.auction.content.manager.ExpoxAdapters.MainPageAdapter;
import hx520.auction.core.AppInstance;
import hx520.auction.main.Login;

import java.util.List;

public class MRTage01 extends NavigationFragment {
    private Unbinder unbinder;
    /**
     * Assigned in onViewCreated and cancelled in onDestroy; they are null before the view exists.
     */
    protected MetaWordRespository metaWordRepository;
    protected BasemapRepository basemapRepository;
    protected UserGX userRepository;
    @BindView(R.id.main_scroll_listing_art)
    RecyclerView mListURV;
    private MainPageAdapter adapter;
    private String selectedTag=null;

    public MRTage01() {}
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.home_main_01,container,false);

        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Must run after onViewCreated has assigned metaWordRepository, since the last step subscribes
     * the adapter to it.
     */
    private void setupRecyclerView() {
        int spanCount = getSpanCount();
        // pageLinks is a field initializer, so it already exists when the adapter receives it.
        this.adapter = new MainPageAdapter(getContext(), this.pageLinks);
        // The adapter and the GridLayoutManager get the same span count so the adapter's span
        // sizes fit the grid.
        this.adapter.setSpanCount(spanCount);
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        manager.setSpanSizeLookup(this.adapter.getSpanSizeLookup());
        this.mListURV.setLayoutManager(manager);
        this.mListURV.setHasFixedSize(true);
        // Orientation 1 is DividerItemDecoration.VERTICAL, drawing dividers between rows.
        this.mListURV.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        this.mListURV.setAdapter(this.adapter);
        // Allows up to 50 recycled holders for the view type keyed by R.layout.epx_framedimage.
        this.mListURV.getRecycledViewPool().setMaxRecycledViews(R.layout.epx_framedimage,50);
        this.adapter.subscribeAndLoad(metaWordRepository);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GalleriaB16 g=AppInstance.createApiClient();
        basemapRepository=g.getBasemapRepository();
        metaWordRepository=g.getMetaWordRepository();
        userRepository=g.getUserGx();

        // Loaded basemap lists are fed straight back into syncBasemaps; onStart does nothing.
        basemapRepository.setResponseListener(new RepoResponse() {
            @Override
            public void onResult(Object result) {
                onListLoaded((List) result);
            }
            @Override
            public void onStart() {}
            public void onListLoaded(List<Basemap> result) {
                MRTage01.this.basemapRepository.syncBasemaps(result);
            }
        });
        // Runs after the repositories are assigned above, which setupRecyclerView depends on.
        setupRecyclerView();

    }
    /**
     * Receives String events tagged "select_item" on the main thread, only while registered
     * between onResume and onPause.
     */
    @Subscribe(
        tags = { @Tag("select_item") },
        thread = EventThread.MAIN_THREAD
    )
    public void select_cat(String tab)
    {
        this.selectedTag=tab;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause so bus events reach the fragment only while it is
        // resumed.
        RxBus.get().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        RxBus.get().unregister(this);
    }

    /**
     * Screen width in dp divided by 100, truncated: 1080 px at density 3.0 is 360 dp, giving 3
     * columns; widths under 100 dp yield 0.
     */
    private int getSpanCount() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.density;
        int spanCount = (int) ( dpi / 100);
        return spanCount;
    }
    @Override public void onSaveInstanceState(Bundle outState) {super.onSaveInstanceState(outState); }

    /**
     * Cancels outstanding repository calls and only then releases the bound RecyclerView.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        basemapRepository.cancelAll();
        metaWordRepository.cancelAll();
        userRepository.cancelAll();
        unbinder.unbind();
    }

    /**
     * onShown opens Bookmark, onHidden opens the inventory or sends unauthenticated users to Login
     * with request code 5002, and openPage shows a PureList built from params while ignoring args.
     */
    public linkPage pageLinks = new linkPage() {
        @Override
        public void onShown() {
            Bookmark bm=new Bookmark();
            MRTage01.this.presentFragment(bm);
        }
        @Override
        public void onHidden() {
                if (!userRepository.isAuthenticated()) {
                   MRTage01.this.startActivityForResult(Login.createIntent(MRTage01.this.getActivity()), 5002);
               } else {
                   MyInventoryMgr b=new MyInventoryMgr();
                   MRTage01.this.presentFragment(b);
               }
        }
        @Override
        public void onDismissed() {
        }

        @Override
        public void openPage(Bundle params, String args) {
            PureList f=PureList.newInstance(params);
            MRTage01.this.presentFragment(f);
        }
    };

}
