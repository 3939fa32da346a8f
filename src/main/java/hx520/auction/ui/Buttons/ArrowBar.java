package hx520.auction.ui.Buttons;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * A menu row: icon, title, a value text on the right and an arrow at the end. Icon, texts and
 * arrow can be coloured separately.
 */
public class ArrowBar extends fusebasic {
    private TextView valueView;
    private TextView arrowView;

    public ArrowBar(Context context) {
        this(context, null);
    }

    public ArrowBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arrowView = new TextView(context);
        arrowView.setId(View.generateViewId());
        arrowView.setText("\u203A");
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(CENTER_VERTICAL);
        arrowParams.addRule(ALIGN_PARENT_RIGHT);
        arrowParams.leftMargin = dp(8);
        addView(arrowView, arrowParams);

        valueView = new TextView(context);
        valueView.setId(View.generateViewId());
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams valueParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        valueParams.addRule(CENTER_VERTICAL);
        valueParams.addRule(LEFT_OF, arrowView.getId());
        addView(valueView, valueParams);
    }

    /**
     * The text shown before the arrow; an empty string clears it.
     */
    public void setValue(String value) {
        valueView.setText(value);
    }

    public CharSequence getValue() {
        return valueView.getText();
    }

    /**
     * Colours the title and the value.
     */
    @Override
    public void setTextColor(@ColorInt int color) {
        super.setTextColor(color);
        valueView.setTextColor(color);
    }

    public void setArrowColor(@ColorInt int color) {
        arrowView.setTextColor(color);
    }

    /**
     * Tints the icon with the given colour.
     */
    public void setTineIcon(@ColorInt int color) {
        iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
