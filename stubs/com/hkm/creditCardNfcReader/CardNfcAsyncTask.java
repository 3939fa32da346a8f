// Stand-in for the NFC credit-card reader (com.hkm.creditCardNfcReader, a renamed
// Credit-Card-NFC-Reader), a device library, which is not served: no EMV card is ever read. For an
// intent that carries an NFC tag the reading starts, the card is reported as unknown and the
// reading finishes (on the main thread, after the task is built); an intent without a tag is
// ignored. Number and expiry stay unread (null).
// The interface members carry the short names the first commit implements them under:
// jG start reading, jH card ready to read, jI do not move the card so fast, jJ unknown EMV card,
// jK card with locked NFC, jL reading finished. Builder.a() builds (and runs) the task; cQ() is
// the card's expiry date.
package com.hkm.creditCardNfcReader;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.os.Looper;

public class CardNfcAsyncTask {

    public interface CardNfcInterface {
        void jG();

        void jH();

        void jI();

        void jJ();

        void jK();

        void jL();
    }

    private String cardNumber;
    private String cardExpireDate;

    private CardNfcAsyncTask(final CardNfcInterface callback, Intent intent) {
        if (intent != null && intent.hasExtra(NfcAdapter.EXTRA_TAG)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.jG();
                    callback.jJ();
                    callback.jL();
                }
            });
        }
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String cQ() {
        return cardExpireDate;
    }

    public static class Builder {
        private final CardNfcInterface callback;
        private final Intent intent;
        private final boolean fromStart;

        public Builder(CardNfcInterface callback, Intent intent, boolean fromStart) {
            this.callback = callback;
            this.intent = intent;
            this.fromStart = fromStart;
        }

        public CardNfcAsyncTask a() {
            return new CardNfcAsyncTask(callback, intent);
        }
    }
}
