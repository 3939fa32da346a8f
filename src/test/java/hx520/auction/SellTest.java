package hx520.auction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.brasavel.tools.realm.RealmUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.zyntauri.gogallery.R;

import io.realm.Realm;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import hx520.auction.content.manager.adapter.RProcessImagesAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import hx520.auction.main.ARFrame;
import hx520.auction.main.ArgBundles;
import hx520.auction.main.FinalDash;
import hx520.auction.main.MainTabNew;
import hx520.auction.main.SingleArticleView;
import hx520.auction.main.UploadEditImage;
import hx520.auction.main.UploadImagePlatform;
import hx520.auction.main.UploadReplacement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Selling: upload an artwork image, describe it and preview it, its frame style, replace
 * the image, delete it, and the inventory of the artist's artworks. The artist is the seed's Ada,
 * logged in through the app's login path; each test works on artworks it uploads itself.
 */
public class SellTest extends AppTest {
    private static final String ADA = "5a1b00000000000000000a01";
    private static final String ADA_EMAIL = "ada@example.com";
    private static final String ADA_PASSWORD = "secret123";

    @Before
    public void artistWithAMediaStore() throws Exception {
        mediaStore();
        login(ADA_EMAIL, ADA_PASSWORD);
    }

    // ------------------------------------------------------------------ upload

    @Test
    public void aPickedJpegIsUploadedAndTheEditorOpensOnTheNewArtwork() throws Exception {
        File jpeg = writeImage("lower.jpg", 1200, 1000, Bitmap.CompressFormat.JPEG);
        final UploadImagePlatform upload = launch(UploadImagePlatform.class, UploadImagePlatform.createIntent(RuntimeEnvironment.getApplication()));
        pick(upload, jpeg);
        assertEquals(upload.getString(R.string.notice_dimension_minimal_upload), notice(upload));

        int before = backend.uploads().size();
        upload.findViewById(R.id.setuploadbutton).performClick();
        waitFor("the upload", new Callable<Boolean>() {
            public Boolean call() { return started(upload, UploadEditImage.class); }
        });
        assertEquals(before + 1, backend.uploads().size());
        JsonObject stored = backend.uploads().get(before);
        // the lower tier goes to basemapnonstd, as the multipart part "art" with the file's name and bytes
        assertEquals("basemapnonstd", stored.get("route").getAsString());
        assertEquals(ADA, stored.get("user").getAsString());
        assertEquals("art", stored.get("field").getAsString());
        assertEquals(jpeg.getName(), stored.get("filename").getAsString());
        assertArrayEquals(Files.readAllBytes(jpeg.toPath()), backend.file(stored.get("path").getAsString()));
        String id = stored.get("artwork").getAsString();
        assertEquals(ADA, backend.artwork(id).get("owner").getAsString());

        final UploadEditImage edit = (UploadEditImage) next(upload);
        assertTrue(upload.isFinishing());
        assertEquals(id, ArgBundles.getBasemapKey(edit.getIntent().getExtras()));
        assertEquals(UploadEditImage.MODE_NEW, edit.getIntent().getIntExtra(UploadEditImage.modeExtraKey, -1));
        // the editor polls the processing until it is complete, then shows the upload section
        waitFor("the processed upload", new Callable<Boolean>() {
            public Boolean call() { return edit.findViewById(R.id.section_upload_operation).getVisibility() == View.VISIBLE; }
        });
        headerFramed(edit);
    }

    @Test
    public void onlyAJpegOfTheAcceptedSizesCanBeUploaded() throws Exception {
        final UploadImagePlatform upload = launch(UploadImagePlatform.class, UploadImagePlatform.createIntent(RuntimeEnvironment.getApplication()));
        int before = backend.uploads().size();

        pick(upload, writeImage("wide.png", 1200, 1000, Bitmap.CompressFormat.PNG));
        assertEquals(upload.getString(R.string.notice_dimension_notinformat), notice(upload));
        upload.findViewById(R.id.setuploadbutton).performClick();

        pick(upload, writeImage("small.jpg", 999, 1000, Bitmap.CompressFormat.JPEG));
        assertEquals(upload.getString(R.string.notice_dimension_notinrange), notice(upload));
        upload.findViewById(R.id.setuploadbutton).performClick();
        idle();

        assertEquals(before, backend.uploads().size());
        assertNull(shadowOf(upload).peekNextStartedActivity());
        assertFalse(upload.isFinishing());
    }

