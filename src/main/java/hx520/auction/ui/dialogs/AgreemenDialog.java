/*
 * Shows a read-only terms text inside an AlertDialog. onCreateDialog delegates to buildDialog,
 * which gets its content view from createView: that inflates the reg_agreement layout, binds the
 * views, hides the two bottom sections and starts loading the terms. The load is asynchronous, so
 * the dialog is built and returned before any text arrives, and the response callback writes into
 * the bound TextView later. The positive button only closes the dialog.
 */
package hx520.auction.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zyntauri.gogallery.R;

import hx520.auction.core.AppInstance;
import hx520.auction.core.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgreemenDialog extends DialogFragment
{

    @Override
    @SuppressLint({"InflateParams", "HandlerLeak"})
    public Dialog onCreateDialog(final Bundle savedInstance)
    {
        return buildDialog(savedInstance);
    }

    /**
     * The arguments bundle is empty, because the dialog reads nothing from it.
     */
    public static AgreemenDialog newInstance()
    {
        AgreemenDialog dg = new AgreemenDialog();
        dg.setArguments(new Bundle());
        return dg;
    }

    @BindView(R.id.ageement_n_terms)
    TextView onef;
    @BindView(R.id.bottom_space)
    RelativeLayout bottombox;
    @BindView(R.id.bottom_part)
    LinearLayout box;

    private View createView()
    {
        View viewv = LayoutInflater.from(getActivity()).inflate(
                R.layout.reg_agreement, null);
        // Binding must come before anything touches box, bottombox or onef, because those fields
        // stay null until the generated binder assigns them.
        ButterKnife.bind(this, viewv);

        // Both bottom sections of the shared layout are hidden here, so only the terms text
        // remains visible.
        box.setVisibility(View.GONE);
        bottombox.setVisibility(View.GONE);

        loadTerms(onef);
        return viewv;
    }

    /**
     * Set again by every response. It is true when Utilities.containsHeadTag matches the body, and
     * in that case the error string is shown instead of the body.
     */
    boolean connectionFailed = false;

    private void loadTerms(final TextView infokeeper)
    {
        Callback<String> tagb = new Callback<String>()
        {
            @Override
            public void onResponse(Call<String> call, Response<String> response)
            {
                // The same body is passed to the check and, when the check is false, shown as is,
                // so a body that passes the check goes straight into the TextView.
                connectionFailed = Utilities.containsHeadTag(response.body());
                if (connectionFailed)
                {
                    infokeeper.setText(R.string.error_connection);
                }
                else
                {
                    infokeeper.setText(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t)
            {
            }
        };
        // fetchTerms takes the callback, and the TextView is filled when the response comes back,
        // which is after this dialog has been built.
        AppInstance.createApiClient().getMetaWordRepository().fetchTerms(tagb);
    }

    @SuppressLint({"InflateParams", "HandlerLeak"})
    public AlertDialog buildDialog(Bundle savedInstance)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Terms & Conditions");
        builder.setView(createView());
        builder.setPositiveButton(R.string.okay_now,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int which)
                    {
                        // The dialog closes through cancel rather than dismiss, so any cancel
                        // listener also runs.
                        dialog.cancel();
                    }
                });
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
}
