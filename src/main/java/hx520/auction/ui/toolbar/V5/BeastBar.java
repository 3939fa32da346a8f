/*
 * Puts a Toolbar in place as the activity's support action bar, inflates a custom body into it and
 * applies the Builder's settings in init. The body holds left and right containers, a title, a
 * logo, and back and search buttons. Later calls swap between title and logo, show or hide the
 * back and search buttons, and fill the right container with views built from itemMenu entries.
 * The shown/hidden flags set along the way are what onSaveInstanceState writes and
 * onRestoreInstanceState reads back. A fixed set of Animation instances is shared by these
 * methods, so each start replaces the listener on the shared instance. When keepsTitles is set, a
 * TitleStorage keeps the titles pushed by setTitle so the back button can pop them.
 */
package hx520.auction.ui.toolbar.V5;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.zyntauri.gogallery.R;

import hx520.auction.ui.toolbar.util.TitleStorage;

import java.lang.ref.WeakReference;

@SuppressWarnings({"FieldCanBeLocal", "ResourceType", "NullableProblems"})
public class BeastBar {
    //States for maxLines in title
    static public int singleLine = 1;
    // Value 2; init only tests for singleLine, so any maxLines other than 1, this one included,
    // goes to setMaxLines.
    static public int MULTILINE = 2;

    //Util
    private WeakReference<onButtonPressListener> listenerRef;
    // Set by attach before init runs; every show and hide method reads animated and other settings
    // from it, and the public constructor alone leaves it null.
    private Builder builder;
    // Null until setButtons is called; setLoading checks for that before touching items.
    private buttonBuilder menuBuilder;
    private Context mContext;
    private Toolbar toolbar;

    //Title util
    private int leftWidth = 0;
    // leftWidth and rightWidth are the pixel widths of the side containers, each written once by
    // its own layout listener in init and subtracted from the screen width to cap the title width.
    private int rightWidth = 0;
    // Filled by attach from the default display before init; its x is the width in pixels used for
    // the title cap.
    private Point screenSize = new Point();
    // Created only when the builder's keepsTitles is set; setTitle and popTitle test that flag,
    // the state methods test for null.
    private TitleStorage titleStorage;

    //Containers
    private LinearLayout rightContainer, leftContainer;
    TextView titleView;
    ImageView logoView;
    ImageButton searchButton, backButton;
    private RelativeLayout iosBackground;

    //State
    private boolean menuLoaded;
    // Each flag records the wanted state and is set before any animation starts, so a second call
    // asking for the same state does nothing even while the first animation is still running.
    private boolean searchShown;
    private boolean backShown;
    private boolean logoShown;
    private boolean titleShown;

    //Animation
    private Animation logoEnterAnim;
    // The Alt pair loads the same resources as the logo pair but as separate instances, so
    // durations and listeners set on one pair do not reach the other.
    private Animation logoEnterAltAnim;
    private Animation logoExitAnim;
    private Animation logoExitAltAnim;
    private Animation titleEnterAnim;
    private Animation titleExitAnim;
    private Animation backEnterAnim;
    private Animation backExitAnim;

    // Leaves toolbar, builder and views unset; attach fills them and calls init, so an instance
    // made only with this constructor has no views to work on.
    public BeastBar(Context context) {
        mContext = context;
        menuLoaded = false;
    }
    //----------------------------------------------------------------------------------------------------------------------------
    // <editor-fold desc="Beast Bar production">

    public static BeastBar attach(AppCompatActivity activity, Toolbar toolbar, Builder builder) {
        // The display is read here and its size copied into bar.screenSize below, in pixels.
        Display activityDisplay = activity.getWindowManager().getDefaultDisplay();
        // Must come before getSupportActionBar, which then returns the action bar backed by this
        // toolbar.
        activity.setSupportActionBar(toolbar);

        ActionBar actionBar = activity.getSupportActionBar();
        // Only the custom-view option is set, so the default title and home items are not drawn
        // and the inflated body is what shows.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDefaultDisplayHomeAsUpEnabled(false);
        toolbar.setBackgroundResource(builder.backgroundRes);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        }

        activity.findViewById(android.R.id.home);

