/*
 * Unlocks the app with a typed or scanned code, checked against the value stored under "lockkey"
 * in the launching intent. On a match it opens the main tab screen and closes itself.
 */
package hx520.auction.main;

import android.support.annotation.Nullable;

import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.QRscanner;
import hx520.auction.ui.dialogs.ProgressLoad;

public final class AppUnlock extends QRscanner {
    public static String key = "lockkey";

    @Override
    protected int getTitleRes() {
        return R.string.notice_unlock_nudge;
    }

    @Override
    protected boolean onCodeEntered(String inputCode) {
        boolean success = false;
        // Both sides are compared as ints, so "007" matches "7". A missing key or non-numeric text
        // makes parseInt throw NumberFormatException.
        int i = Integer.parseInt(getIntent().getExtras().getString("lockkey", ""));
        int nw = Integer.parseInt(inputCode);
        if (i == nw) {
            openMainTab();
            success = true;
        }

        return success;
    }

    @Override
    protected void handleScanResult(@Nullable String url) throws Exception {
        if (url == null) {
            throw new Exception("not enough key");
        }
        String pres = getIntent().getExtras().getString("lockkey","");
        // An empty stored key accepts any scanned text; otherwise the match must be exact,
        // including case.
        if(!pres.isEmpty() && !pres.equals(url)){
            throw new Exception("wrong pass!");
        }
        openMainTab();
    }

    private void openMainTab(){
        ProgressLoad.dismiss();
        startActivity(MainTabNew.createIntent(this));
        finish();
    }
}
