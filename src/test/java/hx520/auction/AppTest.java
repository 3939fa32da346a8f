package hx520.auction;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.nguyenhoanglam.imagepicker.activity.BottomSheetImagePicker;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.zenlator.loopbackdataclip.GalleriaB16;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.brasavel.structure.UserRepository;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zyntauri.gogallery.R;

import eu.branebex.labs.android.camview.ScannerLiveView;
import hx520.auction.core.AppInstance;
import hx520.auction.main.MainTabNew;
import hx520.auction.main.SingleArticleView;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, which starts once for the run and
 * which the setting gogallery.server points the app at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected static Backend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.startForApp();
        }
        // Each test runs in a new Application; the API client singleton would keep the last one's.
        Field instance = GalleriaB16.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds; replies from the backend arrive on other threads. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.call());
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Whether the activity started last, and not yet taken, is one of this class. */
    protected static boolean started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName());
    }

    /** Starts the activity that the given one asked for, as the host does. */
    @SuppressWarnings("unchecked")
    protected static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started from " + from, intent != null);
        return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The texts of the shown text views, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static void writePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs what is queued on the main looper. */
    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Posts JSON to the backend stand-in and expects it to accept it. */
    protected static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    private static int users;

    /** Registers a new user at the backend (prefix + a fresh number as e-mail); returns the e-mail. */
    protected static String newUser(String prefix, String password) throws Exception {
        String email = prefix + System.nanoTime() + "-" + (++users) + "@example.com";
        post("api/users", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
        return email;
    }

    /** Registers a new user at the backend and logs in with it as the login screen does; returns its id. */
    protected static String newUserLoggedIn(String prefix, String password) throws Exception {
        String email = newUser(prefix, password);
        login(email, password);
        return backend.userByEmail(email).get("id").getAsString();
    }

    /** Signs in through the app's own login. */
    protected static void login(String email, String password) throws Exception {
        final boolean[] done = {false};
        AppInstance.createApiClient().getUserGx().login(email, password, new UserRepository.loginCallback() {
            public void onLoggedIn() {
                done[0] = true;
            }

            public void onError(String error) {
                fail(error);
            }
        });
        waitFor("the login", () -> done[0]);
    }

    protected static BasemapRepository repo() {
        return AppInstance.createApiClient().getBasemapRepository();
    }

    /** Opens an artwork as the lists do and waits until the screen has it. */
    protected static SingleArticleView openArticle(String id) throws Exception {
        final SingleArticleView a = launch(SingleArticleView.class, SingleArticleView.createArticleIntent(id, RuntimeEnvironment.getApplication()));
        waitFor("the artwork on screen", () -> a.findViewById(R.id.showInfo).hasOnClickListeners());
        return a;
    }

    /** Clicks the tab (or other view) with this id. */
    protected static void openTab(Activity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The error the field shows, or null. */
    protected static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    protected static Callable<Boolean> shows(final Activity activity, final String text) {
        return () -> texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** The shown view with exactly this text, or null. */
    protected static View withText(View view, String text) {
        return withText(view, text, true);
    }

    /** The view with exactly this text, or null; with shownOnly, hidden views and their children are passed over. */
    private static View withText(View view, String text, boolean shownOnly) {
        if (shownOnly && view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text, shownOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view with this text, shown or not (or its clickable parent). */
    protected static void clickText(View root, String text) {
        View v = withText(root, text, false);
        assertTrue("no view shows " + text, v != null);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    protected static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = findView(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits until a fragment of this type is added, and returns the last one. */
    protected static <T extends Fragment> T waitForFragment(final Activity main, final Class<T> type) throws Exception {
        waitFor(type.getSimpleName(), () -> !fragments(main, type).isEmpty());
        List<T> found = fragments(main, type);
        return found.get(found.size() - 1);
    }

    protected static <T extends Fragment> List<T> fragments(Activity main, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(((AppCompatActivity) main).getSupportFragmentManager().getFragments(), type, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> void collect(List<Fragment> fragments, Class<T> type, List<T> found) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded()) found.add((T) f);
            collect(f.getChildFragmentManager().getFragments(), type, found);
        }
    }

    /** The text handed to the system share sheet that this activity opened last. */
    protected static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Whether the screen is dark at the top-left corner of this view, where its background shows. */
    protected static boolean darkAt(Activity activity, int id) {
        View view = activity.findViewById(id);
        // scrolled, if need be, so that the pixel looked at is on the screen
        draw(activity.getWindow().getDecorView());
        view.requestRectangleOnScreen(new Rect(2, 2, 3, 3), true);
        Bitmap screen = draw(activity.getWindow().getDecorView());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return Color.luminance(screen.getPixel(at[0] + 2, at[1] + 2)) < 0.5f;
    }

    /**
     * Where the frame of this colour shows on the screen inside the view: it must lie within the
     * view's bounds, with all four sides (two runs of the colour across its middle, both ways).
     */
    protected static Rect framedInside(Activity activity, int id, int frame) {
        Bitmap screen = draw(activity.getWindow().getDecorView());
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect box = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        assertTrue("the view on the screen", box.intersect(0, 0, screen.getWidth(), screen.getHeight()));
        Rect found = null;
        for (int y = box.top; y < box.bottom; y++)
            for (int x = box.left; x < box.right; x++)
                if (screen.getPixel(x, y) == frame) {
                    if (found == null) found = new Rect(x, y, x, y);
                    else found.union(x, y);
                }
        assertNotNull("the frame shows", found);
        assertTrue("the frame " + found + " within the view " + box, found.left > box.left && found.top > box.top
                && found.right < box.right - 1 && found.bottom < box.bottom - 1);
        assertEquals("the left and right sides", 2, runs(screen, frame, found.left, found.centerY(), 1, 0, found.width() + 1));
        assertEquals("the top and bottom sides", 2, runs(screen, frame, found.centerX(), found.top, 0, 1, found.height() + 1));
        return found;
    }

    private static int runs(Bitmap b, int color, int x, int y, int dx, int dy, int length) {
        int runs = 0;
        boolean in = false;
        for (int i = 0; i < length; i++) {
            boolean now = b.getPixel(x + i * dx, y + i * dy) == color;
            if (now && !in) runs++;
            in = now;
        }
        return runs;
    }

    /** Draws the view at the screen size. */
    protected static Bitmap draw(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Clicks the button of a GearButton (the view that takes the click). */
    protected static void clickGear(Activity activity, int id) {
        findView(activity.findViewById(id), android.widget.Button.class).performClick();
        idle();
    }

    /** Launches the main tabs and waits until the config they fetch is stored. */
    protected static Activity launchMain() throws Exception {
        final Activity main = launch(MainTabNew.class, new Intent());
        waitFor("the config", () -> !main.getSharedPreferences("cate_library", android.content.Context.MODE_PRIVATE)
                .getString("SAVECAT", "").isEmpty());
        return main;
    }

    /** The first fragment of this type, searching the child fragments too. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(Activity main, Class<T> type) {
        List<Fragment> all = new ArrayList<>(((FragmentActivity) main).getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f)) return (T) f;
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The device's media store holds no images yet, and the app may read and write the storage. */
    protected static void mediaStore() {
        MediaStoreProvider.images.clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Puts the image in the media store and taps it in the picker sheet the activity shows. */
    protected static void tapInPicker(final FragmentActivity activity, final File image) throws Exception {
        MediaStoreProvider.images.add(image);
        activity.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        tapFirstInPicker(activity, MediaStoreProvider.images.size());
    }

    /** Taps the picker's first (newest) cell once the picker shows this many images. */
    protected static void tapFirstInPicker(final FragmentActivity activity, final int shown) throws Exception {
        waitFor("the image in the picker", () -> pickerItem(activity, shown) != null);
        pickerItem(activity, shown).performClick();
    }

    /** The picker's first grid cell while it shows this many images (the newest image comes first). */
    private static View pickerItem(FragmentActivity activity, int shown) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof BottomSheetImagePicker) || ((BottomSheetImagePicker) f).getDialog() == null) continue;
            RecyclerView list = (RecyclerView) ((BottomSheetImagePicker) f).getDialog().findViewById(com.nguyenhoanglam.imagepicker.R.id.recyclerView);
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() != shown) continue;
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAdapterPosition(list.getChildAt(i)) == 0) return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Writes an image file of the given size and format into the app's pictures folder. */
    protected static File writeImage(String name, int width, int height, Bitmap.CompressFormat format) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures");
        dir.mkdirs();
        File file = new File(dir, System.nanoTime() + "-" + name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
        return file;
    }

    /** The user has let the app use the camera, so the scanner starts without asking. */
    protected static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Hands a decoded code to the scanner, as its camera does. */
    protected static void scan(Activity scanner, String code) throws Exception {
        ScannerLiveView camera = scanner.findViewById(R.id.cam);
        Field f = ScannerLiveView.class.getDeclaredField("scannerViewEventListener");
        f.setAccessible(true);
        ((ScannerLiveView.ScannerViewEventListener) f.get(camera)).onCodeScanned(code);
        idle();
    }

    /** The device's media store as the picker queries it: the images the test put there, oldest first, each in its folder. */
    public static class MediaStoreProvider extends ContentProvider {
        static final List<File> images = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (int i = 0; i < images.size(); i++) {
                c.addRow(new Object[]{i + 1, images.get(i).getName(), images.get(i).getAbsolutePath(), images.get(i).getParentFile().getName()});
            }
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The views with this id, in layout order. */
    protected static List<View> findAll(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(findAll(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    /** The toolbar button that shows this icon. */
    protected static View toolbarButton(Activity a, int icon) {
        for (View v : findAll(a.getWindow().getDecorView(), R.id.right_container)) {
            ViewGroup row = (ViewGroup) v;
            for (int i = 0; i < row.getChildCount(); i++)
                if (row.getChildAt(i) instanceof ImageButton
                        && shadowOf(((ImageButton) row.getChildAt(i)).getDrawable()).getCreatedFromResId() == icon)
                    return row.getChildAt(i);
        }
        throw new AssertionError("no toolbar button with icon " + icon);
    }

    /** The texts of the message dialog shown over the activity. */
    protected static List<String> messageTexts(final FragmentActivity activity) throws Exception {
        waitFor("a message dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("ErrorMessage::show_message") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ErrorMessage::show_message");
        return texts(dialog.getDialog().getWindow().getDecorView());
    }

    /** The wall's tab pager, once it has pages. */
    protected static ViewPager pager(MainTabNew main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.lylib_main_viewpager);
        return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0 ? pager : null;
    }

    /** The list of the wall tab on screen. */
    protected static RecyclerView wallList(MainTabNew main) {
        ViewPager pager = pager(main);
        Fragment page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(pager.getCurrentItem());
        if (page == null || page.getView() == null) return null;
        return ((UltimateRecyclerView) page.getView().findViewById(R.id.lylib_list_uv)).mRecyclerView;
    }

    /** The page on top of the activity's navigation stack. */
    protected static Fragment shown(FragmentActivity activity) {
        Fragment manager = activity.getSupportFragmentManager().findFragmentById(R.id.lylib_main_frame_body);
        if (manager == null) return null;
        Fragment top = null;
        for (Fragment f : manager.getChildFragmentManager().getFragments()) {
            if (f != null && f.isAdded() && !f.isDetached() && f.getView() != null && f.getView().getParent() != null) top = f;
        }
        return top;
    }
}
