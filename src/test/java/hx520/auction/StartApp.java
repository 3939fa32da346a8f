package hx520.auction;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.zyntauri.gogallery.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import hx520.auction.main.FinalDash;
import hx520.auction.main.IntroOnePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app from its launcher, as the README's start command does: prints the texts on the
 * screen it lands on and writes target/start.png.
 */
public class StartApp extends AppTest {

    @Test
    public void launcherOpensTheIntroPageWithTheFetchedConfig() throws Exception {
        Activity dash = Robolectric.buildActivity(FinalDash.class).setup().get();
        final Activity intro = next(dash);
        assertEquals(IntroOnePage.class, intro.getClass());

        List<String> texts = texts(intro.getWindow().getDecorView());
        assertTrue(texts.contains("Your Every Day Artworks Exchange Destination"));
        assertTrue(texts.contains(((TextView) intro.findViewById(R.id.button2)).getText().toString()));
        assertTrue(texts.contains(((TextView) intro.findViewById(R.id.button3)).getText().toString()));

        final String firstCardTitle = backend.config().getAsJsonArray("front_page_config").get(0)
                .getAsJsonObject().getAsJsonObject("name").get("en").getAsString();
        waitFor("the config from the backend", new Callable<Boolean>() {
            public Boolean call() {
                return intro.getSharedPreferences("cate_library", Context.MODE_PRIVATE)
                        .getString("SAVECAT", "").contains(firstCardTitle);
            }
        });

        System.out.println("On screen: " + texts);
        File png = new File("target/start.png");
        writePng(intro, png);
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
