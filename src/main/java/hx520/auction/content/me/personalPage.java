/*
 * Shows the personal "me" page: a profile panel when the user is logged in, otherwise a login
 * prompt, both inflated into one frame. onViewCreated creates the API client and user repository,
 * then refreshProfileView clears the frame, inflates the right panel, binds every id in
 * menuItemIds by view type and fades out the loading bar. onButtonClick routes menu entries to
 * other fragments or to activities started for a result, and onActivityResult rebuilds the panel
 * after login or registration. The panel is also rebuilt on every resume, and the client's
 * onDestroy is called on every pause.
 */
package hx520.auction.content.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.UserGX;
import com.zenlator.loopbackdataclip.rmodel.localUser;
import com.brasavel.callbacks.CRUDListener;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.zyntauri.gogallery.R;

import hx520.auction.content.display.Bookmark;
import hx520.auction.content.display.CCManager;
import hx520.auction.content.display.CartSetSetup;
import hx520.auction.content.display.Comment_Writing;
import hx520.auction.content.display.MyInventoryMgr;
import hx520.auction.content.display.Z_about;
import hx520.auction.content.display.ordershippings.ReviewCustomerOrders;
import hx520.auction.content.display.ordershippings.ReviewReceiptMe;
import hx520.auction.content.me.edit.me_ed_profile_info;
import hx520.auction.content.sharings.me_main;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ErrorMessage;
import hx520.auction.core.UXUtil;
import hx520.auction.main.ArgBundles;
import hx520.auction.main.CertificationWebView;
import hx520.auction.main.Login;
import hx520.auction.main.Register;
import hx520.auction.main.ScannerID;
import hx520.auction.main.UploadImagePlatform;
import hx520.auction.ui.Buttons.ArrowBar;
import hx520.auction.ui.Buttons.SimpleSelectionBar;
import hx520.auction.ui.dialogs.DecisionDialog;
import hx520.auction.ui.dialogs.LexProgressLoad;

/** me sub pages  */
public class personalPage extends me_main {
    private ScrollView scrollContainer;
    private ProgressBar loadingBar;
    private RelativeLayout changeHeadIcon; // for avatar edit
    private LinearLayout rootFrame;  private TextView profileLine;
    /**
     * Current avatar address, replaced by a default image address when the profile has none; also
     * passed to the profile editor.
     */
    private CircularImageView avatarView; private String avatarUrl;
    private boolean hasNoAvatar = false;

    /* repository pool */
    protected UserGX userRepo;
    /**
     * Created in onViewCreated and used by refreshProfileView, the logout confirmation and
     * onPause.
     */
    private GalleriaB16 app;

    @Override
    @LayoutRes
    protected int getLayoutId(){
        // This layout holds the loading circle and root frame that onViewCreated looks up.
        return R.layout.single_full_progress;
    }

    /** (1) load content initially, (2) reload its content whenever needed. */
    protected void refreshProfileView(){
        // Clearing first matters because this runs from onViewCreated, onResume and after login or
        // logout; without it, panels would stack in the frame.
        rootFrame.removeAllViews();
        if(app.getRestAdapter().isLoggedIn()){
            // Logged-in branch: the client reloads, the current user is initialised, and the
            // listener reloads the avatar on success.
            app.reload();
            userRepo.initCurrentUser();
            userRepo.setListener(new CRUDListener() {
                @Override
                public void onSuccess() {
                    avatarUrl = userRepo.getProfilePhotoUrl();
                    // An empty photo address is swapped for the default image before loading.
                    hasNoAvatar = avatarUrl.isEmpty();
                    if(hasNoAvatar){
                        avatarUrl = "http://res.cloudinary.com/YOUR_CLOUD_NAME/image/upload/v1471705581/default-profile-pic_c2sxaz.png";
                    }
                    hasNoAvatar = false;

                    // getContext is null once the fragment is detached, so the image load is
                    // skipped then.
                    if(getContext() != null){
                        UXUtil.loadImage(avatarUrl, avatarView, getContext());
                    }
                }
                // Errors and messages from the repository are ignored here.
                @Override public void onError() { }
                @Override public void onMessage(String s) { }
            });

            {
                // The panel is bound before it is added so its menu entries and avatar are ready
                // when shown.
                View newRoot = loadInlineView(R.layout.me_user);
                bindProfileViews(newRoot);
                rootFrame.addView(newRoot);
                rootFrame.requestFocus();
            }
        }else{
            // Logged-out branch uses the same binding; ids not present in this layout are skipped,
            // since a null lookup fails every instanceof check.
            View newRoot = loadInlineView(R.layout.me_login_now);
            bindProfileViews(newRoot);
            rootFrame.addView(newRoot);
            rootFrame.requestFocus();
        }

        // Runs for both branches once the panel is in the frame.
        hideLoadingAnimated();
    }

