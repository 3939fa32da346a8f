/*
 * Shows the card held in creditCard as a full-width list row and routes taps to a
 * CardSelectionAdapter.CCListener. bind fills the masked number, brand logo, address pin and
 * verification icon, and wires five click targets; what a tap on the card body does depends on
 * interactionMode. A circular reveal on the screen view toggles the four action buttons. The
 * animating flag lives on the model, not the holder, so the open or closed state stays with the
 * model across binds.
 */
package hx520.auction.content.ExpoxModel;

import android.animation.Animator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zenlator.loopbackdataclip.rmodel.CC;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.BaseEpoxyHolder;
import hx520.auction.content.manager.ExpoxAdapters.CardSelectionAdapter;
import hx520.auction.core.cell;

public class CardModel extends EpoxyModelWithHolder<CardModel.CreditCardStack> {

    @EpoxyAttribute
    CC creditCard;
    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    CardSelectionAdapter.CCListener listener;
    @EpoxyAttribute
    int interactionMode;

    /**
     * True from the start of an opening reveal until a closing reveal ends; animateReveal reads it
     * to choose between opening and closing.
     */
    boolean animating = false;

    /**
     * Holds the last opening animator so a close can cancel it while it is still running.
     */
    private Animator revealAnim;

    public CardModel() {
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_creditcard;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always the full count, so the card takes a whole row, e.g. 3 in a 3-span grid.
        return totalSpanCount;
    }

