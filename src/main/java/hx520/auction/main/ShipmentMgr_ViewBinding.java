/*
 * Connects ShipmentMgr's @BindView fields to the views in its layout and disconnects them again.
 * The constructor looks up each view by id and stores it on the activity; unbind sets those fields
 * back to null.
 */
package hx520.auction.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

import hx520.auction.ui.Buttons.GearButton;

public class ShipmentMgr_ViewBinding<T extends ShipmentMgr> implements Unbinder {
  protected T target;

  @UiThread
  public ShipmentMgr_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view has a
    // different type; the quoted field name is used in that error message.
    target.button_w = Utils.findRequiredViewAsType(source, R.id._w, "field 'button_w'", Button.class);
    target.button_h = Utils.findRequiredViewAsType(source, R.id._h, "field 'button_h'", Button.class);
    target.button_d = Utils.findRequiredViewAsType(source, R.id._d, "field 'button_d'", Button.class);
    target.button_weight = Utils.findRequiredViewAsType(source, R.id._weight, "field 'button_weight'", Button.class);
    target.gearbutton = Utils.findRequiredViewAsType(source, R.id.button_save_initial, "field 'gearbutton'", GearButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button_w = null;
    target.button_h = null;
    target.button_d = null;
    target.button_weight = null;
    target.gearbutton = null;

    // Dropping target makes any later unbind call throw.
    this.target = null;
  }
}