    /**
     * Looks up each id in menuItemIds and applies handlers by type; the checks are not exclusive,
     * so a Button, which extends TextView, also reaches the TextView branch.
     */
    protected void bindProfileViews(View root){
        scrollContainer = (ScrollView) root.findViewById(R.id.ls_scroll_container);

        for(int i = 0; i < menuItemIds.length; i ++){
            if(root.findViewById(menuItemIds[i]) instanceof ArrowBar) setupFuseButton((ArrowBar) root.findViewById(menuItemIds[i]), null);
            if(root.findViewById(menuItemIds[i]) instanceof SimpleSelectionBar) setupFuseButton((SimpleSelectionBar) root.findViewById(menuItemIds[i]), null);
            if(root.findViewById(menuItemIds[i]) instanceof Button) setupButton((Button) root.findViewById(menuItemIds[i]), null);

            if(root.findViewById(menuItemIds[i]) instanceof TextView){
                TextView tview = (TextView) root.findViewById(menuItemIds[i]);
                // Builds two lines: display name, newline, country id, each left out when null; a
                // name with no country gives the name followed by just a newline.
                if(menuItemIds[i] == R.id.profile_line1){
                    profileLine = tview;
                    localUser user = userRepo.getLocalUser();
                    StringBuilder sb = new StringBuilder();
                    if(user.getDisplay_name() != null){     sb.append(user.getDisplay_name()); }
                    sb.append("\n");
                    if(user.getCountry_id() != null){   sb.append(user.getCountry_id()); }
                    profileLine.setText(sb.toString());
                }

                if(menuItemIds[i] == R.id.l_me_version){
                    tview.setText(buildVersionString());
                }
            }

            // Loads the avatar straight away; in the logged-in branch the repository listener may
            // load it a second time.
            if(root.findViewById(menuItemIds[i]) instanceof CircularImageView){

                avatarView = (CircularImageView) root.findViewById(menuItemIds[i]);
                avatarUrl = userRepo.getProfilePhotoUrl();
                hasNoAvatar = avatarUrl.isEmpty();
                if(hasNoAvatar){
                    avatarUrl = "http://res.cloudinary.com/YOUR_CLOUD_NAME/image/upload/v1471705581/default-profile-pic_c2sxaz.png";
                }
                UXUtil.loadImage(avatarUrl, avatarView, getContext());
            }
        }

        changeHeadIcon = (RelativeLayout) root.findViewById(R.id.change_head_icon);
        // Only panels that contain this view get the avatar editor; a click opens it with the
        // current avatarUrl, which may be the default image.
        if(changeHeadIcon != null){
            changeHeadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle args = ArgBundles.newPathBundle(avatarUrl);
                    showFragment(me_ed_profile_info.newInstance(args), "profile head");
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the scroll position of the container bound from the current panel.
        saveScrollPosition(outState,scrollContainer);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreScrollPosition(savedInstanceState, scrollContainer);
    }


    protected void hideLoadingAnimated(){
        // Fades the bar to transparent, then removes it from layout and calls refreshContent once
        // the animation ends.
        loadingBar.animate().alpha(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                loadingBar.setVisibility(View.GONE);
                refreshContent();
            }
        });
    }

    /**
     * Empty here, so the fade's end action only hides the bar.
     */
    @Override
    protected void refreshContent(){

    }

    @Override
    protected void onButtonClick(View view, int id) {
        try {
            // Dispatches on the clicked view's own id; any exception from a branch is shown as a
            // fragment error message.
            switch (view.getId()){
                case R.id.l_me_about:{ showFragment(Z_about.newInstance(new Bundle()), "about");  break; }

                case R.id.l_me_comment_write:{ showFragment(new Comment_Writing(), "comment enter");   break; }

                case R.id.l_me_seller_order:
                { showFragment(ReviewCustomerOrders.newInstance(new Bundle()), "order_seller");   break; }

                case R.id.l_me_order:{ showFragment(ReviewReceiptMe.newInstance(new Bundle()), "order_tab");   break; }

                case R.id.l_me_cart:{ showFragment(CartSetSetup.newInstance(new Bundle()), "cart_items");   break; }

                case R.id.l_me_prepared_artwork:
                { startActivityForResult(UploadImagePlatform.createIntent(getActivity()), 5008);  break; }
                case R.id.l_me_listed_artwork:{ showFragment(new MyInventoryMgr(), "processimage");   break; }

                case R.id.l_me_candies:{ showFragment(CCManager.newInstance(new Bundle()), "favorite items");  break; }
                case R.id.l_me_tags:{ showFragment(new Bookmark(), "favorite items");  break; }

                case R.id.l_me_certs:{  startActivityForResult(CertificationWebView.createIntent(getActivity()), 5007);  break; }

                case R.id.l_me_settings:{showFragment(new settings_one(), "settings");break;}
                case R.id.l_me_update_check:{ checkForUpdate(); break; }

                case R.id.l_me_my_profile_view:{ Bundle bundle = new Bundle();  break; }

                case R.id.l_me_register:{  startActivityForResult(Register.createIntent(getActivity()), 5001); break; }
                case R.id.l_me_login:{  startActivityForResult(Login.createIntent(getActivity()), 5002);  break; }
                case R.id.l_me_logout:{

                    // Logout asks for confirmation; on confirm the user is logged out, a success
                    // notice is shown and the panel is rebuilt as the login prompt.
                    DecisionDialog.showForRes(
                            personalPage.this, R.style.ImportantDialog,
                            R.string.notice_signout_question,
                            new DecisionDialog.mydecision() {
                        @Override
                        public void onConfirm() {
                            app.getUserGx().logout();
                            ErrorMessage.showFragmentMessage(personalPage.this, personalPage.this.getString(R.string.notice_signout_success));
                            refreshProfileView();
                        }
                    });
                    break;
                }
            }
        } catch (Exception e){
            ErrorMessage.showFragmentException(this, e);
        }
    }

    /**
     * Shows a progress dialog with the checking notice.
     */
    protected void showCheckingProgress(String url){
        LexProgressLoad.show(getActivity(), getString(R.string.notice_checking));
    }
    protected void checkForUpdate(){

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The client and repository must exist before refreshProfileView, which uses both.
        app = AppInstance.createApiClient();
        userRepo = app.getUserGx();

        // Both views come from the single_full_progress layout and stay the same across panel
        // rebuilds.
        loadingBar = (ProgressBar) view.findViewById(R.id.lylib_ui_loading_circle);
        rootFrame = (LinearLayout) view.findViewById(R.id.lylib_root_frame);

        refreshProfileView();
    }

    @Override
    public void onPause() {  super.onPause();  app.onDestroy();  }

    @Override
    public void onResume() {  super.onResume(); refreshProfileView(); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            // Scanner result: group one equal to "C" in any case, for example "c", shows the
            // checking progress with group two; anything else shows "invalid token".
            case 9014:{
                if(resultCode == Activity.RESULT_OK){
                    String groupOne = data.getExtras().getString(ScannerID.groupOneKey);
                    String groupTwo = data.getExtras().getString(ScannerID.groupTwoKey);

                    if(groupOne.equalsIgnoreCase("C")){
                        showCheckingProgress(groupTwo);
                    }
                    else{ ErrorMessage.showFragmentMessage(this, "invalid token");}
                }
                break;
            }

            // Registration rebuilds the panel only on RESULT_OK, while login at 5002 rebuilds it
            // whatever the result code.
            case 5001:{
                if(resultCode == Activity.RESULT_OK){
                    refreshProfileView();
                }
                break;
            }
            case 5002:{
                refreshProfileView();
                break;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The confirmation callbacks given to DecisionDialog are anonymous classes that capture
        // this fragment, so its listener is cleared on destroy.
        DecisionDialog.clearListener();
    }

    /**
     * Every view id bindProfileViews inspects, in this order; ids absent from the current panel
     * are skipped.
     */
    public static final int menuItemIds[] = {
            R.id.l_me_edit_profile, R.id.l_me_my_profile_view, R.id.l_me_settings, R.id.l_me_comment_read, R.id.l_me_comment_write,  R.id.l_me_update_check,
            R.id.l_me_tags, R.id.l_me_prepared_artwork, R.id.l_me_listed_artwork, R.id.l_me_candies, R.id.l_me_certs,
            R.id.l_me_login, R.id.l_me_version, R.id. profile_line1, R.id.l_me_cart, R.id.l_me_seller_order,
            R.id.l_me_order, R.id.l_me_about, R.id.headicon,R.id.l_me_logout, R.id.l_me_register
    };

}
