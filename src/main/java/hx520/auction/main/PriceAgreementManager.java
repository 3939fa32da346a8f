/*
 * Lets the user view and propose sale prices for one basemap, whose uuid arrives in the launching
 * intent's extras. onViewsReady binds views, builds repositories from a new API client, then
 * loadPriceTag fetches the current price tag and fills the buttons and the sell button's label
 * from its values and state. Picker dialogs update basePrice, licensePrice and printLimit.
 * Pressing sell runs confirmSell, which checks minimums, asks for confirmation and calls
 * submitPrice. A successful submit fetches the price tag again, so the screen is refreshed from
 * the server's answer.
 */
package hx520.auction.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.ContractRepos;
import com.zenlator.loopbackdataclip.model.basic.ResBool;
import com.zenlator.loopbackdataclip.model.business.PriceTag;
import com.brasavel.callbacks.CRUDListener;
import com.brasavel.callbacks.ObjectCallback;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.SimpleActivity;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ComSetup;
import hx520.auction.core.ErrorMessage;
import hx520.auction.core.cell;
import hx520.auction.ui.Buttons.GearButton;
import hx520.auction.ui.dialogs.DecisionDialog;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

import java.util.HashMap;

/**
 * 价格协商
 */
public final class PriceAgreementManager extends SimpleActivity {

    /**
     * Set in onViewsReady and released in onDestroy, so onDestroy relies on onViewsReady having
     * run.
     */
    Unbinder unbinder;
    /**
     * True when the last fetch returned no price tag; only then does meetsMinimum enforce the
     * price floor.
     */
    private boolean noPriceTag;

    @BindView(R.id.field_baseprice)
    Button field_baseprice;
    @BindView(R.id.field_license_sale)
    Button field_license_sale;
    @BindView(R.id.field_limits)
    Button field_limits;
    @BindView(R.id.field_mf)
    Button field_mf;
    @BindView(R.id.field_prints)
    Button field_prints;
    @BindView(R.id.approval_status)
    TextView approve_status;
    @BindView(R.id.button_sell)
    GearButton sell_prepared;

    private BeastBar beastBar;

    private ContractRepos contractRepos;
    private BasemapRepository basemapRepository;

    private String basemap_uuid = "";
    /**
     * Fixed currency code passed to every currency formatter and price picker on this screen.
     */
    private String currency = "USD";
    /**
     * Holds either the server's baseprice or 100 times the number picked in the dialog, and is
     * submitted as stored.
     */
    private int basePrice; //baseprice
    private int licensePrice; //license_price
    /**
     * -1 stands for no limit: buildConfirmText prints the unlimited label for it, and it is sent
     * unchanged if the user never picks a value.
     */
    private int printLimit = -1; //print_limit

    @Override
    protected int getLayoutRes() {
        return R.layout.price_main_mgr;
    }

    /**
     * ArgBundles puts the basemap key into the extras here, and onViewsReady reads it back with
     * ArgBundles.getBasemapKey, so both sides share one key layout.
     */
    public static Intent createIntent(@NonNull String basemapUuid, Context context) {
        Intent agreements = new Intent(context, PriceAgreementManager.class);
        Bundle bundle = ArgBundles.newBasemapKeyBundle(basemapUuid);
        agreements.putExtras(new Bundle(bundle));
        return agreements;
    }

    private void setFloatPrice(Button bProfitShared, float shared) {
        bProfitShared.setText(cell.formatPercent(shared).toString());
    }

    private void setPriceText(Button bPrice, int price) {
        bPrice.setText(cell.formatCurrency(currency, price).toString());
    }

    private void setAmountText(Button bAmount, int lim) {
        bAmount.setText(lim + " " + getString(R.string.field_amount));
    }

    /**
     * Does nothing unless the sell button and all three price and limit buttons are bound, for
     * example after unbind has nulled them; the two share buttons are never toggled here.
     */
    private void setButtonsEnabled(boolean enable) {
        if (sell_prepared != null) {
            if (field_license_sale != null && field_baseprice != null && field_limits != null) {
                sell_prepared.setEnabled(enable);
                field_license_sale.setEnabled(enable);
                field_baseprice.setEnabled(enable);
                field_limits.setEnabled(enable);
            }
        }
    }

