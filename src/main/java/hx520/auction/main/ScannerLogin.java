/*
 * Reads login credentials from a scanned code. The scan text is parsed as JSON, its login and pass
 * values are returned to the caller as result extras with RESULT_OK, and the screen closes.
 * Closing the screen through closeScreen returns RESULT_CANCELED instead.
 */
package hx520.auction.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.QRscanner;

import org.json.JSONObject;

public final class ScannerLogin extends QRscanner {

    public static String loginKey = "login";
    public static String passKey = "pass";

    @Override protected void initViews() {
        super.initViews();

        this.hideLibButton();
        this.hideInputField();
    }

    @Override protected int getTitleRes() {
        return R.string.notice_scan_login;
    }

    @Override
    protected boolean onCodeEntered(String code) {
        return false;
    }

    @Override
    protected void handleScanResult(@Nullable String scan_result) throws Exception {
        try {
            // A null scan, non-JSON text or a missing key all become the same "no detection"
            // exception, and finish is then not reached.
            JSONObject code = new JSONObject(scan_result);
            setResult(Activity.RESULT_OK, new Intent().putExtra(loginKey, code.getString(loginKey)).putExtra(passKey, code.getString(passKey)));
        } catch (Exception e) {
            throw new Exception("no detection");
        }
        finish();
    }

    @Override
    protected void closeScreen() {
        this.setResult(Activity.RESULT_CANCELED);
        super.closeScreen();
    }


    public static void startFrom(NavigationFragment fragment) {
        Bundle bundle = new Bundle();

        Intent intent = new Intent(fragment.getContext(), ScannerLogin.class);
        intent.putExtras(bundle);

        // 9012 is the request code the fragment receives along with the returned credentials.
        fragment.startActivityForResult(intent,  9012);
    }
}
