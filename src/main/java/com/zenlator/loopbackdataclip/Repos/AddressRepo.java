/*
 * Stores and reads Address records in the local Realm database. Reads go through the cached Realm.
 * Each write opens a Realm from getRealm, runs one transaction and closes it. saveAddress gives
 * each record a fresh random id before copying it in.
 */
package com.zenlator.loopbackdataclip.Repos;

import android.app.Application;

import com.zenlator.loopbackdataclip.RealmBase;
import com.zenlator.loopbackdataclip.rmodel.Address;
import com.brasavel.BeanUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.UUID;

public class AddressRepo extends RealmBase {
    public AddressRepo(Application application) {
        super(application);
    }
    /**
     * Builds the id from the two 64-bit halves of a random UUID, each converted by
     * BeanUtil.longToString and joined; the timestamp string is not part of the result.
     */
    public String generateUuid() {
        String ts= String.valueOf(System.currentTimeMillis());
        UUID uuid=UUID.randomUUID();
        return BeanUtil.longToString(uuid.getMostSignificantBits())+BeanUtil.longToString(uuid.getLeastSignificantBits());
    }
    public boolean hasAddresses()
    {
        return getCachedRealm().where(Address.class).findAll().size()>0;
    }
    public RealmResults<Address> getAddresses(){
        return getCachedRealm().where(Address.class).findAll();
    }

    public  void deleteAddress(Address address){
        Realm rx= getRealm();
        try {
            rx.beginTransaction();
            address.deleteFromRealm();
            rx.commitTransaction();
        } finally {
            // If the delete or the commit threw, the transaction is still open, so it is rolled
            // back before the Realm is closed.
            if (rx.isInTransaction()) rx.cancelTransaction();
            rx.close();
        }

    }
    public   void saveAddress(Address address){
        // The id is set on the unmanaged object before copyToRealm, so the stored copy carries it.
        address.setAddressuid(generateUuid());

        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            realm.copyToRealm(address);
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) realm.cancelTransaction();
            realm.close();
        }
    }


}
