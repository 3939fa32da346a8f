/*
 * Factory helpers for shared UI pieces: a number picker that shows string labels, the EasyImage
 * storage settings, several preset toolbar builders and Glide URLs with a fallback image. Every
 * toolbar method returns a new BeastBar.Builder with animation turned off. The presets differ only
 * in their back and search icons, background, line limit and title, and callers can adjust the
 * builder further before building it.
 */
package hx520.auction.core;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.widget.NumberPicker;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.zyntauri.gogallery.R;

import hx520.auction.ui.toolbar.V5.BeastBar;

import pl.aprilapps.easyphotopicker.EasyImage;

public final class ComSetup {


    /**
     * Picker values run from 0 to items.length - 1 and serve as indexes into items. The array
     * needs at least one entry, because an empty array makes maxValue -1.
     */
    public static MaterialNumberPicker createNumberPicker(final String[] items,
                                                          final Context context) {
        MaterialNumberPicker numberPicker = new MaterialNumberPicker.Builder(context)
                .minValue(0)
                .maxValue(items.length - 1)
                .defaultValue(0)
                .backgroundColor(Color.WHITE)
                .separatorColor(R.color.divider)
                .textColor(Color.BLACK)
                .textSize(20f)
                .enableFocusability(false)
                .wrapSelectorWheel(true)
                .formatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return items[value];
                    }
                }).build();

        return numberPicker;
    }

    public static void setupEasyImage(Context context) {
        // Sets EasyImage options for this context: photos are saved in a "GalleryImages" folder
        // under the app's external files directory, and existing pictures are also copied to the
        // public location.
        EasyImage.configuration(context)
                .setImagesFolderName("GalleryImages")
                .saveInAppExternalFilesDir()
                .setCopyExistingPicturesToPublicLocation(true);
    }

    /**
     * Right-arrow search icon and left-arrow back icon on the standard toolbar background.
     */
    public static BeastBar.Builder defaultToolbar() {
        BeastBar.Builder builder = new BeastBar.Builder();
        builder.setSearchIcon(R.drawable.ic_arrow_right);
        builder.setBackIcon(R.drawable.ic_arrow_left);
        builder.setBackground(R.drawable.beaststandard_toolbar);
        builder.setAnimated(false);
        return builder;
    }

    /**
     * Chevron back icon with the title limited to one line, on the back-action background.
     */
    public static BeastBar.Builder backToolbar() {
        BeastBar.Builder builder = new BeastBar.Builder();
        builder.setBackIcon(R.drawable.ic_chevron_left_24dp);
        builder.setMaxLines(1);
        builder.setBackground(R.drawable.backactionbarpattern);
        builder.setAnimated(false);
        return builder;
    }

    public static BeastBar.Builder simpleBackToolbar() {
        BeastBar.Builder builder = new BeastBar.Builder();
        builder.setBackIcon(R.drawable.ic_chevron_left_24dp);
        builder.setAnimated(false);
        return builder;
    }

    /**
     * White chevron and no title, for use on dark or image backgrounds.
     */
    public static BeastBar.Builder whiteBackToolbar() {
        BeastBar.Builder builder = new BeastBar.Builder();
        builder.setBackIcon(R.drawable.ic_chevron_left_white_24dp);
        builder.setTitleless();
        builder.setAnimated(false);
        return builder;
    }


    /**
     * The caller's icon takes the search-icon slot next to a chevron back icon, with no title.
     */
    public static BeastBar.Builder toolbarWithIcon(@DrawableRes int icon) {
        BeastBar.Builder builder = new BeastBar.Builder();
        builder.setSearchIcon(icon);
        builder.setBackIcon(R.drawable.ic_chevron_left_24dp);
        builder.setTitleless();
        builder.setAnimated(false);
        return builder;
    }

    public static BeastBar.Builder editToolbar() {
        BeastBar.Builder builder = new BeastBar.Builder();
        builder.setSearchIcon(R.drawable.ic_edit_black_24dp);
        builder.setBackIcon(R.drawable.ic_chevron_left_24dp);
        builder.setAnimated(false);
        return builder;
    }

    public static GlideUrl createImageUrl(@Nullable String path){
        // A null or empty path falls back to a fixed demo image, so Glide always receives a URL to
        // load.
        if (path == null || path.isEmpty()) {
            path = "https://s3.app-host.example/gallerygosys/demo_d2.gif";
        }
        // LazyHeaders attaches the same Authorization header to every load made with this URL.
        return new GlideUrl(path, new LazyHeaders.Builder().addHeader("Authorization", "").build());
    }

}
