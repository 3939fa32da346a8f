/*
 * Yes/no confirmation dialog shown through static helpers. showForRes and showForMessage pick a
 * fragment manager from the host's type, store the caller's callback in one static listener, and
 * show a new instance whose arguments carry a message string or a string resource id, plus a
 * style. onCreateDialog rebuilds the AlertDialog from those arguments. Each button calls the
 * listener and then clears it, and a cancel clears it too. Because the listener is static,
 * whichever callback was stored last is the one that fires, whichever instance's button is
 * pressed.
 */
package hx520.auction.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;

public final class DecisionDialog extends DialogFragment
{

    /**
     * Bundle keys shared by the factories and onCreateDialog; tag is the fragment tag used for
     * every show call.
     */
    public static String messageKey = "message";
    public static String messageIdKey = "message-id";
    public static String styleKey = "style";
    public static String tag = "DecisionDialog";
    // Shared by all instances; cleared once a button has been handled.
    private static decision listener = null;

    /**
     * After this call, no later button press reaches the callback that was stored before it.
     */
    public static void clearListener()
    {
        if (listener != null)
        {
            listener = null;
        }
    }

    /**
     * Only the id is stored, so onCreateDialog reads an empty message string and uses the resource
     * text.
     */
    private static DecisionDialog newInstanceForRes(@StyleRes int style, @StringRes int message)
    {
        Bundle agr = new Bundle();
        agr.putInt(messageIdKey, message);
        agr.putInt(styleKey, style);
        DecisionDialog dialog = new DecisionDialog();
        dialog.setArguments(agr);
        return dialog;
    }

    private static DecisionDialog newInstanceForMessage(@StyleRes int style, String message)
    {
        Bundle agr = new Bundle();
        agr.putString(messageKey, message);
        agr.putInt(styleKey, style);
        DecisionDialog dialog = new DecisionDialog();
        dialog.setArguments(agr);
        return dialog;
    }

    /**
     * True for an AppCompatActivity that is not destroyed, and for any Fragment or
     * FragmentManager; false for every other type.
     */
    private static boolean canShow(Object host)
    {
        if (host instanceof AppCompatActivity)
        {
            return !((AppCompatActivity) host).isDestroyed();
        }
        return host instanceof Fragment || host instanceof FragmentManager;
    }

    /**
     * A null host does nothing. A null listen keeps the listener stored by an earlier call, so
     * that caller's callbacks can still fire. The listener is replaced only for a host that can
     * show the dialog, not for a destroyed activity or a host of any other type.
     */
    public static void showForRes(@Nullable Object fragmentOrActivity, @StyleRes int style, @StringRes int message, @Nullable decision listen)
    {
        if (fragmentOrActivity == null)
        {
            return;
        }
        if (listen != null && canShow(fragmentOrActivity))
        {
            DecisionDialog.listener = listen;
        }
        // NavigationFragment is tested before the general Fragment branch, and both show in the
        // host's child fragment manager. A host that matches no branch shows nothing.
        if (fragmentOrActivity instanceof AppCompatActivity)
        {
            AppCompatActivity activity = (AppCompatActivity) fragmentOrActivity;
            if (!activity.isDestroyed())
            {
                // setCancelable is not called here, so back or an outside touch can cancel this
                // dialog, and that goes through onCancel, which clears the listener.
                DecisionDialog dialog = newInstanceForRes(style, message);
                dialog.show(activity.getSupportFragmentManager(), tag);
            }
        }
        else if (fragmentOrActivity instanceof NavigationFragment)
        {
            NavigationFragment activity = (NavigationFragment) fragmentOrActivity;
            DecisionDialog dialog = newInstanceForRes(style, message);
            dialog.show(activity.getChildFragmentManager(), tag);
        }
        else if (fragmentOrActivity instanceof Fragment)
        {
            Fragment fragment = (Fragment) fragmentOrActivity;
            DecisionDialog dialog = newInstanceForRes(style, message);
            dialog.show(fragment.getChildFragmentManager(), tag);
        }
        else if (fragmentOrActivity instanceof FragmentManager)
        {
            FragmentManager fragment = (FragmentManager) fragmentOrActivity;
            DecisionDialog dialog = newInstanceForRes(style, message);
            dialog.show(fragment, tag);
        }
    }

