/*
 * Connects a Vila holder to its inflated view. The constructor finds the SimpleSelectionBar with
 * id refresh_b and stores it in refresh_bottom, and unbind clears it.
 */
package hx520.auction.content.ExpoxModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

import hx520.auction.ui.Buttons.SimpleSelectionBar;

public class HistoryBottomModel$Vila_ViewBinding<T extends HistoryBottomModel.Vila> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryBottomModel$Vila_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at once if the view is missing or is not a SimpleSelectionBar.
    target.refresh_bottom = Utils.findRequiredViewAsType(source, R.id.refresh_b, "field 'refresh_bottom'", SimpleSelectionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is cleared below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh_bottom = null;

    this.target = null;
  }
}
