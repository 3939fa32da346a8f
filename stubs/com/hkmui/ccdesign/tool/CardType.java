// Stand-in for the credit-card view library (com.hkmui.ccdesign), which is not served: tells the
// card brand from the number's leading digits.
package com.hkmui.ccdesign.tool;

import com.hkmui.ccdesign.R;

public enum CardType {
    VISA, MASTERCARD, AMEX, DISCOVER, UNKNOWN;

    private static CardType fromNumber(String cardNumber) {
        String digits = cardNumber == null ? "" : cardNumber.replaceAll("\\D", "");
        if (digits.startsWith("4")) {
            return VISA;
        }
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return AMEX;
        }
        if (digits.length() >= 2) {
            int two = Integer.parseInt(digits.substring(0, 2));
            if (two >= 51 && two <= 55) {
                return MASTERCARD;
            }
        }
        if (digits.length() >= 4) {
            int four = Integer.parseInt(digits.substring(0, 4));
            if (four >= 2221 && four <= 2720) {
                return MASTERCARD;
            }
        }
        if (digits.startsWith("6011") || digits.startsWith("65")) {
            return DISCOVER;
        }
        return UNKNOWN;
    }

    /**
     * The drawable of the brand of the given card number: the app's "ic_card_<brand>" drawable,
     * or its generic payment-card drawable when it has none for the brand.
     */
    public static int getBrandDrawable(String cardNumber) {
        switch (fromNumber(cardNumber)) {
            case VISA:
                return drawable("ic_card_visa");
            case MASTERCARD:
                return drawable("ic_card_mastercard");
            case AMEX:
                return drawable("ic_card_amex");
            case DISCOVER:
                return drawable("ic_card_discover");
            default:
                return R.drawable.ic_payment_method;
        }
    }

    private static int drawable(String name) {
        try {
            return R.drawable.class.getField(name).getInt(null);
        } catch (NoSuchFieldException e) {
            return R.drawable.ic_payment_method;
        } catch (IllegalAccessException e) {
            return R.drawable.ic_payment_method;
        }
    }
}
