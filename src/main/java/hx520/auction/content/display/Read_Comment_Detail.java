/*
 * Comment-detail screen on the shared comment base. It starts an empty toolbar builder and adds no
 * buttons, and button clicks and refreshes do nothing.
 */
package hx520.auction.content.display;

import android.view.View;

import hx520.auction.content.sharings.comment_single;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;

public class Read_Comment_Detail extends comment_single
{
    @Override protected void handleActionBar(ActionBarEvent actionBar)
    {
        actionBar.newBuilder();

    }

    @Override protected void onButtonClick(View root, int refId)
    {

    }

    @Override protected void refreshContent()
    {

    }
}
