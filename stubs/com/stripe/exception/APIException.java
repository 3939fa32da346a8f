// Stand-in for stripe-java (com.stripe 5.x), the server-side Stripe API, which is not served: the
// error answered when the API failed.
package com.stripe.exception;

public class APIException extends StripeException {

    public APIException(String message) {
        super(message);
    }
}