        BeastBar bar = new BeastBar(activity);
        bar.setToolbar(toolbar);
        bar.builder = builder;
        // Filled before init so the layout listeners set up there compute the title cap from a
        // real width.
        activityDisplay.getSize(bar.screenSize);
        // init reads both builder and toolbar, so the two assignments above must come first.
        bar.init();

        return bar;
    }

    private BeastBar setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    // Used by setTitle and popTitle so that setting the text also brings the title in and takes
    // the logo out.
    private void showTitleAndHideLogo() {
        showTitle();
        hideLogo();
    }

    // Acts only when titleShown is false. In the animated path the view is made VISIBLE before the
    // shared logoEnterAnim starts, so the slide is drawn, and the listener set here replaces any
    // earlier one on that instance.
    private void showTitle() {
        if (!titleShown) {
            titleShown = true;
            if (builder.animated) {
                cancelAnimation(titleView);
                logoEnterAnim.setAnimationListener(new ListenerAnimation() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        titleView.setVisibility(View.VISIBLE);
                    }
                });
                titleView.setVisibility(View.VISIBLE);
                titleView.startAnimation(logoEnterAnim);
            } else {
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    // The logo stays drawn while logoExitAnim plays and turns INVISIBLE in the end listener,
    // keeping its layout space; without animation it goes INVISIBLE at once.
    public void hideLogo() {
        if (logoShown) {
            logoShown = false;
            if (builder.animated) {
                cancelAnimation(logoView);
                logoExitAnim.setAnimationListener(new ListenerAnimation() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        logoView.setVisibility(View.INVISIBLE);
                    }
                });
                logoView.startAnimation(logoExitAnim);
            } else {
                logoView.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Rebuilds the right container from scratch, one view per item in list order. It ends with
    // setOnSearchListener(null), which hides a shown search button and drops the stored listener,
    // so a search listener has to be set again after each call. rightWidth is not measured again
    // here, because its layout listener removed itself after the first pass.
    public void setButtons(buttonBuilder menuBuilder) {
        rightContainer.removeAllViews();
        this.menuBuilder = menuBuilder;
        for (BeastBar.itemMenu item : this.menuBuilder.getItems()) {
            View view = item.createView(mContext);
            rightContainer.addView(view);
        }
        menuLoaded = true;
        setOnSearchListener((BeastBar.onButtonPressListener) null);
    }

    // Does nothing before setButtons; each item reacts only if it is a loader type (2 or 5).
    public void setLoading(boolean loading) {
        if (menuBuilder != null) {
            for (BeastBar.itemMenu item : menuBuilder.getItems()) {
                item.setLoadingVisible(loading);
            }
        }
    }

    // Removes the drawable; restoreBackground puts the builder's background resource back.
    public void clearBackground(){
        toolbar.setBackground(null);
    }
    public void restoreBackground(){

        toolbar.setBackgroundResource(builder.backgroundRes);
    }
    // Order matters here: views are found before anything configures them, durations are applied
    // only after the animations load, and the title branch runs after the two logo branches so a
    // non-null title wins.
    private void init() {
        backShown = false;
        searchShown = false;

        // Inflated without a parent, so the root's layout_ attributes are not applied; addView
        // below gives it the toolbar's default params.
        View baseView = LayoutInflater.from(mContext).inflate(R.layout.beastbar_base_body, null, false);
        leftContainer = (LinearLayout) baseView.findViewById(R.id.left_container);
        iosBackground = (RelativeLayout) baseView.findViewById(R.id.ios_background);
        rightContainer = (LinearLayout) baseView.findViewById(R.id.right_container);
        titleView = (TextView) baseView.findViewById(R.id.ios_actionbar_title);
        logoView = (ImageView) baseView.findViewById(R.id.bb_logo);

        toolbar.addView(baseView);

        // The logo and title pairs come from animaionset entries, the back pair from fixed
        // resources.
        logoEnterAnim = AnimationUtils.loadAnimation(mContext, animaionset.slideLogo.getInAnimation());
        logoExitAnim = AnimationUtils.loadAnimation(mContext, animaionset.slideLogo.getOutAnimation());
        logoEnterAltAnim = AnimationUtils.loadAnimation(mContext, animaionset.slideLogo.getInAnimation());
        logoExitAltAnim = AnimationUtils.loadAnimation(mContext, animaionset.slideLogo.getOutAnimation());
        titleEnterAnim = AnimationUtils.loadAnimation(mContext, animaionset.slideText.getInAnimation());
        titleExitAnim = AnimationUtils.loadAnimation(mContext, animaionset.slideText.getOutAnimation());
        backEnterAnim = AnimationUtils.loadAnimation(mContext, R.anim.back_in_from_right);
        backExitAnim = AnimationUtils.loadAnimation(mContext, R.anim.back_out_to_right);
        searchButton = (ImageButton) baseView.findViewById(R.id.ios_find_icon);
        backButton = (ImageButton) baseView.findViewById(R.id.ios_back_button);

        // A negative value keeps the durations from the animation resources; otherwise all eight
        // get it. Example: animDuration 300 with logoDuration 500 leaves the logo pair at 500 and
        // the other six at 300, because the logo override below runs after this block.
        if (builder.animDuration > -1) {
            logoEnterAltAnim.setDuration(builder.animDuration);
            logoExitAltAnim.setDuration(builder.animDuration);
            titleEnterAnim.setDuration(builder.animDuration);
            titleExitAnim.setDuration(builder.animDuration);
            backEnterAnim.setDuration(builder.animDuration);
            backExitAnim.setDuration(builder.animDuration);
            logoEnterAnim.setDuration(builder.animDuration);
            logoExitAnim.setDuration(builder.animDuration);
        }

        if (builder.logoDuration > -1) {
            logoEnterAnim.setDuration(builder.logoDuration);
            logoExitAnim.setDuration(builder.logoDuration);
        }
        // colore testo
        if (builder.titleTextColor != 0) {
            // titleTextColor holds a color resource id, resolved here; 0 leaves the layout's
            // color.
            int color = ContextCompat.getColor(mContext, builder.titleTextColor);
            titleView.setTextColor(color);
        }
        // Setta font
        if (builder.typeface != null) {
            titleView.setTypeface(builder.typeface);
        }

        backButton.setVisibility(View.INVISIBLE);

        // The default maxLines of 1 takes this branch.
        if (builder.maxLines == singleLine) {
            titleView.setSingleLine(true);
        } else {
            titleView.setSingleLine(false);
            titleView.setMaxLines(builder.maxLines);
        }
        // setta la dimensione testo
        if (builder.titleTextSize > 0) {
            // The dimension resource is resolved to whole pixels and applied with COMPLEX_UNIT_PX,
            // so it is not scaled again as sp.
            float dimensSize = mContext.getResources().getDimensionPixelSize(builder.titleTextSize);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensSize);
        }
        titleView.requestLayout();

        // A nonzero icon marks search as shown; otherwise the check near the end of init hides the
        // button.
        if (builder.searchIconRes != 0) {
            searchButton.setImageResource(builder.searchIconRes);
            searchShown = true;
        }

        // A logo hides the title but keeps its space (INVISIBLE) and centers the logo in the body.
        if (builder.logoRes != 0) {
            logoShown = true;
            titleShown = false;
            titleView.setVisibility(View.INVISIBLE);
            logoView.setImageResource(builder.logoRes);
            centerInParent(logoView);
        }
        // Runs after the logoRes branch, so when both are set the alt image replaces the first one
        // and the left-align rule is removed; a centering rule added above stays.
        if (builder.logoAltRes != 0) {
            logoShown = true;
            titleShown = false;
            titleView.setVisibility(View.INVISIBLE);
            logoView.setImageResource(builder.logoAltRes);
            unalignLeft(logoView);
        }
        // Checked last, so a non-null title overrides both logo branches: the logo goes GONE and
        // the title shows. setTitleless makes title non-null, so this branch runs for it too.
        if (builder.title != null) {
            titleView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.GONE);
            titleView.setText(builder.title);
            logoShown = false;
            titleShown = true;
        }
        // Without a back icon the layout's own image stays; the button starts INVISIBLE either
        // way.
        if (builder.backIconRes != 0) {
            backButton.setImageResource(builder.backIconRes);
        }

        // Fires after a layout pass. The listener records the width and removes itself in
        // removeLayoutListenerAndSetWidth, so it runs once. Whichever side fires first computes
        // the cap with 0 for the other side, and the second call corrects it.
        leftContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                leftWidth = leftContainer.getWidth();
                removeLayoutListenerAndSetWidth(leftContainer, this);
            }
        });

        rightContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rightWidth = rightContainer.getWidth();
                removeLayoutListenerAndSetWidth(rightContainer, this);
            }
        });

        // Non-animated, so a VISIBLE search button becomes GONE at once.
        if (!searchShown) {
            setSearchVisibility(false, false);
        }
        if (builder.keepsTitles) {
            titleStorage = new TitleStorage();
        }
    }

    // A rule value of 0 clears ALIGN_PARENT_LEFT; the params are set again so the change leads to
    // a new layout.
    private void unalignLeft(View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        view.setLayoutParams(params);
    }

    private void centerInParent(View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        view.setLayoutParams(params);
    }

    // displayManagement does all its work in its constructor, so the instance is thrown away. It
    // only moves between VISIBLE and GONE, so an INVISIBLE button, as left by
    // setOnSearchListener(null), is not changed.
    public void setSearchVisibility(boolean visible, boolean animated) {
        new displayManagement(visible, animated, searchButton);
    }

    // Picks removeOnGlobalLayoutListener on Jelly Bean and later and removeGlobalOnLayoutListener
    // before that, then caps the title width.
    @SuppressWarnings("deprecation")
    private void removeLayoutListenerAndSetWidth(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        } else {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
        // Example: a 1080-pixel screen with a left container of 144 and a right one of 288 gives a
        // title max width of 1080 - 144 - 288 = 648 pixels.
        titleView.setMaxWidth(screenSize.x - leftWidth - rightWidth);
    }

    // With null, a shown button plays backExitAnim, turns INVISIBLE at the end and loses its click
    // handler and listenerRef. With a listener, a hidden button is shown with backEnterAnim, and
    // the click is rebound on every call. These animations run whatever the builder's animated
    // setting is.
    public BeastBar setOnSearchListener(@Nullable final onButtonPressListener listener) {
        if (listener == null) {
            if (searchShown) {
                searchShown = false;
                cancelAnimation(searchButton);
                backExitAnim.setAnimationListener(new ListenerAnimation() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        searchButton.setVisibility(View.INVISIBLE);
                    }
                });
                searchButton.startAnimation(backExitAnim);
                searchButton.setOnClickListener(null);
            }
            listenerRef = null;
        } else {
            if (!searchShown) {
                searchShown = true;
                cancelAnimation(searchButton);
                backEnterAnim.setAnimationListener(new ListenerAnimation() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        searchButton.setVisibility(View.VISIBLE);
                    }
                });
                searchButton.setVisibility(View.VISIBLE);
                searchButton.startAnimation(backEnterAnim);
            }
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSearchPressed();
                }
            });
            listenerRef = new WeakReference<>(listener);
        }
        return this;
    }

    // Stops the view's current animation, if any, before another one starts on it.
    private static void cancelAnimation(View view) {
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
    }

    // The text is set before the show step. With keepsTitles, each call pushes onto titleStorage,
    // including the call made from onRestoreInstanceState.
    public BeastBar setTitle(String title) {
        titleView.setText(title);
        if (builder.keepsTitles) {
            titleStorage.push(title);
        }
        showTitleAndHideLogo();
        return this;
    }

    // Returns -1 unless titles are kept and the storage holds more than one entry, so the last
    // entry is never popped. Otherwise it shows the string returned by pop and returns the size
    // read after the pop. The back button passes this value to onBackPressed.
    public int popTitle() {
        int v = -1;
        if (builder.keepsTitles && titleStorage.size() > 1) {
            String Title = titleStorage.pop();
            titleView.setText(Title);
            showTitleAndHideLogo();
            v = titleStorage.size();
        }
        return v;
    }

    // The logo comes in with logoEnterAnim and the title goes out with logoExitAnim. Each step has
    // its own flag guard, so a call made while the logo is already shown can still hide a shown
    // title.
    public BeastBar showLogo() {
        if (!logoShown) {
            logoShown = true;
            if (builder.animated) {
                cancelAnimation(logoView);
                logoEnterAnim.setAnimationListener(new ListenerAnimation() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        logoView.setVisibility(View.VISIBLE);
                    }
                });
                logoView.setVisibility(View.VISIBLE);
                logoView.startAnimation(logoEnterAnim);
            } else {
                logoView.setVisibility(View.VISIBLE);
            }
        }
        if (titleShown) {
            titleShown = false;
            if (builder.animated) {
                cancelAnimation(titleView);
                logoExitAnim.setAnimationListener(new ListenerAnimation() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        titleView.setVisibility(View.INVISIBLE);
                    }
                });
                titleView.startAnimation(logoExitAnim);
            } else {
                titleView.setVisibility(View.INVISIBLE);
            }
        }
        return this;
    }

    // Same pattern as setOnSearchListener, but with the title animation pair and no listenerRef.
    // Each click pops a title first and passes the result (-1 when nothing was popped) to
    // onBackPressed, whose boolean return is not used.
    public BeastBar setOnBackListener(final @Nullable onButtonPressListener listener) {
        if (listener == null) {
            if (backShown) {
                backShown = false;
                cancelAnimation(backButton);
                titleExitAnim.setAnimationListener(new ListenerAnimation() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        backButton.setVisibility(View.INVISIBLE);
                    }
                });
                backButton.startAnimation(titleExitAnim);
                backButton.setOnClickListener(null);
            }
        } else {
            if (!backShown) {
                backShown = true;
                cancelAnimation(backButton);
                titleEnterAnim.setAnimationListener(new ListenerAnimation() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        backButton.setVisibility(View.VISIBLE);
                    }
                });
                backButton.setVisibility(View.VISIBLE);
                backButton.startAnimation(titleEnterAnim);
            }
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBackPressed(popTitle());
                }
            });
        }
        return this;
    }

    // Stores the four visibility flags under fixed keys; TitleStorage writes its own entries into
    // the same bundle first.
    public final void onSaveInstanceState(Bundle bundle) {
        if (titleStorage != null) {
            titleStorage.onSaveInstanceState(bundle);
        }
        bundle.putBoolean("BB_LOGO_SHOWN", logoShown);
        bundle.putBoolean("BB_SEARCH_SHOWN", searchShown);
        bundle.putBoolean("BB_TITLE_SHOWN", titleShown);
        bundle.putBoolean("BB_BACK_SHOWN", backShown);
    }

    // The flags are restored before the views are touched, each keeping its current value when its
    // key is absent. Since titleShown or logoShown is already true at that point, showTitle and
    // the first step of showLogo skip their guarded work. setTitle still sets the text from peek
    // and pushes it once more.
    public final void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (titleStorage != null) {
                titleStorage.onRestoreInstanceState(savedInstanceState);
            }
            titleShown = savedInstanceState.getBoolean("BB_TITLE_SHOWN", titleShown);
            logoShown = savedInstanceState.getBoolean("BB_LOGO_SHOWN", logoShown);
            searchShown = savedInstanceState.getBoolean("BB_SEARCH_SHOWN", searchShown);
            backShown = savedInstanceState.getBoolean("BB_BACK_SHOWN", backShown);

            if (titleShown && titleStorage != null) {
                setTitle(titleStorage.peek());
            }
            if (logoShown) {
                showLogo();
            }
        }
    }

    // Visibility toggle for one view, used for the search button. Its animated path reuses the
    // shared logo animations, and an animated hide ends GONE through enhancedAnimation.
    class displayManagement {
        private boolean visible;
        private boolean animated;
        private View view;

        public displayManagement(boolean visible, boolean animated, View view) {
            this.visible = visible;
            this.animated = animated;
            this.view = view;
            init();
        }

        private void init() {
            if (!animated) {
                if (visible) {

                    if (view.getVisibility() == View.GONE) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (view.getVisibility() == View.VISIBLE) {
                        view.setVisibility(View.GONE);
                    }
                }
            } else {
                if (visible) {
                    // Entering only from GONE keeps a view that is already visible from replaying
                    // the animation.
                    if (view.getVisibility() == View.GONE) {
                        view.setVisibility(View.VISIBLE);
                        cancelAnimation(view);
                        view.startAnimation(logoEnterAnim);
                    }

                } else {
                    if (view.getVisibility() == View.VISIBLE) {
                        cancelAnimation(view);
                        // The view stays VISIBLE until the exit finishes; the end listener then
                        // sets it GONE.
                        logoExitAnim.setAnimationListener(new enhancedAnimation(view));
                        view.startAnimation(logoExitAnim);
                    }
                }
            }
        }
    }

    // End listener that sets its view GONE, used by animated hides in displayManagement.
    class enhancedAnimation extends ListenerAnimation {
        private View view;

        public enhancedAnimation(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            view.setVisibility(View.GONE);
        }
    }

    // Empty listener, so subclasses override only the callbacks they need, here always
    // onAnimationEnd.
    class ListenerAnimation implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    // onBackPressed receives popTitle's result: the count read after a pop, or -1.
    public interface onButtonPressListener {
        boolean onBackPressed(int size);

        void onSearchPressed();
    }

    //----------------------------------------------------------------------------------------------------------------------------
    // </editor-fold>

