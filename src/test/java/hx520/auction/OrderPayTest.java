package hx520.auction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.stripe.model.Charge;
import com.zenlator.loopbackdataclip.Repos.CCVault;
import com.zenlator.loopbackdataclip.Repos.OrderRepo;
import com.zenlator.loopbackdataclip.rmodel.Address;
import com.zenlator.loopbackdataclip.rmodel.Order;
import com.zyntauri.gogallery.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import hx520.auction.content.display.AddressSelection;
import hx520.auction.content.display.ChooseCard;
import hx520.auction.content.display.PaytProcess;
import hx520.auction.content.display.ordershippings.ReviewCustomerOrders;
import hx520.auction.content.display.ordershippings.ReviewOrderMe;
import hx520.auction.content.display.ordershippings.ReviewReceiptMe;
import hx520.auction.content.me.personalPage;
import hx520.auction.core.AppInstance;
import hx520.auction.main.OrderProcess;
import hx520.auction.main.SingleArticleView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order the original (the OrderProcess wizard), check out the cart and pay, my receipts and
 * their items, the seller's orders, and the rules they rest on.
 */
public class OrderPayTest extends AppTest {
    static final String HARBOUR = "5b2c00000000000000000b01", MOON_POND = "5b2c00000000000000000b02", OLD_STREET = "5b2c00000000000000000b06";

    /**
     * Each test is a fresh start of the app: the one bus forgets the screens of earlier tests (whose
     * activities the host never ends), and this test's screens after it.
     */
    @Before
    @After
    public void freshBus() throws Exception {
        java.lang.reflect.Field subscribers = com.hwangjr.rxbus.Bus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        List<?> registered = (List<?>) subscribers.get(RxBus.get());
        synchronized (registered) {
            registered.clear();
        }
    }

    @After
    public void unpaid() {
        Charge.testPaid = false;
    }

    // ---------------------------------------------------------------- order the original

