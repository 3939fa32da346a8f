/*
 * Shows the bookmarked basemaps from the local repository as a list and opens a tapped item as a
 * local article. The base class drives it: getItems gives the query, onItemSelected gets taps, and
 * onViewReady sets up the toolbar once the layout from onCreateView exists. The toolbar gets a
 * back action that dismisses the fragment and an icon button that presents EditTabList.
 */
package hx520.auction.content.display;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.LocalListBasemap;
import hx520.auction.content.manager.adapter.RProcessImagesAdapter;
import hx520.auction.core.ComSetup;
import hx520.auction.main.SingleArticleView;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

import io.realm.RealmResults;

public class Bookmark extends LocalListBasemap {
    private BeastBar actionBar;

    @Override
    protected RealmResults<LocalBasemap> getItems() {
        return getRepo().getBookmarkedBasemaps();
    }

    @Override
    protected void onEmptyAction() {

    }

    @Override
    protected void onItemSelected(int pos, RProcessImagesAdapter mAdapter) {
        // The adapter maps the tapped position to its basemap, and SingleArticleView opens that
        // basemap as a local article.
        LocalBasemap mResult=mAdapter.getBasemap(pos);
        SingleArticleView.startLocalArticle(getActivity(),mResult);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bar_collection_rv, container, false);
    }
    @Override
    protected void onViewReady(View view) {
        actionBar = BeastBar.attach((AppCompatActivity) getActivity(),
                (Toolbar) view.findViewById(R.id.lylib_toolbar), ComSetup.backToolbar());
        actionBar.setOnBackListener(new buttonWrapper() {
            @Override
            public boolean onBackPressed(int viewId) {
                dismissFragment();
                return true;
            }
        });
        actionBar.setTitle(getString(R.string.crush));


        ActionBarEvent actionBarEvent=new ActionBarEvent();
        // newBuilder starts the button set that createIconButton adds to and getBuilder returns,
        // so the separator comes before the icon.
        actionBarEvent.newBuilder().addSeparator();

        actionBarEvent.createIconButton(new Runnable() {
            @Override
            public void run() {
                presentFragment(new EditTabList());
            }
        }, R.drawable.ic_menu_bars);
        actionBar.setButtons(actionBarEvent.getBuilder());


    }


    /**
     * Empty override, so this screen runs no extra loading step of its own.
     */
    @Override
    protected void loadData() {
    }
}
