// Stand-in for Answers (com.crashlytics.android.answers), the analytics service, which is not
// served: events are not sent. No-op.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logStartCheckout(StartCheckoutEvent event) {
    }
}
