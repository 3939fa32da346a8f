package hx520.auction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.Repos.OrderRepo;
import com.zenlator.loopbackdataclip.rmodel.Address;
import com.zenlator.loopbackdataclip.rmodel.CC;
import com.zenlator.loopbackdataclip.rmodel.Order;
import com.zyntauri.gogallery.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import hx520.auction.content.display.AddressSelection;
import hx520.auction.content.display.CCManager;
import hx520.auction.content.display.CartSetSetup;
import hx520.auction.content.display.ChooseCard;
import hx520.auction.content.me.personalPage;
import hx520.auction.core.AppInstance;
import hx520.auction.main.AddressEditor;

import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart (tab and Me page), shipping addresses, payment cards, and the totals and
 * validation rules they rest on.
 */
public class CartTest extends AppTest {

    // ---------------------------------------------------------------- the cart

    @Test
    public void cartTabListsOrdersWithTotalsAndRemovingThemUpdatesTotalsAndCheckout() throws Exception {
        final Activity main = launchMain();
        OrderRepo repo = orders();
        addToCart(repo, "ada-harbour-dawn", "Harbour Dawn", "USD", 150000, 1);
        addToCart(repo, "ada-lemons", "Lemons", "HKD", 100000, 2);

        openTab(main, R.id.cart_co);
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                "Harbour Dawn", "USD 1500.0", "Quantity: x1", "Lemons", "HKD 1000.0", "Quantity: x2")));
        // 1500 USD + 2 x 1000 HKD x 0.1282 (256.41) = 1756.41; shipping 20.00.
        assertTotals(main, "1,756.41", "20.00", "USD 1,776.41", "HKD 13,856.00");
        assertEquals(View.VISIBLE, main.findViewById(R.id.check_out).getVisibility());

        removeLine(main, "Harbour Dawn");
        waitFor("the totals without the removed line", subtotalIs(main, "256.41"));
        assertTotals(main, "256.41", "20.00", "USD 276.41", "HKD 2,156.00");
        assertFalse(texts(main.getWindow().getDecorView()).contains("Harbour Dawn"));
        assertEquals(1, repo.getUnfilledOrders().size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.check_out).getVisibility());

        removeLine(main, "Lemons");
        waitFor("the empty cart", shows(main, "Your cart is empty"));
        assertEquals(View.GONE, main.findViewById(R.id.check_out).getVisibility());
        assertEquals(0, repo.getUnfilledOrders().size());
    }

    /**
     * RMB counts at 0.145262, other currencies are listed but left out of the totals; the checkout
     * amount is the shown total in cents. The Me page's cart shows checkout once an item arrives.
     */
    @Test
    public void cartTotalsConvertRmbIgnoreOtherCurrenciesAndCheckoutCarriesTheTotal() throws Exception {
        Activity main = launchMain();
        OrderRepo repo = orders();
        openTab(main, R.id.bbme);
        present(main, personalPage.class, CartSetSetup.newInstance(new Bundle()));
        assertTrue(texts(main.getWindow().getDecorView()).contains("Your cart is empty"));
        assertEquals(View.GONE, main.findViewById(R.id.check_out).getVisibility());

        addToCart(repo, "chen-poem-scroll", "Poem Scroll", "RMB", 50000, 3);
        addToCart(repo, "ben-garden-sketch", "Garden Sketch", "EUR", 10000, 1);
        waitFor("the new lines", shows(main, "Garden Sketch"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("EUR 100.0"));
        // 3 x 500 RMB x 0.145262 = 217.89; the EUR line adds nothing.
        assertTotals(main, "217.89", "20.00", "USD 237.89", "HKD 1,855.57");
        assertEquals(View.VISIBLE, main.findViewById(R.id.check_out).getVisibility());
        // opened while empty, the Me page's cart checks out once the items are there
        clickGear(main, R.id.check_out);
        waitForFragment(main, AddressSelection.class).dismissFragment();
        idle();

        // The tab's cart hands the session bundle to checkout: the total in cents with shipping.
        openTab(main, R.id.cart_co);
        clickGear(main, R.id.check_out);
        AddressSelection selection = waitForFragment(main, AddressSelection.class);
        assertEquals(23789, selection.getArguments().getInt("i4g_n4j"));
        assertEquals(2000, selection.getArguments().getInt("xz_20kr"));
        assertEquals(2, selection.getArguments().getStringArrayList("order_item_list").size());
    }

    // ---------------------------------------------------------------- shipping addresses

    @Test
    public void newShippingAddressIsStoredListedSelectedAndDeleted() throws Exception {
        final Activity main = launchMain();
        addToCart(orders(), "ada-lemons", "Lemons", "USD", 90000, 1);
        openTab(main, R.id.cart_co);
        clickGear(main, R.id.check_out);
        waitForFragment(main, AddressSelection.class);
        int before = addresses().size();
        assertTrue(texts(main.getWindow().getDecorView()).contains("No addresses yet"));

        main.findViewById(R.id.emptyactionbutton).performClick();
        Intent asked = startedFor(main, AddressEditor.class);
        Activity editor = launch(AddressEditor.class, asked);
        type(editor, R.id.lk_person_name, "Mei Chan");
        type(editor, R.id.address1, "12 Lane Road");
        type(editor, R.id.address2, "Flat 3B");
        type(editor, R.id.addresscity, "Hong Kong");
        type(editor, R.id.addressstate, "Kowloon");
        type(editor, R.id.addresscountry, "HK");
        type(editor, R.id.zipcode, "999077");
        type(editor, R.id.contact_email, "mei@example.com");
        type(editor, R.id.contact_phone, "+852 5555 0101");
        editor.findViewById(R.id.next).performClick();
        assertTrue(editor.isFinishing());
        giveResult(main, asked, editor);

        waitFor("the new address in the list", shows(main, "Mei Chan\n12 Lane RoadFlat 3B\nHong Kong\nHK"));
        RealmResults<Address> stored = addresses();
        assertEquals(before + 1, stored.size());
        Address address = stored.get(stored.size() - 1);
        assertEquals("Kowloon", address.getEXTRA_STATE());
        assertEquals("999077", address.getEXTRA_ZIP());
        assertEquals("mei@example.com", address.getEXTRA_CONTACT_EMAIL());
        assertEquals("+852 5555 0101", address.getEXTRA_CONTACT_PHONE());

        // Select: the address is shown and checkout moves on to the card choice with it.
        ((View) withText(main.getWindow().getDecorView(), "Mei Chan\n12 Lane RoadFlat 3B\nHong Kong\nHK").getParent()).performClick();
        ChooseCard choose = waitForFragment(main, ChooseCard.class);
        Address chosen = org.parceler.Parcels.unwrap(choose.getArguments().getParcelable("c4fnike"));
        assertEquals("Mei Chan", chosen.getEXTRA_RECIPIENT());
        assertEquals("12 Lane Road", chosen.getADDRESS1());

        // Back to the list, then remove the address.
        main.onBackPressed();
        waitFor("the address list again", shows(main, "Mei Chan\n12 Lane RoadFlat 3B\nHong Kong\nHK"));
        main.findViewById(R.id.remove_item_area).performClick();
        waitFor("the emptied list", shows(main, "No addresses yet"));
        assertEquals(before, addresses().size());
    }

    /** Every empty required field gets its own error; contacts are checked once the address is complete. */
    @Test
    public void shippingAddressEditorFlagsEachEmptyRequiredField() throws Exception {
        Activity main = launchMain();
        Activity editor = launch(AddressEditor.class, AddressEditor.createAddIntent(main));
        int[] addressFields = {R.id.lk_person_name, R.id.address1, R.id.address2, R.id.addresscity,
                R.id.addressstate, R.id.addresscountry, R.id.zipcode};
        String required = editor.getString(R.string.notice_empty_field);

        editor.findViewById(R.id.next).performClick();
        for (int id : addressFields) {
            assertEquals(required, error(editor, id));
        }
        assertNull(error(editor, R.id.contact_email));
        assertNull(error(editor, R.id.contact_phone));
        assertFalse(editor.isFinishing());

        for (int id : addressFields) {
            type(editor, id, "x");
        }
        type(editor, R.id.address2, "");
        editor.findViewById(R.id.next).performClick();
        assertEquals(required, error(editor, R.id.address2));
        assertFalse(editor.isFinishing());

        type(editor, R.id.address2, "Block 2");
        editor.findViewById(R.id.next).performClick();
        assertEquals(required, error(editor, R.id.contact_email));
        assertEquals(required, error(editor, R.id.contact_phone));
        assertFalse(editor.isFinishing());

        type(editor, R.id.contact_email, "x@example.com");
        editor.findViewById(R.id.next).performClick();
        assertEquals(required, error(editor, R.id.contact_phone));
        assertFalse(editor.isFinishing());
    }

    // ---------------------------------------------------------------- payment cards

    @Test
    public void cardIsAddedVerifiedEditedGivenBillingAddressAndDeleted() throws Exception {
        Activity main = openCardManager();
        assertFalse("no NFC reader on this device", texts(main.getWindow().getDecorView())
                .contains(main.getString(R.string.nfc_add)));

        addCardByHand(main, "4242 4242 4242 4242", "12/30", "123", "ADA LIN");
        final CC card = card("4242424242424242");
        assertEquals("ADA LIN", card.getEXTRA_CARD_HOLDER_NAME());
        assertEquals("12/30", card.getEXTRA_CARD_EXPIRY());
        assertEquals("123", card.getEXTRA_CARD_CVV());
        waitFor("the token answer", new Callable<Boolean>() {
            public Boolean call() {
                return card.getStripe_v_status() != 0;
            }
        });
        assertEquals(1, card.getStripe_v_status());
        assertTrue(card.getSttokcia(), card.getSttokcia().startsWith("tok_"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("Last 4 digit -4242"));
        assertEquals(R.drawable.ic_ver_check, statusIcon(main));

        // Tapping the card reveals its actions; the third is the billing address.
        revealActions(main);
        main.findViewById(R.id.action_3).performClick();
        Intent asked = startedFor(main, AddressEditor.class);
        Activity editor = launch(AddressEditor.class, asked);
        assertEquals("ADA LIN", ((EditText) editor.findViewById(R.id.lk_person_name)).getText().toString());
        assertEquals(View.GONE, editor.findViewById(R.id.elcontact_email).getVisibility());
        editor.findViewById(R.id.next).performClick();
        assertEquals(editor.getString(R.string.notice_empty_field), error(editor, R.id.address1));
        assertFalse(editor.isFinishing());
        type(editor, R.id.address1, "1 Queen's Road");
        type(editor, R.id.address2, "Central");
        type(editor, R.id.addresscity, "Hong Kong");
        type(editor, R.id.addressstate, "HK Island");
        type(editor, R.id.addresscountry, "HK");
        type(editor, R.id.zipcode, "000000");
        editor.findViewById(R.id.next).performClick();
        assertEquals("Update address successful", ShadowToast.getTextOfLatestToast());
        giveResult(main, asked, editor);
        assertEquals("1 Queen's Road", card.getADDRESS1());
        assertEquals("Central", card.getADDRESS2());
        assertEquals("Hong Kong", card.getEXTRA_CITY());
        assertEquals("000000", card.getEXTRA_ZIP());

        // The first action edits the card's details.
        revealActions(main);
        main.findViewById(R.id.action_1).performClick();
        asked = startedFor(main, com.hkmui.ccdesign.CardEditActivity.class);
        editor = launch(com.hkmui.ccdesign.CardEditActivity.class, asked);
        assertEquals("4242424242424242", hinted(editor, "Card number").getText().toString());
        assertEquals("12/30", hinted(editor, "Expiry (MM/YY)").getText().toString());
        hinted(editor, "Expiry (MM/YY)").setText("01/29");
        hinted(editor, "CVV").setText("987");
        withText(editor.getWindow().getDecorView(), editor.getString(android.R.string.ok)).performClick();
        giveResult(main, asked, editor);
        assertEquals("01/29", card.getEXTRA_CARD_EXPIRY());
        assertEquals("987", card.getEXTRA_CARD_CVV());

        // The second action deletes it.
        int before = AppInstance.createApiClient().getCcVault().findCardsByOwner().size();
        revealActions(main);
        main.findViewById(R.id.action_2).performClick();
        waitFor("the card gone from the list", new Callable<Boolean>() {
            public Boolean call() {
                return AppInstance.createApiClient().getCcVault().findCard("4242424242424242") == null;
            }
        });
        assertEquals(before - 1, AppInstance.createApiClient().getCcVault().findCardsByOwner().size());
    }

    /** A card the payment service refuses is kept, marked failed, and the reason is shown. */
    @Test
    public void badCardIsMarkedFailedWithTheServiceMessage() throws Exception {
        Activity main = openCardManager();
        addCardByHand(main, "4242424242424241", "11/31", "321", "BEN OKAFOR");
        final CC card = card("4242424242424241");
        waitFor("the token answer", new Callable<Boolean>() {
            public Boolean call() {
                return card.getStripe_v_status() != 0;
            }
        });
        assertEquals(2, card.getStripe_v_status());
        assertNull(card.getSttokcia());
        assertEquals("Your card number is incorrect.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_warning_issue, statusIcon(main));
    }

    // ---------------------------------------------------------------- helpers

    /** The card manager, pushed from the Me page as its "cards" item does. */
    private static Activity openCardManager() throws Exception {
        Activity main = launchMain();
        openTab(main, R.id.bbme);
        present(main, personalPage.class, CCManager.newInstance(new Bundle()));
        waitForFragment(main, CCManager.class);
        return main;
    }

    private static void present(Activity main, Class<? extends NavigationFragment> from,
                                NavigationFragment fragment) throws Exception {
        waitForFragment(main, from).presentFragment(fragment);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static OrderRepo orders() {
        OrderRepo repo = AppInstance.createApiClient().getOrderRepo();
        repo.clearOrders();
        return repo;
    }

    private static RealmResults<Address> addresses() {
        return AppInstance.createApiClient().getAddressRepo().getAddresses();
    }

    private static CC card(String number) {
        CC card = AppInstance.createApiClient().getCcVault().findCard(number);
        assertNotNull("card " + number + " stored", card);
        return card;
    }

    /** An order as the order wizard saves it (ProcessCartAddItem.createOrder). */
    private static void addToCart(OrderRepo repo, String stock, String title, String currency, int cents, int quantity) {
        Order order = new Order();
        order.setStock_uuid(stock);
        order.setTitle(title);
        order.setCurrency(currency);
        order.setTotal_price_per_unit(cents);
        order.setIn_quantity(quantity);
        order.setOrder_product_type(Order.PRODUCT_ORIGINAL_WORK);
        order.setOrderDescription("60 x 40 cm");
        repo.saveOrder(order);
    }

    private static void addCardByHand(Activity main, String number, String expiry, String cvv, String holder) throws Exception {
        withText(main.getWindow().getDecorView(), main.getString(R.string.add_creditcard)).performClick();
        Intent asked = startedFor(main, com.hkmui.ccdesign.CardEditActivity.class);
        Activity form = launch(com.hkmui.ccdesign.CardEditActivity.class, asked);
        hinted(form, "Card number").setText(number);
        hinted(form, "Expiry (MM/YY)").setText(expiry);
        hinted(form, "CVV").setText(cvv);
        hinted(form, "Card holder").setText(holder);
        withText(form.getWindow().getDecorView(), form.getString(android.R.string.ok)).performClick();
        assertTrue("the card form accepted the card", form.isFinishing());
        giveResult(main, asked, form);
    }

    private static void revealActions(final Activity main) throws Exception {
        if (main.findViewById(R.id.action_1).getVisibility() != View.VISIBLE) {
            main.findViewById(R.id.touch).performClick();
        }
        waitFor("the card actions", new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.action_1).getVisibility() == View.VISIBLE;
            }
        });
    }

    /** The drawable the card row shows for its verification status. */
    private static int statusIcon(Activity main) {
        return shadowOf(((android.widget.ImageView) main.findViewById(R.id.verified)).getDrawable()).getCreatedFromResId();
    }

    private static void assertTotals(Activity main, String subtotal, String shipping, String total, String hkd) {
        assertEquals(subtotal, text(main, R.id.lk_subtotal));
        assertEquals(shipping, text(main, R.id.lk_shipping_total));
        assertEquals(total, text(main, R.id.lk_grandtotal));
        assertEquals(hkd, text(main, R.id.lk_usd_conversion));
    }

    private static Callable<Boolean> subtotalIs(final Activity main, final String subtotal) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.lk_subtotal) != null && subtotal.equals(text(main, R.id.lk_subtotal));
            }
        };
    }

    private static void removeLine(Activity main, String title) {
        View line = withText(main.getWindow().getDecorView(), title);
        while (line.findViewById(R.id.remove_item_area) == null) {
            line = (View) line.getParent();
        }
        line.findViewById(R.id.remove_item_area).performClick();
    }

    /** The intent the activity started for a result for the given screen (permission requests are passed over). */
    private static Intent startedFor(Activity from, Class<? extends Activity> screen) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() != null
                    && started.intent.getComponent().getClassName().equals(screen.getName())) {
                return started.intent;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** Hands the finished screen's result back to the activity that asked for it, as the host does. */
    private static void giveResult(Activity to, Intent asked, Activity finished) {
        ShadowActivity result = shadowOf(finished);
        shadowOf(to).receiveResult(asked, result.getResultCode(), result.getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static EditText hinted(Activity activity, String hint) {
        return hinted(activity.getWindow().getDecorView(), hint);
    }

    private static EditText hinted(View view, String hint) {
        if (view instanceof EditText && ((EditText) view).getHint() != null
                && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = hinted(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }
}
