// Stand-in for the credit-card view library (com.hkmui.ccdesign), which is not served: a form for a
// payment card (holder, number, expiry MM/YY, CVV) that returns the entries as result extras.
package com.hkmui.ccdesign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hkmui.ccdesign.tool.CardType;

import java.util.Calendar;

public class CardEditActivity extends AppCompatActivity {

    private static final String EXTRA_CARD_HOLDER_NAME = "card_holder_name";
    private static final String EXTRA_CARD_NUMBER = "card_number";
    private static final String EXTRA_CARD_EXPIRY = "card_expiry";
    private static final String EXTRA_CARD_CVV = "card_cvv";
    private static final String EXTRA_CARD_SIDE = "card_side";
    private static final String EXTRA_BUTTON_COLOR = "button_layout_color";
    private static final String EXTRA_VALIDATE_EXPIRY_DATE = "expiry_date";
    private static final String EXTRA_PROVIDER_LOGO = "provider_logo_res";

    /** card_side value that starts on the back of the card (the CVV). */
    private static final int CARD_SIDE_BACK = 1;

    private EditText numberField;
    private EditText expiryField;
    private EditText cvvField;
    private EditText holderField;
    private boolean validateExpiry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        validateExpiry = intent.getBooleanExtra(EXTRA_VALIDATE_EXPIRY_DATE, true);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(pad, pad, pad, pad);

        numberField = addField(form, "Card number", InputType.TYPE_CLASS_NUMBER, 19);
        expiryField = addField(form, "Expiry (MM/YY)", InputType.TYPE_CLASS_DATETIME, 5);
        cvvField = addField(form, "CVV", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, 4);
        holderField = addField(form, "Card holder", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS, 40);

        numberField.setText(intent.getStringExtra(EXTRA_CARD_NUMBER));
        expiryField.setText(intent.getStringExtra(EXTRA_CARD_EXPIRY));
        cvvField.setText(intent.getStringExtra(EXTRA_CARD_CVV));
        holderField.setText(intent.getStringExtra(EXTRA_CARD_HOLDER_NAME));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, pad, 0, 0);
        int buttonColor = intent.getIntExtra(EXTRA_BUTTON_COLOR, 0);
        if (buttonColor != 0) {
            buttons.setBackgroundColor(buttonColor);
        }
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDone();
            }
        });
        buttons.addView(cancel);
        buttons.addView(done);
        form.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(form);
        setContentView(scroll);

        if (intent.getIntExtra(EXTRA_CARD_SIDE, 0) == CARD_SIDE_BACK) {
            cvvField.requestFocus();
        } else {
            numberField.requestFocus();
        }
    }

    private EditText addField(LinearLayout form, String label, int inputType, int maxLength) {
        TextView caption = new TextView(this);
        caption.setText(label);
        form.addView(caption);
        EditText field = new EditText(this);
        field.setHint(label);
        field.setSingleLine(true);
        field.setInputType(inputType);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        form.addView(field, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return field;
    }

    private void onDone() {
        String number = numberField.getText().toString().replaceAll("\\s", "");
        String expiry = expiryField.getText().toString().trim();
        String cvv = cvvField.getText().toString().trim();
        String holder = holderField.getText().toString().trim();

        boolean valid = true;
        if (!number.matches("\\d{12,19}")) {
            numberField.setError("Enter the card number");
            valid = false;
        }
        if (!isValidExpiry(expiry)) {
            expiryField.setError("Enter the expiry as MM/YY");
            valid = false;
        }
        if (!cvv.matches("\\d{3,4}")) {
            cvvField.setError("Enter the 3 or 4 digit code");
            valid = false;
        }
        if (holder.isEmpty()) {
            holderField.setError("Enter the card holder's name");
            valid = false;
        }
        if (!valid) {
            return;
        }
        Intent result = new Intent();
        result.putExtra(EXTRA_CARD_HOLDER_NAME, holder);
        result.putExtra(EXTRA_CARD_NUMBER, number);
        result.putExtra(EXTRA_CARD_EXPIRY, expiry);
        result.putExtra(EXTRA_CARD_CVV, cvv);
        result.putExtra(EXTRA_PROVIDER_LOGO, CardType.getBrandDrawable(number));
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * MM/YY with a month from 01 to 12; when validation is asked for, not before this month.
     */
    private boolean isValidExpiry(String expiry) {
        if (!expiry.matches("\\d{2}/\\d{2}")) {
            return false;
        }
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiry.substring(3, 5));
        if (month < 1 || month > 12) {
            return false;
        }
        if (validateExpiry) {
            Calendar now = Calendar.getInstance();
            int thisYear = now.get(Calendar.YEAR);
            int thisMonth = now.get(Calendar.MONTH) + 1;
            return year > thisYear || (year == thisYear && month >= thisMonth);
        }
        return true;
    }
}
