/*
 * Screen for choosing, cropping and uploading a profile head image. A gallery pick arrives through
 * onFilePicked and fills the CropView. The crop button writes the cropped area as a JPEG into the
 * cache directory on an IO thread, then shows it in the circular image. The confirm button uploads
 * that file through the user API. cropState is 0 after view creation, 2 once a picked image is in
 * the CropView, and 3 once a crop has started. Subclasses supply the views, error display, usage
 * value and a hook for each stage.
 */
package hx520.auction.content.sharings;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenlator.loopbackdataclip.imageUpload.cldupload;
import com.zenlator.loopbackdataclip.model.PhotoUser;
import com.brasavel.callbacks.ObjectCallback;
import com.lyft.android.scissors.CropView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.zyntauri.gogallery.R;

import hx520.auction.core.AppInstance;
import hx520.auction.core.ComSetup;
import hx520.auction.core.ErrorMessage;
import hx520.auction.core.UXUtil;
import hx520.auction.main.ArgBundles;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class head_image extends edit_base {

    public static int maxImageSize = 400;

    @BindView(R.id.ls_result_image) CropView result_image;
    @BindView(R.id.ls_cate_icon) CircularImageView circle_display_image;

    private cldupload uploader;
    private Unbinder unbinder;
    private File cropFile;
    /**
     * Reset to false when a crop starts and set to true only when the crop observable emits, so
     * uploadCroppedImage refuses a file still being written.
     */
    private boolean cropWritten = false;
    private int cropState;
    private int lastCropState = 0;

    /**
     * Unsubscribed in onDestroy, which stops any crop still running.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();


    /**
     * A null path gives an empty bundle, which loadHeadImage treats like an empty path and loads
     * nothing.
     */
    public static Bundle createArgs(@Nullable String path) {
        Bundle bundle = new Bundle();
        boolean fail = path==null;
        if (!fail)
            bundle.putString("path_profile_done",path);
        return bundle;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initViews, refreshContent and loadHeadImage, since those use
        // them.
        unbinder = ButterKnife.bind(this, view);

        cropState = 0;  initViews(view); refreshContent();
        loadHeadImage(circle_display_image);
        // Only usage 12 gets the amber shadow around the circle.
        if(getUsage()==12){
            circle_display_image.setShadowColor(ContextCompat.getColor(getContext(),R.color.amber_200));
            circle_display_image.setShadowRadius(14.5f);
            circle_display_image.addShadow();
        }

        circle_display_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangePhotoClicked();
            }
        });
    }

    protected final void fadeOutProgress(final ProgressBar progress) {
        progress.animate().alpha(0.f).withEndAction(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(View.GONE);
            }
        });
    }



    protected abstract void initViews(View v);
    protected abstract void showError(String s);
    protected abstract int getUsage();

    protected abstract void onChangePhotoClicked();
    protected abstract void onCropPreviewReady();
    protected abstract void onCropStarted();
    protected abstract void onCropFinished();

    protected abstract void onUploadStarted();
    protected abstract void onUploadSuccess();
    protected void onHeadImageLoaded(){
    }

    /**
     * Loads nothing when there are no arguments or path_profile_done is empty. Otherwise it loads
     * the image from ArgBundles.getPath without a disk cache, then calls onHeadImageLoaded after
     * the bitmap is set.
     */
    protected void loadHeadImage(final CircularImageView imageView){

        if(getArguments()!=null){

            String path = getArguments().getString("path_profile_done","");
            if(!path.isEmpty()){

                Glide.with(this)
                        .load(ComSetup.createImageUrl(ArgBundles.getPath(getArguments())))
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                imageView.setImageBitmap(resource);
                                onHeadImageLoaded();
                            }
                        });

            }
        }
    }



    protected void updateButtonLabel(){
        StringBuilder label = new StringBuilder();
        if(getUsage()==12){
            label.append(getString(R.string.button_change_head_photo));
        }else if(getUsage()==11){
            label.append(getString(R.string.button_choose_head_photo));
        }
    }

    protected void updateConfirmLabel(){
        StringBuilder label = new StringBuilder();
        label.append(getString(R.string.button_confirm_and_upload));
    }

    /**
     * The cache file name is fixed, so each crop overwrites the previous one. The Future returned
     * by into(cropFile) is waited on using the IO scheduler, and the result is delivered on the
     * main thread.
     */
    private void startCrop() {
        cropFile = new File(getActivity().getCacheDir(), "_cropped.jpg");
        Observable<Void> cropObservable =
                Observable.from(result_image.extensions().crop().quality(100).format(Bitmap.CompressFormat.JPEG).into(cropFile))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        // Reset before subscribing, so an earlier finished crop cannot allow an upload while this
        // write is in progress.
        cropWritten = false;
        subscriptions.add(cropObservable.subscribe(showCroppedImage, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                showError(error.toString());
            }
        }));
        onCropStarted();
        cropState = 3;
    }

    protected final int getCropState(){ return cropState; }

    /**
     * Runs on the main thread once the JPEG is written: it marks the crop as usable and shows the
     * file in the circle.
     */
    Action1<Void> showCroppedImage = new Action1<Void>() {
        @Override
        public void call(Void aVoid) {
            cropWritten = true;
            UXUtil.loadImageFile(getContext(), cropFile, circle_display_image);
        }
    };



    @Override
    protected void onFilePicked(File last){
        Glide.with(this)
                .load(last)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        result_image.setImageBitmap(resource);
                        onCropPreviewReady();
                        cropState = 2;
                    }
                });
    }



    @Override
    protected void onButtonClick(View view, int user){
        switch (view.getId()){
            case R.id.ls_b_crop_edit_photo:
                startCrop();
                break;
            case R.id.ls_b_change_photo_confirm:
                try{
                    uploadCroppedImage();
                }catch (Exception e){
                    ErrorMessage.showFragmentException(this, e);
                }
                break;
            case R.id.ls_b_change_photo:
                EasyImage.openGallery(this, 0, false);
                break;
        }
    }

    @Override protected void refreshContent(){updateButtonLabel(); updateConfirmLabel();}

    @Override public void onDestroy(){
        super.onDestroy();
        subscriptions.unsubscribe();
        if(uploader!=null) uploader.onDestroy();
        // Views bound in onViewCreated are released here, in onDestroy.
        unbinder.unbind();
    }



    private List<View> animatedViews = new ArrayList<>();
    /**
     * Changes only views in the opposite state. Showing sets VISIBLE and enables the view; hiding
     * sets INVISIBLE, which keeps its layout space, and disables it.
     */
    private void setViewVisible( View view, boolean visible){
        if(visible && (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE)){
            view.setVisibility(View.VISIBLE); view.setEnabled(true);
        }if(!visible && view.getVisibility() == View.VISIBLE){
            view.setVisibility(View.INVISIBLE); view.setEnabled(false);
        }
    }
    private void setAnimatedViewsVisible(boolean visible){
        for(View s : animatedViews) setViewVisible(s, visible);
    }
    protected final void uploadCroppedImage(){

        // An upload needs cropFile, which only startCrop assigns, and a finished write of it.
        if(cropFile==null || !cropWritten){
            // The message is shown and the label refreshed; no upload starts.
            ErrorMessage.showMessage("no data", getFragmentManager()); updateButtonLabel(); return;
        }

        onUploadStarted();

        // On success the result is cast to PhotoUser before onUploadSuccess runs; on failure the
        // error text and its number go to showError.
        AppInstance.createApiClient().getUserGx().uploadProfilePhoto(cropFile, new ObjectCallback() {
            @Override
            public void onSuccess(Object o) {
                onPhotoUploaded((PhotoUser)o);
            }

            private void onPhotoUploaded(PhotoUser user) {
                onUploadSuccess();
            }

            @Override
            public void onError(Throwable error, int num) {
                showError(error.toString() +" "+ num);
            }
        });
    }



    /**
     * Hides animatedViews when an animation starts and shows them when it ends; a cancel or repeat
     * changes nothing.
     */
    private Animator.AnimatorListener visibilityListener = new Animator.AnimatorListener() {
        @Override public void onAnimationStart(Animator animation) {setAnimatedViewsVisible(false);}
        @Override public void onAnimationEnd(Animator animation) {setAnimatedViewsVisible(true);}
        @Override public void onAnimationCancel(Animator animation) {}
        @Override public void onAnimationRepeat(Animator animation) {}
    };
}
