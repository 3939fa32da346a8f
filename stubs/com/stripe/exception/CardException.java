// Stand-in for stripe-java (com.stripe 5.x), the server-side Stripe API, which is not served: the
// error answered when the card was declined.
package com.stripe.exception;

public class CardException extends StripeException {

    public CardException(String message) {
        super(message);
    }
}
