/*
 * Shows the stored filter tabs in a list screen whose toolbar has a back button and the
 * arrange-tabs title, feeding the inherited list through getItems. Empty-list actions, item taps
 * and data loading are left as no-ops, so the screen only shows what the repository already holds.
 */
package hx520.auction.content.display;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlator.loopbackdataclip.rmodel.FilterTab;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.LocalFilterTabList;
import hx520.auction.content.manager.adapter.RFilterTabAdapter;
import hx520.auction.core.ComSetup;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

import io.realm.RealmResults;

public class EditTabList extends LocalFilterTabList
{

    private BeastBar actionBar;

    /**
     * Needs the inflated root view because the toolbar is looked up inside it; the cast assumes
     * the hosting activity is an AppCompatActivity.
     */
    @Override protected void onViewReady(View rootView)
    {
        actionBar = BeastBar
                .attach(((AppCompatActivity) getActivity()),
                        (Toolbar) rootView.findViewById(R.id.lylib_toolbar), ComSetup.backToolbar());
        actionBar.setOnBackListener(new buttonWrapper()
        {
            @Override public boolean onBackPressed(int refId)
            {
                dismissFragment();
                return true;
            }
        });
        actionBar.setTitle(getString(R.string.arrange_tabs));
    }

    @Override protected RealmResults<FilterTab> getItems()
    {
        return this.getRepo().getTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The layout must contain lylib_toolbar, which onViewReady looks up.
        return inflater.inflate(R.layout.bar_collection_rv, container,false);
    }

    @Override protected void onEmptyAction()
    {

    }

    @Override protected void onItemSelected(int position, RFilterTabAdapter adapter)
    {

    }


    @Override protected void loadData()
    {

    }
}
