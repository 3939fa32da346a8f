/*
 * Binds the reset screen's four text inputs and its confirm button into a RegainAccess target by
 * resource id, and releases them in unbind. Each lookup throws if its view is absent or of another
 * type.
 */
package hx520.auction.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

/**
 * Generic over T, so a binding for a RegainAccess subclass can extend this one and reuse its
 * lookups.
 */
public class RegainAccess_ViewBinding<T extends RegainAccess> implements Unbinder {
  protected T target;

  @UiThread
  public RegainAccess_ViewBinding(T target, View source) {
    this.target = target;

    target.mUserActivation = Utils.findRequiredViewAsType(source, R.id.user_activation_code, "field 'mUserActivation'", TextInputEditText.class);
    target.mUserPassConfirm = Utils.findRequiredViewAsType(source, R.id.user_new_password_confirm, "field 'mUserPassConfirm'", TextInputEditText.class);
    target.mUserNewPass = Utils.findRequiredViewAsType(source, R.id.user_new_password, "field 'mUserNewPass'", TextInputEditText.class);
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'mUserEmail'", TextInputEditText.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm_send, "field 'mConfirm'", Button.class);
  }

  /**
   * Subclasses that override unbind must call this one. It nulls the fields before dropping the
   * target, and a second call throws.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserActivation = null;
    target.mUserPassConfirm = null;
    target.mUserNewPass = null;
    target.mUserEmail = null;
    target.mConfirm = null;

    this.target = null;
  }
}
