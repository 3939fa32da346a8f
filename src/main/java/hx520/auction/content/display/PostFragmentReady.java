/*
 * Base fragment that turns taps on an UltimateRecyclerView into onItemSelected calls through an
 * ItemTouchAdapter, leaving subclasses to decide what a selection does.
 */
package hx520.auction.content.display;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.URLogs;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import hx520.auction.core.ItemTouchAdapter;

public abstract class PostFragmentReady extends Fragment
{
    protected abstract void onItemSelected(int position);
    /**
     * Final, so subclasses cannot change this wiring. Long presses are only logged and never reach
     * onItemSelected.
     */
    protected final ItemTouchAdapter createItemTouchAdapter(UltimateRecyclerView rvf)
    {

        ItemTouchAdapter adapter = new ItemTouchAdapter(rvf, new ItemTouchAdapter.RecyclerViewOnItemClickListener()
        {
            @Override
            public void onItemClick(RecyclerView parent, View clickedView, int position)
            {
                URLogs.d("onItemClick()" + position);
                onItemSelected(position);
            }

            @Override
            public void onItemLongClick(RecyclerView parent, View clickedView, int position)
            {
                URLogs.d("onItemLongClick()" + position);
            }
        });
        return  adapter;
    }

}
