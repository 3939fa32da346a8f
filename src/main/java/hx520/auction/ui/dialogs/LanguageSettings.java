/*
 * Dialog for choosing the app language from LocaleUtils.LocaleDef.SUPPORTED_LOCALES.
 * initLocalePicker builds a MaterialNumberPicker whose integer values are indexes into that array,
 * each shown as a flag emoji plus the language's display name. buildDialog must call it before
 * setView, because the picker field is null until then. On OK the chosen index goes to
 * LocaleUtils.applyLocale. When that returns true, the change is recorded and FinalDash is
 * started; otherwise the dialog is cancelled.
 */
package hx520.auction.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import com.vdurmont.emoji.EmojiManager;
import com.zyntauri.gogallery.R;

import hx520.auction.main.FinalDash;

import java.util.Locale;

public class LanguageSettings extends DialogFragment
{

    public static final String TAG = LanguageSettings.class.getSimpleName();

    @Override
    @SuppressLint({"InflateParams", "HandlerLeak"})
    public Dialog onCreateDialog(final Bundle savedInstance)
    {
        return buildDialog(savedInstance);
    }

    /**
     * Created in initLocalePicker and read by the OK handler; getValue() is an index into
     * SUPPORTED_LOCALES.
     */
    private MaterialNumberPicker picker;

    protected void initLocalePicker()
    {
        String[] list = LocaleUtils.LocaleDef.SUPPORTED_LOCALES;
        // Runs parallel to list: label i describes locale code i.
        final String[] genartedLoc = new String[list.length];
        for (int i = 0; i < list.length; i++)
        {
            // getDisplayName names the language in the device's current default locale.
            Locale locale = new Locale(list[i]);
            try
            {
                // Flag emoji followed by the language name
                genartedLoc[i] = EmojiManager.getForAlias(LocaleUtils.toEmojiAlias(list[i])).getUnicode()
                        + " " + locale.getDisplayName();
            }
            catch (Exception ex)
            {
                // Any exception while building the emoji label lands here. Code "zh" is labelled
                // as Traditional Chinese, and every other code is shown as its raw string.
                if (list[i].equalsIgnoreCase("zh"))
                {
                    genartedLoc[i] = Locale.TRADITIONAL_CHINESE.getDisplayName();
                }
                else
                {
                    genartedLoc[i] = list[i];
                }
            }
        }
        // Used as the starting value, so it has to fall within 0 to length - 1.
        int currentLocale = LocaleUtils.getLocaleIndex(getActivity());
        // The range 0..length-1 lets the formatter index the labels directly. For example, with 3
        // locales the values are 0, 1 and 2, and format(1) returns genartedLoc[1].
        // wrapSelectorWheel lets scrolling past the last entry return to the first.
        picker = new MaterialNumberPicker.Builder(getActivity())
                .minValue(0).maxValue(genartedLoc.length - 1)
                .defaultValue(currentLocale).backgroundColor(Color.WHITE).separatorColor(0)
                .textColor(Color.BLACK).textSize(20.0F).enableFocusability(false).wrapSelectorWheel(true)
                .formatter(new NumberPicker.Formatter()
                {
                    @Override
                    public String format(int value)
                    {
                        return genartedLoc[value];
                    }
                }
                ).build();
    }

    public static LanguageSettings newInstance()
    {
        LanguageSettings dg = new LanguageSettings();
        dg.setArguments(new Bundle());
        return dg;
    }

    @SuppressLint({"InflateParams", "HandlerLeak"})
    public AlertDialog buildDialog(Bundle savedInstance)
    {

        initLocalePicker();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Languages");
        builder.setView(picker);
        builder.setPositiveButton(R.string.okay_now,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int which
                    )
                    {
                        // applyLocale receives the picked index. Only a true result marks the
                        // locale as changed and starts FinalDash; a false result just cancels the
                        // dialog.
                        if (LocaleUtils.applyLocale(getActivity(),
                                picker.getValue()
                        ))
                        {
                            LocaleUtils.setLocaleChanged(getActivity(), true);
                            FinalDash.start(getActivity());
                        }
                        else
                        {
                            dialog.cancel();
                        }
                    }
                }
        ).setNegativeButton(R.string.button_cancel,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int which
                    )
                    {

                        dialog.cancel();
                    }
                }
        );

        AlertDialog alerv = builder.create();

        alerv.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(final DialogInterface dialog)
            {
            }
        }
        );
        return alerv;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
    }
}
