// Stand-in for Answers (com.crashlytics.android.answers), the analytics service, which is not
// served: the "checkout started" event; it is never sent. No-op.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class StartCheckoutEvent {

    public StartCheckoutEvent putTotalPrice(BigDecimal totalPrice) {
        return this;
    }

    public StartCheckoutEvent putCurrency(Currency currency) {
        return this;
    }

    public StartCheckoutEvent putItemCount(int itemCount) {
        return this;
    }
}
