/*
 * Drives a multi-step order screen. The root fragment ProcessCartAddItem gets the intent extras,
 * and two text buttons move between steps or end the activity with a result. currentStep starts at
 * 2. Each move posts a Bundle with the step being left and the direction on the
 * "rx_event_order_process" RxBus tag, then changes currentStep and calls updateButtons to relabel.
 * PEvent values posted on that tag reach onStepChange, which relabels by the event's own step
 * number and leaves currentStep unchanged. The subscription lasts only from onResume to onPause.
 */
package hx520.auction.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlator.loopbackdataclip.rmodel.Order;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zyntauri.gogallery.R;

import hx520.auction.content.display.process.ProcessCartAddItem;
import hx520.auction.content.sharings.defaultNavBase;

public final class OrderProcess extends defaultNavBase {

    /**
     * Each constant carries the step number that onStepChange switches on; numbers 1 and 3 to 9
     * each belong to one constant, and none has 2.
     */
    public enum PEvent {
        SELECTED_CC(4), CHARGE_COMPLETE(3), CHARGE_FAILED(6), CART_EMPTIED(5),
        ADDRESSLIST_EMPTIED(7), PRODUCT_DESIGN_INIT_READY(8), PRODUCT_DESIGN2_INIT_READY(9),
        UPDATE_ADDRESS(1);

        private int stepNumber;

        PEvent(int stepNumber) {
            this.stepNumber = stepNumber;
        }

        public int getStepNumber() {
            return stepNumber;
        }
    }

    /**
     * The first fragment to be shown as the root fragment
     */
    @Override
    protected ProcessCartAddItem createRootFragment() {
        return ProcessCartAddItem.newInstance(getIntent().getExtras());
    }

    // ****************************************************
    // Injected Views
    // ****************************************************

    @BindView(R.id.next)
    TextView bNext;
    @BindView(R.id.previous)
    TextView bPrevious;

    // ****************************************************
    // Listeners
    // ****************************************************

    /**
     * Handle all events about order process
     * @param event the order process event carrying the step number
     */
    @Subscribe(
            tags = @Tag("rx_event_order_process"),
            thread = EventThread.MAIN_THREAD
    )
    public void onStepChange(final PEvent event) {
        // These numbers differ from currentStep's scheme in updateButtons: CHARGE_COMPLETE (3)
        // shows view_orders, while currentStep 3 shows button_view_co. A null listener greys the
        // button and removes its action, as Previous in case 1.
        switch (event.getStepNumber()) {
            case 1:
                setButton(bPrevious, com.hkmui.ccdesign.R.string.previous, null);
                setButton(bNext, R.string.next, nextListener);
                break;

            case 3:
                // Charge completed
                setButton(bPrevious, R.string.cont_shopin, confirmListener);
                setButton(bNext, R.string.view_orders, nextListener);
                break;

            case 4:
                // Selected payment method
                setButton(bPrevious, com.hkmui.ccdesign.R.string.previous, previousListener);
                setButton(bNext, R.string.next_confirm_payment, nextListener);
                break;

            case 5:
                // there is nothing in cart
                setButton(bPrevious, com.hkmui.ccdesign.R.string.previous, previousListener);
                // disable the next button just to warn the user
                setButton(bNext, R.string.button_view_co, null);
                break;

            case 6:
                // Charging failed
                setButton(bPrevious, R.string.button_exit, cancelListener);
                setButton(bNext, R.string.cont_shopin, confirmListener);
                break;

            case 7:
                // There are no addresses
                setButton(bPrevious, com.hkmui.ccdesign.R.string.previous, previousListener);
                // just to warn user not possible to next step
                setButton(bNext, R.string.next, null);
                break;

            case 8:
                // Product design ready
                setButton(bPrevious, R.string.button_exit, cancelListener);
                setButton(bNext, R.string.next, nextListener);
                break;
            case 9:
                // Second product design ready
                setButton(bPrevious, com.hkmui.ccdesign.R.string.previous, cancelListener);
                setButton(bNext, R.string.button_add_to_cart, nextListener);
                break;
        }
    }

    /**
     * Set to 2 in onCreate and moved by one on each next or previous click. updateButtons handles
     * 1 to 7; outside that range the buttons keep the labels and listeners they had.
     */
    private int currentStep;

