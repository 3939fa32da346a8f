/*
 * Sets up an upload screen on which a horizontal scan line sweeps down over its parent and back
 * up, with no end. onViewsReady binds the middle section and looks up the rules text, the backdrop
 * and the scan line. It then gives the line a tiled, multiply-tinted background and gets the
 * cancel button through initHiddenImageButton. It starts the sweep last, once the scan line has
 * been found.
 */
package hx520.auction.main;

import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.SimpleActivity;

public class LineText extends SimpleActivity {

    private TextView rulesText;
    private ImageView backdropView;
    private LinearLayout scanLine;
    public static int [] delays = { 1000, 3000, 8000};
    private ImageButton cancelButton;

    @Override
    protected int getLayoutRes() {
        return R.layout.single_ed_upload;
    }

    private int quality = -1;

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        RelativeLayout midsection =(RelativeLayout) findViewById(R.id.setuploadbutton);
        bindLayout(midsection);
        rulesText   = (TextView)findViewById(R.id.display_rules);
        backdropView = (ImageView)findViewById(R.id.backdrop_laoded);
        scanLine = (LinearLayout) findViewById(R.id.scanline);

        // The cast requires the drawable resource to be a bitmap; otherwise it throws
        // ClassCastException. REPEAT on X tiles the image across the strip's width, and tint modes
        // exist only from Lollipop on.
        BitmapDrawable background = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.d);
        background.setTileModeX(Shader.TileMode.REPEAT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            background.setTintMode(PorterDuff.Mode.MULTIPLY);
        }
        scanLine.setBackground(background);
        cancelButton = initHiddenImageButton(R.id.cancel_upload);
        startScanAnimation();

    }

    /**
     * Starts the scanline sweeping up and down over its parent.
     */
    private void startScanAnimation() {
        // Visibility and alpha are set before the animation, so the sweep shows whatever state the
        // layout gave the line at first.
        scanLine.setVisibility(View.VISIBLE);
        scanLine.setAlpha(1.0f);
        // translate
        TranslateAnimation translateAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                //fromYValue
                Animation.RELATIVE_TO_PARENT, 0f,
                //toYValue
                Animation.RELATIVE_TO_PARENT, 1.0f
        );

        translateAnim.setDuration(10000);
        translateAnim.setRepeatCount(Animation.INFINITE);
        translateAnim.setRepeatMode(Animation.REVERSE);
        translateAnim.setInterpolator(new LinearInterpolator());
        scanLine.setAnimation(translateAnim);
        scanLine.getAnimation().start();

    }

}
