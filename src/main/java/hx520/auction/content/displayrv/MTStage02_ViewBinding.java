/*
 * Fills MTStage02's eight view fields from an inflated layout and clears them again. The
 * constructor looks up each view by id in source and casts it to the field's type, and fails when
 * a view is missing. unbind sets every field and the held target to null, so a second unbind
 * throws IllegalStateException.
 */
package hx520.auction.content.displayrv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.github.mmin18.widget.RealtimeBlurView;
import in.srain.cube.views.ptr.PtrFrameLayout;
import com.zyntauri.gogallery.R;

public class MTStage02_ViewBinding<T extends MTStage02> implements Unbinder {
  protected T target;

  @UiThread
  public MTStage02_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is absent or has another type.
    target.mlayout_bg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mlayout_bg'", RelativeLayout.class);
    target.mListURV = Utils.findRequiredViewAsType(source, R.id.main_scroll_listing_art, "field 'mListURV'", RecyclerView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.lylib_lala_viewpager, "field 'mPager'", HorizontalInfiniteCycleViewPager.class);
    target.mframe = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mframe'", PtrFrameLayout.class);
    target.mRealtimeblur = Utils.findRequiredViewAsType(source, R.id.realtimeblur, "field 'mRealtimeblur'", RealtimeBlurView.class);
    target.mButtonAc1 = Utils.findRequiredViewAsType(source, R.id.button_id_ac1, "field 'mButtonAc1'", ImageButton.class);
    target.mButtonAc2 = Utils.findRequiredViewAsType(source, R.id.button_id_ac2, "field 'mButtonAc2'", ImageButton.class);
    target.mButtonAc3 = Utils.findRequiredViewAsType(source, R.id.button_id_ac3, "field 'mButtonAc3'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mlayout_bg = null;
    target.mListURV = null;
    target.mPager = null;
    target.mframe = null;
    target.mRealtimeblur = null;
    target.mButtonAc1 = null;
    target.mButtonAc2 = null;
    target.mButtonAc3 = null;

    // Dropping the target is what makes a repeated call fail at the check above.
    this.target = null;
  }
}
