/*
 * ButterKnife view binding that assigns MRTage01's RecyclerView from the inflated layout and
 * clears it on unbind. The binding holds its target until unbind, which may run only once.
 */
package hx520.auction.content.displayrv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class MRTage01_ViewBinding<T extends MRTage01> implements Unbinder {
  protected T target;

  @UiThread
  public MRTage01_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if main_scroll_listing_art is missing or is not a RecyclerView.
    target.mListURV = Utils.findRequiredViewAsType(source, R.id.main_scroll_listing_art, "field 'mListURV'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListURV = null;

    this.target = null;
  }
}
