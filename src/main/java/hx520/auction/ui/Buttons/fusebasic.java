package hx520.auction.ui.Buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base of the clickable menu rows (ArrowBar, SimpleSelectionBar): an optional icon at the start
 * followed by the title. The title comes from android:text and the icon from android:src in the
 * layout, or from setTitle and setIcon.
 */
public class fusebasic extends RelativeLayout {
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    protected ImageView iconView;
    protected TextView titleView;

    public fusebasic(Context context) {
        this(context, null);
    }

    public fusebasic(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public fusebasic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CharSequence title = null;
        Drawable icon = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            title = a.getText(1);
            icon = a.getDrawable(0);
            a.recycle();
        }
        setClickable(true);
        setMinimumHeight(dp(48));
        setPadding(dp(16), dp(8), dp(16), dp(8));

        iconView = new ImageView(context);
        iconView.setId(View.generateViewId());
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
        iconParams.addRule(CENTER_VERTICAL);
        iconParams.addRule(ALIGN_PARENT_LEFT);
        iconParams.rightMargin = dp(16);
        addView(iconView, iconParams);

        titleView = new TextView(context);
        titleView.setId(View.generateViewId());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_VERTICAL);
        titleParams.addRule(RIGHT_OF, iconView.getId());
        addView(titleView, titleParams);

        setIcon(icon);
        if (title != null) {
            titleView.setText(title);
        }
    }

    protected final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /**
     * A null icon hides the icon space, so the title starts at the padding.
     */
    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public void setTextColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }
}
