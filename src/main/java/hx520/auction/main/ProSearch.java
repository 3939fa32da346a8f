/*
 * Runs an advanced search screen for basemaps. The user picks a category, then a theme drawn from
 * that category, then a shape, a material and a price range; each pick stores an index or key in a
 * field and rewrites a text label. The search button collapses the sliding panel, and startSearch
 * passes those fields plus the search-box text to the filter repository and reloads the basemap
 * repository. Results come back through the repository's response listener and are shown as tinted
 * fragments in a vertical flippable stack, with a loading overlay shown and faded around the
 * request. Both restore and onFreshStart fill the filter tag containers, and the query text is
 * saved under one bundle key.
 */
package hx520.auction.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.hkm.soltag.LayouMode;
import co.hkm.soltag.TagContainerLayout;
import co.hkm.soltag.TagView;

import com.bartoszlipinski.flippablestackview.FlippableStackView;
import com.bartoszlipinski.flippablestackview.StackPageTransformer;
import com.bartoszlipinski.flippablestackview.utilities.ValueInterpolator;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.PriceTagSeekBar;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.FilterRepos;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.brasavel.callbacks.RepoResponse;
import com.quinny898.library.persistentsearch.SearchBox;
import com.quinny898.library.persistentsearch.SearchResult;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zyntauri.gogallery.R;

import hx520.auction.content.display.FilterResultDisplay;
import hx520.auction.content.sharings.SimpleActivity;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ErrorMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Also listens to the sliding panel so the start-search overlay and the drag handle follow the
 * panel's position and state.
 */
