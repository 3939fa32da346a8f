/*
 * A vertical LinearLayout that inflates a header layout holding a title text view and a caption
 * text view. Callers can set either one from a string resource id or from a plain string.
 */
package hx520.auction.epoxyui;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zyntauri.gogallery.R;

public class HeaderView extends LinearLayout {
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.caption_text)
    TextView caption;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Orientation is set and the layout is inflated into this view before binding, because
     * ButterKnife looks up the two text views among the children just added.
     */
    private void init() {
        this.setOrientation(VERTICAL);
        inflate(getContext(), R.layout.epx_header, this);
        ButterKnife.bind(this);
    }

    public void setTitle(@StringRes int id) {
        this.title.setText(id);
    }

    public void setTitle(String str) {
        this.title.setText(str);
    }

    public void setCaption(@StringRes int id) {
        this.caption.setText(id);
    }

    public void setCaption(String str) {
        this.caption.setText(str);
    }
}
