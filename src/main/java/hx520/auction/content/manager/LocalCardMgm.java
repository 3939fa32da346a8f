/*
 * Lists stored payment cards from a card vault in a grid and drives adding, editing, deleting,
 * address editing and Stripe tokenizing of those cards. onViewCreated wires a CardSelectionAdapter
 * to the vault and routes its callbacks to card-editor activities, vault calls and the Stripe
 * token request. Editor results return through onActivityResult, which writes to the vault and may
 * request a token. An optional NFC scan runs through showScanDialog, onNewIntent and the
 * CardNfcInterface callbacks and stores each scanned card in the vault. Subclasses supply the
 * layout mode and the card results, and may hook onContentReady, createArguments,
 * onCardBundleReady and onAddCard.
 */
package hx520.auction.content.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.facebook.FacebookSdk;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.CCVault;
import com.zenlator.loopbackdataclip.rmodel.CC;
import com.hkm.creditCardNfcReader.CardNfcAsyncTask;
import com.hkm.creditCardNfcReader.utils.CardNfcUtils;
import com.hkmui.ccdesign.CardEditActivity;
import com.hkmui.ccdesign.tool.CardType;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.CardSelectionAdapter;
import hx520.auction.core.AppInstance;
import hx520.auction.core.cell;
import hx520.auction.main.AddressEditor;

import io.realm.RealmResults;

import org.parceler.Parcels;

public abstract class LocalCardMgm extends NavigationFragment implements CardNfcAsyncTask.CardNfcInterface {

    /**
     * Both request codes are final fields with constant initializers, which makes them constant
     * variables that can be used as case labels in onActivityResult.
     */
    private final int requestCodeAdd = 2;
    private final int requestCodeEdit = 5;
    /**
     * The NFC scan dialog; it is created by showScanDialog, and cardIsReadyToRead and
     * finishNfcReadCard dismiss it without a null check, so a scan must start there.
     */
    private AlertDialog mDialog;

    public LocalCardMgm() {
    }
    private CCVault cardVault;
    private CardNfcUtils nfcUtils;
    private RecyclerView mListURV;
    private NfcAdapter nfcAdapter;
    /**
     * Set to true when the NFC reader starts reading and cleared when reading finishes or the user
     * closes the scan dialog.
     */
    private boolean scanStopped;

    protected void onContentReady(View context){

    }
    /**
     * Puts the Parceler-wrapped card into the subclass's argument bundle under the same key that
     * bindCardInfo reads back, then gives the bundle to onCardBundleReady.
     */
    private void launchWithCard(CC cardR) {
        Bundle args = createArguments();
        args.putParcelable("i4bni2", Parcels.wrap(CC.class,cardR));
        onCardBundleReady(args);
    }
    protected Bundle createArguments() {
        return new Bundle();
    }
    protected void onCardBundleReady(Bundle args) {
    }
    protected void onAddCard() {

    }

