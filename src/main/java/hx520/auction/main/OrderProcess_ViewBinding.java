/*
 * Finds the two required TextViews in the source view by id and assigns them to the OrderProcess
 * fields. unbind clears them and the target reference, and a second unbind throws
 * IllegalStateException.
 */
package hx520.auction.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public final class OrderProcess_ViewBinding implements Unbinder {
  private OrderProcess target;

  @UiThread
  public OrderProcess_ViewBinding(OrderProcess target, View source) {
    this.target = target;

    // Throws if a view with that id is missing or is not a TextView.
    target.bNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'bNext'", TextView.class);
    target.bPrevious = Utils.findRequiredViewAsType(source, R.id.previous, "field 'bPrevious'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderProcess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bNext = null;
    target.bPrevious = null;
  }
}
