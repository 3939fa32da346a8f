// Stand-in for the NFC credit-card reader (com.hkm.creditCardNfcReader, a renamed
// Credit-Card-NFC-Reader), a device library, which is not served: there is no card reader to send
// NFC intents to the activity. enableDispatch() enables and disableDispatch() disables that dispatch (no-ops here).
package com.hkm.creditCardNfcReader.utils;

import android.app.Activity;

public class CardNfcUtils {

    private final Activity activity;

    public CardNfcUtils(Activity activity) {
        this.activity = activity;
    }

    public void disableDispatch() {
    }

    public void enableDispatch() {
    }
}