    /**
     * From the info sheet's "order original": the licence at its price, the shipping fee in the
     * total, address, card and a declined charge (the order stays in the cart, nothing is
     * confirmed). Ordered again, the licence stays one line of one; paid (set by the test), the
     * wizard shows the receipt and its items.
     */
    @Test
    public void orderOriginalDeclinedThenOrderedAgainAndPaid() throws Exception {
        String buyer = newUserLoggedIn("buyer", "pw123456");
        orders().clearOrders();
        saveAddress("Mei Chan");
        String card = verifiedCard("4000056655665556");
        int confirmed = backend.orders().size();
        SingleArticleView article = openArticle(HARBOUR);

        OrderProcess wizard = orderOriginal(article);
        waitFor("the framed licence", shows(wizard, "Quantity: x1"));
        // the framed artwork whole in its card, its size label under it
        Rect frame = framedInside(wizard, R.id.present_item, 0xff3B2A1A);
        Bitmap screen = draw(wizard.getWindow().getDecorView());
        int amber = ContextCompat.getColor(wizard, R.color.amber_400), label = 0;
        for (int y = frame.bottom + 1; y < frame.bottom + 60; y++)
            for (int x = frame.left; x <= frame.right; x++)
                if (screen.getPixel(x, y) == amber) label++;
        assertTrue("the size label", label > 0);
        assertTrue(texts(wizard.getWindow().getDecorView()).contains("USD 300"));
        assertEquals("Add to cart", text(wizard, R.id.next));
        click(wizard, R.id.next);
        waitFor("the cart review", shows(wizard, "Check out"));
        List<String> review = texts(wizard.getWindow().getDecorView());
        assertTrue(review.toString(), review.contains("Harbour at Dawn") && review.contains("USD 300.0"));
        assertEquals("20.00", text(wizard, R.id.lk_shipping_total));
        assertEquals("USD 320.00", text(wizard, R.id.lk_grandtotal));
        Order order = orders().getUnfilledOrders().get(0);
        assertEquals(HARBOUR, order.getStock_uuid());
        assertEquals(1001, order.getOrder_product_type());
        assertEquals(30000, order.getTotal_price_per_unit());
        payInWizard(wizard, card);
        waitFor("the failed screen", shows(wizard, "Payment failed"));
        assertEquals("Exit", text(wizard, R.id.previous));
        assertEquals("Continue shopping", text(wizard, R.id.next));
        assertEquals(1, orders().getUnfilledOrders().size());
        assertEquals(confirmed, backend.orders().size());
        click(wizard, R.id.previous);
        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wizard).getResultCode());
        wizardHost.pause().stop().destroy();

        // Ordered again: the licence stays a single line of one.
        wizard = orderOriginal(article);
        waitFor("the framed licence", shows(wizard, "Quantity: x1"));
        click(wizard, R.id.next);
        waitFor("the cart review", shows(wizard, "Check out"));
        assertEquals(1, orders().getUnfilledOrders().size());
        assertEquals(1, orders().getUnfilledOrders().get(0).getIn_quantity());
        assertEquals("USD 320.00", text(wizard, R.id.lk_grandtotal));
        Charge.testPaid = true;
        payInWizard(wizard, card);
        waitFor("the green screen", shows(wizard, "Payment successful"));
        assertEquals(0, orders().getUnfilledOrders().size());
        assertEquals(HARBOUR, backendOrderOf(buyer).get("stock_uuid").getAsString());
        assertEquals("Continue shopping", text(wizard, R.id.previous));
        assertEquals("View orders", text(wizard, R.id.next));

        click(wizard, R.id.next);
        waitFor("the receipt", shows(wizard, "buyer@example.com"));
        View row = withText(wizard.getWindow().getDecorView(), "buyer@example.com");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        waitFor("the ordered item", shows(wizard, "Harbour at Dawn"));
        assertTrue(texts(wizard.getWindow().getDecorView()).contains("USD 300.0"));
    }

    // ---------------------------------------------------------------- check out and pay, receipts

    /**
     * The cart tab's checkout: address, a verified card, then the charge. Declined (the default):
     * the red screen, the order stays in the cart and nothing reaches the backend. Paid (set by the
     * test): the orders are marked filled, the backend records them and their receipt, and "view
     * orders" lists the receipt, whose two items open on a tap.
     */
    @Test
    public void checkoutDeclinedKeepsTheCartPaidRecordsTheOrderAndListsTheReceipt() throws Exception {
        String buyer = newUserLoggedIn("buyer", "pw123456");
        openArticle(HARBOUR);
        openArticle(MOON_POND);
        OrderRepo repo = orders();
        repo.clearOrders();
        addToCart(repo, HARBOUR, "Harbour at Dawn", 30000);
        addToCart(repo, MOON_POND, "Moon Pond", 40000);
        saveAddress("Lin Ho");
        String card = verifiedCard("5555555555554444");
        int confirmed = backend.orders().size();

        Activity main = launchMain();
        checkout(main, "Lin Ho", card);
        waitFor("the red screen", shows(main, "Payment failed"));
        assertEquals(View.GONE, main.findViewById(R.id.golook).getVisibility());
        assertEquals(2, repo.getUnfilledOrders().size());
        assertEquals(confirmed, backend.orders().size());

        Charge.testPaid = true;
        checkout(main, "Lin Ho", card);
        waitFor("the green screen", shows(main, "Payment successful"));
        assertEquals(0, repo.getUnfilledOrders().size());
        JsonObject recorded = backendOrderOf(buyer);
        assertEquals(HARBOUR, recorded.get("stock_uuid").getAsString());
        assertEquals("5a1b00000000000000000a01", recorded.get("sellerId").getAsString());
        assertEquals(30000, recorded.get("amount_in_cent").getAsInt());
        assertTrue(recorded.get("source_network_id").getAsString().startsWith("ch_"));
        assertEquals(1, receiptsOf(buyer).size());

        main.findViewById(R.id.golook).performClick();
        waitForFragment(main, ReviewReceiptMe.class);
        waitFor("the receipt", shows(main, "buyer@example.com"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("TEST - usd 700"));
        View row = withText(main.getWindow().getDecorView(), "buyer@example.com");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        waitForFragment(main, ReviewOrderMe.class);
        waitFor("the ordered item", shows(main, "Harbour at Dawn"));
        waitFor("the second ordered item", shows(main, "Moon Pond"));
        List<String> item = texts(main.getWindow().getDecorView());
        assertTrue(item.toString(), item.contains("Original") && item.contains("Quantity: x1") && item.contains("USD 300.0") && item.contains("USD 400.0"));
    }

    // ---------------------------------------------------------------- the seller's orders

    /** A seller's "orders" page lists what buyers have ordered of the seller's artworks, and no other seller's. */
    @Test
    public void sellerSeesTheOrdersPlacedForTheirArtworks() throws Exception {
        String buyer = newUser("buyer", "pw123456");
        String charge = "\"source_network_id\":\"ch_seller" + System.nanoTime() + "\"}";
        String original = "\"unit\":1,\"currency_type\":\"usd\",\"product_type\":1001,\"detail_customization\":\"40 x 50 cm\",";
        post("api/orders/confirmed/" + buyer, "[{\"stock_uuid\":\"" + OLD_STREET + "\",\"amount_in_cent\":22000," + original + charge
                + ",{\"stock_uuid\":\"5b2c00000000000000000b07\",\"amount_in_cent\":36000," + original + charge
                + ",{\"stock_uuid\":\"5b2c00000000000000000b10\",\"amount_in_cent\":15000," + original + charge
                + ",{\"stock_uuid\":\"" + HARBOUR + "\",\"amount_in_cent\":30000," + original + charge + "]");
        login("chen@example.com", "chen2017");
        openArticle(OLD_STREET);

        Activity main = launchMain();
        openTab(main, R.id.bbme);
        waitForFragment(main, personalPage.class);
        main.findViewById(R.id.l_me_seller_order).performClick();
        waitForFragment(main, ReviewCustomerOrders.class);
        waitFor("the seller's order", shows(main, "Old Street, Shanghai"));
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Original") && shown.contains("USD 220.0") && shown.contains("USD 360.0") && shown.contains("USD 150.0"));
        assertFalse(shown.contains("Harbour at Dawn") || shown.contains("USD 300.0"));
    }

    // ---------------------------------------------------------------- rules

    /** An emptied cart disables the wizard's Next; a card the payment service refused can't be chosen. */
    @Test
    public void emptiedCartDisablesNextAndAnUnverifiedCardCannotBeChosen() throws Exception {
        orders().clearOrders();
        OrderProcess wizard = (OrderProcess) launch(OrderProcess.class, OrderProcess.createIntent(HARBOUR, RuntimeEnvironment.getApplication()));
        waitFor("the framed licence", shows(wizard, "Quantity: x1"));
        assertTrue("the white buttons on a dark bar", darkAt(wizard, R.id.previous) && darkAt(wizard, R.id.next));
        click(wizard, R.id.next);
        waitFor("the cart review", shows(wizard, "Check out"));
        wizard.findViewById(R.id.remove_item_area).performClick();
        waitFor("the empty cart", shows(wizard, "Your cart is empty"));
        assertFalse(wizard.findViewById(R.id.next).hasOnClickListeners());
        assertEquals(0, orders().getUnfilledOrders().size());

        addToCart(orders(), HARBOUR, "Harbour at Dawn", 30000);
        saveAddress("Kit Wong");
        String refused = "Last 4 digit -0341";
        cards().addCard("KIT WONG", "4000000000000341", "10/31", "555", R.drawable.ic_money_digital);
        cards().setStripeStatus(2, "4000000000000341");
        Activity main = launchMain();
        openTab(main, R.id.cart_co);
        clickGear(main, R.id.check_out);
        waitFor("the address", shows(main, "Kit Wong\n12 Lane RoadFlat 3B\nHong Kong\nHK"));
        ((View) withText(main.getWindow().getDecorView(), "Kit Wong\n12 Lane RoadFlat 3B\nHong Kong\nHK").getParent()).performClick();
        ChooseCard choose = waitForFragment(main, ChooseCard.class);
        waitFor("the card", shows(main, refused));
        tapCard(main, refused);
        assertTrue(choose.isAdded());
        assertTrue(fragments(main, PaytProcess.class).isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    private static OrderRepo orders() {
        return AppInstance.createApiClient().getOrderRepo();
    }

    private static CCVault cards() {
        return AppInstance.createApiClient().getCcVault();
    }

    /** Opens the info sheet and taps "order original". */
    private OrderProcess orderOriginal(final SingleArticleView article) throws Exception {
        article.findViewById(R.id.showInfo).performClick();
        waitFor("the info sheet", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().getOwnerActivity() == article;
            }
        });
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.action_production_original).performClick();
        Intent asked = shadowOf(article).peekNextStartedActivityForResult().intent;
        assertEquals(1001, asked.getIntExtra(Order.PRODUCT_TYPE, 0));
        wizardHost = Robolectric.buildActivity(OrderProcess.class, shadowOf(article).getNextStartedActivity()).setup();
        return wizardHost.get();
    }

    /** The open wizard, whose end the test plays out as the host does. */
    private ActivityController<OrderProcess> wizardHost;

    /** From the cart review (USD 320.00): the address, the card with the charge to confirm, "confirm payment". */
    private static void payInWizard(OrderProcess wizard, String card) throws Exception {
        click(wizard, R.id.next);
        String address = "Mei Chan\n12 Lane RoadFlat 3B\nHong Kong\nHK";
        waitFor("the addresses", shows(wizard, address));
        ((View) withText(wizard.getWindow().getDecorView(), address).getParent()).performClick();
        click(wizard, R.id.next);
        waitFor("the cards", shows(wizard, card));
        assertFalse("no card chosen yet", wizard.findViewById(R.id.next).hasOnClickListeners());
        tapCard(wizard, card);
        waitFor("the charge to confirm", shows(wizard, "Confirm payment"));
        assertTrue(texts(wizard.getWindow().getDecorView()).toString(), shows(wizard, "Confirm the payment?:\nusd 320\n" + card).call());
        click(wizard, R.id.next);
    }

    /** Home tab, cart tab, checkout, the address, the card: the payment screen. */
    private static void checkout(Activity main, String recipient, String card) throws Exception {
        openTab(main, R.id.main_home);
        openTab(main, R.id.cart_co);
        clickGear(main, R.id.check_out);
        waitForFragment(main, AddressSelection.class);
        String address = recipient + "\n12 Lane RoadFlat 3B\nHong Kong\nHK";
        waitFor("the address", shows(main, address));
        ((View) withText(main.getWindow().getDecorView(), address).getParent()).performClick();
        waitForFragment(main, ChooseCard.class);
        waitFor("the card", shows(main, card));
        tapCard(main, card);
        waitForFragment(main, PaytProcess.class);
    }

    private static void saveAddress(String recipient) {
        Address address = new Address();
        address.setEXTRA_RECIPIENT(recipient);
        address.setADDRESS1("12 Lane Road");
        address.setADDRESS2("Flat 3B");
        address.setEXTRA_CITY("Hong Kong");
        address.setEXTRA_STATE("Kowloon");
        address.setEXTRA_COUNTRY("HK");
        address.setEXTRA_ZIP("999077");
        address.setEXTRA_CONTACT_EMAIL("buyer@example.com");
        address.setEXTRA_CONTACT_PHONE("+852 5555 0101");
        AppInstance.createApiClient().getAddressRepo().saveAddress(address);
    }

    /** A card the payment service has verified (as the card manager leaves it); returns its row text. */
    private static String verifiedCard(String number) {
        cards().addCard("MEI CHAN", number, "12/30", "123", R.drawable.ic_money_digital);
        cards().updateToken("tok_" + number, number);
        return "Last 4 digit -" + number.substring(12);
    }

    /** An order as the order wizard saves it (ProcessCartAddItem.createOrder). */
    private static void addToCart(OrderRepo repo, String stock, String title, int cents) {
        Order order = new Order();
        order.setStock_uuid(stock);
        order.setTitle(title);
        order.setCurrency("USD");
        order.setTotal_price_per_unit(cents);
        order.setIn_quantity(1);
        order.setOrder_product_type(Order.PRODUCT_ORIGINAL_WORK);
        order.setOrderDescription("60 x 80 cm");
        repo.saveOrder(order);
    }

    private static void tapCard(Activity activity, String rowText) {
        View row = withText(activity.getWindow().getDecorView(), rowText);
        while (row.findViewById(R.id.touch) == null) row = (View) row.getParent();
        row.findViewById(R.id.touch).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static JsonObject backendOrderOf(String buyer) {
        for (JsonObject o : backend.orders()) {
            if (buyer.equals(o.get("buyerId").getAsString())) return o;
        }
        throw new AssertionError("no order recorded for " + buyer);
    }

    private static List<JsonObject> receiptsOf(String buyer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : backend.receipts()) {
            if (buyer.equals(r.get("buyerId").getAsString())) out.add(r);
        }
        return out;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

}
