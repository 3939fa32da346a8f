package hx520.auction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlator.loopbackdataclip.Repos.OrderRepo;
import com.zenlator.loopbackdataclip.rmodel.Order;
import com.zyntauri.gogallery.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.Callable;

import hx520.auction.content.display.Comment_Writing;
import hx520.auction.content.me.edit.me_ed_head_image;
import hx520.auction.content.me.edit.me_ed_profile_info;
import hx520.auction.core.AppInstance;
import hx520.auction.main.FinalDash;
import hx520.auction.main.IntroOnePage;
import hx520.auction.main.MainTabNew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile and settings: edit the profile, change the profile photo, change the language, clear
 * local data, About and terms, write a comment. Each test starts at the launcher, logs in a new
 * user as the login screen does, and goes to the Me tab.
 */
public class ProfileSettingsTest extends AppTest {
    private static final String PASSWORD = "pw123456";

    @Test
    public void editProfileSavesEachFieldToTheBackendAndFillsTheCompletionMeter() throws Exception {
        final String id = newUserLoggedIn("profile", PASSWORD);
        final Activity main = openMe();
        main.findViewById(R.id.change_head_icon).performClick();
        idle();
        fragment(main, me_ed_profile_info.class);
        assertEquals(4, meter(main).getMax());
        assertEquals(0, meter(main).getProgress());

        EditText name = (EditText) field(main, 0);
        name.setText("Dora Quill");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForUser(id, "name", "Dora Quill");
        // Each save also tells the backend the area the config came from.
        assertEquals("HKG", backend.user(id).get("device_country").getAsString());

        pick(main, 1, "Collector");
        waitForUser(id, "role", "2");
        assertEquals("Collector", ((Button) field(main, 1)).getText().toString());
        pick(main, 2, "Japan");
        waitForUser(id, "country", "JP");
        assertEquals("Japan", ((Button) field(main, 2)).getText().toString());

        ((EditText) field(main, 3)).setText("Paints harbours at night.");
        waitForUser(id, "bio", "Paints harbours at night.");
        assertEquals("25", ((TextView) main.findViewById(R.id.ed_char_count)).getText().toString());

        // Apply closes the editor; opened again, it shows the saved fields and 3 of 4 steps.
        click(viewWithText(main.getWindow().getDecorView(), "Apply"));
        main.findViewById(R.id.change_head_icon).performClick();
        idle();
        assertEquals("Dora Quill", ((EditText) field(main, 0)).getText().toString());
        assertEquals("Collector", ((Button) field(main, 1)).getText().toString());
        assertEquals("Japan", ((Button) field(main, 2)).getText().toString());
        assertEquals("Paints harbours at night.", ((EditText) field(main, 3)).getText().toString());
        assertEquals(3, meter(main).getProgress());
        assertEquals("Profile 75% complete", ((TextView) main.findViewById(R.id.profile_completion_status)).getText().toString());
    }

