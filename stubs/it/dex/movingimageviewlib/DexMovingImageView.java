// Stand-in for DexMovingImageView (it.dex.movingimageviewlib), which is not served: the app uses it
// as a plain ImageView (a Glide target); the moving/zooming animation of the real view is left out.
package it.dex.movingimageviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DexMovingImageView extends ImageView {

    public DexMovingImageView(Context context) {
        super(context);
    }

    public DexMovingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DexMovingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
