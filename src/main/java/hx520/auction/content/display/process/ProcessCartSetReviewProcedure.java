/*
 * Cart review step of the order process, listing the orders the repository reports as unfilled
 * through the LocalCart base. While resumed it listens on the "rx_event_order_process" tag: a
 * Bundle with direction 1 presents ProcessAddress built from the session bundle, and -1 dismisses
 * this fragment. When a cart change leaves no unfilled orders and the fragment is resumed, it
 * posts CART_EMPTIED on that same tag so the surrounding process can react.
 */
package hx520.auction.content.display.process;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlator.loopbackdataclip.rmodel.Order;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.LocalCart;
import hx520.auction.main.OrderProcess;

import io.realm.RealmResults;

/**
 * This is the starting flow , before we proceed to address flow
 */
public class ProcessCartSetReviewProcedure extends LocalCart
{
  /**
   * Passing args through setArguments lets the framework restore them when it recreates the
   * fragment, which a constructor parameter would not.
   */
  public static ProcessCartSetReviewProcedure newInstance(Bundle args)
  {
    ProcessCartSetReviewProcedure fragment = new ProcessCartSetReviewProcedure();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected RealmResults<Order> getOrders()
  {
    return getRepo().getUnfilledOrders();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.cart_process, container, false);
  }

  @Override
  protected void onCartChanged()
  {
    // Only an empty unfilled-order set raises the event. The isResumed check keeps a paused
    // instance from announcing it.
    if (!getRepo().hasUnfilledOrders())
    {
      if (isResumed())
        RxBus.get().post("rx_event_order_process", OrderProcess.PEvent.CART_EMPTIED);
    }

  }

  @Override
  public void onResume()
  {
    // Step events reach this fragment only between onResume and onPause.
    RxBus.get().register(this);
    // The bus handler is registered before the base class's resume work, and it stays registered
    // until onPause.
    super.onResume();
  }

  @Override
  public void onPause()
  {
    super.onPause();
    RxBus.get().unregister(this);
  }

  protected void showAddressStep()
  {
    presentFragment(ProcessAddress.newInstance(getSessionBundle()));
  }

  protected void goBack()
  {
    dismissFragment();
  }

  @Subscribe(
      tags = {
          @Tag("rx_event_order_process")
      },
      thread = EventThread.MAIN_THREAD)
  public void  onStepChange(Bundle args){
    // A bundle without the key reads as 0 and matches neither branch, so it is ignored. For
    // example, a direction of 1 shows the address step, and -1 goes back.
    int direction = args.getInt("order_process_direction",0);
    if (direction == 1)
    {
      showAddressStep();
    }
    else if (direction == -1)
    {
      goBack();
    }
  }
}
