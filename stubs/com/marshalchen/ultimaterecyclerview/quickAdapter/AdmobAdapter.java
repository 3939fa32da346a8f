// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview), which is not served:
// a list adapter that places an ad row after every adInterval data rows (0 = no ads); it maps
// adapter positions to data positions.
package com.marshalchen.ultimaterecyclerview.quickAdapter;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public abstract class AdmobAdapter<T, BINDHOLDER extends UltimateRecyclerviewViewHolder>
        extends easyRegularAdapter<T, BINDHOLDER> {

    protected int adInterval;

    public AdmobAdapter(List<T> list, int adInterval) {
        super(list);
        this.adInterval = adInterval;
    }

    /** True when the row at this adapter position is an ad. */
    public boolean isAdPosition(int position) {
        return adInterval > 0 && (position + 1) % (adInterval + 1) == 0;
    }

    /** The data position of a data row at this adapter position (ads before it skipped). */
    public int getDataPosition(int position) {
        return adInterval > 0 ? position - (position + 1) / (adInterval + 1) : position;
    }
}
