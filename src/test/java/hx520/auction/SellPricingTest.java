package hx520.auction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zyntauri.gogallery.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import hx520.auction.content.display.CertificationWeb;
import hx520.auction.main.CertificationWebView;
import hx520.auction.main.PriceAgreementManager;
import hx520.auction.main.ShipmentMgr;
import hx520.auction.ui.Buttons.GearButton;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Selling: set the prices and submit them for approval, set the shipping size and weight, submit
 * certification documents. Each test logs in the seed artist and opens
 * the screen as the artwork editor or the Me page does, for an artwork the artist has just uploaded.
 */
public class SellPricingTest extends AppTest {
    private static final String ADA = "5a1b00000000000000000a01";

    @Test
    public void pricesAreSentForApprovalStayEditableWhilePendingAndLockOnceApproved() throws Exception {
        login("ada@example.com", "secret123");
        final String id = newArtwork();
        final PriceAgreementManager prices = openPrices(id);
        assertEquals("Put on sale", sellButton(prices).getText().toString());

        pickNumber(prices, R.id.field_baseprice, "450");
        pickNumber(prices, R.id.field_license_sale, "120");
        pickNumber(prices, R.id.field_limits, "50");
        assertEquals("USD 450", text(prices, R.id.field_baseprice));
        assertEquals("USD 120", text(prices, R.id.field_license_sale));
        assertEquals("50 Amount", text(prices, R.id.field_limits));

        sellButton(prices).performClick();
        idle();
        AlertDialog confirm = alert(prices);
        String summary = ((TextView) confirm.findViewById(android.R.id.message)).getText().toString();
        assertTrue(summary, summary.contains("USD 450") && summary.contains("USD 120")
                && summary.contains("Limited copies: 50") && summary.contains("Put this artwork on sale?"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor("the pending price tag", new Callable<Boolean>() {
            public Boolean call() { return backend.priceTag(id) != null; }
        });
        JsonObject tag = backend.priceTag(id);
        assertEquals("pending", tag.get("state").getAsString());
        assertEquals(45000, tag.get("baseprice").getAsInt());
        assertEquals(12000, tag.get("license_price").getAsInt());
        assertEquals(50, tag.get("print_limit").getAsInt());
        waitFor("the reloaded tag", new Callable<Boolean>() {
            public Boolean call() { return "Update (pending approval)".equals(sellButton(prices).getText().toString()); }
        });
        assertTrue(dialogTexts(prices).contains("Sent for approval."));
        // Pending: every control stays editable; the shares are shown as percents.
        assertEnabled(prices, true);
        assertEquals("30.00%", text(prices, R.id.field_mf));
        assertEquals("10.00%", text(prices, R.id.field_prints));

        // The operator approves: opened again, the screen shows the prices and locks its controls.
        backend.approvePriceTag(id);
        final PriceAgreementManager approved = openPrices(id);
        waitFor("the approved tag", new Callable<Boolean>() {
            public Boolean call() { return "Confirmed".equals(sellButton(approved).getText().toString()); }
        });
        assertEquals("USD 450", text(approved, R.id.field_baseprice));
        assertEquals("50 Amount", text(approved, R.id.field_limits));
        assertEnabled(approved, false);
    }

    @Test
    public void aFirstPriceUnderTheMinimumIsRefusedButOnceATagExistsAnyPriceIsSent() throws Exception {
        login("ada@example.com", "secret123");
        final String id = newArtwork();
        final PriceAgreementManager prices = openPrices(id);
        pickNumber(prices, R.id.field_baseprice, "450");
        pickNumber(prices, R.id.field_license_sale, "9");
        sellButton(prices).performClick();
        idle();
        assertTrue(dialogTexts(prices).contains("The amount is below the minimum."));
        assertNull(alertOrNull(prices, true));
        assertNull(backend.priceTag(id));
        // Its ok button gives the sell button back.
        alertOrNull(prices, false).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("Put on sale", sellButton(prices).getText().toString());
        assertTrue(sellButton(prices).isEnabled());

        // Ten is the minimum; with the limit never picked the summary says unlimited.
        pickNumber(prices, R.id.field_license_sale, "10");
        sellButton(prices).performClick();
        idle();
        AlertDialog confirm = alert(prices);
        assertTrue(((TextView) confirm.findViewById(android.R.id.message)).getText().toString().contains("Limited copies: Unlimited"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the pending price tag", new Callable<Boolean>() {
            public Boolean call() { return backend.priceTag(id) != null; }
        });
        assertEquals(1000, backend.priceTag(id).get("license_price").getAsInt());
        assertEquals(-1, backend.priceTag(id).get("print_limit").getAsInt());

        // With a tag on the server the minimum no longer applies.
        final PriceAgreementManager again = openPrices(id);
        pickNumber(again, R.id.field_license_sale, "5");
        sellButton(again).performClick();
        idle();
        alert(again).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the lowered price", new Callable<Boolean>() {
            public Boolean call() { return backend.priceTag(id).get("license_price").getAsInt() == 500; }
        });
        assertEquals("pending", backend.priceTag(id).get("state").getAsString());
    }

