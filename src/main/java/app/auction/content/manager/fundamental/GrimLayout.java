/*
 * Supplies a grid layout manager whose span lookup lets some item view types of the adapter fill a
 * whole row while the rest take one column. The mode field picks the rule set: -1 and 1 apply the
 * same rule, 2 also widens position 0, and any other value gives every item one column. The lookup
 * reads the adapter passed at construction on each span query, so spans follow the adapter's
 * current view types. A layout pass that throws IndexOutOfBoundsException is logged and abandoned
 * instead of crashing.
 */
package app.auction.content.manager.fundamental;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter;

public class GrimLayout extends GridLayoutManager {
    private final UltimateViewAdapter adapter;
    /**
     * Stays -1 unless a constructor sets it; the four-argument constructor stores any value, so 0
     * there makes every span 1.
     */
    private int mode = -1;

    public GrimLayout(Context context, int columnCount, easyRegularAdapter adapter) {
        super(context, columnCount);
        this.adapter = adapter;
        // The spanLookup field initializer has already run after super(), so a non-null lookup is
        // installed here.
        this.setSpanSizeLookup(spanLookup);
    }
    public GrimLayout(Context context, int columnCount, int layoutMode, int orientation, easyRegularAdapter adapter) {
        super(context, columnCount, orientation, false);
        this.adapter = adapter;
        this.setSpanSizeLookup(spanLookup);
        // Values of 0 or below leave mode at -1, which behaves like mode 1.
        if(layoutMode > 0){
            mode = layoutMode;
        }
    }
    public GrimLayout(Context context, int columnCount, int layoutMode, easyRegularAdapter adapter) {
        super(context, columnCount);
        this.adapter = adapter;
        this.setSpanSizeLookup(spanLookup);
        mode = layoutMode;
    }

    // view types 2 and 1 take the whole row, regular items take one column
    private SpanSizeLookup spanLookup = new SpanSizeLookup(){
        @Override
        public int getSpanSize(int position) {
            // Example with 3 columns: a view type 1 or 2 returns 3 and fills the row, type 0
            // returns 1; any other type falls through to the final return of 1.
            if(mode == -1){
                if(adapter instanceof easyRegularAdapter){
                    easyRegularAdapter myT = (easyRegularAdapter) adapter;
                    if(myT.getItemViewType(position) ==  2){ return getSpanCount(); }
                    if(myT.getItemViewType(position) ==  1){ return getSpanCount(); }
                    if(myT.getItemViewType(position) ==  0){ return 1; }
                }
            }


            if(mode == 1){
                if(adapter instanceof easyRegularAdapter){
                    easyRegularAdapter myT = (easyRegularAdapter) adapter;
                    if(myT.getItemViewType(position) ==  2){ return getSpanCount(); }
                    if(myT.getItemViewType(position) ==  1){ return getSpanCount(); }
                    if(myT.getItemViewType(position) ==  0){ return 1; }
                }
            }

            // In this mode position 0 is widened whatever its view type, so with 4 columns a type
            // 0 item at position 0 returns 4.
            if(mode == 2){
                if(adapter instanceof easyRegularAdapter){
                    int viewType = adapter.getItemViewType(position);

                    if(viewType ==  2){ return getSpanCount(); }
                    if(viewType ==  1){ return getSpanCount(); }
                    if(position == 0){ return getSpanCount(); }
                }
            }
            return 1;
        }
    };

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException from the parent layout is printed and swallowed, leaving
        // that pass unfinished.
        try {
            super.onLayoutChildren(recycler, state);
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }
}
