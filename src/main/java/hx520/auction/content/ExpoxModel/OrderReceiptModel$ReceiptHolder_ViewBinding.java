package hx520.auction.content.ExpoxModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

/**
 * Binds the seven text and image fields of the receipt holder to views under source, and clears
 * them on unbind.
 */
public class OrderReceiptModel$ReceiptHolder_ViewBinding<T extends OrderReceiptModel.ReceiptHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderReceiptModel$ReceiptHolder_ViewBinding(T target, View source) {
    this.target = target;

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
