/*
 * Adds listener plumbing, fluent setters and value equality on top of BottomCartModel for an Epoxy
 * list. Each setter calls onMutation before writing a superclass field and returns this for
 * chaining. At bind time handlePreBind turns any model-aware click listener into a plain
 * View.OnClickListener, stored in the same superclass field the matching setter writes.
 * handlePostBind then notifies the bound listener, and unbind notifies the unbound listener after
 * the superclass has unbound. equals and hashCode cover the attributes, so Epoxy's diffing can
 * tell when a row must be rebound.
 */
package hx520.auction.content.ExpoxModel;

import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.Map;

public class BottomCartModel_ extends BottomCartModel
        implements GeneratedModel<BottomCartModel.ButtonHolder> {
    /**
     * Bound and unbound listeners take part in equals and hashCode only by whether they are set,
     * never by identity.
     */
    private OnModelBoundListener<BottomCartModel_, ButtonHolder> onBoundListener;
    private OnModelUnboundListener<BottomCartModel_, ButtonHolder> onUnboundListener;
    /**
     * Model-aware click listeners, one per superclass listener field: 3 pairs with
     * currencyPolicyListener, 1 with refundListener and 2 with allowanceListener. Each is read
     * only in handlePreBind and set to null by the matching plain setter.
     */
    private OnModelClickListener<BottomCartModel_, ButtonHolder> modelClickListener3;
    private OnModelClickListener<BottomCartModel_, ButtonHolder> modelClickListener1;
    private OnModelClickListener<BottomCartModel_, ButtonHolder> modelClickListener2;

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ButtonHolder object,
            final int position) {
        // Runs before any listener is wrapped, so a model edited after being added to the
        // controller fails here instead of binding stale data.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        if (modelClickListener3 != null) {
            // The wrapper reports this model, the holder and the holder's adapter position read at
            // click time, not the position passed to this bind, so a row that has moved reports
            // where it is now.
            this.currencyPolicyListener =
                    new WrappedEpoxyModelClickListener(modelClickListener3) {
                        @Override
                        protected void wrappedOnClick(View v, OnModelClickListener listener) {
                            listener.onClick(BottomCartModel_.this, object, v, epoxyHolder.getAdapterPosition());
                        }
                    };
        }

        if (modelClickListener1 != null) {
            this.refundListener =
                    new WrappedEpoxyModelClickListener(modelClickListener1) {
                        @Override
                        protected void wrappedOnClick(View v, OnModelClickListener listener) {
                            listener.onClick(BottomCartModel_.this, object, v, epoxyHolder.getAdapterPosition());
                        }
                    };
        }
        if (modelClickListener2 != null) {
            this.allowanceListener =
                    new WrappedEpoxyModelClickListener(modelClickListener2) {
                        @Override
                        protected void wrappedOnClick(View v, OnModelClickListener listener) {
                            listener.onClick(BottomCartModel_.this, object, v, epoxyHolder.getAdapterPosition());
                        }
                    };
        }
    }

    @Override
    public void handlePostBind(final ButtonHolder object, int position) {
        // The listener runs first and the state check second, so a change made by the listener
        // during bind is caught too.
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ButtonHolder object) {
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * A plain listener discards any model-aware one for the same field, so handlePreBind will not
     * overwrite this value at the next bind.
     */
    public BottomCartModel_ clickListener(View.OnClickListener currencyPolicyListener) {
        onMutation();
        this.currencyPolicyListener = currencyPolicyListener;
        modelClickListener3 = null;
        return this;
    }


    /**
     * The map is stored as given; equals and hashCode use the map's own equality, so two maps with
     * the same entries count as the same model.
     */
    public BottomCartModel_ priceDetails(Map<String, String> value) {
        onMutation();
        this.labels = value;
        return this;
    }


    public BottomCartModel_ checkoutClickListener(View.OnClickListener refundListener) {
        onMutation();
        this.refundListener = refundListener;
        // Same rule as clickListener: the plain listener wins and the model-aware one is
        // cleared.
        modelClickListener1 = null;
        return this;
    }

    public BottomCartModel_ continueShoppingClickListener(View.OnClickListener allowanceListener) {
        onMutation();
        this.allowanceListener = allowanceListener;
        modelClickListener2 = null;
        return this;
    }

    @Override
    public BottomCartModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BottomCartModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BottomCartModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BottomCartModel_ that = (BottomCartModel_) o;
        // Compared by presence only: two models that each have some bound listener match even if
        // the listeners differ.
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        // Each remaining attribute uses a null-safe equals: both null is a match, one null is a
        // mismatch.
        if (currencyPolicyListener != null ? !currencyPolicyListener.equals(that.currencyPolicyListener) : that.currencyPolicyListener != null) {
            return false;
        }
        if (labels != null ? !labels.equals(that.labels) : that.labels != null) {
            return false;
        }
        if (refundListener != null ? !refundListener.equals(that.refundListener) : that.refundListener != null) {
            return false;
        }
        return !(allowanceListener != null ? !allowanceListener.equals(that.allowanceListener) : that.allowanceListener != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The 1 or 0 presence flags mirror equals; e.g. with a super hash of 1 and a bound
        // listener set, this step gives 31 * 1 + 1 = 32.
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (currencyPolicyListener != null ? currencyPolicyListener.hashCode() : 0);
        result = 31 * result + (labels != null ? labels.hashCode() : 0);
        result = 31 * result + (refundListener != null ? refundListener.hashCode() : 0);
        result = 31 * result + (allowanceListener != null ? allowanceListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BottomCartModel_{" +
                "clickListener3=" + currencyPolicyListener +
                ", setfund=" + labels +
                ", clickListener1=" + refundListener +
                ", clickListener2=" + allowanceListener +
                "}" + super.toString();
    }
}
