// Stand-in for the NFC credit-card reader (com.hkm.creditCardNfcReader, a renamed
// Credit-Card-NFC-Reader), a device library, which is not served: no EMV card is ever read. For an
// intent that carries an NFC tag the reading starts, the card is reported as unknown and the
// reading finishes (on the main thread, after the task is built); an intent without a tag is
// ignored. Number and expiry stay unread (null).
// The interface members, which the project implements: startNfcReadCard start reading,
// cardIsReadyToRead card ready to read, doNotMoveCardSoFast do not move the card so fast,
// unknownEmvCard unknown EMV card, cardWithLockedNfc card with locked NFC, finishNfcReadCard
// reading finished. Builder.build() builds (and runs) the task; getCardExpireDate() is the card's
// expiry date.
package com.hkm.creditCardNfcReader;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.os.Looper;

public class CardNfcAsyncTask {

    public interface CardNfcInterface {
        void startNfcReadCard();

        void cardIsReadyToRead();

        void doNotMoveCardSoFast();

        void unknownEmvCard();

        void cardWithLockedNfc();

        void finishNfcReadCard();
    }

    private String cardNumber;
    private String cardExpireDate;

    private CardNfcAsyncTask(final CardNfcInterface callback, Intent intent) {
        if (intent != null && intent.hasExtra(NfcAdapter.EXTRA_TAG)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.startNfcReadCard();
                    callback.unknownEmvCard();
                    callback.finishNfcReadCard();
                }
            });
        }
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardExpireDate() {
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

        public CardNfcAsyncTask build() {
            return new CardNfcAsyncTask(callback, intent);
        }
    }
}
