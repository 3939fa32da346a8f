/*
 * Fills the four view fields of FilterResultDisplay by id when constructed and sets them back to
 * null in unbind. It holds the target only between those two calls.
 */
package hx520.auction.content.display;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class FilterResultDisplay_ViewBinding<T extends FilterResultDisplay> implements Unbinder {
  protected T target;

  @UiThread
  public FilterResultDisplay_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is not of the
    // given class. The quoted field name is used only in that error message.
    target.click = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'click'", ImageView.class);
    target.mFrame = Utils.findRequiredViewAsType(source, R.id.backgroundone, "field 'mFrame'", RelativeLayout.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.result_title, "field 'mResult'", TextView.class);
    target.mDisplaySeries = Utils.findRequiredViewAsType(source, R.id.display_series, "field 'mDisplaySeries'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.click = null;
    target.mFrame = null;
    target.mResult = null;
    target.mDisplaySeries = null;

    this.target = null;
  }
}
