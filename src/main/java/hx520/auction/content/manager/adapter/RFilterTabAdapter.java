/*
 * Lists filter tabs from Realm results in a recycler view, each row showing the tab label and a
 * remove button. When autoItemslistener is true, a Realm change listener refreshes the whole list
 * on every change; otherwise the caller must notify the adapter. Remove taps only forward the
 * label to the optional Interact callback, so deleting the tab is left to whoever implements it.
 */
package hx520.auction.content.manager.adapter;

import android.content.Context;
import android.view.View;

import com.zenlator.loopbackdataclip.rmodel.FilterTab;
import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter;
import com.zyntauri.gogallery.R;

import hx520.auction.content.viewholder.itemEditTab;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class RFilterTabAdapter extends easyRegularAdapter<FilterTab,itemEditTab> {

    protected Context context;
    protected RealmResults<FilterTab> items;
    protected final RealmChangeListener listener;
    private Interact interact;

    public RFilterTabAdapter(boolean autoItemslistener, RealmResults<FilterTab> items, Context context) {
        super(items);
        this.items = items;
        this.context = context;
        // The choice is made once at construction; when false, listener stays null and nothing is
        // registered.
        this.listener =!autoItemslistener?null: new RealmChangeListener<RealmResults<FilterTab>>() {
            @Override
            public void onChange(RealmResults<FilterTab> element) {
                RFilterTabAdapter.this.notifyDataSetChanged();
            }
        };
        if (this.listener != null) this.items.addChangeListener(this.listener);
    }



    @Override
    protected int getNormalLayoutResId() {
        return R.layout.item_edit_tab;
    }

    @Override
    public int getAdapterItemCount() {
        // Counts the live results, so a deleted tab disappears after the next refresh.
        return this.items.size();
    }



    @Override
    protected itemEditTab newViewHolder(View view) {
        return new itemEditTab(view, 0);
    }


    @Override
    protected void withBindHolder(final itemEditTab mItem, final FilterTab item, final int position) {
        mItem.main_title.setText(item.getLabel());
        mItem.mRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // interact is read at click time, so a callback set after binding still receives
                // taps, and taps before setInteract are ignored.
                if (RFilterTabAdapter.this.interact != null) {
                    // The label, not the position, identifies the tab, so two tabs with the same
                    // label cannot be told apart by the receiver.
                    RFilterTabAdapter.this.interact.remove(item.getLabel());
                }
            }
        });
    }


    public void setInteract(Interact interact) {
        this.interact = interact;
    }

    public interface Interact {
        void remove(String label);
    }
}
