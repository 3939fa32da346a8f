/*
 * Works as a routing screen. It asks the API for version information and, from the reply, opens
 * the intro page when a profile is required or the main tab screen otherwise. The static start
 * method launches it as the root of a fresh task.
 */
package hx520.auction.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zenlator.loopbackdataclip.GalleriaB16;
import com.brasavel.callbacks.responseToVersion;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.dashBas;
import hx520.auction.core.AppInstance;

public final class FinalDash extends dashBas {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dash_zero);


        final GalleriaB16 api = AppInstance.createApiClient();
        api.requestVersion(630, new responseToVersion() {
            @Override
            public void onVersion(String snote, int certifiedcode, boolean profileRequired, int code) {
                // A certified code of 2 clears the API's meta words before routing; the note and
                // the last code are not read here.
                if (certifiedcode == 2) {
                    api.resetMetaWords();
                }

                if (profileRequired) {
                    startActivity(IntroOnePage.createIntent(FinalDash.this));
                } else {
                    startActivity(MainTabNew.createIntent(FinalDash.this));
                }

            }
        });
        // Called right after requestVersion returns, whether or not the callback has fired yet.
        // The callback still uses FinalDash.this as the context for the next screen.
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        Log.d("logapp", "this task is finished");
    }


    public static void start(Activity context) {
        Intent intent = new Intent(context, FinalDash.class);
        // NEW_TASK together with CLEAR_TASK removes the activities already in the task, so this
        // screen starts with nothing beneath it, and the calling activity is finished as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        context.finish();
    }
}
