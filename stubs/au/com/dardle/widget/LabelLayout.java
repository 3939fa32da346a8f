// Stand-in for LabelLayout (au.com.dardle.widget), which is not served: a FrameLayout that draws a
// ribbon with a label text across its top-left corner, over its children.
package au.com.dardle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LabelLayout extends FrameLayout {
    private final Paint ribbonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String labelText = "";

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        ribbonPaint.setColor(0xFFD32F2F);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabelText(String text) {
        labelText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (labelText.isEmpty()) {
            return;
        }
        float band = textPaint.getTextSize() * 1.8f;
        float distance = band * 1.5f;
        // a band between the two diagonals at distance and distance + band from the corner
        Path path = new Path();
        path.moveTo(0, distance);
        path.lineTo(distance, 0);
        path.lineTo(distance + band, 0);
        path.lineTo(0, distance + band);
        path.close();
        canvas.drawPath(path, ribbonPaint);
        float centre = distance + band / 2f;
        canvas.save();
        canvas.translate(centre / 2f, centre / 2f);
        canvas.rotate(-45);
        canvas.drawText(labelText, 0, -(textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        canvas.restore();
    }
}
