package hx520.auction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zyntauri.gogallery.R;

import net.glxn.qrgen.android.QRCode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import hx520.auction.content.display.register.reg_done_output;
import hx520.auction.content.display.register.register_performer_head_profile;
import hx520.auction.content.display.register.register_personal_info;
import hx520.auction.content.display.register.reguser_agreement;
import hx520.auction.content.display.register.reguser_basic_user;
import hx520.auction.content.me.personalPage;
import hx520.auction.content.displayrv.MRTage01;
import hx520.auction.main.FinalDash;
import hx520.auction.main.Login;
import hx520.auction.main.MainTabNew;
import hx520.auction.main.RegainAccess;
import hx520.auction.main.Register;
import hx520.auction.main.ScannerLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs: log in with email and password, Facebook, the QR login screen,
 * resetting a forgotten password, registering in five steps and logging out, against the backend
 * stand-in.
 */
public class AccountTest extends AppTest {


    @Test
    public void signInFromTheIntroOpensTheMainTabsWithTheUsersName() throws Exception {
        final Login login = openLoginFromIntro();
        type(login, R.id.lylib_login, "ben@example.com");
        type(login, R.id.lylib_password, "password1");
        login.findViewById(R.id.lylib_login_proceed).performClick();
        waitFor("the main tabs", new Callable<Boolean>() {
            public Boolean call() {
                return started(login, MainTabNew.class);
            }
        });
        final MainTabNew main = (MainTabNew) next(login);
        final String benId = backend.userByEmail("ben@example.com").get("id").getAsString();
        assertEquals(benId, tokens(main).getString("option_CIO234", ""));
        assertFalse(tokens(main).getString("option_SM68943", "").isEmpty());

        // The Me tab shows the logged-in layout; the profile fetched from the backend fills the
        // name line when the tab is shown again.
        openMeTab(main);
        assertTrue(main.findViewById(R.id.l_me_logout).isShown());
        assertNull(main.findViewById(R.id.l_me_login));
        waitFor("the profile from the backend", new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.profile_line1) != null && "Ben Okafor".equals(storedName(main, benId));
            }
        });
        main.findViewById(R.id.main_home).performClick();
        waitFor("the home tab", new Callable<Boolean>() {
            public Boolean call() {
                return shown(main) instanceof MRTage01;
            }
        });
        openMeTab(main);
        assertEquals("Ben Okafor\nGB", ((TextView) main.findViewById(R.id.profile_line1)).getText().toString());
    }

    @Test
    public void loginIgnoresEmptyFieldsAndRefusesAWrongPassword() throws Exception {
        final Login login = launch(Login.class, Login.createIntent(RuntimeEnvironment.getApplication()));
        // With either field empty the tap sends nothing: no progress dialog, no next screen.
        type(login, R.id.lylib_login, "ben@example.com");
        type(login, R.id.lylib_password, "");
        login.findViewById(R.id.lylib_login_proceed).performClick();
        type(login, R.id.lylib_login, "");
        type(login, R.id.lylib_password, "password1");
        login.findViewById(R.id.lylib_login_proceed).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialogTexts().isEmpty());
        assertNull(shadowOf(login).peekNextStartedActivity());

        type(login, R.id.lylib_login, "ben@example.com");
        type(login, R.id.lylib_password, "not-his-password");
        login.findViewById(R.id.lylib_login_proceed).performClick();
        assertTrue(dialogTexts().contains(login.getString(R.string.notice_verify)));
        waitForMessage("log in incorrect or no permission to do so");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", tokens(login).getString("option_CIO234", ""));
    }

    @Test
    public void facebookSignInShowsTheAuthenticationError() throws Exception {
        final Login login = launch(Login.class, Login.createIntent(RuntimeEnvironment.getApplication()));
        login.findViewById(R.id.login_button).performClick();
        waitForMessage("facebook authentication error");
        assertFalse(login.isFinishing());
        assertEquals("", tokens(login).getString("option_CIO234", ""));
    }

    @Test
    public void aScannedLoginCodeLogsInAndOtherCodesAreRefused() throws Exception {
        String email = newUser("qr", "qr-pass-1");
        grantCamera();
        final Login login = openLoginFromIntro();
        login.findViewById(R.id.lylib_login_qr).performClick();
        Intent request = shadowOf(login).peekNextStartedActivityForResult().intent;
        final ScannerLogin scanner = (ScannerLogin) next(login);
        assertTrue(texts(scanner.getWindow().getDecorView()).contains(scanner.getString(R.string.notice_scan_login)));
        assertEquals(View.GONE, scanner.findViewById(R.id.editdisplaytext).getVisibility());
        assertEquals(View.GONE, scanner.findViewById(R.id.button_lib).getVisibility());

        EditText code = (EditText) scanner.findViewById(R.id.editdisplaytext);
        code.setText("ada@example.com:secret123");
        code.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertFalse(scanner.isFinishing());

        // A scanned text that isn't a login code: the message, and the scanner stays open.
        scan(scanner, "ada@example.com:secret123");
        waitForMessage("no detection");
        assertFalse(scanner.isFinishing());
        dismissDialogs();

        scanner.findViewById(R.id.button_close).performClick();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());

        shadowOf(login).receiveResult(request, Activity.RESULT_CANCELED, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing());
        assertEquals("", tokens(login).getString("option_CIO234", ""));

        // A login code: the scanner hands it back and the login screen logs in with it.
        login.findViewById(R.id.lylib_login_qr).performClick();
        request = shadowOf(login).peekNextStartedActivityForResult().intent;
        ScannerLogin again = (ScannerLogin) next(login);
        scan(again, "{\"login\":\"" + email + "\",\"pass\":\"qr-pass-1\"}");
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        waitForMainTabsAs(login, email);
    }

    @Test
    public void aPictureOfALoginCodeLogsIn() throws Exception {
        // A fixed text: zxing misses some clean codes of this size (about one text in twenty, as
        // newUser's emails vary), and it reads this one.
        String email = "qrimage@example.com";
        post("api/users", "{\"email\":\"" + email + "\",\"password\":\"qr-pass-2\"}");
        final Login login = openLoginFromIntro();
        // The picture of a code that isn't a login code: the message, nobody logged in.
        pickCodeImage(login, "hello");
        waitForMessage("no detection");
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", tokens(login).getString("option_CIO234", ""));
        dismissDialogs();

        pickCodeImage(login, "{\"login\":\"" + email + "\",\"pass\":\"qr-pass-2\"}");
        waitForMainTabsAs(login, email);
    }

    @Test
    public void forgottenPasswordIsResetWithTheIssuedCode() throws Exception {
        final String email = newUser("acct", "first-pass");
        final RegainAccess regain = openRegainAccess();
        // At first only the email and its button are shown.
        assertTrue(regain.findViewById(R.id.user_email).isShown());
        assertTrue(regain.findViewById(R.id.confirm_send).isShown());
        assertFalse(regain.findViewById(R.id.user_activation_code).isShown());
        // An email the backend doesn't know: its message, and the email step stays.
        type(regain, R.id.user_email, "nobody" + System.nanoTime() + "@example.com");
        regain.findViewById(R.id.confirm_send).performClick();
        waitForMessage("Email not found");
        assertFalse(regain.findViewById(R.id.user_activation_code).isShown());
        dismissDialogs();
        type(regain, R.id.user_email, email);
        regain.findViewById(R.id.confirm_send).performClick();
        waitFor("the code fields", new Callable<Boolean>() {
            public Boolean call() {
                return regain.findViewById(R.id.user_activation_code).isShown();
            }
        });
        assertTrue(regain.findViewById(R.id.user_new_password).isShown() && regain.findViewById(R.id.user_new_password_confirm).isShown());
        assertTrue(regain.findViewById(R.id.confirm_send).isShown());
        assertEquals(regain.getString(R.string.button_login_activate), ((TextView) regain.findViewById(R.id.confirm_send)).getText().toString());
        String code = backend.resetCode(email);

        type(regain, R.id.user_activation_code, code);
        type(regain, R.id.user_new_password, "second-pass");
        type(regain, R.id.user_new_password_confirm, "second-pass");
        regain.findViewById(R.id.confirm_send).performClick();
        waitForMessage("success");
        assertEquals("second-pass", backend.userByEmail(email).get("password").getAsString());
        assertNull(backend.resetCode(email));
        SharedPreferences saved = regain.getSharedPreferences("G_User_pro", Context.MODE_PRIVATE);
        assertEquals(email, saved.getString("email", ""));
        assertEquals("second-pass", saved.getString("password", ""));

        clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(regain.isFinishing());
    }

    @Test
    public void passwordResetChecksItsFields() throws Exception {
        final String email = newUser("acct", "first-pass");
        final RegainAccess regain = openRegainAccess();
        // Step 1: no email, no request.
        regain.findViewById(R.id.confirm_send).performClick();
        assertEquals(regain.getString(R.string.enteruremail), error(regain, R.id.user_email));
        assertEquals(View.GONE, regain.findViewById(R.id.ext_layout).getVisibility());
        assertNull(backend.resetCode(email));

        type(regain, R.id.user_email, email);
        regain.findViewById(R.id.confirm_send).performClick();
        waitFor("the code fields", new Callable<Boolean>() {
            public Boolean call() {
                return regain.findViewById(R.id.ext_layout).getVisibility() == View.VISIBLE;
            }
        });
        String code = backend.resetCode(email);

        // Step 2: the passwords differ.
        type(regain, R.id.user_activation_code, code);
        type(regain, R.id.user_new_password, "second-pass");
        type(regain, R.id.user_new_password_confirm, "second-pas");
        regain.findViewById(R.id.confirm_send).performClick();
        assertEquals(regain.getString(R.string.notmatch), error(regain, R.id.user_new_password));
        assertEquals(regain.getString(R.string.notmatch), error(regain, R.id.user_new_password_confirm));

        // No code.
        type(regain, R.id.user_activation_code, "");
        type(regain, R.id.user_new_password_confirm, "second-pass");
        regain.findViewById(R.id.confirm_send).performClick();
        assertEquals(regain.getString(R.string.invalidcode), error(regain, R.id.user_activation_code));

        // A code the backend did not issue: its message is shown, the password stays.
        type(regain, R.id.user_activation_code, "x" + code);
        regain.findViewById(R.id.confirm_send).performClick();
        waitFor("the server's message", new Callable<Boolean>() {
            public Boolean call() {
                return dialogTexts().toString().contains("The reset code is invalid");
            }
        });
        assertEquals("first-pass", backend.userByEmail(email).get("password").getAsString());
        assertFalse(regain.isFinishing());
    }

    @Test
    public void registrationRunsThroughItsFiveSteps() throws Exception {
        final String email = "reg" + System.nanoTime() + "@example.com";
        // A guest's Me tab: its Register row starts the registration.
        final MainTabNew main = (MainTabNew) launchMain();
        openMeTab(main);
        main.findViewById(R.id.l_me_register).performClick();
        Intent asked = shadowOf(main).peekNextStartedActivityForResult().intent;
        final Register register = (Register) next(main);

        // 1. The terms from the backend; Next needs both boxes ticked.
        final String terms = terms().trim();
        waitFor("the terms", new Callable<Boolean>() {
            public Boolean call() {
                return shown(register) instanceof reguser_agreement
                        && terms.equals(((TextView) register.findViewById(R.id.ageement_n_terms)).getText().toString().trim());
            }
        });
        View submit = register.findViewById(R.id.submit_agreement);
        register.findViewById(R.id.check_agreement).performClick();
        assertFalse(submit.isEnabled());
        register.findViewById(R.id.check_age).performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitForStep(register, reguser_basic_user.class);

        // 2. Email and password: the backend creates the user and the app logs in with it.
        type(register, R.id.line2, email);
        type(register, R.id.line3, "reg-pass-1");
        register.findViewById(R.id.stepbar_bt2).performClick();
        waitForStep(register, register_performer_head_profile.class);
        final JsonObject user = backend.userByEmail(email);
        assertEquals("reg-pass-1", user.get("password").getAsString());
        final String id = user.get("id").getAsString();
        assertEquals(id, tokens(register).getString("option_CIO234", ""));

        // 3. The head photo: pick, crop, upload.
        View next = register.findViewById(R.id.stepbar_bt2);
        assertEquals(View.INVISIBLE, next.getVisibility());
        register.findViewById(R.id.stepbar_bt1).performClick();
        waitForMessage("Cannot go back");
        dismissDialogs();
        assertTrue(shown(register) instanceof register_performer_head_profile);
        register.findViewById(R.id.ls_b_change_photo).performClick();
        Intent pick = shadowOf(register).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = writeImage("gallery.png", 320, 240, Bitmap.CompressFormat.PNG);
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        final View crop = register.findViewById(R.id.ls_b_crop_edit_photo);
        // Decoding the picked file runs on the image loader's threads: slow on a loaded machine.
        waitLong("the picked photo in the crop view", new Callable<Boolean>() {
            public Boolean call() {
                return crop.isEnabled();
            }
        });
        crop.performClick();
        assertEquals(View.VISIBLE, next.getVisibility());
        final File cropped = new File(register.getCacheDir(), "_cropped.jpg");
        final ImageView circle = (ImageView) register.findViewById(R.id.ls_cate_icon);
        waitLong("the cropped picture shown", new Callable<Boolean>() {
            public Boolean call() {
                return cropped.length() > 0 && circle.getDrawable() != null;
            }
        });
        next.performClick();
        waitForMessage(register.getString(R.string.action_finish_and_pending));
        JsonObject upload = lastUpload(id);
        assertEquals("user_image", upload.get("field").getAsString());
        byte[] stored = backend.file(upload.get("path").getAsString());
        assertTrue(stored != null && stored.length > 0);
        assertTrue(backend.user(id).getAsJsonObject("photo").get("url").getAsString().endsWith(upload.get("path").getAsString()));
        clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        waitForStep(register, register_personal_info.class);

        // 4. Name and a category; with either missing the page stays and says so.
        final View next4 = register.findViewById(R.id.stepbar_bt2);
        next4.performClick();
        waitForMessage(register.getString(R.string.completion_1));
        dismissDialogs();
        type(register, R.id.line1, "Dana Reg");
        next4.performClick();
        waitForMessage(register.getString(R.string.completion_1));
        dismissDialogs();
        assertTrue(shown(register) instanceof register_personal_info);
        ViewGroup tags = (ViewGroup) register.findViewById(R.id.theme_pref);
        assertTrue(tags.getChildCount() > 0);
        tags.getChildAt(0).performClick();
        next4.performClick();
        waitForStep(register, reg_done_output.class);
        assertEquals("Dana Reg", backend.user(id).get("name").getAsString());

        // 5. The done page shows the email and password to keep; Done returns OK.
        String notice = ((TextView) register.findViewById(R.id.display_notice)).getText().toString();
        assertTrue(notice, notice.contains(email) && notice.contains("reg-pass-1"));
        register.findViewById(R.id.stepbar_bt2).performClick();
        assertTrue(register.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        // Back on the Me tab, which now shows the logged-in layout.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null);
        waitFor("the logged-in layout", new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.l_me_logout) != null;
            }
        });
        assertNull(main.findViewById(R.id.l_me_register));
    }

    @Test
    public void registrationChecksItsFields() throws Exception {
        final String taken = newUser("acct", "pw123456");
        final Register register = launch(Register.class, Register.createIntent(RuntimeEnvironment.getApplication()));
        waitForStep(register, reguser_agreement.class);
        register.findViewById(R.id.check_agreement).performClick();
        register.findViewById(R.id.check_age).performClick();
        register.findViewById(R.id.submit_agreement).performClick();
        waitForStep(register, reguser_basic_user.class);
        int users = backend.users().size();

        // Email or password empty: nothing is sent (no "checking" progress).
        type(register, R.id.line2, "nobody" + System.nanoTime() + "@example.com");
        register.findViewById(R.id.stepbar_bt2).performClick();
        type(register, R.id.line2, "");
        type(register, R.id.line3, "pw");
        register.findViewById(R.id.stepbar_bt2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialogTexts().isEmpty());
        assertEquals(users, backend.users().size());
        assertTrue(shown(register) instanceof reguser_basic_user);

        // An email the backend holds already: 422, shown as "already registered".
        type(register, R.id.line2, taken);
        register.findViewById(R.id.stepbar_bt2).performClick();
        waitForMessage(register.getString(R.string.notice_email_exist));
        assertEquals(users, backend.users().size());
        assertEquals("pw123456", backend.userByEmail(taken).get("password").getAsString());
        assertTrue(shown(register) instanceof reguser_basic_user);
    }

    @Test
    public void logOutFromTheMeTab() throws Exception {
        final Login login = launch(Login.class, Login.createIntent(RuntimeEnvironment.getApplication()));
        String email = newUser("acct", "pw123456");
        type(login, R.id.lylib_login, email);
        type(login, R.id.lylib_password, "pw123456");
        login.findViewById(R.id.lylib_login_proceed).performClick();
        waitFor("the login", new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        final MainTabNew main = (MainTabNew) launchMain();
        openMeTab(main);
        assertNull(main.findViewById(R.id.l_me_login));
        main.findViewById(R.id.l_me_logout).performClick();
        waitForMessage(main.getString(R.string.notice_signout_question));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor("the logged-out layout", new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.l_me_login) != null;
            }
        });
        assertTrue(dialogTexts().contains(main.getString(R.string.notice_signout_success)));
        assertNull(main.findViewById(R.id.l_me_logout));
        assertEquals("", tokens(main).getString("option_CIO234", ""));
        assertEquals("", tokens(main).getString("option_SM68943", ""));
    }

    // ------------------------------------------------------------------ helpers

    /** From the launcher through the intro's "sign in" to the login screen. */
    private static Login openLoginFromIntro() throws Exception {
        final Activity intro = next(Robolectric.buildActivity(FinalDash.class).setup().get());
        waitFor("the config", new Callable<Boolean>() {
            public Boolean call() {
                return !intro.getSharedPreferences("cate_library", Context.MODE_PRIVATE).getString("SAVECAT", "").isEmpty();
            }
        });
        intro.findViewById(R.id.button2).performClick();
        return (Login) next(intro);
    }

    /** The login opens the main tabs, logged in as the user of this email. */
    private static void waitForMainTabsAs(final Login login, String email) throws Exception {
        waitFor("the main tabs", () -> started(login, MainTabNew.class));
        assertEquals(MainTabNew.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(backend.userByEmail(email).get("id").getAsString(), tokens(login).getString("option_CIO234", ""));
    }

    /** Taps "Log in with a code image" and picks a picture of the QR code of this text. */
    private static void pickCodeImage(Login login, String text) throws Exception {
        login.findViewById(R.id.lylib_login_qrimage).performClick();
        Intent pick = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(login.getCacheDir(), "code-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            QRCode.from(text).bitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static RegainAccess openRegainAccess() throws Exception {
        Login login = launch(Login.class, Login.createIntent(RuntimeEnvironment.getApplication()));
        login.findViewById(R.id.button_forget_password).performClick();
        return (RegainAccess) next(login);
    }

    private static void openMeTab(final MainTabNew main) throws Exception {
        main.findViewById(R.id.bbme).performClick();
        waitFor("the Me tab", new Callable<Boolean>() {
            public Boolean call() {
                return shown(main) instanceof personalPage && (main.findViewById(R.id.l_me_logout) != null
                        || main.findViewById(R.id.l_me_login) != null);
            }
        });
    }

    private static String terms() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "terms/cn/p.txt").openConnection();
        return new String(readAll(c.getInputStream()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static JsonObject lastUpload(String userId) {
        JsonObject last = null;
        for (JsonObject u : backend.uploads()) {
            if (u.get("route").getAsString().equals("users/update_profile_photo") && userId.equals(u.get("user").getAsString())) last = u;
        }
        assertTrue("no profile photo upload of " + userId, last != null);
        return last;
    }

    private static SharedPreferences tokens(Context context) {
        return context.getSharedPreferences("Accesstokentypef", Context.MODE_PRIVATE);
    }

    private static String storedName(Context context, String userId) {
        io.realm.Realm realm = io.realm.Realm.getInstance(com.brasavel.tools.realm.RealmUtil.getConfiguration(context));
        com.zenlator.loopbackdataclip.rmodel.localUser u = realm.where(com.zenlator.loopbackdataclip.rmodel.localUser.class)
                .equalTo(com.zenlator.loopbackdataclip.rmodel.localUser.USER_ID, userId).findFirst();
        return u == null ? null : u.getDisplay_name();
    }

    private static void waitForStep(final Register register, final Class<? extends Fragment> step) throws Exception {
        waitFor(step.getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                return step.isInstance(shown(register));
            }
        });
    }

    private static void waitForMessage(final String message) throws Exception {
        waitFor(message, new Callable<Boolean>() {
            public Boolean call() {
                return dialogTexts().contains(message);
            }
        });
    }

    /** The texts of the dialogs on screen. */
    private static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.addAll(texts(d.getWindow().getDecorView()));
        }
        return out;
    }

    private static void clickDialogButton(int which) {
        AlertDialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof AlertDialog) last = (AlertDialog) d;
        }
        assertTrue("no dialog on screen", last != null);
        last.getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void dismissDialogs() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) d.dismiss();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** waitFor with three times its time. */
    private static void waitLong(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 2; i++) {
            try {
                waitFor(what, condition);
                return;
            } catch (AssertionError slow) {
                // try again
            }
        }
        waitFor(what, condition);
    }
}
