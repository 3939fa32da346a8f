/*
 * Full-screen blocking loader held in one static Dialog: a rotating image with a message in an
 * asset font. show replaces any earlier loader, dismiss hides the current one, and the error
 * helpers hide the loader before handing the message to ErrorMessage.
 */
package hx520.auction.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zyntauri.gogallery.R;

import hx520.auction.core.ErrorMessage;

public class LexProgressLoad
{

    /**
     * Points to the most recent loader; show overwrites it, and dismiss leaves it set.
     */
    public static Dialog dialog = null;

    public static void show(Context context, @Nullable String msg)
    {
        // A previous loader that is still showing is dismissed first. One that is no longer
        // showing is just dropped. Either way the field is reassigned below.
        if (dialog != null)
        {
            if (dialog.isShowing())
            {
                dialog.dismiss();
            }
            else
            {
                dialog = null;
            }
        }
        // Endless counter-clockwise spin around the image centre
        RotateAnimation rotate = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setDuration(5000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        // A null message shows as empty text.
        final String message = msg == null ? "" : msg;
        // The font is loaded from assets again on every call.
        Typeface tfe = Typeface.createFromAsset(context.getAssets(), "fonts/aaargh-webfont.ttf");
        dialog = new Dialog(context, R.style.FrameLessDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.progressloadadv,
                null, false
        );
        TextView dstext = (TextView) view.findViewById(R.id.display_text);
        ImageView progres = (ImageView) view.findViewById(R.id._lex_progress_load);
        dstext.setTypeface(tfe);
        dstext.setText(message);
        progres.startAnimation(rotate);
        dialog.setContentView(view);
        // The loader is not cancelable, so back cannot close it; only dismiss removes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * A null context shows nothing and leaves any current loader in place.
     */
    public static void showWithRes(@Nullable Context context, @StringRes int message)
    {
        if (context != null)
        {
            show(context, context.getString(message));
        }
    }

    public static void dismiss()
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    /**
     * The loader is hidden before the error appears, and runnable is passed straight to
     * ErrorMessage.showMessageThen.
     */
    public static void showErrorWithCallback(String message, @Nullable FragmentManager fragment, Runnable runnable)
    {
        dismiss();
        ErrorMessage.showMessageThen(message, fragment, runnable);
    }

    /**
     * With a null or destroyed manager nothing happens, and the loader is not dismissed either.
     */
    public static void showError(String message, @Nullable FragmentManager fragment)
    {
        if (fragment != null && !fragment.isDestroyed())
        {
            showErrorWithCallback(message, fragment, new Runnable()
            {
                @Override
                public void run()
                {
                }
            });
        }
    }
}
