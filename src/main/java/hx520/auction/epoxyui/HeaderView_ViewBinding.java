/*
 * Binding helper that fills HeaderView's title and caption fields by finding their ids in a source
 * view, and sets both back to null on unbind.
 */
package hx520.auction.epoxyui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class HeaderView_ViewBinding<T extends HeaderView> implements Unbinder {
    protected T target;

    @UiThread
    public HeaderView_ViewBinding(T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.caption = Utils.findRequiredViewAsType(source, R.id.caption_text, "field 'caption'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.caption = null;

        this.target = null;
    }
}
