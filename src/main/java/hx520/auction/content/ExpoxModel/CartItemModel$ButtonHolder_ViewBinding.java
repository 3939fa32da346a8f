/*
 * Connects a cart row holder to its inflated view: the constructor finds each required view by id
 * and stores it in the holder, and unbind nulls those fields and the target, after which a second
 * unbind throws.
 */
package hx520.auction.content.ExpoxModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class CartItemModel$ButtonHolder_ViewBinding<T extends CartItemModel.ButtonHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CartItemModel$ButtonHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or wrong view class makes this throw, with the quoted field name in the
        // message, at construction rather than at first use.
        target.maintitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'maintitle'", TextView.class);
        target.typeofcopy = Utils.findRequiredViewAsType(source, R.id.header_pcopy, "field 'typeofcopy'", TextView.class);
        target.materialtype = Utils.findRequiredViewAsType(source, R.id.material_type, "field 'materialtype'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.f_count_item, "field 'count'", TextView.class);
        target.totalprice = Utils.findRequiredViewAsType(source, R.id.f_price, "field 'totalprice'", TextView.class);
        // del is a RelativeLayout, not a button; CartItemModel sets the remove click listener on
        // it.
        target.del = Utils.findRequiredViewAsType(source, R.id.remove_item_area, "field 'del'", RelativeLayout.class);
        target.special = Utils.findRequiredViewAsType(source, R.id.f_pricespecial, "field 'special'", TextView.class);
        target.perchandise_icon = Utils.findRequiredViewAsType(source, R.id.perchandise_icon, "field 'perchandise_icon'", ImageView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null target is the only marker that this binding was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.maintitle = null;
        target.typeofcopy = null;
        target.materialtype = null;
        target.count = null;
        target.totalprice = null;
        target.del = null;
        target.special = null;
        target.perchandise_icon = null;
        this.target = null;
    }
}
