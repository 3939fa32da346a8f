package hx520.auction;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonObject;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.brasavel.tools.realm.RealmUtil;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.zyntauri.gogallery.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import hx520.auction.main.MainTabNew;
import hx520.auction.main.ProfileArtist;
import hx520.auction.main.ScannerID;
import hx520.auction.main.SingleArticleView;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * View an artwork, its info sheet, the artist, its audience, bookmark it, report it, and reach it by scanning its code (ScannerID).
 */
public class ArtworkViewTest extends AppTest {
    static final String HARBOUR = "5b2c00000000000000000b01", MOON_POND = "5b2c00000000000000000b02",
            LEMONS = "5b2c00000000000000000b03", RED_HILLS = "5b2c00000000000000000b04",
            OLD_STREET = "5b2c00000000000000000b06", GRANDMOTHER = "5b2c00000000000000000b07",
            POEM_SCROLL = "5b2c00000000000000000b08", BRONZE_CRANE = "5b2c00000000000000000b09", BLUE_HOUR = "5b2c00000000000000000b10";
    static final String ADA = "5a1b00000000000000000a01", BEN = "5a1b00000000000000000a02";

    // ------------------------------------------------------------------ view an artwork

    @Test
    public void articleShowsTheArtworkFromTheBackend() throws Exception {
        // with zoom levels: deep-zoom tiles from the backend's storage, and the 4K badge
        SingleArticleView a = openArticle(HARBOUR);
        final View tiles = a.findViewById(R.id.canvas_panel);
        waitFor("the tiles drawn", () -> draw(tiles).getPixel(360, 640) != 0xffE7E7E7);
        assertEquals(View.GONE, a.findViewById(R.id.canvas_center).getVisibility());
        assertEquals(R.drawable.ic_4k_tag, shadowOf(a.findViewById(R.id.additional_feature).getBackground()).getCreatedFromResId());
        assertEquals("Harbour at Dawn", repo().getLocalBasemap(HARBOUR).getArt_name());
        a.findViewById(R.id.showInfo).performClick();
        assertTrue(texts(sheet(a)).contains("Harbour at Dawn"));

        // without zoom levels: the original image in the subsampling view, no badge
        Glide.get(app()).clearMemory();
        Thread clearDisk = new Thread(() -> Glide.get(app()).clearDiskCache());
        clearDisk.start();
        clearDisk.join();
        SingleArticleView b = openArticle(BRONZE_CRANE);
        final SubsamplingScaleImageView full = b.findViewById(R.id.canvas_center);
        waitFor("the full image", full::hasImage);
        // its download progress reached the progress ring through the Glide module
        CircleProgressBar ring = b.findViewById(R.id.lylib_ui_loading_circle);
        waitFor("the download progress", () -> ring.getProgress() == 100);
        assertEquals(View.GONE, b.findViewById(R.id.canvas_panel).getVisibility());
        assertNull(b.findViewById(R.id.additional_feature).getBackground());
    }

    @Test
    public void theLabelFollowsTheModeAndTheAgeOfTheArtwork() throws Exception {
        assertEquals("New arrival", label(openArticle(HARBOUR)));
        assertEquals("Prepared artworks", label(openArticle(RED_HILLS)));
        SingleArticleView preview = launch(SingleArticleView.class, SingleArticleView.createPreviewIntent(HARBOUR, app()));
        waitFor("the preview", () -> preview.findViewById(R.id.showInfo).hasOnClickListeners());
        assertEquals("Preview", label(preview));
    }

    @Test
    public void aViewedArtworkIsReadFromTheLocalStoreUntilItExpires() throws Exception {
        JsonObject meta = backend.artwork(BLUE_HOUR).getAsJsonObject("image_meta");
        openArticle(BLUE_HOUR);
        try {
            meta.addProperty("article_name_native", "Blue Hour, revised");
            // viewed a moment ago: the stored copy is shown
            SingleArticleView again = openArticle(BLUE_HOUR);
            again.findViewById(R.id.showInfo).performClick();
            assertTrue(texts(sheet(again)).contains("Blue Hour"));
            // older than 100 s: fetched again
            Realm realm = Realm.getInstance(RealmUtil.getConfiguration(app()));
            realm.beginTransaction();
            repo().getLocalBasemap(BLUE_HOUR).setUpdated_time(new Date(System.currentTimeMillis() - 101000));
            realm.commitTransaction();
            SingleArticleView later = openArticle(BLUE_HOUR);
            later.findViewById(R.id.showInfo).performClick();
            assertTrue(texts(sheet(later)).contains("Blue Hour, revised"));
            assertEquals("Blue Hour, revised", repo().getLocalBasemap(BLUE_HOUR).getArt_name());
        } finally {
            meta.addProperty("article_name_native", "Blue Hour");
        }
    }

