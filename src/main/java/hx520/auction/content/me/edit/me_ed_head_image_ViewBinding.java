/*
 * Connects me_ed_head_image to its layout in the ButterKnife style: the parent binding is set up
 * first, then the three views are looked up and assigned to the fragment's fields, and unbind sets
 * those fields back to null.
 */
package hx520.auction.content.me.edit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.head_image_ViewBinding;

public final class me_ed_head_image_ViewBinding extends head_image_ViewBinding<me_ed_head_image> {
    @UiThread
    public me_ed_head_image_ViewBinding(me_ed_head_image target, View source) {
        super(target, source);

        // findRequiredViewAsType fails with the quoted field name if the id is missing or has the
        // wrong type, so a layout without these views fails at bind time.
        target.change_confirm = Utils.findRequiredViewAsType(source, R.id.ls_b_change_photo_confirm, "field 'change_confirm'",
                Button.class);
        target.cropAction = Utils.findRequiredViewAsType(source, R.id.ls_b_crop_edit_photo, "field 'cropAction'",
                Button.class);
        target.loardin_progress = Utils.findRequiredViewAsType(source, R.id.ns_loading_progress, "field 'loardin_progress'",
                ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Keeps a local copy of the target so the fields can still be cleared after
        // super.unbind(), which may clear the stored reference.
        me_ed_head_image target = this.target;
        super.unbind();

        target.change_confirm = null;
        target.cropAction = null;
        target.loardin_progress = null;
    }
}
