/*
 * Adds fluent setters, bind and unbind notifications and value equality on top of CardModel. Each
 * setter calls onMutation before writing a CardModel attribute and returns this. equals and
 * hashCode cover interaction mode, context, card and listener, so Epoxy's diffing can tell when a
 * row must be rebound.
 */
package hx520.auction.content.ExpoxModel;

import android.content.Context;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zenlator.loopbackdataclip.rmodel.CC;

import hx520.auction.content.manager.ExpoxAdapters.CardSelectionAdapter;

public class CardModel_ extends CardModel
        implements GeneratedModel<CardModel.CreditCardStack> {
    private OnModelBoundListener<CardModel_, CardModel.CreditCardStack> onBoundListener;
    private OnModelUnboundListener<CardModel_, CardModel.CreditCardStack> onUnboundListener;


    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, CreditCardStack object,
                              final int position) {
        // Only a state check here; CardModel wires its own click listeners in bind, so nothing
        // needs wrapping.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final CreditCardStack object, int position) {
        // Listener first, then the check, so changes the listener makes during bind are caught
        // too.
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CreditCardStack object) {
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
    }


    /**
     * Stored in interactionMode; the card-body tap handler reads the field when tapped, and any
     * value other than 2 or 6 makes body taps do nothing.
     */
    public CardModel_ displayType(int key) {
        onMutation();
        this.interactionMode = key;
        return this;
    }

    public CardModel_ context(Context value) {
        onMutation();
        this.context = value;
        return this;
    }

    /**
     * Must be set before the model is bound, since CardModel.bind reads the card without a null
     * check.
     */
    public CardModel_ card(CC card) {
        onMutation();
        this.creditCard = card;
        return this;
    }

    public CardModel_ listener(CardSelectionAdapter.CCListener value) {
        onMutation();
        this.listener = value;
        return this;
    }


    @Override
    public CardModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CardModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CardModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CardModel_ that = (CardModel_) o;
        // Bound and unbound listeners count only by presence, not identity.
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if (interactionMode != that.interactionMode) {
            return false;
        }
        // Context and listener compare with their own equals; unless the listener type overrides
        // it, a new listener object makes the models unequal.
        if (context != null ? !context.equals(that.context) : that.context != null) {
            return false;
        }
        if (creditCard != null
                ? !creditCard.equals(that.creditCard)
                : that.creditCard != null) {
            return false;
        }
        return !(listener != null ? !listener.equals(that.listener) : that.listener != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        // The mode enters the hash as is; e.g. a super hash of 0, no listeners and mode 2 give 31
        // * 0 + 2 = 2 at this step.
        result = 31 * result + interactionMode;
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (creditCard != null ? creditCard.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CardModel_{" +
                "interaction_mode=" + interactionMode +
                ", context=" + context +
                ", itemCC=" + creditCard +
                ", listner_c=" + listener +
                "}" + super.toString();
    }
}
