// Stand-in for stripe-java (com.stripe 5.x), the server-side Stripe API, which is not served: the
// error answered when the API could not be reached.
package com.stripe.exception;

public class APIConnectionException extends StripeException {

    public APIConnectionException(String message) {
        super(message);
    }
}
