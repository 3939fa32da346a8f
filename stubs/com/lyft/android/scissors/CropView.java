// Stand-in for Scissors (com.lyft.android.scissors), which is not served: an ImageView that shows
// its bitmap under a square viewport, lets the user drag the bitmap, and crops the part inside the
// viewport into an image file.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropView extends ImageView {

    private Bitmap bitmap;
    private final Matrix transform = new Matrix();
    private final Paint viewportPaint = new Paint();
    private final Path overlay = new Path();
    /** The bitmap's offset from the centred position, in view pixels. */
    private float offsetX;
    private float offsetY;
    private float lastTouchX;
    private float lastTouchY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        viewportPaint.setColor(0x88000000);
        viewportPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        offsetX = 0;
        offsetY = 0;
        super.setImageBitmap(bm);
        updateTransform();
    }

    public CropViewExtensions extensions() {
        return new CropViewExtensions(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransform();
    }

    /** The side of the square viewport in view pixels; the bitmap's shorter side before layout. */
    private float viewportSize() {
        int size = Math.min(getWidth(), getHeight());
        if (size > 0) {
            return size;
        }
        return bitmap == null ? 0 : Math.min(bitmap.getWidth(), bitmap.getHeight());
    }

    /** The scale that makes the bitmap cover the viewport. */
    private float scale() {
        float viewport = viewportSize();
        return Math.max(viewport / bitmap.getWidth(), viewport / bitmap.getHeight());
    }

    private void clampOffsets() {
        float s = scale();
        float maxX = Math.max(0, (bitmap.getWidth() * s - viewportSize()) / 2f);
        float maxY = Math.max(0, (bitmap.getHeight() * s - viewportSize()) / 2f);
        offsetX = Math.max(-maxX, Math.min(maxX, offsetX));
        offsetY = Math.max(-maxY, Math.min(maxY, offsetY));
    }

    private void updateTransform() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        clampOffsets();
        float s = scale();
        transform.reset();
        transform.postScale(s, s);
        transform.postTranslate((getWidth() - bitmap.getWidth() * s) / 2f + offsetX,
                (getHeight() - bitmap.getHeight() * s) / 2f + offsetY);
        setImageMatrix(transform);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        float viewport = viewportSize();
        float left = (getWidth() - viewport) / 2f;
        float top = (getHeight() - viewport) / 2f;
        overlay.reset();
        overlay.setFillType(Path.FillType.EVEN_ODD);
        overlay.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        overlay.addRect(left, top, left + viewport, top + viewport, Path.Direction.CW);
        canvas.drawPath(overlay, viewportPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetX += event.getX() - lastTouchX;
                offsetY += event.getY() - lastTouchY;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                updateTransform();
                return true;
            default:
                return true;
        }
    }

    /**
     * The part of the bitmap inside the viewport, as a new square bitmap of the viewport's size.
     * Null when no bitmap is shown.
     */
    Bitmap crop() {
        if (bitmap == null) {
            return null;
        }
        float viewport = viewportSize();
        int size = Math.max(1, Math.round(viewport));
        float s = scale();
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Matrix matrix = new Matrix();
        matrix.postScale(s, s);
        // The viewport's top-left corner becomes the origin of the cropped bitmap.
        matrix.postTranslate((viewport - bitmap.getWidth() * s) / 2f + offsetX,
                (viewport - bitmap.getHeight() * s) / 2f + offsetY);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
