package hx520.auction;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.google.gson.JsonObject;
import com.mikhaellophes.frameImageView.T2D.EditFrameImageView;
import com.zyntauri.gogallery.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import com.brasavel.tools.realm.RealmUtil;
import eu.branebex.labs.android.camview.CameraLiveView;
import hx520.auction.main.ARFrame;
import hx520.auction.main.SingleArticleView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Preview an artwork framed on a wall or on the camera (ARFrame in mode 1).
 */
public class FramePreviewTest extends AppTest {
    static final String HARBOUR = "5b2c00000000000000000b01", LEMONS = "5b2c00000000000000000b03",
            GRANDMOTHER = "5b2c00000000000000000b07", POEM_SCROLL = "5b2c00000000000000000b08";

    // ------------------------------------------------------------------ the frame preview

    @Test
    public void theFrameIconShowsTheArtworkInItsFrameOnItsBackdrop() throws Exception {
        SingleArticleView a = openArticle(HARBOUR);
        toolbarButton(a, R.drawable.ic_frame_hands).performClick();
        ARFrame f = (ARFrame) next(a);
        Bitmap shown = framed(f);
        // the mid-size image of the artwork
        JsonObject art = backend.artwork(HARBOUR);
        byte[] mid = backend.file(art.get("folder_base_name").getAsString() + "/" + art.get("mid_size").getAsString());
        assertNotNull("the mid-size image fetched", mid);
        Bitmap expected = BitmapFactory.decodeByteArray(mid, 0, mid.length);
        Bitmap image = ((BitmapDrawable) ((EditFrameImageView) f.findViewById(R.id.displayframe)).getDrawable()).getBitmap();
        assertEquals(expected.getWidth(), image.getWidth());
        assertTrue("the artwork's picture", near(expected.getPixel(80, 60), image.getPixel(80, 60)));
        // Harbour at Dawn: frame #3B2A1A 10 wide, a white band 12 wide, on #EDE6DA
        int[] runs = leftEdge(shown, 0xff3B2A1A, 0xffFFFFFF);
        float density = f.getResources().getDisplayMetrics().density;
        assertEquals(10 * (int) density, runs[0], 1);
        assertEquals(12 * density, runs[1], 1);
        assertEquals(0xffEDE6DA, backdrop(f));
        // whole inside its view, centred across the screen
        assertEquals(f.getResources().getDisplayMetrics().widthPixels / 2f, framedInside(f, R.id.displayframe, 0xff3B2A1A).exactCenterX(), 2);
        // the decorate mode keeps the edit controls hidden and off
        assertEquals(View.INVISIBLE, f.findViewById(R.id.tool_set_layout).getVisibility());
        assertFalse(f.findViewById(R.id.frame1).isEnabled());

        // "my situation" opens the gallery picker
        withText(f, f.getString(R.string.sim_my_situation)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(f.getSupportFragmentManager().findFragmentByTag("image_picker_202"));

        // share: the link of the artwork, framed
        toolbarButton(f, R.drawable.ic_share_black_24dp).performClick();
        assertEquals("I found this artwork: " + backend.url() + "share/" + HARBOUR + "?mode=framed&lang=en", sharedText(f));
        // nothing is written
        assertEquals("#3B2A1A", backend.artwork(HARBOUR).getAsJsonObject("image_meta").get("frame_color").getAsString());
    }

    @Test
    public void simulateInTheInfoSheetOpensTheFramePreview() throws Exception {
        SingleArticleView a = openArticle(POEM_SCROLL);
        a.findViewById(R.id.showInfo).performClick();
        waitFor("the sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.action_review_simulation).performClick();
        ARFrame f = (ARFrame) next(a);
        Bitmap shown = framed(f);
        assertNotNull("the decorate mode's AR toggle", f.findViewById(R.id.bb_switch));
        String color = backend.artwork(POEM_SCROLL).getAsJsonObject("image_meta").get("frame_color").getAsString();
        assertTrue("the frame colour", count(shown, Color.parseColor(color)) > 0);
    }

    @Test
    public void theArToggleAsksForTheCameraAndSwitchesTheBackdrop() throws Exception {
        mediaStore();
        ARFrame f = launchMode1(HARBOUR);
        framed(f);
        assertEquals(f.getString(R.string.button_ar), ((TextView) f.findViewById(R.id.bb_text)).getText().toString());
        SwitchCompat ar = f.findViewById(R.id.bb_switch);
        CameraLiveView camera = f.findViewById(R.id.cam);
        ImageView background = f.findViewById(R.id.background_backdrop);

        // "my situation": the photo of a room picked in the gallery becomes the backdrop
        withText(f, f.getString(R.string.sim_my_situation)).performClick();
        tapInPicker(f, writeImage("room.png", 400, 300, Bitmap.CompressFormat.PNG));
        waitFor("the photo on the backdrop", () -> background.getDrawable() != null);
        assertTrue("the photo's colour", near(0xFF336699, centre(background)));

        // no permission yet: it is asked for, the camera waits
        ar.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(f).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(camera.isCameraStarted());
        ar.performClick();
        assertEquals(View.VISIBLE, background.getVisibility());

        // granted: the live view becomes the backdrop
        grantCamera();
        ar.performClick();
        assertTrue(camera.isCameraStarted());
        assertEquals(View.GONE, background.getVisibility());
        // the framed artwork can be dragged across the live view
        Rect before = framedInside(f, R.id.displayframe, 0xff3B2A1A);
        View frame = f.findViewById(R.id.displayframe);
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 360, 300, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 400, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 400, 0));
        Rect after = framedInside(f, R.id.displayframe, 0xff3B2A1A);
        assertEquals(-60, after.left - before.left);
        assertEquals(100, after.top - before.top);

        // off: the wall and its photo come back
        ar.performClick();
        assertFalse(camera.isCameraStarted());
        assertEquals(View.VISIBLE, background.getVisibility());
        assertEquals(0xffEDE6DA, backdrop(f));
        assertTrue(near(0xFF336699, centre(background)));
    }

