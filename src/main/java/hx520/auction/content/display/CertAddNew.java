/*
 * Fragment that shows the certnew layout under a toolbar whose back action dismisses it.
 * onViewCreated calls AppInstance.createApiClient and then initViews, which wires the toolbar.
 */
package hx520.auction.content.display;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zyntauri.gogallery.R;

import hx520.auction.core.AppInstance;
import hx520.auction.core.ComSetup;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

public class CertAddNew extends NavigationFragment {
    private BeastBar actionBar;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.certnew, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The returned client is not kept, and the call runs before the views are set up.
        AppInstance.createApiClient();
        initViews(view);
    }

    /**
     * Called from onViewCreated with the inflated root. It attaches BeastBar to the layout's
     * toolbar and makes back dismiss this fragment.
     */
    protected void initViews(View view) {
        actionBar = BeastBar.attach((AppCompatActivity) getActivity(),
                (Toolbar) view.findViewById(R.id.lylib_toolbar), ComSetup.backToolbar());
        actionBar.setOnBackListener(new buttonWrapper() {
            @Override
            public boolean onBackPressed(int viewId) {
                dismissFragment();
                return true;
            }
        });


    }
}