    /**
     * Same host rules as showForRes, but every branch makes the dialog non-cancelable, so only the
     * two buttons close it.
     */
    public static void showForMessage(@Nullable Object fragmentOrActivity, @StyleRes int style, String message, @Nullable decision listen)
    {
        if (fragmentOrActivity == null)
        {
            return;
        }
        if (listen != null && canShow(fragmentOrActivity))
        {
            DecisionDialog.listener = listen;
        }
        if (fragmentOrActivity instanceof AppCompatActivity)
        {
            AppCompatActivity activity = (AppCompatActivity) fragmentOrActivity;
            if (!activity.isDestroyed())
            {
                DecisionDialog dialog = newInstanceForMessage(style, message);
                dialog.setCancelable(false);
                dialog.show(activity.getSupportFragmentManager(), tag);
            }
        }
        else if (fragmentOrActivity instanceof NavigationFragment)
        {
            NavigationFragment activity = (NavigationFragment) fragmentOrActivity;
            DecisionDialog dialog = newInstanceForMessage(style, message);
            dialog.setCancelable(false);
            dialog.show(activity.getChildFragmentManager(), tag);
        }
        else if (fragmentOrActivity instanceof Fragment)
        {
            Fragment fragment = (Fragment) fragmentOrActivity;
            DecisionDialog dialog = newInstanceForMessage(style, message);
            dialog.setCancelable(false);
            dialog.show(fragment.getChildFragmentManager(), tag);
        }
        else if (fragmentOrActivity instanceof FragmentManager)
        {
            FragmentManager fragment = (FragmentManager) fragmentOrActivity;
            DecisionDialog dialog = newInstanceForMessage(style, message);
            dialog.setCancelable(false);
            dialog.show(fragment, tag);
        }
    }

    /**
     * Clears the callback so that a later dialog shown with a null listen does not fire a
     * cancelled caller's callback.
     */
    @Override
    public void onCancel(DialogInterface dialog)
    {
        super.onCancel(dialog);
        listener = null;
    }

    /**
     * Rebuilt on each onCreateDialog, including after recreation from saved arguments.
     */
    private AlertDialog.Builder builder;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstance)
    {
        // Absent keys fall back to an empty string and 0, and 0 means "not set" in the checks
        // below.
        String message = getArguments().getString(messageKey, "");
        int messageId = getArguments().getInt(messageIdKey, 0);
        int styleId = getArguments().getInt(styleKey, 0);

        // Resource ids are positive, so a style of 0 uses the default AlertDialog theme.
        if (styleId > 0)
        {
            builder = new AlertDialog.Builder(getActivity(),
                    styleId
            );
        }
        else
        {
            builder = new AlertDialog.Builder(getActivity());
        }
        if (!message.isEmpty())
        {
            builder.setMessage(message);
        }
        // If both a message and an id were present, the id text would win because it is set last.
        // The factories only ever store one of them.
        if (messageId > 0)
        {
            builder.setMessage(getString(messageId));
        }
        builder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Clearing the listener after one call means a second press, or a later
                        // dialog shown without its own listener, does not repeat the callback.
                        if (listener != null)
                        {
                            listener.onConfirm();
                            listener = null;
                        }
                    }
                }
        ).setNegativeButton(android.R.string.no,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (listener != null)
                        {
                            listener.onDecline();
                            listener = null;
                        }
                        // The dialog is dismissed only after the callback has run.
                        dialog.dismiss();
                    }
                }
        );
        return builder.create();
    }

    /**
     * Both methods do nothing, so passing it stores a listener that ignores both buttons unless it
     * is subclassed.
     */
    public static class mydecision implements decision
    {
        @Override
        public void onConfirm()
        {
        }

        @Override
        public void onDecline()
        {
        }
    }

    /**
     * onConfirm runs for the positive button and onDecline for the negative one; a cancel calls
     * neither.
     */
    public interface decision
    {

        void onConfirm();

        void onDecline();

    }

}
