/*
 * Binds ProcessChooseCard's charge-info TextView and card ImageView from the inflated layout,
 * failing at once with the field name if either id is missing or of another type, and nulls both
 * fields on unbind. unbind may run only once: it clears the target reference, so a second call
 * throws IllegalStateException.
 */
package hx520.auction.content.display.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class ProcessChooseCard_ViewBinding<T extends ProcessChooseCard> implements Unbinder {
  protected T target;

  @UiThread
  public ProcessChooseCard_ViewBinding(T target, View source) {
    this.target = target;

    target.charge_info = Utils.findRequiredViewAsType(source, R.id.display_charge_info, "field 'charge_info'", TextView.class);
    target.image_cc = Utils.findRequiredViewAsType(source, R.id.display_cc_image, "field 'image_cc'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.charge_info = null;
    target.image_cc = null;

    this.target = null;
  }
}
