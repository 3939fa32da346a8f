/*
 * Draws a tab icon as a crossfade between an inactive and an active bitmap, with an optional count
 * badge on top. setProgress and setIconAlpha set the blend and request a redraw, and onDraw paints
 * both bitmaps with complementary alpha.
 */
package hx520.auction.ui.WeiXinTabHostMenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 仿微信TabHost切换效果
 */

public class TabIconView extends ImageView {

    private Bitmap inactiveBitmap, activeBitmap;
    private Rect inactiveRect, activeRect;
    private Paint mPaint;
    private int alpha = 0;
    private Bubble badge;

    public TabIconView(Context context) {
        super(context);
    }

    public TabIconView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public TabIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing beyond the base image is drawn until a paint exists. The two alphas always sum
        // to 255, so alpha 100 draws the inactive bitmap at 155.
        if (mPaint != null) {// 必须先设透明度
            mPaint.setAlpha(255 - alpha);
            canvas.drawBitmap(inactiveBitmap, null, inactiveRect, mPaint);
            mPaint.setAlpha(alpha);
            canvas.drawBitmap(activeBitmap, null, activeRect, mPaint);
            if (badge != null) {
                badge.onDraw(canvas);
            }
        }
    }

    /**
     * Ignored when there is no badge; otherwise it stores the count and redraws.
     */
    public void setBadgeCount(int count) {
        if (badge != null) {
            badge.setCount(count);
            invalidate();
        }
    }

    public final void setIconAlpha(int alpha) {
        this.alpha = alpha;
        invalidate();
    }

    public final void setProgress(float progress) {
        // Progress 0 gives alpha 255 (fully active), 1 gives 0, and 0.25 gives 191 after
        // truncation. Values outside 0 to 1 are not clamped here.
        setIconAlpha((int) (255 * (1 - progress)));
    }
}
