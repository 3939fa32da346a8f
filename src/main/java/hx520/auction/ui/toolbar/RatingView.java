package hx520.auction.ui.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars. Tapping the n-th star sets the rating to n and tells the listener.
 */
public class RatingView extends LinearLayout {
    public static final int MAX_RATING = 5;

    public interface OnStarClickListener {
        void onStarClick(int rating);
    }

    private final TextView[] stars = new TextView[MAX_RATING];
    private int rating = 0;
    private OnStarClickListener listener;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < MAX_RATING; i++) {
            final int value = i + 1;
            TextView star = new TextView(context);
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            star.setTextColor(Color.parseColor("#FFB300"));
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(value);
                    if (listener != null) {
                        listener.onStarClick(value);
                    }
                }
            });
            stars[i] = star;
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        showRating();
    }

    public void setOnStarClickListener(OnStarClickListener listener) {
        this.listener = listener;
    }

    /**
     * Values outside 0..5 are clamped.
     */
    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(MAX_RATING, rating));
        showRating();
    }

    public int getRating() {
        return rating;
    }

    private void showRating() {
        for (int i = 0; i < MAX_RATING; i++) {
            stars[i].setText(i < rating ? "\u2605" : "\u2606");
        }
    }
}
