/*
 * ButterKnife view binding that assigns a reguser_basic_user's three TextInputEditText fields from
 * its inflated layout and nulls them again on unbind. The binding holds its target until unbind,
 * which may run only once.
 */
package hx520.auction.content.display.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class reguser_basic_user_ViewBinding<T extends reguser_basic_user> implements Unbinder {
  protected T target;

  @UiThread
  public reguser_basic_user_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must contain all three inputs.
    target.phone = Utils.findRequiredViewAsType(source, R.id.line1, "field 'phone'", TextInputEditText.class);
    target.email = Utils.findRequiredViewAsType(source, com.zyntauri.gogallery.R.id.line2, "field 'email'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.line3, "field 'password'", TextInputEditText.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.email = null;
    target.password = null;

    this.target = null;
  }
}