// <editor-fold desc="Beast Bar Builder">

    public static class Builder {
        /**
         * Null by default; any non-null value, including the one set by setTitleless, makes init
         * show the title instead of a logo.
         */
        private String title;

        /**
         * titleTextSize is a dimension resource id and titleTextColor a color resource id; 0 means
         * init leaves the layout's value.
         */
        private int titleTextSize = 0;
        private int titleTextColor = 0;
        /**
         * 1 selects single-line mode; see singleLine.
         */
        private int maxLines = 1;
        private int backgroundRes;
        private int logoRes;
        private int logoAltRes;
        private int searchIconRes;
        private int backIconRes;
        /**
         * -1 keeps the durations in the animation resources; logoDuration overrides animDuration
         * for the logo pair only.
         */
        private int logoDuration = -1;
        private int animDuration = -1;
        /**
         * Read by showTitle, hideLogo and showLogo; the search and back buttons animate either
         * way.
         */
        private boolean animated = true;
        private boolean titleless = false;
        /**
         * Makes init create a TitleStorage; without it setTitle keeps nothing and popTitle returns
         * -1.
         */
        private boolean keepsTitles = false;
        //FONT
        private Typeface typeface;

        public Builder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder setSearchIcon(@DrawableRes int searchIconRes) {
            this.searchIconRes = searchIconRes;
            return this;
        }

        public Builder setBackIcon(@DrawableRes int backIconRes) {
            this.backIconRes = backIconRes;
            return this;
        }

        public Builder setBackground(@DrawableRes int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        /**
         * Also clears titleless.
         */
        public Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            this.titleless = false;
            return this;
        }

        public Builder setTitleless() {
            this.titleless = true;
            title = "";
            return this;
        }
    }