    // ------------------------------------------------------------------ the info sheet

    @Test
    public void infoSheetShowsTheDetailsSharesTheLinkAndCopiesTheLot() throws Exception {
        SingleArticleView a = openArticle(HARBOUR);
        a.findViewById(R.id.showInfo).performClick();
        View sheet = sheet(a);
        List<String> t = texts(sheet);
        assertEquals("Painting", after(t, "Category"));
        assertEquals("Landscape", after(t, "Theme"));
        assertEquals("Rectangle", after(t, "Shape"));
        assertEquals("60 × 80cm", after(t, "Dimensions"));
        assertEquals("Oil", after(t, "Medium"));
        assertEquals("Ink & Oil, 2016", after(t, "Publications"));

        // the QR code holds the artwork's id
        Bitmap qr = ((BitmapDrawable) ((ImageView) sheet.findViewById(R.id.ls_display_qr)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(HARBOUR, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());

        // tapping the LOT number copies it
        TextView lot = sheet.findViewById(R.id.lot_number);
        assertEquals("LOT: 000000b01", lot.getText().toString());
        lot.performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LOT: 000000b01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Your LOT number is copied", ShadowToast.getTextOfLatestToast());

        // share: the system share sheet with the link built from the config
        sheet.findViewById(R.id.bn_share).performClick();
        assertEquals("I found this artwork: " + backend.url() + "share/" + HARBOUR + "?mode=framed&lang=en", sharedText(a));
    }

    @Test
    public void infoSheetGivesRoundShapesARadiusAndHidesTheOrderOfASoldLicence() throws Exception {
        SingleArticleView round = openArticle(MOON_POND);
        round.findViewById(R.id.showInfo).performClick();
        View sheet = sheet(round);
        List<String> t = texts(sheet);
        assertEquals("25cm", after(t, "Radius"));
        assertFalse(t.contains("Dimensions"));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.action_production_original).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.sold_license).getVisibility());