    @Test
    public void theFirstFolderOfTheSpinnerShowsOnlyItsImagesInThePicker() throws Exception {
        MediaStoreProvider.images.add(writeImage("older.jpg", 1200, 1000, Bitmap.CompressFormat.JPEG));
        File camera = new File(app().getExternalFilesDir("Camera"), "newest.jpg");
        assertTrue(writeImage("newest.jpg", 1200, 1000, Bitmap.CompressFormat.JPEG).renameTo(camera));
        MediaStoreProvider.images.add(camera);
        final UploadImagePlatform upload = launch(UploadImagePlatform.class, UploadImagePlatform.createIntent(RuntimeEnvironment.getApplication()));
        final Spinner folders = (Spinner) upload.findViewById(R.id.finder);
        waitFor("the folders", new Callable<Boolean>() {
            public Boolean call() { return folders.getAdapter() != null && folders.getAdapter().getCount() == 3; }
        });
        // the newest image's folder comes first, after the title
        assertEquals("Camera", folders.getAdapter().getItem(1));
        folders.setSelection(1);
        idle();
        final String before = notice(upload);
        tapFirstInPicker(upload, 1);
        waitFor("the checked image", new Callable<Boolean>() {
            public Boolean call() { return !notice(upload).equals(before); }
        });
        int uploads = backend.uploads().size();
        upload.findViewById(R.id.setuploadbutton).performClick();
        waitFor("the upload", new Callable<Boolean>() {
            public Boolean call() { return backend.uploads().size() > uploads; }
        });
        assertEquals("newest.jpg", backend.uploads().get(uploads).get("filename").getAsString());
    }

    // ------------------------------------------------------------------ describe and preview

    @Test
    public void theDescriptionIsSavedToTheBackendAndPreviewed() throws Exception {
        openMain();
        final String id = uploadedArtwork();
        final UploadEditImage edit = openEditor(id);
        headerFramed(edit);
        assertTrue("the white Preview and Frames / Shipping / Pricing rows on dark backgrounds", darkAt(edit, R.id.lylib_appbar) && darkAt(edit, R.id.frame_manager) && darkAt(edit, R.id.price_manager));

        pickValue(edit, R.id.field_category, 0);
        assertEquals("Painting", ((TextView) edit.findViewById(R.id.field_category)).getText().toString());
        pickValue(edit, R.id.field_theme, 0);
        assertEquals("Landscape", ((TextView) edit.findViewById(R.id.field_theme)).getText().toString());
        pickValue(edit, R.id.field_article_shape, 3);
        assertEquals("Square", ((TextView) edit.findViewById(R.id.field_article_shape)).getText().toString());
        pickValue(edit, R.id.field_medium, 1);
        assertEquals("Ink", ((TextView) edit.findViewById(R.id.field_medium)).getText().toString());
        typeNumber(edit, R.id.field_create_year, "2016");
        typeNumber(edit, R.id.field_dimension_w, "60");
        assertEquals("60cm", ((TextView) edit.findViewById(R.id.field_dimension_w)).getText().toString());
        typeNumber(edit, R.id.field_dimension_h, "45");
        type(edit, R.id.line1, "Evening Tide");
        type(edit, R.id.line2, "Ink on rice paper.");
        type(edit, R.id.line3, "Harbour Review 2017");

        clickGear(edit, R.id.button_save_initial);
        waitFor("the saved description", new Callable<Boolean>() {
            public Boolean call() { return "Evening Tide".equals(local(edit, id).getArt_name()); }
        });
        JsonObject meta = backend.artwork(id).getAsJsonObject("image_meta");
        assertEquals("Evening Tide", meta.get("article_name_native").getAsString());
        assertEquals("Ink on rice paper.", meta.get("introduction").getAsString());
        assertEquals("Harbour Review 2017", meta.get("publication").getAsString());
        assertEquals(1, meta.get("cat").getAsInt());
        assertEquals(1, meta.get("topic").getAsInt());
        assertEquals(3, meta.get("shape").getAsInt());
        assertEquals(2, meta.get("material").getAsInt());
        assertEquals("china", meta.get("country").getAsString());
        assertEquals("2016", meta.get("era_native").getAsString());
        assertEquals(60, meta.getAsJsonObject("dimension").get("x").getAsInt());
        assertEquals(45, meta.getAsJsonObject("dimension").get("y").getAsInt());

        clickText(edit.findViewById(R.id.lylib_toolbar), edit.getString(R.string.button_preview));
        Intent preview = shadowOf(edit).getNextStartedActivity();
        assertEquals(SingleArticleView.class.getName(), preview.getComponent().getClassName());
        assertEquals(id, ArgBundles.getBasemapKey(preview.getExtras()));
    }

