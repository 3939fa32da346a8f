/*
 * Looks up the name input, clear button and tag container into register_personal_info's fields,
 * and nulls them on unbind. A lookup fails at once, naming the field, if a view is missing or of
 * another type. The name field resolves against com.facebook.R, imported here as R, while the
 * other two use the app's R explicitly.
 */
package hx520.auction.content.display.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.hkm.soltag.TagContainerLayout;

import com.facebook.R;

public class register_personal_info_ViewBinding<T extends register_personal_info>
    implements Unbinder {
  protected T target;

  @UiThread public register_personal_info_ViewBinding(T target,
      View source) {
    this.target = target;

    // The id line1 comes from the imported com.facebook.R, which matches the BindView annotation
    // on the fragment field.
    target.reg_name1 =
        Utils.findRequiredViewAsType(source, R.id.line1, "field 'reg_name1'",
            TextInputEditText.class);
    target.mremovedata =
        Utils.findRequiredViewAsType(source, com.zyntauri.gogallery.R.id.clear_selections, "field 'mremovedata'",
            Button.class);
    target.mCateChoices =
        Utils.findRequiredViewAsType(source, com.zyntauri.gogallery.R.id.theme_pref, "field 'mCateChoices'",
            TagContainerLayout.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // The first unbind clears target, so any second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.reg_name1 = null;
    target.mremovedata = null;
    target.mCateChoices = null;

    // After this the binding keeps no reference to the fragment.
    this.target = null;
  }
}