        SingleArticleView sold = openArticle(LEMONS);
        sold.findViewById(R.id.showInfo).performClick();
        View soldSheet = sheet(sold);
        assertEquals(View.VISIBLE, soldSheet.findViewById(R.id.sold_license).getVisibility());
        assertEquals(View.GONE, soldSheet.findViewById(R.id.action_production_original).getVisibility());
    }

    // ------------------------------------------------------------------ the artist

    @Test
    public void artistProfileShowsTheArtistAndTheirWorks() throws Exception {
        SingleArticleView a = openArticle(HARBOUR);
        a.findViewById(R.id.showInfo).performClick();
        final View sheet = sheet(a);
        waitFor("the artist card", () -> "Ada Lin".equals(((TextView) sheet.findViewById(R.id.name_space)).getText().toString()));
        sheet.findViewById(R.id.ls_result_image).performClick();
        final ProfileArtist p = (ProfileArtist) next(a);

        waitFor("the artist", () -> texts(p.getWindow().getDecorView()).contains("Ink and oil painter from Hong Kong."));
        assertTrue(texts(p.getWindow().getDecorView()).contains("Ada LinHK"));
        int works = 0;
        for (JsonObject b : backend.artworks()) if (ADA.equals(b.get("owner").getAsString())) works++;
        final int expected = Math.min(works, 12);
        waitFor("the artist's works", () -> {
            draw(p.getWindow().getDecorView());
            List<View> rows = findAll(p.getWindow().getDecorView(), R.id.placeholderview);
            return rows.size() == 1 && ((RecyclerView) rows.get(0)).getAdapter().getItemCount() == expected;
        });

        // a work opens in the article view
        findAll(p.getWindow().getDecorView(), R.id.mainlinear).get(0).performClick();
        Intent started = shadowOf(p).getNextStartedActivity();
        assertEquals(SingleArticleView.class.getName(), started.getComponent().getClassName());
        assertEquals(ADA, backend.artwork(started.getStringExtra("display_single_basemapkey")).get("owner").getAsString());

        // pulling the page down by its header (over the page's scroll view) closes it
        draw(p.getWindow().getDecorView());
        long t0 = SystemClock.uptimeMillis();
        p.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 110; y <= 700; y += 10)
            p.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        p.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 700, MotionEvent.ACTION_UP, 100, 700, 0));
        waitFor("the page closed", p::isFinishing);
    }

    // ------------------------------------------------------------------ the audience

    @Test
    public void audienceGraphShowsTheOwnerAndTheSignedInViewers() throws Exception {
        // a guest is not recorded
        Map<String, Integer> seen = backend.viewers(GRANDMOTHER);
        SingleArticleView guest = openArticle(GRANDMOTHER);
        List<String> expected = audienceNames(GRANDMOTHER);
        waitFor("the audience", () -> audiences(guest).size() == expected.size());
        assertEquals(seen, backend.viewers(GRANDMOTHER));
        assertEquals(expected, graph(guest));

        // a signed-in viewer is recorded and joins the graph
        login("ben@example.com", "password1");
        int before = backend.viewers(OLD_STREET).containsKey(BEN) ? backend.viewers(OLD_STREET).get(BEN) : 0;
        SingleArticleView ben = openArticle(OLD_STREET);
        waitFor("the view recorded", () -> backend.viewers(OLD_STREET).containsKey(BEN));
        assertEquals(before + 1, (int) backend.viewers(OLD_STREET).get(BEN));
        List<String> names = audienceNames(OLD_STREET);
        waitFor("the audience", () -> audiences(ben).size() == names.size());
        assertEquals("Chen Wei", names.get(0));
        assertTrue(names.contains("Ben Okafor"));
        assertEquals(names, graph(ben));

        // the open graph comes back when the screen is recreated, as on a rotation
        ActivityController<SingleArticleView> screen = Robolectric.buildActivity(SingleArticleView.class, SingleArticleView.createArticleIntent(OLD_STREET, ben)).setup();
        waitFor("the audience", () -> audiences(screen.get()).size() == names.size());
        graph(screen.get());
        screen.recreate();
        assertTrue(sheet(screen.get()).findViewById(R.id.connect_table).isShown());
    }

    // ------------------------------------------------------------------ bookmark

    @Test
    public void bookmarkToggleIsKeptInTheLocalStore() throws Exception {
        SingleArticleView a = openArticle(RED_HILLS);
        toolbarButton(a, R.drawable.ic_bookmark_border_black_24dp).performClick();
        assertTrue(repo().getLocalBasemap(RED_HILLS).isBookmarked());
        assertEquals(1, repo().getBookmarkedBasemaps().size());
        // it is listed in My collection on the home screen
        MainTabNew main = launch(MainTabNew.class, new Intent(app(), MainTabNew.class));
        waitFor("the home cards", () -> withText(main.getWindow().getDecorView(), "My collection") != null);
        View card = withText(main.getWindow().getDecorView(), "My collection");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        waitFor("the bookmarks", () -> {
            UltimateRecyclerView list = main.findViewById(R.id.lylib_list_uv);
            return list != null && list.mRecyclerView.getAdapter() != null && list.mRecyclerView.getAdapter().getItemCount() == 1;
        });

        // the article opened again shows it bookmarked; the toggle removes it
        SingleArticleView again = openArticle(RED_HILLS);
        toolbarButton(again, R.drawable.ic_bookmark_black_24dp).performClick();
        assertFalse(repo().getLocalBasemap(RED_HILLS).isBookmarked());
        assertEquals(0, repo().getBookmarkedBasemaps().size());
        toolbarButton(again, R.drawable.ic_bookmark_border_black_24dp);
    }

    // ------------------------------------------------------------------ report

    @Test
    public void aReportIsSentWithTheTickedReasonsOnlyForASignedInUser() throws Exception {
        int before = backend.issues().size();
        // signed out: nothing is sent
        report(openArticle(POEM_SCROLL), 0);
        login("ben@example.com", "password1");
        SingleArticleView a = openArticle(POEM_SCROLL);
        // nothing ticked: nothing is sent
        report(a, -1);
        // two reasons ticked
        report(a, 0, 2);
        waitFor("the stored report", () -> backend.issues().size() > before);
        assertEquals(before + 1, backend.issues().size());
        JsonObject issue = backend.issues().get(before);
        assertEquals(POEM_SCROLL, issue.get("subject_id").getAsString());
        assertEquals("basemap", issue.get("subject_type").getAsString());
        assertEquals(BEN, issue.get("from_agent_id").getAsString());
        assertEquals(BEN, issue.get("reported_by").getAsString());
        assertEquals("[1,3]", issue.get("violation_code").toString());
    }

    // ------------------------------------------------------------------ ScannerID

    @Test
    public void scanningAnArtworkCodeOpensTheArtwork() throws Exception {
        ScannerID scanner = launch(ScannerID.class, new Intent(app(), ScannerID.class));
        scan(scanner, "hello");
        assertTrue(messageTexts(scanner).contains("no detection"));

        scan(scanner, OLD_STREET + "/framed");
        final Intent[] started = {null};
        waitFor("the artwork opened", () -> {
            for (Intent i; (i = shadowOf(scanner).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(SingleArticleView.class.getName())) started[0] = i;
            return started[0] != null;
        });
        assertEquals(OLD_STREET, started[0].getStringExtra("display_single_basemapkey"));
        assertEquals("Old Street, Shanghai", repo().getLocalBasemap(OLD_STREET).getArt_name());
    }

    // ------------------------------------------------------------------ helpers

    /** The content of the bottom sheet the activity shows. */
    private static View sheet(Activity a) throws Exception {
        waitFor("the sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getOwnerActivity() == a);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The text after a key in a key/value list. */
    private static String after(List<String> texts, String key) {
        int i = texts.indexOf(key);
        assertTrue(key + " in " + texts, i >= 0 && i + 1 < texts.size());
        return texts.get(i + 1);
    }

    private static String label(SingleArticleView a) throws Exception {
        Field f = a.findViewById(R.id.label_layout).getClass().getDeclaredField("labelText");
        f.setAccessible(true);
        return (String) f.get(a.findViewById(R.id.label_layout));
    }

    @SuppressWarnings("unchecked")
    private static List<?> audiences(SingleArticleView a) throws Exception {
        Field f = SingleArticleView.class.getDeclaredField("basemapRepository");
        f.setAccessible(true);
        return ((BasemapRepository) f.get(a)).getAudiences();
    }

    /** The owner's name, then the names of the viewers the backend recorded. */
    private static List<String> audienceNames(String artwork) {
        List<String> names = new ArrayList<>();
        names.add(backend.user(backend.artwork(artwork).get("owner").getAsString()).get("name").getAsString());
        for (String viewer : backend.viewers(artwork).keySet()) {
            String name = backend.user(viewer).get("name").getAsString();
            if (!names.contains(name)) names.add(name);
        }
        return names;
    }

    /** Opens the audience graph and returns the names on its nodes. */
    private static List<String> graph(SingleArticleView a) throws Exception {
        toolbarButton(a, R.drawable.ic_explore_24dp).performClick();
        View sheet = sheet(a);
        draw(sheet);
        return texts(sheet.findViewById(R.id.connect_table));
    }

    /** Opens the report dialog, ticks the given rows (-1: none) and presses OK. */
    private static void report(SingleArticleView a, int... rows) throws Exception {
        waitFor("the config", () -> a.getSharedPreferences("cate_library", Context.MODE_PRIVATE).getString("SAVECAT", "").contains("report_error"));
        toolbarButton(a, R.drawable.ic_report).performClick();
        waitFor("the report dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        draw(dialog.getWindow().getDecorView());
        for (int row : rows)
            if (row >= 0) list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

}
