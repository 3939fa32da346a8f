/*
 * Agreement screen shown on first start. It loads the terms text from the meta-word repository
 * through an asynchronous Retrofit call and puts it into the given TextView. A body that
 * Utilities.containsHeadTag flags, or a failed call, shows the connection-error string instead and
 * sets hasConnectionError. Submitting the agreement does nothing here.
 */
package hx520.auction.content.display.register;

import android.os.Bundle;
import android.widget.TextView;

import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.agreement;
import hx520.auction.core.AppInstance;
import hx520.auction.core.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class first_start_agreement extends agreement
{
  /**
   * Written only from the Retrofit callbacks, so it reads false while the request is still
   * pending.
   */
  boolean hasConnectionError = false;
  
  static public first_start_agreement newInstance(Bundle args){
    first_start_agreement agreement = new first_start_agreement();
    agreement.setArguments(args);
    return agreement;
  }
  
  @Override
  protected void onSubmitAgreement( ) {}

  @Override
  protected void configureTermsText(final TextView textView) {
    AppInstance.createApiClient().getMetaWordRepository().fetchTerms(new Callback<String>(){
      @Override
      public void onResponse( Call<String> call, Response<String> response ) {
        // A body flagged by containsHeadTag is treated like a failure, and its text is never shown
        // as the terms.
        hasConnectionError = Utilities.containsHeadTag(response.body());
        if(hasConnectionError){
          textView.setText(getString(R.string.error_connection));
        }else {
          textView.setText(response.body());
        }
      }
      @Override
      public void onFailure( Call<String> call, Throwable t ) {
        // A network or conversion failure sets the same flag and message as a flagged body.
        hasConnectionError = true;
        textView.setText(getString(R.string.error_connection));
      }
    });
  }
}
