/*
 * Turns a scanned code into an opened article. The scan text must begin with a 24-character
 * hexadecimal id, which is handed to the basemap repository, and the cached basemap it returns is
 * shown through SingleArticleView. Detection failures leave handleScanResult as undeclared
 * exceptions via sneakyThrow. startScanner launches the scanner for a result from a
 * NavigationFragment or an Activity.
 */
package hx520.auction.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.brasavel.callbacks.ObjectCallback;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.QRscanner;
import hx520.auction.core.AppInstance;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScannerID extends QRscanner {
    public static String groupOneKey = "group1";
    public static String groupTwoKey = "group2";
    /**
     * The pattern is anchored at the start and used with find. Text beginning with 24 hex digits
     * matches even with more characters after them, and only those 24 are taken; a leading space
     * or fewer digits fails.
     */
    public static Pattern ID_PATTERN = Pattern.compile("^[0-9a-fA-F]{24}");

    @Override protected int getTitleRes() {
        return R.string.notice_scan_anything_here;
    }

    @Override
    protected boolean onCodeEntered(String code) {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        hideInputField();
        hideLibButton();

    }

    @Override
    protected void handleScanResult(@Nullable String scan_result) {
        // failures are rethrown unchecked to the caller
        try {
            // A null result and a non-matching one end the same way, as an exception with the text
            // "no detection".
            if (scan_result == null) {
                throw new Exception("no detection");
            }

            try {
                Matcher matcher = ID_PATTERN.matcher(scan_result);
                if (!matcher.find()) {
                    throw new Exception("no detection");
                }

                String barcodeId = matcher.group(0);

                final BasemapRepository repository = AppInstance.createApiClient().getBasemapRepository();

                repository.setId(barcodeId);
                repository.setLocalBasemapCallback(new ObjectCallback(){
                    @Override
                    public void onSuccess(Object object) {
                        openArticle((LocalBasemap) object);
                    }

                    public void openArticle(LocalBasemap article) {
                        SingleArticleView.startLocalArticle(ScannerID.this, article);
                    }

                    @Override
                    public void onError(Throwable t, int code) {
                    }
                });
                // The callback is set before loading, so the cached basemap's result can reach
                // openArticle.
                repository.loadCachedBasemap();
            } catch (Exception ex) {
                throw ex;
            }
        } catch (Throwable thrown) {
            throw ScannerID.<RuntimeException>sneakyThrow(thrown);
        }
    }


    public static void startScanner(Object object) {
        Bundle bundle = new Bundle();

        // Either kind of caller starts the scanner with request code 9014 and an empty bundle; any
        // other object is ignored and nothing starts.
        if (object instanceof NavigationFragment) {
            NavigationFragment fragment = (NavigationFragment)object;
            Intent intent = new Intent(fragment.getContext(), ScannerID.class);
            intent.putExtras(bundle);

            fragment.startActivityForResult(intent, 9014);
        } else if (object instanceof Activity) {
            Activity activity = (Activity)object;
            Intent intent = new Intent(activity, ScannerID.class);
            intent.putExtras(bundle);

            activity.startActivityForResult(intent,  9014);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so this cast lets a checked exception
     * leave handleScanResult undeclared. The method never returns; the throw at the call only
     * satisfies the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
