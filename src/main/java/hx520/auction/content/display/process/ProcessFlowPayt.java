/*
 * Payment step of the order process, built on PaymentBase. A config posted on "rx_payment_io" runs
 * charge on an IO thread. A Charge arriving on "rx_payment_i" posts CHARGE_COMPLETE and goes to
 * onPaymentResult, and a StripeException on "rx_payment_o" posts CHARGE_FAILED and goes to
 * handleStripeError, both on the main thread. Step events act only once isFilled returns true:
 * direction 1 replaces the root with ProcessReceipts from this fragment's arguments, and -1
 * finishes the activity. All four handlers are registered only while resumed.
 */
package hx520.auction.content.display.process;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.stripe.exception.StripeException;
import com.stripe.model.Charge;
import com.zyntauri.gogallery.R;

import hx520.auction.content.display.orderreceipts.ProcessReceipts;
import hx520.auction.content.manager.PaymentBase;
import hx520.auction.main.OrderProcess;

public class ProcessFlowPayt extends PaymentBase
{

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState)
  {
    // With a null parent, layout attributes on the root of cart_payt_pg are not applied against a
    // container.
    return inflater.inflate(R.layout.cart_payt_pg, null, false);
  }

  @Subscribe(
      tags = {
          @Tag("rx_payment_o")
      },
      thread = EventThread.MAIN_THREAD)
  public void onChargeCannotStart(StripeException error)
  {
    // The process event goes out before the error is handled, so bus listeners hear of the failure
    // first.
    RxBus.get().post("rx_event_order_process", OrderProcess.PEvent.CHARGE_FAILED);
    handleStripeError(error);

  }

  @Subscribe(
      tags = {
          @Tag("rx_payment_i")
      },
      thread = EventThread.MAIN_THREAD)
  public void  onChargeIsDone(Charge charge){
    // Listeners are told of completion before the charge is passed to onPaymentResult.
    RxBus.get().post("rx_event_order_process", OrderProcess.PEvent.CHARGE_COMPLETE);
    onPaymentResult(charge);
  }

  @Subscribe(
     tags = {
          @Tag("rx_payment_io")
      },
      thread = EventThread.IO)
  public void  onMakeChargeNow(solidclasswrap config){
    // This handler is delivered on EventThread.IO, so the charge call does not block the UI
    // thread.
    charge(config);
  }


  @Subscribe(
      tags = {
          @Tag("rx_event_order_process")
      },
      thread = EventThread.MAIN_THREAD)
  public void  onStepChange(Bundle args){
    int direction = args.getInt("order_process_direction",0);
    // While isFilled is false, step events in both directions are ignored, so this screen can be
    // neither advanced nor left through the bus.
    if(isFilled()){
      if (direction == 1)
      {
        replaceRootFragment(ProcessReceipts.newInstance(getArguments()));
      }
      else if (direction == -1)
      {
        getActivity().finish();
      }
    }

  }

  @Override
  protected boolean canViewOrders()
  {
    return false;
  }

  @Override
  public void onResume()
  {
    RxBus.get().register(this);
    super.onResume();
  }

  @Override
  public void onPause()
  {
    RxBus.get().unregister(this);
    super.onPause();
  }

  public static ProcessFlowPayt newInstance(Bundle args)
  {
    ProcessFlowPayt fragment = new ProcessFlowPayt();
    fragment.setArguments(args);
    return fragment;
  }
}