    protected final CCVault getCardVault() {
        return cardVault;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cart_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cardVault = AppInstance.createApiClient().getCcVault();
        mListURV = (RecyclerView)view.findViewById(R.id.lylib_list_uv);

        // Created before the grid layout manager, because the manager takes its span-size lookup
        // from the adapter.
        cardAdapter = new CardSelectionAdapter(getContext(), getLayoutMode());
        cardAdapter.setSpanCount(getSpanCount());
        cardAdapter.setListener(new CardSelectionAdapter.CCListener() {


            @Override
            public void onDataChanged() {
                // A data change in the adapter is reported to subclasses through the onAddCard
                // hook.
                onAddCard();
            }

            @Override
            public void onCardSelected(CC card) {
                if(card.getEXTRA_CARD_EXPIRY()!=null && card.getEXTRA_CARD_CVV()!=null && card.getEXTRA_CARD_NUMBER()!=null){
                    // Only a card with expiry, CVV and number all present is sent to Stripe. The
                    // expiry is split by position: characters 0 to 1 give the month and characters
                    // 3 to 4 the year, so "08/27" yields month 8 and year 27.
                    createStripeToken(card.getEXTRA_CARD_NUMBER(), Integer.parseInt(card.getEXTRA_CARD_EXPIRY().substring(0, 2)), Integer.parseInt(card.getEXTRA_CARD_EXPIRY().substring(3, 5)), card.getEXTRA_CARD_CVV());
                }
            }

            @Override
            public void onCardSetDefault(CC card) {
                launchWithCard(card);
            }

            @Override
            public void onCardEdit(CC card) {
                editCard(card);
            }

            @Override
            public void onCardDelete(CC card) {
                deleteCard(card);
            }

            @Override
            public void onCardDetail(CC card) {
                editAddress(card);
            }

            @Override
            public void onAddCardClick() {
                addCard();
            }

        });
        cardAdapter.setVault(getCardVault());
        cardAdapter.setCards(getCards());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), getSpanCount());
        layoutManager.setSpanSizeLookup(cardAdapter.getSpanSizeLookup());
        mListURV.setLayoutManager(layoutManager);
        mListURV.setHasFixedSize(true);
        mListURV.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mListURV.setAdapter(cardAdapter);
        // Keeps up to 50 recycled views in the pool for the view type keyed by this layout id.
        mListURV.getRecycledViewPool().setMaxRecycledViews(R.layout.epx_framedimage, 50);

        // Null on a device without NFC; isNfcAvailable and isNfcEnabled depend on that.
        nfcAdapter = NfcAdapter.getDefaultAdapter(getContext());



        // Runs after the list and the NFC adapter are set up, so subclasses can use both.
        onContentReady(view);
    }
    // one column for every 100dp of screen width
    private int getSpanCount() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For example, 1080 px at density 3.0 is 360 dp, and 360 / 100 truncates to 3 columns.
        return (int) (metrics.widthPixels / metrics.density / 100f);
    }
    protected final boolean isNfcAvailable(){
        return nfcAdapter!=null;
    }

    protected final boolean isNfcEnabled(){
        if(nfcAdapter==null)return false;
        return nfcAdapter.isEnabled();
    }

    /**
     * The CVC parameter is final so the callbacks can see num; the token is stored against the
     * card number on success.
     */
    protected void createStripeToken(final String num, int month,int year,final String cvc20){
        Card card = new Card(
                num,
                month,
                year,
               cvc20);
        GalleriaB16 api = AppInstance.createApiClient();
        // The metaword repository's transaction flag selects the live or the test publishable key.
        boolean liveMode = api.getMetaWordRepository().isTransactionLivemode();
        String publish_key = liveMode ? getString(R.string.com_stripe_live_pub) : getString(R.string.com_stripe_test_pub);
        Stripe stripe = new Stripe(getContext());
        stripe.createToken(card,
                publish_key, new TokenCallback() {
                    @Override
                    public void onSuccess(Token token) {
                        if(cardVault!=null){
                            cardVault.updateToken(token.getId(),num);
                        }
                    }
                    @Override
                    public void onError(Exception error) {
                        // The error is shown through the SDK's application context instead of the
                        // fragment's own context.
                        Toast.makeText( FacebookSdk.getApplicationContext(), error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        if(cardVault!=null){
                            // On failure the vault records Stripe status code 2 for that card
                            // number.
                            cardVault.setStripeStatus(2,num);
                        }
                    }
                });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case requestCodeAdd:
                // Assumes data is non-null whenever the result is RESULT_OK. The provider logo
                // resource defaults to 0 if the editor did not return one.
                if(resultCode==Activity.RESULT_OK){
                    String cardHolderName = data.getStringExtra("card_holder_name");
                    String cardNumber = data.getStringExtra("card_number");
                    String cardExpiry = data.getStringExtra("card_expiry");
                    String cardCvv = data.getStringExtra("card_cvv");
                    int intExtra = data.getIntExtra("provider_logo_res",0);
                    cardVault.addCard(cardHolderName,cardNumber,cardExpiry,cardCvv,intExtra);
                    // The card is stored first and tokenized afterwards, using the same
                    // position-based expiry split as onCardSelected.
                    if(cardExpiry!=null && cardCvv!=null && cardNumber!=null){
                        createStripeToken(cardNumber, Integer.parseInt(cardExpiry.substring(0, 2)), Integer.parseInt(cardExpiry.substring(3, 5)), cardCvv);
                    }
                }
                break;
            case requestCodeEdit:
                if (resultCode == Activity.RESULT_OK) {
                    String cardHolderName = data.getStringExtra("card_holder_name");
                    String cardNumber = data.getStringExtra("card_number");
                    String cardExpiry = data.getStringExtra("card_expiry");
                    String cardCvv = data.getStringExtra("card_cvv");
                    // Edited cards are written back through saveCard but are not sent to Stripe
                    // again.
                    saveCard(cardHolderName,cardNumber,cardExpiry,cardCvv);
                }
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void deleteCard(CC card) {
        cardVault.deleteCard(card);
    }

    private void editCard(CC card) {
        Intent intent = new Intent(getActivity(), CardEditActivity.class);
        intent.putExtra("card_holder_name", card.getEXTRA_CARD_HOLDER_NAME());
        intent.putExtra("card_number", card.getEXTRA_CARD_NUMBER());
        // The CVV is not passed to the editor, so an edit result may come back without the
        // original CVV.
        intent.putExtra("card_expiry", card.getEXTRA_CARD_EXPIRY());
        intent.putExtra("card_side", 0);
        intent.putExtra("button_layout_color", ContextCompat.getColor(getContext(), R.color.yellow_800));
        intent.putExtra("expiry_date", false);
        startActivityForResult(intent,requestCodeEdit);
    }

    private void editAddress(CC card){
        Intent editAddress = AddressEditor.createEditIntent(this,card);
        // onActivityResult has no case for 8640, so this result reaches only the superclass call.
        startActivityForResult(editAddress, 8640);
    }
    protected final void addCard() {
        Intent intent = new Intent(getActivity(), CardEditActivity.class);
        startActivityForResult(intent, requestCodeAdd);
    }
    /**
     * Set by onNewIntent and read by cardIsReadyToRead; it is cleared when reading finishes or the
     * dialog is closed.
     */
    CardNfcAsyncTask cardNfcAsyncTask;
    @Override
    public void cardIsReadyToRead() {

        mDialog.dismiss();
        String cardNumber = cardNfcAsyncTask.getCardNumber();
        String cardExpired= cardNfcAsyncTask.getCardExpireDate();
        // NFC reads give only number and expiry, so the holder name and CVV are stored as "N/A"
        // and the brand logo is derived from the number.
        cardVault.addCard("N/A",cardNumber,cardExpired,"N/A", CardType.getBrandDrawable(cardNumber));
    }
    @Override
    public void startNfcReadCard() {
        scanStopped = true;
    }

    protected void onNewIntent(Intent intent) {
        // A reader task is built only when NFC exists and is on, and it receives the current
        // scanPending flag.
        if(isNfcEnabled())
            cardNfcAsyncTask = new CardNfcAsyncTask.Builder(this, intent, scanPending).build();
    }

    protected void saveCard(String cardHolderNamePass,String cardNumberPass,String cardExpiryPass,String cardCvvPass) {
        if(cardVault!=null){
            // The brand logo resource is recomputed from the number, so a changed number can
            // change the logo.
            int resid = CardType.getBrandDrawable(cardNumberPass);
            cardVault.updateCardDetails(cardHolderNamePass,cardNumberPass,cardExpiryPass,cardCvvPass,resid);
        }
    }


    @Override
    public void doNotMoveCardSoFast() {
        showNotice(R.string.notice_for_scanning);
    }

    @Override
    public void unknownEmvCard() {
        showNotice(R.string.notice_for_scanned_unknown);
    }

    @Override
    public void cardWithLockedNfc() {
        showNotice(R.string.notice_for_scanned_lockednfccard);
    }

    @Override
    public void finishNfcReadCard() {
        mDialog.dismiss();
        cardNfcAsyncTask = null;
        scanStopped = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dispatch is only turned on in onResume after showScanDialog has created nfcUtils, so it
        // is turned off under the same condition.
        if(nfcAdapter!=null && nfcUtils!=null){
            nfcUtils.disableDispatch();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume clears the pending flag that showScanDialog set.
        scanPending = false;
        if(nfcAdapter!=null){
            if(nfcAdapter.isEnabled()){
                if(nfcAdapter!=null
                    && nfcUtils!=null){
                    if(!scanStopped){

                    }
                    // Foreground dispatch is enabled only when NFC is present and on and a scan
                    // dialog has created nfcUtils.
                    nfcUtils.enableDispatch();

                }
            }
        }
    }
    private  AlertDialog nfcDialog;
    protected void showNfcDialog(){
        // Built once and reused on later calls.
        if(nfcDialog==null){

            String positiveText = getString(android.R.string.ok);
            String negativeTextNo = getString(android.R.string.no);

            nfcDialog = new AlertDialog.Builder(getContext())
                    .setTitle("Detected NFC on device")
                    .setMessage("Turn on NFC")
                    .setPositiveButton(positiveText,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {


                                    // the dedicated NFC settings screen exists from Jelly Bean on
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                                    } else {
                                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                                    }
                                }
                            })
                    .setNegativeButton(negativeTextNo,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The negative button shows this same dialog again.
                                    nfcDialog.show();
                                }
                            })
                    .create();

        }
        nfcDialog.show();
    }

    private  TextView emptyText;
    private void showNotice(@StringRes int resid){
        if(mDialog!=null){
            String text = getString(resid);
            // emptyText is the message view inside the scan dialog; notices are written there only
            // once that dialog has been built.
            emptyText.setText(text);
        }
    }


    private boolean scanPending;

    protected final void showScanDialog() {
        // Creates the NFC helper that onResume and onPause use to turn dispatch on and off.
        nfcUtils = new CardNfcUtils(getActivity());
        scanPending = true;
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_comment, null, false);
        ImageView emptyIcon = (ImageView) view.findViewById(R.id.emptyicondisplay);
         emptyText = (TextView) view.findViewById(R.id.emptyviewfielddisplay);
        emptyIcon.setImageResource(R.drawable.ic_payment_method);
        FloatingActionButton actionButton = (FloatingActionButton) view.findViewById(R.id.emptyactionbutton);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing by hand resets the same state that finishNfcReadCard resets.
                mDialog.dismiss();
                cardNfcAsyncTask = null;
                scanStopped = false;
            }
        });
        actionButton.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_close));
        emptyText.setText(getString(R.string.notice_for_scancard));
        builder.setView(view);
        // The dialog cannot be dismissed by back or an outside tap, so it closes only through the
        // close button or the reader callbacks.
        builder.setCancelable(false);
        mDialog = builder.create();
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button m = mDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                Button p = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button n = mDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                // The standard dialog buttons are hidden so only the floating close button
                // remains; reading then starts from the activity's current intent.
                m.setVisibility(View.GONE);
                p.setVisibility(View.GONE);
                n.setVisibility(View.GONE);
                onNewIntent(getActivity().getIntent());
            }
        });
        mDialog.show();
    }
    protected static void bindCardInfo(Context context, ImageView paymentLogo,TextView price, Bundle args){
        // Reads the card stored by launchWithCard. The amount is read under "i4g_n4j" and is 0 if
        // that key is absent.
        CC card = (CC) Parcels.unwrap(args.getParcelable("i4bni2"));
        args.getString("gklx_ko3");
        args.getInt("xz_20kr");
        args.getInt("i4g_n4j");
        int money = args.getInt("i4g_n4j");
        // The logo comes from the card's stored drawable resource id.
        paymentLogo.setImageDrawable(ContextCompat.getDrawable(context,card.getEXTRA_RES_LOGO()));



        // Builds the text as a label, a colon and a newline, then the amount formatted as USD, a
        // newline, and the masked card number.
        StringBuilder builder = new StringBuilder()
                .append(context.getString(R.string.notice_cf_payt))
                .append(":\n")
                .append(cell.formatCurrency("usd", money)).append("\n")
                .append(cell.maskedCardNumber(context,card));

        price.setGravity(Gravity.TOP|Gravity.LEFT);
        price.setText(builder);
    }
    protected abstract int getLayoutMode();
    /**
     * The cards the adapter shows; the subclass chooses the query.
     */
    protected abstract RealmResults<CC> getCards();
    /**
     * Declared here, but assigned in onViewCreated before any use.
     */
    private CardSelectionAdapter cardAdapter;

}
