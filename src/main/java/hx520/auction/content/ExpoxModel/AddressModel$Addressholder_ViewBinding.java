/*
 * Connects an Addressholder to its layout. The constructor finds the address text, the remove area
 * and the touch area by id in the given view and stores them in the holder. unbind nulls those
 * fields and its target.
 */
package hx520.auction.content.ExpoxModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class AddressModel$Addressholder_ViewBinding<T extends AddressModel.Addressholder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressModel$Addressholder_ViewBinding(T target, View source) {
    this.target = target;

    target.address_record = Utils.findRequiredViewAsType(source, R.id.address_selection, "field 'address_record'", TextView.class);
    target.remove_record = Utils.findRequiredViewAsType(source, R.id.remove_item_area, "field 'remove_record'", RelativeLayout.class);
    target.address_touch_area = Utils.findRequiredViewAsType(source, R.id.address_touch_area, "field 'address_touch_area'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.address_record = null;
    target.remove_record = null;
    target.address_touch_area = null;

    this.target = null;
  }
}
