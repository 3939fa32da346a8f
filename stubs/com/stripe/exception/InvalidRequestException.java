// Stand-in for stripe-java (com.stripe 5.x), the server-side Stripe API, which is not served: the
// error answered when the request had invalid parameters.
package com.stripe.exception;

public class InvalidRequestException extends StripeException {

    public InvalidRequestException(String message) {
        super(message);
    }
}
