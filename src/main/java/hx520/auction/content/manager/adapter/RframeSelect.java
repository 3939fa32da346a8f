/*
 * Lists frame choices from Realm, each row showing a localized material name, a minimum-width line
 * and a fixed square sample icon. When a clickerListener exists, tapping the sample first posts
 * the holder on RxBus as "EVENT_SUB_SELECT_M". It then reports the frame's width, a color and its
 * pricing to the listener, and finally records the position in selectedPosition. During each bind,
 * holders receive that position through refreshIfMatch to mark the selected row.
 */
package hx520.auction.content.manager.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zenlator.loopbackdataclip.rmodel.FramerSelection;
import com.hwangjr.rxbus.RxBus;
import com.brasavel.Language;
import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter;
import com.zyntauri.gogallery.R;

import hx520.auction.content.viewholder.item_FrameSample;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * Remembers the selected item.
 */
public class RframeSelect extends easyRegularAdapter<FramerSelection, item_FrameSample> {
    protected final RealmResults<FramerSelection> items;
    protected final Context context;
    protected clickerListener clicker;
    protected final RealmChangeListener listener;
    /**
     * -1 means nothing is selected, since no row has that position. It changes only on a click and
     * is not reset when the data changes.
     */
    protected int selectedPosition = -1;

    public RframeSelect(boolean autoItemsRefresher, RealmResults<FramerSelection> items, Context context, clickerListener clickListener) {
        super(items);
        this.items = items;
        this.context = context;
        this.listener = !autoItemsRefresher?null:new RealmChangeListener<RealmResults<FramerSelection>>() {
            @Override
            public void onChange(RealmResults<FramerSelection> element) {
                RframeSelect.this.notifyDataSetChanged();
            }
        };

        this.clicker = clickListener;
        if(this.listener !=null)this.items.addChangeListener(this.listener);
    }

    @Override
    protected int getNormalLayoutResId() {
        return R.layout.item_frame_selec;
    }

    @Override
    public int getAdapterItemCount() {
        return this.items.size();
    }

    @Override
    protected item_FrameSample newViewHolder(View view) {
        return new item_FrameSample(view, 0);
    }

    public void onSelected(int position){}



    /**
     * Codes are compared ignoring case, so "EN" picks English. Both "cn" and "zh" use the Chinese
     * name, and any other language also falls back to Chinese.
     */
    private String getMaterialName(FramerSelection item) {
        final String lang = Language.currentLanguage();
       if (lang.equalsIgnoreCase("cn")) return item.getMaterial_name_cn();
       else if (lang.equalsIgnoreCase("zh")) return item.getMaterial_name_cn();
       else if (lang.equalsIgnoreCase("en")) return item.getMaterial_name_en();
       else if (lang.equalsIgnoreCase("ja")) return item.getMaterial_name_ja();
       else if (lang.equalsIgnoreCase("fr")) return item.getMaterial_name_fr();
       else if (lang.equalsIgnoreCase("ko")) return item.getMaterial_name_ko();
       else return item.getMaterial_name_cn();
    }

    @Override
    protected void withBindHolder(final item_FrameSample holder, final FramerSelection item, final int position) {

        final StringBuilder line = new StringBuilder();
        String materialName = getMaterialName(item);
        // For a minimum width of 3, the line reads "Min 3 cm".
        line.append("Min " + item.getFrame_min_width() + " cm");

        // String concatenation shows a null name as the text "null" instead of throwing.
        holder.material_name.setText("" +materialName);
        holder.line_read.setText(line.toString());
        holder.display_sample.setImageResource(R.drawable.ic_square_frame);
        // Passes this row's position and the remembered selection so a recycled holder can reflect
        // whether it is the selected row.
        holder.refreshIfMatch(position,selectedPosition);
        holder.display_sample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a clicker, a tap posts no event, makes no callback and leaves the
                // selection unchanged.
                if(clicker != null){
                    RxBus.get().post("EVENT_SUB_SELECT_M",holder);
                    // The color is always the amber_800 resource, not a per-item value. position
                    // is the one captured at bind time, and no refresh follows, so other visible
                    // rows keep the state set at their last bind.
                    clicker.onFrameClick(position, item.getFrame_min_width(),ContextCompat.getColor(context,R.color.amber_800), item.getPrice_add_base(), item.getPrice_add_unit());
                    selectedPosition = position;
                }
            }
        });

    }

    public interface clickerListener {
        void onFrameClick(int position,int min,int frame_color,int priceBase,int priceUnit);
    }
}
