/*
 * Draws a filled circular badge with its count as text, and draws nothing when the count is zero
 * or less.
 */
package hx520.auction.ui.WeiXinTabHostMenu;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 圆点提示类
 */
public class Bubble {

    private Paint mPaint, textPaint;
    private int textSize, radius, centerX, count;

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 绘制view
     *
     * @param canvas Canvas
     */
    public void onDraw(Canvas canvas) {
        if (count > 0) {
            // The center sits at y = radius, so the circle's top touches the canvas top. Radius 10
            // and text size 12 put the baseline at 16.
            canvas.drawCircle(centerX, radius, radius, mPaint);
            canvas.drawText("" + count, centerX,
                    radius + (int) (textSize / 2.0f), textPaint);
        }
    }
}
