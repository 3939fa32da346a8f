package hx520.auction;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.zenlator.loopbackdataclip.rmodel.FilterTab;
import com.brasavel.tools.realm.RealmUtil;
import com.zyntauri.gogallery.R;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import hx520.auction.content.display.CartSetTab;
import hx520.auction.content.displayrv.Lookbook;
import hx520.auction.content.displayrv.MRTage01;
import hx520.auction.content.me.personalPage;
import hx520.auction.main.FinalDash;
import hx520.auction.main.IntroOnePage;
import hx520.auction.main.Login;
import hx520.auction.main.MainTabNew;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: the intro's guest path into MainTabNew, the home feature cards, the
 * artwork wall by category tabs, switching between the four tabs, and the paging of the lists.
 */
public class MainScreenTest extends AppTest {

    @Test
    public void introLetsAGuestBrowseOrOpensSignIn() throws Exception {
        Activity intro = next(Robolectric.buildActivity(FinalDash.class).setup().get());
        assertEquals(IntroOnePage.class, intro.getClass());
        intro.findViewById(R.id.button2).performClick();
        assertEquals(Login.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        intro = next(Robolectric.buildActivity(FinalDash.class).setup().get());
        intro.findViewById(R.id.button3).performClick();
        assertTrue(intro.isFinishing());
        final MainTabNew main = (MainTabNew) next(intro);
        await("the home tab", new Callable<Boolean>() {
            public Boolean call() {
                return shown(main) instanceof MRTage01 && screen(main).contains(cardTitles().get(0));
            }
        });
        assertTrue(screen(main).containsAll(tabTitles(main)));
    }

    @Test
    public void homeShowsTheFeatureCardsOfTheConfig() throws Exception {
        final MainTabNew main = launch(MainTabNew.class, MainTabNew.createIntent(RuntimeEnvironment.getApplication()));
        final List<String> titles = cardTitles();
        await("the feature cards", new Callable<Boolean>() {
            public Boolean call() {
                return screen(main).containsAll(titles);
            }
        });
        // Cards in the config's order, each with its subtitle under its title.
        List<String> shown = screen(main);
        JsonArray cards = backend.config().getAsJsonArray("front_page_config");
        for (int i = 0; i < cards.size(); i++) {
            int at = shown.indexOf(titles.get(i));
            assertEquals(en(cards.get(i).getAsJsonObject().getAsJsonObject("subtitle")), shown.get(at + 1));
            if (i > 0) assertTrue(at > shown.indexOf(titles.get(i - 1)));
        }
        // "My artworks" asks a guest to log in.
        clickText(main, titleOf("_myinventories"));
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wallTabsListTheArtworksOfTheirFilter() throws Exception {
        final MainTabNew main = openMain();
        main.findViewById(R.id.poststand).performClick();
        await("the wall", new Callable<Boolean>() {
            public Boolean call() {
                return shown(main) instanceof Lookbook && pager(main) != null;
            }
        });
        List<String> labels = new ArrayList<>();
        for (JsonElement item : backend.config().getAsJsonArray("app_menu")) {
            labels.add(en(item.getAsJsonObject().getAsJsonObject("name")));
        }
        assertEquals(labels, pageTitles(main));

        List<Basemap> paintings = openWallTab(main, "Painting", backend);
        assertRowsMatch(paintings, "cat", 1);
        List<Basemap> photos = openWallTab(main, "Photography", backend);
        assertRowsMatch(photos, "cat", 2);
        Set<String> paintingIds = ids(paintings);
        for (Basemap b : photos) assertFalse(paintingIds.contains(b.id));
        List<Basemap> ink = openWallTab(main, "Ink", backend);
        assertRowsMatch(ink, "material", 2);
    }

    @Test
    public void eachTabReplacesTheScreen() throws Exception {
        final MainTabNew main = openMain();
        assertTrue(shown(main) instanceof MRTage01);
        // A page pushed on the home tab goes when another tab is chosen.
        clickText(main, titleOf("_newitems"));
        await("new arrivals", new Callable<Boolean>() {
            public Boolean call() {
                return !(shown(main) instanceof MRTage01);
            }
        });

        main.findViewById(R.id.bbme).performClick();
        await("the Me tab", new Callable<Boolean>() {
            public Boolean call() {
                return shown(main) instanceof personalPage;
            }
        });
        List<String> me = screen(main);
        assertTrue(me.toString(), me.containsAll(texts(main.findViewById(R.id.l_me_login))));
        assertTrue(me.toString(), me.containsAll(texts(main.findViewById(R.id.l_me_register))));
        main.findViewById(R.id.l_me_login).performClick();
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.cart_co).performClick();
        await("the cart tab", new Callable<Boolean>() {
            public Boolean call() {
                return shown(main) instanceof CartSetTab;
            }
        });
        assertTrue(screen(main).contains(main.getString(R.string.noitems_incart)));

        main.findViewById(R.id.main_home).performClick();
        await("the home tab again", new Callable<Boolean>() {
            public Boolean call() {
                return shown(main) instanceof MRTage01 && screen(main).contains(cardTitles().get(0));
            }
        });
        // The tab's root is the only page on the stack: back leaves the main screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void wallListsPageThroughEveryArtworkOfTheFilter() throws Exception {
        // A backend of its own holding more paintings than one page of 12.
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(new File(Backend.SEED_PATH).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray artworks = seed.getAsJsonArray("basemaps");
        JsonObject model = artworks.get(0).getAsJsonObject();
        for (int i = 0; i < 9; i++) {
            JsonObject b = new JsonParser().parse(model.toString()).getAsJsonObject();
            b.addProperty("id", String.format("5b2c0000000000000000e%03d", i));
            b.addProperty("age_days", 40 + i);
            b.getAsJsonObject("image_meta").addProperty("introduction", "Extra painting " + i);
            artworks.add(b);
        }
        Backend own = Backend.start(seed.toString());
        String server = System.getProperty("gogallery.server");
        System.setProperty("gogallery.server", own.url());
        try {
            final MainTabNew main = openMain();
            main.findViewById(R.id.poststand).performClick();
            await("the wall", new Callable<Boolean>() {
                public Boolean call() {
                    return pager(main) != null;
                }
            });
            for (String[] tab : new String[][]{{"Trending", null}, {"Painting", "cat"}}) {
                List<Basemap> rows = openWallTab(main, tab[0], own);
                assertEquals(12, rows.size());
                final RecyclerView list = wallList(main);
                final int expected = count(own, tab[1]);
                assertTrue(expected > 12);
                // Scrolled to the end, the list loads the next page, then stops.
                await(tab[0] + " page 2", new Callable<Boolean>() {
                    public Boolean call() {
                        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                        return rows(main, own).size() >= expected;
                    }
                });
                // Held at the end a while longer, the list asks for nothing more.
                final int[] rounds = {0};
                await("more scrolling", new Callable<Boolean>() {
                    public Boolean call() {
                        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                        return ++rounds[0] > 10;
                    }
                });
                rows = rows(main, own);
                assertEquals(tab[0], expected, rows.size());
                assertEquals(tab[0], expected, ids(rows).size());
                if (tab[1] != null) {
                    for (Basemap b : rows) assertEquals(1, own.artwork(b.id).getAsJsonObject("image_meta").get("cat").getAsInt());
                }
            }
        } finally {
            System.setProperty("gogallery.server", server);
            own.stop();
        }
    }

    // ------------------------------------------------------------------ helpers

    /** waitFor, with the app's clock moving on meanwhile, so that frames are drawn and delayed posts run. */
    private static void await(String what, final Callable<Boolean> condition) throws Exception {
        waitFor(what, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return condition.call();
            }
        });
    }

