/*
 * Lets the user enter a postal address in one of two modes, chosen by the int stored under
 * "c7fnike" in the launching intent. Mode 7 collects a recipient, the address, and a contact email
 * and phone, then returns them to the caller as a wrapped Address in the result intent. Mode 4
 * shows the address of a wrapped CC, hides the contact fields and locks the name. On save it sends
 * the new address to the card vault before finishing. Callers get the intent from the static
 * builders, views are bound in onViewsReady, and onResume fills the form from the card once.
 */
package hx520.auction.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.Repos.CCVault;
import com.zenlator.loopbackdataclip.rmodel.Address;
import com.zenlator.loopbackdataclip.rmodel.CC;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.SimpleActivity;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ComSetup;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

public class AddressEditor extends SimpleActivity {

    /**
     * In mode 4 the card travels as a Parceler wrapper under "c4fnike" only if it is a CC; any
     * other object is left out.
     */
    public static Intent createEditIntent(@NonNull Object source, @Nullable Object creditCard) {
        return buildIntent(source, 4, creditCard);
    }

    /**
     * Uses mode 7 with no payload, so the form starts empty and the Address branch in buildIntent
     * is never reached from here.
     */
    public static Intent createAddIntent(@NonNull Object source) {
        return buildIntent(source, 7, null);
    }

    /**
     * Returns null when source is none of the four accepted types. Otherwise the extras hold the
     * mode and, when one fits, the wrapped object. For example, buildIntent(activity, 4, card)
     * gives extras with 4 under "c7fnike" and the wrapped card under "c4fnike".
     */
    private static Intent buildIntent(@NonNull Object source, int signal, @Nullable Object creditCard) {
        Bundle b = new Bundle();
        b.putInt("c7fnike", signal);
        if (signal == 4 && creditCard != null) {
            if (creditCard instanceof CC) {
                b.putParcelable("c4fnike", org.parceler.Parcels.wrap(CC.class, creditCard));
            }
        }
        if (signal == 7 && creditCard != null) {
            if (creditCard instanceof Address) {
                b.putParcelable("c4fnike", org.parceler.Parcels.wrap(Address.class, creditCard));
            }

        }
        Intent result = null;
        if (source instanceof AppCompatActivity) {
            result = new Intent((AppCompatActivity) source, AddressEditor.class);
        } else if (source instanceof Activity) {
            result = new Intent((Activity) source, AddressEditor.class);
        } else if (source instanceof NavigationFragment) {
            result = new Intent(((NavigationFragment) source).getActivity(), AddressEditor.class);
        } else if (source instanceof Fragment) {
            result = new Intent(((Fragment) source).getActivity(), AddressEditor.class);
        }

        if (result != null) {
            result.putExtras(b);
        }
        return result;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.saddress;
    }


    @BindView(R.id.toolbar)
    Toolbar barselect;

    @BindView(R.id.lk_person_name)
    TextInputEditText lk_person_name;

    @BindView(R.id.lk_person_name_ly)
    TextInputLayout lk_person_name_ly;

    @BindView(R.id.address1)
    TextInputEditText address1;
    @BindView(R.id.address1_ly)
    TextInputLayout tilayout1;

    @BindView(R.id.address2)
    TextInputEditText address2;
    @BindView(R.id.address2_ly)
    TextInputLayout tilayout2;

    @BindView(R.id.addresscountry)
    TextInputEditText addresscountry;

    @BindView(R.id.addresscity)
    TextInputEditText addresscity;

    @BindView(R.id.addressstate)
    TextInputEditText addressstate;

    @BindView(R.id.zipcode)
    TextInputEditText zipcode;


    @BindView(R.id.contact_email)
    TextInputEditText contact_email;

    @BindView(R.id.contact_phone)
    TextInputEditText contact_phone;

    @BindView(R.id.elcontact_email)
    TextInputLayout elcontact_email;

    @BindView(R.id.elcontact_phone)
    TextInputLayout elcontact_phone;

    @BindView(R.id.previous)
    TextView _previous;
    @BindView(R.id.next)
    TextView _next;
    private BeastBar beastBar;

    /**
     * Set from the intent in onResume, and only in mode 4. Once it is non-null it also marks that
     * the form has already been filled.
     */
    private CC card;
    /**
     * Client for card address updates, created when the views are ready; it is used only by mode 4
     * saves.
     */
    private CCVault vault;
    Unbinder unbinder;

