// Stand-in for the circle button widget (com.hkm.ui.bts.circle), which is not served: a round button
// that hands its clicks to one listener.
package com.hkm.ui.bts.circle;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

public class buyBt extends FrameLayout {

    public buyBt(Context context) {
        this(context, null);
    }

    public buyBt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public buyBt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        TypedValue accent = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT;
        circle.getPaint().setColor(found ? accent.data : 0xFFFF4081);
        if (getBackground() == null) {
            setBackground(circle);
        }
        setClickable(true);
    }

    public void setOnClick(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