    /** Opens the main screen and waits for the config: the home cards shown, the wall's tabs stored. */
    private static MainTabNew openMain() throws Exception {
        final MainTabNew main = launch(MainTabNew.class, MainTabNew.createIntent(RuntimeEnvironment.getApplication()));
        await("the home cards", new Callable<Boolean>() {
            public Boolean call() {
                return screen(main).contains(cardTitles().get(0));
            }
        });
        await("the wall's tabs", new Callable<Boolean>() {
            public Boolean call() {
                return Realm.getInstance(RealmUtil.getConfiguration(main)).where(FilterTab.class).findAll().size() > 0;
            }
        });
        return main;
    }

    /** The texts on screen, laid out on a screen tall enough to show every row of a list. */
    private static List<String> screen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        forceLayout(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 6000);
        return texts(root);
    }

    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) forceLayout(((ViewGroup) view).getChildAt(i));
        }
    }

    private static List<String> tabTitles(MainTabNew main) {
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.main_home, R.id.poststand, R.id.cart_co, R.id.bbme}) {
            out.addAll(texts(main.findViewById(id)));
        }
        return out;
    }

    private static String en(JsonObject names) {
        return names.get("en").getAsString();
    }

    private static List<String> cardTitles() {
        List<String> out = new ArrayList<>();
        for (JsonElement card : backend.config().getAsJsonArray("front_page_config")) {
            out.add(en(card.getAsJsonObject().getAsJsonObject("name")));
        }
        return out;
    }

    private static String titleOf(String feature) {
        for (JsonElement card : backend.config().getAsJsonArray("front_page_config")) {
            if (card.getAsJsonObject().get("feature").getAsString().equals(feature)) {
                return en(card.getAsJsonObject().getAsJsonObject("name"));
            }
        }
        throw new AssertionError("no card " + feature);
    }

    private static List<String> pageTitles(MainTabNew main) {
        List<String> out = new ArrayList<>();
        View strip = main.findViewById(R.id.lylib_main_bottom_tab_text);
        for (String label : texts(strip)) out.add(label);
        return out;
    }

    /** Taps the wall tab with the label and waits for its list to fill; returns its rows. */
    private static List<Basemap> openWallTab(final MainTabNew main, String label, Backend server) throws Exception {
        clickText(main, label);
        final ViewPager pager = pager(main);
        assertEquals(label, pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
        await("the " + label + " tab's artworks", new Callable<Boolean>() {
            public Boolean call() {
                return wallList(main) != null && wallList(main).getAdapter().getItemCount() > 0;
            }
        });
        return rows(main, server);
    }

    /** The artworks of the shown wall tab's rows; each row shows its artwork's introduction. */
    @SuppressWarnings("unchecked")
    private static List<Basemap> rows(MainTabNew main, Backend server) {
        RecyclerView list = wallList(main);
        easyRegularAdapter adapter = (easyRegularAdapter) list.getAdapter();
        List<Basemap> rows = new ArrayList<>((List<Basemap>) adapter.getSource());
        for (int i = 0; i < rows.size(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            String intro = server.artwork(rows.get(i).id).getAsJsonObject("image_meta").get("introduction").getAsString();
            assertEquals(intro, ((TextView) holder.itemView.findViewById(R.id.ls_title_top)).getText().toString());
        }
        return rows;
    }

    private static Set<String> ids(List<Basemap> rows) {
        Set<String> out = new HashSet<>();
        for (Basemap b : rows) out.add(b.id);
        return out;
    }

    private static int count(Backend server, String field) {
        int n = 0;
        for (JsonObject b : server.artworks()) {
            if (field == null || b.getAsJsonObject("image_meta").get(field).getAsInt() == 1) n++;
        }
        return n;
    }

    /** The rows are the artworks the backend holds whose meta field has the value, each once. */
    private static void assertRowsMatch(List<Basemap> rows, String field, int value) {
        int held = 0;
        for (JsonObject b : backend.artworks()) {
            JsonElement v = b.has("image_meta") ? b.getAsJsonObject("image_meta").get(field) : null;
            if (v != null && !v.isJsonNull() && v.getAsInt() == value) held++;
        }
        assertTrue(held > 0);
        // The first page, or more when the list has loaded on.
        assertTrue(rows.size() >= Math.min(12, held) && rows.size() <= held);
        assertEquals(rows.size(), ids(rows).size());
        for (Basemap b : rows) {
            assertEquals(b.id, value, backend.artwork(b.id).getAsJsonObject("image_meta").get(field).getAsInt());
        }
    }
}
