// Stand-in for stripe-android (com.stripe.android 4.x), the card-payment service, which is not
// served: issues card tokens. The card is checked as the service would (Card.validate*); a bad
// card gets onError with the reason, a good one a token with a fresh random id. Like the real
// client the answer comes later, on the main thread.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {

    private String defaultPublishableKey;

    public Stripe(Context context) {
    }

    public void setDefaultPublishableKey(String publishableKey) {
        this.defaultPublishableKey = publishableKey;
    }

    public void createToken(Card card, TokenCallback callback) {
        createToken(card, defaultPublishableKey, callback);
    }

    public void createToken(final Card card, String publishableKey, final TokenCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String error = null;
                if (!card.validateNumber()) error = "Your card number is incorrect.";
                else if (!card.validateExpMonth()) error = "Your card's expiration month is invalid.";
                else if (!card.validateExpYear()) error = "Your card's expiration year is invalid.";
                else if (!card.validateExpiryDate()) error = "Your card has expired.";
                else if (!card.validateCVC()) error = "Your card's security code is invalid.";
                if (error != null) {
                    callback.onError(new Exception(error));
                } else {
                    callback.onSuccess(new Token("tok_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24)));
                }
            }
        });
    }
}