    @Test
    public void theEditorChecksShapeThenItsMeasuresThenMediumThenTheTextsAndNeedsACategoryBeforeATheme() throws Exception {
        openMain();
        final String id = uploadedArtwork();
        // the editor as the upload opens it: nothing picked yet
        final UploadEditImage edit = launch(UploadEditImage.class, UploadEditImage.createNewIntent(id, RuntimeEnvironment.getApplication()));
        waitFor("the processed upload", () -> edit.findViewById(R.id.section_upload_operation).getVisibility() == View.VISIBLE);
        type(edit, R.id.line1, "");
        type(edit, R.id.line2, "");
        type(edit, R.id.line3, "");
        String before = backend.artwork(id).toString();

        edit.findViewById(R.id.field_theme).performClick();
        assertEquals("Please selected the category first.", lastMessage(edit));

        clickGear(edit, R.id.button_save_initial);
        assertEquals(edit.getString(R.string.notice_field_shape), lastMessage(edit));
        pickValue(edit, R.id.field_article_shape, 0);
        clickGear(edit, R.id.button_save_initial);
        assertEquals(edit.getString(R.string.notice_dimension_req), lastMessage(edit));
        typeNumber(edit, R.id.field_dimension_w, "60");
        clickGear(edit, R.id.button_save_initial);
        assertEquals(edit.getString(R.string.notice_dimension_req), lastMessage(edit));
        typeNumber(edit, R.id.field_dimension_h, "45");
        clickGear(edit, R.id.button_save_initial);
        assertEquals(edit.getString(R.string.notice_field_medium), lastMessage(edit));
        pickValue(edit, R.id.field_article_shape, 1);
        assertEquals("Circle", ((TextView) edit.findViewById(R.id.field_article_shape)).getText().toString());
        clickGear(edit, R.id.button_save_initial);
        assertEquals(edit.getString(R.string.notice_dimension_req), lastMessage(edit));
        typeNumber(edit, R.id.field_dimension_r, "25");
        clickGear(edit, R.id.button_save_initial);
        assertEquals(edit.getString(R.string.notice_field_medium), lastMessage(edit));
        pickValue(edit, R.id.field_medium, 0);
        clickGear(edit, R.id.button_save_initial);
        idle();
        String empty = edit.getString(R.string.notice_empty_field);
        assertEquals(empty, String.valueOf(((TextInputLayout) edit.findViewById(R.id.line1layout)).getError()));
        assertEquals(empty, String.valueOf(((TextInputLayout) edit.findViewById(R.id.line2layout)).getError()));
        assertEquals(empty, String.valueOf(((TextInputLayout) edit.findViewById(R.id.line3layout)).getError()));
        assertEquals(before, backend.artwork(id).toString());

        // with its radius the circle is saved
        type(edit, R.id.line1, "Full Moon");
        type(edit, R.id.line2, "Ink.");
        type(edit, R.id.line3, "-");
        clickGear(edit, R.id.button_save_initial);
        waitFor("the saved circle", () -> backend.artwork(id).getAsJsonObject("image_meta").get("shape").getAsInt() == 1);
        assertEquals(25, backend.artwork(id).getAsJsonObject("image_meta").getAsJsonObject("dimension").get("r").getAsInt());
    }