// </editor-fold>

    public static class itemMenu {
        private CompoundButton.OnCheckedChangeListener checkListener;
        private TextView progressText;
        private ProgressBar loader;
        private SwitchCompat switchView;
        private Runnable clickAction;
        private int icon;
        /**
         * Dimension resource id; 0 makes createView use R.dimen.badget_width.
         */
        private int badgeWidth = 0;
        private int textRes = 0;
        private int color = 0;
        /**
         * Picks what createView builds: 0 an image button (default), 1 a badge, 2 a loader, 3 a
         * text button, 4 a switch, 5 the progress indicator layout, 6 a text button with the
         * selectable background. Each setter overwrites the type set before it.
         */
        private int menuType = 0;
        private Typeface mTypeface;

        public itemMenu() {
        }

        public void setLoaderType() {
            this.menuType = 2;
        }

        public void setSwitch(@ColorRes int colorRes, @StringRes int textRes, CompoundButton.OnCheckedChangeListener listener) {
            this.menuType = 4;
            this.textRes = textRes;
            this.color = colorRes;
            checkListener = listener;
        }

        public void setBadge(@ColorRes int colorRes, @StringRes int menuRes) {
            this.menuType = 1;
            this.textRes = menuRes;
            this.color = colorRes;
        }

        /**
         * setBadge sets type, text and color first, then the width resource is stored, so the
         * width survives.
         */
        public void setBadgeWithWidth(@ColorRes int colorRes, @StringRes int menuRes, @DimenRes int dimenWidth) {
            this.setBadge(colorRes, menuRes);
            this.badgeWidth = dimenWidth;
        }

        /**
         * Used by type 0 buttons and by badges; it does not change the type.
         */
        public void setIcon(int iconRes) {
            this.icon = iconRes;
        }

        public void setOnClick(Runnable clickAction) {
            this.clickAction = clickAction;
        }

        /**
         * Text button in the platform black color.
         */
        public void setText2(@StringRes int textRes) {
            this.setTextButton(textRes, android.R.color.black);
        }

        public void setTextButton(@StringRes int textRes, @ColorRes int colorRes) {
            this.textRes = textRes;
            this.menuType = 3;
            this.color = colorRes;
        }

        public void setBorderedTextButton(@StringRes int textRes, @ColorRes int colorRes) {
            this.textRes = textRes;
            this.menuType = 6;
            this.color = colorRes;
        }

        /**
         * Resolves selectableItemBackground from the context's theme to a resource id (0 if unset)
         * and uses it as the background. A set color tints the icon, and the TypedArray is
         * recycled after the reads.
         */
        private void applyRipple(ImageButton btn, Context context) {
            TypedArray attrs = context.obtainStyledAttributes(new int[]{
                    co.hkm.soltag.R.attr.selectableItemBackground
            });
            int selectedBorder = attrs.getResourceId(0, 0);
            btn.setBackgroundResource(selectedBorder);
            if (color != 0) {
                btn.setColorFilter(ContextCompat.getColor(context, color));
            }
            attrs.recycle();

        }

        /**
         * Same background lookup as applyRipple, without tinting.
         */
        private void applyButtonRipple(Button btn, Context context) {
            TypedArray attrs = context.obtainStyledAttributes(new int[]{
                    co.hkm.soltag.R.attr.selectableItemBackground
            });
            int selectedBorder = attrs.getResourceId(0, 0);
            btn.setBackgroundResource(selectedBorder);
            attrs.recycle();
        }

        /**
         * Type 2 has no progressText, so only the loader changes there; type 5 toggles both.
         */
        private void setLoadingVisible(boolean visible) {
            if (menuType == 2 || menuType == 5) {
                animateLoader(visible);
                setProgressVisible(visible);
            }
        }

        private void setProgressVisible(boolean visible) {
            if (this.progressText != null) {
                if (visible) {
                    this.progressText.setVisibility(View.VISIBLE);
                } else {
                    this.progressText.setVisibility(View.INVISIBLE);
                }
            }
        }

        /**
         * getAnimation() returns null when no view animation is attached, and the catch absorbs
         * the resulting exception. Hiding fades alpha to 0 and then sets INVISIBLE; showing sets
         * VISIBLE first so the fade to 1 can be seen.
         */
        private void animateLoader(boolean loaderVisible) {
            if (loader != null) {
                try {
                    loader.getAnimation().cancel();
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }

                if (!loaderVisible) {
                    loader.animate().alpha(0).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            loader.setVisibility(View.INVISIBLE);
                        }
                    });


                } else {
                    loader.setVisibility(View.VISIBLE);
                    loader.animate().alpha(1).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            loader.setVisibility(View.VISIBLE);
                        }
                    });

                }
            }
        }

        /**
         * Builds a new view on each call. For types 2 and 5 it stores the loader, plus the
         * progress text for 5, so later setLoadingVisible calls reach the newest view. A type
         * matching no branch returns null.
         */
        private View createView(Context context) {
            View tv = null;
            if (menuType == 0) {

                // The wrapper themes only this button; applyRipple below resolves its attribute
                // from the outer context.
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.actionButtonhkm);
                ImageButton btn = new ImageButton(contextThemeWrapper);
                tv = btn;

                int width = context.getResources().getDimensionPixelOffset(R.dimen.icon_width);

                btn.setMaxWidth(width);
                btn.setImageResource(icon);
                btn.setClickable(true);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickAction != null) {
                            clickAction.run();
                        }
                    }
                });
                applyRipple(btn, context);
            } else if (menuType == 1) {
                View v = LayoutInflater.from(context).inflate(R.layout.beastbar_item_badget, null, false);
                int w;
                // 0 falls back to the default badge width; otherwise the stored dimension resource
                // is resolved to pixels.
                if (badgeWidth == 0) {
                    w = context.getResources().getDimensionPixelOffset(R.dimen.badget_width);
                } else {
                    w = context.getResources().getDimensionPixelOffset(badgeWidth);
                }
                v.setLayoutParams(new LinearLayout.LayoutParams(
                        w,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                LinearLayout container = (LinearLayout) v.findViewById(R.id.badget_layout_container);
                container.setBackgroundColor(ContextCompat.getColor(context, color));
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickAction != null) {
                            clickAction.run();
                        }
                    }
                });
                CircularImageView iconView = (CircularImageView) v.findViewById(R.id.badget_icon);
                iconView.setImageResource(icon);

                TextView descriptionView = (TextView) v.findViewById(R.id.badget_label);
                descriptionView.setText(context.getString(textRes));
                tv = v;
            } else if (menuType == 2) {
                View loaderView = LayoutInflater.from(context).inflate(R.layout.beastbar_loader, null, false);
                loaderView.setLayoutParams(new RelativeLayout.LayoutParams(
                                context.getResources().getDimensionPixelOffset(R.dimen.icon_width),
                                ViewGroup.LayoutParams.MATCH_PARENT)
                );
                tv = loaderView;
                loader = (ProgressBar) loaderView.findViewById(R.id.beast_bar_load);
                // Starts INVISIBLE; setLoading(true) fades it in.
                loader.setVisibility(View.INVISIBLE);

            } else if (menuType == 5) {
                View loaderView = LayoutInflater.from(context).inflate(R.layout.beastbar_progress_indicator, null, false);
                loaderView.setLayoutParams(new RelativeLayout.LayoutParams(
                                context.getResources().getDimensionPixelOffset(R.dimen.bb_width_load_progress),
                                ViewGroup.LayoutParams.MATCH_PARENT)
                );
                tv = loaderView;
                loader = (ProgressBar) loaderView.findViewById(R.id.beast_bar_load);
                progressText = (TextView) loaderView.findViewById(R.id.beast_bar_load_progress);
                loader.setVisibility(View.INVISIBLE);
                progressText.setTypeface(mTypeface);
                // 25F is in sp, the unit setTextSize uses when none is given.
                progressText.setTextSize(25F);
                progressText.setVisibility(View.INVISIBLE);
                progressText.setTextColor(ContextCompat.getColor(context, color));

            } else if (menuType == 3) {
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.actionButtonhkm);
                Button btn = new Button(contextThemeWrapper);
                tv = btn;
                btn.setClickable(true);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickAction != null) {
                            clickAction.run();
                        }
                    }
                });
                btn.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                btn.setText(context.getString(textRes));
                btn.setTextColor(ContextCompat.getColor(context, color));
            } else if (menuType == 6) {
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.actionButtonhkm);
                Button btn = new Button(contextThemeWrapper);
                tv = btn;
                btn.setClickable(true);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickAction != null) {
                            clickAction.run();
                        }
                    }
                });
                btn.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                btn.setText(context.getString(textRes));
                btn.setTextColor(ContextCompat.getColor(context, color));

                // Only type 6 gets the selectable background; type 3 keeps what its style gives
                // it.
                applyButtonRipple(btn, context);
            } else if (menuType == 4) {
                View v = LayoutInflater.from(context).inflate(
                        R.layout.beastbar_switcher_h,
                        null, false);
                v.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                switchView = (SwitchCompat) v.findViewById(R.id.bb_switch);
                // The listener comes from setSwitch; if that was never called it is null and no
                // changes are reported.
                switchView.setOnCheckedChangeListener(checkListener);
                TextView description = (TextView) v.findViewById(R.id.bb_text);
                description.setText(context.getString(textRes));
                tv = v;

            }
            return tv;
        }
    }
}