    @Test
    public void profilePhotoIsCroppedAndUploadedButNotAppliedBeforeACrop() throws Exception {
        final String id = newUserLoggedIn("profile", PASSWORD);
        final Activity main = openMe();
        main.findViewById(R.id.change_head_icon).performClick();
        idle();
        main.findViewById(R.id.ls_cate_icon).performClick();
        idle();
        final me_ed_head_image photo = fragment(main, me_ed_head_image.class);
        final View crop = main.findViewById(R.id.ls_b_crop_edit_photo);
        final View confirm = main.findViewById(R.id.ls_b_change_photo_confirm);
        assertFalse(crop.isEnabled());
        assertFalse(confirm.isEnabled());

        click(viewWithText(photo.getView(), "Apply"));
        waitForMessage("Image is not ready to change");
        closeLatestDialog();

        // Tapping the round picture opens the picker; the test hands back a picked picture.
        main.findViewById(R.id.ls_cate_icon).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picked = writeImage("picked-by-test.png", 240, 180, Bitmap.CompressFormat.PNG);
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor("the picture in the crop view", new Callable<Boolean>() {
            public Boolean call() { return crop.isEnabled(); }
        });

        click(crop);
        assertTrue(confirm.isEnabled());
        final File cropped = new File(main.getCacheDir(), "_cropped.jpg");
        final ImageView circle = (ImageView) main.findViewById(R.id.ls_cate_icon);
        waitFor("the cropped picture shown", new Callable<Boolean>() {
            public Boolean call() { return cropped.length() > 0 && circle.getDrawable() != null; }
        });

        click(viewWithText(photo.getView(), "Apply"));
        waitFor("the photo stored and the screen closed", new Callable<Boolean>() {
            public Boolean call() { return backend.user(id).has("photo") && photo.getView() == null; }
        });
        assertTrue(fragment(main, me_ed_profile_info.class).isVisible());
        JsonObject upload = null;
        for (JsonObject u : backend.uploads()) {
            if (id.equals(u.get("user").getAsString())) upload = u;
        }
        assertEquals("users/update_profile_photo", upload.get("route").getAsString());
        assertEquals("user_image", upload.get("field").getAsString());
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), backend.file(upload.get("path").getAsString()));
        assertEquals(backend.url() + "basemap/" + upload.get("path").getAsString(),
                backend.user(id).getAsJsonObject("photo").get("url").getAsString());
    }

    @Test
    public void pickingALanguageRestartsTheAppInItAndKeepsItAtTheNextStart() throws Exception {
        newUserLoggedIn("profile", PASSWORD);
        Locale before = Locale.getDefault();
        try {
            Activity main = openMe();
            main.findViewById(R.id.l_me_settings).performClick();
            idle();
            while (shadowOf(main).getNextStartedActivity() != null) {
                // the storage permission request of the main tabs
            }

            // Cancel changes nothing.
            main.findViewById(R.id.l_settings_lang).performClick();
            idle();
            latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            assertNull(shadowOf(main).getNextStartedActivity());
            assertFalse(main.isFinishing());

            main.findViewById(R.id.l_settings_lang).performClick();
            idle();
            AlertDialog dialog = latestAlert();
            NumberPicker picker = findView(dialog.getWindow().getDecorView(), NumberPicker.class);
            assertEquals(0, picker.getValue());
            picker.setValue(3);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();

            Intent restart = shadowOf(main).getNextStartedActivity();
            assertEquals(FinalDash.class.getName(), restart.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
            assertTrue(main.isFinishing());
            Activity intro = next(launch(FinalDash.class, restart));
            assertEquals(IntroOnePage.class, intro.getClass());
            assertEquals("あなたの毎日の絵画の行き先", ((TextView) intro.findViewById(R.id.line)).getText().toString());

            // The next start of the process begins in the device language and applies the kept one.
            Locale.setDefault(Locale.ENGLISH);
            RuntimeEnvironment.getApplication().onCreate();
            intro = next(Robolectric.buildActivity(FinalDash.class).setup().get());
            assertEquals("あなたの毎日の絵画の行き先", ((TextView) intro.findViewById(R.id.line)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void clearDataEmptiesTheCartAndTheConfigAndSaysDone() throws Exception {
        newUserLoggedIn("profile", PASSWORD);
        final Activity main = openMe();
        OrderRepo orders = AppInstance.createApiClient().getOrderRepo();
        // Two items in the cart, saved as the order screen saves them.
        for (int i = 0; i < 2; i++) {
            Order order = new Order();
            order.setStock_uuid(backend.artworks().get(i).get("id").getAsString());
            order.setOrder_product_type(1005);
            order.setIn_quantity(1);
            orders.saveOrder(order);
        }
        assertEquals(2, orders.getUnfilledOrders().size());

        // The cached config, marked so that a fresh copy can be told from it.
        final SharedPreferences prefs = main.getSharedPreferences("cate_library", Context.MODE_PRIVATE);
        prefs.edit().putString("SAVECAT", prefs.getString("SAVECAT", "").replaceFirst("\\{", "{\"stale\":1,")).commit();

        main.findViewById(R.id.l_me_settings).performClick();
        idle();
        main.findViewById(R.id.l_settings_rmdata).performClick();
        idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Remove all data?"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        waitForMessage("Done");
        assertEquals(0, AppInstance.createApiClient().getOrderRepo().getUnfilledOrders().size());
        waitFor("the config fetched again", new Callable<Boolean>() {
            public Boolean call() {
                String config = savedConfig(main);
                return !config.isEmpty() && !config.contains("\"stale\"");
            }
        });
    }

    @Test
    public void aboutShowsTheVersionAndTheTermsFromTheBackend() throws Exception {
        newUserLoggedIn("profile", PASSWORD);
        Activity main = openMe();
        main.findViewById(R.id.l_me_about).performClick();
        idle();
        String live = backend.config().get("transaction_livemode").getAsBoolean() ? "LIVE" : "TEST";
        assertEquals("v1.4.844b630" + live + " HKG", ((TextView) main.findViewById(R.id.version_code)).getText().toString());

        main.findViewById(R.id.termsconditions).performClick();
        idle();
        final Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(texts(terms.getWindow().getDecorView()).contains("Terms & Conditions"));
        final TextView text = (TextView) terms.findViewById(R.id.ageement_n_terms);
        waitFor("the terms text", new Callable<Boolean>() {
            public Boolean call() { return text.getText().toString().equals(backend.terms()); }
        });
        assertTrue(backend.terms().length() > 100);

        // An error page, with a head tag, that arrives after the dialog was closed.
        terms.dismiss();
        java.lang.reflect.Field field = backend.getClass().getDeclaredField("terms");
        field.setAccessible(true);
        String given = backend.terms();
        field.set(backend, "<html><head></head><body>Proxy error</body></html>");
        try {
            main.findViewById(R.id.termsconditions).performClick();
            android.support.v4.app.FragmentManager manager = fragment(main, hx520.auction.content.display.Z_about.class).getFragmentManager();
            manager.executePendingTransactions();
            android.support.v4.app.DialogFragment closed = (android.support.v4.app.DialogFragment) manager.findFragmentByTag("about");
            final TextView late = (TextView) closed.getDialog().findViewById(R.id.ageement_n_terms);
            closed.dismiss();
            manager.executePendingTransactions();
            waitFor("the error text", new Callable<Boolean>() {
                public Boolean call() { return late.getText().toString().equals(late.getContext().getString(R.string.error_connection)); }
            });
        } finally {
            field.set(backend, given);
        }
    }

    @Test
    public void aCommentNeedsFortyCharactersAndAScoreAndTheMePageGivesNoProfile() throws Exception {
        newUserLoggedIn("profile", PASSWORD);
        Activity main = openMe();
        main.findViewById(R.id.l_me_comment_write).performClick();
        idle();
        Comment_Writing screen = fragment(main, Comment_Writing.class);
        View submit = ((ViewGroup) screen.getView().findViewById(R.id.right_container)).getChildAt(0);
        EditText comment = (EditText) main.findViewById(R.id.field_comment);
        TextView score = (TextView) main.findViewById(R.id.score);
        ViewGroup stars = (ViewGroup) main.findViewById(R.id.rate5);
        ViewGroup firstStars = (ViewGroup) main.findViewById(R.id.rate1);
        String longComment = "The frame arrived well packed and the print is sharp.";
        assertTrue(longComment.length() >= 40);

        // Nothing entered.
        submitExpectingError(submit);
        // A long comment without a score.
        comment.setText(longComment);
        submitExpectingError(submit);
        // A score with a short comment: the mean of the five ratings, (4 + 2) / 5.
        click(firstStars.getChildAt(3));
        click(stars.getChildAt(1));
        assertEquals("1.2", score.getText().toString());
        comment.setText("Nice frame.");
        submitExpectingError(submit);
        // Both valid: the Me page opened the screen without a profile id, so it is still refused.
        comment.setText(longComment);
        submitExpectingError(submit);

        click(main.findViewById(R.id.reset_button_all));
        assertEquals("0", score.getText().toString());
        assertEquals("", comment.getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.field_transaction)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** From the launcher: the intro page (which fetches the config), browse on, the Me tab. */
    private static Activity openMe() throws Exception {
        final Activity intro = next(Robolectric.buildActivity(FinalDash.class).setup().get());
        waitFor("the config", new Callable<Boolean>() {
            public Boolean call() { return !savedConfig(intro).isEmpty(); }
        });
        intro.findViewById(R.id.button3).performClick();
        Activity main = next(intro);
        assertEquals(MainTabNew.class, main.getClass());
        main.findViewById(R.id.bbme).performClick();
        idle();
        return main;
    }

    private static String savedConfig(Context context) {
        return context.getSharedPreferences("cate_library", Context.MODE_PRIVATE).getString("SAVECAT", "");
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    private static ProgressBar meter(Activity main) {
        return (ProgressBar) main.findViewById(R.id.lylib_ui_loading_progress_bottom_up_frame);
    }

    /** The input of the n-th field of the profile editor. */
    private static View field(Activity main, int n) {
        return ((ViewGroup) main.findViewById(R.id.block_long)).getChildAt(n).findViewById(R.id.ed_field);
    }

    /** Opens the n-th (selection) field of the profile editor, picks the item and closes with OK. */
    private static void pick(Activity main, int n, String item) {
        click(field(main, n));
        AlertDialog dialog = latestAlert();
        ListView list = dialog.getListView();
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) position = i;
        }
        assertTrue(item + " is offered", position >= 0);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void waitForUser(final String id, final String field, final String value) throws Exception {
        waitFor("the backend to store " + field + " = " + value, new Callable<Boolean>() {
            public Boolean call() {
                JsonObject u = backend.user(id);
                return u.has(field) && value.equals(u.get(field).getAsString());
            }
        });
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void waitForMessage(final String message) throws Exception {
        waitFor("the message " + message, new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(message);
            }
        });
    }

    private static void closeLatestDialog() {
        latestAlert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
    }

    private static void submitExpectingError(View submit) throws Exception {
        int shownBefore = ShadowDialog.getShownDialogs().size();
        click(submit);
        waitForMessage("The comment could not be sent.");
        assertEquals(shownBefore + 1, ShadowDialog.getShownDialogs().size());
        closeLatestDialog();
    }

    private static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equalsIgnoreCase(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

}
