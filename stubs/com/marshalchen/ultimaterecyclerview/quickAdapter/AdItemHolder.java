// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview), which is not served:
// a view holder for lists that mix data rows and ad rows; it binds its views from the constructor,
// through bindDataViews(view) for a data row and bindAdViews(view) for an ad row.
package com.marshalchen.ultimaterecyclerview.quickAdapter;

import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

public abstract class AdItemHolder extends UltimateRecyclerviewViewHolder {
    /** View type of an ad row; every other type is a data row. */
    public static final int VIEW_TYPE_AD = 4;

    protected final int viewType;

    public AdItemHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        if (viewType == VIEW_TYPE_AD) {
            bindAdViews(itemView);
        } else {
            bindDataViews(itemView);
        }
    }

    /** Binds the views of a data row. */
    protected abstract void bindDataViews(View view);

    /** Binds the views of an ad row. */
    protected abstract void bindAdViews(View view);
}
