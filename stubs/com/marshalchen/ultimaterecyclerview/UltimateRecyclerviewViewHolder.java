// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview), which is not served:
// the base view holder of the library's adapters.
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class UltimateRecyclerviewViewHolder extends RecyclerView.ViewHolder {

    public UltimateRecyclerviewViewHolder(View itemView) {
        super(itemView);
    }

    /** Called when the item is picked (selected); draws nothing by default. */
    public void onItemSelected() {
    }
}
