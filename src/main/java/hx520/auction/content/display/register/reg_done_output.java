/*
 * Final registration page. It shows the account's email and password, wrapped in notices, in the
 * display_notice view. Its step bar's second button closes the activity with RESULT_OK. The user
 * object comes from AppInstance.createApiClient during onViewCreated, and showCredentials reads
 * it, so that assignment must come first.
 */
package hx520.auction.content.display.register;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.registration_base;
import hx520.auction.core.AppInstance;
import hx520.auction.ui.toolbar.V6.StepBar;

public class reg_done_output extends registration_base
{
  private GalleriaB16 user;
  private boolean copyDone = false;
  @Override
  protected int layout() {
    return R.layout.reg_final_page;
  }


  public static reg_done_output newInstance(Bundle args)
  {
    reg_done_output fragment = new reg_done_output();
    fragment.setArguments(args);
    return fragment;
  }



  @Override
  public void onViewCreated( View view, Bundle savedInstanceState ) {
    super.onViewCreated(view, savedInstanceState);

    // Must be set before showCredentials, which dereferences user on every call.
    user = AppInstance.createApiClient();
    showCredentials((TextView)view.findViewById(R.id.display_notice));

    initStepBar(view);

    setButtonListener(new StepBar.onButtonPressListener(){
      @Override
      public boolean onFirstButtonPress( int direction ) {
        return false;
      }
      @Override
      public boolean onSecondButtonPress( int direction ) {
        // RESULT_OK is set before finish so that the launching activity receives a completed
        // registration.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        return false;
      }
    });
  }

  private void showCredentials(TextView display){
    // Sections are joined with newlines in a fixed order: copy notice, phone label, email label
    // and value, password label and value, then the verification notice.
    StringBuilder content = new StringBuilder();
    content.append(getString(R.string.notice_need_to_copy_bk));
    content.append("\n");

    content.append(getString(R.string.yourphonenumber));
    content.append("\n");

    content.append(getString(R.string.youremail));
    content.append("\n");
    content.append(user.getUserGx().getEmail());
    content.append("\n");

    content.append(getString(R.string.yourpassword));
    content.append("\n");
    content.append(user.getUserGx().getPassword());
    content.append("\n");

    content.append(getString(R.string.noticed_call_verification));
    display.setText(content);
  }
}
