// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview), which is not served:
// the adapter type an UltimateRecyclerView takes. Its item count is the count of data items.
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;

public abstract class UltimateViewAdapter<VH extends UltimateRecyclerviewViewHolder>
        extends RecyclerView.Adapter<VH> {

    /** Number of data items. */
    public abstract int getAdapterItemCount();

    @Override
    public int getItemCount() {
        return getAdapterItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // every row is a normal data row (view type 0)
        return 0;
    }
}
