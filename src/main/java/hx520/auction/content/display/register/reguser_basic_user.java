/*
 * Collects a phone, email and password and, when the step bar's second button is pressed, runs two
 * server calls in sequence before moving to the performer head-profile step. The first call is
 * loginWithEmail, and its success hands control to login(). login() then calls the repository's
 * login, saves the OneSignal user id to the profile, and presents register_performer_head_profile.
 * The progress dialog opened before the first call is dismissed on every callback path. The phone
 * field is used only to hide the keyboard.
 */
package hx520.auction.content.display.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.UserGX;
import com.zenlator.loopbackdataclip.model.UserGallerio;
import com.brasavel.callbacks.ObjectCallback;
import com.brasavel.structure.UserRepository;
import com.onesignal.OneSignal;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.registration_base;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ErrorMessage;
import hx520.auction.core.UXUtil;
import hx520.auction.main.ArgBundles;
import hx520.auction.ui.dialogs.ProgressLoad;
import hx520.auction.ui.toolbar.V6.StepBar;

import java.util.HashMap;

public class reguser_basic_user extends registration_base {
    Unbinder unbinder;
    /**
     * Filled in by reguser_basic_user_ViewBinding; the phone and password ids come from
     * com.facebook.R while email uses the app's own R.
     */
    @BindView(com.facebook.R.id.line1) TextInputEditText phone;
    @BindView(R.id.line2) TextInputEditText email;
    @BindView(com.facebook.R.id.line3) TextInputEditText password;

    public static reguser_basic_user newInstance(Bundle bundle)
    {
        reguser_basic_user f = new reguser_basic_user();
        f.setArguments(bundle);
        return f;
    }
    @Override
    protected int layout()
    { return R.layout.reg_edit_basic; }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The returned Unbinder is kept so onDestroyView can clear the three fields.
        unbinder = ButterKnife.bind(this,view);
        initStepBar(view);
        setButtonListener(new StepBar.onButtonPressListener() {
            @Override
            public boolean onFirstButtonPress(int i) {
                // The first button closes this step without any server call.
                dismissFragment();return false;
            }
            @Override
            public boolean onSecondButtonPress(int i) {
                try {
                    UXUtil.hideKeyboard(phone);
                    // With an empty email or password, nothing is sent and no message is shown.
                    if(hasCredentials()) {
                        ProgressLoad.showWithRes(reguser_basic_user.this.getContext(), R.string.notice_checking);
                        GalleriaB16 g = AppInstance.createApiClient();
                        UserGX repo = g.getUserGx();
                        // On success the returned object is cast to UserGallerio, then ignored;
                        // only login() matters next.
                        repo.loginWithEmail(email.getText().toString(), password.getText().toString(), new ObjectCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                onUserLoaded((UserGallerio) data);
                            }

                            public void onUserLoaded(UserGallerio data) {
                                login();
                            }

                            @Override
                            public void onError(Throwable t, int httpResponseCode) {
                                ProgressLoad.dismiss();
                                // HTTP 422 is reported as an email-already-exists notice; every
                                // other failure shows the throwable's toString().
                                if (httpResponseCode == 422) {
                                    ErrorMessage.showFragmentMessage(reguser_basic_user.this, getString(R.string.notice_email_exist));
                                } else {
                                    ErrorMessage.showFragmentMessage(reguser_basic_user.this, t.toString());
                                }
                            }

                        });
                    }
                }catch (Exception exp)
                { ErrorMessage.showFragmentException(reguser_basic_user.this,exp ); }
                // Both handlers return false whatever the outcome.
                return false;
            }
        });

    }
    /**
     * Sends a one-entry map keyed "onesignal" to updateProfile without a callback, so a failure of
     * this update goes unobserved.
     */
    private void saveOneSignalId(String id)
    {
        HashMap<String, Object> m=new HashMap<>();
        m.put("onesignal",id);
        GalleriaB16 g=AppInstance.createApiClient();
        UserGX repo=g.getUserGx();
        repo.updateProfile(m);
    }
    private void login()
    {
        GalleriaB16 g=AppInstance.createApiClient();
        UserGX repo=g.getUserGx();
        repo.login(email.getText().toString(), password.getText().toString(), new UserRepository.loginCallback() {
            @Override
            public void onLoggedIn() {
                // The ids handler is asynchronous and may run after the next fragment is already
                // shown; the user id, not the registration id, is what gets saved.
                OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                    @Override
                    public void idsAvailable(String userId, String registrationId) {
                        Log.d("debug", "User:" + userId);
                        if (registrationId != null)
                            Log.d("debug", "registrationId:" + registrationId);
                        saveOneSignalId(userId);
                    }
                });
                // The next step is presented right after login succeeds, without waiting for the
                // OneSignal id to be stored.
                ProgressLoad.dismiss();
                reguser_basic_user.this.presentFragment(register_performer_head_profile.newInstance(ArgBundles.newRequestBundle()));
            }

            @Override
            public void onError(String error) {
                ProgressLoad.dismiss();
                ErrorMessage.showFragmentMessage(reguser_basic_user.this,error);
            }



        });
    }
    private boolean hasCredentials()
    {
        // True only when both email and password are non-empty; whitespace counts as content, so
        // an email of " " passes.
        return !(email.getText().toString().isEmpty()||password.getText().toString().isEmpty());
    }
    /**
     * Clears the bound fields; calling unbind a second time would throw IllegalStateException from
     * the binding class.
     */
    @Override public void onDestroyView() {super.onDestroyView();unbinder.unbind();}

    @Override public void onPause() {super.onPause();}

    @Override public void onResume() {super.onResume();}

    @Override public void onSaveInstanceState(Bundle outState) {super.onSaveInstanceState(outState);}

    @Override public void onViewStateRestored(@Nullable Bundle savedInstanceState) {super.onViewStateRestored(savedInstanceState);}
}
