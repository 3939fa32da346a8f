/*
 * Builds search query maps with filter[where][...] keys and keeps saved filter tabs in Realm.
 * buildFilters encodes the chosen values and also prepares an unsaved FilterTab, which
 * updateTabLabel later names and stores. Once registered on RxBus, the repository waits for a
 * configuration event. It then seeds the tab table from the configuration's menu if the table is
 * empty, posts a FILTER_UPDATED event and unregisters. toQueryMap turns a stored tab back into the
 * same kind of map.
 */
package com.zenlator.loopbackdataclip.Repos;

import android.app.Application;
import android.support.annotation.Nullable;

import com.zenlator.loopbackdataclip.RealmBase;
import com.zenlator.loopbackdataclip.model.Words.MetaBase;
import com.zenlator.loopbackdataclip.model.Words.catItem;
import com.zenlator.loopbackdataclip.rmodel.FilterTab;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FilterRepos extends RealmBase {

    /**
     * Map created by the last buildFilters call. The instance put helpers write into it, so they
     * need buildFilters to have created it first.
     */
    private HashMap<String,String> filters;
    /**
     * Tab prepared by the last buildFilters call and not yet stored; updateTabLabel does nothing
     * while it is null.
     */
    private FilterTab pendingTab;
    /**
     * A negative value means "no filter" and is left out; 0 and above are stored as text.
     */
    private void putIntFilter(final String key,int value) {
        if (value > -1) filters.put(key, String.valueOf(value));
    }
    private static void putIntFilter(HashMap map,final String key,int value) {
        if (value > -1) map.put(key, String.valueOf(value));
    }
    /**
     * Null, empty or all-whitespace text is left out; any other value is stored untrimmed.
     */
    private static void putStringFilter(HashMap map,final String key,final @Nullable String value) {
        if (value != null && !value.trim().isEmpty()) map.put(key, value);
    }
    /**
     * Both bounds are added, as key[gt] and key[lt], only when both are non-negative; one missing
     * bound drops the whole range.
     */
    private static void putRangeFilter(HashMap map,final String key,final int floor,final int ceil) {
        if (floor > -1 && ceil > -1) {
            map.put(key + "[gt]", String.valueOf(floor));
            map.put(key + "[lt]", String.valueOf(ceil));
        }
    }
    private void putStringFilter(final String key,final @Nullable String value) {
        if (value != null) {
            if (!value.trim().isEmpty()) filters.put(key, value);
        }
    }
    private void putRangeFilter(final String key,final int floor,final int ceil) {
        if (floor > -1 && ceil > -1) {
            filters.put(key + "[gt]", String.valueOf(floor));
            filters.put(key + "[lt]", String.valueOf(ceil));
        }
    }
    /**
     * Labels the pending tab and copies it into the cached Realm in one transaction. pendingTab is
     * kept after the copy.
     */
    public void updateTabLabel(String tabName)
    {
        if (pendingTab!=null) {
            pendingTab.setLabel(tabName);
            getCachedRealm().beginTransaction();
            getCachedRealm().copyToRealm(pendingTab);
            getCachedRealm().commitTransaction();
        }
    }
    /**
     * Each call starts a new map, so values from earlier calls do not carry over. Prices come in
     * thousands: price_min 5 and price_max 20 give baseprice[gt] 5000 and baseprice[lt] 20000.
     * price_max 100 gives an upper bound of 999999999, and a negative min or max drops the price
     * range.
     */
    public HashMap<String, String> buildFilters(int cat,int topic,int shape,int material,int price_min,int price_max,String text_query) {
        filters=new HashMap();

        this.putIntFilter("filter[where][image_meta.cat]", cat);
        this.putIntFilter("filter[where][image_meta.topic]", topic);
        this.putIntFilter("filter[where][image_meta.material]", material);
        this.putIntFilter("filter[where][image_meta.shape]", shape);
        this.putStringFilter("filter[where][image_meta.article_name_native]", text_query);
        // a maximum of 100 means no upper price limit
        this.putRangeFilter("filter[where][baseprice]", price_min * 1000, price_max == 100 ? 999999999 : price_max * 1000);

        // The tab keeps the raw arguments rather than the encoded keys, so toQueryMap can rebuild
        // a query from it later. It starts non-sticky with a result count of 0.
        pendingTab=new FilterTab();
        pendingTab.setCat(cat);
        pendingTab.setTopic(topic);
        pendingTab.setShape(shape);
        pendingTab.setMedium(material);
        pendingTab.setPrice_range_min(price_min);
        pendingTab.setPrice_range_max(price_max);
        pendingTab.setQuery(text_query);
        pendingTab.setSearch_result_count(0);
        pendingTab.setSticky(false);
        return filters;
    }
    /**
     * Subscribes do_save on RxBus; any exception from registration is ignored.
     */
    final void registerFilterEvents()
    {
        try {
            RxBus.get().register(this);
        }
        catch (Exception e) {

        }

    }


    /**
     * Runs on RxBus's IO thread for the configuration tag. Only an event whose value is 0 and
     * whose payload is a MetaBase is handled: the menu is stored as tabs if none exist, and
     * FILTER_UPDATED with the menu is posted on the same tag. The repository unregisters after the
     * first event of any kind, so one registration handles at most one configuration.
     */
    @Subscribe(tags = {
            @Tag("rx_event_configuration_up")
    }, thread = EventThread.IO)
    public void do_save(MetaWordRespository.EVENTCONFGTYPE eventconfgtype){
        if(eventconfgtype.getValue()==0){
            if (eventconfgtype.getPayload() instanceof MetaBase)
            {
                MetaBase base=(MetaBase)eventconfgtype.getPayload();
                if(isTabsEmpty()) saveTabs(base.appMenu);
                RxBus.get().post("rx_event_configuration_up",MetaWordRespository.EVENTCONFGTYPE.FILTER_UPDATED.setPayload(base.appMenu));
            }
        }
        RxBus.get().unregister(this);
    }
    /**
     * Stores one FilterTab per menu item, labelled with the item's localized name. The item's
     * filter map is scanned by key substring in a fixed order: .topic, .cat, .shape and .material
     * set int fields through Integer.parseInt, which throws on non-numeric text. A key containing
     * query sets the query text. An empty list stores nothing.
     */
    public void saveTabs(ArrayList<catItem> catItems){
        Realm realm=getRealm();
        if(catItems.size()>0) {
            int cnt=0;
                for (catItem citem : catItems) {
                    String label = MetaWordRespository.localize(citem.name);
                    FilterTab tab = new FilterTab();
                    tab.setLabel(label);

                    // the first three tabs are sticky
                    if(cnt<=2)
                        tab.setSticky(true);
                    else
                        tab.setSticky(false);

                    for (Map.Entry<String, String> entry : citem.filter.entrySet()) {
                        if (entry.getKey().contains(".topic")) {
                            tab.setTopic( Integer.parseInt(entry.getValue()));
                        } else if (entry.getKey().contains(".cat")) {
                            tab.setCat( Integer.parseInt(entry.getValue()));

                        } else if (entry.getKey().contains(".shape")) {
                            tab.setShape( Integer.parseInt(entry.getValue()));

                        } else if (entry.getKey().contains(".material")) {
                            tab.setMedium( Integer.parseInt(entry.getValue()));
                        } else if (entry.getKey().contains(".article_name_native")) {

                        } else if (entry.getKey().contains("query")) {
                            tab.setQuery(entry.getValue());
                        }
                    }
                    // Each tab gets its own transaction, so tabs committed before a failing item
                    // stay stored.
                    realm.beginTransaction();
                    realm.copyToRealm(tab);
                    realm.commitTransaction();
                    cnt++;
                }
            }
    }
    /**
     * Seeding guard for do_save, so that stored tabs are not added a second time.
     */
    private boolean isTabsEmpty(){
        return getRealm().where(FilterTab.class).findAll().size()==0;
    }
    public RealmResults<FilterTab> getTabs(){
        return getCachedRealm().where(FilterTab.class).findAll();
    }
    /**
     * Static, so any stored tab can be converted without a repository instance. Negative fields
     * are skipped just as in buildFilters, and the same keys are used.
     */
    public static HashMap toQueryMap(FilterTab tab){
        HashMap h=new HashMap();
        putIntFilter(h,"filter[where][image_meta.cat]", tab.getCat());
        putIntFilter(h,"filter[where][image_meta.topic]", tab.getTopic());
        putIntFilter(h,"filter[where][image_meta.material]", tab.getMedium());
        putIntFilter(h,"filter[where][image_meta.shape]", tab.getShape());
        putStringFilter(h,"filter[where][image_meta.article_name_native]", tab.getQuery());
        // a maximum of 100 means no upper price limit; tabs from the config (saveTabs) keep 0, no range
        if (tab.getPrice_range_max() != 0)
            putRangeFilter(h,"filter[where][baseprice]", tab.getPrice_range_min() * 1000, tab.getPrice_range_max() == 100 ? 999999999 : tab.getPrice_range_max() * 1000);
        return h;
    }
    /**
     * Deletes every tab with exactly this label unless it is sticky, so the three sticky tabs
     * seeded by saveTabs survive. An unknown label deletes nothing.
     */
    public final void remove(String label){
        RealmResults<FilterTab> realmResults = getCachedRealm().where(FilterTab.class).equalTo("label", label).equalTo("sticky", false).findAll();
        getCachedRealm().beginTransaction();
        realmResults.deleteAllFromRealm();
        getCachedRealm().commitTransaction();
    }
    public FilterRepos(Application application) {
        super(application);
    }
}
