/*
 * Shows the user's order history in an Epoxy list from one of three live Realm sources: orders,
 * receipts or receipt orders. Each setter attaches its own change listener and rebuilds; every
 * rebuild clears all models first, so the list holds only the source refreshed most recently. Each
 * listener sets notifying to true before rebuilding and reports onDataChanged to the ORListener;
 * receipt rows forward taps with the receipt's stripe uuid and the current notifying value. Any
 * empty source shows one full-span empty state.
 */
package hx520.auction.content.manager.ExpoxAdapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.airbnb.epoxy.EpoxyAdapter;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.OrderRepo;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.zenlator.loopbackdataclip.rmodel.Order;
import com.zenlator.loopbackdataclip.rmodel.RReceipt;
import com.zenlator.loopbackdataclip.rmodel.ReceiptOrder;
import com.zyntauri.gogallery.R;

import hx520.auction.content.ExpoxModel.EmptyCartModel_;
import hx520.auction.content.ExpoxModel.OrderHistoryModel_;
import hx520.auction.content.ExpoxModel.OrderReceiptModel;
import hx520.auction.content.ExpoxModel.OrderReceiptModel_;
import hx520.auction.content.ExpoxModel.OrderedItemModel_;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;

public class OrderReviewAdapter extends EpoxyAdapter{
    private ORListener listener;
    /**
     * True from the start of a change-listener rebuild and set back to false only after
     * onDataChanged reaches a non-null listener; receipt taps pass its value to onReceiptClick.
     */
    private boolean notifying = false;
    private Context context;
    private RealmResults<Order> orders;
    private RealmResults<RReceipt> receipts;
    private RealmResults<ReceiptOrder> receiptOrders;
    private float totalPrice = 0f;
    private OrderRepo orderRepo;
    private BasemapRepository basemapRepo;
    /**
     * Appended to by addOrderItem for each order, one entry per order at matching indexes across
     * the three lists.
     */
    private ArrayList<String> orderUuids = new ArrayList<>();
    private ArrayList<Integer> quantities = new ArrayList<>();
    private ArrayList<Integer> unitPrices = new ArrayList<>();

    public OrderReviewAdapter(Context context) {
        this.context = context;
        enableDiffing();
    }

    /**
     * Each of the three listeners follows the same sequence: flag notifying, rebuild its own
     * source, then report onDataChanged.
     */
    protected final RealmChangeListener orderListener = new RealmChangeListener<RealmResults<Order>>() {
        @Override
        public void onChange(RealmResults<Order> element) {
            notifying = true;
            refreshOrders();
            if(listener!=null){
                listener.onDataChanged();
                notifying = false;
            }
        }
    };

    protected final RealmChangeListener receiptListener = new RealmChangeListener<RealmResults<RReceipt>>() {
        @Override
        public void onChange(RealmResults<RReceipt> element) {
            notifying = true;
            refreshReceipts();
            if(listener!=null){
                listener.onDataChanged();
                notifying = false;
            }
        }
    };

    protected final RealmChangeListener receiptOrderListener = new RealmChangeListener<RealmResults<ReceiptOrder>>() {
        @Override
        public void onChange(RealmResults<ReceiptOrder> element) {
            notifying = true;
            refreshReceiptOrders();
            if(listener!=null){
                listener.onDataChanged();
                notifying = false;
            }
        }
    };

    /**
     * basemapRepo must be set before any receipt orders or orders are rendered, since their rows
     * look up basemaps through it.
     */
    public void setRepos(OrderRepo orderRepo, BasemapRepository basemapRepo){
        this.orderRepo = orderRepo;
        this.basemapRepo = basemapRepo;
    }

    public void setListener(ORListener listener) {
        this.listener = listener;
    }

    /**
     * Set the ORListener first: receipt rows read the field at tap time, but onDataChanged is only
     * sent for later changes, not for this first build.
     */
    public void setReceipts(RealmResults<RReceipt> receipts) {
        this.receipts = receipts;
        receipts.addChangeListener(receiptListener);
        refreshReceipts();
    }

    public void setReceiptOrders(RealmResults<ReceiptOrder> orders){
        this.receiptOrders = orders;
        orders.addChangeListener(receiptOrderListener);
        refreshReceiptOrders();
    }

    private void refreshReceiptOrders() {
        // Clearing all models means calling setReceiptOrders after setReceipts replaces the
        // receipt rows instead of adding to them.
        models.clear();
        if(receiptOrders.size()>0){
            totalPrice = 0;
            for(ReceiptOrder r : receiptOrders){
                addReceiptOrderItem(r);
            }
        }else{
            addEmptyState();
        }
        notifyModelsChanged();
    }

    private void refreshReceipts() {
        models.clear();
        if(receipts.size()>0){
            totalPrice = 0;
            for(RReceipt r : receipts){
                addReceiptItem(r);
            }
        }else{
            addEmptyState();
        }
        notifyModelsChanged();
    }

    private void refreshOrders(){
        models.clear();
        if(orders.size()>0){
            totalPrice = 0f;
            for(Order order : orders){
                addOrderItem(order);
            }
        }else{
            addEmptyState();
        }
        notifyModelsChanged();
    }

    /**
     * Shared by all three sources, so an empty receipt list and an empty order list look the same.
     */
    private void addEmptyState() {
        EmptyCartModel_ empty = new EmptyCartModel_();
        empty.message(R.string.noitems_order);
        empty.icon(ContextCompat.getDrawable(context, R.drawable.ic_tag_outline_24dp));
        empty.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        empty.fullSpan(true);
        addModel(empty);
    }

    private void addReceiptOrderItem(ReceiptOrder order){
        OrderedItemModel_ item = new OrderedItemModel_();
        String stock_uuid = order.getStock_uuid();
        // With a local basemap the row gets both image url and art name; without one it gets
        // neither.
        if(basemapRepo.hasLocalBasemap(stock_uuid)){
            LocalBasemap basemap = basemapRepo.getLocalBasemap(stock_uuid);
            item.imageUrl(basemap.getImage_url());
            item.artName(basemap.getArt_name());
        }
        item.order(order);
        item.context(context);
        addModel(item);
    }

    private void addReceiptItem(RReceipt receipt){
        OrderReceiptModel_ item = new OrderReceiptModel_();
        item.receipt(receipt);
        item.context(context);
        item.listener(new OrderReceiptModel.receiptListner() {
            @Override
            public void onReceiptClicked(String stripe_uuid) {
                // notifying is read when the tap happens, not when the row was built.
                if(listener!=null){listener.onReceiptClick(stripe_uuid,notifying);}
            }
        });
        addModel(item);
    }

    private void addOrderItem(Order order){
        OrderHistoryModel_ item = new OrderHistoryModel_();
        item.order(order);
        item.context(context);

        String stock_uuid = order.getStock_uuid();
        // Same basemap lookup as for receipt orders, but only the image url is set for order rows.
        if(basemapRepo.hasLocalBasemap(stock_uuid)){
            LocalBasemap basemap = basemapRepo.getLocalBasemap(stock_uuid);
            item.imageUrl(basemap.getImage_url());
        }
        orderUuids.add(order.getOrder_uuid());
        quantities.add(order.getIn_quantity());
        unitPrices.add(order.getTotal_price_per_unit());
        addModel(item);
    }

    public interface ORListener{
        void onDataChanged();
        void onReceiptClick(String string,boolean notifying);
        void onReceiptAction();
    }
}
