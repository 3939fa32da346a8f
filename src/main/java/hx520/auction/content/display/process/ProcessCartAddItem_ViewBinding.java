/*
 * Butter Knife binding that looks up the views of a ProcessCartAddItem by id and writes them into
 * its fields, then clears them on unbind. Every lookup is required, so a layout missing any of
 * these ids fails when the binding is constructed.
 */
package hx520.auction.content.display.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;
import com.mikhaellophes.frameImageView.T2D.EditFrameImageView;

public class ProcessCartAddItem_ViewBinding<T extends ProcessCartAddItem> implements Unbinder {
  protected T target;

  @UiThread
  public ProcessCartAddItem_ViewBinding(T target, View source) {
    this.target = target;

    // mTitle is resolved through the com.facebook R class imported above. The other ids are fully
    // qualified to the app's own R class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, com.zyntauri.gogallery.R.id.description, "field 'mDescription'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, com.zyntauri.gogallery.R.id.count, "field 'mCount'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, com.zyntauri.gogallery.R.id.price, "field 'mPrice'", TextView.class);
    target.mFrame = Utils.findRequiredViewAsType(source, com.zyntauri.gogallery.R.id.present_item, "field 'mFrame'", EditFrameImageView.class);
    target._lex_progress_load = Utils.findRequiredViewAsType(source, com.zyntauri.gogallery.R.id._lex_progress_load, "field '_lex_progress_load'", ImageView.class);
    target.display_text = Utils.findRequiredViewAsType(source, com.zyntauri.gogallery.R.id.display_text, "field 'display_text'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, com.zyntauri.gogallery.R.id.area_as_whole, "field 'mArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be unbound once. A second call throws because target was cleared at the end of
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mDescription = null;
    target.mCount = null;
    target.mPrice = null;
    target.mFrame = null;
    target._lex_progress_load = null;
    target.display_text = null;
    target.mArea = null;

    // Clearing target last is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
