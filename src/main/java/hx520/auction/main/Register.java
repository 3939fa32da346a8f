package hx520.auction.main;

import android.content.Context;
import android.content.Intent;

import hx520.auction.content.display.register.reguser_agreement;
import hx520.auction.content.sharings.defaultNavBase;
import hx520.auction.ui.toolbar.V6.StepBar;

/**
 * Registration host. Its stack starts at the agreement step, which leads on to the basic user
 * form, the profile photo, the personal info and the done page; the done page finishes this
 * activity with RESULT_OK.
 */
public final class Register extends defaultNavBase {

    public static Intent createIntent(Context context) {
        // No new-task flag: callers start it for a result, which the done step sets.
        return new Intent(context, Register.class);
    }

    /**
     * The step bar settings shared by every registration step.
     */
    public static StepBar.Builder getStepLabels() {
        return new StepBar.Builder();
    }

    @Override
    protected reguser_agreement createRootFragment() {
        return reguser_agreement.newInstance(getIntent().getExtras());
    }
}
