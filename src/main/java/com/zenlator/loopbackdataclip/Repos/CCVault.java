/*
 * Keeps payment card records (CC) in Realm for the current user, through the ModelRepository base.
 * Most writes go through realm2, a Realm opened once in the constructor and kept for the object's
 * lifetime. findCard, findCardsByOwner and updateCardAddress use getRealm() from the base instead.
 * Cards are matched by the stored card-number field, and the update methods change every record
 * with that number inside one transaction. Realm instances are bound to the thread that opened
 * them, so calls belong on the thread that built this repository.
 */
package com.zenlator.loopbackdataclip.Repos;

import android.app.Application;
import android.support.annotation.Nullable;

import com.zenlator.loopbackdataclip.rmodel.CC;
import com.brasavel.adapters.LoopbackInterceptor;
import com.brasavel.structure.ModelRepository;
import com.brasavel.tools.realm.RealmUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Iterator;

import retrofit2.Retrofit;

public class CCVault extends ModelRepository<CC> {
    private Realm realm2;
    /**
     * Realm field names used in the queries below; they must match the CC model's field names
     * exactly, or Realm rejects the query.
     */
    private static String cardNumberField="EXTRA_CARD_NUMBER";
    private static String sttokciaField="sttokcia";
    private static String ownerField="cc_owner";


    /**
     * Used by addCard on a new, unmanaged CC; sets the five card values and leaves the owner,
     * token, status and address fields alone.
     */
    private void setCardFields(CC cardItem, String ccHolder, String ccNumber, String ccExpire, String ccCvv, int resLogo){
        cardItem.setEXTRA_CARD_CVV(ccCvv);
        cardItem.setEXTRA_CARD_EXPIRY(ccExpire);
        cardItem.setEXTRA_CARD_HOLDER_NAME(ccHolder);
        cardItem.setEXTRA_CARD_NUMBER(ccNumber);
        cardItem.setEXTRA_RES_LOGO(resLogo);
    }
    public CCVault(Application application, Retrofit retrofit, @Nullable LoopbackInterceptor loopbackInterceptor) {
        super(application, retrofit, "edsharedppfrm", loopbackInterceptor);
        // Opened once with RealmUtil's configuration for this application and reused by most of
        // the reads and writes below.
        realm2= Realm.getInstance(RealmUtil.getConfiguration(getApplication()));
    }
    /**
     * Updates every stored card whose number equals ccNumber. The number itself is not changed, so
     * it stays the lookup key. With no match, the transaction is opened and committed with nothing
     * in it.
     */
    public final void updateCardDetails(String ccHolder, String ccNumber, String ccExpd,String ccCvv, int resLogo){
        Iterator<CC> credit_cardIterator = findCardIterator(ccNumber);
        realm2.beginTransaction();
        while (credit_cardIterator.hasNext()){
            CC someCard=credit_cardIterator.next();
            someCard.setEXTRA_CARD_CVV(ccCvv);
            someCard.setEXTRA_CARD_EXPIRY(ccExpd);
            someCard.setEXTRA_CARD_HOLDER_NAME(ccHolder);
            someCard.setEXTRA_RES_LOGO(resLogo);
        }
        realm2.commitTransaction();
    }
    public final void updateCardAddress(String ccnumber,String addres1,String addres2,String CITY,String STATE,String ZIP,String COUNTRY){
        // Requires a stored card with this number; findCard returns the first match, or null when
        // there is none.
        CC target=findCard(ccnumber);
        getRealm().beginTransaction();
        target.setADDRESS1(addres1);
        target.setADDRESS2(addres2);
        target.setEXTRA_CITY(CITY);
        target.setEXTRA_COUNTRY(COUNTRY);
        target.setEXTRA_STATE(STATE);
        target.setEXTRA_ZIP(ZIP);
        getRealm().commitTransaction();

    }

    /**
     * card2delete must be a managed card from the Realm that realm2 writes to, because
     * deleteFromRealm needs an open write transaction on that Realm.
     */
    public final void deleteCard(CC card2delete){

        realm2.beginTransaction();
        card2delete.deleteFromRealm();
        realm2.commitTransaction();
    }

    /**
     * The owner is set to the current user id so that findCardsByOwner can list the card later.
     * copyToRealm stores a managed copy, so the local cardItem stays unmanaged.
     */
    public final void addCard(String ccHolder, String ccNumber, String ccExpd,String ccCvv, int resLogo) {
        CC cardItem=new CC();
        realm2.beginTransaction();
        cardItem.setCc_owner(getCurrentUserId());
        setCardFields(cardItem, ccHolder, ccNumber, ccExpd, ccCvv, resLogo);
        realm2.copyToRealm(cardItem);
        realm2.commitTransaction();
    }

    /**
     * Returns the first card whose number equals the argument, or null if there is none.
     */
    public final CC findCard(String number){
        return  getRealm().where(CC.class).equalTo(cardNumberField,number).findFirst();
    }
    public final void setStripeStatus(int status,String ccNumber){
        Iterator<CC> someCard= findCardIterator(ccNumber);
        realm2.beginTransaction();
        while (someCard.hasNext()){
           someCard.next().setStripe_v_status(status);
        }
        realm2.commitTransaction();
    }

    public final void updateToken(String token,String ccNumber){

        // Unlike the other updates, this one checks for a matching card first, so no transaction
        // is opened when none exists. Storing a token also sets the status to 1.
        if (hasCard(ccNumber)){
            Iterator<CC> someCard= findCardIterator(ccNumber);
            realm2.beginTransaction();
            while (someCard.hasNext()){
                CC target=someCard.next();
                target.setSttokcia(token);
                target.setStripe_v_status(1);
            }
            realm2.commitTransaction();
        }
    }
    /**
     * Live results for the cards whose owner field equals the current user id, read from
     * getRealm()'s instance.
     */
    public final RealmResults<CC> findCardsByOwner(){
        return getRealm().where(CC.class).equalTo(ownerField,getCurrentUserId()).findAll();
    }

    private boolean hasCard(String ccNumber){
        return realm2.where(CC.class).equalTo(cardNumberField,ccNumber).findAll().size()>0;
    }
    /**
     * The callers' setters change only fields other than the card number, so the matched set does
     * not shrink while the loop iterates these live results.
     */
    private Iterator<CC> findCardIterator(String ccNumber){
        return realm2.where(CC.class).equalTo(cardNumberField,ccNumber).findAll().iterator();
    }
}
