/*
 * Main tabbed screen: a bottom navigation bar over a live blur view swaps the root fragment in the
 * body container for the chosen tab, with MRTage01 as home. Storage permissions are requested on
 * the first resume of each instance. The tab listener is attached only while the activity is
 * resumed. The selected index is saved and restored without firing a selection. initViews finishes
 * the activity when Shell.isRooted() returns true.
 */
package hx520.auction.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.github.jksiezni.permissive.PermissionsGrantedListener;
import com.github.jksiezni.permissive.PermissionsRefusedListener;
import com.github.jksiezni.permissive.Permissive;
import com.github.mmin18.widget.RealtimeBlurView;
import com.brasavel.Shell;
import com.zyntauri.gogallery.R;

import hx520.auction.content.display.CartSetTab;
import hx520.auction.content.displayrv.Lookbook;
import hx520.auction.content.displayrv.MRTage01;
import hx520.auction.content.me.personalPage;
import hx520.auction.content.sharings.navBase;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public final class MainTabNew extends navBase implements BottomNavigation.OnMenuItemSelectionListener {

    /**
     * Built once, when the class loads, from the external storage directory path.
     */
    private static final String DOWNLOAD_FOLDER = Environment.getExternalStorageDirectory() + "/download/";

    private BottomNavigation bottomNavigation;

    /**
     * Not written to the saved state, so an activity that is recreated starts at false and asks
     * again.
     */
    private boolean storagePermissionsRequested;

    @Override
    protected boolean usesNavigationManager() {
        return true;
    }

    @Override
    protected MRTage01 createRootFragment(){
        return new MRTage01();
    }

    /**
     * Uses the tag "home" with a new MRTage01, the same fragment type createRootFragment gives at
     * start.
     */
    private void showHomeTab() {
        setRootFragment(createRootFragment(), "home");
    }

    public static Intent createIntent(Context context){
        Bundle extras = new Bundle();
        Intent intent = new Intent(context, MainTabNew.class);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Both listeners are empty, so the result is not acted on here; the request only shows the
     * system permission prompt.
     */
    protected void requestStoragePermissions(){
        new Permissive.Request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .whenPermissionsGranted(new PermissionsGrantedListener() {
            @Override
            public void onPermissionsGranted(String[] permissions) {
            }
        }).whenPermissionsRefused(new PermissionsRefusedListener() {
            @Override
            public void onPermissionsRefused(String[] permissions) {
            }
        }).execute(this);
    }

    @Override
    protected void initViews(){
        bottomNavigation = (BottomNavigation) findViewById(R.id.lylib_bottom_tab_smart_layout);
        bottomNavigation.setMenuItems(R.menu.nonexclusiveuser);
        bottomNavigation.setOnMenuItemClickListener(MainTabNew.this);

        // Blurs whatever lies behind the bar with radius 10 and downsample factor 4, tinted with
        // menuBarDark_v2, and sets it as the bar's background.
        RealtimeBlurView view = new RealtimeBlurView(this, null);
        view.setBlurRadius(10f);
        view.setDownsampleFactor(4f);
        view.setOverlayColor(ContextCompat.getColor(this, R.color.menuBarDark_v2));
        bottomNavigation.addBackgroundView(view);

        if (Shell.isRooted()) {
            finish();
        }

    }

    @Override
    public void onMenuItemSelect(@IdRes int id, int i) {
        ActionBarEvent abEvent = new ActionBarEvent();

        if (id == R.id.main_home) {
            showHomeTab();
        } else if (id == R.id.poststand) {
            setRootFragment(new Lookbook(), "poststand");
        } else if (id == R.id.bbme) {
            setRootFragment(new personalPage(), "me");
        } else if (id == R.id.cart_co) {
            setRootFragment(CartSetTab.newInstance(new Bundle()), "cocart");
        }
    }

    @Override
    public void onMenuItemReselect(@IdRes int id, int i) {
        // Reselecting the current tab only logs the id and index; the fragment is not replaced.
        Log.d("taont", id + ": " + i);
    }

    @Override
    protected int getContainerId(){
        return R.id.lylib_main_frame_body;
    }

    @Override
    protected int getContentLayoutId(){
        return R.layout.home_v3;
    }

    @Override
    protected  void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume only, so the request does not repeat whenever the activity
        // comes back to the front.
        if (!storagePermissionsRequested) {
            storagePermissionsRequested = true;
            requestStoragePermissions();
        }
        // Attaches the listener again after onPause removed it, so tab changes reach
        // onMenuItemSelect only while resumed.
        if (bottomNavigation != null) {
        bottomNavigation.setOnMenuItemClickListener(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bottomNavigation != null) {
        // With the listener removed, no fragment swap can start while the activity is not in
        // front.
        bottomNavigation.setOnMenuItemClickListener(null);
        int tabchosen = bottomNavigation.getSelectedIndex();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Stored under "tabinc" for onRestoreInstanceState.
        savedInstanceState.putInt("tabinc", bottomNavigation.getSelectedIndex());
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key gives -1 and skips the restore. The listener is removed around
            // setSelectedIndex, so restoring the tab does not call onMenuItemSelect and replace
            // the fragment.
            int tabinc = savedInstanceState.getInt("tabinc", -1);
            if (tabinc > -1 && bottomNavigation != null) {
                bottomNavigation.setOnMenuItemClickListener(null);
                bottomNavigation.setSelectedIndex(tabinc, false);
                bottomNavigation.setOnMenuItemClickListener(this);
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }
}
