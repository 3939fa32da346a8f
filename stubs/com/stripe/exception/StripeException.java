// Stand-in for stripe-java (com.stripe 5.x), the server-side Stripe API, which is not served: the
// base of the errors an API call answers with.
package com.stripe.exception;

public abstract class StripeException extends Exception {

    public StripeException(String message) {
        super(message);
    }
}
