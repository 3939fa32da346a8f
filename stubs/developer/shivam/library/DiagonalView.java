// Stand-in for Diagonalify's DiagonalView (developer.shivam.library), which is not served: an
// ImageView whose bottom edge is cut by a diagonal, filled with the diagonal colour, at the given
// angle, rising from the left or from the right.
package developer.shivam.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DiagonalView extends ImageView {
    /** Gravity: the diagonal runs from the bottom-left corner up to the right edge. */
    public static final String km = "left";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;
    private String gravity = km;

    public DiagonalView(Context context) {
        super(context);
    }

    public DiagonalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiagonalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    public void setDiagonalGravity(String gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setDiagonalColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float rise = (float) (Math.tan(Math.toRadians(angle)) * w);
        if (angle <= 0 || w == 0) {
            return;
        }
        Path path = new Path();
        if (km.equals(gravity)) {
            path.moveTo(0, h);
            path.lineTo(w, h - rise);
            path.lineTo(w, h);
        } else {
            path.moveTo(0, h - rise);
            path.lineTo(w, h);
            path.lineTo(0, h);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
