/*
 * Provides the shared base for list screens: it inflates the layout, then in onViewCreated finds
 * the empty view, sets up the recycler list and finds the loading bar, in that order. Subclasses
 * configure the list in onRecyclerReady, validate the fragment arguments in parseArguments and
 * fetch content in loadData, which runs only when arguments exist and are accepted. Any failure
 * during this setup is logged and not rethrown.
 */
package app.auction.content.manager.fundamental;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.layoutmanagers.ScrollSmoothLineaerLayoutManager;
import com.zyntauri.gogallery.R;

public abstract class LV1 extends NavigationFragment {

    protected UltimateRecyclerView recyclerView;
    private ProgressBar loadingBar;

    protected Handler handler = new Handler();

    private RelativeLayout emptyView;
    private ImageView emptyIcon;
    private TextView emptyText;
    private AppCompatButton emptyActionButton;
    private boolean firstLoad = true;
    private boolean refreshing = false;

    /**
     * Returning 0 means no empty layout; initRecyclerView skips setEmptyView in that case.
     */
    @LayoutRes
    protected int getEmptyLayoutId(){ return 0;}

    @LayoutRes
    protected int getLayoutId(){ return R.layout.jaz_lis; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Builds a vertical, non-reversed linear manager using the getScrollDuration hook;
     * recyclerView must already be found.
     */
    protected final void setupLayoutManager() {
        ScrollSmoothLineaerLayoutManager m = new ScrollSmoothLineaerLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false, getScrollDuration()
        );
        recyclerView.setLayoutManager(m);
    }

    /**
     * Default duration of 300 passed to the smooth-scrolling manager; subclasses may override it.
     */
    protected int getScrollDuration() {
        return 300;
    }

    protected void initRecyclerView(View root){
        recyclerView = (UltimateRecyclerView) root.findViewById(R.id.lylib_list_uv);
        // The list does not save or restore its own view state.
        recyclerView.setSaveEnabled(false);
        setupLayoutManager();
        if(getEmptyLayoutId() != 0){
            recyclerView.setEmptyView(getEmptyLayoutId(), UltimateRecyclerView.EMPTY_CLEAR_ALL);
        }
        // Subclasses receive the list only after its layout manager and optional empty view are in
        // place.
        onRecyclerReady(recyclerView);
    }

    protected void initEmptyView(View root){

        emptyView = (RelativeLayout) root.findViewById(R.id.empty_view_display);
        emptyIcon = (ImageView) root.findViewById(R.id.emptyicondisplay);
        emptyText = (TextView) root.findViewById(R.id.emptyviewfielddisplay);
        emptyActionButton = (AppCompatButton) root.findViewById(R.id.emptyactionbutton);
        // The empty view starts hidden.
        emptyView.setVisibility(View.GONE);
    }

    protected void initLoadingView(View root){
        loadingBar = (ProgressBar) root.findViewById(R.id.lylib_ui_loading_circle);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        try {
            initEmptyView(root);
            initRecyclerView(root);
            initLoadingView(root);
            // Arguments that parseArguments rejects load nothing and do not call onNoArguments;
            // only absent arguments reach that hook.
            if(getArguments() != null){
                if(parseArguments(getArguments())){
                    firstLoad = true;
                    loadData();
                }
            } else {
                onNoArguments();
            }
        } catch (Exception e){
            Log.e("tag_news", "Could not set up or load the list", e);
        }
    }

    /**
     * Empty default hook for when the fragment has no arguments.
     */
    protected void onNoArguments(){

    }

    protected abstract void onRecyclerReady(UltimateRecyclerView uv);

    /**
     * Usually to retrieve the value from the arguments.
     * @param args given arguments
     * @return true if arguments are valid, false otherwise
     */
    protected abstract boolean parseArguments(Bundle args);

    protected abstract void loadData();
}
