/*
 * Card selection step of the order process, listing the owner's saved cards from the card vault
 * through LocalCardMgm. When the base delivers the chosen card's bundle, the fragment stores it,
 * shows the card image and charge info, and posts SELECTED_CC on "rx_event_order_process". A later
 * step event with direction 1 replaces the root with ProcessFlowPayt built from that stored
 * bundle, but only if a card was chosen; -1 dismisses the fragment. Bus handlers are live only
 * between onResume and onPause.
 */
package hx520.auction.content.display.process;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlator.loopbackdataclip.rmodel.CC;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.LocalCardMgm;
import hx520.auction.main.OrderProcess;

import io.realm.RealmResults;

public class ProcessChooseCard extends LocalCardMgm
{

  /**
   * Bound by ButterKnife in onContentReady, so both are null before the base reports content
   * ready.
   */
  @BindView(R.id.display_charge_info)
  TextView charge_info;

  @BindView(R.id.display_cc_image)
  ImageView image_cc;

  /**
   * Created in onContentReady and released in onDestroy, which therefore needs onContentReady to
   * have run first.
   */
  Unbinder unbinder;


  public static ProcessChooseCard newInstance(Bundle args)
  {
    ProcessChooseCard fragment = new ProcessChooseCard();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void onContentReady(View onCreateView)
  {
    unbinder = ButterKnife.bind(this, onCreateView);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.cart_choose_card, container, false);
  }

  @Override
  protected int getLayoutMode()
  {
    return 6;
  }

  @Override
  protected RealmResults<CC> getCards()
  {
    return getCardVault().findCardsByOwner();
  }

  @Override
  protected Bundle createArguments()
  {
    // Reuses this fragment's own arguments for the card list instead of building a new bundle.
    return getArguments();
  }

  /**
   * Stays null until the base reports a card, and a forward step does nothing while it is null.
   */
  private Bundle selectedArgs;

  @Override
  protected void onCardBundleReady(Bundle cArgs){

    selectedArgs = cArgs;
    // Fills the card image and charge text from the selected bundle before the selection event is
    // posted.
    bindCardInfo(getContext(),image_cc,charge_info,selectedArgs);
    RxBus.get().post("rx_event_order_process", OrderProcess.PEvent.SELECTED_CC);
  }

  @Subscribe(
      tags = {
          @Tag("rx_event_order_process")
      },
      thread = EventThread.MAIN_THREAD)
  public void  onStepChange(Bundle args){
    // Missing key reads as 0, which neither branch handles.
    int direction = args.getInt("order_process_direction",0);
    if (direction == 1)
    {
      // Without a selection there is nothing to pay with, so the forward event is dropped
      // silently.
      if(selectedArgs != null)
        replaceRootFragment(ProcessFlowPayt.newInstance(selectedArgs));
    }
    else if (direction == -1)
    {
      dismissFragment();
    }
  }


  @Override
  public void onResume()
  {
    // Step events reach this fragment only between onResume and onPause.
    RxBus.get().register(this);
    super.onResume();
  }
  @Override
  public void onPause()
  {
    RxBus.get().unregister(this);
    super.onPause();
  }

  @Override
  public void onDestroy()
  {
    // Views are unbound before the base class finishes destroying the fragment.
    unbinder.unbind();
    super.onDestroy();
  }
}
