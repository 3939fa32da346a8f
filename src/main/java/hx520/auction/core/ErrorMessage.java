/*
 * Shows error and message dialogs from an activity, fragment or fragment manager. showError and
 * showErrorDialog build a DecisionDialog whose arguments carry a string resource id and a style.
 * The showMessage, showFragment and showActivity methods instead add an ErrorMessage AlertDialog
 * with a text message and an "ok" button. All of them share the static pendingCallback, which is
 * set before a dialog is shown. Only the ok button of an ErrorMessage runs it and then clears it,
 * so any later call that sets a callback before that tap replaces the earlier one.
 */
package hx520.auction.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zyntauri.gogallery.R;

import hx520.auction.ui.dialogs.DecisionDialog;

public final class ErrorMessage extends DialogFragment {


    /**
     * newInstance and onCreateDialog use the literal "message", the same string as KEY_MESSAGE.
     */
    public static String KEY_MESSAGE = "message";
    /**
     * KEY_MESSAGE_ID and KEY_STYLE are the argument keys that createErrorDialog writes for
     * DecisionDialog.
     */
    public static String KEY_MESSAGE_ID = "message-id";
    public static String KEY_STYLE = "style";

    /**
     * A single slot shared by every dialog of this class, not one callback per dialog.
     */
    private static Runnable pendingCallback;

    public static void showError(@Nullable Object obj, @StringRes int errorId) {
        // Passing a null callback also clears any callback that is still pending.
        showErrorDialog(obj, R.style.SheetDialog, errorId, null);
    }

    public static void showErrorDialog(@Nullable Object obj, @StyleRes int style,
                                       @StringRes int errorId, @Nullable Runnable callback) {
        // A null target returns before pendingCallback is touched, so an earlier callback
        // survives.
        if (obj == null) { return; }
        pendingCallback = callback;
        // Each fragment branch shows the dialog in the child fragment manager. A target of any
        // other type is silently ignored, even though pendingCallback has already been replaced.
        if (obj instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) obj;
            // A destroyed activity gets no dialog, but its callback has already been stored.
            if (activity.isDestroyed()) {
                return;
            }
            DecisionDialog errorMessageDialog = createErrorDialog(style, errorId);
            errorMessageDialog.show(activity.getSupportFragmentManager(), "_tag_error_msg");
        } else if (obj instanceof NavigationFragment) {
            NavigationFragment navigationFragment = (NavigationFragment) obj;
            DecisionDialog errorMessageDialog = createErrorDialog(style, errorId);
            errorMessageDialog.show(navigationFragment.getChildFragmentManager(), "_tag_error_msg");
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            DecisionDialog errorMessageDialog = createErrorDialog(style, errorId);
            errorMessageDialog.show(fragment.getChildFragmentManager(), "_tag_error_msg");
        } else if (obj instanceof FragmentManager) {
            FragmentManager fm = (FragmentManager) obj;
            DecisionDialog errorMessageDialog = createErrorDialog(style, errorId);
            errorMessageDialog.show(fm, "_tag_error_msg");
        }
    }

    private static DecisionDialog createErrorDialog(@StyleRes int style, @StringRes int errorId) {
        Bundle bums = new Bundle();
        bums.putInt(KEY_MESSAGE_ID, errorId);
        bums.putInt(KEY_STYLE, style);

        DecisionDialog dialogFragment = new DecisionDialog();
        dialogFragment.setArguments(bums);
        return dialogFragment;
    }

    /**
     * commitAllowingStateLoss lets the dialog be added after the host has saved its state, where
     * commit would throw IllegalStateException. In that case the dialog may not come back after
     * the activity is recreated.
     */
    private static void showMessageDialog(final String msg, final FragmentManager manager) {
        ErrorMessage dialogFragment = ErrorMessage.newInstance(msg);
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(dialogFragment, "ErrorMessage::show_message");
        ft.commitAllowingStateLoss();
    }

    public static void showFragmentMessage(Fragment fragment, String msg) {
        if (fragment.getActivity() == null || fragment.getActivity().isDestroyed()) {
            return;
        }
        // Uses the fragment's own manager, not its child manager, so the dialog belongs to the
        // host.
        showMessageDialog(msg, fragment.getFragmentManager());
    }

    public static void showFragmentException(Fragment fragment, Exception ex) {
        if (fragment.getActivity() == null || fragment.getActivity().isDestroyed()) {
            return;
        }
        // An exception without a message shows nothing. Otherwise the cause's message is
        // preferred: a wrapper "x" with cause "timeout" shows "timeout", and a cause with no
        // message falls back to "x".
        if (ex.getMessage() != null) {
            String msg = null;
            if (ex.getCause() != null) {
                msg = ex.getCause().getMessage();
            }
            if (msg != null) {
                showMessageDialog(msg, fragment.getFragmentManager());
            } else {
                showMessageDialog(ex.getMessage(), fragment.getFragmentManager());
            }
        }
    }

    public static void showActivityExceptionThen(AppCompatActivity activity, Exception ex,
                                                 Runnable runnable) {
        // Stored even if nothing is shown later (finishing activity or null message), in which
        // case it waits for the next ErrorMessage ok tap.
        pendingCallback = runnable;
        showActivityException(activity, ex);
    }

    public static void showActivityException(AppCompatActivity activity, Exception ex) {
        // Finishing activities are also skipped here, while showErrorDialog checks only
        // isDestroyed.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (ex.getMessage() != null) {
            String msg = ex.getMessage();
            // A substring match swaps this server text for the localized insufficient-credit
            // notice. Any other message is shown verbatim.
            if (msg.contains("not enough to pay")) {
                msg = activity.getString(R.string.notice_not_enough_credit);
            }
            showMessageDialog(msg, activity.getSupportFragmentManager());
        }
    }

    public static void showMessage(String message,
                                   @Nullable FragmentManager manager) {
        if (manager != null) {
            showMessageDialog(message, manager);
        }
    }

    public static void showMessageThen(String msg, @Nullable FragmentManager parentManager,
                                       @Nullable Runnable runnable) {
        // With a null manager the callback is not stored at all.
        if (parentManager != null) {
            pendingCallback = runnable;
            showMessage(msg, parentManager);
        }
    }

    public static ErrorMessage newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);

        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setArguments(bundle);

        return errorMessage;
    }

    /**
     * A hook for subclasses. It runs before dismiss and receives the message that was shown.
     */
    protected void onDialogDismissed(DialogInterface dialog, int which, String message) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getArguments().getString("message"))
                .setNeutralButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDialogDismissed(
                                dialog
                                , which
                                , getArguments().getString("message"));
                        dialog.dismiss();

                        // Runs after the dialog is dismissed and is then cleared, so each stored
                        // callback runs at most once.
                        if (pendingCallback != null) {
                            pendingCallback.run();
                            pendingCallback = null;
                        }
                    }
                });
        return builder.create();
    }


}
