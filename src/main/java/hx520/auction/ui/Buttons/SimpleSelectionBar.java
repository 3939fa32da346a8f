package hx520.auction.ui.Buttons;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A clickable row with a title (and an optional icon), used for plain menu entries.
 */
public class SimpleSelectionBar extends fusebasic {
    public SimpleSelectionBar(Context context) {
        super(context);
    }

    public SimpleSelectionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleSelectionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
