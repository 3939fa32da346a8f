/*
 * Keeps a local list of Order rows in Realm and syncs order and receipt history with the server.
 * Rows enter through addOrIncrementOrder and saveOrder. markOrdersFilled stamps every unfilled row
 * with a charge id. submitPayment sends every local order carrying a given charge id, together
 * with one shipping address, in a single confirmation request. The three sync methods each request
 * up to 100 records through filter query parameters and then replace the local RReceipt or
 * ReceiptOrder table wholesale with the response. Calls in flight are kept in fields so that
 * cancelAll can stop them.
 */
package com.zenlator.loopbackdataclip.Repos;

import android.app.Application;

import com.zenlator.loopbackdataclip.model.NetOrder;
import com.zenlator.loopbackdataclip.model.Receipt;
import com.zenlator.loopbackdataclip.model.basic.ResBool;
import com.zenlator.loopbackdataclip.rmodel.Address;
import com.zenlator.loopbackdataclip.rmodel.Order;
import com.zenlator.loopbackdataclip.rmodel.RReceipt;
import com.zenlator.loopbackdataclip.rmodel.ReceiptOrder;
import com.brasavel.BeanUtil;
import com.brasavel.adapters.LoopbackInterceptor;
import com.brasavel.callbacks.CRUDListener;
import com.brasavel.callbacks.ObjectCallback;
import com.brasavel.structure.ModelRepository;
import com.brasavel.tools.realm.RealmUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class OrderRepo extends ModelRepository<NetOrder> {
    private Network network;
    /**
     * Each in-flight call is stored so cancelAll can cancel it; a new sync or payment replaces the
     * stored call.
     */
    private Call<List<NetOrder>> ordersCall, sellerOrdersCall;
    private Call<ResBool> paymentCall;
    private Call<List<Receipt>> receiptsCall;

    public OrderRepo(Application application, Retrofit retrofit, LoopbackInterceptor interceptor) {
        super(application, retrofit, "edsharedppfrm",interceptor);
        network = retrofit.create(Network.class);
    }

    /**
     * Filtering and paging travel as filter[where], filter[limit] and filter[skip] query keys, so
     * the server selects by id and pages by limit and skip.
     */
    interface Network {
        @POST("orders/confirmed/{uuid_user}")
        Call<ResBool> confirmOrders(@Path("uuid_user") String userUid,
                                    @Body List<HashMap<String, Object>> items);

        @GET("receipts")
        Call<List<Receipt>> getReceipts(@Query(value = "filter[where][buyerId]") String buyerId,
                                        @Query(value = "filter[limit]") int limit,
                                        @Query(value = "filter[skip]") int skip);

        @GET("orders")
        Call<List<NetOrder>> getOrders(@Query(value = "filter[where][source_network_id]") String netid,
                                       @Query(value = "filter[where][buyerId]") String buyerId,
                                       @Query(value = "filter[limit]") int limit,
                                       @Query(value = "filter[skip]") int skip);

        @GET("orders")
        Call<List<NetOrder>> getSellerOrders(@Query(value = "filter[where][sellerId]") String sellerId,
                                             @Query(value = "filter[limit]") int limit,
                                             @Query(value = "filter[skip]") int skip);
    }

    /**
     * Builds one map per Order and consumes the iterator; every map carries the same address
     * fields and livemode flag, and the currency is fixed to usd. Three orders give three maps
     * with identical recipient and address entries.
     */
    private List<HashMap<String, Object>> buildOrderParams(Iterator<Order> items, Address address, boolean isLivemode) {
        final List<HashMap<String, Object>> responses = new ArrayList<>();
        while (items.hasNext()) {
            HashMap<String, Object> orderData = new HashMap<>();
            Order item = items.next();

            // The live-mode flag comes from the caller, not from each order.
            orderData.put("is_live_mode", isLivemode);
            orderData.put("source_network_id", item.getCharge_uuid());
            orderData.put("amount_in_cent", item.getTotal_price_per_unit());
            orderData.put("unit", item.getIn_quantity());
            orderData.put("currency_type", "usd");
            orderData.put("stock_uuid", item.getStock_uuid());
            orderData.put("product_type", item.getOrder_product_type());
            orderData.put("device_order_uuid", item.getOrder_uuid());
            orderData.put("detail_customization", item.getOrderDescription());
            orderData.put("recipient", address.getEXTRA_RECIPIENT());
            orderData.put("recipient_email", address.getEXTRA_CONTACT_EMAIL());
            orderData.put("recipient_phone", address.getEXTRA_CONTACT_PHONE());

            orderData.put("add1", address.getADDRESS1());
            orderData.put("add2", address.getADDRESS2());
            orderData.put("city", address.getEXTRA_CITY());
            orderData.put("state", address.getEXTRA_STATE());
            orderData.put("country", address.getEXTRA_COUNTRY());
            orderData.put("zip", address.getEXTRA_ZIP());
            responses.add(orderData);
        }
        return responses;
    }


    //======================================================================================
    //                                  HTTP CALLS
    //======================================================================================


    public final void syncReceipts(final CRUDListener listener) {
        // Without a user id no request is made, and the listener gets a message instead.
        if (isUserIdEmpty()) {
            listener.onMessage("please login");
            return;
        }
        // refresh() runs before getOffset() is read for the skip parameter.
        refresh();
        receiptsCall = network.getReceipts(getCurrentUserId(), 100, getOffset());
        receiptsCall.enqueue(new Callback<List<Receipt>>() {
            @Override
            public void onResponse(Call<List<Receipt>> call, Response<List<Receipt>> response) {
                // Only 200 and 304 count as success; other codes have their error body parsed, and
                // the listener gets a message instead of onSuccess.
                if (!(response.code() == 200 || response.code() == 304)) {
                    parseError(response.errorBody());
                    listener.onMessage("not working");
                } else {
                    // All stored receipts are deleted before the new page is written, so the table
                    // holds only this response, not an accumulation of pages.
                    clearReceipts();
                    Realm realm = Realm.getInstance(RealmUtil.getConfiguration(getApplication()));
                    for (Receipt model : response.body()) {
                        // Each receipt is written in its own transaction; createtime is the local
                        // save time, not a server value.
                        realm.beginTransaction();
                        RReceipt rModel = new RReceipt();
                        rModel.setAmount_in_cent(model.amount_in_cent);
                        rModel.setCurrency_type(model.currency_type);
                        rModel.setSource_rec_id(model.source_rec_id);
                        rModel.setSource_network_id(model.source_network_id);
                        rModel.setCustomer_source_id(model.customer_source_id);
                        rModel.setLiveMode(model.is_live_mode);
                        rModel.setCountry(model.customerSourceCountry);
                        rModel.setEmail(model.customerSourceEmail);
                        rModel.setCreatetime(new Date());
                        realm.copyToRealmOrUpdate(rModel);
                        realm.commitTransaction();
                    }
                    // This Realm was opened just for these writes and is closed once the loop
                    // ends.
                    realm.close();
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<List<Receipt>> call, Throwable t) {
                listener.onMessage("not working");
            }
        });
    }

    /**
     * Shared by syncOrders and syncSellerOrders, so the ReceiptOrder table holds only the latest
     * response of either kind.
     */
    private void saveNetOrders(List<NetOrder> body) {
        clearReceiptOrders();
        Realm realm = Realm.getInstance(RealmUtil.getConfiguration(getApplication()));
        long now = new Date().getTime();
        for (NetOrder model : body) {
            realm.beginTransaction();
            ReceiptOrder rModel = new ReceiptOrder();
            // The local key counts up from the time in milliseconds before the loop, not from the
            // server record.
            rModel.setOrder_uuid(now++);
            rModel.setCurrency(model.currency_type);
            rModel.setProduct_type(model.product_type);
            rModel.setAmount_in_cent(model.amount_in_cent);
            rModel.setStock_uuid(model.stock_uuid);
            rModel.setUnit(model.unit);
            rModel.setIs_live_mode(model.is_live_mode);
            rModel.setOrderDescription(model.detailCustomization);
            rModel.setCharge_uuid(model.source_network_id);
            rModel.setUpdated_time(model.updatetime);
            rModel.setFilled(model.orderFilled);
            // This second setUpdated_time overwrites the server's updatetime set above, so the
            // stored time is when the row was saved.
            rModel.setUpdated_time(new Date());
            realm.copyToRealmOrUpdate(rModel);
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Filters by both charge id and buyer, so only the current user's orders for that charge come
     * back, capped at 100.
     */
    public final void syncOrders(String charge_uuid, final CRUDListener listener) {
        if (isUserIdEmpty()) {
            listener.onMessage("please login");
            return;
        }
        refresh();
        ordersCall = network.getOrders(charge_uuid, getCurrentUserId(), 100, getOffset());
        ordersCall.enqueue(new Callback<List<NetOrder>>() {
            @Override
            public void onResponse(Call<List<NetOrder>> call, Response<List<NetOrder>> response) {
                if (!(response.code() == 200 || response.code() == 304)) {
                    parseError(response.errorBody());
                    listener.onMessage("not working");
                } else {
                    saveNetOrders(response.body());
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<List<NetOrder>> call, Throwable t) {
                listener.onMessage("not working");
            }
        });
    }

    /**
     * Lists orders where the current user is the seller, with the same paging and the same local
     * table as syncOrders.
     */
    public final void syncSellerOrders(final CRUDListener listener) {
        if (isUserIdEmpty()) {
            listener.onMessage("please login");
            return;
        }
        refresh();
        sellerOrdersCall = network.getSellerOrders(getCurrentUserId(), 100, getOffset());
        sellerOrdersCall.enqueue(new Callback<List<NetOrder>>() {
            @Override
            public void onResponse(Call<List<NetOrder>> call, Response<List<NetOrder>> response) {
                if (!(response.code() == 200 || response.code() == 304)) {
                    parseError(response.errorBody());
                    listener.onMessage("not working");
                } else {
                    saveNetOrders(response.body());
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<List<NetOrder>> call, Throwable t) {
                listener.onMessage("not working");
            }
        });
    }

    public final void submitPayment(String charge_uuid, Address address, boolean livemode, final ObjectCallback<Boolean> callback) {
        // users without an id confirm under a fixed fallback id
        String userId = isUserIdEmpty() ? "579188888888888811110000" : getCurrentUserId();
        // Every local Order whose charge_uuid matches goes into one request; when none match, an
        // empty list is still sent.
        paymentCall = network.confirmOrders(userId, buildOrderParams(queryOrdersByCharge(charge_uuid), address, livemode)).clone();
        paymentCall.enqueue(new Callback<ResBool>() {
            @Override
            public void onResponse(Call<ResBool> call, Response<ResBool> response) {
                // Non-success codes pass the parsed error text and the real status; a transport
                // failure is reported with code 400.
                if (!(response.code() == 200 || response.code() == 304)) {
                    String message = parseError(response.errorBody());
                    callback.onError(new Throwable(message), response.code());
                } else {
                    // Success passes the server's acknowledged flag, which may itself be false.
                    callback.onSuccess(response.body().acknowledged);
                }
            }

            @Override
            public void onFailure(Call<ResBool> call, Throwable t) {
                callback.onError(t, 400);
            }
        });
    }

    @Override
    public void cancelAll() {
        // Cancels every stored call in addition to those of the base class.
        super.cancelAll();
        cancelCall(paymentCall);
        cancelCall(ordersCall);
        cancelCall(sellerOrdersCall);
        cancelCall(receiptsCall);
    }

    //======================================================================================
    //                                  Data Utility Functions
    //======================================================================================


    public String generateOrderUuid() {
        String now = String.valueOf(System.currentTimeMillis());
        UUID uuid = UUID.randomUUID();
        // The id is the two 64-bit halves of a random UUID, each converted by
        // BeanUtil.toCompactString and joined.
        return BeanUtil.toCompactString(uuid.getMostSignificantBits()) + BeanUtil.toCompactString(uuid.getLeastSignificantBits());
    }

    /**
     * All Orders with that charge id; the iterator is handed straight to buildOrderParams.
     */
    private Iterator<Order> queryOrdersByCharge(String charge_uuid) {
        return getRealm().where(Order.class).equalTo("charge_uuid", charge_uuid).findAll().iterator();
    }

    /**
     * Every unfilled order, whatever its stock, is marked filled and given the charge id in one
     * transaction.
     */
    public void markOrdersFilled(String charge_uuid) {
        getRealm().beginTransaction();
        for (Order order : getRealm().where(Order.class).equalTo("filled", false).findAll()) {
            order.setFilled(true);
            order.setCharge_uuid(charge_uuid);
        }
        getRealm().commitTransaction();
    }

    /**
     * Gives the order a new id, marks it unfilled and stamps the time before inserting;
     * copyToRealm inserts rather than updates, so the fresh id keeps each saved order separate.
     */
    public void saveOrder(Order model) {
        model.setOrder_uuid(generateOrderUuid());
        model.setFilled(false);
        model.setUpdated_time(new Date());
        Realm realm = openRealm(getApplication());
        realm.beginTransaction();
        realm.copyToRealm(model);
        realm.commitTransaction();
    }

    /**
     * Type 1001 is never incremented; the result is true only when no order for that stock and
     * type exists. For other types, a match has the first row's quantity raised by one and the
     * result is false, so the caller knows nothing was added; with no match the result is true. A
     * matching order with quantity 2 ends at 3 and returns false. Exceptions are swallowed and
     * leave the result true.
     */
    public boolean addOrIncrementOrder(String stock_uuid, int product_type) {
        boolean added = true;
        if (product_type != 1001) {
            try {
                //search all frames within the same stock and check count
                RealmResults<Order> orders = getRealm().where(Order.class).equalTo("stock_uuid", stock_uuid).
                        equalTo("order_product_type", product_type).findAll();
                if (orders.size() > 0) {
                    Order prev = orders.get(0);
                    Realm realm = openRealm(getApplication());
                    realm.beginTransaction();
                    prev.setIn_quantity(prev.getIn_quantity() + 1);
                    realm.copyToRealmOrUpdate(prev);
                    realm.commitTransaction();
                    added = false;
                }
            } catch (Exception e) {

            }
        } else {
            try {
                added = getRealm().where(Order.class).equalTo("stock_uuid", stock_uuid).
                        equalTo("order_product_type", product_type).findAll().size() == 0;
            } catch (Exception e) {

            }
        }
        return added;
    }


    /**
     * Checks whether any order has filled set to false.
     */
    public boolean hasUnfilledOrders() {

        return getRealm().where(Order.class).equalTo("filled", false).findAll().size() > 0;
    }

    /**
     * The order must be a managed Realm object, since deleteFromRealm removes its stored row
     * inside this transaction.
     */
    public void deleteOrder(Order order) {
        Realm realm = openRealm(getApplication());
        realm.beginTransaction();
        order.deleteFromRealm();
        realm.commitTransaction();
    }

    /**
     * Returns live Realm results, which update as orders are marked filled or deleted.
     */
    public RealmResults<Order> getUnfilledOrders() {
        return getRealm().where(Order.class).equalTo("filled", false).findAll();
    }

    public RealmResults<ReceiptOrder> getReceiptOrders() {
        return getRealm().where(ReceiptOrder.class).findAll();
    }

    /**
     * The query runs before the transaction starts, and deleteAllFromRealm removes every matched
     * row inside it; clearOrders and clearReceipts follow the same steps for their tables.
     */
    public void clearReceiptOrders() {
        RealmResults<ReceiptOrder> previous = getRealm().where(ReceiptOrder.class).findAll();
        getRealm().beginTransaction();
        previous.deleteAllFromRealm();
        getRealm().commitTransaction();
    }

    /**
     * Removes every local Order, filled or not.
     */
    public void clearOrders() {
        RealmResults<Order> previous = getRealm().where(Order.class).findAll();
        getRealm().beginTransaction();
        previous.deleteAllFromRealm();
        getRealm().commitTransaction();
    }

    public RealmResults<RReceipt> getReceipts() {
        return getRealm().where(RReceipt.class).findAll();
    }

    public void clearReceipts() {
        RealmResults<RReceipt> previous = getRealm().where(RReceipt.class).findAll();
        getRealm().beginTransaction();
        previous.deleteAllFromRealm();
        getRealm().commitTransaction();
    }
}
