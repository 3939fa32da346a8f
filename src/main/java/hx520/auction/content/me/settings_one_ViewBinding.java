/*
 * Binds the two required arrow bars of the settings fragment from a view and clears them again on
 * unbind.
 */
package hx520.auction.content.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

import hx520.auction.ui.Buttons.ArrowBar;

public class settings_one_ViewBinding<T extends settings_one> implements Unbinder {
  protected T target;

  @UiThread
  public settings_one_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or of another type, so binding fails
    // early.
    target.mRemove = Utils.findRequiredViewAsType(source, R.id.l_settings_rmdata, "field 'mRemove'", ArrowBar.class);
    target.mLanguage = Utils.findRequiredViewAsType(source, R.id.l_settings_lang, "field 'mLanguage'", ArrowBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRemove = null;
    target.mLanguage = null;

    this.target = null;
  }
}
