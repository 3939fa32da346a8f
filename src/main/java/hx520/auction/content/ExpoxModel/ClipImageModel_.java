package hx520.auction.content.ExpoxModel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Adds bound and unbound hooks to ClipImageModel. Every setter calls onMutation first and returns
 * this for chaining.
 */
public class ClipImageModel_ extends ClipImageModel
    implements GeneratedModel<ClipImageModel.DemoImageModel> {
  private OnModelBoundListener<ClipImageModel_, ClipImageModel.DemoImageModel> boundListener;
  private OnModelUnboundListener<ClipImageModel_, ClipImageModel.DemoImageModel> unboundListener;

  public ClipImageModel_() {
    super();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, final ClipImageModel.DemoImageModel holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ClipImageModel.DemoImageModel holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ClipImageModel.DemoImageModel holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public ClipImageModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public ClipImageModel_ color(@ColorInt int color) {
    onMutation();
    this.color = color;
    return this;
  }

  public ClipImageModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public ClipImageModel_ extras(Bundle extras) {
    onMutation();
    this.extras = extras;
    return this;
  }

  @Override
  public ClipImageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ClipImageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ClipImageModel_)) return false;
    if (!super.equals(o)) return false;

    ClipImageModel_ that = (ClipImageModel_) o;

    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) return false;
    if (color != that.color) return false;
    if ((context != null ? !context.equals(that.context) : that.context != null)) return false;
    if ((extras != null ? !extras.equals(that.extras) : that.extras != null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + color;
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (extras != null ? extras.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ClipImageModel_{"
        + "clickListener=" + clickListener
        + ", color=" + color
        + ", context=" + context
        + ", extras=" + extras
        + "}" + super.toString();
  }
}
