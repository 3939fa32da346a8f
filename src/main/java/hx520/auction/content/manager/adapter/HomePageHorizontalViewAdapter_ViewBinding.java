/*
 * Assigns the adapter's three annotated view fields by looking each one up by id in a source view;
 * the lookup fails if a view is missing or has the wrong type. unbind nulls those fields and drops
 * the target. bindItem in the adapter triggers one binding per page it binds.
 */
package hx520.auction.content.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class HomePageHorizontalViewAdapter_ViewBinding<T extends HomePageHorizontalViewAdapter> implements Unbinder {
    protected T target;

    @UiThread
    public HomePageHorizontalViewAdapter_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name only labels the error thrown when the id is absent or the view
        // type does not match.
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.displaytitle, "field 'mTextView'", TextView.class);
        target.frame_loading = Utils.findRequiredViewAsType(source, R.id.displayload, "field 'frame_loading'", android.widget.ProgressBar.class);
        target.frameImageView = Utils.findRequiredViewAsType(source, R.id.displayframe, "field 'frameImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");

        t.mTextView = null;
        t.frame_loading = null;
        t.frameImageView = null;

        this.target = null;
    }
}
