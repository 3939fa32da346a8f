/*
 * Fills and clears the four view fields of an itemEditTab. The constructor needs a row view that
 * contains all four ids. unbind nulls the fields and the stored target, and after that any further
 * unbind throws IllegalStateException.
 */
package hx520.auction.content.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class itemEditTab_ViewBinding<T extends itemEditTab> implements Unbinder {
    @UiThread
    public itemEditTab_ViewBinding(T target, View view) {
        this.target = target;

        // Each lookup throws if its id is missing or belongs to another view class. A layout that
        // lacks one of these ids therefore fails at binding time rather than at first use.
        target.count = Utils.findRequiredViewAsType(view, R.id.count_items, "field 'count'", TextView.class);
        target.main_title = Utils.findRequiredViewAsType(view, R.id.main_title, "field 'main_title'", TextView.class);
        target.mRemove = Utils.findRequiredViewAsType(view, R.id.remove_item_area, "field 'mRemove'", RelativeLayout.class);
        target.imageholder = Utils.findRequiredViewAsType(view, R.id.move_button_ic, "field 'imageholder'", ImageView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.count = null;
        target.main_title = null;
        target.mRemove = null;
        target.imageholder = null;

        this.target = null;
    }

    protected T target;
}
