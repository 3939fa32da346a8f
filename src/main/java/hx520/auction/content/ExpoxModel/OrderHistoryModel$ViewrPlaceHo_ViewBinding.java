/*
 * Connects a ViewrPlaceHo holder to its inflated order row. The constructor looks up six text
 * views and one image view by id and assigns them to the holder's public fields. unbind sets all
 * seven back to null. The holder's fields are valid only between these calls, and unbind may run
 * only once per instance.
 */
package hx520.auction.content.ExpoxModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class OrderHistoryModel$ViewrPlaceHo_ViewBinding<T extends OrderHistoryModel.ViewrPlaceHo> implements Unbinder {
  protected T target;

  @UiThread
  public OrderHistoryModel$ViewrPlaceHo_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or names a view of another type. The
    // error message names the holder field.
    target.maintitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'maintitle'", TextView.class);
    target.typeofcopy = Utils.findRequiredViewAsType(source, R.id.header_pcopy, "field 'typeofcopy'", TextView.class);
    target.materialtype = Utils.findRequiredViewAsType(source, R.id.material_type, "field 'materialtype'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.f_count_item, "field 'count'", TextView.class);
    target.totalprice = Utils.findRequiredViewAsType(source, R.id.f_price, "field 'totalprice'", TextView.class);
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.f_status, "field 'status_bar'", TextView.class);
    target.perchandise_icon = Utils.findRequiredViewAsType(source, R.id.perchandise_icon, "field 'perchandise_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.maintitle = null;
    target.typeofcopy = null;
    target.materialtype = null;
    target.count = null;
    target.totalprice = null;
    target.status_bar = null;
    target.perchandise_icon = null;

    this.target = null;
  }
}
