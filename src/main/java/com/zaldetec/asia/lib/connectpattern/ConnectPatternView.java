/*
 * Lays out a vertical chain of circles, ten by default or one per Audience, and lets the user
 * connect them by dragging. Each circle's x follows a sine wave around the horizontal center with
 * random jitter, and circleRects is rebuilt whenever size or audiences change. onDraw joins
 * consecutive circles, draws a line from the last touched circle to the finger, and then draws the
 * circles. Audience circles are sized by count and handed to OnDrawCircle. Touches collect the
 * indexes of circles hit, limited by connectPoints. After lift-off the view stays disabled for
 * animationDuration before it reports to OnConnectPatternListener and clears the selection.
 */
package com.zaldetec.asia.lib.connectpattern;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenlator.loopbackdataclip.model.Audience;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConnectPatternView extends View {

    /**
     * Milliseconds the view stays disabled after the finger lifts before the result is reported.
     */
    private final long animationDuration = 300;

    /**
     * onPatternConnected receives the view's own connectedIndexes list, which is cleared right
     * after the call returns, so a listener that keeps it must copy it.
     */
    public interface OnConnectPatternListener {
        void onPatternConnected(ArrayList<Integer> selectedDayIndexes);

        void onPatternTooShort();
    }

    /**
     * left and top give the top-left corner of the square enclosing a circle of the given radius;
     * clearAll is called on every size change.
     */
    public interface OnDrawCircle {
        void drawPlainCircle(int left, int top, int radius);

        void drawCircleText(int left, int top, String text, int radius);

        // side is -1 when the circle lies right of the center, 0 otherwise
        void drawCircleLabel(int x, int y, int side, String text);

        void clearAll();
    }

    private final int typeNone = 0;
    private final int typeLinear = 1;
    private final int typeCurved = 2;

    /**
     * These are dp values, scaled by density in initAttributes before any attribute overrides
     * them.
     */
    private int patternNumber = 9;
    private int circleColor = Color.BLACK;
    private int lineColor = Color.LTGRAY;
    private int lineWidth = 7;
    private int radius = 14;
    private int circleDiameter = 28;
    private int touchAreaSize = 48;
    private int animationType = typeLinear;

    private int centerY;
    private int centerX;
    /**
     * Circle indexes that touch may select; derived from patternNumber.
     */
    private int[] connectPoints;
    private float density;
    private Drawable drawable;
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect touchRect = new Rect();
    /**
     * One rectangle per slot, indexed the same as audiences when audiences is non-empty.
     */
    private Rect[] circleRects = new Rect[10];
    private int contentLeft;
    private int contentTop;
    private int contentRight;
    private int contentBottom;

    /**
     * Circle indexes in the order they were touched; MOVE never adds an index twice.
     */
    private ArrayList<Integer> connectedIndexes = new ArrayList<>();
    private OnConnectPatternListener connectPatternListener;
    private OnDrawCircle drawCircleCallback;

    /**
     * Holds its own copy of the list from setupCircleAdvance; when it is non-empty, each entry
     * gets one circle.
     */
    private List<Audience> audiences = new ArrayList<>();

    public ConnectPatternView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ConnectPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ConnectPatternView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(21)
    public ConnectPatternView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    /**
     * Integer compound assignment truncates: at density 1.5, radius 14 becomes 21 and lineWidth 7
     * becomes 10. getDimension returns pixels, so XML values replace these scaled defaults.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        this.density = context.getResources().getDisplayMetrics().density;
        lineWidth *= density;
        radius *= density;
        circleDiameter *= density;
        touchAreaSize *= density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ConnectPatternView);

        try {
            patternNumber = array.getInt(R.styleable.ConnectPatternView_connectPatternNumber, patternNumber);
            circleColor = array.getColor(R.styleable.ConnectPatternView_connectPatternCircleColor, circleColor);
            radius = (int)array.getDimension(R.styleable.ConnectPatternView_connectPatternCircleRadius, radius);
            // The diameter is recomputed from the final radius so the two stay in a 2:1 ratio.
            circleDiameter = radius * 2;
            lineColor = array.getColor(R.styleable.ConnectPatternView_connectPatternLineColor, lineColor);
            lineWidth = (int)array.getDimension(R.styleable.ConnectPatternView_connectPatternLineWidth, lineWidth);
            drawable = array.getDrawable(R.styleable.ConnectPatternView_connectPatternDrawable);
            animationType = array.getInt(R.styleable.ConnectPatternView_connectPatternAnimationType, animationType);
        }
        finally {
            array.recycle();
        }

        // connectPoints is read by onTouchEvent. 2, 3 and 5 select a subset; 9 and any other
        // value use all nine points.
        switch (patternNumber) {
            case 2:
                connectPoints = new int[] {0, 2};
                break;

            case 3:
                connectPoints = new int[] {0, 2, 4};
                break;

            case 5:
                connectPoints = new int[] {0, 2, 4, 6, 8};
                break;

            case 9:
            default:
                connectPoints = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8};
                break;
        }
        // Paints are set only after the attributes are read, so the styled colors and width apply.
        circlePaint.setColor(circleColor);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
    }

    /**
     * With w=400 and 20 px padding on each side, the content spans 20..380 and centerX is 200.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        contentLeft = getPaddingLeft();
        contentTop = getPaddingTop();
        contentRight = w - getPaddingRight();
        contentBottom = h - getPaddingBottom();
        centerX = contentLeft + (contentRight - contentLeft) / 2;
        centerY = contentTop + (contentBottom - contentTop) / 2;
        // Every circle position depends on centerX and contentTop, and each relayout rolls new
        // random jitter.
        layoutCircles();
        if (drawCircleCallback != null) {
            drawCircleCallback.clearAll();
        }
    }

    /**
     * The Audience values are only counted here; each index just gets a fresh rectangle.
     */
    private void layoutCircles() {
        if (audiences.size() == 0) {
            circleRects = new Rect[10];
            for (int i = 0; i < 10; i++) {
                createCircleRect(i);
            }
        }
        else {
            circleRects = new Rect[audiences.size()];
            int i = 0;
            for (Audience audience : audiences) {
                createCircleRect(i);
                i++;
            }
        }
    }

    /**
     * If called before the first size change, centerX and contentTop are still 0; onSizeChanged
     * later lays the circles out again from the stored audiences.
     */
    public void setupCircleAdvance(List<Audience> audiences) {
        this.audiences.clear();
        this.audiences.addAll(audiences);
        int i = 0;
        Iterator<Audience> audienceIterator = audiences.iterator();
        circleRects = new Rect[audiences.size()];
        while (audienceIterator.hasNext()) {
            Audience audience = audienceIterator.next();
            createCircleRect(i);
            i++;
        }
    }

    public void setOnDrawCircle(OnDrawCircle onDrawCircle) {

        drawCircleCallback = onDrawCircle;
    }

    /**
     * Rows are one diameter apart. The x offset (centerX/2)·sin(i·π/2) cycles 0, +centerX/2, 0,
     * −centerX/2. With centerX=200 and i=3 that is −100, so left = 100 − jitter − radius. Jitter
     * moves a circle up to 10 dp left and up to 50 dp down.
     */
    private void createCircleRect(int i) {
        float y = (float)(circleDiameter * i + radius);
        double x = (centerX / 2.0) * Math.sin((double)i*0.5 * Math.PI);
        double randomX = Math.random() * 10 * density;
        double randomY = Math.random() * 50 * density;
        int left = (int)x + centerX - (int)randomX - radius;
        int top = (int)y + contentTop + (int)randomY;
        int right = left + circleDiameter;
        int bottom = top + circleDiameter;
        circleRects[i] = new Rect(left, top, right, bottom);
    }

    /**
     * Lines are drawn first so the circles paint over their ends.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawConnectLines(canvas);
        drawTouchLine(canvas);
        drawCircles(canvas);
    }

    /**
     * touchRect is zeroed on lift-off, which hides this line until the next touch.
     */
    private void drawTouchLine(Canvas canvas) {
        if (touchRect.height() > 0 && touchRect.width() > 0 && !connectedIndexes.isEmpty()) {
            drawLine(canvas, circleRects[connectedIndexes.get(connectedIndexes.size() - 1)], touchRect);
        }
    }

    /**
     * Links every consecutive pair in index order, whatever has been touched; fewer than two
     * rectangles draws nothing.
     */
    private void drawConnectLines(Canvas canvas) {
        for (int i = 0; i < circleRects.length - 1; i++) {
            drawLine(canvas, circleRects[i], circleRects[i + 1]);
        }
    }

    /**
     * Slots without an audience are drawn directly on the canvas; audience slots are drawn only
     * through drawCircleCallback.
     */
    private void drawCircles(Canvas canvas) {
        for (int i = 0; i < circleRects.length; i++) {
            if (i >= audiences.size() || audiences.get(i) == null) {
                canvas.drawCircle(circleRects[i].centerX(), circleRects[i].centerY(), radius, circlePaint);
            }
            else {

                // The local radius shadows the field. The factor is count divided by its band's
                // ceiling (50, 100, 300, or 500 for 300 and up), and the band constant is added in
                // raw pixels. With radius 21 and count 25 this gives 0.5·21+5 = 15.5; with count
                // 200 it gives 200/300·21+10 = 24.
                int count = audiences.get(i).count;
                float factor;
                float radius = this.radius;
                if (count < 50) {
                    factor = (float)count/50;
                    radius = factor * radius + 5;
                } else if (count >= 50 && count < 100) {
                    factor = (float)count/100;
                    radius = factor * radius + 8;
                } else if (count >= 100 && count < 300) {
                    factor = (float)count/300;
                    radius = factor * radius + 10;
                } else if (count >= 300) {
                    factor = (float)count/500;
                    radius = factor * radius + 15;
                }

                int left = circleRects[i].centerX() - (int)radius;
                int top = circleRects[i].centerY() - (int)radius;

                int labelY = circleRects[i].centerY() - (int)(radius / 2);
                // A label goes on the side facing the center, 10 px beyond the edge: to the left
                // for circles right of center (side −1), otherwise to the right.
                int labelX = circleRects[i].centerX() > centerX ?  (circleRects[i].centerX() - (int)radius - 10) : (circleRects[i].centerX() + (int)radius + 10);

                // A null photo makes the url read throw, which falls back to drawPlainCircle.
                try {
                    String photo = audiences.get(i).photo.url;

                    if (drawCircleCallback != null)
                        drawCircleCallback.drawCircleText(left, top, photo, (int) radius);
                }
                catch (Exception e) {
                    if (drawCircleCallback != null)
                        drawCircleCallback.drawPlainCircle(left, top, (int)radius);
                }

                if (drawCircleCallback != null)
                    drawCircleCallback.drawCircleLabel(labelX, labelY, circleRects[i].centerX() > centerX ? -1 : 0, audiences.get(i).name);
            }
        }
    }

    private void drawLine(Canvas canvas, Rect first, Rect second) {
        canvas.drawLine(first.centerX(), first.centerY(), second.centerX(), second.centerY(), linePaint);
    }

    /**
     * Returns false while disabled, including the delay after lift-off. A DOWN that hits no circle
     * also returns false, and Android then stops sending that gesture's later events to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        boolean processed = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setTouchPoint(event);
                for (int i = 0; i < connectPoints.length; i++) {
                    int index = connectPoints[i];
                    // The length check skips connectPoints beyond the current circles; with three
                    // audiences, points 3 to 8 are ignored.
                    if (index < circleRects.length && Rect.intersects(touchRect, circleRects[index])) {
                        connectedIndexes.add(index);
                        processed = true;
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                setTouchPoint(event);
                for (int i = 0; i < connectPoints.length; i++) {
                    int index = connectPoints[i];
                    // Circles hit in the same MOVE are added in connectPoints order, not in the
                    // order the finger reached them.
                    if (index < circleRects.length && Rect.intersects(touchRect, circleRects[index]) && !connectedIndexes.contains(index)) {
                        connectedIndexes.add(index);
                    }
                }
                invalidate();
                processed = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Disabling blocks new touches until the delayed runnable re-enables the view.
                setEnabled(false);
                touchRect.left = 0;
                touchRect.right = 0;
                touchRect.top = 0;
                touchRect.bottom = 0;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEnabled(true);
                        if (connectPatternListener != null) {
                            // Zero or one connected circle counts as too short.
                            if (connectedIndexes.size() > 1) {
                                connectPatternListener.onPatternConnected(connectedIndexes);
                            }
                            else {
                                connectPatternListener.onPatternTooShort();
                            }
                        }
                        // The list is cleared only after the listener returns, so the listener
                        // sees the full selection during its call.
                        connectedIndexes.clear();
                        invalidate();
                    }
                }, animationDuration);
                processed = true;
                break;
        }

        return processed;
    }

    /**
     * The half-side is the larger of lineWidth and touchAreaSize/12. At density 2 the defaults
     * give max(14, 96/12=8) = 14, a 28 px square around the finger.
     */
    private void setTouchPoint(MotionEvent event) {
        int half = lineWidth;
        int size = touchAreaSize/12;

        if (half < size) {
            half = size;
        }

        touchRect.top = (int)event.getY() - half;
        touchRect.left = (int)event.getX() - half;
        touchRect.bottom = (int)event.getY() + half;
        touchRect.right = (int)event.getX() + half;
    }

    public void setOnConnectPatternListener(OnConnectPatternListener listener) {
        connectPatternListener = listener;
    }
}