    /**
     * Example: with basePrice 2500, licensePrice 1000 and printLimit -1, the text gives each label
     * with its formatted price on the next line, then the copies label with the unlimited text,
     * then the presale notice.
     */
    private String buildConfirmText() {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.articleauctionbaseprice)).append(": ");
        sb.append("\n");
        sb.append(cell.formatCurrency(currency, basePrice));
        sb.append("\n");

        sb.append(getString(R.string.articlelicenseprice)).append(": ");
        sb.append("\n");
        sb.append(cell.formatCurrency(currency, licensePrice));
        sb.append("\n");

        sb.append(getString(R.string.label_ltdcopies)).append(": ");
        if (printLimit == -1) {
            sb.append(getString(R.string.unlimit));
        } else {
            sb.append(printLimit);
        }
        sb.append("\n");
        sb.append(getString(R.string.notice_presale_confirmation));
        return sb.toString();
    }

    /**
     * Editing is disabled while fetching; every callback path sets the buttons again, and only the
     * approved state leaves them disabled.
     */
    private void loadPriceTag() {
        setButtonsEnabled(false);
        sell_prepared.setProgressEnabled(false);
        basemapRepository.fetchPriceTag(new ObjectCallback() {
            @Override
            public void onSuccess(Object data) {
                showTag((PriceTag) data);
            }

            @Override
            public void onError(Throwable error, int status) {
                sell_prepared.setProgressEnabled(false);
                setButtonsEnabled(true);
                sell_prepared.setErrorResult(getString(R.string.error_connection), R.color.yellow_900);
            }

            // Called only from onSuccess, with the response cast to PriceTag.
            public void showTag(PriceTag data) {
                // A null response means no price has been proposed yet, which makes meetsMinimum
                // apply its floor.
                noPriceTag = data == null;
                if (noPriceTag) {
                    setButtonsEnabled(true);
                    if (sell_prepared != null) {
                        sell_prepared.setLabel(R.string.button_mk_sell_dis);
                        sell_prepared.setEnabled(true);
                    }
                } else {
                    // Only positive values overwrite the display and fields, so a zero or negative
                    // value keeps the earlier one; for example, printLimit stays -1 when
                    // print_limit is 0.
                    if (data.factoryShared > 0) {
                        setFloatPrice(field_mf, data.factoryShared);
                    }
                    if (data.printedShared > 0) {
                        setFloatPrice(field_prints, data.printedShared);
                    }
                    if (data.baseprice > 0) {
                        basePrice = data.baseprice;
                        setPriceText(field_baseprice, data.baseprice);
                    }
                    if (data.license_price > 0) {
                        licensePrice = data.license_price;
                        setPriceText(field_license_sale, data.license_price);
                    }
                    if (data.print_limit > 0) {
                        printLimit = data.print_limit;
                        setAmountText(field_limits, data.print_limit);
                    }
                    // Any state other than "proved_publish" (compared ignoring case) keeps the
                    // form editable with the pending label; "proved_publish" shows the confirmed
                    // label and locks the fields.
                    if (data.state != null) {
                        if (data.state.equalsIgnoreCase("pending")) {
                            sell_prepared.setLabel(R.string.button_mk_penapprv);
                            sell_prepared.setEnabled(true);
                            setButtonsEnabled(true);
                        } else {
                            if (data.state.equalsIgnoreCase("proved_publish")) {
                                sell_prepared.setLabel(R.string.button_mk_confirmd);
                                setButtonsEnabled(false);
                            } else {
                                sell_prepared.setLabel(R.string.button_mk_penapprv);
                                sell_prepared.setEnabled(true);
                                setButtonsEnabled(true);
                            }
                        }
                    } else {
                        // A tag without a state is handled like a missing tag: editable, with the
                        // initial sell label.
                        sell_prepared.setLabel(R.string.button_mk_sell_dis);
                        sell_prepared.setEnabled(true);
                        setButtonsEnabled(true);
                    }
                    sell_prepared.setProgressEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onViewsReady() {
        // Views must be bound first, because bindGearButton and loadPriceTag use sell_prepared.
        unbinder = ButterKnife.bind(this);

        GalleriaB16 apiClient = AppInstance.createApiClient();

        contractRepos = apiClient.getContractRepos();
        basemapRepository = apiClient.getBasemapRepository();

        // fetchPriceTag and updatePriceManager take no id, so the repository gets the basemap uuid
        // here, before loadPriceTag runs.
        basemap_uuid = ArgBundles.getBasemapKey(getIntent().getExtras());
        basemapRepository.setId(basemap_uuid);
        // This listener ignores every event; results are handled by the callbacks passed to each
        // repository call.
        basemapRepository.setListener(new CRUDListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onMessage(String message) {

            }
        });
        beastBar = BeastBar.attach(this, getToolbarById(R.id.toolbar), ComSetup.defaultToolbar());
        bindClickById(R.id.field_baseprice);
        bindClickById(R.id.field_license_sale);
        bindClickById(R.id.field_limits);
        bindClickById(R.id.field_mf);
        bindClickById(R.id.field_prints);

        // Back closes the screen and reports RESULT_OK whether or not a price was submitted.
        beastBar.setOnBackListener(new buttonWrapper() {
            @Override
            public boolean onBackPressed(int sender) {
                setResult(Activity.RESULT_OK);
                finish();
                return false;
            }
        });


        beastBar.setOnSearchListener((BeastBar.onButtonPressListener) null);
        beastBar.setTitle(getString(R.string.button_pricing_manager));

        basemapRepository.loadCachedBasemap();
        bindGearButton(sell_prepared, R.string.button_mk_sell_dis);
        loadPriceTag();
    }

    @Override
    protected void onButtonClicked(int id) {
        switch (id) {
            case R.id.field_baseprice:
                // The picker accepts 1 to 1000000000, and the chosen value is multiplied by 100
                // before it is stored; for example, 25 becomes 2500.
                makeIntPickerPrefix(getString(R.string.suggest_price), currency, 1, 1000000000, (Button) findViewById(id), new onDialogNumberIntChanged() {
                    @Override
                    public void update(int i) {
                        basePrice = 100 * i;
                    }
                }).show();
                break;
            case R.id.field_license_sale:
                makeIntPickerPrefix(getString(R.string.suggest_price), currency, 1, 1000000000, (Button) findViewById(id), new onDialogNumberIntChanged() {
                    @Override
                    public void update(int i) {
                        licensePrice = 100 * i;
                    }
                }).show();
                break;
            case R.id.field_limits:
                // The print limit is stored as picked, with no scaling.
                makeIntPickerSuffix(getString(R.string.field_amount), " " + getString(R.string.field_amount), 1, 1000000000, (Button) findViewById(id), new onDialogNumberIntChanged() {
                    @Override
                    public void update(int i) {
                        printLimit = i;
                    }
                }).show();
                break;
            case R.id.button_sell:
                // confirmSell's decline and minimum-failure paths stop this progress, and
                // loadPriceTag stops it when it runs after a successful submit.
                sell_prepared.setProgressEnabled(true);
                confirmSell();
                break;
        }
    }

    /**
     * Only a screen without an existing tag is checked: both stored prices must be at least 1000,
     * which is a picked value of 10 or more (10 x 100 = 1000). When a tag exists, any values pass.
     */
    private boolean meetsMinimum() {
        if (noPriceTag) {
            return basePrice >= 1*1000 && licensePrice >= 1*1000;
        }
        return true;
    }

    /**
     * If the minimum is not met, an error is shown and the button is re-enabled afterwards;
     * otherwise a confirmation dialog showing buildConfirmText decides whether to submit.
     */
    private void confirmSell() {
        if (meetsMinimum()) {
            DecisionDialog
                    .showForMessage(getSupportFragmentManager(), R.style.ImportantDialog, buildConfirmText(), new DecisionDialog.mydecision() {
                        @Override
                        public void onConfirm() {
                            submitPrice();
                            // The button stays disabled while the request runs; submitPrice's
                            // error callback enables it again, and after success the fetch in
                            // loadPriceTag sets its state.
                            sell_prepared.setEnabled(false);
                        }

                        @Override
                        public void onDecline() {
                            sell_prepared.setProgressEnabled(false);
                        }
                    });
        } else {
            ErrorMessage.showActivityExceptionThen(PriceAgreementManager.this, new Exception(getString(R.string.min_requirement)), new Runnable() {
                @Override
                public void run() {
                    sell_prepared.setEnabled(true);
                    sell_prepared.setProgressEnabled(false);
                }
            });
        }
    }

    /**
     * Sends the three stored values under the same names the price tag uses; the share percentages
     * are only displayed, never sent.
     */
    private void submitPrice() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("baseprice", basePrice);
        params.put("license_price", licensePrice);
        params.put("print_limit", printLimit);

        basemapRepository.updatePriceManager(params, new ObjectCallback() {
            @Override
            public void onSuccess(Object data) {
                onSaved((ResBool) data);
            }

            // Shows the pending notice, then fetches again so the labels and lock state follow the
            // server.
            public void onSaved(ResBool data) {
                ErrorMessage.showError(getSupportFragmentManager(), R.string.notice_successfully_pending);
                loadPriceTag();
            }

            @Override
            public void onError(Throwable error, int status) {
                sell_prepared.setErrorResult(error.getMessage(), R.color.yellow_900);
                sell_prepared.setEnabled(true);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // super.onDestroy runs before the views are unbound; the unbinder throws if unbind is
        // called a second time.
        super.onDestroy();
        unbinder.unbind();
    }
}
