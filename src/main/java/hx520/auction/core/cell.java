/*
 * Formatting helpers for order and receipt screens: units, money, percentages, a masked card
 * label, bold product-type labels and quantity lines, plus a RecyclerView divider and a QR image
 * URL for sharing. Order and ReceiptOrder get parallel overloads that read differently named
 * getters for the same kind of value. Prices arrive in cents and are divided by 100 before
 * display.
 */
package hx520.auction.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.zenlator.loopbackdataclip.Security;
import com.zenlator.loopbackdataclip.rmodel.CC;
import com.zenlator.loopbackdataclip.rmodel.Order;
import com.zenlator.loopbackdataclip.rmodel.ReceiptOrder;
import com.ml93.captainmiaoUtil.ItemDecoration.HorizontalDividerItemDecoration;
import com.zyntauri.gogallery.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;

public final class cell {

    public static String createShareQrUrl(String shareIdentity) {
        // The share identity is wrapped as "SHARE:<id>:" and passed through Security.transform.
        // The result goes into the data parameter exactly as returned, with type "data" and size
        // "15".
        return String.format("http://qrcode.online/img/?type=%1$s&size=%2$s&data=%3$s",
                "data", "15", Security.transform(5, "YOUR_SHARE_KEY", "SHARE:" + shareIdentity + ":"));
    }

    /**
     * For example, 120 gives "120 cm".
     */
    public static String formatCm(int cm) {
        return cm + " cm";
    }

    public static String formatKg(int i) {
        // Converts grams to kilograms with float division: 1500 gives "1.5 kg" and 1000 gives "1.0
        // kg", following float's toString.
        float g = i / (float) 1000;
        return g + " kg";
    }

    public static String formatAmount(float amount) {
        // Two decimals with grouping in the default locale, so 1234.5 gives "1,234.50" in an
        // English locale.
        return String.format("%1$,.2f", amount);
    }

    public static SpannableStringBuilder maskedCardNumber(Context context, CC card) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        final Typeface tp = Typeface.createFromAsset(context.getAssets(),
                "fonts/aaargh-webfont.ttf");
        final StyleSpan bs = new StyleSpan(android.graphics.Typeface.BOLD);
        // Takes the last four characters of the card number. A number shorter than four characters
        // throws StringIndexOutOfBoundsException.
        String lastFourDigit = card
                .getEXTRA_CARD_NUMBER().substring(card
                        .getEXTRA_CARD_NUMBER()
                        .length() - 4
                        , card
                        .getEXTRA_CARD_NUMBER()
                        .length());

        builder.append("Last 4 digit -");
        builder.append(lastFourDigit);

