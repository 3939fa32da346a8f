/*
 * Binds the views of an UploadEditImage screen to its fields and later releases them. The
 * constructor looks up each view by id in the given source view and stores it, cast to the field's
 * type, straight into the target's fields. unbind sets those same fields back to null and drops
 * the target reference. The constructor must run first, and unbind may run only once per binding,
 * because a second call finds no target and throws.
 */
package hx520.auction.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellophes.frameImageView.T2D.EditFrameImageView;
import com.zyntauri.gogallery.R;

import hx520.auction.ui.Buttons.ArrowBar;
import hx520.auction.ui.Buttons.GearButton;

/**
 * T lets the same binding fill a subclass of UploadEditImage, since only fields declared on
 * UploadEditImage are touched.
 */
public class UploadEditImage_ViewBinding<T extends UploadEditImage> implements Unbinder {
  /**
   * Set from construction until unbind and null afterwards, which is how unbind detects a repeated
   * call.
   */
  protected T target;

  /**
   * Must run on the UI thread, with source being the inflated layout that holds every id below.
   * Utils.findRequiredViewAsType fails with an exception naming the quoted field when an id is
   * absent or its view has another type, so the layout and these field types must change together.
   */
  @UiThread
  public UploadEditImage_ViewBinding(final T target, View source) {
    this.target = target;

    target.mProgressbar =
        Utils.findRequiredViewAsType(source, R.id.lylib_ui_loading_progress_bottom_up_frame, "field 'mProgressbar'", ProgressBar.class);
    target.arrow_frame_manager = Utils.findRequiredViewAsType(source, R.id.frame_manager, "field 'arrow_frame_manager'", ArrowBar.class);
    target.arrow_price_manager = Utils.findRequiredViewAsType(source, R.id.price_manager, "field 'arrow_price_manager'", ArrowBar.class);
    target.arrow_shipping_manager =
        Utils.findRequiredViewAsType(source, R.id.shipping_manager, "field 'arrow_shipping_manager'", ArrowBar.class);
    target.art_name = Utils.findRequiredViewAsType(source, com.facebook.R.id.line1, "field 'art_name'", TextInputEditText.class);
    target.art_content_intro = Utils.findRequiredViewAsType(source, R.id.line2, "field 'art_content_intro'", TextInputEditText.class);
    target.citations = Utils.findRequiredViewAsType(source, com.facebook.R.id.line3, "field 'citations'", TextInputEditText.class);
    target.line1layout = Utils.findRequiredViewAsType(source, R.id.line1layout, "field 'line1layout'", TextInputLayout.class);
    target.line2layout = Utils.findRequiredViewAsType(source, R.id.line2layout, "field 'line2layout'", TextInputLayout.class);
    target.line3layout = Utils.findRequiredViewAsType(source, R.id.line3layout, "field 'line3layout'", TextInputLayout.class);
    target.mscroll = Utils.findRequiredViewAsType(source, R.id.ls_scroll_container_nested, "field 'mscroll'", NestedScrollView.class);
    target.controller_dim = Utils.findRequiredViewAsType(source, R.id.controller_p_d, "field 'controller_dim'", RelativeLayout.class);
    target.controller_radius = Utils.findRequiredViewAsType(source, R.id.controller_p_r, "field 'controller_radius'", RelativeLayout.class);
    target.mSaveData = Utils.findRequiredViewAsType(source, R.id.button_save_initial, "field 'mSaveData'", GearButton.class);
    target.mButtonDel = Utils.findRequiredViewAsType(source, R.id.button_del, "field 'mButtonDel'", GearButton.class);
    target.mHeadDisplay = Utils.findRequiredViewAsType(source, R.id.displayframe, "field 'mHeadDisplay'", EditFrameImageView.class);
    target.mQRSection = Utils.findRequiredViewAsType(source, R.id.section_qrcode, "field 'mQRSection'", CardView.class);
    target.mUploadSection =
        Utils.findRequiredViewAsType(source, R.id.section_upload_operation, "field 'mUploadSection'", LinearLayout.class);
    target.mBussinesSection =
        Utils.findRequiredViewAsType(source, R.id.section_business_operation, "field 'mBussinesSection'", LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // After the first call has nulled target, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressbar = null;
    target.arrow_frame_manager = null;
    target.arrow_price_manager = null;
    target.arrow_shipping_manager = null;
    target.art_name = null;
    target.art_content_intro = null;
    target.citations = null;
    target.line1layout = null;
    target.line2layout = null;
    target.line3layout = null;
    target.mscroll = null;
    target.controller_dim = null;
    target.controller_radius = null;
    target.mSaveData = null;
    target.mButtonDel = null;
    target.mHeadDisplay = null;
    target.mQRSection = null;
    target.mUploadSection = null;
    target.mBussinesSection = null;

    // Dropping the reference lets the screen be collected even if this binding object stays alive,
    // and it arms the repeated-call check above.
    this.target = null;
  }
}
