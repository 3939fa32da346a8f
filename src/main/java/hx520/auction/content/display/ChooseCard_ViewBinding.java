/*
 * ButterKnife binding for ChooseCard. The constructor finds display_charge_info and
 * display_cc_image in the source view and assigns them to the target's fields, failing if either
 * is missing or has the wrong type. unbind sets both fields to null and drops the target, so a
 * second call throws IllegalStateException.
 */
package hx520.auction.content.display;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class ChooseCard_ViewBinding<T extends ChooseCard> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseCard_ViewBinding(T target, View source) {
    this.target = target;

    target.charge_info = Utils.findRequiredViewAsType(source, R.id.display_charge_info, "field 'charge_info'", TextView.class);
    target.image_cc = Utils.findRequiredViewAsType(source, R.id.display_cc_image, "field 'image_cc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.charge_info = null;
    target.image_cc = null;

    this.target = null;
  }
}