        builder.setSpan(tp, 0, "Last 4 digit -".length() + lastFourDigit.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The bold span starts after the 14-character prefix, so "Last 4 digit -1234" is bold only
        // from index 14 to 18.
        builder.setSpan(bs, "Last 4 digit -".length(),
                "Last 4 digit -".length() + lastFourDigit.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static StringBuilder formatPercent(float v) {
        // Converts a fraction to a percentage: 0.125 gives "12.50%".
        float dis = 100 * v;
        StringBuilder result = new StringBuilder();
        result.append(String.format("%1$,.2f", dis)).append("%");
        return result;
    }

    public static StringBuilder formatCurrency(String curr, int unit) {
        StringBuilder result = new StringBuilder();
        NumberFormat nf = NumberFormat.getInstance();
        result.append(curr).append(" ");
        // curr must be an ISO 4217 code, matched case-insensitively through toUpperCase. An
        // unknown code makes Currency.getInstance throw IllegalArgumentException.
        Currency currency = Currency.getInstance(curr.toUpperCase());
        nf.setCurrency(currency);

        DecimalFormat df = new DecimalFormat("#,###,##0.00");
        // unit is in hundredths. A general NumberFormat omits trailing zeros, so ("usd", 123450)
        // gives "usd 1,234.5" in an English locale, with the prefix kept in the caller's case.
        result = result
                .append(nf.format(unit / 100.0));
        return result;
    }

    public static StringBuilder description(Order obj) {
        return new StringBuilder().append(obj.getOrderDescription());
    }

    public static StringBuilder description(ReceiptOrder obj) {
        return new StringBuilder().append(obj.getOrderDescription());
    }

    public static StringBuilder title(Order obj) {
        return new StringBuilder().append(obj.getTitle());
    }

    public static StringBuilder price(ReceiptOrder obj) {
        // Float division of cents: 1999 gives "USD 19.99" and 2000 gives "USD 20.0".
        return new StringBuilder()
                .append(obj.getCurrency().toUpperCase())
                .append(" ").append((float) obj
                        .getAmount_in_cent() / 100);
    }

    public static StringBuilder price(Order obj) {
        return new StringBuilder()
                .append(obj.getCurrency().toUpperCase())
                .append(" ").append((float) obj
                        .getTotal_price_per_unit() / 100);
    }

    public static SpannableStringBuilder productTypeLabel(Context context, Order obj) {
        StringBuilder stringBuilder = new StringBuilder();
        // Types 1005 and 1007 share the prints label. Any other type gives an empty label, and its
        // spans cover zero characters.
        if (obj.getOrder_product_type() == 5000) {
            stringBuilder.append(context.getString(R.string.label_ltd_manufacture));
        } else if (obj.getOrder_product_type() == 1005) {
            stringBuilder.append(context.getString(R.string.label_ltd_prints));
        } else if (obj.getOrder_product_type() == 1007) {
            stringBuilder.append(context.getString(R.string.label_ltd_prints));
        } else if (obj.getOrder_product_type() == 1001) {
            stringBuilder.append(context.getString(R.string.label_original));
        }

        String text = stringBuilder.toString();
        SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder();
        Typeface tp = Typeface.createFromAsset(context.getAssets(),
                "fonts/aaargh-webfont.ttf");
        StyleSpan bs = new android.text.style.StyleSpan(android.graphics.Typeface.BOLD);

        stringBuilder1.append(text);
        // The bold span covers the whole label.
        stringBuilder1.setSpan(bs, 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder1.setSpan(tp, 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder1;
    }

    public static SpannableStringBuilder productTypeLabel(Context context, ReceiptOrder obj) {
        StringBuilder stringBuilder = new StringBuilder();
        // Uses the same mapping as the Order overload, read from getProduct_type.
        if (obj.getProduct_type() == 5000) {
            stringBuilder.append(context.getString(R.string.label_ltd_manufacture));
        } else if (obj.getProduct_type() == 1005) {
            stringBuilder.append(context.getString(R.string.label_ltd_prints));
        } else if (obj.getProduct_type() == 1007) {
            stringBuilder.append(context.getString(R.string.label_ltd_prints));
        } else if (obj.getProduct_type() == 1001) {
            stringBuilder.append(context.getString(R.string.label_original));
        }

        String text = stringBuilder.toString();

        SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder();
        Typeface tp = Typeface.createFromAsset(context.getAssets(),
                "fonts/aaargh-webfont.ttf");
        StyleSpan bs = new android.text.style.StyleSpan(android.graphics.Typeface.BOLD);

        stringBuilder1.append(text);
        stringBuilder1.setSpan(bs, 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder1.setSpan(tp, 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder1;
    }

    public static StringBuilder quantityText(Context context, ReceiptOrder obj) {
        // Produces "<quantity label>: x3" for a unit count of 3.
        return new StringBuilder().append(context.getString(R.string.label_quantity)).append(": x")
                .append(obj.getUnit());
    }

    public static StringBuilder quantityText(Context context, Order obj) {
        return new StringBuilder().append(context.getString(R.string.label_quantity)).append(": x")
                .append(obj.getIn_quantity());
    }

    public static HorizontalDividerItemDecoration dividerDecoration(Activity activity) {
        // Uses the shared divider color resource.
        return dividerDecoration(activity, R.color.divider);
    }

    public static HorizontalDividerItemDecoration dividerDecoration(Activity activity,
                                                                    @ColorRes int color) {
        // Resolves the color resource and the divider dimension, in pixels, into a Paint that the
        // decoration draws with.
        Paint paint = new Paint();
        int dividerColor = ContextCompat.getColor(activity, color);
        float strokeWidth = activity.getResources().getDimension(R.dimen.divider_stroke_width);
        paint.setColor(dividerColor);
        paint.setStrokeWidth(strokeWidth);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder
                (activity).paint(paint).build();
        return decoration;
    }

}
