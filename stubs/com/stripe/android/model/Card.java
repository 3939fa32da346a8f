// Stand-in for stripe-android (com.stripe.android 4.x), the card-payment service, which is not
// served: a card as entered, with the checks a token request makes on it (Luhn checksum and length
// of the number, an expiry month/year not in the past, a CVC of 3 digits, 4 for American Express).
// Two-digit years count as 20YY.
package com.stripe.android.model;

import java.util.Calendar;

public class Card {

    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;
    private String name;
    private String addressLine1;
    private String addressLine2;
    private String addressCity;
    private String addressState;
    private String addressZip;
    private String addressCountry;
    private String currency;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number == null ? null : number.trim().replaceAll("[\\s-]", "");
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc == null ? null : cvc.trim();
    }

    public Card(String number, Integer expMonth, Integer expYear, String cvc, String name,
                String addressLine1, String addressLine2, String addressCity, String addressState,
                String addressZip, String addressCountry, String currency) {
        this(number, expMonth, expYear, cvc);
        this.name = name;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.addressCity = addressCity;
        this.addressState = addressState;
        this.addressZip = addressZip;
        this.addressCountry = addressCountry;
        this.currency = currency;
    }

    public boolean validateCard() {
        return validateNumber() && validateExpiryDate() && validateCVC();
    }

    public boolean validateNumber() {
        if (number == null || !number.matches("\\d{12,19}")) return false;
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    public boolean validateExpMonth() {
        return expMonth != null && expMonth >= 1 && expMonth <= 12;
    }

    public boolean validateExpYear() {
        return expYear != null && fullYear() >= Calendar.getInstance().get(Calendar.YEAR);
    }

    public boolean validateExpiryDate() {
        if (!validateExpMonth() || !validateExpYear()) return false;
        Calendar now = Calendar.getInstance();
        return fullYear() > now.get(Calendar.YEAR) || expMonth >= now.get(Calendar.MONTH) + 1;
    }

    public boolean validateCVC() {
        if (cvc == null) return false;
        boolean amex = number != null && (number.startsWith("34") || number.startsWith("37"));
        return cvc.matches(amex ? "\\d{4}" : "\\d{3}");
    }

    private int fullYear() {
        return expYear < 100 ? 2000 + expYear : expYear;
    }
}
