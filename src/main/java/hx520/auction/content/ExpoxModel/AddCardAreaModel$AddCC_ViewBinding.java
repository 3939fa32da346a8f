/*
 * Connects an AddCC holder to its layout. The constructor looks up the icon, the touch area and
 * the caption by id in the given view and stores them in the holder's fields. unbind clears those
 * fields and its own target.
 */
package hx520.auction.content.ExpoxModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class AddCardAreaModel$AddCC_ViewBinding<T extends AddCardAreaModel.AddCC> implements Unbinder {
  protected T target;

  @UiThread
  public AddCardAreaModel$AddCC_ViewBinding(T target, View source) {
    this.target = target;

    target.full_icon = Utils.findRequiredViewAsType(source, R.id.full_icon, "field 'full_icon'", ImageView.class);
    target.touch_area_add = Utils.findRequiredViewAsType(source, R.id.touch_area_add, "field 'touch_area_add'", RelativeLayout.class);
    // The caption field is filled from the show_text view, not from a view named like the field.
    target.display_text_bottom = Utils.findRequiredViewAsType(source, R.id.show_text, "field 'display_text_bottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.full_icon = null;
    target.touch_area_add = null;
    target.display_text_bottom = null;

    this.target = null;
  }
}
