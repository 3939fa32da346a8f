/*
 * Fills and clears the three view fields of an item_FrameSample. The constructor looks each one up
 * by id in the row view. unbind sets them and the stored target to null, so a second unbind
 * throws.
 */
package hx520.auction.content.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.zyntauri.gogallery.R;

public class item_FrameSample_ViewBinding<T extends item_FrameSample> implements Unbinder {
    @UiThread
    public item_FrameSample_ViewBinding(T target, View view) {
        this.target = target;

        // A missing id or a wrong view class throws here. The view must be a CircularImageView
        // because the holder calls setBorderColor on it.
        target.display_sample = Utils.findRequiredViewAsType(view, R.id.circle_image, "field 'display_sample'", CircularImageView.class);
        target.material_name = Utils.findRequiredViewAsType(view, R.id.frame_material, "field 'material_name'", TextView.class);
        target.line_read = Utils.findRequiredViewAsType(view, R.id.mini_line, "field 'line_read'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.display_sample = null;
        target.material_name = null;
        target.line_read = null;

        this.target = null;
    }

    protected T target;
}
