/*
 * Walks a user through a password reset in two steps on one screen, tracked by mode. In the first
 * step the email is sent to the user repository as a reset request. When that succeeds, the screen
 * switches to the second step and shows extra fields for the emailed code and a new password typed
 * twice. The confirm button drives both steps through onButtonClicked, which reads mode to choose
 * what to validate and send. Request failures are shown through ErrorMessage, and a successful
 * code check shows a message and then closes the activity.
 */
package hx520.auction.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.Repos.UserGX;
import com.brasavel.structure.UserRepository;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.SimpleActivity;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ErrorMessage;
import hx520.auction.core.UXUtil;

import java.util.HashMap;

public class RegainAccess extends SimpleActivity {
    /**
     * this class handles both reset password and code activation
     */
    private int mode=-1;
    private UserGX userRepository;
    private LinearLayout extLayout;

    @BindView(R.id.user_activation_code)
    TextInputEditText mUserActivation;
    @BindView(R.id.user_new_password_confirm)
    TextInputEditText mUserPassConfirm;
    @BindView(R.id.user_new_password)
    TextInputEditText mUserNewPass;
    @BindView(R.id.user_email)
    TextInputEditText mUserEmail;
    @BindView(R.id.confirm_send)
    Button mConfirm;

    /**
     * The screen needs no extras; the empty bundle is attached as is.
     */
    public static Intent createIntent(Context context) {
        Bundle mbundle = new Bundle();

        Intent intent = new Intent(context, RegainAccess.class);
        intent.putExtras(mbundle);

        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.login_access;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // Binding must run before any click can arrive, because the click handler reads the
        // @BindView fields.
        ButterKnife.bind(this);
        final GalleriaB16 mclient= AppInstance.createApiClient();
        userRepository =   mclient.getUserGx();
         bindClickById(R.id.confirm_send);
        extLayout=(LinearLayout)findViewById(R.id.ext_layout);
        MetaWordRespository wordRespository=mclient.getMetaWordRepository();
        UXUtil.loadBackground(wordRespository.getPrimaryUrl(),getApplicationContext(),(ImageView)findViewById(R.id.backdrop));// quick load background


        // The screen always opens on the email step, with the extra layout hidden.
        showFindEmailMode();
    }

    private void showFindEmailMode(){

        mode=1001;
        Button btn=(Button)findViewById(R.id.confirm_send);
        btn.setText(getString(R.string.button_login_find_missing_email));
        extLayout.setVisibility(View.GONE);
    }

    private void showActivateMode(){

        mode=1002;
        Button btn=(Button)findViewById(R.id.confirm_send);
        btn.setText(getString(R.string.button_login_activate));
        extLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onButtonClicked(int viewId) {
        switch (viewId) {
            case R.id.confirm_send:
                           if(mode==1001){// we are on verification email mode
                               String mail_toverify=mUserEmail.getText().toString();

                               // An empty email stops here with an error on the field. Spaces are
                               // not trimmed, so an email made only of spaces is still sent.
                               if(mail_toverify.isEmpty()){
                                   mUserEmail.setError(getString(R.string.enteruremail));
                                   break;
                               }

                               userRepository.requestPasswordReset(mail_toverify, new UserRepository.loginCallback() {
                                   @Override
                                   public void onLoggedIn() {
                                         showActivateMode();// bring us to the second screen
                                   }

                                   @Override
                                   public void onError(String message) {
                                       ErrorMessage.showActivityException(RegainAccess.this,new Exception(message));// show what is wrong
                                   }
                               });

                           }

                if(mode==1002){
                    String validate_code=mUserActivation.getText().toString();
                    String pass_confirm=mUserPassConfirm.getText().toString();
                    String password=mUserNewPass.getText().toString();
                    String mail=mUserEmail.getText().toString();

                   // The match check runs before the code check, so when both fail only the
                   // password errors appear. Two empty password fields are equal and pass this
                   // check.
                   boolean match=pass_confirm.equals(password);

                    if(!match){
                        mUserNewPass.setError(getString(R.string.notmatch));
                        mUserPassConfirm.setError(getString(R.string.notmatch));
                        break;
                    }

                    if(validate_code.isEmpty()){
                        mUserActivation.setError(getString(R.string.invalidcode));
                        break;
                    }

                    // The email is read from the same field used in the first step. The
                    // confirmation value is sent as the new password, which at this point equals
                    // the first entry.
                    HashMap<String,String> params=new HashMap<>();
                    params.put("email",mail);
                    params.put("code",validate_code);
                    params.put("newpwd",pass_confirm);

                    userRepository.verifyResetCode(params, new UserRepository.loginCallback() {
                        @Override
                        public void onLoggedIn() {

                            // The success message goes through the exception dialog helper with
                            // the text "success", and the activity finishes only when that helper
                            // runs the Runnable.
                            ErrorMessage.showActivityExceptionThen(RegainAccess.this,new Exception("success"),  new Runnable() {
                                @Override
                                public void run() {
                                    RegainAccess.this.finish();
                                }
                            });


                        }

                        @Override
                        public void onError(String message) {
                          ErrorMessage.showActivityException(RegainAccess.this,new Exception(message));

                        }
                    });

                }

                break;
        }
    }
}
