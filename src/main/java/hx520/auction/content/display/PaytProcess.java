/*
 * Payment screen that listens on RxBus while resumed. A charge request tagged rx_payment_io is
 * passed to charge on an IO thread. A StripeException tagged rx_payment_o goes to the error
 * handler and a Charge tagged rx_payment_i goes to the result handler, both on the main thread.
 * Viewing orders replaces the root fragment with a receipt view built from the same arguments.
 */
package hx520.auction.content.display;

import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.stripe.exception.StripeException;
import com.stripe.model.Charge;

import hx520.auction.content.display.ordershippings.ReviewReceiptMe;
import hx520.auction.content.manager.PaymentBase;

public class PaytProcess extends PaymentBase
{

    public PaytProcess(){ }


    @Subscribe(
            tags = { @Tag("rx_payment_o")},
            thread = EventThread.MAIN_THREAD)
    public void onChargeCannotStart(StripeException storeError)
    {
        this.handleStripeError(storeError);
    }
    @Subscribe(
            tags = { @Tag("rx_payment_i")},
            thread = EventThread.MAIN_THREAD)
    public void onChargeIsDone(Charge charge)
    {
        this.onPaymentResult(charge);

    }

    @Subscribe(
            tags = { @Tag("rx_payment_io")},
            thread = EventThread.IO)
    public void onMakeChargeNow(solidclasswrap stripePayEvent)
    {
        charge(stripePayEvent);
    }

    @Override protected void onViewOrders()
    {
        Bundle b = getArguments();
        // The arguments bundle itself is changed, so removeback also stays set in this fragment's
        // own arguments. getArguments must be non-null here, which newInstance ensures.
        b.putBoolean("removeback",true);
        replaceRootFragment(ReviewReceiptMe.newInstance(b));
    }

    @Override protected boolean canViewOrders() { return true; }

    /**
     * Because it registers in onResume and unregisters in onPause, events posted while paused are
     * not delivered to this fragment.
     */
    @Override public void onResume() { RxBus.get().register(this);super.onResume();}
    @Override public void onPause() { RxBus.get().unregister(this);super.onPause(); }



    public static PaytProcess newInstance(Bundle b)
    {
        PaytProcess shipping = new PaytProcess();
        shipping.setArguments(b);

        return shipping;
    }
}
