/*
 * Fills the five view fields of Z_about by id when constructed and sets them back to null in
 * unbind, holding the target only in between. A missing or mistyped view makes construction fail.
 */
package hx520.auction.content.display;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

import hx520.auction.ui.Buttons.SimpleSelectionBar;

public class Z_about_ViewBinding<T extends Z_about> implements Unbinder {
  protected T target;

  @UiThread
  public Z_about_ViewBinding(T target, View source) {
    this.target = target;

    target.version_code = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'version_code'", TextView.class);
    target.updatecheck = Utils.findRequiredViewAsType(source, R.id.updatecheck, "field 'updatecheck'", SimpleSelectionBar.class);
    target.termsconditions = Utils.findRequiredViewAsType(source, R.id.termsconditions, "field 'termsconditions'", SimpleSelectionBar.class);
    target.termsprivacy = Utils.findRequiredViewAsType(source, R.id.termsprivacy, "field 'termsprivacy'", SimpleSelectionBar.class);
    // The field is named back while its view id is return_back; the quoted string in each call
    // names the field for the error message, not the id.
    target.back = Utils.findRequiredViewAsType(source, R.id.return_back, "field 'back'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once per binding: it clears target at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.version_code = null;
    target.updatecheck = null;
    target.termsconditions = null;
    target.termsprivacy = null;
    target.back = null;

    this.target = null;
  }
}
