/*
 * Base for registration step screens. It inflates the subclass's layout and passes the root to
 * onViewInflated; then onViewCreated calls bindViews, setupListeners and the action-bar hook, in
 * that order. A step bar built from Register's step labels can be attached to the root view and
 * given a button listener.
 */
package hx520.auction.content.sharings;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;

import hx520.auction.main.Register;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;
import hx520.auction.ui.toolbar.V6.StepBar;

public abstract class registration_base extends NavigationFragment {


    private StepBar stepBar;

    protected void bindViews(View v) {
        //stub
    }

    protected void setupListeners(View v) {
        //stub
    }

    protected Button nextButton;


    @LayoutRes
    protected abstract int layout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(layout(), container, false);
        // This runs inside onCreateView, before the view is attached and before bindViews, so work
        // done in onViewCreated is not available yet.
        onViewInflated(root);
        return root;
    }

    protected void onViewInflated(View inlineView) {
        //stub
    }

    /**
     * Pass views and use 'Register.getStepLabels'
     *
     * @param v root view
     */
    protected final void initStepBar(View v) {
        stepBar = StepBar.create(v, Register.getStepLabels());
    }

    /**
     * Define the callback at each step
     *
     * @param onButtonPressListener callback
     */
    protected final void setButtonListener(StepBar.onButtonPressListener onButtonPressListener) {
        // initStepBar must run first, because stepBar is null until it does.
        stepBar.setListener(onButtonPressListener);
    }

    protected void handleActionBar(ActionBarEvent event) {

    }

    private void refreshActionBar() {
        ActionBarEvent event = new ActionBarEvent();
        event.setFragment(this);
        // Only the hook is called; nothing is done with the event afterwards.
        handleActionBar(event);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before listeners are set, so setupListeners can use the fields that
        // bindViews filled.
        bindViews(view);
        setupListeners(view);
        refreshActionBar();
    }

    public interface nextStepCallback {
    }
}
