/*
 * Lists saved cards from live Realm results in an Epoxy list, rebuilding all rows when the results
 * change and then reporting onDataChanged to the CCListener. Each card row receives the listener,
 * the context and the layoutType given at construction as its display type. After the card rows,
 * an add-card area may follow. Empty results show one full-span empty state whose tap calls
 * onAddCardClick.
 */
package hx520.auction.content.manager.ExpoxAdapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.airbnb.epoxy.EpoxyAdapter;
import com.zenlator.loopbackdataclip.Repos.CCVault;
import com.zenlator.loopbackdataclip.rmodel.CC;
import com.zyntauri.gogallery.R;

import hx520.auction.content.ExpoxModel.AddCardAreaModel_;
import hx520.auction.content.ExpoxModel.CardModel_;
import hx520.auction.content.ExpoxModel.EmptyCartModel_;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class CardSelectionAdapter extends EpoxyAdapter{
    private RealmResults<CC> cards;
    private CCListener ccListener;
    private Context context;
    private CCVault vault;
    /**
     * Fixed per adapter; passed to every card row as its display type and also decides whether the
     * add-card area appears after the cards.
     */
    private final int layoutType;
    public CardSelectionAdapter(Context context, int layoutType) {
        this.context = context;
        this.layoutType = layoutType;
        enableDiffing();
    }

    public void setVault(CCVault vault) {
        this.vault = vault;
    }

    protected final RealmChangeListener listener = new RealmChangeListener<RealmResults<CC>>() {
        @Override
        public void onChange(RealmResults<CC> element) {
            refreshItems();
            if(ccListener!=null){
                ccListener.onDataChanged();
            }
        }
    };

    public void setListener(CCListener listener) {
        this.ccListener = listener;
    }

    public void setCards(RealmResults<CC> cards) {
        this.cards = cards;
        // The change listener stays attached to these results, so later inserts, updates or
        // deletes in Realm rebuild the list without another call.
        cards.addChangeListener(listener);
        refreshItems();
    }

    private void refreshItems(){
        models.clear();
        // With two cards and layoutType 6 this builds three models, two card rows and the add-card
        // area; with any other layoutType it builds only the two card rows.
        if(cards.size()>0){
            for(CC cc : cards){
                addCardModel(cc);
            }
            addAddCardArea();
        }else{
            addEmptyState();
        }
        notifyModelsChanged();
    }

    private void addCardModel(CC cc){
        CardModel_ model = new CardModel_();
        // Set the listener before setCards: rows built while ccListener is null carry no listener
        // until the next rebuild.
        if (ccListener!=null){model.listener(ccListener);}
        model.context(context);
        model.card(cc);
        model.displayType(layoutType);
        addModel(model);
    }

    private void addAddCardArea() {
        // only layout type 6 offers the "add card" entry
        if(layoutType!=6){ return; }
        AddCardAreaModel_ area = new AddCardAreaModel_();
        area.icon(ContextCompat.getDrawable(context, R.drawable.ic_money_digital));
        area.label(context.getString(R.string.button_addcard));
        area.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ccListener!=null){ccListener.onAddCardClick();}
            }
        });
        addModel(area);
    }

    private void addEmptyState() {
        EmptyCartModel_ empty = new EmptyCartModel_();
        empty.message(R.string.add_creditcard);
        empty.icon(ContextCompat.getDrawable(context, R.drawable.ic_money_digital));
        empty.actionIcon(ContextCompat.getDrawable(context, R.drawable.ic_add_black_30dp));
        // Unlike the add-card area, the empty state offers adding a card for every layoutType.
        empty.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ccListener!=null){
                    ccListener.onAddCardClick();
                }
            }
        });
        empty.fullSpan(true);
        addModel(empty);
    }

    public interface CCListener{
        void onDataChanged();
        void onCardSelected(CC card);
        void onCardEdit(CC card);
        void onCardDelete(CC card);
        void onCardDetail(CC card);
        void onCardSetDefault(CC card);
        void onAddCardClick();
    }
}