    @Test
    public void shippingSizeAndWeightAreSavedAndTheScreenCloses() throws Exception {
        login("ada@example.com", "secret123");
        final String id = newArtwork();
        final ShipmentMgr shipping = openShipping(id);
        assertEquals("0 cm", text(shipping, R.id._w));
        assertEquals("0.0 kg", text(shipping, R.id._weight));

        pickNumber(shipping, R.id._w, "60");
        pickNumber(shipping, R.id._h, "80");
        pickNumber(shipping, R.id._d, "5");
        pickNumber(shipping, R.id._weight, "2.5");
        assertEquals("60 cm", text(shipping, R.id._w));
        assertEquals("2.5 kg", text(shipping, R.id._weight));
        saveButton(shipping).performClick();
        waitFor("the screen to close", new Callable<Boolean>() {
            public Boolean call() { return shipping.isFinishing(); }
        });
        JsonObject ship = backend.artwork(id).getAsJsonObject("shipping");
        assertEquals(60, ship.get("width").getAsInt());
        assertEquals(80, ship.get("height").getAsInt());
        assertEquals(5, ship.get("depth").getAsInt());
        assertEquals(2500, ship.get("weight").getAsInt());
    }

    @Test
    public void aZeroValueSavesNothingAndLeavesTheScreenOpen() throws Exception {
        login("ada@example.com", "secret123");
        final String id = newArtwork();
        final ShipmentMgr shipping = openShipping(id);
        pickNumber(shipping, R.id._w, "60");
        pickNumber(shipping, R.id._h, "80");
        pickNumber(shipping, R.id._weight, "3");
        // The depth is still the artwork's 0.
        saveButton(shipping).performClick();
        idle();
        assertFalse(shipping.isFinishing());
        assertEquals(0, backend.artwork(id).getAsJsonObject("shipping").get("width").getAsInt());

        // The picker takes 5 to 1000 cm: 4 is refused and the dialog stays open.
        NumberPickerDialogFragment refused = pickNumber(shipping, R.id._d, "4");
        assertTrue(refused.getDialog().isShowing());
        assertEquals("0 cm", text(shipping, R.id._d));
        refused.getView().findViewById(com.codetroopers.betterpickers.R.id.cancel_button).performClick();
        idle();

        // A weight under one gram is 0 as well.
        pickNumber(shipping, R.id._d, "5");
        pickNumber(shipping, R.id._weight, "0.0004");
        saveButton(shipping).performClick();
        idle();
        assertFalse(shipping.isFinishing());
        assertEquals(0, backend.artwork(id).getAsJsonObject("shipping").get("width").getAsInt());
        assertTrue(saveButton(shipping).isEnabled());
    }

