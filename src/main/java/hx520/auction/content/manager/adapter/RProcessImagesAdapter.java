/*
 * Shows basemaps in a recycler view, each row loading the record's image URL into its holder
 * through UXUtil and showing the art name. As with the other Realm adapters, an optional change
 * listener chosen in the constructor redraws the list whenever the results change. getBasemap lets
 * a caller map a clicked position back to its record.
 */
package hx520.auction.content.manager.adapter;

import android.content.Context;
import android.view.View;

import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter;
import com.zyntauri.gogallery.R;

import hx520.auction.content.viewholder.itemProcessImage;
import hx520.auction.core.UXUtil;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class RProcessImagesAdapter extends easyRegularAdapter<LocalBasemap,itemProcessImage> {

    protected Context context;
    protected RealmResults<LocalBasemap> items;
    protected final RealmChangeListener listener;


    public RProcessImagesAdapter(boolean autoItemslistener, RealmResults<LocalBasemap> items, Context context) {
        super(items);
        this.items = items;
        this.context = context;
        // Null when autoItemslistener is false, in which case the caller must notify the adapter
        // of changes.
        this.listener =!autoItemslistener?null: new RealmChangeListener<RealmResults<LocalBasemap>>() {
            @Override
            public void onChange(RealmResults<LocalBasemap> element) {
                RProcessImagesAdapter.this.notifyDataSetChanged();
            }
        };
        if (this.listener != null) this.items.addChangeListener(this.listener);
    }

    @Override
    protected int getNormalLayoutResId() {
        return R.layout.item_processing_image;
    }

    @Override
    public int getAdapterItemCount() {
        return this.items.size();
    }

    @Override
    protected itemProcessImage newViewHolder(View view) {
        return new itemProcessImage(view, 0);
    }

    public final LocalBasemap getBasemap(int position){
        // Reads through the base adapter's source list rather than items.
        return getSource().get(position);
    }

    @Override
    protected void withBindHolder(itemProcessImage mItem, final LocalBasemap item, int position) {
        boolean sub = item.bookmarked;
        // Loaded on every bind, because recycled holders may still show a previous row's image.
        UXUtil.loadImage(item.getImage_url(),mItem.imageholder,this.context);
        mItem.frameName.setText(item.getArt_name());


    }

}
