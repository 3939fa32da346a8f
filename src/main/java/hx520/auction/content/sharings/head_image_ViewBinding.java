/*
 * ButterKnife binding for head_image. It assigns the CropView and the circular image from the
 * inflated layout to the target's fields, and nulls them again on unbind.
 */
package hx520.auction.content.sharings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lyft.android.scissors.CropView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.zyntauri.gogallery.R;

public class head_image_ViewBinding<T extends head_image> implements Unbinder {
  protected T target;

  @UiThread
  public head_image_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw.
    target.result_image = Utils.findRequiredViewAsType(source, R.id.ls_result_image, "field 'result_image'", CropView.class);
    target.circle_display_image = Utils.findRequiredViewAsType(source, R.id.ls_cate_icon, "field 'circle_display_image'", CircularImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.result_image = null;
    target.circle_display_image = null;

    this.target = null;
  }
}
