/*
 * ButterKnife binding for display_single_basemap. The constructor looks up the four annotated
 * views in the inflated layout and assigns them to the target's fields, and unbind clears them
 * again.
 */
package hx520.auction.content.sharings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.qozix.tileview.TileView;
import com.zyntauri.gogallery.R;

public class display_single_basemap_ViewBinding<T extends display_single_basemap> implements Unbinder {
  protected T target;

  @UiThread
  public display_single_basemap_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or has a different type; the quoted
    // field name appears in that error.
    target.mProgressCircle = Utils.findRequiredViewAsType(source, R.id.lylib_ui_loading_circle, "field 'mProgressCircle'", CircleProgressBar.class);
    target.canvasTileView = Utils.findRequiredViewAsType(source, R.id.canvas_panel, "field 'canvasTileView'", TileView.class);
    target.canvasBackground = Utils.findRequiredViewAsType(source, R.id.canvas_background, "field 'canvasBackground'", ImageView.class);
    target.canvasSubSample = Utils.findRequiredViewAsType(source, R.id.canvas_center, "field 'canvasSubSample'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressCircle = null;
    target.canvasTileView = null;
    target.canvasBackground = null;
    target.canvasSubSample = null;

    this.target = null;
  }
}
