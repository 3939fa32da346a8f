// Stand-in for the tag layout library (co.hkm.soltag), which is not served: one tag, a text label.
package co.hkm.soltag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.TextViewCompat;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    public interface OnTagClickListener {
        /** A tag was clicked. */
        void onTagClick(int position, String text);

        /** A tag was long-clicked. */
        void onTagLongClick(int position, String text);
    }

    private boolean tagSelected;

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        int padH = (int) (12 * context.getResources().getDisplayMetrics().density);
        int padV = (int) (6 * context.getResources().getDisplayMetrics().density);
        setPadding(padH, padV, padH, padV);
    }

    boolean isTagSelected() {
        return tagSelected;
    }

    /**
     * Marks the tag selected or not and gives it the matching style (0 keeps the current look).
     */
    void setTagSelected(boolean selected, int style) {
        tagSelected = selected;
        setSelected(selected);
        applyStyle(style);
    }

    void applyStyle(int style) {
        if (style == 0) {
            return;
        }
        TextViewCompat.setTextAppearance(this, style);
        TypedArray array = getContext().obtainStyledAttributes(style, new int[]{android.R.attr.background});
        try {
            Drawable background = array.getDrawable(0);
            if (background != null) {
                int l = getPaddingLeft(), t = getPaddingTop(), r = getPaddingRight(), b = getPaddingBottom();
                setBackground(background);
                setPadding(l, t, r, b);
            }
        } finally {
            array.recycle();
        }
    }
}
