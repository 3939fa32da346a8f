package hx520.auction.content.ExpoxModel;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Adds bound and unbound hooks to ProbGandaModel. Every setter calls onMutation first and returns
 * this for chaining.
 */
public class ProbGandaModel_ extends ProbGandaModel
    implements GeneratedModel<ProbGandaModel.FeatureHolder> {
  private OnModelBoundListener<ProbGandaModel_, ProbGandaModel.FeatureHolder> boundListener;
  private OnModelUnboundListener<ProbGandaModel_, ProbGandaModel.FeatureHolder> unboundListener;

  public ProbGandaModel_() {
    super();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, final ProbGandaModel.FeatureHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ProbGandaModel.FeatureHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ProbGandaModel.FeatureHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public ProbGandaModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public ProbGandaModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public ProbGandaModel_ description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  public ProbGandaModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public ProbGandaModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public ProbGandaModel_ clickable(boolean clickable) {
    onMutation();
    this.clickable = clickable;
    return this;
  }

  @Override
  public ProbGandaModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProbGandaModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProbGandaModel_)) return false;
    if (!super.equals(o)) return false;

    ProbGandaModel_ that = (ProbGandaModel_) o;

    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((context != null ? !context.equals(that.context) : that.context != null)) return false;
    if ((title != null ? !title.equals(that.title) : that.title != null)) return false;
    if ((description != null ? !description.equals(that.description) : that.description != null)) return false;
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) return false;
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) return false;
    if (clickable != that.clickable) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (clickable ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProbGandaModel_{"
        + "context=" + context
        + ", title=" + title
        + ", description=" + description
        + ", clickListener=" + clickListener
        + ", imageUrl=" + imageUrl
        + ", clickable=" + clickable
        + "}" + super.toString();
  }
}
