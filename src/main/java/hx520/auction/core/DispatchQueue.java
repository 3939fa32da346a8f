/*
 * Runs a named background thread with an Android Looper. The thread starts itself when
 * constructed, creates its Handler on that thread and then releases initLatch.
 */
package hx520.auction.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public final class DispatchQueue extends Thread {

    private volatile Handler handler = null;
    private CountDownLatch initLatch = new CountDownLatch(1);

    public DispatchQueue(final String threadName) {
        setName(threadName);
        start();
    }

    public void run() {
        // prepare must come before new Handler(), because a no-argument Handler binds to the
        // current thread's looper.
        Looper.prepare();
        handler = new Handler();
        initLatch.countDown();
        Looper.loop();
    }

}
