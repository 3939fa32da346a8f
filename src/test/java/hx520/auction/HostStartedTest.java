package hx520.auction;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.service.chooser.ChooserTarget;
import android.service.chooser.ChooserTargetService;
import android.service.chooser.IChooserTargetResult;
import android.service.chooser.IChooserTargetService;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zyntauri.gogallery.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import hx520.auction.content.me.edit.me_ed_profile_info;
import hx520.auction.core.share.FavoriteContactChooser;
import hx520.auction.main.AppUnlock;
import hx520.auction.main.CommentView;
import hx520.auction.main.LineText;
import hx520.auction.main.MainTabNew;
import hx520.auction.main.SetupProfile;
import hx520.auction.main.VerificationCheckImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens only the host starts, each from its own intent as the host would start it,
 * and the direct-share service the chooser binds.
 */
public class HostStartedTest extends AppTest {

    @Test
    public void unlockOpensTheMainTabsOnlyForTheRightCode() throws Exception {
        grantCamera();
        AppUnlock unlock = launch(AppUnlock.class, new Intent().putExtra("lockkey", "4321"));
        assertTrue(texts(unlock.getWindow().getDecorView()).contains("Unlock the app"));
        EditText code = (EditText) unlock.findViewById(R.id.editdisplaytext);
        // The field takes digits only: a typed letter never reaches the code.
        code.requestFocus();
        for (int key : new int[] {KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_2}) {
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("12", code.getText().toString());

        code.setText("1234");
        code.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
        assertFalse(unlock.isFinishing());
        assertNull(shadowOf(unlock).getNextStartedActivity());

        code.setText("4321");
        code.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
        assertTrue(unlock.isFinishing());
        assertEquals(MainTabNew.class, next(unlock).getClass());
    }

    @Test
    public void unlockByScanNeedsTheSetCodeAndIsAcceptedWithout() throws Exception {
        grantCamera();
        AppUnlock locked = launch(AppUnlock.class, new Intent().putExtra("lockkey", "4321"));
        scan(locked, "anything");
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error != null && error.isShowing());
        assertTrue(texts(error.getWindow().getDecorView()).contains("wrong pass!"));
        assertFalse(locked.isFinishing());
        assertNull(shadowOf(locked).getNextStartedActivity());
        scan(locked, "4321");
        assertTrue(locked.isFinishing());
        assertEquals(MainTabNew.class, next(locked).getClass());

        AppUnlock open = launch(AppUnlock.class, new Intent().putExtra("lockkey", ""));
        scan(open, "anything");
        assertTrue(open.isFinishing());
        assertEquals(MainTabNew.class, next(open).getClass());
    }

