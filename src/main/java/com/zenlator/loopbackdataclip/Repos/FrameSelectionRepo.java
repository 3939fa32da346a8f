/*
 * Keeps the frame material options (FramerSelection) in Realm. After registerFrameEvents, the
 * repository waits on RxBus for a configuration event. It then fills the table from the
 * configuration's orderFrameMaterials if the table is empty, posts FRAMEDB_UPDATED with that list
 * and unregisters. getSelections reads the stored rows, and clearSelections deletes them all.
 */
package com.zenlator.loopbackdataclip.Repos;

import android.app.Application;

import com.zenlator.loopbackdataclip.RealmBase;
import com.zenlator.loopbackdataclip.model.Words.MetaBase;
import com.zenlator.loopbackdataclip.model.Words.orderMaterial;
import com.zenlator.loopbackdataclip.rmodel.FramerSelection;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;

public class FrameSelectionRepo extends RealmBase {
    public FrameSelectionRepo(Application application) {
        super(application);
    }
    /**
     * Deletes every stored selection in one transaction on the cached Realm. After this, the
     * seeding guard sees an empty table again.
     */
    public void clearSelections(){
        RealmResults<FramerSelection> fxcds=getCachedRealm().where(FramerSelection.class).findAll();
        getCachedRealm().beginTransaction();
        fxcds.deleteAllFromRealm();
        getCachedRealm().commitTransaction();
    }
    /**
     * Subscribes do_save on RxBus; any exception from registration is ignored.
     */
    final void registerFrameEvents()
    {try {
        RxBus.get().register(this);
    }
    catch (Exception e)
    {

    }

    }
    /**
     * Seeding guard for do_save, so that the materials are stored only while the table holds no
     * rows.
     */
    private boolean isSelectionsEmpty(){
        RealmQuery<FramerSelection> fxcr = getRealm().where(FramerSelection.class);
        return fxcr.findAll().size()==0;
    }

    /**
     * Handles only an event whose value is 0 and whose payload is a MetaBase. It unregisters after
     * the first event of any kind, so one registration stores at most one configuration.
     */
    @Subscribe(tags = {
            @Tag("rx_event_configuration_up")
    }, thread = EventThread.IO)
    public void do_save(MetaWordRespository.EVENTCONFGTYPE eventconfgtype){
        if(eventconfgtype.getValue()==0){
            if (eventconfgtype.getPayload() instanceof MetaBase)
            {
                MetaBase base=(MetaBase)eventconfgtype.getPayload();
                if(isSelectionsEmpty()) saveSelections(base.orderFrameMaterials);
                RxBus.get().post("rx_event_configuration_up",MetaWordRespository.EVENTCONFGTYPE.FRAMEDB_UPDATED.setPayload(base.orderFrameMaterials));

            }
        }
        RxBus.get().unregister(this);
    }
    public RealmResults<FramerSelection> getSelections(){
        return getCachedRealm().where(FramerSelection.class).findAll();
    }
    /**
     * Copies each material into a new FramerSelection: colour, code, minimum frame width, the six
     * language names from the item's name object, both price additions and the sample image.
     */
    public void saveSelections(ArrayList<orderMaterial> orderMaterialArrayList){
        Realm realm=getRealm();
        // An empty list stores nothing; a null list throws a NullPointerException here.
        if(orderMaterialArrayList.size()>0)
            for (orderMaterial anOrderMaterialArrayList : orderMaterialArrayList) {
                FramerSelection fmx = new FramerSelection();
                fmx.setColor(anOrderMaterialArrayList.color);
                fmx.setMaterial_code(anOrderMaterialArrayList.material_code);
                fmx.setFrame_min_width(anOrderMaterialArrayList.frame_min_width);
                fmx.setMaterial_name_cn(anOrderMaterialArrayList.name.chinese);
                fmx.setMaterial_name_de(anOrderMaterialArrayList.name.german);
                fmx.setMaterial_name_fr(anOrderMaterialArrayList.name.french);
                fmx.setMaterial_name_ja(anOrderMaterialArrayList.name.japanese);
                fmx.setMaterial_name_ko(anOrderMaterialArrayList.name.korean);
                fmx.setMaterial_name_en(anOrderMaterialArrayList.name.english);
                fmx.setPrice_add_base(anOrderMaterialArrayList.price_add_base);
                fmx.setPrice_add_unit(anOrderMaterialArrayList.price_add_unit);
                fmx.setSample_img(anOrderMaterialArrayList.sample_img);

                // Each row is committed in its own transaction, so rows written before a failure
                // stay stored.
                realm.beginTransaction();
                realm.copyToRealm(fmx);
                realm.commitTransaction();
            }
    }
}
