/*
 * Wires the five views that ProcessCartInit reads (a progress ImageView, a TextView, a
 * RelativeLayout, an EditFrameImageView and a RecyclerView) from an inflated layout into the
 * fragment's fields, and clears them again. The constructor runs on the UI thread against a layout
 * that is already inflated. unbind may then be called once.
 */
package hx520.auction.content.display.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellophes.frameImageView.T2D.EditFrameImageView;
import com.zyntauri.gogallery.R;

public class ProcessCartInit_ViewBinding<T extends ProcessCartInit> implements Unbinder {
  protected T target;

  @UiThread
  public ProcessCartInit_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or holds another view type, and the message names the
    // field, so a layout change fails at bind time instead of surfacing later as a null field.
    target._lex_progress_load = Utils.findRequiredViewAsType(source, R.id._lex_progress_load, "field '_lex_progress_load'", ImageView.class);
    target.display_text = Utils.findRequiredViewAsType(source, R.id.display_text, "field 'display_text'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area_as_whole, "field 'mArea'", RelativeLayout.class);
    target.mFrame = Utils.findRequiredViewAsType(source, R.id.present_item, "field 'mFrame'", EditFrameImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chooses, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of silently nulling fields again. Subclasses must call
    // through because of CallSuper.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._lex_progress_load = null;
    target.display_text = null;
    target.mArea = null;
    target.mFrame = null;
    target.mRecyclerView = null;

    // Dropping the target lets the fragment be collected, and it turns any further unbind into the
    // exception above.
    this.target = null;
  }
}