    // ------------------------------------------------------------------ the frame style

    @Test
    public void theFrameStyleIsSaved() throws Exception {
        openMain();
        String id = uploadedArtwork();
        final ARFrame frame = launch(ARFrame.class, ARFrame.createDisplayMode2Intent(id, RuntimeEnvironment.getApplication()));
        waitFor("the stored frame", new Callable<Boolean>() {
            public Boolean call() {
                return ((SeekBar) frame.findViewById(R.id.seekBarBorderWidth)).getProgress() == 8
                        && frame.findViewById(R.id.frame1).hasOnClickListeners();
            }
        });
        ((SeekBar) frame.findViewById(R.id.seekBarBorderWidth)).setProgress(14);
        ((SeekBar) frame.findViewById(R.id.seekBarShadowRadius)).setProgress(2);
        ((SeekBar) frame.findViewById(R.id.seekspaceframe)).setProgress(5);
        frame.findViewById(R.id.frame1).performClick();
        idle();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();

        clickText(frame.findViewById(R.id.lylib_toolbar), frame.getString(R.string.button_save_config));
        waitFor("the saved frame", new Callable<Boolean>() {
            public Boolean call() { return frame.isFinishing(); }
        });
        JsonObject meta = backend.artwork(id).getAsJsonObject("image_meta");
        assertEquals(14, meta.get("frame_width").getAsInt());
        assertEquals(2, meta.get("frame_shadow").getAsInt());
        assertEquals(5, meta.get("frame_spc").getAsInt());
        int accent = frame.getResources().getColor(R.color.colorAccent);
        assertEquals(String.format("#%06X", accent & 0xFFFFFF), meta.get("frame_color").getAsString().toUpperCase());
        assertEquals("#F2F2F2", meta.get("backdrop_color").getAsString().toUpperCase());
    }

    // ------------------------------------------------------------------ replace and delete

    @Test
    public void theImageIsReplacedAndTheEditorReopened() throws Exception {
        openMain();
        String id = uploadedArtwork();
        final UploadEditImage edit = openEditor(id);
        clickGear(edit, R.id.button_del);
        idle();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEUTRAL).performClick();
        idle();
        final UploadReplacement replace = (UploadReplacement) next(edit);
        assertTrue(edit.isFinishing());

        File jpeg = writeImage("replacement.jpg", 1000, 1000, Bitmap.CompressFormat.JPEG);
        pick(replace, jpeg);
        int before = backend.uploads().size();
        replace.findViewById(R.id.setuploadbutton).performClick();
        waitFor("the replacement", new Callable<Boolean>() {
            public Boolean call() { return started(replace, UploadEditImage.class); }
        });
        JsonObject stored = backend.uploads().get(before);
        // the lower tier, as its upload went to basemapnonstd
        assertEquals("bmreplacetil", stored.get("route").getAsString());
        assertEquals(id, stored.get("artwork").getAsString());
        JsonObject artwork = backend.artwork(id);
        assertTrue(stored.get("path").getAsString().endsWith("/" + artwork.get("secret_base_map_file").getAsString()));
        assertArrayEquals(Files.readAllBytes(jpeg.toPath()), backend.file(stored.get("path").getAsString()));

