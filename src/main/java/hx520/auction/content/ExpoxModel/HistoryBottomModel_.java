package hx520.auction.content.ExpoxModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import hx520.auction.content.manager.ExpoxAdapters.OrderReviewAdapter;

/**
 * Adds bound and unbound hooks to HistoryBottomModel. The setter calls onMutation first and
 * returns this for chaining.
 */
public class HistoryBottomModel_ extends HistoryBottomModel
    implements GeneratedModel<HistoryBottomModel.Vila> {
  private OnModelBoundListener<HistoryBottomModel_, HistoryBottomModel.Vila> boundListener;
  private OnModelUnboundListener<HistoryBottomModel_, HistoryBottomModel.Vila> unboundListener;

  public HistoryBottomModel_() {
    super();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, final HistoryBottomModel.Vila holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HistoryBottomModel.Vila holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(HistoryBottomModel.Vila holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public HistoryBottomModel_ listener(OrderReviewAdapter.ORListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public HistoryBottomModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HistoryBottomModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HistoryBottomModel_)) return false;
    if (!super.equals(o)) return false;

    HistoryBottomModel_ that = (HistoryBottomModel_) o;

    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((listener != null ? !listener.equals(that.listener) : that.listener != null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HistoryBottomModel_{"
        + "listener=" + listener
        + "}" + super.toString();
  }
}
