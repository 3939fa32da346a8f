// Stand-in for stripe-java (com.stripe 5.x), the server-side Stripe API, which is not served: the
// secret key the API calls are made with.
package com.stripe;

public abstract class Stripe {

    public static volatile String apiKey;
}
