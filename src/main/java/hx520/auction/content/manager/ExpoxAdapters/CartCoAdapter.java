/*
 * Builds the shopping cart list from live Realm orders and keeps a running total for the checkout
 * summary. Each rebuild clears the models and three parallel lists, then for every order adds a
 * cart row, adds its converted line total to totalPrice and records its uuid, quantity and unit
 * price at matching indexes. A bottom summary row built from the finished total closes a non-empty
 * cart, while an empty cart shows one full-span empty state. buildCheckoutArgs reads the same
 * total and lists, so it reflects the most recent rebuild.
 */
package hx520.auction.content.manager.ExpoxAdapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.airbnb.epoxy.EpoxyAdapter;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.OrderRepo;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.zenlator.loopbackdataclip.rmodel.Order;
import com.zyntauri.gogallery.R;

import hx520.auction.content.ExpoxModel.BottomCartModel_;
import hx520.auction.content.ExpoxModel.CartItemModel_;
import hx520.auction.content.ExpoxModel.EmptyCartModel_;
import hx520.auction.core.cell;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CartCoAdapter extends EpoxyAdapter{
    private OnChange callback;
    private Context context;
    private RealmResults<Order> orders;
    private float totalPrice = 0f;
    private OrderRepo orderRepo;
    private BasemapRepository basemapRepo;
    /**
     * orderUuids, quantities and unitPrices grow in step, so index i in each describes the same
     * order.
     */
    private ArrayList<String> orderUuids = new ArrayList<>();
    private ArrayList<Integer> quantities = new ArrayList<>();
    private ArrayList<Integer> unitPrices = new ArrayList<>();

    public CartCoAdapter(Context context) {
        this.context = context;
        enableDiffing();
    }

    protected final RealmChangeListener listener = new RealmChangeListener<RealmResults<Order>>() {
        @Override
        public void onChange(RealmResults<Order> element) {
            refreshItems();
            if(callback!=null){
                callback.onDataChanged();
            }
        }
    };

    /**
     * Both repos must be set before setOrders, because building a row reads basemapRepo and the
     * remove button calls orderRepo.
     */
    public void setRepos(OrderRepo orderRepo, BasemapRepository basemapRepo){
        this.orderRepo = orderRepo;
        this.basemapRepo = basemapRepo;
    }

    public void setListener(OnChange listener) {
        this.callback = listener;
    }

    public void setOrders(RealmResults<Order> orders) {
        this.orders = orders;
        orders.addChangeListener(listener);
        refreshItems();
    }

    private void refreshItems(){
        models.clear();
        orderUuids.clear();
        quantities.clear();
        unitPrices.clear();
        if(orders.size()>0){
            // totalPrice is reset here, before the loop, because addOrderItem adds to it for each
            // order.
            totalPrice = 0f;
            for(Order order : orders){
                addOrderItem(order);
            }
            // Added after the loop so that buildPriceDetails sees the total of every order.
            addBottomCart();
        }else{
            addEmptyState();
        }
        notifyModelsChanged();
    }

    private void addEmptyState() {
        EmptyCartModel_ empty = new EmptyCartModel_();
        empty.message(R.string.noitems_incart);
        empty.icon(ContextCompat.getDrawable(context, R.drawable.ic_shoppingcart));
        empty.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        empty.fullSpan(true);
        addModel(empty);
    }

    private void addOrderItem(Order order){
        CartItemModel_ item = new CartItemModel_();
        item.order(order);
        item.context(context);
        String stock_uuid = order.getStock_uuid();
        // Rows whose stock uuid has no local basemap are built without an image url.
        if(basemapRepo.hasLocalBasemap(stock_uuid)){
            LocalBasemap basemap = basemapRepo.getLocalBasemap(stock_uuid);
            item.imageUrl(basemap.getImage_url());
        }

        item.removeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting the order changes the watched results, so the change listener rebuilds
                // the cart and recalculates the total.
                orderRepo.deleteOrder(order);
            }
        });
        // sum up in USD, converting HKD and RMB prices
        if(order.getCurrency().toLowerCase().equalsIgnoreCase("usd")){
            // Example: 2 units at 1500 in usd adds 3000; the same order in hkd adds 3000 times the
            // hkd factor, about 384.6. Orders in any other currency add nothing to the total but
            // are still listed.
            totalPrice += (float) order.getIn_quantity()*order.getTotal_price_per_unit();
        }else if(order.getCurrency().toLowerCase().equalsIgnoreCase("hkd")){
            totalPrice += (float) order.getIn_quantity()*order.getTotal_price_per_unit() * 0.12820512F;
        }else if(order.getCurrency().toLowerCase().equalsIgnoreCase("rmb")){
            totalPrice += (float) order.getIn_quantity()*order.getTotal_price_per_unit()* 0.145262F;
        }
        orderUuids.add(order.getOrder_uuid());
        quantities.add(order.getIn_quantity());
        unitPrices.add(order.getTotal_price_per_unit());
        addModel(item);
    }

    private void addBottomCart() {
        BottomCartModel_ cartModel_ = new BottomCartModel_();
        cartModel_.checkoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        cartModel_.continueShoppingClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        cartModel_.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        cartModel_.priceDetails(buildPriceDetails());
        addModel(cartModel_);
    }

    public Bundle buildCheckoutArgs(){
        Bundle bundle = new Bundle();
        // The shipping fee of 2000 is added on top of the order total; for example, a totalPrice
        // of 3000 gives 5000 under i4g_n4j, and 5000 divided by the hkd factor, about 39000 after
        // truncation to int, under px24rc_.
        float shipfee = 2000f;
        float thisPrice = totalPrice + shipfee;
        bundle.putStringArrayList("order_item_list",orderUuids);
        bundle.putIntegerArrayList("order_units", quantities);
        bundle.putIntegerArrayList("order_unit_price", unitPrices);
        bundle.putString("gklx_ko3","usd");
        bundle.putInt("xz_20kr", (int)shipfee);
        bundle.putInt("i4g_n4j", (int)thisPrice);
        bundle.putInt("px24rc_", (int)(thisPrice/0.12820512F));

        return bundle;
    }

    private Map<String,String> buildPriceDetails(){
        Map<String,String> stringMap = new HashMap<>();
        float shipfee = 2000f;
        float thisPrice = totalPrice + shipfee;
        // Display values are divided by 100 before formatting, so the fee 2000 is formatted as 20
        // and a 5000 grand total as USD 50; h5x3c_25 holds the total without shipping.
        stringMap.put("xz_20kr", cell.formatAmount(shipfee/100));
        stringMap.put("i4g_n4j","USD " + cell.formatAmount(thisPrice/100));
        stringMap.put("px24rc_","HKD " + cell.formatAmount(thisPrice/0.12820512F/100));
        stringMap.put("h5x3c_25",cell.formatAmount(totalPrice/100));
        return stringMap;
    }

    public interface OnChange{
        void onDataChanged();
    }
}
