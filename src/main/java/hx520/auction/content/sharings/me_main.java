/*
 * Base for navigation-stack screens that inflate a layout chosen by the subclass and send every
 * click from buttons wired through its helpers to one abstract onButtonClick, along with the
 * view's id. The toolbar is rebuilt each time the view is created and each time the fragment
 * resumes. refreshActionBar hands a fresh ActionBarEvent to the overridable handleActionBar, and
 * if the handler put a builder on it, attaches those buttons to the layout's toolbar. The scroll
 * helpers save a ScrollView's vertical offset under one fixed bundle key and restore it from that
 * key.
 */
package hx520.auction.content.sharings;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zyntauri.gogallery.R;
import com.zenlator.loopbackdataclip.GalleriaB16;

import hx520.auction.core.AppInstance;
import hx520.auction.ui.Buttons.fusebasic;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;
import hx520.auction.ui.toolbar.V5.BeastBar;

public abstract class me_main extends NavigationFragment {


    /**
     * With no parent passed, the layout params declared on the resource's root element are not
     * applied, so this suits views that code adds somewhere later.
     */
    protected final View loadInlineView(@LayoutRes int id) {
        return LayoutInflater.from(getActivity()).inflate(id, null, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }


    /**
     * A null button is skipped silently, and a null title keeps whatever title the view already
     * has. The listener reports the button's own id, so subclasses tell buttons apart by id in
     * onButtonClick.
     */
    protected final void setupFuseButton(@Nullable final fusebasic fuseButton,
                                         @Nullable String title) {
        if (fuseButton != null) {
            fuseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(v, fuseButton.getId());
                }
            });
            if (title != null) {
                fuseButton.setTitle(title);
            }
        }
    }


    protected final void setupButton(@Nullable final Button button, @Nullable String buttonText) {
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(v, button.getId());
                }
            });
            if (buttonText != null) {
                button.setText(buttonText);
            }
        }
    }

    protected final void setupButton(@Nullable final Button button) {
        setupButton(button, null);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void onButtonClick(View button, @IdRes int buttonID);

    protected abstract void refreshContent();

    protected final void showFragment(NavigationFragment fragment, String tag) {
        presentFragment(fragment);
    }

    protected final String buildVersionString() {
        GalleriaB16 galleria = AppInstance.createApiClient();
        // Yields e.g. "v1.4.844b630LIVE" when isTransactionLivemode() is true, otherwise "v1.4.844b630TEST".
        String version = "v" + "1.4.844" + "b" +
                630 +
                (galleria.getMetaWordRepository().isTransactionLivemode() ? "LIVE" : "TEST");
        return version;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs once the view exists, so refreshActionBar can find the toolbar through
        // getView(). The second call in onResume puts the buttons back after the user returns to
        // this screen.
        refreshActionBar();
    }

    /**
     * The default does nothing and leaves the event's builder null, so no toolbar buttons are
     * attached.
     */
    protected void handleActionBar(ActionBarEvent event) {

    }


    @Override
    public void onResume() {
        super.onResume();
        refreshActionBar();
    }

    private void refreshActionBar() {
        ActionBarEvent event = new ActionBarEvent();
        event.setFragment(this);
        handleActionBar(event);
        // The buttons the handler set go on the screen's own toolbar, where its layout has one.
        View bar = getView() == null ? null : getView().findViewById(R.id.toolbar);
        // A layout without a Toolbar view, or a handler that set no builder, leaves the toolbar
        // untouched.
        if (bar instanceof Toolbar && event.getBuilder() != null) {
            BeastBar.attach((AppCompatActivity) getActivity(), (Toolbar) bar, new BeastBar.Builder())
                    .setButtons(event.getBuilder());
        }
    }

    //store scroll position in bundle
    protected final void saveScrollPosition(Bundle outState, @Nullable ScrollView v) {
        // When the ScrollView is null nothing is written, so a later restore reads the default 0
        // and does not scroll.
        if (v != null) {
            outState.putInt("ARTICLE_SCROLL_POSITION", v.getScrollY());
        }
    }

    protected final void restoreScrollPosition(Bundle savedState, @Nullable final ScrollView v) {
        if (savedState != null) {
            // A missing key yields 0, which is treated the same as having no saved position.
            final int scrollPosition = savedState.getInt("ARTICLE_SCROLL_POSITION");
            if (scrollPosition > 0 && v != null) {
                // The scroll is posted to run after layout, because scrollTo is clamped to the
                // content size and that size is not known before the ScrollView has been laid out.
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        v.scrollTo(0, scrollPosition);
                    }
                });
            }
        }
    }

}
