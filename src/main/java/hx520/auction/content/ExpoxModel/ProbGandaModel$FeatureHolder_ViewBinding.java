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
 * Binds the image and the two texts of the feature holder to views under source, and clears them
 * on unbind.
 */
public class ProbGandaModel$FeatureHolder_ViewBinding<T extends ProbGandaModel.FeatureHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProbGandaModel$FeatureHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.ls_ft_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.ls_title_top, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.ls_title_article, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.title = null;
    target.subtitle = null;

    this.target = null;
  }
}
