/*
 * Connects a DemoImageModel holder to its inflated view. The constructor looks up the image and
 * card views by id and stores them in the holder, and unbind clears them again.
 */
package hx520.auction.content.ExpoxModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class ClipImageModel$DemoImageModel_ViewBinding<T extends ClipImageModel.DemoImageModel> implements Unbinder {
  protected T target;

  @UiThread
  public ClipImageModel$DemoImageModel_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or names a view of another type,
    // rather than leaving a null field.
    target.button = Utils.findRequiredViewAsType(source, R.id.place_image, "field 'button'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.cardbackground, "field 'card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is cleared at the end of the first unbind, so any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;
    target.card = null;

    this.target = null;
  }
}
