// Stand-in for stripe-android (com.stripe.android 4.x), the card-payment service, which is not
// served: a single-use token issued for a card that passed the checks.
package com.stripe.android.model;

public class Token {

    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
