/*
 * Connects an ARFrame's view fields to the views of an inflated layout, and later disconnects
 * them. The constructor looks up each field by resource id under source and casts it to the
 * field's declared type. unbind then sets every field back to null so the views can be released.
 * The two must run in that order, once each, because a second unbind throws.
 */
package hx520.auction.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellophes.frameImageView.T2D.EditFrameImageView;
import com.zyntauri.gogallery.R;

import eu.branebex.labs.android.camview.CameraLiveView;

public class ARFrame_ViewBinding<T extends ARFrame> implements Unbinder {
    /**
     * Holds the bound object between construction and unbind; a null value afterwards marks the
     * bindings as cleared.
     */
    protected T target;

    @UiThread
    public ARFrame_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType fails with an exception naming the
        // quoted field if the id is missing from source or the view is not of the given class. A
        // layout must therefore provide all fifteen of these ids before it can be bound.
        target.toolset_layout = Utils.findRequiredViewAsType(source, R.id.tool_set_layout, "field 'toolset_layout'", LinearLayout.class);
        target.color_picker_set = Utils.findRequiredViewAsType(source, R.id.color_picker_set, "field 'color_picker_set'", LinearLayout.class);
        // The three frame ids map in order to the picker, backdrop and inner-space buttons. Which
        // button a field holds depends only on the id, so renaming ids in the layout changes the
        // wiring.
        target.button_picker = Utils.findRequiredViewAsType(source, R.id.frame1, "field 'button_picker'", Button.class);
        target.button_backdrop = Utils.findRequiredViewAsType(source, R.id.frame2, "field 'button_backdrop'", Button.class);
        target.button_inner_space = Utils.findRequiredViewAsType(source, R.id.frame3, "field 'button_inner_space'", Button.class);
        // The three seek bars come from the border-width, shadow-radius and space-frame ids, in
        // that order.
        target.mSeek1 = Utils.findRequiredViewAsType(source, R.id.seekBarBorderWidth, "field 'mSeek1'", SeekBar.class);
        target.mSeek2 = Utils.findRequiredViewAsType(source, R.id.seekBarShadowRadius, "field 'mSeek2'", SeekBar.class);
        target.mSeek3 = Utils.findRequiredViewAsType(source, R.id.seekspaceframe, "field 'mSeek3'", SeekBar.class);
        target.mframeSpaceWidthLabel = Utils.findRequiredViewAsType(source, R.id.frame_space_width, "field 'mframeSpaceWidthLabel'", TextView.class);
        target.mframeShadow = Utils.findRequiredViewAsType(source, R.id.frame_shadow, "field 'mframeShadow'", TextView.class);
        target.mframeWidthLabel = Utils.findRequiredViewAsType(source, R.id.frame_width_size, "field 'mframeWidthLabel'", TextView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background_backdrop, "field 'background'", ImageView.class);
        target.backdropCamera = Utils.findRequiredViewAsType(source, R.id.cam, "field 'backdropCamera'", CameraLiveView.class);
        target.edframeimg = Utils.findRequiredViewAsType(source, R.id.displayframe, "field 'edframeimg'", EditFrameImageView.class);
        target.frame_loading = Utils.findRequiredViewAsType(source, R.id.displayload, "field 'frame_loading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the clearing below act on one reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.toolset_layout = null;
        target.color_picker_set = null;
        target.button_picker = null;
        target.button_backdrop = null;
        target.button_inner_space = null;
        target.mSeek1 = null;
        target.mSeek2 = null;
        target.mSeek3 = null;
        target.mframeSpaceWidthLabel = null;
        target.mframeShadow = null;
        target.mframeWidthLabel = null;
        target.background = null;
        target.backdropCamera = null;
        target.edframeimg = null;
        target.frame_loading = null;

        // Cleared last, so a later call finds null and throws instead of clearing the fields
        // twice.
        this.target = null;
    }
}
