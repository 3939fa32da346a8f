// Stand-in for stripe-android (com.stripe.android 4.x), the card-payment service, which is not
// served: the answer to Stripe.createToken, delivered on the main thread.
package com.stripe.android;

import com.stripe.android.model.Token;

public interface TokenCallback {
    void onError(Exception error);

    void onSuccess(Token token);
}
