/*
 * Shows the intro screen: a Ken Burns-panned background, a logo that spins without stopping, a
 * tagline in a custom font chosen by the device language, and two buttons. One button opens Login
 * with the redirect flag. The other reloads the API client and opens the main tabs. Both buttons
 * finish this activity after starting the next one.
 */
package hx520.auction.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.brasavel.Language;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.SimpleActivity;
import hx520.auction.core.AppInstance;

/**
 * 引导首页
 */
public class IntroOnePage extends SimpleActivity {

    /**
     * Extra key that Login.createRedirectIntent sets to true, so the login flow can tell it was
     * entered from this screen.
     */
    public static String redirectedFromIntroKey = "k_redirectedfromintro";

    /**
     * Indexed by pickTagline: 0 for "cn", 1 for "zh", 2 for "ja", 3 for "fr", 4 for "ko", and 5
     * for "en" and for any other language code.
     */
    private static final String[] taglines = {
            "你每天的艺术绘画目的地",
            "你每天的藝術繪畫目的地",
            "あなたの毎日の絵画の行き先",
            "Votre destination peinture quotidienne",
            "너는 아트 페인팅 매일 대상",
            "Your Every Day Artworks Exchange Destination"
            };

    @Override
    protected int getLayoutRes() {
        return R.layout.home_intro;
    }
    /**
     * The extras bundle is empty; FLAG_ACTIVITY_NEW_TASK lets a caller start it from a context
     * that is not an activity.
     */
    public static Intent createIntent(Context context) {
        Bundle extras = new Bundle();
        Intent intent = new Intent(context, IntroOnePage.class);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Compares the code from Language.currentLanguage() against each option without regard to
     * case; for example "JA" gives index 2, and "de" fails every test and falls to index 5, the
     * English line.
     */
    private String pickTagline(String[] taglines) {
           String shortName = Language.currentLanguage();
        return (shortName.equalsIgnoreCase("cn")) ? taglines[0]
                : shortName.equalsIgnoreCase("zh") ? taglines[1] : shortName.equalsIgnoreCase("en") ? taglines[5]
                : shortName.equalsIgnoreCase("ja") ? taglines[2] : shortName.equalsIgnoreCase("fr") ?
                taglines[3] : shortName.equalsIgnoreCase("ko")? taglines[4] : taglines[5];
    }

    @Override
    protected void onViewsReady() {
        // Turns from 360 to 0 degrees about the view's center, so the logo spins counterclockwise;
        // repeat count -1 (infinite) with a linear interpolator gives one full turn every 5 s at
        // even speed.
        RotateAnimation anim = new RotateAnimation(360.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(5000);              // duration in ms
        anim.setRepeatCount(-1);
        anim.setInterpolator(new LinearInterpolator());

        final GalleriaB16 galleria  = AppInstance.createApiClient();
        // Each background pan or zoom takes 5000 ms and slows toward its end.
        RandomTransitionGenerator generator = new RandomTransitionGenerator(5000,
                new DecelerateInterpolator());

        KenBurnsView mKenBurns = (KenBurnsView) findViewById(com.facebook.R.id.image);
        ImageView page         = (ImageView) findViewById(R.id.logo);
        Button b2              = (Button) findViewById(R.id.button2);
        Button b3              = (Button) findViewById(R.id.button3);
        TextView tagline       = (TextView)findViewById(R.id.line);
        Typeface tf            = Typeface.createFromAsset(getAssets(), "fonts/aaargh-webfont.ttf");

        tagline.setTypeface(tf);
        tagline.setTextSize(30);
        tagline.setText(pickTagline(taglines));

        mKenBurns.setTransitionGenerator(generator);

        page.startAnimation(anim);
        b2.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is opened with the redirect extra set, and this screen then closes.
                startActivityForResult(Login.createRedirectIntent(IntroOnePage.this), 5002);
                finish();
            }
        } );

        b3.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The client created above is reloaded before the main tabs open, so they start
                // from freshly reloaded data.
                galleria.reload();
                startActivity(MainTabNew.createIntent(IntroOnePage.this));
                finish();
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

        }
    }


}
