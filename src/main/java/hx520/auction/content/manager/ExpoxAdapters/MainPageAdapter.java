/*
 * Fills the main page with feature cards, either from features the repository already has or from
 * a configuration event posted on RxBus. subscribeAndLoad registers the adapter on the bus and, if
 * features are already present, adds them at once and unregisters; otherwise lateEvent later adds
 * the front page entries and unregisters itself. Each card picks its image by connectivity and,
 * when tapped, hands its feature key to onFeatureClick, which calls the matching linkPage method.
 */
package hx520.auction.content.manager.ExpoxAdapters;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.airbnb.epoxy.EpoxyAdapter;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.model.Words.MetaBase;
import com.zenlator.loopbackdataclip.model.Words.featureItem;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brasavel.Connectivity;

import hx520.auction.content.ExpoxModel.ProbGandaModel_;
import hx520.auction.content.displayrv.linkPage;
import hx520.auction.core.Utilities;
import hx520.auction.main.ArgBundles;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public class MainPageAdapter extends EpoxyAdapter {
    private Context context;
    private final static Random random = new Random();
    private linkPage page;
    public MainPageAdapter(Context context, linkPage page) {
        this.context = context;
        this.page = page;
        enableDiffing();
    }

    private void addFeatureModel(final String name, final String description, @Nullable final String online,@Nullable final String offline,@Nullable final String key)
    {
        ProbGandaModel_ feature = new ProbGandaModel_();
        // Uses offline (smallImage from addFeatureItems) when Connectivity reports no connection,
        // else online (bigImage); the check runs once, when the model is built.
        feature.context(context)
                .title(name).description(description)
                .clickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onFeatureClick(key);
                    }
                })
                .imageUrl(!Connectivity.isConnected(context) ? offline : online);
        // Cards without a key are not clickable, and onFeatureClick also returns at once on a null
        // key.
        feature.clickable(key!=null);
        addModel(feature);
    }

    private void onFeatureClick(@Nullable String key){
        if(key==null){return;}
       // Keys are compared ignoring case; unknown keys only log.
       if(key.equalsIgnoreCase("_fengshui")){
           Log.d("clicktest","click from feng shui");
       }
       else if (key.equalsIgnoreCase("_collection")){
           page.onShown();
       }
       else if(key.equalsIgnoreCase("_personalcats")){
           page.onDismissed();
       }
       else if(key.equalsIgnoreCase("_newitems")){
           HashMap<String, String> map = new HashMap<>();
           // The where filter on createtime greater than the utcOneMonthAgoString value is wrapped
           // by ArgBundles and passed to openPage together with the key.
           map.put("filter[where][createtime][gt]", Utilities.utcOneMonthAgoString());
           Bundle args = ArgBundles.newFilterBundle(map);
           page.openPage(args,key);
       }else if(key.equalsIgnoreCase("_myinventories")){
           page.onHidden();
       }
       else{
           Log.d("clicktest","click from collection");
       }
    }

    private void addFeatureItems(Iterator<featureItem> items){
       while (items.hasNext()){
           featureItem item = items.next();
           addFeatureModel(MetaWordRespository.localize(item.name),
                   MetaWordRespository.localize(item.subtitle),
                   item.bigImage,item.smallImage,item.feature);
       }
    }

    @Subscribe(
            tags = {
                    @Tag("rx_event_configuration_up")
            },thread = EventThread.MAIN_THREAD
    )
    public void lateEvent(MetaWordRespository.EVENTCONFGTYPE conf){
        // Items are added only for a value of 0 with a MetaBase payload and a non-empty
        // frontPageConfig; the adapter unregisters after the first event either way, so a later
        // event is not seen.
        if(conf.getValue()==0 && conf.getPayload() instanceof MetaBase){
            MetaBase configItem = (MetaBase) conf.getPayload();
            if(configItem.frontPageConfig.size()>0){
                addFeatureItems(configItem.frontPageConfig.iterator());
            }
        }
        RxBus.get().unregister(this);
    }

    public void subscribeAndLoad(MetaWordRespository respository){
        // Any exception from register is swallowed so loading from the repository still runs.
        try {
            RxBus.get().register(this);
        }catch (Exception x){
            // registration failures are ignored
        }
        if(respository.getFeatures().size()!=0){
            addFeatureItems(respository.getFeatures().iterator());
            RxBus.get().unregister(this);
        }
    }
}