    /**
     * Cancel the order process and return to the caller
     */
    private final View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setResult(RESULT_CANCELED);
            finish();
        }
    };

    /**
     * Confirm the order process and return to the caller
     */
    private final View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setResult(RESULT_OK);
            finish();
        }
    };

    /**
     * To next step
     */
    private final View.OnClickListener nextListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            goToNextStep();
        }
    };

    /**
     * To previous step
     */
    private final View.OnClickListener previousListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            goToPreviousStep();
        }
    };

    /**
     * Button layout for each local step; in steps 1, 4, 5 and 6 Next has no listener, so moving
     * forward by button stops there.
     */
    private void updateButtons() {
        switch (currentStep) {
            case 1:
                setButton(bPrevious, R.string.button_exit, cancelListener);
                setButton(bNext, R.string.next, null);
                break;

            case 2:
                setButton(bPrevious, R.string.button_exit, cancelListener);
                setButton(bNext, R.string.button_add_to_cart, nextListener);
                break;

            case 3:
                setButton(bPrevious, R.string.cont_shopin, confirmListener);
                setButton(bNext, R.string.button_view_co, nextListener);
                break;

            case 4:
                setButton(bPrevious, com.hkmui.ccdesign.R.string.previous, previousListener);
                setButton(bNext, R.string.next, null);
                break;

            case 5:
                setButton(bPrevious, com.hkmui.ccdesign.R.string.previous, previousListener);
                setButton(bNext, R.string.next_confirm_payment, null);
                break;

            case 6:
                setButton(bPrevious, R.string.cont_shopin, null);
                setButton(bNext, R.string.view_orders, null);
                break;

            case 7:
                setButton(bPrevious, com.hkmui.ccdesign.R.string.previous, null);
                setButton(bNext, R.string.cont_shopin, confirmListener);
            break;
        }
    }

    /**
     * The bundle holds the step being left, not the new one. Going back from 4 posts step 4 with
     * direction -1. currentStep then becomes 3, and Previous shows cont_shopin (confirm) while
     * Next shows button_view_co.
     */
    private void goToPreviousStep() {
        Bundle bundle = new Bundle();
        bundle.putInt("order_process_step", currentStep);
        bundle.putInt("order_process_direction", -1);
        RxBus.get().post("rx_event_order_process", bundle);
        currentStep--;

        updateButtons();
    }

    /**
     * Going forward from 2 posts step 2 with direction 1, then becomes 3.
     */
    private void goToNextStep() {
        Bundle bundle = new Bundle();
        bundle.putInt("order_process_step", currentStep);
        bundle.putInt("order_process_direction", 1);
        RxBus.get().post("rx_event_order_process", bundle);
        currentStep++;

        updateButtons();
    }

    /**
     * The text is always replaced. A null listener gives grey_500 text and clears the click
     * action; a listener gives white text and becomes the action.
     */
    protected final void setButton(TextView button, @StringRes int text, @Nullable View.OnClickListener listener) {
        button.setText(getString(text));

        if (listener == null) {
            button.setTextColor(ContextCompat.getColor(this, R.color.grey_500));
            button.setOnClickListener(null);
        } else {
            button.setTextColor(ContextCompat.getColor(this, R.color.white));
            button.setOnClickListener(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding fills bNext and bPrevious before updateButtons uses them; the unbinder is
        // released in onDestroy.
        butterKnifeUnbinder = ButterKnife.bind(this);
        currentStep = 2; //默认到第二步
        updateButtons();
    }

    @Override
    public void onBackPressed() {
        // Nothing to do -> override
    }

    @Override
    protected int getContainerId() {
        return R.id.lylib_main_frame_body;
    }

    /**
     * The main layout resource
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.single_step_process;
    }

    private Unbinder butterKnifeUnbinder;

    @Override
    protected void initViews() {
        super.initViews();
    }


    /**
     * The step extra of 2 matches the currentStep that onCreate sets; the order key and product
     * type go to the root fragment through the intent extras.
     */
    public static Intent createIntent(String orderIdentifier, Context context) {
        Intent intent = new Intent(context, OrderProcess.class);
        intent.putExtras(ArgBundles.newBasemapKeyBundle(orderIdentifier));
        intent.putExtra(Order.PRODUCT_TYPE, 1001);
        intent.putExtra("order_process_step", 2);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        butterKnifeUnbinder.unbind();
    }

    @Override
    public void onResume() {
        // Registered only while resumed, and delivered on the main thread, so onStepChange can
        // change the buttons directly.
        RxBus.get().register(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        RxBus.get().unregister(this);
        super.onPause();
    }


}