    @Override
    public void bind(final CreditCardStack stack) {
        // creditCard is dereferenced without a null check, so it must be set before bind.
        stack.cardNum.setText(cell.maskedCardNumber(context, creditCard));
        stack.cardType.setImageResource(creditCard.getEXTRA_RES_LOGO());
        stack.touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps on the card body do nothing, not even the reveal.
                if (listener != null) {
                    // mode 2 toggles the action overlay, mode 6 picks a verified card
                    switch (interactionMode) {
                        case 2:
                            // The circular reveal needs API 21; on older devices mode 2 taps do
                            // nothing.
                            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                animateReveal(stack);
                            }
                            break;
                        case 6:
                            // Only status 1 cards can be chosen; status 2, 3 or any other value is
                            // ignored.
                            if (creditCard.getStripe_v_status() == 1) {
                                listener.onCardSetDefault(creditCard);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });


        stack.action_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCardEdit(creditCard);
                }
            }
        });
        stack.action_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCardDelete(creditCard);
                }
            }
        });
        // The detail button reports the card, then runs the reveal again, which with the actions
        // showing takes the closing path.
        stack.action_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCardDetail(creditCard);
                }
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    animateReveal(stack);
                }

            }
        });
        stack.action_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onCardSetDefault(creditCard);
            }
        });


        // The pin icon and tint are applied only when all address fields are filled. Otherwise the
        // icon and tint are cleared.
        if (CardModel.hasFullAddress(creditCard)) {
            stack.verified_card_address.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_home_pin_blk)
            );
            stack.verified_card_address.setColorFilter(ContextCompat.getColor(context, R.color.blue_900), PorterDuff.Mode.SRC_IN);
        } else {
            stack.verified_card_address.setImageDrawable(null);
            stack.verified_card_address.clearColorFilter();
        }

        // Called on every bind so a reused row always gets the icon for this card's status.
        setCheckerIcon(stack.checker_box, creditCard.getStripe_v_status());

    }

    /**
     * Requires city, both address lines, zip and country to be non-null and non-empty; e.g. a card
     * with every field set except an empty ADDRESS2 returns false.
     */
    public static boolean hasFullAddress(CC card) {
        return (card.getEXTRA_CITY() != null && !card.getEXTRA_CITY().isEmpty()) && (card.getADDRESS1() != null
                && !card.getADDRESS1().isEmpty()
                && card.getADDRESS2() != null
                && !card.getADDRESS2().isEmpty()) && (card.getEXTRA_ZIP() != null
                && !card.getEXTRA_ZIP().isEmpty()) && (card.getEXTRA_COUNTRY() != null && !card.getEXTRA_COUNTRY().isEmpty());
    }

    @Override
    protected CreditCardStack createNewHolder() {
        return new CreditCardStack();
    }


    /**
     * Holder whose fields CardModel$CreditCardStack_ViewBinding assigns from the same ids listed
     * here.
     */
    static class CreditCardStack extends BaseEpoxyHolder {

        @BindView(R.id.lastfour)
        public TextView cardNum;

        @BindView(R.id.card_type)
        public ImageView cardType;

        @BindView(R.id.verified)
        public ImageView checker_box;

        @BindView(R.id.verifiyaddress)
        public ImageView verified_card_address;

        @BindView(R.id.touch)
        public RelativeLayout touch;

        @BindView(R.id.action_1)
        public FloatingActionButton action_1;
        @BindView(R.id.action_2)
        public FloatingActionButton action_2;
        @BindView(R.id.action_3)
        public FloatingActionButton action_3;
        @BindView(R.id.action_4)
        public FloatingActionButton action_4;
        /**
         * Target of the circular reveal; left INVISIBLE after a close.
         */
        @BindView(R.id.card_screen)
        public RelativeLayout screen;

        public CreditCardStack() {
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void animateReveal(final CardModel.CreditCardStack stack) {

        // get the center for the clipping circle
        int cx = stack.screen.getWidth() / 2;
        // Centre of the screen view; the final radius is the distance from there to a corner, e.g.
        // a 400 by 200 view gives cx 200, cy 100 and a radius of about 223.6, enough to cover the
        // whole view.
        int cy = stack.screen.getHeight() / 2;

        float finalRadius = (float) Math.hypot(cx, cy);

        // Opening path: the actions appear when the animation starts, and animating is set right
        // after start, so the next tap takes the closing path.
        if (!animating) {
            Animator anim = ViewAnimationUtils.createCircularReveal(stack.screen, cx, cy, 0, finalRadius);
            revealAnim = anim;
            anim.addListener(new Ani() {
                @Override
                public void onAnimationStart(Animator animation) {
                    setActionsVisible(stack, true);
                }

            });
            stack.screen.setVisibility(View.VISIBLE);
            anim.setDuration(400);
            anim.start();
            animating = true;
        } else {
            // Any view Animation and the stored opening animator are both cancelled so the close
            // does not run against an unfinished open.
            if (stack.screen.getAnimation() != null) {
                stack.screen.getAnimation().cancel();
            }
            if (revealAnim != null) {
                revealAnim.cancel();
            }
            Animator anim = ViewAnimationUtils.createCircularReveal(stack.screen, cx, cy, finalRadius, 0);


            anim.addListener(new Ani() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only when the close ends are the screen hidden, the actions gone and
                    // animating cleared, so the next tap opens again.
                    stack.screen.setVisibility(View.INVISIBLE);
                    setActionsVisible(stack, false);
                    animating = false;
                }
            });

            // The screen must be visible for the shrinking reveal to be seen.
            stack.screen.setVisibility(View.VISIBLE);
            anim.setDuration(400);
            anim.start();

        }

    }

    private void setActionsVisible(CreditCardStack stack, boolean visible) {
        // GONE rather than INVISIBLE, so hidden buttons take no layout space.
        int v = View.GONE;
        if (visible) {
            v = View.VISIBLE;
        }
        stack.action_1.setVisibility(v);
        stack.action_2.setVisibility(v);
        stack.action_3.setVisibility(v);
        stack.action_4.setVisibility(v);
    }

    /**
     * No-op AnimatorListener so the anonymous listeners above override only the callback they
     * need.
     */
    class Ani implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    /**
     * Sets the card's verification status icon.
     *
     * @param img_check icon view
     * @param status    1 -- succeed check from the stripe
     *                  2 -- failed check from the stripe
     *                  3 -- undergoing checking
     */
    private void setCheckerIcon(ImageView img_check, int status) {
        switch (status) {
            case 1:
                img_check.setImageResource(R.drawable.ic_ver_check);
                break;
            case 2:
                img_check.setImageResource(R.drawable.ic_warning_issue);
                break;
            case 3:
                img_check.setImageResource(R.drawable.ic_waiting_mark);
                break;
            // Any other status, e.g. 0, clears the icon so a reused view does not keep a previous
            // card's mark.
            default:
                img_check.setImageBitmap(null);
        }

    }
}
