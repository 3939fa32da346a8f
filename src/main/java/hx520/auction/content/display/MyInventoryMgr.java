/*
 * Lists the user's own basemaps without pagination, under a toolbar with a back button and an add
 * icon. The add icon and the empty-view button both start the upload screen with request code
 * 5008. Tapping an item opens the edit screen for that basemap when a connection exists. loadData
 * starts a repository sync, and onDestroy cancels the repository list. onError, onSuccess and
 * onMessage each turn off the toolbar's loading indicator.
 */
package hx520.auction.content.display;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.brasavel.Connectivity;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.LocalListBasemap;
import hx520.auction.content.manager.adapter.RProcessImagesAdapter;
import hx520.auction.core.ComSetup;
import hx520.auction.core.ErrorMessage;
import hx520.auction.main.UploadEditImage;
import hx520.auction.main.UploadImagePlatform;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

import io.realm.RealmResults;

public class MyInventoryMgr extends LocalListBasemap
{
    private BeastBar actionBar;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.bar_collection_rv, container,false);
    }
    @Override protected boolean isPaginationEnabled()  {   return false; }

    @Override protected void onItemSelected(int position, RProcessImagesAdapter adapter)
    {
        Log.d("tagtrigger","trigger position" + position);

        // Without a connection the edit screen is not opened and a connection notice is shown
        // instead.
        if(Connectivity.isConnected( this.getContext()))
        {
            // The item's basemap uuid picks what to edit. overridePendingTransition has to follow
            // startActivity directly to replace the default transition.
            startActivity(UploadEditImage.createEditIntent(adapter.getBasemap(position).getBasemap_uuid(),getActivity()));
            getActivity().overridePendingTransition(R.anim.activity_in,R.anim.no_animation);
        }else {
            ErrorMessage.showFragmentMessage(this,getString(R.string.notice_connectionissue));
        }
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        this.getRepo().cancelList();
    }

    @Override protected RealmResults<LocalBasemap> getItems()
    {
        return this.getRepo().getOwnedBasemaps();
    }

    @Override
    protected void onEmptyAction()
    {
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        // The toolbar add button uses the same code but starts the screen from the activity.
        startActivityForResult(UploadImagePlatform.createIntent(getActivity()),5008);
    }

    @Override
    protected void loadData(){this.getRepo().startSync();}



    @Override
    protected void onViewReady(View rootView)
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
        actionBar.setTitle(getString(R.string.button_my_arts));
        // newBuilder is called before the icon button is added, and getBuilder is read only after
        // the button is added.
        ActionBarEvent event = new ActionBarEvent();
        event.newBuilder();
        event.createIconButton(new Runnable()
        {
            @Override public void run()
            {
                getActivity().startActivityForResult(UploadImagePlatform.createIntent(getActivity()), 5008);
            }
        }, R.drawable.ic_add_black_30dp);
        actionBar.setButtons(event.getBuilder());
    }

    /**
     * All three sync outcome callbacks only clear the toolbar's loading state, and the message
     * text is ignored.
     */
    @Override
    public void onError()
    {
        actionBar.setLoading(false);
    }

    @Override
    public void onSuccess()
    {
        actionBar.setLoading(false);
    }

    @Override
    public void onMessage(String str)
    {
        actionBar.setLoading(false);
    }

    /**
     * The empty view must hold emptyicondisplay as an ImageView and emptyactionbutton as a
     * FloatingActionButton. The button runs the same upload action as onEmptyAction.
     */
    @Override public void onEmptyViewShow(View emptyView)
    {
        ((ImageView)(emptyView.findViewById(R.id.emptyicondisplay))).setImageResource(R.drawable.ic_grey_upload_area);
        FloatingActionButton fab = (FloatingActionButton)emptyView.findViewById(R.id.emptyactionbutton);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                onEmptyAction();
            }
        });
    }
}