    @Test
    public void aColourPickedChangesTheFrame() throws Exception {
        ARFrame f = launch(ARFrame.class, ARFrame.createDisplayMode2Intent(HARBOUR, app()));
        framed(f);
        assertEquals(f.getResources().getDisplayMetrics().widthPixels / 2f, framedInside(f, R.id.displayframe, 0xff3B2A1A).exactCenterX(), 2);
        f.findViewById(R.id.frame1).performClick();
        waitFor("the colour picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = findView(dialog.getWindow().getDecorView(), ColorPickerView.class);
        draw(dialog.getWindow().getDecorView());
        // the first swatch of the darkest row
        float cell = picker.getWidth() / 12f;
        tap(picker, cell / 2, cell * 3.5f);
        int picked = picker.getSelectedColor();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Bitmap shown = shown(f.findViewById(R.id.displayframe));
        assertTrue("the picked colour", count(shown, picked) > 0);
        assertEquals(0, count(shown, 0xff3B2A1A));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aWhiteBackdropShowsWhiteAndAZeroWidthDrawsNoFrame() throws Exception {
        // a stored white backdrop is shown as it is
        assertEquals("#FFFFFF", backend.artwork(LEMONS).getAsJsonObject("image_meta").get("backdrop_color").getAsString());
        ARFrame white = launchMode1(LEMONS);
        framed(white);
        assertEquals(0xffFFFFFF, backdrop(white));

        // no frame width and no band: the image is drawn bare
        String plain = null;
        for (JsonObject b : backend.artworks())
            if (b.getAsJsonObject("image_meta").get("frame_width").getAsInt() == 0
                    && b.getAsJsonObject("image_meta").get("frame_spc").getAsInt() == 0) plain = b.get("id").getAsString();
        assertNotNull(plain);
        ARFrame bare = launchMode1(plain);
        String color = backend.artwork(plain).getAsJsonObject("image_meta").get("frame_color").getAsString();
        assertEquals(0, count(framed(bare), Color.parseColor(color)));
    }

    @Test
    public void aMalformedStoredColourShowsTheImageWithoutTheStoredColours() throws Exception {
        JsonObject meta = backend.artwork(GRANDMOTHER).getAsJsonObject("image_meta");
        openArticle(GRANDMOTHER);
        Realm realm = Realm.getInstance(RealmUtil.getConfiguration(app()));
        realm.beginTransaction();
        repo().getLocalBasemap(GRANDMOTHER).setFramecolor("walnut");
        realm.commitTransaction();
        try {
            // the image still shows, with none of the stored colours
            ARFrame f = launchMode1(GRANDMOTHER);
            Bitmap shown = framed(f);
            assertEquals(0, count(shown, Color.parseColor(meta.get("frame_color").getAsString())));
            View background = f.findViewById(R.id.background_backdrop);
            assertFalse(background.getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) background.getBackground()).getColor() == Color.parseColor(meta.get("backdrop_color").getAsString()));
        } finally {
            realm.beginTransaction();
            repo().getLocalBasemap(GRANDMOTHER).setFramecolor(meta.get("frame_color").getAsString());
            realm.commitTransaction();
        }
    }

    // ------------------------------------------------------------------ helpers

    private static ARFrame launchMode1(String id) {
        return launch(ARFrame.class, ARFrame.createDisplayMode1Intent(id, app()));
    }

    /** Waits for the framed image and draws the frame view. */
    private static Bitmap framed(final ARFrame f) throws Exception {
        final ProgressBar loading = f.findViewById(R.id.displayload);
        final EditFrameImageView frame = f.findViewById(R.id.displayframe);
        waitFor("the framed image", () -> loading.getVisibility() != View.VISIBLE && frame.getDrawable() != null);
        return shown(frame);
    }

    /** The view as laid out on the screen. */
    private static Bitmap shown(View v) {
        assertTrue(v.getWidth() > 0 && v.getHeight() > 0);
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Across the middle row of the frame: the widths of the frame and of the band inside it. */
    private static int[] leftEdge(Bitmap b, int frame, int band) {
        int top = -1, bottom = -1, left = b.getWidth();
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++)
                if (b.getPixel(x, y) == frame) {
                    if (top < 0) top = y;
                    bottom = y;
                    left = Math.min(left, x);
                }
        assertTrue("no frame drawn", top >= 0);
        int y = (top + bottom) / 2, x = left, frameRun = 0, bandRun = 0;
        while (x < b.getWidth() && b.getPixel(x, y) == frame) { frameRun++; x++; }
        while (x < b.getWidth() && b.getPixel(x, y) != band) x++;
        while (x < b.getWidth() && b.getPixel(x, y) == band) { bandRun++; x++; }
        return new int[]{frameRun, bandRun};
    }

    /** The same colour, give or take the 16-bit decoding Glide uses. */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) <= 8 && Math.abs(Color.green(a) - Color.green(b)) <= 8
                && Math.abs(Color.blue(a) - Color.blue(b)) <= 8;
    }

    private static int centre(View v) {
        return shown(v).getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    private static int backdrop(ARFrame f) {
        return ((ColorDrawable) f.findViewById(R.id.background_backdrop).getBackground()).getColor();
    }

    private static int count(Bitmap b, int color) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        int n = 0;
        for (int p : px) if (p == color) n++;
        return n;
    }

    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View withText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        return v;
    }

}
