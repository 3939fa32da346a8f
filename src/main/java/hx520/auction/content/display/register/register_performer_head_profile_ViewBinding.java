/*
 * Extends head_image's binding so that it also fetches the change-photo and crop buttons into
 * register_performer_head_profile, requiring both ids in the layout and nulling both fields on
 * unbind.
 */
package hx520.auction.content.display.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.head_image_ViewBinding;

public final class register_performer_head_profile_ViewBinding
    extends head_image_ViewBinding<register_performer_head_profile> {

  @UiThread
  public register_performer_head_profile_ViewBinding(register_performer_head_profile target, View source) {
    super(target, source);

    target.change_photo = Utils.findRequiredViewAsType(source, R.id.ls_b_change_photo, "field 'change_photo'", Button.class);
    target.cropAction = Utils.findRequiredViewAsType(source, R.id.ls_b_crop_edit_photo, "field 'cropAction'", Button.class);
  }

  @Override public void unbind() {
    // Captured before super.unbind runs, so the button fields can still be cleared through this
    // local reference afterwards.
    register_performer_head_profile target = this.target;
    super.unbind();

    target.change_photo = null;
    target.cropAction = null;
  }
}
