// Stand-in for CrystalRangeSeekbar's PriceTagSeekBar (com.crystal.crystalrangeseekbar, HKM fork),
// which is not served: a two-thumb range bar over min..max. Each thumb is a drawable (a price tag)
// standing on the bar, with a second drawable while it is dragged; the part of the bar between the
// thumbs has the highlight colour. Dragging a thumb moves its value (the left one never passes the
// right one); on release the final-value listener gets the selected minimum and maximum.
// The setters store their value and return the bar; apply() takes over the start values and redraws.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class PriceTagSeekBar extends View {
    private static final int NONE = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final float density;

    private float minValue = 0f;
    private float maxValue = 100f;
    private float minStartValue = 0f;
    private float maxStartValue = 100f;
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    private float cornerRadius;
    private float barHeight;
    /** Position of the bar, in percent of the view's height from the top. */
    private float barPosY = 50f;
    private Drawable leftThumb, leftThumbHighlight, rightThumb, rightThumbHighlight;
    private int pressedThumb = NONE;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public PriceTagSeekBar(Context context) {
        this(context, null);
    }

    public PriceTagSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceTagSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        barHeight = 4 * density;
        barPaint.setColor(0xFFC6C6C6);
        highlightPaint.setColor(0xFF0091EA);
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    /** Bar colour. */
    public PriceTagSeekBar setBarColor(int color) {
        barPaint.setColor(color);
        return this;
    }

    /** Colour of the bar between the thumbs. */
    public PriceTagSeekBar setBarHighlightColor(int color) {
        highlightPaint.setColor(color);
        return this;
    }

    /** Corner radius of the bar. */
    public PriceTagSeekBar setCornerRadius(float radius) {
        cornerRadius = radius;
        return this;
    }

    /** Left thumb drawable. */
    public PriceTagSeekBar setLeftThumbDrawable(@DrawableRes int resId) {
        leftThumb = ContextCompat.getDrawable(getContext(), resId);
        return this;
    }

    /** Left thumb drawable while dragged. */
    public PriceTagSeekBar setLeftThumbHighlightDrawable(@DrawableRes int resId) {
        leftThumbHighlight = ContextCompat.getDrawable(getContext(), resId);
        return this;
    }

    /** Right thumb drawable. */
    public PriceTagSeekBar setRightThumbDrawable(@DrawableRes int resId) {
        rightThumb = ContextCompat.getDrawable(getContext(), resId);
        return this;
    }

    /** Right thumb drawable while dragged. */
    public PriceTagSeekBar setRightThumbHighlightDrawable(@DrawableRes int resId) {
        rightThumbHighlight = ContextCompat.getDrawable(getContext(), resId);
        return this;
    }

    /** Lowest value of the range. */
    public PriceTagSeekBar setMinValue(float value) {
        minValue = value;
        return this;
    }

    /** Highest value of the range. */
    public PriceTagSeekBar setMaxValue(float value) {
        maxValue = value;
        return this;
    }

    /** Start value of the left thumb. */
    public PriceTagSeekBar setMinStartValue(float value) {
        minStartValue = value;
        return this;
    }

    /** Start value of the right thumb. */
    public PriceTagSeekBar setMaxStartValue(float value) {
        maxStartValue = value;
        return this;
    }

    /** Where the bar lies, in percent of the view's height from the top. */
    public void setBarPosY(float percent) {
        barPosY = percent;
        invalidate();
    }

    /** Takes over the start values (kept within min..max and in order) and redraws. */
    public void apply() {
        selectedMin = clamp(Math.min(minStartValue, maxStartValue));
        selectedMax = clamp(Math.max(minStartValue, maxStartValue));
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float thumbWidth() {
        Drawable d = leftThumb != null ? leftThumb : rightThumb;
        return d != null && d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 24 * density;
    }

    private float thumbHeight() {
        Drawable d = leftThumb != null ? leftThumb : rightThumb;
        return d != null && d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 24 * density;
    }

    /** x of a value: the bar runs between half a thumb from each side. */
    private float valueToX(float value) {
        float start = getPaddingLeft() + thumbWidth() / 2f;
        float end = getWidth() - getPaddingRight() - thumbWidth() / 2f;
        float span = maxValue - minValue;
        return span == 0 ? start : start + (value - minValue) / span * (end - start);
    }

    private float xToValue(float x) {
        float start = getPaddingLeft() + thumbWidth() / 2f;
        float end = getWidth() - getPaddingRight() - thumbWidth() / 2f;
        if (end <= start) {
            return minValue;
        }
        return clamp(minValue + (x - start) / (end - start) * (maxValue - minValue));
    }

    private float barY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * barPosY / 100f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(thumbHeight() * 1.5f + barHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = barY();
        barRect.set(valueToX(minValue), y - barHeight / 2f, valueToX(maxValue), y + barHeight / 2f);
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, barPaint);
        barRect.set(valueToX(selectedMin), y - barHeight / 2f, valueToX(selectedMax), y + barHeight / 2f);
        canvas.drawRect(barRect, highlightPaint);
        drawThumb(canvas, pressedThumb == LEFT && leftThumbHighlight != null ? leftThumbHighlight : leftThumb,
                valueToX(selectedMin), y);
        drawThumb(canvas, pressedThumb == RIGHT && rightThumbHighlight != null ? rightThumbHighlight : rightThumb,
                valueToX(selectedMax), y);
    }

    private void drawThumb(Canvas canvas, Drawable thumb, float x, float barY) {
        float w = thumbWidth();
        float h = thumbHeight();
        if (thumb == null) {
            canvas.drawCircle(x, barY, w / 2f, highlightPaint);
            return;
        }
        // the tag stands on the bar
        thumb.setBounds((int) (x - w / 2f), (int) (barY - h), (int) (x + w / 2f), (int) barY);
        thumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(event.getX() - valueToX(selectedMin));
                float toRight = Math.abs(event.getX() - valueToX(selectedMax));
                pressedThumb = toLeft < toRight || (toLeft == toRight && event.getX() < valueToX(selectedMin))
                        ? LEFT : RIGHT;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                moveThumb(event.getX());
                pressedThumb = NONE;
                invalidate();
                if (finalValueListener != null) {
                    finalValueListener.finalValue(selectedMin, selectedMax);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = NONE;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (pressedThumb == LEFT) {
            selectedMin = Math.min(value, selectedMax);
        } else if (pressedThumb == RIGHT) {
            selectedMax = Math.max(value, selectedMin);
        }
        invalidate();
    }
}
