/*
 * Fills and clears the nine view fields of start_login for ButterKnife. The constructor looks each
 * view up by its layout id under the given root and casts it to the field's type, failing if one
 * is absent or of another type. unbind sets all nine fields back to null.
 */
package hx520.auction.content.display.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.zyntauri.gogallery.R;

public class start_login_ViewBinding<T extends start_login> implements Unbinder {
  /**
   * Null once unbind has run, after which a second unbind throws IllegalStateException.
   */
  protected T target;

  @UiThread
  public start_login_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the exception that is raised when the id is missing or the
    // view has another type.
    target.open_image_qr_code = Utils.findRequiredViewAsType(source, R.id.lylib_login_qrimage, "field 'open_image_qr_code'", Button.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.lylib_login_qr, "field 'scan'", Button.class);
    target.button_register = Utils.findRequiredViewAsType(source, R.id.l_me_register, "field 'button_register'", Button.class);
    target.shared_target = Utils.findRequiredViewAsType(source, R.id.lylib_login_proceed, "field 'shared_target'", Button.class);
    target.edlogin = Utils.findRequiredViewAsType(source, R.id.lylib_login, "field 'edlogin'", TextInputEditText.class);
    target.edpass = Utils.findRequiredViewAsType(source, R.id.lylib_password, "field 'edpass'", TextInputEditText.class);
    target.reveal_group = Utils.findRequiredViewAsType(source, R.id.panel_base, "field 'reveal_group'", RelativeLayout.class);
    target.forgot_password = Utils.findRequiredViewAsType(source, R.id.button_forget_password, "field 'forgot_password'", TextView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'mLogin'", LoginButton.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.open_image_qr_code = null;
    target.scan = null;
    target.button_register = null;
    target.shared_target = null;
    target.edlogin = null;
    target.edpass = null;
    target.reveal_group = null;
    target.forgot_password = null;
    target.mLogin = null;

    // Clearing the target marks the binding as spent and drops its reference to the fragment.
    this.target = null;
  }
}
