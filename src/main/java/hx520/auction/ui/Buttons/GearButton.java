package hx520.auction.ui.Buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * An action button with a working state. The inner button carries the label and the click; while
 * progress is enabled a spinner replaces the label. An error result shows its message on the
 * button in the given colour until the next label is set. The label can come from android:text in
 * the layout.
 */
public class GearButton extends FrameLayout {
    private static final int[] ATTRS = {android.R.attr.text};

    private Button actionButton;
    private ProgressBar progressBar;
    private CharSequence label;
    private int normalTextColor;

    public GearButton(Context context) {
        this(context, null);
    }

    public GearButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GearButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        actionButton = new Button(context);
        actionButton.setId(View.generateViewId());
        addView(actionButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        normalTextColor = actionButton.getCurrentTextColor();

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            label = a.getText(0);
            a.recycle();
            if (label != null) {
                actionButton.setText(label);
            }
        }
    }

    public void setLabel(@StringRes int textRes) {
        label = getContext().getString(textRes);
        actionButton.setTextColor(normalTextColor);
        if (progressBar.getVisibility() != VISIBLE) {
            actionButton.setText(label);
        }
    }

    public CharSequence getLabel() {
        return actionButton.getText();
    }

    /**
     * The listener receives the inner button, not this view.
     */
    public void setActionClick(View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        actionButton.setEnabled(enabled);
    }

    /**
     * True shows the spinner in place of the label; false shows the label again.
     */
    public void setProgressEnabled(boolean enabled) {
        progressBar.setVisibility(enabled ? VISIBLE : GONE);
        actionButton.setText(enabled ? "" : label);
    }

    public boolean isProgressEnabled() {
        return progressBar.getVisibility() == VISIBLE;
    }

    /**
     * Ends the working state and shows the message in the given colour.
     */
    public void setErrorResult(String message, @ColorRes int color) {
        progressBar.setVisibility(GONE);
        actionButton.setTextColor(ContextCompat.getColor(getContext(), color));
        actionButton.setText(message);
    }

    /**
     * The background of the button in its normal state.
     */
    public void setActiveNormal(@DrawableRes int drawableRes) {
        actionButton.setBackgroundResource(drawableRes);
    }
}
