// Stand-in for QuadFlask colorpicker (com.flask.colorpicker), which is not served: a palette of
// colour swatches (hues by rows of lightness, plus a row of greys); a tap selects one swatch.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private static final float[] VALUES = {1f, 0.8f, 0.6f, 0.4f};
    private static final float[] SATURATIONS = {0.35f, 0.7f, 1f, 1f};

    private final Paint swatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int[] palette;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        buildPalette();
    }

    /** The number of hues per row. */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        buildPalette();
        requestLayout();
        invalidate();
    }

    public void setRenderer(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    public void setInitialColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    private void buildPalette() {
        int rows = VALUES.length + 1;
        palette = new int[rows * density];
        for (int row = 0; row < VALUES.length; row++) {
            for (int col = 0; col < density; col++) {
                float hue = 360f * col / density;
                palette[row * density + col] = Color.HSVToColor(new float[]{hue, SATURATIONS[row], VALUES[row]});
            }
        }
        int greyRow = VALUES.length * density;
        for (int col = 0; col < density; col++) {
            int level = Math.round(255f * col / (density - 1));
            palette[greyRow + col] = Color.rgb(level, level, level);
        }
    }

    private int rows() {
        return palette.length / density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width == 0) {
            width = (int) (300 * getResources().getDisplayMetrics().density);
        }
        int cell = width / density;
        setMeasuredDimension(width, resolveSize(cell * rows(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = Math.min(getWidth() / (float) density, getHeight() / (float) rows());
        float radius = cell * (wheelType == WHEEL_TYPE.FLOWER ? 0.42f : 0.36f);
        for (int i = 0; i < palette.length; i++) {
            float cx = (i % density + 0.5f) * cell;
            float cy = (i / density + 0.5f) * cell;
            swatchPaint.setColor(palette[i]);
            canvas.drawCircle(cx, cy, radius, swatchPaint);
            if (palette[i] == selectedColor) {
                ringPaint.setColor(Color.luminance(palette[i]) > 0.5f ? Color.BLACK : Color.WHITE);
                canvas.drawCircle(cx, cy, radius * 0.7f, ringPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float cell = Math.min(getWidth() / (float) density, getHeight() / (float) rows());
            if (cell > 0) {
                int col = (int) (event.getX() / cell);
                int row = (int) (event.getY() / cell);
                if (col >= 0 && col < density && row >= 0 && row < rows()) {
                    selectedColor = palette[row * density + col];
                    invalidate();
                    if (listener != null) {
                        listener.onColorSelected(selectedColor);
                    }
                }
            }
        }
        return true;
    }
}
