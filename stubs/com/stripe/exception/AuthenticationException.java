// Stand-in for stripe-java (com.stripe 5.x), the server-side Stripe API, which is not served: the
// error answered when the API key was refused.
package com.stripe.exception;

public class AuthenticationException extends StripeException {

    public AuthenticationException(String message) {
        super(message);
    }
}
