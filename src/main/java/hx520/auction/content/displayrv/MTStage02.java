/*
 * Home screen fragment with three parts: an endless banner pager of basemaps read from the
 * repository's local store, set over a background whose color animates to each selected page's
 * backdrop; a pull-to-refresh frame that starts a basemap fetch; and a grid list loaded from the
 * meta-word repository. onViewCreated gets the three repositories, wires the views and the refresh
 * handler, then builds the list and banner adapters. A "select_item" bus event, heard only while
 * the fragment is resumed, stores the chosen id and shows a blurred overlay with three buttons.
 * The first button opens that article, and the third hides the overlay and clears the id.
 */
package hx520.auction.content.displayrv;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.Repos.UserGX;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.gigamole.infinitecycleviewpager.OnInfiniteCyclePageTransformListener;
import com.github.mmin18.widget.RealtimeBlurView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;
import com.brasavel.callbacks.RepoResponse;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.MainPageAdapter;
import hx520.auction.content.manager.adapter.HomePageHorizontalViewAdapter;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ColorMix;
import hx520.auction.main.SingleArticleView;

import io.realm.RealmResults;

import java.util.List;

public class MTStage02 extends NavigationFragment {

    /**
     * global handlers
     */
    protected BasemapRepository basemapRepository;
    protected MetaWordRespository metaWordRepository;
    /**
     * Only used here to cancel its requests in onDestroy.
     */
    protected UserGX userRepository;

    /**
     *  bind views using ButterKnife
     */

    @BindView(R.id.main_scroll_listing_art)
    RecyclerView mListURV;
    @BindView(R.id.layout_bg)
    RelativeLayout mlayout_bg;
    @BindView(R.id.lylib_lala_viewpager)
    HorizontalInfiniteCycleViewPager mPager;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mframe;
    @BindView(R.id.realtimeblur)
    RealtimeBlurView mRealtimeblur;
    @BindView(R.id.button_id_ac1)
    ImageButton mButtonAc1;
    @BindView(R.id.button_id_ac2)
    ImageButton mButtonAc2;
    @BindView(R.id.button_id_ac3)
    ImageButton mButtonAc3;


    /**
     * Binding made in onCreateView; onDestroy unbinds it, which sets every bound view field to
     * null.
     */
    private Unbinder unbinder;

    private MainPageAdapter pageAdapter;
    private HomePageHorizontalViewAdapter bannerAdapter;
    /**
     * Goes false when a banner drag starts and back to true only at idle. It gates
     * pull-to-refresh, so a horizontal swipe does not also start a refresh.
     */
    private boolean pagerIdle = true;
    /**
     * Color the next background animation starts from. -1 is opaque white as an ARGB int, and
     * colorEnder replaces it with each end color it is given.
     */
    private int currentColor = -1;
    private List<Basemap> basemapList;


    /**
     * Id from the last select_item event. It is null whenever the overlay is hidden, and then the
     * first button does nothing.
     */
    private String selectedId = null;
    /**
     * Given to MainPageAdapter. openPage pushes a PureList built from the Bundle, so that Bundle
     * holds PureList's arguments, such as its "filter_hash_map" entry.
     */
    public linkPage pageLink = new linkPage() {
        @Override
        public void openPage(Bundle arg, String keys) {
            presentFragment(PureList.newInstance(arg));
        }

        @Override
        public void onShown() {
        }

        @Override
        public void onDismissed() {
        }

        @Override
        public void onHidden() {
        }
    };

