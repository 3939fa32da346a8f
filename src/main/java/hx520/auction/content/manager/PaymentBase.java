/*
 * Runs a card payment screen. onResume reads the stored card and an optional shipping address from
 * the arguments and, until a token exists, calls createToken, which builds a Stripe Card, picks
 * live or test keys and asks Stripe for a token. On token success the card's vault entry is
 * updated and the charge parameters are posted on RxBus under "rx_payment_io". charge then creates
 * the Charge and posts it under "rx_payment_i", or posts the Stripe exception under
 * "rx_payment_o". onPaymentResult turns a Boolean or a Charge into the success or failure panel,
 * and handleStripeError shows the failure panel for an exception. The flags tokenObtained,
 * chargeSucceeded and chargeDone carry progress across resumes, so a resume after the charge has
 * finished replays its outcome.
 */
package hx520.auction.content.manager;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.facebook.FacebookSdk;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.CCVault;
import com.zenlator.loopbackdataclip.Repos.OrderRepo;
import com.zenlator.loopbackdataclip.rmodel.Address;
import com.zenlator.loopbackdataclip.rmodel.CC;
import com.hwangjr.rxbus.RxBus;
import com.brasavel.callbacks.ObjectCallback;
import com.stripe.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.stripe.exception.APIConnectionException;
import com.stripe.exception.APIException;
import com.stripe.exception.AuthenticationException;
import com.stripe.exception.CardException;
import com.stripe.exception.InvalidRequestException;
import com.stripe.exception.StripeException;
import com.stripe.model.Charge;
import com.zyntauri.gogallery.R;

import hx520.auction.content.ExpoxModel.CardModel;
import hx520.auction.core.AppInstance;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Subclasses turn on the "view orders" button by overriding canViewOrders and onViewOrders. The
 * bound view fields are package-private so the generated binder in this package can assign them.
 */
public abstract class PaymentBase extends NavigationFragment{
    static final String TAG = PaymentBase.class.getName();

    /**
     * Built by createToken from the stored card and handed to Stripe for tokenizing.
     */
    private Card card;

    private OrderRepo orderRepo;
    private CC creditCard;

    @BindView(R.id.process_background) RelativeLayout process_background;
    @BindView(R.id.area_as_whole) RelativeLayout area_loading;
    @BindView(R.id.make_payment_success) ImageView make_payment_success;
    @BindView(R.id._lex_progress_load) ImageView loading_image;
    @BindView(R.id.display_text_success) TextView text_success;
    @BindView(R.id.display_text) TextView loading_text;
    @BindView(R.id.golook) Button look_progress_list;
    @BindView(R.id.area_done) LinearLayout area_done;

