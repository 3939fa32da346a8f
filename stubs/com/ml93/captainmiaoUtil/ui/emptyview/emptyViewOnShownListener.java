// Stand-in for the utilities shipped with the UltimateRecyclerView fork (com.ml93.captainmiaoUtil),
// which is not served: told when a list's empty view has been shown, to fill it in.
package com.ml93.captainmiaoUtil.ui.emptyview;

import android.view.View;

public interface emptyViewOnShownListener {
    /** The empty view was inflated and is now shown. */
    void onEmptyViewShow(View emptyView);
}
