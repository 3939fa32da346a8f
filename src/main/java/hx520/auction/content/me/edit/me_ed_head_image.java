/*
 * A profile-photo editing fragment that builds on head_image: it supplies the crop_photo layout,
 * binds its buttons and progress bar with ButterKnife, and reacts to head_image's crop and upload
 * callbacks. The crop and confirm buttons start disabled in initViews and are enabled once the
 * preview is ready or cropping has begun. The action bar's apply button uploads only when
 * getCropState() returns 3. A successful upload closes the progress dialog, refreshes the current
 * user through the API client and then dismisses the fragment. onCreateView binds the views and
 * keeps the unbinder, and onDestroy releases it, so onCreateView must run before onDestroy.
 */
package hx520.auction.content.me.edit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.head_image;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ErrorMessage;
import hx520.auction.ui.dialogs.ProgressLoad;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;

import pl.aprilapps.easyphotopicker.EasyImage;

public final class me_ed_head_image extends head_image {
    @BindView(R.id.ls_b_change_photo_confirm)
    Button change_confirm;
    @BindView(R.id.ls_b_crop_edit_photo)
    Button cropAction;
    @BindView(R.id.ns_loading_progress)
    ProgressBar loardin_progress;

    /**
     * Set in onCreateView and released in onDestroy; the bound fields are null before binding and
     * after unbinding.
     */
    private Unbinder butterKnifeUnbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.crop_photo;
    }

    @Override
    protected void onCropPreviewReady() {
        // Re-enables the crop button that initViews disabled, once the preview can be cropped.
        cropAction.setEnabled(true);
    }

    @Override
    protected void onCropStarted() {
        if(change_confirm != null){
            change_confirm.setEnabled(true);
        }
    }

    @Override
    protected void onHeadImageLoaded() {
        fadeOutProgress(loardin_progress);
    }

    @Override
    protected void onChangePhotoClicked() {
        // Opens the device gallery through EasyImage, with this fragment as the caller.
        EasyImage.openGallery(this, 0, false);
    }

    @Override
    public void onDestroy() {
        butterKnifeUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent inflates the layout first, so ButterKnife can look up the button and progress
        // ids inside the returned view.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        butterKnifeUnbinder =  ButterKnife.bind(this, v);
        return v;

    }

    @Override
    protected void initViews(View v) {
        if(cropAction != null){
            cropAction.setEnabled(false);
        }

        if(change_confirm != null){
            change_confirm.setEnabled(false);
        }

        setupButton(change_confirm);
        setupButton(cropAction);
    }

    public static me_ed_head_image newInstance(String path){
        me_ed_head_image f =  new me_ed_head_image();
        f.setArguments(createArgs(path));
        return f;
    }

    @Override
    protected int getUsage() {
        return 12;
    }

    @Override
    protected void handleActionBar(ActionBarEvent actionBarEvent) {
        actionBarEvent.newBuilder().addApplyButton(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only crop state 3 allows an upload. Any other state, for example 2, throws
                    // here, and the catch below shows the message through ErrorMessage instead of
                    // uploading.
                    if(getCropState() != 3){
                        throw  new Exception("Image is not ready to change");
                    }
                    uploadCroppedImage();
                }catch (Exception e){
                    ErrorMessage.showFragmentException(me_ed_head_image.this,e);
                }
            }
        });
    }

    @Override
    protected void onCropFinished() {
        // Waits for the user refresh callback before dismissing, so the screen closes only after
        // the current user has been reloaded.
        AppInstance.createApiClient().getUserGx().refreshUser(new Runnable() {
            @Override
            public void run() {
                dismissFragment();
            }
        });
    }



    @Override
    protected void onUploadSuccess() {
        // Closes the dialog opened in onUploadStarted before the refresh and dismiss sequence
        // runs.
        ProgressLoad.dismiss();
        onCropFinished();
    }

    @Override
    protected void showError(String msg) {
    }

    @Override
    protected void onUploadStarted() {
        ProgressLoad.showWithRes(getContext(),R.string.notice_uploading);
    }
}