    @Override
    protected void onViewsReady() {
        // Binding must come first, because every step below reads the bound fields.
        unbinder = ButterKnife.bind(this);
        vault = AppInstance.createApiClient().getCcVault();
        beastBar = BeastBar.attach(this, barselect, ComSetup.backToolbar());
        beastBar.setTitle(getString(R.string.address));
        // Returns true after cancelEdit, which is what sets the result and closes the screen.
        beastBar.setOnBackListener(new buttonWrapper() {
            @Override
            public boolean onBackPressed(int whichButtonPressed) {
                cancelEdit();
                return true;
            }
        });
        _previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelEdit();
            }
        });
        _next.setText(getString(R.string.done));
        _next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAddress();
            }
        });

        // getExtras() is read without a null check. Intents from buildIntent always carry a
        // bundle, so any other launcher must supply one too.
        if (getIntent().getExtras().getInt("c7fnike") == 7) {
            lk_person_name_ly.setHint(getString(R.string.recipient));
        }

        // Each hint reads as the address string followed by " L 1" or " L 2".
        tilayout1.setHint(getString(R.string.address) + " L " + "1");
        tilayout2.setHint(getString(R.string.address) + " L " + "2");
        // Card edits take no contact details, so their inputs are hidden; validateContact is never
        // reached in this mode.
        if (getIntent().getExtras().getInt("c7fnike") == 4) {
            elcontact_email.setVisibility(View.GONE);
            elcontact_phone.setVisibility(View.GONE);
        }
    }

    private void saveAddress() {
        // The && chain short-circuits: validateContact runs only after validateAddress passes, so
        // empty contact fields show their errors only on a later tap.
        if (getIntent().getExtras().getInt("c7fnike") == 7 && validateAddress() && validateContact()) {
            Address carrier = new Address();
            carrier.setEXTRA_RECIPIENT(lk_person_name.getText().toString());
            carrier.setADDRESS1(address1.getText().toString());
            carrier.setADDRESS2(address2.getText().toString());
            carrier.setEXTRA_CITY(addresscity.getText().toString());
            carrier.setEXTRA_STATE(addressstate.getText().toString());
            carrier.setEXTRA_ZIP(zipcode.getText().toString());
            carrier.setEXTRA_COUNTRY(addresscountry.getText().toString());
            carrier.setEXTRA_CONTACT_PHONE(contact_phone.getText().toString());
            carrier.setEXTRA_CONTACT_EMAIL(contact_email.getText().toString());


            Bundle bundle = new Bundle();
            bundle.putInt("c7fnike", 7);
            // The caller reads the address back under this key with Parcels.unwrap. The -1 below
            // is the value of RESULT_OK.
            bundle.putParcelable("c4fnike", org.parceler.Parcels.wrap(Address.class, carrier));
            Intent i = new Intent();
            i.putExtras(bundle);

            setResult(-1, i);
            finish();
        }
        if (getIntent().getExtras().getInt("c7fnike") == 4) {
            // Nothing happens here until onResume has loaded a card. The vault identifies the card
            // by its number and receives the six address fields in this order.
            if (card != null && validateAddress()) {

                vault.updateCardAddress(
                        card.getEXTRA_CARD_NUMBER(),
                        address1.getText().toString(),
                        address2.getText().toString(),
                        addresscity.getText().toString(),
                        addressstate.getText().toString(),
                        zipcode.getText().toString(),
                        addresscountry.getText().toString()
                );
                // The success toast appears as soon as updateCardAddress returns. The result
                // intent carries no extras, so the caller learns only RESULT_OK.
                Toast.makeText(getApplicationContext(),"Update address successful", Toast.LENGTH_LONG).show();
                Intent i = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("c7fnike", 4);

                setResult(-1, i);
                finish();

            }
        }

    }

    /**
     * Checks both fields without stopping at the first failure, so each empty field shows its own
     * error.
     */
    private boolean validateContact() {
        boolean valid = true;
        if (contact_email.getText().toString().isEmpty()) {
            contact_email.setError(getString(R.string.notice_empty_field));
            valid = false;
        }

        if (contact_phone.getText().toString().isEmpty()) {
            contact_phone.setError(getString(R.string.notice_empty_field));
            valid = false;
        }
        return valid;
    }

    /**
     * Every field must be non-empty, including the name and the second address line. All seven are
     * checked so each empty one is marked at once. For example, with only the city blank, only
     * addresscity gets an error and the method returns false.
     */
    private boolean validateAddress() {
        boolean valid = true;

        if (lk_person_name.getText().toString().isEmpty()) {
            lk_person_name.setError(getString(R.string.notice_empty_field));
            valid = false;
        }

        if (address1.getText().toString().isEmpty()) {
            address1.setError(getString(R.string.notice_empty_field));
            valid = false;
        }

        if (address2.getText().toString().isEmpty()) {
            address2.setError(getString(R.string.notice_empty_field));
            valid = false;
        }

        if (addresscity.getText().toString().isEmpty()) {
            addresscity.setError(getString(R.string.notice_empty_field));
            valid = false;
        }

        if (addressstate.getText().toString().isEmpty()) {
            addressstate.setError(getString(R.string.notice_empty_field));
            valid = false;
        }

        if (addresscountry.getText().toString().isEmpty()) {
            addresscountry.setError(getString(R.string.notice_empty_field));
            valid = false;
        }

        if (zipcode.getText().toString().isEmpty()) {
            zipcode.setError(getString(R.string.notice_empty_field));
            valid = false;
        }


        return valid;
    }

    /**
     * Reports RESULT_OK like a save, but with no result intent. A caller can tell cancel from save
     * only by the missing data, not by the result code.
     */
    private void cancelEdit() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Runs on every resume, but the fields are filled from the card only on the first one, so
     * typed changes survive when the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The default 0 matches neither mode, so without the key the form stays empty and the name
        // stays editable.
        int sign = getIntent().getExtras().getInt("c7fnike", 0);
        boolean firstFill = card == null;
        if (sign == 4 && firstFill) {
            card = org.parceler.Parcels.unwrap(getIntent().getExtras().getParcelable("c4fnike"));
        }

        if (card != null && firstFill) {
            lk_person_name.setText(card.getEXTRA_CARD_HOLDER_NAME());
            address1.setText(card.getADDRESS1());
            address2.setText(card.getADDRESS2());
            addresscountry.setText(card.getEXTRA_COUNTRY());
            addresscity.setText(card.getEXTRA_CITY());
            addressstate.setText(card.getEXTRA_STATE());
            zipcode.setText(card.getEXTRA_ZIP());
        }

        // Runs on every resume, not only the first, so in card mode the holder name is always
        // shown but never editable.
        if (sign == 4) {
            lk_person_name.setEnabled(false);
        }
    }

}