        Activity reopened = next(replace);
        assertEquals(UploadEditImage.class, reopened.getClass());
        assertEquals(id, ArgBundles.getBasemapKey(reopened.getIntent().getExtras()));
        assertEquals(UploadEditImage.MODE_EDIT, reopened.getIntent().getIntExtra(UploadEditImage.modeExtraKey, -1));
    }

    @Test
    public void anUnlistedArtworkIsDeletedAndAListedOneCanNotBe() throws Exception {
        openMain();
        final String id = uploadedArtwork();
        final UploadEditImage edit = openEditor(id);
        assertNotNullRow(edit, id);
        assertTrue(edit.findViewById(R.id.button_del).isEnabled());
        clickGear(edit, R.id.button_del);
        idle();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor("the deletion", new Callable<Boolean>() {
            public Boolean call() { return edit.isFinishing(); }
        });
        assertNull(backend.artwork(id));
        assertTrue(Realm.getInstance(RealmUtil.getConfiguration(edit)).where(LocalBasemap.class).equalTo("basemap_uuid", id).findAll().isEmpty());

        // Harbour at Dawn is listed (status 1)
        UploadEditImage listed = openEditor("5b2c00000000000000000b01");
        assertFalse(listed.findViewById(R.id.button_del).isEnabled());
        assertTrue(listed.findViewById(R.id.button_save_initial).isEnabled());
    }

    // ------------------------------------------------------------------ the inventory

    @Test
    public void theInventoryListsTheArtistsArtworksAfterASync() throws Exception {
        // a row of an earlier session whose artwork the backend no longer has
        LocalBasemap stale = new LocalBasemap();
        stale.setBasemap_uuid("5b2c0000000000000000dead");
        stale.setOwner_uuid(ADA);
        stale.setArt_name("Lost Sketch");
        Realm realm = Realm.getInstance(RealmUtil.getConfiguration(RuntimeEnvironment.getApplication()));
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(stale);
        realm.commitTransaction();

        final MainTabNew main = openMain();
        main.findViewById(R.id.bbme).performClick();
        idle();
        main.findViewById(R.id.l_me_listed_artwork).performClick();
        final List<String> owned = new ArrayList<>();
        for (JsonObject b : backend.artworks()) {
            if (ADA.equals(b.get("owner").getAsString())) owned.add(b.get("id").getAsString());
        }
        waitFor("the synced inventory", new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.lylib_list_uv) != null && listed(main).containsAll(owned) && listed(main).size() == owned.size();
            }
        });
        // Ada's artworks only (Chen's Old Street is not there); the row the backend no longer has is gone
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(local(main, listed(main).get(0)).getArt_name()));
        assertFalse(shown.contains("Old Street, Shanghai"));
        assertFalse(shown.contains("Lost Sketch"));
        assertNull(local(main, "5b2c0000000000000000dead"));

        tapFirstRow(main);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(UploadEditImage.class.getName(), edit.getComponent().getClassName());
        assertEquals(listed(main).get(0), ArgBundles.getBasemapKey(edit.getExtras()));
        assertEquals(UploadEditImage.MODE_EDIT, edit.getIntExtra(UploadEditImage.modeExtraKey, -1));

        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapFirstRow(main);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.notice_connectionissue), lastMessage(main));
    }

    /** The ids of the artworks the inventory list holds, in list order. */
    private static List<String> listed(Activity activity) {
        RProcessImagesAdapter adapter = (RProcessImagesAdapter) ((UltimateRecyclerView) activity.findViewById(R.id.lylib_list_uv)).mRecyclerView.getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getAdapterItemCount(); i++) ids.add(adapter.getBasemap(i).getBasemap_uuid());
        return ids;
    }

    // ------------------------------------------------------------------ helpers

    /** From the launcher: the intro page (which fetches the config the pickers list), browse on, the main tabs. */
    private static MainTabNew openMain() throws Exception {
        final Activity intro = next(Robolectric.buildActivity(FinalDash.class).setup().get());
        waitFor("the config", new Callable<Boolean>() {
            public Boolean call() {
                return !intro.getSharedPreferences("cate_library", Context.MODE_PRIVATE).getString("SAVECAT", "").isEmpty();
            }
        });
        intro.findViewById(R.id.button3).performClick();
        return (MainTabNew) next(intro);
    }

    private static UploadEditImage openEditor(String id) throws Exception {
        final UploadEditImage edit = launch(UploadEditImage.class, UploadEditImage.createEditIntent(id, RuntimeEnvironment.getApplication()));
        waitFor("the artwork in the editor", new Callable<Boolean>() {
            public Boolean call() { return edit.findViewById(R.id.button_save_initial).isEnabled(); }
        });
        return edit;
    }

    /** Waits for the artwork in the editor's header: its frame (an upload's, #222222) shows whole inside it. */
    private static void headerFramed(final UploadEditImage edit) throws Exception {
        waitFor("the header's image", () -> ((ImageView) edit.findViewById(R.id.displayframe)).getDrawable() != null);
        framedInside(edit, R.id.displayframe, 0xff222222);
    }

    /** A new artwork of the artist, uploaded to the backend by another client (its own login). */
    private static String uploadedArtwork() throws Exception {
        OkHttpClient http = new OkHttpClient();
        Response login = http.newCall(new Request.Builder().url(backend.url() + "api/users/login")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"email\":\"" + ADA_EMAIL + "\",\"password\":\"" + ADA_PASSWORD + "\"}"))
                .build()).execute();
        String token = new JsonParser().parse(login.body().string()).getAsJsonObject().get("id").getAsString();
        File jpeg = writeImage("other.jpg", 1000, 1000, Bitmap.CompressFormat.JPEG);
        Response up = http.newCall(new Request.Builder().url(backend.url() + "api/basemapnonstd/" + ADA + "/")
                .header("Authorization", token)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("art", jpeg.getName(), RequestBody.create(MediaType.parse("image/jpeg"), jpeg)).build())
                .build()).execute();
        assertEquals(200, up.code());
        return new JsonParser().parse(up.body().string()).getAsJsonObject().getAsJsonObject("result").get("id").getAsString();
    }

    private static LocalBasemap local(Context context, String id) {
        return Realm.getInstance(RealmUtil.getConfiguration(context)).where(LocalBasemap.class).equalTo("basemap_uuid", id).findFirst();
    }

    private static void assertNotNullRow(Context context, String id) {
        assertTrue(local(context, id) != null);
    }

    /** Picks the image in the picker sheet the upload screen shows, as a user taps it. */
    private static void pick(final FragmentActivity activity, final File image) throws Exception {
        final String before = notice(activity);
        tapInPicker(activity, image);
        waitFor("the checked image", new Callable<Boolean>() {
            public Boolean call() { return !notice(activity).equals(before); }
        });
    }

    private static String notice(Activity activity) {
        return ((TextView) activity.findViewById(R.id.display_rules)).getText().toString();
    }

    /** Opens the picker dialog of the button, turns the wheel to the position and confirms. */
    private static void pickValue(Activity activity, int button, int position) {
        activity.findViewById(button).performClick();
        idle();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = findView(dialog.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(position);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the number pad dialog of the button, taps the digits and Set. */
    private static void typeNumber(FragmentActivity activity, int button, String digits) {
        activity.findViewById(button).performClick();
        idle();
        View pad = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NumberPickerDialogFragment && ((DialogFragment) f).getDialog() != null) pad = ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        assertTrue("no number pad", pad != null);
        for (char c : digits.toCharArray()) clickText(pad, String.valueOf(c));
        pad.findViewById(com.codetroopers.betterpickers.R.id.done_button).performClick();
        idle();
    }

    /** The text of the message dialog shown last (ErrorMessage). */
    private static String lastMessage(FragmentActivity activity) {
        idle();
        List<DialogFragment> shown = new ArrayList<>();
        messages(activity.getSupportFragmentManager(), shown);
        String text = null;
        for (DialogFragment f : shown) {
            for (String t : texts(f.getDialog().getWindow().getDecorView())) if (t.length() > 3) { text = t; break; }
        }
        // the user closes the message
        for (DialogFragment f : shown) f.dismiss();
        idle();
        return text;
    }

    private static void messages(android.support.v4.app.FragmentManager manager, List<DialogFragment> out) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && "ErrorMessage::show_message".equals(f.getTag())) {
                out.add((DialogFragment) f);
            } else if (f.isAdded()) {
                messages(f.getChildFragmentManager(), out);
            }
        }
    }

    /** Taps the first row of the inventory list, as a finger does (the list reads touches, not clicks). */
    private static void tapFirstRow(Activity activity) {
        RecyclerView list = ((UltimateRecyclerView) activity.findViewById(R.id.lylib_list_uv)).mRecyclerView;
        View row = list.getChildAt(0);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
