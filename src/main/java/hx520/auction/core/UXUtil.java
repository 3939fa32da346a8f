package hx520.auction.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * Shared UI helpers: image loading through Glide (remote images go through
 * ComSetup.createImageUrl), sharing a link, the keyboard, and the screen size class.
 */
public final class UXUtil {

    private UXUtil() {
    }

    /**
     * Loads a remote image, centre-cropped, into the view.
     */
    public static void loadImage(String url, ImageView target, Context context) {
        Glide.with(context)
                .load(ComSetup.createImageUrl(url))
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(target);
    }

    /**
     * Loads a local file, bypassing the caches: the same file name is written again after each
     * crop.
     */
    public static void loadImageFile(Context context, File file, ImageView target) {
        Glide.with(context)
                .load(file)
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(target);
    }

    /**
     * Decodes a remote image into a Bitmap and hands it to the target.
     */
    public static void loadBitmap(String url, Context context, SimpleTarget<Bitmap> target) {
        Glide.with(context)
                .load(ComSetup.createImageUrl(url))
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(target);
    }

    /**
     * Loads a full-screen backdrop, centre-cropped and faded in.
     */
    public static void loadBackground(String url, Context context, ImageView target) {
        Glide.with(context)
                .load(ComSetup.createImageUrl(url))
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(target);
    }

    /**
     * Loads the QR code image at the given address, scaled to fit without cropping.
     */
    public static void loadQrCode(String url, ImageView target, Context context) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .fitCenter()
                .into(target);
    }

    /**
     * Opens the system share sheet with the link as plain text.
     */
    public static void share(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * True on large and extra-large screens.
     */
    public static boolean isTablet(Activity activity) {
        int size = activity.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Callers may pass a view that was never bound (the login screen passes its unset next
     * button): then there is no window to hide the keyboard from.
     */
    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Turns the image a quarter turn when its orientation (portrait or landscape) differs from
     * the target's, so it fills the target the way it is held.
     */
    public static class RotateDetection extends BitmapTransformation {

        public RotateDetection(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            boolean imageLandscape = toTransform.getWidth() > toTransform.getHeight();
            boolean targetLandscape = outWidth > outHeight;
            if (outWidth <= 0 || outHeight <= 0 || imageLandscape == targetLandscape
                    || toTransform.getWidth() == toTransform.getHeight()) {
                return toTransform;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(),
                    toTransform.getHeight(), matrix, true);
        }

        @Override
        public String getId() {
            return "hx520.auction.core.UXUtil.RotateDetection";
        }
    }
}
