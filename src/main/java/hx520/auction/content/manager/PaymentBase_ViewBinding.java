/*
 * Generated ButterKnife binder for PaymentBase. The constructor looks up each view by id in the
 * inflated layout and assigns it to the fragment's package-private field, and unbind clears those
 * fields and the target, so each binder can be unbound once.
 */
package hx520.auction.content.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class PaymentBase_ViewBinding<T extends PaymentBase> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentBase_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.process_background = Utils.findRequiredViewAsType(source, R.id.process_background, "field 'process_background'", RelativeLayout.class);
    target.area_loading = Utils.findRequiredViewAsType(source, R.id.area_as_whole, "field 'area_loading'", RelativeLayout.class);
    target.make_payment_success = Utils.findRequiredViewAsType(source, R.id.make_payment_success, "field 'make_payment_success'", ImageView.class);
    target.loading_image = Utils.findRequiredViewAsType(source, R.id._lex_progress_load, "field 'loading_image'", ImageView.class);
    target.text_success = Utils.findRequiredViewAsType(source, R.id.display_text_success, "field 'text_success'", TextView.class);
    target.loading_text = Utils.findRequiredViewAsType(source, R.id.display_text, "field 'loading_text'", TextView.class);
    target.look_progress_list = Utils.findRequiredViewAsType(source, R.id.golook, "field 'look_progress_list'", Button.class);
    target.area_done = Utils.findRequiredViewAsType(source, R.id.area_done, "field 'area_done'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to the old view hierarchy.
    target.process_background = null;
    target.area_loading = null;
    target.make_payment_success = null;
    target.loading_image = null;
    target.text_success = null;
    target.loading_text = null;
    target.look_progress_list = null;
    target.area_done = null;

    this.target = null;
  }
}
