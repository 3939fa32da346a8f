/*
 * Shows the CertificationWeb fragment full screen in the frame body of a single-frame layout.
 */
package hx520.auction.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zyntauri.gogallery.R;

import hx520.auction.content.display.CertificationWeb;
import hx520.auction.content.sharings.SimpleActivity;

public class CertificationWebView extends SimpleActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.login_single_full;
    }

    /**
     * Adds the fragment into the frame body when the views are ready, unless one is already there.
     */
    @Override
    protected void onViewsReady() {
        // On recreation the restored fragment is found here, which stops a second copy being
        // stacked on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.lylib_main_frame_body) != null) return;
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.lylib_main_frame_body, new CertificationWeb())
                .commit();
    }
    /**
     * Attaches an empty extras bundle, so getIntent().getExtras() is never null in this activity.
     */
    public static Intent createIntent(Context context) {
        Bundle b = new Bundle();
        Intent i = new Intent(context, CertificationWebView.class);
        i.putExtras(b);
        return i;
    }
}
