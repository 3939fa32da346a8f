/*
 * Shows one item_FrameSample row as a circular image with two text views, and marks the selected
 * row by its border color. bindDataViews registers the holder with RxBus, binds the views and
 * reads the normal and selected colors. A holder posted on the EVENT_SUB_SELECT_M tag reaches
 * every registered holder: the posted one gets the selected border and all others get the normal
 * one.
 */
package hx520.auction.content.viewholder;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.marshalchen.ultimaterecyclerview.quickAdapter.AdItemHolder;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.zyntauri.gogallery.R;

public class item_FrameSample extends AdItemHolder {

    @BindView(R.id.circle_image)     public CircularImageView display_sample;
    @BindView(R.id.frame_material)   public TextView material_name;
    @BindView(R.id.mini_line)        public TextView line_read;

    private Unbinder binder;
    private int color, selectedColor;

    public item_FrameSample(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    protected void bindDataViews(View view) {
        // Registration happens before the views are bound, so an event arriving in between finds
        // display_sample null. The null checks below cover that case.
        RxBus.get().register(this);
        binder = ButterKnife.bind(this, view);
        color = ContextCompat.getColor(view.getContext(), R.color.amber_600);
        selectedColor = ContextCompat.getColor(view.getContext(), R.color.red_900);
    }
    /**
     * Selects this holder directly when the two positions are equal, without posting anything on
     * the bus.
     */
    public final void refreshIfMatch(int clickPosition, int currentPosition) {
        if (clickPosition == currentPosition) {
            onItemSelected();
        }
    }

    /**
     * EventThread.IMMEDIATE runs the handler on the posting thread, so posts must come from the UI
     * thread because the handler changes a view.
     */
    @Subscribe(thread = EventThread.IMMEDIATE, tags = { @Tag("EVENT_SUB_SELECT_M") } )
    public void onSelectMessage(item_FrameSample clicked) {
        // highlight the selected sample, reset the border of all others
        if(clicked == this){
            onItemSelected();
        }else{
            if(display_sample != null) {
                display_sample.setBorderColor(color);
            }
        }
    }

    @Override
    protected void bindAdViews(View view) {

    }

    @Override
    public void onItemSelected(){
        if(display_sample != null) {
            display_sample.setBorderColor(selectedColor);
        }
    }
}