    /**
     * Enables or disables all three buttons, and shows or removes the blur view and the buttons
     * together. Hiding also clears selectedId, so an old id cannot be opened after the overlay
     * closes.
     */
    private void setControlsVisible(boolean visible) {
        mButtonAc1.setEnabled(visible);
        mButtonAc2.setEnabled(visible);
        mButtonAc3.setEnabled(visible);
        if (visible) {
            mRealtimeblur.setVisibility(View.VISIBLE);
            mButtonAc3.setVisibility(View.VISIBLE);
            mButtonAc2.setVisibility(View.VISIBLE);
            mButtonAc1.setVisibility(View.VISIBLE);
        } else {
            mRealtimeblur.setVisibility(View.GONE);
            mButtonAc3.setVisibility(View.GONE);
            mButtonAc2.setVisibility(View.GONE);
            mButtonAc1.setVisibility(View.GONE);
            selectedId = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_main_02, container, false);
        // Fills the @BindView fields before onViewCreated, which depends on all of them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void setupViews() {
        // The overlay starts hidden, with no selection.
        setControlsVisible(false);
        mButtonAc1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks while nothing is selected are ignored.
                if (selectedId != null) {
                    SingleArticleView.startArticleById(getActivity(), selectedId);
                }
            }
        });
        mButtonAc2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mButtonAc3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setControlsVisible(false);
            }
        });
        // header
        final StoreHouseHeader headerStorage = new StoreHouseHeader(getContext());
        headerStorage.initWithStringArray(R.array.storehouse);
        headerStorage.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        // After refreshComplete, the header takes 3000 ms to close.
        mframe.setDurationToCloseHeader(3000);
        mframe.setHeaderView(headerStorage);
        mframe.addPtrUIHandler(headerStorage);

        mframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Refused while the banner is being dragged or is settling after a drag, because
                // SETTLING leaves the flag as DRAGGING set it.
                return pagerIdle;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The result comes back through the response listener set in onViewCreated, which
                // calls refreshComplete to close this header.
                basemapRepository.fetchLuckyBasemaps();
            }
        });

        if (mPager != null) {
            mPager.setInterpolator(new FastOutSlowInInterpolator());
            mPager.setOffscreenPageLimit(3);

            // Runs before the page-change listener is added, so this call starts no color
            // animation while bannerAdapter is still unset.
            mPager.setCurrentItem(0, true);

            mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Stores the target on colorEnder first, because the next call reads the end
                    // color back from it.
                    colorEnder.setEndColor(bannerAdapter.getBackdropColor(position));

                    // Animates from currentColor to the page's backdrop color. For example, the
                    // first swipe runs from white (-1) to that page's color, and once colorEnder
                    // records it, the next swipe starts from there.
                    ColorMix.animateColor(currentColor, colorEnder.getEndColor(), colorEnder, new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            // The view field is null after unbind, so an animation still running
                            // after onDestroy skips the update.
                            if (mlayout_bg != null) {
                                mlayout_bg.setBackgroundColor((int) valueAnimator.getAnimatedValue());
                            }
                        }
                    });
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Only DRAGGING and IDLE change the flag; SETTLING keeps the last value.
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        pagerIdle = false;
                    } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                        pagerIdle = true;
                    }
                }
            });
            mPager.setOnInfiniteCyclePageTransformListener(new OnInfiniteCyclePageTransformListener() {
                @Override
                public void onPreTransform(View page, float position) {
                }

                @Override
                public void onPostTransform(View view, float v) {
                }
            });

        }
    }

    private void setupList() {
        // Computed before the adapter and layout manager, because both must use the same column
        // count.
        int iSpan = getSpanCount();
        pageAdapter = new MainPageAdapter(getContext(), pageLink);
        pageAdapter.setSpanCount(iSpan);
        GridLayoutManager layoutManager =
                new GridLayoutManager(getContext(), iSpan);
        // The adapter's lookup decides how many of the iSpan columns each item spans.
        layoutManager.setSpanSizeLookup(pageAdapter.getSpanSizeLookup());
        mListURV.setLayoutManager(layoutManager);
        mListURV.setHasFixedSize(true);
        mListURV.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mListURV.setAdapter(pageAdapter);
        // The pool is keyed by view type, and a layout id is passed as that type. The cap of 50
        // therefore applies only to items whose view type equals this id.
        mListURV.getRecycledViewPool().setMaxRecycledViews(R.layout.epx_framedimage, 50);
        // Loading starts only after the adapter is attached to the list.
        pageAdapter.subscribeAndLoad(metaWordRepository);
    }

    /**
     * Initialized with the fragment instance, before setupViews attaches the page listener that
     * uses it.
     */
    private final ColorMix.ColorEnder colorEnder = new ColorMix.ColorEnder() {
        @Override
        public void onColorEnd(int endColor) {
            // Records the color the background reached, so the next animation starts from it.
            currentColor = endColor;
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The repositories must be set before setupViews and setupList, whose handlers and loaders
        // use them.
        GalleriaB16 appInstance = AppInstance.createApiClient();
        basemapRepository = appInstance.getBasemapRepository();
        metaWordRepository = appInstance.getMetaWordRepository();
        userRepository = appInstance.getUserGx();

        setupViews();
        // Set before the list and banner exist. Each result replaces basemapList, is passed to
        // syncBasemaps, and closes the refresh header.
        basemapRepository.setResponseListener(new RepoResponse<List<Basemap>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(List<Basemap> result) {
                basemapList = result;
                basemapRepository.syncBasemaps(result);
                mframe.refreshComplete();
            }
        });
        setupList();

        // bannerAdapter is assigned only here, after setupViews has attached the page listener
        // that reads it. attachViewPager runs before setAdapter.
        bannerAdapter = new HomePageHorizontalViewAdapter(getContext(), false, getBasemapResults());
        bannerAdapter.attachViewPager(mPager);
        mPager.setAdapter(bannerAdapter);
    }

    /**
     * Basemaps held by the {@link BasemapRepository}.
     *
     * @return Basemaps from DB
     */
    protected RealmResults<LocalBasemap> getBasemapResults() {
        return basemapRepository.getBookmarkedBasemaps();
    }

    @Subscribe(tags = {
            @Tag("select_item")
    }, thread = EventThread.MAIN_THREAD)
    public void select_cat(String basemapId) {
        // The id is stored before the overlay appears, so the first button is usable as soon as it
        // is visible.
        selectedId = basemapId;
        setControlsVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events reach select_cat only between onResume and onPause; events posted while paused
        // are not delivered to it.
        RxBus.get().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        RxBus.get().unregister(this);
    }

    private int getSpanCount() {
        DisplayMetrics cus_metrics = MTStage02.this.getResources().getDisplayMetrics();
        // Screen width in dp, divided by 100 and truncated. For example, 1080 px at density 2.625
        // is about 411 dp, which gives 4 columns.
        return (int) ((cus_metrics.widthPixels / cus_metrics.density) / 100f);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests of all three repositories are cancelled before the views are released.
        basemapRepository.cancelAll();
        metaWordRepository.cancelAll();
        userRepository.cancelAll();
        // Nulls the bound view fields; a second call would throw.
        unbinder.unbind();
    }
}
