/*
 * Shows an article inside a navigation-based activity, with a BeastBar toolbar titled from the
 * activity's title, and closes on up navigation.
 */
package hx520.auction.main;

import android.support.v7.widget.Toolbar;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.defaultNavBase;
import hx520.auction.core.ComSetup;
import hx520.auction.ui.toolbar.V5.BeastBar;

public class CommentView extends defaultNavBase {
    @Override
    protected int getContentLayoutId() {
        return R.layout.single_view_article;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void initViews() {
        // setupToolbar finds lylib_toolbar with findViewById, so it must run after the base setup
        // has put the content in place.
        super.initViews();
        setupToolbar();

    }

    private BeastBar beastBar;

    private void setupToolbar() {
        Toolbar beastBoy =(Toolbar)findViewById(R.id.lylib_toolbar);
        beastBar = BeastBar.attach(this, beastBoy, ComSetup.editToolbar());
        beastBar.setTitle(getTitle().toString());


    }
    @Override
    protected NavigationFragment createRootFragment() {
        // Returns null, so the base class gets no root fragment from this activity.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
