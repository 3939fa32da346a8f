// Stand-in for the frame image view library (com.mikhaellophes.frameImageView), which is not served:
// an ImageView that draws its bitmap inside a frame: an inner spacing band of one colour, a border
// of another colour around it, and an optional drop shadow.
package com.mikhaellophes.frameImageView.T2D;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FrameImageView extends ImageView {

    protected Bitmap bitmap;
    protected int borderColor = Color.BLACK;
    /** Border width in pixels. */
    protected float borderWidth;
    protected int whiteSpaceColor = Color.WHITE;
    /** Width of the spacing band between the border and the image, in pixels. */
    protected float whiteSpace;
    protected float shadowRadius;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint spacePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();

    public FrameImageView(Context context) {
        this(context, null);
    }

    public FrameImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        bitmap = null;
        super.setImageDrawable(drawable);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = Math.max(0, width);
        invalidate();
    }

    public void setShadowRadius(float radius) {
        shadowRadius = Math.max(0, radius);
        // Shadow layers are drawn only in software.
        setLayerType(shadowRadius > 0 ? LAYER_TYPE_SOFTWARE : LAYER_TYPE_NONE, null);
        invalidate();
    }

    public void setWhiteSpace(float width) {
        whiteSpace = Math.max(0, width);
        invalidate();
    }

    public void setWhiteSpaceColor(int color) {
        whiteSpaceColor = color;
        invalidate();
    }

    /** The width of the frame around the image: spacing band plus border. */
    protected float frameThickness() {
        return whiteSpace + borderWidth;
    }

    /** The view's size, or the display's before the view is laid out. */
    protected float availableWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    protected float availableHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    /** The scale that fits the bitmap and its frame inside the view. */
    protected float fitScale() {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return 1f;
        }
        float margin = 2 * (frameThickness() + shadowRadius);
        float w = Math.max(1, availableWidth() - getPaddingLeft() - getPaddingRight() - margin);
        float h = Math.max(1, availableHeight() - getPaddingTop() - getPaddingBottom() - margin);
        return Math.min(w / bitmap.getWidth(), h / bitmap.getHeight());
    }

    /**
     * Where the bitmap itself is drawn, in view coordinates: fitted and centred.
     */
    protected void imageRect(RectF out) {
        float s = fitScale();
        float w = bitmap.getWidth() * s;
        float h = bitmap.getHeight() * s;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        out.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) {
            // An image set as a drawable (not a bitmap) is shown as a plain ImageView shows it.
            super.onDraw(canvas);
            return;
        }
        imageRect(rect);
        RectF image = new RectF(rect);
        float thickness = frameThickness();
        if (thickness > 0 || shadowRadius > 0) {
            rect.inset(-thickness, -thickness);
            framePaint.setColor(borderColor);
            if (shadowRadius > 0) {
                framePaint.setShadowLayer(shadowRadius, 0, shadowRadius / 2f, 0x88000000);
            } else {
                framePaint.clearShadowLayer();
            }
            canvas.drawRect(rect, framePaint);
            if (whiteSpace > 0) {
                rect.set(image);
                rect.inset(-whiteSpace, -whiteSpace);
                spacePaint.setColor(whiteSpaceColor);
                canvas.drawRect(rect, spacePaint);
            }
        }
        canvas.drawBitmap(bitmap, null, image, bitmapPaint);
        onDrawOver(canvas, image, thickness);
    }

    /** Drawn after the framed image; the image rectangle and the frame thickness are given. */
    protected void onDrawOver(Canvas canvas, RectF image, float frameThickness) {
    }
}