    private CCVault ccVault;
    private Address address;
    /**
     * Set only when Stripe returns a token and ccVault exists; while it is false, each onResume
     * calls createToken again.
     */
    private boolean tokenObtained=false;
    /**
     * Outcome of the last charge call; onResume reads it only once chargeDone is true.
     */
    private boolean chargeSucceeded = false;
    /**
     * Set in charge's finally block whatever the outcome. It is volatile so a write from whatever
     * thread runs charge is seen by onResume.
     */
    private volatile boolean chargeDone = false;
    /**
     * Secret key chosen in createToken; charge copies it into the static Stripe.apiKey, so
     * createToken must run before charge.
     */
    private String secret = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cart_pg_payt_pros,null,false);
    }


    /**
     * Tells subclasses whether a Stripe token has been obtained; it says nothing about whether the
     * charge ran.
     */
    protected boolean isFilled(){
       return tokenObtained;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this,view);
        // Both repositories come from one client and are kept in fields, because the token
        // callback and onPaymentResult use them later.
        GalleriaB16 apiClient = AppInstance.createApiClient();
        this.ccVault = apiClient.getCcVault();
        this.orderRepo = apiClient.getOrderRepo();

        // Entry state: the spinner is turning and the result panel stays hidden until showSuccess
        // or showFailure reveals it.
        startLoadingAnimation();
        area_done.setVisibility(View.GONE);

        loading_text.setText(getString(R.string.payment_processing));
        area_loading.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.grey_700));
    }


    protected void hideLoading(){
        // Expects the rotation started in onViewCreated to still be attached to loading_image,
        // since getAnimation returns null when no animation is set.
        loading_image.getAnimation().cancel();
        // Fades the overlay to transparent, then sets it GONE so it no longer takes layout space
        // or receives touches.
        area_loading.animate().
                alpha(.0f).
                withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        area_loading.setVisibility(View.GONE);
                    }
                });
    }



    private void startLoadingAnimation(){
        // Turns from 360 to 0 degrees about the image centre, so counter-clockwise, one turn per
        // 5000 ms, repeating forever at constant speed because of the linear interpolator.
        RotateAnimation rotateAnimation = new RotateAnimation(360.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        loading_image.startAnimation(rotateAnimation);
    }


    /**
     * Each branch only logs the exception. A StripeException of any other subclass skips the log,
     * but every path still ends in hideLoading and showFailure.
     */
    protected final void handleStripeError(StripeException e) {
        if (e instanceof AuthenticationException) {
            Log.d(TAG,e.toString());
        } else if (e instanceof InvalidRequestException) {
            // Invalid parameters were supplied to Stripe's API
            Log.d(TAG,e.toString());
        } else if (e instanceof APIConnectionException) {
            // Network communication with Stripe failed
            Log.d(TAG,e.toString());
        } else if (e instanceof CardException) {
            Log.d(TAG,e.toString());
        } else if (e instanceof APIException) {
            Log.d(TAG,e.toString());
        }
        hideLoading();
        showFailure();
    }


    /**
     * Failure look: cross icon, red background, red text and red icon tint; the view-orders button
     * is hidden.
     */
    private void showFailure() {
        text_success.setText(getString(R.string.payment_o));
        make_payment_success.setImageResource(R.drawable.ic_close_932);

        process_background.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.red_1000));
        text_success.setTextColor(ContextCompat.getColor(getContext(),R.color.red_500));
        make_payment_success.setColorFilter(ContextCompat.getColor(getContext(),R.color.red_500), PorterDuff.Mode.OVERLAY);


        area_done.setVisibility(View.VISIBLE);
        look_progress_list.setVisibility(View.GONE);
    }

    /**
     * Shows msg on a green background. The view-orders button appears only when canViewOrders
     * returns true, and a click on it goes to onViewOrders.
     */
    private void showSuccess(String msg) {
        text_success.setText(msg);
        process_background.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.green_1000));
        area_done.setVisibility(View.VISIBLE);

        if(canViewOrders()){
            look_progress_list.setText(getString(R.string.view_orders));
            look_progress_list.setVisibility(View.VISIBLE);
            look_progress_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewOrders();
                }
            });
        }else{
            look_progress_list.setVisibility(View.GONE);
        }
    }

    /**
     * A null result, or one that is neither Boolean nor Charge, changes nothing, so the loading
     * overlay stays up. A Boolean, such as the one replayed by onResume, picks the panel directly.
     */
    protected final void onPaymentResult(@Nullable Object result){
        if (result!=null){
            if (result instanceof Boolean) {
                hideLoading();
                if((boolean)result){
                    showSuccess(getString(R.string.payment_i));
                }else{
                    showFailure();
                }
            }
            if (result instanceof Charge) {
                Charge charge = (Charge) result;
                // markOrdersFilled and submitPayment both receive the charge id. submitPayment
                // also gets the address, which is null when no address argument was ever given,
                // and the charge's livemode flag. The panel changes only when submitPayment calls
                // back.
                orderRepo.markOrdersFilled(charge.getId());
                orderRepo.submitPayment(charge.getId(), address, charge.getLivemode(), new ObjectCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b) {
                        hideLoading();
                        showSuccess(getString(R.string.payment_i));
                    }
                    @Override
                    public void onError(Throwable t, int code) {
                        hideLoading();
                        Log.d("payt",String.valueOf(t.getMessage()));
                        showSuccess(t.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Click handler for the view-orders button; does nothing unless overridden.
     */
    protected void onViewOrders() {

    }

    /**
     * The default false keeps the view-orders button hidden on success.
     */
    protected boolean canViewOrders(){
        return false;
    }

    /**
     * Sets the static Stripe.apiKey from secret, then Charge.create sends params.values (amount,
     * currency, source and description, as built in createToken) and blocks until Stripe answers.
     * On success it logs a checkout event with the "i4g_n4j" argument as total price, currency USD
     * and a fixed item count of 3, then posts the Charge on "rx_payment_i". Each of the five
     * caught exception types is posted on "rx_payment_o" instead; any other exception propagates.
     */
    protected void charge(solidclasswrap params) {
        try {
            Stripe.apiKey = secret;
            Charge charge = Charge.create(params.values);
            Answers.getInstance().logStartCheckout(
                    new StartCheckoutEvent()
                            .putTotalPrice(
                                    BigDecimal
                                            .valueOf(
                                                    getArguments()
                                                            .getInt("i4g_n4j",0))
                            )
                            .putCurrency( Currency.getInstance("USD"))
                            .putItemCount(3));
            // Set only after Charge.create and the analytics call have both returned.
            chargeSucceeded = true;
            RxBus.
                    get().
                    post("rx_payment_i",charge);
        } catch (AuthenticationException e) {
            chargeSucceeded = false;
            RxBus.
                    get().
                    post("rx_payment_o",e);
        } catch (InvalidRequestException e) {
            chargeSucceeded = false;
            RxBus.
                    get().
                    post("rx_payment_o",e);
        } catch (APIConnectionException e) {
            chargeSucceeded = false;
            RxBus.
                    get().
                    post("rx_payment_o",e);
        } catch (CardException e) {
            chargeSucceeded = false;
            RxBus.
                    get().
                    post("rx_payment_o",e);
        } catch (APIException e) {
            chargeSucceeded = false;
            RxBus.
                    get().
                    post("rx_payment_o",e);
        } finally {
            // Runs on every exit, including an uncaught exception, so onResume can tell that the
            // charge attempt has ended.
            chargeDone = true;
        }
    }
    /**
     * The expiry is parsed before the try block, so a malformed expiry string throws out of
     * createToken into onResume rather than reaching the failure panel.
     */
    private void createToken(){
        final String RefId = creditCard.getEXTRA_CARD_NUMBER();
        // expiry is stored as "MM/YY"
        Integer expMonth = Integer.parseInt(creditCard.getEXTRA_CARD_EXPIRY().substring(0,2));
        // Characters 0–1 give the month and 3–4 the two-digit year, skipping the separator at
        // index 2; "04" parses to 4, and a string shorter than five characters throws
        // StringIndexOutOfBoundsException.
        Integer expYear = Integer.parseInt(creditCard.getEXTRA_CARD_EXPIRY().substring(3,5));
        // With a full billing address on file, the card also carries holder name, both address
        // lines, city, state, ZIP, country and "usd" as currency. Otherwise only number, expiry
        // and CVC are sent.
        if(!CardModel.hasFullAddress(creditCard)) {
            card = new Card(
                    RefId,
                    expMonth,
                    expYear,
                    creditCard.getEXTRA_CARD_CVV());
        }else{
            card = new Card(
                    RefId,
                    expMonth,
                    expYear,
                    creditCard.getEXTRA_CARD_CVV(),
                    creditCard.getEXTRA_CARD_HOLDER_NAME(),
                    creditCard.getADDRESS1(),
                    creditCard.getADDRESS2(),
                    creditCard.getEXTRA_CITY(),
                    creditCard.getEXTRA_STATE(),
                    creditCard.getEXTRA_ZIP(),
                    creditCard.getEXTRA_COUNTRY(),"usd");
        }
        // The live-mode flag picks the key pair: the secret key is kept for charge, and the
        // publishable key below is used only for tokenizing.
        secret = AppInstance.createApiClient().getMetaWordRepository().isTransactionLivemode()?
                getString(R.string.com_stripe_live_secret):
                getString(R.string.com_stripe_test_sec);
        final String publicKey = AppInstance.createApiClient().getMetaWordRepository().isTransactionLivemode()?
                getString(R.string.com_stripe_live_pub):
                getString(R.string.com_stripe_test_pub);
        try {
            com.stripe.android.Stripe stripe =
                    new com.stripe.android.Stripe(getContext());
            stripe.setDefaultPublishableKey(publicKey);
            // Tokenizing is asynchronous, so these callbacks run after createToken has returned.
            stripe.createToken(card, new TokenCallback() {
                @Override
                public void onSuccess(Token token) {
                    // Without ccVault nothing happens here, so the loading overlay stays and
                    // tokenObtained stays false.
                    if(ccVault != null) {
                        tokenObtained = true;
                        // The token is saved against the card number, then the card is read back,
                        // so the charge source comes from the stored token field rather than from
                        // token directly.
                        ccVault.updateToken(token.getId(), RefId);
                        CC card = ccVault.findCard(RefId);
                        Map<String, Object> params = new HashMap<>();
                        // Stripe reads amount in the currency's smallest unit, so an argument of
                        // 1999 with "usd" charges 19.99; a missing argument gives 0.
                        params.put("amount", getArguments().getInt("i4g_n4j",0));
                        params.put("currency", getArguments().getString("gklx_ko3"));
                        params.put("source", card.getSttokcia());
                        params.put("description", "Merchandise at ZYNTAURI");
                        // charge takes this same wrapper type; the bus carries it from this
                        // callback to whichever subscriber handles "rx_payment_io".
                        RxBus.get().post(
                                "rx_payment_io",
                                new solidclasswrap(params));
                    }
                }

                @Override
                public void onError(Exception error) {
                    // Shows Stripe's message, records status 2 for this card when a vault exists,
                    // then switches to the failure panel.
                    Toast.makeText(FacebookSdk.getApplicationContext(),error.getLocalizedMessage(),Toast.LENGTH_LONG).show();
                    if(ccVault != null) {
                        ccVault.setStripeStatus(2,RefId);
                    }
                    hideLoading();
                    showFailure();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(FacebookSdk.getApplicationContext(),e.getLocalizedMessage(),Toast.LENGTH_LONG).show();
            hideLoading();
            showFailure();
        }
    }


    // Holds the charge parameters posted on the bus
    public class solidclasswrap{
        /**
         * The charge parameters; only charge reads them, through params.values.
         */
        private Map<String,Object> values;
        /**
         * The constructor is package-private, so only code in this package builds the wrapper.
         * Being an inner class, each instance also refers to the fragment that created it.
         */
        solidclasswrap(Map<String,Object> values){
            this.values = values;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The card is re-read on every resume. The address is read only when that argument is
        // present, and otherwise keeps its earlier value, initially null.
        creditCard = Parcels.unwrap(getArguments().getParcelable("i4bni2"));
        if(getArguments().getParcelable("c4fnike")!=null)
            address = Parcels.unwrap(getArguments().getParcelable("c4fnike"));
        // Until a token exists, each resume requests one. After that, a finished charge is
        // replayed as a Boolean, and a charge still running leaves the screen untouched.
        if(!tokenObtained &&getArguments()!=null){
            createToken();
        }else if(chargeDone){
            // Boxed so onPaymentResult takes its Boolean path and hides the loading overlay.
            onPaymentResult(new Boolean(chargeSucceeded));
        }
    }
}
