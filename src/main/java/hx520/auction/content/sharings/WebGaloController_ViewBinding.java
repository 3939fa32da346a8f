/*
 * Butter Knife binding that fills the two @BindView fields of WebGaloController from the inflated
 * view and clears them again on unbind.
 */
package hx520.auction.content.sharings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.welbevia.openweb.widget.OpenWebLayout;

import com.zyntauri.gogallery.R;

public class WebGaloController_ViewBinding<T extends WebGaloController> implements Unbinder {
    protected T target;

    @UiThread
    public WebGaloController_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the view is missing or
        // has another type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.webLayout = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webLayout'", OpenWebLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mSwipeRefreshLayout = null;
            target.webLayout = null;
            this.target = null;
        }
    }
}