public final class ProSearch extends SimpleActivity implements SlidingUpPanelLayout.PanelSlideListener {
    @BindView(R.id.nested_scroll_app)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.rl3891125)
    public ImageButton mback;
    @BindView(R.id.main_bar)
    public SearchBox mSearchComponent;
    @BindView(R.id.load_hot_search)
    public ProgressBar mhotsearchprogress;
    @BindView(R.id.tag_hot_search)
    public TagContainerLayout mhotsuggestion;
    @BindView(R.id.progress_bar_save)
    public RelativeLayout mProgressSearch;
    @BindView(R.id.button_search_init)
    public Button mSearchInit;
    @BindView(R.id.tag_filter_theme)
    public TagContainerLayout mFilterTheme;
    @BindView(R.id.tag_filter_shape)
    public TagContainerLayout mFilterShape;
    @BindView(R.id.tag_filter_material)
    public TagContainerLayout mFilterMaterial;
    @BindView(R.id.tag_filter_cate)
    public TagContainerLayout mFilterCate;
    @BindView(R.id.label_now_1)
    public TextView mSecDisCate;
    @BindView(R.id.label_now_2)
    public TextView mSecDisTheme;
    @BindView(R.id.label_now_3)
    public TextView mSecDisShape;
    @BindView(R.id.label_now_4)
    public TextView mSecDisMaterial;
    @BindView(R.id.label_price_range)
    public TextView mPriceRange;
    @BindView(R.id.remove_lb_1)
    public ImageButton removeCategoryButton;
    @BindView(R.id.remove_lb_2)
    public ImageButton removeThemeButton;
    @BindView(R.id.remove_lb_3)
    public ImageButton removeShapeButton;
    @BindView(R.id.remove_lb_4)
    public ImageButton removeMaterialButton;
    @BindView(R.id.search_advance_slider)
    public SlidingUpPanelLayout mSlidingUpPanelLayout;
    @BindView(R.id.total_search_start)
    public RelativeLayout mtotal_search_start;
    @BindView(R.id.section_hot_search)
    public RelativeLayout mSectionHotSearch;
    @BindView(R.id.flipping_display)
    public FlippableStackView mFlippableStackView;
    @BindView(R.id.dragView)
    public View mDragView;
    @BindView(R.id.price_tag_range)
    public PriceTagSeekBar mPriceTagSeekBar;
    @BindView(R.id.area_as_whole)
    RelativeLayout mArea;
    @BindView(R.id._lex_progress_load)
    ImageView _lex_progress_load;
    @BindView(R.id.display_text)
    TextView display_text;


    /**
     * Theme labels currently shown in mFilterTheme; replaced on each category tap, and theme taps
     * index into this array by tap position.
     */
    String[] themeTags;
    private String pendingQuery;

    /**
     * Holds the status key of the chosen category, or -1 when none is chosen; the theme tap
     * handler and buildFilters both read it.
     */
    int categoryIndex = -1;
    private int themeIndex = -1;
    private int shapeIndex = -1;
    private int materialIndex = -1;
    /**
     * Price bounds handed to buildFilters; initPriceSeekBar sets them to 10 and 80 to match the
     * thumbs' start values, and each finished drag on the seek bar overwrites them.
     */
    private int minPrice = 0;
    private int maxPrice = -1;
    private BasemapRepository basemapRepository;
    private FilterRepos filterRepo;
    private Unbinder unbinder;
    private AlertDialog labelDialog;
    /**
     * Recreated on the first result batch of each search, because startSearch sets it back to
     * null.
     */
    private ColorFragmentAdapter pagerAdapter;
    /**
     * Shared by reference with pagerAdapter, so results appended here reach the stack after
     * notifyDataSetChanged.
     */
    private List<FilterResultDisplay> displayResults;
    private ValueInterpolator blueInterpolator;
    private ValueInterpolator greenInterpolator;
    private ValueInterpolator redInterpolator;
    private String searchText;

    /**
     * Precedence is pendingQuery, then the search box's text, then an empty string when the search
     * box is not bound yet.
     */
    private String currentQuery() {
        return pendingQuery != null ? pendingQuery
                : mSearchComponent != null ? mSearchComponent.getSearchText() : "";
    }

    /**
     * Hides the hot-search section along with its progress bar and tag list.
     */
    private void hideHotSearch() {
        mSectionHotSearch.setVisibility(View.GONE);
        mhotsearchprogress.setVisibility(View.GONE);
        mhotsuggestion.setVisibility(View.GONE);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ProSearch.class);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.advance_search;
    }

    @Override
    protected void restore(Bundle savedInstanceState) {
        // The empty-string default keeps the isEmpty check below from seeing null when the key was
        // never saved.
        String queryToRestore = savedInstanceState.getString("sm_save_content", "");
        if (!queryToRestore.isEmpty()) {
        }
        populateFilters(savedInstanceState);
        hideHotSearch();
    }

    @Override
    protected void onFreshStart() {
        // The theme container stays hidden until a category is tapped, because its tags depend on
        // that choice.
        mFilterTheme.setVisibility(View.GONE);
        populateFilters(null);
        hideHotSearch();
        // An empty label with -1 prints the bare heading and marks the filter as unselected for
        // buildFilters.
        setShapeLabel("", -1);
        setThemeLabel("", -1);
        setMaterialLabel("", -1);
    }

    private void populateFilters(@Nullable Bundle bundle) {

        // Status labels feed the category container, type labels feed shape, and category labels
        // feed material; each tap handler maps a tap position back to a key through the same
        // repository.
        final MetaWordRespository re = AppInstance.createApiClient().getMetaWordRepository();

        String[] panelStatusDatas = re.getStatusLabels();
        final String[] panelTypeDatas = re.getTypeLabels();
        final String[] panelCategoryDatas = re.getCategoryLabels();
        ArrayList tagsStringData = new ArrayList();
        // When there are no status labels, none of the four containers is configured, given
        // listeners or filled.
        if (panelStatusDatas.length > 0) {
            for (int i = 0; i < panelStatusDatas.length; i++) {
                tagsStringData.add(panelStatusDatas[i]);
            }
            // Every container is single-choice with the same normal and active styles, so at most
            // one tag per filter is highlighted.
            mFilterCate.setMode(LayouMode.SINGLE_CHOICE);
            mFilterCate.setTheme(R.style.tagnormal);
            mFilterCate.setThemeOnActive(R.style.tagnormal_active);
            mFilterTheme.setMode(LayouMode.SINGLE_CHOICE);
            mFilterTheme.setTheme(R.style.tagnormal);
            mFilterTheme.setThemeOnActive(R.style.tagnormal_active);
            mFilterShape.setMode(LayouMode.SINGLE_CHOICE);
            mFilterShape.setTheme(R.style.tagnormal);
            mFilterShape.setThemeOnActive(R.style.tagnormal_active);
            mFilterMaterial.setMode(LayouMode.SINGLE_CHOICE);
            mFilterMaterial.setTheme(R.style.tagnormal);
            mFilterMaterial.setThemeOnActive(R.style.tagnormal_active);
            mFilterCate.setOnTagClickListener(new TagLibClick() {
                @Override
                public void onTagClick(int position, String text) {
                    // The status key at the tapped position becomes categoryIndex through
                    // setCategoryLabel, and its label fills the category text.
                    setCategoryLabel(re.getStatusLabel(re.getStatusKey(position)), re.getStatusKey(position));
                    mFilterTheme.setVisibility(View.VISIBLE);
                    // The theme list is rebuilt for the new category and the theme choice is
                    // cleared, since a theme index picked under the old category means nothing
                    // under the new one.
                    mFilterTheme.removeAllTags();
                    themeTags = re.getLabelsForItem(re.getStatusKey(position));
                    mFilterTheme.setTags(themeTags);
                    setThemeLabel("", -1);

                }

            });
            mFilterTheme.setOnTagClickListener(new TagLibClick() {
                @Override
                public void onTagClick(int position, String text) {
                    if (themeTags != null) {
                        // Combines the stored category key with the tap position to look up the
                        // theme key; with no category chosen, categoryIndex is -1.
                        setThemeLabel(themeTags[position], re.getItemKey(categoryIndex, position));
                    }
                }
            });
            mFilterShape.setOnTagClickListener(new TagLibClick() {
                @Override
                public void onTagClick(int position, String text) {
                    if (panelTypeDatas != null) {
                        setShapeLabel(panelTypeDatas[position], re.getTypeKey(position));
                    }
                }
            });
            mFilterMaterial.setOnTagClickListener(new TagLibClick() {
                @Override
                public void onTagClick(int position, String text) {
                    if (panelCategoryDatas != null) {
                        setMaterialLabel(panelCategoryDatas[position], re.getCategoryKey(position));
                    }

                }
            });
            // Tags are set only after the click listeners are attached.
            mFilterShape.setTags(panelTypeDatas);
            mFilterMaterial.setTags(panelCategoryDatas);
            mFilterCate.setTags(panelStatusDatas);

        }
    }

    private void initPriceSeekBar() {
        // Fires once a drag ends, so the label and price fields change on release rather than
        // while the thumbs move; for example, releasing at 25 and 60 sets minPrice 25, maxPrice 60
        // and the text "…: $USD25 - $USD60".
        mPriceTagSeekBar.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number minValue, Number maxValue) {
                setPriceRangeLabel(minValue.intValue(), maxValue.intValue());
            }
        });
        int bar_color = ContextCompat.getColor(this, R.color.crop_panel_basecolor);
        int rebounder_line_color = ContextCompat.getColor(this, R.color.photobrowser_actionbar);
        mPriceTagSeekBar.setBarColor(bar_color)
                .setBarHighlightColor(rebounder_line_color)
                .setCornerRadius(40.0F)
                .setLeftThumbDrawable(R.drawable.ic_price_tag)
                .setLeftThumbHighlightDrawable(R.drawable.ic_price_tag_b)
                .setRightThumbDrawable(R.drawable.ic_price_tag)
                .setRightThumbHighlightDrawable(R.drawable.ic_price_tag_b);
        mPriceTagSeekBar.setBarPosY(90.0F);
        // The range is 0 to 100 and the thumbs start at 10 and 80; the call below copies those
        // start values into the label and fields so they match before any drag.
        mPriceTagSeekBar.setMinValue(0.0F)
                .setMaxValue(100.0F)
                .setMinStartValue(10.0F)
                .setMaxStartValue(80.0F)
                .apply();
        setPriceRangeLabel(10,80);



    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the outgoing query before super so it is in the bundle that restore later reads.
        String query = currentQuery();
        // Save the query under "sm_save_content" for restore()

        outState.putString("sm_save_content", query);
        super.onSaveInstanceState(outState);
    }


    private void resetCategoryLabel() {
        setCategoryLabel("", -1);
    }

    private void clearTagLayout(TagContainerLayout tagLayout) {

    }

    /**
     * The label setters share one pattern: store the index or key for buildFilters, then show
     * "<heading>: <label>", where the heading comes from a string resource.
     */
    final void setCategoryLabel(String label, int position) {
        String categoryText = getString(R.string.category);
        categoryIndex = position;
        mSecDisCate.setText(categoryText + ": " + label);
    }

    final void setThemeLabel(String label, int position) {
        String themeText = getString(R.string.theme);
        themeIndex = position;
        mSecDisTheme.setText(themeText + ": " + label);
    }

    final void setMaterialLabel(String label, int position) {
        String materialText = getString(R.string.articlemedium);
        materialIndex = position;
        mSecDisMaterial.setText(materialText + ": " + label);
    }

    /**
     * Unlike the other setters, this one stores two bounds and prints both in dollars, for example
     * "…: $USD10 - $USD80".
     */
    private void setPriceRangeLabel(int start, int bound) {
        String priceText = getString(R.string.articlepricerange);
        minPrice = start;
        maxPrice = bound;
        mPriceRange.setText(priceText + ": $USD" + start + " - $USD" + bound);
    }

    final void setShapeLabel(String label, int position) {
        String shapeText = getString(R.string.articleshapetype);
        shapeIndex = position;
        mSecDisShape.setText(shapeText + ": " + label);
    }
    /**
     * Adapter with empty callbacks, so anonymous subclasses override only the events they handle.
     */
    class searchBoxListener implements SearchBox.SearchListener {

        @Override
        public void onSearchOpened() {

        }

        @Override
        public void onSearchTermChanged(String text) {

        }

        @Override
        public void onSearchClosed() {

        }

        @Override
        public void onResultClick(SearchResult result) {

        }

        @Override
        public void onSearch(String text) {

        }
    }
    /**
     * Empty click adapter, letting each filter container override only the short tap.
     */
    class TagLibClick implements TagView.OnTagClickListener {

        @Override
        public void onTagClick(int position, String text) {

        }

        @Override
        public void onTagLongClick(int position, String text) {

        }
    }
    /**
     * Serves result fragments to the flippable stack straight from the shared result list, with no
     * copy.
     */
    class ColorFragmentAdapter extends FragmentStatePagerAdapter {

        private List<FilterResultDisplay> results;

        @Override
        public Fragment getItem(int position) {
            // Returns the stored fragment instance itself instead of building a new one for each
            // position.
            return getResult(position);
        }

        public ColorFragmentAdapter(FragmentManager fm, List<FilterResultDisplay> results) {
            super(fm);
            this.results = results;
        }

        public FilterResultDisplay getResult(int index) {
            return results.get(index);
        }

        @Override
        public int getCount() {
            return results.size();
        }


    }
    /**
     * Has two different effects depending on visibility. A GONE overlay is made visible and faded
     * from alpha 0 to 1 with no spinner; a visible overlay gets a rotating spinner and loading
     * text. Since fadeOutView sets GONE only after its fade ends, a call during that fade takes
     * the spinner branch.
     */
    protected final void toggleLoading(final RelativeLayout mArea, final ImageView mPlateFlate, TextView displayText) {
        if (mArea.getVisibility() == View.GONE) {
            mArea.setVisibility(View.VISIBLE);
            mArea.setAlpha(0);
            mArea.animate().alpha(1);
        } else {
            // Turns from 360 to 0 degrees around the view's center, which is one counter-clockwise
            // turn every 5000 ms, repeated forever at constant speed.
            RotateAnimation rotateAnimations = new RotateAnimation(360, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimations.setDuration(5000);
            rotateAnimations.setRepeatCount(Animation.INFINITE);
            rotateAnimations.setInterpolator(new LinearInterpolator());

            mPlateFlate.startAnimation(rotateAnimations);
            // Load the loading-text font from the assets
            Typeface aa =     Typeface.createFromAsset(getAssets(), "fonts/aaargh-webfont.ttf");
            // The typeface is loaded from assets again on every call to this branch.
            displayText.setText(getString(R.string.app_loading));
            displayText.setTypeface(aa);
        }
    }


    protected final void fadeOutView(final RelativeLayout mArea) {
        // Visibility becomes GONE only after the fade ends, which is what the visibility check in
        // toggleLoading later sees.
        mArea.animate().alpha(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                mArea.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onViewsReady() {
        // Binds all annotated views first; every statement below uses them.
        unbinder = ButterKnife.bind(this);
        filterRepo = AppInstance.createApiClient().getFilterRepos();
        basemapRepository = AppInstance.createApiClient().getBasemapRepository();
        basemapRepository.setResponseListener(new RepoResponse() {
            @Override
            public void onResult(Object result) {
                // Assumes the repository hands back a List of Basemap; any other type throws
                // ClassCastException at this cast.
                List<Basemap> results = (List<Basemap>)result;
                showBasemaps(results);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // On finish the notice for an empty search is shown and the loading overlay fades
                // out.
                ErrorMessage.showActivityException(
                        ProSearch.this, new Exception(getString(R.string.notice_found_nothing)));
                fadeOutView(mArea);
            }

            @Override
            public void onCancel() {
                // On cancel the network message is shown and the overlay is hidden the same way.
                ErrorMessage.showActivityException(
                        ProSearch.this, new Exception("The internet is down."));
                fadeOutView(mArea);
            }

            public void showBasemaps(List<Basemap> maps) {
                showResults(maps.size(), maps);
            }
        });
        // The overlay starts hidden, so the first search reaches toggleLoading's fade-in branch
        // once this fade has ended.
        fadeOutView(mArea);


        // onButtonClicked switches on the ids of these same six views.
        bindButton(mSearchInit);
        bindImageButton(mback);
        bindImageButton(removeCategoryButton);
        bindImageButton(removeThemeButton);
        bindImageButton(removeShapeButton);
        bindImageButton(removeMaterialButton);

        mSearchComponent.setLogoText(getString(R.string.text_luck));
        mSearchComponent.enableVoiceRecognition(ProSearch.this);
        // Opening the search box hides its extra buttons and raises the panel's peek height;
        // showResults shows the buttons again and sets the height to 0.
        mSearchComponent.setSearchListener(new searchBoxListener() {

            @Override
            public void onSearchOpened() {
                if (mSearchComponent != null) {
                    mSearchComponent.hideExtraButtons();
                }
                mSlidingUpPanelLayout.setPanelHeight(getResources().getDimensionPixelOffset(R.dimen.bottom_peak_album_height));

            }
        });
        mSearchComponent.setMenuListener(new SearchBox.MenuListener() {

            @Override
            public void onMenuClick() {
                // Saves the "recent filter" tab label only when the current search has produced at
                // least one result.
                saveRecentFilter();
            }
        });
        // The extra button opens the dialog that saves a custom tab label.
        mSearchComponent.addExtraButton(R.drawable.ic_add_price, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddLabelDialog();
            }
        });
        resetCategoryLabel();
        initPriceSeekBar();
        initSlidingPanel();
    }

    private void showAddLabelDialog() {
        final EditText labelInput = new EditText(this);
        // The dialog is kept in a field so the OK handler can dismiss it by reference.
        labelDialog = new AlertDialog.Builder(this)
                .setTitle("Enter your label")
                .setView(labelInput)
                .setCancelable(true)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty input skips the whole block: nothing is saved, no toast appears
                        // and labelDialog.dismiss is not called.
                        if (labelInput.getText().length() > 0) {
                            filterRepo.updateTabLabel(labelInput.getText().toString());
                            Toast.makeText(getApplicationContext(), "Added to the tabs", Toast.LENGTH_LONG).show();
                            if (mSearchComponent != null) {
                                mSearchComponent.hideExtraButtons();
                            }
                            // dismissKeyboardShortcutsHelper exists only from API level 24 (N),
                            // hence the version check.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                dismissKeyboardShortcutsHelper();
                            }
                            labelDialog.dismiss();
                        }
                    }
                }).show();

    }
    private void saveRecentFilter() {
        boolean hasResult = displayResults != null && displayResults.size() > 0;
        if (hasResult) {
            filterRepo.updateTabLabel("recent filter");
        }
    }
    private void showResults(int numResults, List<Basemap> resultList) {
        // A batch of zero results changes nothing here; the overlay is left to onFinish or
        // onCancel.
        if (numResults > 0) {
            mSearchComponent.showExtraButtons();
            mSlidingUpPanelLayout.setPanelHeight(0);
            // Interpolators span 0 to numResults-1, so with 3 results item 0 gets colorAccent3,
            // item 2 the dark card background, and item 1 the value between them.
            initColorInterpolators(numResults);
            for (int k = 0; k < numResults; k++) {
                displayResults.add(FilterResultDisplay.newInstance(resultList.get(k),
                        Color.argb(255,
                                (int) redInterpolator.interpolate(k),
                                (int) greenInterpolator.interpolate(k),
                                (int) blueInterpolator.interpolate(k))));
            }
            // The stack is sized to the whole accumulated list, not just this batch.
            mFlippableStackView.initStack(displayResults.size(),
                    StackPageTransformer.Orientation.VERTICAL);
            // The first batch of a search creates the adapter and attaches it. Later batches only
            // notify the adapter that already exists.
            if (pagerAdapter == null) {
                pagerAdapter = new ColorFragmentAdapter(getSupportFragmentManager(),
                        displayResults);
                mFlippableStackView.setAdapter(pagerAdapter);
            } else {
                pagerAdapter.notifyDataSetChanged();
            }
            fadeOutView(mArea);

        }
    }
    /**
     * Makes mDragView the handle for the panel, turns on touch, and registers this activity for
     * slide and state callbacks.
     */
    private void initSlidingPanel() {
        mSlidingUpPanelLayout.setDragView(mDragView);
        mSlidingUpPanelLayout.setTouchEnabled(true);
        mSlidingUpPanelLayout.addPanelSlideListener(this);
    }

    protected void startSearch() {
        // Shows the overlay before the request starts, so it is on screen while the repository
        // reloads.
        toggleLoading(mArea, _lex_progress_load, display_text);
        // A fresh list and a null adapter make the first batch of this search build a new adapter,
        // instead of adding to the previous search's results.
        displayResults = new ArrayList<>();
        pagerAdapter = null;
        searchText = mSearchComponent.getSearchText();
        // Unselected filters are sent as -1 and the price bounds as last set; the search text is
        // read at the moment the search starts.
        basemapRepository.setFilters(filterRepo.buildFilters(categoryIndex, themeIndex,
                shapeIndex, materialIndex, minPrice, maxPrice, searchText));
        basemapRepository.reload();
    }

    // Result colors run from colorAccent3 for the first item to the dark card background for the last.
    private void initColorInterpolators(int numResults) {
        // Each color is split into red, green and blue channels, and each channel gets its own
        // interpolator.
        int startColor = ContextCompat.getColor(getApplicationContext(), com.facebook.R.color.cardview_dark_background);
        int startRed = Color.red(startColor);
        int startGreen = Color.green(startColor);
        int startBlue = Color.blue(startColor);
        int endColor = ContextCompat.getColor(getApplicationContext(), R.color.colorAccent3);
        int endRed = Color.red(endColor);
        int endGreen = Color.green(endColor);
        int endBlue = Color.blue(endColor);
        // Maps result index 0 to the end color's channel and index numResults-1 to the start
        // color's channel.
        redInterpolator = new ValueInterpolator(0.0F, numResults - 1, endRed, startRed);
        greenInterpolator = new ValueInterpolator(0.0F, numResults - 1, endGreen, startGreen);
        blueInterpolator = new ValueInterpolator(0.0F, numResults - 1, endBlue, startBlue);
    }

    @Override
    public void onPanelSlide(View view, float percent) {
        // The start-search overlay's alpha follows the slide offset: fully hidden and GONE at 0,
        // half opaque at 0.5, opaque at 1.
        if (percent == 0) {
            mtotal_search_start.setAlpha(0);
            mtotal_search_start.setVisibility(View.GONE);

        }else {
            mtotal_search_start.setVisibility(View.VISIBLE);
            mtotal_search_start.setAlpha(percent);

        }
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Expanding hides the handle and turns off touch and dragging, so leaving that state goes
        // through collapsePanel, which back and search both call; other states are ignored.
        switch (newState) {
            case EXPANDED:
                mDragView.setVisibility(View.GONE);
                mSlidingUpPanelLayout.setTouchEnabled(false);
                mSlidingUpPanelLayout.setDragView(null);
                break;
            case COLLAPSED:
                mDragView.setVisibility(View.VISIBLE);
                mSlidingUpPanelLayout.setTouchEnabled(true);
                mSlidingUpPanelLayout.setDragView(mDragView);
                break;
        }
    }

    /**
     * Touch and the drag handle are restored here along with the collapse, since the EXPANDED
     * handler turned them off.
     */
    private void collapsePanel() {
        mSlidingUpPanelLayout.setTouchEnabled(true);
        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        mSlidingUpPanelLayout.setDragView(mDragView);
    }
    @Override
    public void onBackPressed() {

        // A first back press collapses a panel in any state other than COLLAPSED; only a press on
        // the collapsed panel leaves the activity.
        if (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dismissKeyboardShortcutsHelper();
            }
            super.onBackPressed();
        } else {
            collapsePanel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the views bound in onViewsReady, after the superclass teardown.
        unbinder.unbind();
    }

    @Override
    protected void onButtonClicked(int viewId) {
        switch(viewId) {
            case R.id.button_search_init:
                // The panel is collapsed before the search starts, so the results stack is
                // uncovered.
                collapsePanel();
                startSearch();
                break;
            case R.id.remove_lb_1:
                clearTagLayout(mFilterCate);
                // Clearing the category also drops the theme tags and theme label, because the
                // theme list belongs to the category.
                mFilterTheme.removeAllTags();
                resetCategoryLabel();
                setThemeLabel("", -1);
                break;
            case R.id.remove_lb_2:
                clearTagLayout(mFilterTheme);
                setThemeLabel("", -1);
                break;
            case R.id.remove_lb_3:
                clearTagLayout(mFilterShape);
                setShapeLabel("", -1);
                break;
            case R.id.remove_lb_4:
                clearTagLayout(mFilterMaterial);
                setMaterialLabel("", -1);
                break;
            case R.id.rl3891125:
                // The mback button goes through onBackPressed, so an open panel collapses before
                // the activity closes.
                onBackPressed();
                break;
        }
    }
}
