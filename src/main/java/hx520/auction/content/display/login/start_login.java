/*
 * Login screen fragment that signs a user in by one of four routes: typed email and password, a QR
 * code picked from the gallery, a QR code returned by the scanner activity, or a Facebook account.
 * Every route ends in the user repository held by the galleria client, whose success callback runs
 * onLoginSuccess. Views are bound and galleria is created in onViewCreated before any listener is
 * attached, and galleria is released in onDestroy. Activity results arrive in onActivityResult,
 * which feeds the Facebook callback manager, the image picker and the scanner branch in turn.
 */
package hx520.auction.content.display.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.brasavel.callbacks.CRUDListener;
import com.brasavel.structure.UserRepository;
import com.onesignal.OneSignal;
import com.zyntauri.gogallery.R;

import eu.branebex.labs.android.camview.scanner.util.QrTask;

import hx520.auction.content.sharings.registration_base;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ErrorMessage;
import hx520.auction.core.UXUtil;
import hx520.auction.main.IntroOnePage;
import hx520.auction.main.MainTabNew;
import hx520.auction.main.RegainAccess;
import hx520.auction.main.Register;
import hx520.auction.main.ScannerLogin;
import hx520.auction.ui.dialogs.LexProgressLoad;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class start_login extends registration_base {
    @BindView(R.id.lylib_login_qrimage)
    Button open_image_qr_code;

    @BindView(R.id.lylib_login_qr)
    Button scan;

    @BindView(R.id.l_me_register)
    Button button_register;

    @BindView(R.id.lylib_login_proceed)
    Button shared_target;

    @BindView(R.id.lylib_login)
    TextInputEditText edlogin;

    @BindView(R.id.lylib_password)
    TextInputEditText edpass;

    @BindView(R.id.panel_base)
    RelativeLayout reveal_group;

    @BindView(R.id.button_forget_password)
    TextView forgot_password;

    @BindView(R.id.login_button)
    LoginButton mLogin;

    /**
     * Created in onViewCreated and handed every activity result, so the Facebook login button can
     * deliver its outcome to the callback registered on it.
     */
    private CallbackManager callbackManager;

    private GalleriaB16 galleria;

    /**
     * True only when the arguments carry IntroOnePage.redirectedFromIntroKey set to true; it
     * decides whether a successful login opens the main tabs or finishes the host activity with
     * RESULT_OK.
     */
    private boolean startMainTab;

    /**
     * Filled by the QR decoder's onDecoded and read afterwards in onSuccess, so those two
     * callbacks share state through these fields.
     */
    private String qrLogin, qrPassword;

    @Override
    protected int layout() {
        return R.layout.reg_login;
    }

    public static start_login newInstance(Bundle args) {
        start_login start_login = new start_login();
        start_login.setArguments(args);
        return start_login;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here is what lets the Facebook LoginButton, pointed at this fragment by
        // setFragment, complete its flow.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                Log.d("onImagePicked", String.valueOf(e.getMessage()));
            }

            @Override
            public void onImagesPicked(List<File> imagesFiles, EasyImage.ImageSource source, int type) {

                // Only the first picked file is decoded; onSuccess logs in with the fields that
                // onDecoded set, so it depends on onDecoded having run first.
                QrTask.withQRImage(imagesFiles.get(0)).setCallbackThenStart(new QrTask.Qrcallback() {
                    @Override
                    public void onDecoded(String s) {
                        try {
                            // The decoded text must be a JSON object holding both ScannerLogin
                            // keys; non-JSON text or a missing key becomes an
                            // IllegalArgumentException with the message "no detection".
                            JSONObject code = new JSONObject(s);
                            qrLogin = code.getString(ScannerLogin.loginKey);
                            qrPassword = code.getString(ScannerLogin.passKey);
                        } catch (JSONException e) {
                            throw new IllegalArgumentException("no detection");
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        loginWithCredentials(qrLogin, qrPassword);
                    }

                    @Override
                    public void onError(String error) {
                        LexProgressLoad.showError(error, getChildFragmentManager());

                    }
                });
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {

                // Only for the camera source is a leftover photo looked up, and it is deleted when
                // one exists.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getContext());
                    if (photoFile != null) photoFile.delete();
                }

            }
        });

        // result of the QR login scanner
        if (resultCode == Activity.RESULT_OK && requestCode == 9012) {
            // Both values are read from the result extras under the same keys the QR JSON uses.
            loginWithCredentials(data.getExtras().getString(ScannerLogin.loginKey), data.getExtras().getString(ScannerLogin.passKey));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because the listeners below dereference the bound views, which
        // stay null until start_login_ViewBinding fills them.
        ButterKnife.bind(this, view);

        // Its user repository serves credential login, Facebook login and the stored credentials.
        galleria = AppInstance.createApiClient();


        // Progress feedback for the user repository: an error shows the verification notice,
        // success dismisses the progress dialog, and a message is shown as an error dialog.
        galleria.getUserGx().setListener(new CRUDListener() {
            @Override
            public void onError() {
                LexProgressLoad.showWithRes(getActivity(), R.string.notice_verify);
            }

            @Override
            public void onSuccess() {
                LexProgressLoad.dismiss();
            }

            @Override
            public void onMessage(String message) {
                LexProgressLoad.showError(message, getFragmentManager());
            }
        });

        callbackManager = CallbackManager.Factory.create();

        edpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edpass.requestFocus();
            }
        });
        forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegainAccess.createIntent(getActivity()));
            }
        });

        edlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edlogin.requestFocus();
            }
        });
        open_image_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked image comes back through EasyImage.handleActivityResult in
                // onActivityResult.
                EasyImage.openGallery(start_login.this, 0, false);
            }
        });
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UXUtil.hideKeyboard(nextButton);
                // The scanner's answer is expected in the RESULT_OK branch for request code 9012
                // in onActivityResult.
                ScannerLogin.startFrom(start_login.this);
            }
        });
        shared_target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UXUtil.hideKeyboard(nextButton);
                String template = edlogin.getText().toString();
                String position = edpass.getText().toString();
                if( !template.isEmpty() && !position.isEmpty())
                    loginWithCredentials(template,position);
            }
        });
        button_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                start_login.this.startActivityForResult(Register.createIntent(getActivity()), 5001);
            }
        });

        // Missing arguments, or arguments without the key, leave startMainTab false.
        if (getArguments() == null) startMainTab = false;
        else {
            startMainTab = getArguments().getBoolean(IntroOnePage.redirectedFromIntroKey, false);
        }
        mLogin.setReadPermissions("email");
        mLogin.setReadPermissions("public_profile");
        // Attaching the fragment makes the button start its login from here, so the result returns
        // to onActivityResult and on to callbackManager.
        mLogin.setFragment(this);


        if (callbackManager != null) mLogin.registerCallback(callbackManager, new FacebookCallback() {
            @Override
            public void onSuccess(Object o) {
                handleLoginResult((LoginResult) o);
            }

            public void handleLoginResult(LoginResult loginResult) {
                loginWithFacebook(loginResult);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                ErrorMessage.showFragmentMessage(start_login.this, "facebook authentication error");
            }
        });


        // Runs last, after binding and listener setup, and fills both fields from the email and
        // password the user repository holds.
        restoreCredentials();


    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        galleria.onDestroy();
    }

    private void restoreCredentials() {
        edlogin.setText(galleria.getUserGx().getEmail());
        edpass.setText(galleria.getUserGx().getPassword());
    }


    /**
     * Stores the token string and user id on the user repository before passing the access token
     * to its Facebook login; success leads to the same onLoginSuccess as the credential route.
     */
    private void loginWithFacebook(LoginResult loginResult) {


        loginResult.getAccessToken().isExpired();
        String fbToken = loginResult.getAccessToken().getToken();
        String userid = loginResult.getAccessToken().getUserId();


        galleria.getUserGx().setFbToken(fbToken);
        galleria.getUserGx().setFbUserId(userid);


        Profile.getCurrentProfile();

        galleria.getUserGx().
                loginWithFacebook(loginResult.getAccessToken(), "", new UserRepository.loginCallback() {
                    @Override
                    public void onLoggedIn() {
                        onLoginSuccess();

                    }

                    @Override
                    public void onError(String message) {


                    }
                });


    }

    /**
     * Sends the OneSignal user id as the profile field "onesignal" through a client newly created
     * from AppInstance, separate from galleria.
     */
    private void registerOneSignalId(String oneSignalUserId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("onesignal", oneSignalUserId);

        AppInstance.createApiClient().getUserGx().updateProfile(data);
    }

    /**
     * The OneSignal registration runs whenever OneSignal supplies ids, independently of the
     * navigation below.
     */
    private void onLoginSuccess() {
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String oneSignalUserId, String registrationId) {

                registerOneSignalId(oneSignalUserId);
            }
        });

        // Coming from the intro, the main tabs are opened; otherwise the screen that started this
        // one gets RESULT_OK and the host activity closes.
        if (startMainTab) {
            startActivity(MainTabNew.createIntent(getContext()));
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }

    }

    /**
     * Shared by the typed, gallery QR and scanner routes; a repository error appears as an error
     * dialog, and success goes to onLoginSuccess.
     */
    private void loginWithCredentials(String loginEmail, String password) {


        galleria.getUserGx()
                .login(loginEmail, password, new UserRepository.loginCallback() {
                    @Override
                    public void onLoggedIn() {
                        onLoginSuccess();
                    }

                    @Override
                    public void onError(String message) {
                        LexProgressLoad.showError(message, getFragmentManager());
                    }
                });
    }
}
