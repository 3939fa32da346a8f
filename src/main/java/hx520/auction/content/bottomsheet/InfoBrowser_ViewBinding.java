/*
 * Links InfoBrowser's view fields to views in its inflated layout, as created by ButterKnife.bind,
 * and clears them again on unbind. The constructor fills every field, and unbind resets the same
 * fields to null before dropping the target.
 */
package hx520.auction.content.bottomsheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.zyntauri.gogallery.R;

import hx520.auction.ui.Buttons.ArrowBar;

public class InfoBrowser_ViewBinding<T extends InfoBrowser> implements Unbinder {
  protected T target;

  @UiThread
  public InfoBrowser_ViewBinding(T target, View source) {
    this.target = target;

    target.block = Utils.findRequiredViewAsType(source, R.id.meta_data_block, "field 'block'", LinearLayout.class);
    target.ftitle = Utils.findRequiredViewAsType(source, R.id.display_art_name, "field 'ftitle'", TextView.class);
    target.fintro = Utils.findRequiredViewAsType(source, R.id.display_art_intro, "field 'fintro'", TextView.class);
    target.share_im_button = Utils.findRequiredViewAsType(source, R.id.bn_share, "field 'share_im_button'", ImageButton.class);
    target.display_qr_code = Utils.findRequiredViewAsType(source, R.id.ls_display_qr, "field 'display_qr_code'", ImageView.class);
    target.m_sold_license = Utils.findRequiredViewAsType(source, R.id.sold_license, "field 'm_sold_license'", TextView.class);
    target.mArrowOrderOriginal = Utils.findRequiredViewAsType(source, R.id.action_production_original, "field 'mArrowOrderOriginal'", ArrowBar.class);
    target.mArrowOrderPrinting = Utils.findRequiredViewAsType(source, R.id.action_production_printing, "field 'mArrowOrderPrinting'", ArrowBar.class);
    target.mSimulateButton = Utils.findRequiredViewAsType(source, R.id.action_review_simulation, "field 'mSimulateButton'", ArrowBar.class);
    target.mCircularImageView = Utils.findRequiredViewAsType(source, R.id.ls_result_image, "field 'mCircularImageView'", CircularImageView.class);
    target.m_namespace = Utils.findRequiredViewAsType(source, R.id.name_space, "field 'm_namespace'", TextView.class);
    target.lot_num = Utils.findRequiredViewAsType(source, R.id.lot_number, "field 'lot_num'", TextView.class);
    target.m_moreinfo = Utils.findRequiredViewAsType(source, R.id.more_info, "field 'm_moreinfo'", TextView.class);
  }

  /**
   * After unbind every bound field of the target is null, so later access to them fails; a second
   * call throws IllegalStateException because target was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.block = null;
    target.ftitle = null;
    target.fintro = null;
    target.share_im_button = null;
    target.display_qr_code = null;
    target.m_sold_license = null;
    target.mArrowOrderOriginal = null;
    target.mArrowOrderPrinting = null;
    target.mSimulateButton = null;
    target.mCircularImageView = null;
    target.m_namespace = null;
    target.lot_num = null;
    target.m_moreinfo = null;

    this.target = null;
  }
}
