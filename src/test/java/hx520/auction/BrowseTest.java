package hx520.auction;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.zenlator.loopbackdataclip.rmodel.FilterTab;
import com.zyntauri.gogallery.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import hx520.auction.core.AppInstance;
import hx520.auction.main.FinalDash;
import hx520.auction.main.MainTabNew;
import hx520.auction.main.ProSearch;
import hx520.auction.main.SingleArticleView;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browse lists and search: new arrivals, the advanced search, saved searches as tabs and the
 * bookmarks list, against the backend stand-in.
 */
public class BrowseTest extends AppTest {

    // ------------------------------------------------------------------ new arrivals

    @Test
    public void newArrivalsListOnlyTheArtworksOfTheLastMonthAndATapOpensOne() throws Exception {
        final MainTabNew main = home();
        click(main, "New arrivals");
        final Set<String> recent = recentArtworkIds();
        waitFor("the new arrivals", new Callable<Boolean>() {
            public Boolean call() {
                List<String> ids = listedIds(main);
                if (!ids.isEmpty() && ids.size() < recent.size()) {
                    // more than a page (artworks uploaded by other tests): scroll to the end for the next
                    list(main).mRecyclerView.scrollToPosition(ids.size() - 1);
                    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                }
                return ids.size() == recent.size();
            }
        });
        List<String> listed = listedIds(main);
        assertEquals(recent, new HashSet<>(listed));
        assertEquals(recent.size(), listed.size());

        RecyclerView grid = list(main).mRecyclerView;
        tap(grid.getChildAt(1));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleArticleView.class.getName(), started.getComponent().getClassName());
        assertEquals(listed.get(grid.getChildAdapterPosition(grid.getChildAt(1))),
                started.getStringExtra("display_single_basemapkey"));
    }

    // ------------------------------------------------------------------ the advanced search

    @Test
    public void searchListsTheMatchingArtworksOrSaysItFoundNothing() throws Exception {
        ProSearch search = openSearch();
        click(search, "Painting");
        click(search, "Landscape");
        List<String> cards = search(search);
        // painting + landscape at $10-$80: "Harbour at Dawn" and "Moon Pond", not "Red Hills" ($2500)
        assertEquals(titles(1, 1, -1, 10, 80, ""), new HashSet<>(cards));
        assertTrue(cards.contains("Moon Pond") && !cards.contains("Red Hills"));

        search = openSearch();
        click(search, "Sculpture");
        click(search, "Oil");
        search.findViewById(R.id.button_search_init).performClick();
        assertTrue(messageTexts(search).contains("Nothing found"));
    }

    @Test
    public void theSearchFilterFollowsTheChoicesOnScreen() throws Exception {
        ProSearch search = openSearch();
        // a new category clears the theme picked under the old one
        click(search, "Painting");
        click(search, "Portrait");
        click(search, "Photography");
        assertEquals("Theme: ", search.mSecDisTheme.getText().toString());
        List<String> cards = search(search);
        assertEquals(titles(2, -1, -1, 10, 80, ""), new HashSet<>(cards));
        assertTrue(cards.contains("Grandmother")); // a portrait

        // on the same screen: the X clears the category; the price bar at its top end sets no upper limit
        search.removeCategoryButton.performClick();
        assertEquals("Category: ", search.mSecDisCate.getText().toString());
        click(search, "Acrylic");
        drag(search.mPriceTagSeekBar, 0.8f, 1f);
        assertEquals("Price range: $USD10 - $USD100", search.mPriceRange.getText().toString());
        cards = search(search);
        assertEquals(titles(-1, -1, 4, 10, 100, ""), new HashSet<>(cards));
        assertTrue(cards.contains("Red Hills")); // $2500

        // the typed text narrows the search to the titles that hold it
        search.removeMaterialButton.performClick();
        click(search, "Ink");
        View logo = shownLabel(search.mSearchComponent, "Feeling lucky");
        if (logo != null) logo.performClick(); // opens the search field
        ((EditText) withClass(search.mSearchComponent, EditText.class)).setText("moon");
        cards = search(search);
        assertEquals(titles(-1, -1, 2, 10, 100, "moon"), new HashSet<>(cards));
        assertTrue(cards.contains("Moon Pond") && !cards.contains("Poem Scroll"));
    }

    // ------------------------------------------------------------------ saved searches as tabs

    @Test
    public void aSavedSearchBecomesATabThatCanBeRemovedUnlessSticky() throws Exception {
        ProSearch search = openSearch();
        click(search, "Photography");
        View logo = shownLabel(search.mSearchComponent, "Feeling lucky");
        if (logo != null) logo.performClick(); // opens the search field
        ((EditText) withClass(search.mSearchComponent, EditText.class)).setText("street");
        assertEquals(asList("Old Street, Shanghai"), search(search));
        // the "+" of the search bar, shown with the results
        View plus = null;
        for (View b : all(search.mSearchComponent, ImageButton.class)) {
            if (b.isShown() && !"menu".equals(b.getContentDescription())) plus = b;
        }
        plus.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) withClass(dialog.getWindow().getDecorView(), EditText.class)).setText("Street photos");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Added to the tabs", ShadowToast.getTextOfLatestToast());
        FilterTab saved = tab("Street photos");
        assertEquals(2, saved.getCat());
        assertEquals("street", saved.getQuery());
        assertFalse(saved.isSticky());

        // the wall shows it as a tab
        final MainTabNew main = home();
        main.findViewById(R.id.poststand).performClick();
        waitFor("the saved tab on the wall", new Callable<Boolean>() {
            public Boolean call() {
                return texts(main.getWindow().getDecorView()).contains("Street photos");
            }
        });
        // it lists what the search found, not every photograph
        click(main, "Street photos");
        waitFor("the saved tab's artworks", () -> wallList(main) != null && wallList(main).getAdapter().getItemCount() > 0);
        List<?> rows = ((easyRegularAdapter) wallList(main).getAdapter()).getSource();
        assertEquals(1, rows.size());
        assertEquals("5b2c00000000000000000b06", ((Basemap) rows.get(0)).id);

        // the tab list: a sticky tab stays, the saved one goes
        main.findViewById(R.id.main_home).performClick();
        click(main, "New arrivals");
        main.findViewById(R.id.edit_tab_list).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(asList("Painting", "Street photos")));
        removeTab(main, "Painting");
        removeTab(main, "Street photos");
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.contains("Painting"));
        assertFalse(shown.contains("Street photos"));
        assertNotNull(tab("Painting"));
        assertNull(tab("Street photos"));
    }

    // ------------------------------------------------------------------ the bookmarks list

    @Test
    public void myCollectionListsTheBookmarkedArtworks() throws Exception {
        // two artworks looked at, one of them bookmarked
        openArticle("5b2c00000000000000000b02");
        SingleArticleView art = openArticle("5b2c00000000000000000b06");
        clickIcon(art, R.drawable.ic_bookmark_border_black_24dp);

        final MainTabNew main = home();
        click(main, "My collection");
        waitFor("the bookmarks", new Callable<Boolean>() {
            public Boolean call() {
                return list(main) != null && list(main).mRecyclerView.getChildCount() > 0;
            }
        });
        RecyclerView grid = list(main).mRecyclerView;
        assertEquals(1, grid.getAdapter().getItemCount());
        tap(grid.getChildAt(0));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleArticleView.class.getName(), started.getComponent().getClassName());
        assertEquals("5b2c00000000000000000b06", started.getStringExtra("display_single_basemapkey"));
    }

    // ------------------------------------------------------------------ helpers

    /** From the launcher through the intro's guest entry to the home tab and its cards. */
    private static MainTabNew home() throws Exception {
        final Activity intro = next(Robolectric.buildActivity(FinalDash.class).setup().get());
        waitFor("the config", new Callable<Boolean>() {
            public Boolean call() {
                return !intro.getSharedPreferences("cate_library", Context.MODE_PRIVATE).getString("SAVECAT", "").isEmpty();
            }
        });
        intro.findViewById(R.id.button3).performClick();
        final MainTabNew main = (MainTabNew) next(intro);
        waitFor("the home cards", new Callable<Boolean>() {
            public Boolean call() {
                return texts(main.getWindow().getDecorView()).contains("New arrivals");
            }
        });
        return main;
    }

    /** The search screen, opened from the new arrivals' search bar. */
    private static ProSearch openSearch() throws Exception {
        final MainTabNew main = home();
        click(main, "New arrivals");
        main.findViewById(R.id.search_bar_button).performClick();
        Activity search = next(main);
        assertEquals(ProSearch.class, search.getClass());
        return (ProSearch) search;
    }

    /** Presses Search and returns the titles of the result cards. */
    private static List<String> search(final ProSearch search) throws Exception {
        final PagerAdapter before = search.mFlippableStackView.getAdapter();
        search.findViewById(R.id.button_search_init).performClick();
        waitFor("the search results", new Callable<Boolean>() {
            public Boolean call() {
                PagerAdapter shown = search.mFlippableStackView.getAdapter();
                return shown != null && shown != before && shown.getCount() > 0;
            }
        });
        List<String> titles = new ArrayList<>();
        for (View t : findAll(search.mFlippableStackView, R.id.result_title)) titles.add(((TextView) t).getText().toString());
        return titles;
    }

    private static UltimateRecyclerView list(Activity activity) {
        return (UltimateRecyclerView) activity.findViewById(R.id.lylib_list_uv);
    }

    private static List<String> listedIds(Activity activity) {
        List<String> ids = new ArrayList<>();
        UltimateRecyclerView list = list(activity);
        if (list == null || list.mRecyclerView.getAdapter() == null) return ids;
        for (Object o : ((easyRegularAdapter) list.mRecyclerView.getAdapter()).getSource()) ids.add(((Basemap) o).id);
        return ids;
    }

    /** The backend's artworks created within the last month. */
    private static Set<String> recentArtworkIds() throws Exception {
        Calendar monthAgo = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        monthAgo.add(Calendar.MONTH, -1);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Set<String> ids = new HashSet<>();
        for (JsonObject b : backend.artworks()) {
            if (iso.parse(b.get("createtime").getAsString()).after(monthAgo.getTime())) ids.add(b.get("id").getAsString());
        }
        assertFalse(ids.isEmpty());
        assertTrue(ids.size() < backend.artworks().size());
        return ids;
    }

    /** Clicks the shown view with this text, or the nearest ancestor that listens to clicks. */
    private static void click(Activity activity, final String text) throws Exception {
        final View root = activity.getWindow().getDecorView();
        waitFor("\"" + text + "\" on screen", new Callable<Boolean>() {
            public Boolean call() {
                return shownLabel(root, text) != null;
            }
        });
        View v = shownLabel(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View shownLabel(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownLabel(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The stored tab with this label, or null. */
    private static FilterTab tab(String label) {
        for (FilterTab t : AppInstance.createApiClient().getFilterRepos().getTabs()) if (label.equals(t.getLabel())) return t;
        return null;
    }

    /** Clicks the shown icon drawn from this drawable resource. */
    private static void clickIcon(Activity activity, int drawable) {
        for (View v : all(activity.getWindow().getDecorView(), ImageView.class)) {
            Drawable d = ((ImageView) v).getDrawable();
            if (v.isShown() && d != null && shadowOf(d).getCreatedFromResId() == drawable) {
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no icon " + drawable + " on screen");
    }

    private static void removeTab(Activity activity, String label) {
        View row = shownLabel(activity.getWindow().getDecorView(), label);
        while (row.findViewById(R.id.remove_item_area) == null) row = (View) row.getParent();
        row.findViewById(R.id.remove_item_area).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Drags the price bar's nearest thumb from one fraction of its width to another. */
    private static void drag(View bar, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() * to, y, 0));
    }

    private static View withClass(View view, Class<?> type) {
        List<View> found = all(view, type);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<View> all(View view, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }

    /** A finger tap on a row of a list: down and up on its centre. */
    private static void tap(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Titles of the backend's artworks of this category, theme and medium (-1: any), priced between
     * the dollar amounts (100: no upper limit), whose title holds the text.
     */
    private static Set<String> titles(int cat, int topic, int material, int min, int max, String text) {
        Set<String> out = new HashSet<>();
        for (JsonObject b : backend.artworks()) {
            JsonObject meta = b.getAsJsonObject("image_meta");
            if (meta == null || !meta.has("article_name_native")) continue; // an upload not described yet
            long price = b.get("baseprice").getAsLong();
            String title = meta.get("article_name_native").getAsString();
            if ((cat < 0 || meta.get("cat").getAsInt() == cat) && (topic < 0 || meta.get("topic").getAsInt() == topic)
                    && (material < 0 || meta.get("material").getAsInt() == material)
                    && price > min * 1000 && (max == 100 || price < max * 1000)
                    && title.toLowerCase().contains(text)) out.add(title);
        }
        return out;
    }
}