    @Test
    public void certificationDocumentsPickedThroughThePageAreUploadedWithTheManagementType() throws Exception {
        login("ada@example.com", "secret123");
        final CertificationWebView screen = launch(CertificationWebView.class, CertificationWebView.createIntent(RuntimeEnvironment.getApplication()));
        CertificationWeb page = fragment(screen, CertificationWeb.class);
        final WebView web = findView(page.getView(), WebView.class);
        assertEquals("http://www.portal.example/certop.html#!/certreview/en/" + ADA, shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("AnJsApi");

        // The page: the artist's own id card, then the id of the artist she acts for, then confirm.
        call(bridge, "uploadDoc", "me_id", "Ada Lovelace", "A1234567");
        byte[] me = pickPicture(screen, "me-id.png", 0xFF3366AA);
        waitForScript(web, "window.addImageToField('me_id','data:image/jpeg;base64,---')");
        call(bridge, "uploadDoc", "auth_artist_id", "ART-77", "Chen Wei");
        byte[] artist = pickPicture(screen, "artist-id.png", 0xFF993300);
        waitForScript(web, "window.addImageToField('auth_artist_id','data:image/jpeg;base64,---')");

        final int before = backend.contracts().size();
        call(bridge, "confirm_contract");
        waitForScript(web, "window.confirm_contract_after(true)");
        assertEquals(before + 1, backend.contracts().size());
        JsonObject contract = backend.contracts().get(before);
        assertEquals(ADA, contract.get("user").getAsString());
        JsonObject params = contract.getAsJsonObject("params");
        assertEquals("agent_manage", params.get("contract_type").getAsString());
        assertEquals("Ada Lovelace", params.get("name_agent").getAsString());
        assertEquals("A1234567", params.get("name_agent_id").getAsString());
        assertEquals(2, contract.getAsJsonArray("documents").size());
        assertTrue(java.util.Arrays.equals(me, backend.file(contract.getAsJsonArray("documents").get(0).getAsString())));
        assertTrue(java.util.Arrays.equals(artist, backend.file(contract.getAsJsonArray("documents").get(1).getAsString())));

        call(bridge, "give_up");
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void confirmWithoutADocumentSendsNothingAndTheIdCardAloneIsSelfManaged() throws Exception {
        login("ada@example.com", "secret123");
        final CertificationWebView screen = launch(CertificationWebView.class, CertificationWebView.createIntent(RuntimeEnvironment.getApplication()));
        final WebView web = findView(fragment(screen, CertificationWeb.class).getView(), WebView.class);
        Object bridge = shadowOf(web).getJavascriptInterface("AnJsApi");
        final int before = backend.contracts().size();
        call(bridge, "confirm_contract");
        idle();
        assertEquals(before, backend.contracts().size());

        call(bridge, "uploadDoc", "me_id", "Ada Lovelace", "A1234567");
        byte[] me = pickPicture(screen, "me-only.png", 0xFF22AA44);
        waitForScript(web, "window.addImageToField('me_id','data:image/jpeg;base64,---')");
        call(bridge, "confirm_contract");
        waitForScript(web, "window.confirm_contract_after(true)");
        JsonObject contract = backend.contracts().get(before);
        assertEquals("self_manage", contract.getAsJsonObject("params").get("contract_type").getAsString());
        assertEquals(1, contract.getAsJsonArray("documents").size());
        assertTrue(java.util.Arrays.equals(me, backend.file(contract.getAsJsonArray("documents").get(0).getAsString())));
        assertFalse(screen.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** A new artwork of the artist, uploaded straight to the backend (SellTest uploads through the app). */
    private static String newArtwork() throws Exception {
        OkHttpClient http = new OkHttpClient();
        String api = backend.url() + "api/";
        Response login = http.newCall(new Request.Builder().url(api + "users/login").post(RequestBody.create(
                MediaType.parse("application/json"), "{\"email\":\"ada@example.com\",\"password\":\"secret123\"}")).build()).execute();
        String token = new JsonParser().parse(login.body().string()).getAsJsonObject().get("id").getAsString();
        RequestBody art = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("art", "art.png", RequestBody.create(MediaType.parse("image/png"), png(0xFF336699))).build();
        Response up = http.newCall(new Request.Builder().url(api + "basemapupload/" + ADA + "/").header("Authorization", token)
                .post(art).build()).execute();
        return new JsonParser().parse(up.body().string()).getAsJsonObject().getAsJsonObject("result").get("id").getAsString();
    }

    private static PriceAgreementManager openPrices(String id) throws Exception {
        final PriceAgreementManager prices = launch(PriceAgreementManager.class,
                PriceAgreementManager.createIntent(id, RuntimeEnvironment.getApplication()));
        waitFor("the price tag check", new Callable<Boolean>() {
            public Boolean call() { return sellButton(prices).isEnabled() || "Confirmed".equals(sellButton(prices).getText().toString()); }
        });
        return prices;
    }

    private static ShipmentMgr openShipping(String id) throws Exception {
        final ShipmentMgr shipping = launch(ShipmentMgr.class, ShipmentMgr.createIntent(id, RuntimeEnvironment.getApplication()));
        waitFor("the artwork", new Callable<Boolean>() {
            public Boolean call() { return text(shipping, R.id._w).endsWith(" cm"); }
        });
        return shipping;
    }

    private static Button sellButton(Activity a) {
        return (Button) ((GearButton) a.findViewById(R.id.button_sell)).getChildAt(0);
    }

    private static Button saveButton(Activity a) {
        return (Button) ((GearButton) a.findViewById(R.id.button_save_initial)).getChildAt(0);
    }

    private static void assertEnabled(Activity a, boolean enabled) {
        for (int id : new int[]{R.id.field_baseprice, R.id.field_license_sale, R.id.field_limits}) {
            assertEquals(enabled, a.findViewById(id).isEnabled());
        }
        assertEquals(enabled, sellButton(a).isEnabled());
    }

    /** Taps the field, types the digits on the number picker's keys and taps Set. */
    private static NumberPickerDialogFragment pickNumber(FragmentActivity a, int field, String digits) {
        a.findViewById(field).performClick();
        idle();
        NumberPickerDialogFragment picker = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof NumberPickerDialogFragment && f.isAdded()) picker = (NumberPickerDialogFragment) f;
        }
        assertTrue("no number picker", picker != null);
        View root = picker.getView();
        for (char c : digits.toCharArray()) {
            Button key = viewWithText(root, String.valueOf(c));
            assertTrue("no key " + c, key != null);
            key.performClick();
        }
        root.findViewById(com.codetroopers.betterpickers.R.id.done_button).performClick();
        idle();
        return picker;
    }

    private static Button viewWithText(View v, String text) {
        if (v instanceof Button && v.isShown() && text.equals(((Button) v).getText().toString())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    private static AlertDialog alert(FragmentActivity a) {
        AlertDialog d = alertOrNull(a, true);
        assertTrue("no dialog with a cancel button", d != null);
        return d;
    }

    /** The shown alert of a dialog fragment that has (or has not) a negative button. */
    private static AlertDialog alertOrNull(FragmentActivity a, boolean withNegative) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DialogFragment) || !f.isAdded()) continue;
            Dialog d = ((DialogFragment) f).getDialog();
            if (d instanceof AlertDialog && d.isShowing()) {
                Button negative = ((AlertDialog) d).getButton(AlertDialog.BUTTON_NEGATIVE);
                if ((negative != null && negative.getVisibility() == View.VISIBLE) == withNegative) return (AlertDialog) d;
            }
        }
        return null;
    }

    private static List<String> dialogTexts(FragmentActivity a) {
        List<String> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                out.addAll(texts(((DialogFragment) f).getDialog().getWindow().getDecorView()));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Calls a method of the page's bridge object, as the page's script does. */
    private static void call(Object bridge, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(name, types);
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
        idle();
    }

    /** The picker the bridge opened gets a picture from the user; returns the picture's bytes. */
    private static byte[] pickPicture(Activity screen, String name, int color) throws Exception {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + "-" + name);
        byte[] bytes = png(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        return bytes;
    }

    private static void waitForScript(final WebView web, final String script) throws Exception {
        waitFor(script, new Callable<Boolean>() {
            public Boolean call() { return script.equals(shadowOf(web).getLastEvaluatedJavascript()); }
        });
    }

    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

}
