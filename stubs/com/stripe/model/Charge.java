// Stand-in for stripe-java (com.stripe 5.x), the server-side Stripe API, which is not served: a
// charge on a card. This billing service answers unpaid: create() always declines with a
// CardException.
// TEST-ONLY switch: Charge.testPaid. Only test code sets it (no app code may); while it is true,
// create() answers a paid charge with a fresh id "ch_<random>".
package com.stripe.model;

import com.stripe.Stripe;
import com.stripe.exception.APIConnectionException;
import com.stripe.exception.APIException;
import com.stripe.exception.AuthenticationException;
import com.stripe.exception.CardException;
import com.stripe.exception.InvalidRequestException;

import java.util.Map;
import java.util.UUID;

public class Charge {

    /** Test-only: when true, create() answers a paid charge instead of declining. */
    public static volatile boolean testPaid;

    private String id;
    private Boolean paid;
    private Boolean livemode;

    public static Charge create(Map<String, Object> params) throws AuthenticationException,
            InvalidRequestException, APIConnectionException, CardException, APIException {
        if (!testPaid) {
            throw new CardException("Your card was declined.");
        }
        Charge charge = new Charge();
        charge.id = "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        charge.paid = true;
        charge.livemode = Stripe.apiKey != null && Stripe.apiKey.startsWith("sk_live_");
        return charge;
    }

    public String getId() {
        return id;
    }

    public Boolean getPaid() {
        return paid;
    }

    public Boolean getLivemode() {
        return livemode;
    }
}