    @Test
    public void setupProfileEditsTheLoggedInUsersProfile() throws Exception {
        final String id = newUserLoggedIn("host", "pw123456");
        SetupProfile setup = launch(SetupProfile.class, new Intent());
        idle();
        assertNotNull(fragment(setup, me_ed_profile_info.class));
        EditText name = (EditText) ((android.view.ViewGroup) setup.findViewById(R.id.block_long))
                .getChildAt(0).findViewById(R.id.ed_field);
        name.setText("Iris Vale");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the backend to store the name", new Callable<Boolean>() {
            public Boolean call() {
                return backend.user(id).has("name") && "Iris Vale".equals(backend.user(id).get("name").getAsString());
            }
        });

        // The professions come from the server config.
        ((android.view.ViewGroup) setup.findViewById(R.id.block_long)).getChildAt(1).findViewById(R.id.ed_field).performClick();
        idle();
        android.support.v7.app.AlertDialog roles = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView list = roles.getListView();
        int collector = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Collector".equals(String.valueOf(list.getAdapter().getItem(i)))) collector = i;
        }
        assertTrue("Collector is offered", collector >= 0);
        list.performItemClick(list.getAdapter().getView(collector, null, list), collector, collector);
        roles.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the backend to store the role", new Callable<Boolean>() {
            public Boolean call() {
                return backend.user(id).has("role") && "2".equals(backend.user(id).get("role").getAsString());
            }
        });
    }

    @Test
    public void commentViewShowsItsTitleInTheToolbarAndBackCloses() throws Exception {
        CommentView view = launch(CommentView.class, new Intent());
        TextView title = (TextView) view.findViewById(R.id.ios_actionbar_title);
        assertEquals("GoGallery", title.getText().toString());
        assertTrue("the white title on a dark bar", darkAt(view, R.id.lylib_appbar));
        view.onBackPressed();
        idle();
        assertTrue(view.isFinishing());
    }

    @Test
    public void lineTextSweepsItsScanLineOverTheUploadRules() throws Exception {
        LineText line = launch(LineText.class, new Intent());
        View scanLine = line.findViewById(R.id.scanline);
        assertEquals(View.VISIBLE, scanLine.getVisibility());
        assertNotNull(scanLine.getAnimation());
        assertTrue(scanLine.getAnimation().hasStarted());
        assertTrue(texts(line.getWindow().getDecorView()).contains(line.getString(R.string.notice_be4upload)));
        assertEquals(View.INVISIBLE, line.findViewById(R.id.cancel_upload).getVisibility());
    }

    @Test
    public void verificationCaptureReturnsTheStillsPath() throws Exception {
        final VerificationCheckImage camera = launch(VerificationCheckImage.class, new Intent());
        camera.findViewById(R.id.btn_capture).performClick();
        waitFor("the capture", new Callable<Boolean>() {
            public Boolean call() { return camera.isFinishing(); }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String path = shadowOf(camera).getResultIntent().getStringExtra("cached_m_p1a3i");
        assertTrue(path != null && new File(path).length() > 0);

        VerificationCheckImage back = launch(VerificationCheckImage.class, new Intent());
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }

    @Test
    public void chooserServiceOffersOnlyTheStarredContacts() throws Exception {
        Robolectric.setupContentProvider(ContactsStore.class, ContactsContract.AUTHORITY);
        ContactsStore.add("Ada Stone", 1);
        ContactsStore.add("Ben Hale", 0);
        ContactsStore.add("Cleo Park", 1);

        FavoriteContactChooser service = Robolectric.buildService(FavoriteContactChooser.class).create().get();
        IBinder binder = service.onBind(new Intent(ChooserTargetService.SERVICE_INTERFACE));
        final List<ChooserTarget> targets = new ArrayList<>();
        IChooserTargetService.Stub.asInterface(binder).getChooserTargets(
                new ComponentName(service, "hx520.auction.main.MainTabNew"),
                new IntentFilter(Intent.ACTION_SEND),
                new IChooserTargetResult.Stub() {
                    @Override
                    public void sendResult(List<ChooserTarget> result) {
                        targets.addAll(result);
                    }
                });

        List<String> names = new ArrayList<>();
        for (ChooserTarget target : targets) {
            names.add(target.getTitle().toString());
            assertEquals(new ComponentName(service, FavoriteContactChooser.class), target.getComponentName());
        }
        Collections.sort(names);
        assertEquals(java.util.Arrays.asList("Ada Stone", "Cleo Park"), names);
    }

    // ------------------------------------------------------------------ helpers

    /** The device's contacts: one table the queries run against, as the contacts provider answers them. */
    public static class ContactsStore extends ContentProvider {
        private static SQLiteDatabase db;

        static void add(String name, int starred) {
            ContentValues values = new ContentValues();
            values.put(Contacts.DISPLAY_NAME, name);
            values.put(Contacts.STARRED, starred);
            db.insert("contacts", null, values);
        }

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE contacts (" + Contacts._ID + " INTEGER PRIMARY KEY, "
                    + Contacts.DISPLAY_NAME + " TEXT, " + Contacts.STARRED + " INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("contacts", projection, selection, args, null, null, order);
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
