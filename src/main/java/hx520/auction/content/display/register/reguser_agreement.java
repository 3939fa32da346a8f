/*
 * Shows the registration terms fetched from the server and lets the user continue to the
 * basic-account step only when that fetch produced usable text. configureTermsText requests the
 * terms asynchronously and records the outcome in hasError, and onSubmitAgreement reads the flag
 * to decide whether to present reguser_basic_user. The flag starts false and is set only inside
 * the callback, so a submit before the response arrives still advances.
 */
package hx520.auction.content.display.register;

import android.os.Bundle;
import android.widget.TextView;

import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.agreement;
import hx520.auction.core.AppInstance;
import hx520.auction.core.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class reguser_agreement extends agreement {
    /**
     * Written by the terms callback and read by onSubmitAgreement, so it reflects only the latest
     * completed fetch.
     */
    boolean hasError = false;
    public static reguser_agreement newInstance(Bundle bundle)
    {
        reguser_agreement f = new reguser_agreement();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void configureTermsText(final TextView textView) {
        GalleriaB16 g= AppInstance.createApiClient();
        MetaWordRespository mw=g.getMetaWordRepository();
        mw.fetchTerms(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
               // A body for which Utilities.containsHeadTag is true is shown as a connection error
               // instead of being displayed as the terms text.
               hasError=Utilities.containsHeadTag(response.body());
                if(hasError)textView.setText(getString(R.string.error_connection));
                else textView.setText(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A transport failure is treated like a bad body, so the submit button stays
                // inert.
                hasError=true;
                textView.setText(getString(R.string.error_connection));
            }
        });

    }

    @Override
    protected void onSubmitAgreement()
    {
        // When an error was recorded, submitting does nothing and shows no further message.
        if(!hasError)this.presentFragment(reguser_basic_user.newInstance(new Bundle()));
    }
}
