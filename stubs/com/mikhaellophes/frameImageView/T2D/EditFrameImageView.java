// Stand-in for the frame image view library (com.mikhaellophes.frameImageView), which is not served:
// a FrameImageView whose framed image, at a given scale of the bitmap's own pixels, hangs from a given
// point of the view (the middle of the frame's top edge), configured from the artwork's frame
// settings (the "image_meta.*" bundle), with an optional size label under it.
package com.mikhaellophes.frameImageView.T2D;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class EditFrameImageView extends FrameImageView {

    private float scaleWhole = 1f;
    private boolean hanging;
    private float hangX;
    private float hangY;
    private int contentWidth;
    private int contentHeight;
    private boolean labelEnabled;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean dragEnabled;
    private float lastTouchX;
    private float lastTouchY;

    public EditFrameImageView(Context context) {
        this(context, null);
    }

    public EditFrameImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditFrameImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** The scale of the image: of the bitmap's own pixels once hung, of its fitted size before. */
    public void setScaleWhole(float scale) {
        scaleWhole = scale;
        invalidate();
    }

    /** The point of the view from which the framed image hangs: the middle of the frame's top edge. */
    public void setHangingPosition(float x, float y) {
        hanging = true;
        hangX = x;
        hangY = y;
        invalidate();
    }

    /** Bitmap pixels to view pixels, once hung. */
    public float getTotalScale() {
        return scaleWhole;
    }

    public void setLabelColor(int color) {
        labelPaint.setColor(color);
        invalidate();
    }

    public void setLabelEnabled(boolean enabled) {
        labelEnabled = enabled;
        invalidate();
    }

    /** The real size of the artwork (in cm), shown by the label. */
    public void setContentSize(int width, int height) {
        contentWidth = width;
        contentHeight = height;
        invalidate();
    }

    /**
     * While on, the user can drag the framed image across the view.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * Takes the frame settings: "image_meta.frame_color", "frame_width", "frame_spc",
     * "frame_spc_color", "frame_shadow", "backdrop_color" and "scale". Colours may be ints or colour
     * strings; widths are in dp and may be ints or floats. Missing keys keep the current settings.
     */
    public void applyFrame(Bundle frame) {
        if (frame == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        Integer color = colorOf(frame, "image_meta.frame_color");
        if (color != null) {
            setBorderColor(color);
        }
        color = colorOf(frame, "image_meta.frame_spc_color");
        if (color != null) {
            setWhiteSpaceColor(color);
        }
        color = colorOf(frame, "image_meta.backdrop_color");
        if (color != null) {
            setBackgroundColor(color);
        }
        Float value = numberOf(frame, "image_meta.frame_width");
        if (value != null) {
            setBorderWidth(value * density);
        }
        value = numberOf(frame, "image_meta.frame_spc");
        if (value != null) {
            setWhiteSpace(value * density);
        }
        value = numberOf(frame, "image_meta.frame_shadow");
        if (value != null) {
            setShadowRadius(value);
        }
        value = numberOf(frame, "image_meta.scale");
        if (value != null) {
            setScaleWhole(value);
        }
    }

    /**
     * The current layout: the size text under "order.dimension.meta" ("W x H cm"), the frame
     * widths in dp and the frame colours under their "image_meta.*" keys.
     */
    public Bundle getLayoutInfo() {
        float density = getResources().getDisplayMetrics().density;
        Bundle info = new Bundle();
        info.putString("order.dimension.meta", dimensionText());
        info.putFloat("image_meta.frame_width", borderWidth / density);
        info.putFloat("image_meta.frame_spc", whiteSpace / density);
        info.putInt("image_meta.frame_color", borderColor);
        info.putInt("image_meta.frame_spc_color", whiteSpaceColor);
        return info;
    }

    private String dimensionText() {
        return contentWidth + " x " + contentHeight + " cm";
    }

    private static Integer colorOf(Bundle bundle, String key) {
        Object value = bundle.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String && !((String) value).isEmpty()) {
            try {
                return Color.parseColor((String) value);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    private static Float numberOf(Bundle bundle, String key) {
        Object value = bundle.get(key);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                return Float.parseFloat((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    protected void imageRect(RectF out) {
        if (!hanging) {
            super.imageRect(out);
            float cx = out.centerX();
            float cy = out.centerY();
            float w = out.width() * scaleWhole / 2f;
            float h = out.height() * scaleWhole / 2f;
            out.set(cx - w, cy - h, cx + w, cy + h);
            return;
        }
        float s = getTotalScale();
        float w = bitmap.getWidth() * s / 2f;
        float top = hangY + frameThickness();
        out.set(hangX - w, top, hangX + w, top + bitmap.getHeight() * s);
    }

    @Override
    protected void onDrawOver(Canvas canvas, RectF image, float frameThickness) {
        if (labelEnabled && contentWidth > 0 && contentHeight > 0) {
            float y = image.bottom + frameThickness + labelPaint.getTextSize() * 1.5f;
            canvas.drawText(dimensionText(), image.centerX(), y, labelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragEnabled || bitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!hanging) {
                    RectF rect = new RectF();
                    imageRect(rect);
                    setHangingPosition(rect.centerX(), rect.top - frameThickness());
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setHangingPosition(hangX + event.getX() - lastTouchX, hangY + event.getY() - lastTouchY);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return true;
            default:
                return true;
        }
    }
}
