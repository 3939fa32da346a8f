/*
 * Connects SingleArticleView's three @BindView fields to the views in its layout and disconnects
 * them again. The constructor looks up each required view by id and stores it on the activity;
 * unbind sets the three fields back to null.
 */
package hx520.auction.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import au.com.dardle.widget.LabelLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hkm.ui.bts.circle.buyBt;
import com.zyntauri.gogallery.R;

public class SingleArticleView_ViewBinding<T extends SingleArticleView> implements Unbinder {
  protected T target;

  @UiThread
  public SingleArticleView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or holds a different view type, so the image, label and
    // button views must all be present in the activity's content layout.
    target.mAdditionalFeature = Utils.findRequiredViewAsType(source, R.id.additional_feature, "field 'mAdditionalFeature'", ImageView.class);
    target.mLabelside = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'mLabelside'", LabelLayout.class);
    target.mCallToAction = Utils.findRequiredViewAsType(source, R.id.showInfo, "field 'mCallToAction'", buyBt.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind after the bindings are cleared throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdditionalFeature = null;
    target.mLabelside = null;
    target.mCallToAction = null;

    // Clearing target is what makes a second unbind call fail.
    this.target = null;
  }
}
