/*
 * Blocking spinner dialog with the same static show, dismiss and error API as the loader above,
 * built on ProgressDialog. EnhancedProgressDialog sets the static field back to null in onStop, so
 * a stopped dialog is dropped from it and show can then build a fresh one.
 */
package hx520.auction.ui.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;

import hx520.auction.core.ErrorMessage;

public final class ProgressLoad
{

    public static EnhancedProgressDialog dialog = null;

    public static void show(Context context, String message)
    {
        // Dismissing a showing dialog leads to onStop, which clears the field. A new dialog is
        // built only once the field is null, either from that or from the else branch.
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
        if (dialog == null)
        {
            dialog = new EnhancedProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setIndeterminate(true);
            // The dialog is indeterminate and not cancelable, so only dismiss closes it.
            dialog.setCancelable(false);
            dialog.setTitle("just a moment...");
            dialog.setMessage(message);
            dialog.show();
        }
    }

    /**
     * A null context is ignored.
     */
    public static void showWithRes(@Nullable Context context, @StringRes int msgId)
    {
        if (context != null)
        {
            show(context, context.getString(msgId));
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
     * The spinner is hidden first, then the message is shown through ErrorMessage.showMessageThen
     * with runnable.
     */
    public static void showErrorWithCallback(String message, @Nullable FragmentManager fragment, Runnable runnable)
    {
        dismiss();
        ErrorMessage.showMessageThen(message, fragment, runnable);
    }

    /**
     * A null or destroyed manager makes this do nothing, and the spinner stays up.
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

    // Clears the shared reference once the dialog has stopped
    static class EnhancedProgressDialog extends ProgressDialog
    {
        /**
         * Runs once the dialog stops, including after dismiss from this class.
         */
        @Override
        protected void onStop()
        {
            super.onStop();
            dialog = null;
        }

        public EnhancedProgressDialog(Context context)
        {
            super(context);
        }
    }
}
