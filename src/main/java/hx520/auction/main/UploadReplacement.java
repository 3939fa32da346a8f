/*
 * Lets the user replace a basemap's artwork. An image picker sits inside a sliding panel, and the
 * chosen image arrives as a Pickrx event. The activity previews it with Glide and grades its pixel
 * count into an upload quality, and the upload button sends the file through the basemap
 * repository. The repository answers through the ObjectCallback methods: a success clears Glide's
 * disk cache on a background task and then opens UploadEditImage for the same basemap key, while a
 * failure resets the screen for a new pick. Two shared integers drive it: quality gates the upload
 * button, and status tracks the panel and upload phase for back handling and saved state.
 */
package hx520.auction.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;
import com.brasavel.callbacks.ObjectCallback;
import com.nguyenhoanglam.imagepicker.activity.ImagePicker;
import com.nguyenhoanglam.imagepicker.helper.ImageFolderDetection;
import com.nguyenhoanglam.imagepicker.helper.Pickrx;
import com.nguyenhoanglam.imagepicker.model.Folder;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.SimpleActivity;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ComSetup;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation;

public class UploadReplacement extends SimpleActivity
        implements ObjectCallback, SlidingUpPanelLayout.PanelSlideListener {

    /**
     * Side lengths whose squares bound the accepted pixel counts: 1000² = 1,000,000, 3000² =
     * 9,000,000 and 8000² = 64,000,000 pixels.
     */
    public static int[] dimensionThresholds = new int[] { 1000, 3_000, 8_000 };
    private ImageFolderDetection folderDetector;
    private ImageView backdropImage, avatarImage;
    private TextView noticeText;
    private FrameLayout imageList;
    private BeastBar toolbar;
    private SlidingUpPanelLayout slidingPanel;
    private ImageButton cancelButton;
    private ArrayList<Image> selectedImages = new ArrayList<>();
    private RelativeLayout blurArea;
    private Spinner mSpinner;
    private List<Folder> folders;
    private GalleriaB16 galleriaClient;
    private File selectedFile;
    private RequestManager glideManager;
    private BrightnessFilterTransformation brightnessFilter;
    private LinearLayout scanline;
    /**
     * quality is -1 when no acceptable image is chosen, 0 or 1 for the lower or higher accepted
     * size band, and 2 once an upload is in flight, which matches no upload branch, so repeated
     * taps do nothing; status is 0 idle, 1 panel expanded, 2 panel collapsed and 3 uploading.
     */
    private int quality = -1, status = 0;

    @Override
    public void onSuccess(Object data) {
        // The cast assumes every success payload handed to this callback is a ResBasemap.
        clearCacheIfNeeded((BasemapRepository.ResBasemap)data);
    }

    /**
     * The basemap hash travels in the extras and is read back with ArgBundles both when uploading
     * and when the edit screen is opened afterwards.
     */
    public static Intent newIntent(@NonNull String basemapPrimaryHash, Context context) {
        final Intent intent = new Intent(context, UploadReplacement.class);
        intent.putExtras(new Bundle(ArgBundles.newBasemapKeyBundle(basemapPrimaryHash)));
        return intent;
    }

    @Override
    protected void onButtonClicked(final int btnId) {
        final String basemapHashKey = ArgBundles
                .getBasemapKey(getIntent().getExtras());

        // Cancel drops the preview and sets quality back to -1 so the upload button does nothing
        // until a new pick, and it re-enables the panel dragging that checkImageDimensions locked
        // for an accepted image.
        if (btnId == R.id.cancel_upload) {
            quality = -1;
            backdropImage.setImageDrawable(null);
            showNoticeBeforeUpload();
            hideAnimated(cancelButton);
            toggleWithAnimation(true, avatarImage);
            slidingPanel.setTouchEnabled(true);
        }
        else if (btnId == R.id.setuploadbutton && quality == -1) {
            // nothing
        }
        else if (btnId == R.id.setuploadbutton &&
                selectedFile != null && quality == 0) {
            // Quality 0 is the lower size band, so the file is sent with false as the third
            // argument; the quality 1 branch below is the same except that it passes true.
            startScanAnimation();
            hideAnimated(cancelButton);
            toggleWithAnimation(true, avatarImage);
            showNotice(R.string.app_loading);
            // start upload
            galleriaClient.getBasemapRepository()
                    .uploadBasemapArt(selectedFile, this, false, basemapHashKey);
            // Quality 2 blocks further uploads until onError, a failed result or the post-success
            // task sets it back to -1.
            quality = 2;
        }
        else if (btnId == R.id.setuploadbutton &&
                selectedFile != null && quality == 1) {
            startScanAnimation();
            hideAnimated(cancelButton);
            toggleWithAnimation(true, avatarImage);
            showNotice(R.string.app_loading);
            galleriaClient.getBasemapRepository()
                    .uploadBasemapArt(selectedFile, this, true, basemapHashKey);
            quality = 2;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        // An upload in progress (status 3) is saved as idle, because neither the scan animation
        // nor the pending request is restored with the activity.
        savedState.putInt("SAVED_STATUS", status == 3 ? 0 : status);
        super.onSaveInstanceState(savedState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The picker is rebuilt in its container on every resume, and the Glide manager and
        // brightness filter that selectImageSingle uses are created here too.
        openImagePicker();
        glideManager = Glide.with(this);
        brightnessFilter = new BrightnessFilterTransformation(this, .5f);
    }

    @Override
    protected void restore(Bundle savedInstanceState) {
        status = savedInstanceState.getInt("SAVED_STATUS", 0);
    }

    /**
     * Builds the picker inside the image_list_b container instead of as a separate screen, with
     * single selection and no camera tile; selectedImages is passed as the starting selection.
     */
    private void openImagePicker() {
        ImagePicker.createInContainer(UploadReplacement.this, R.id.image_list_b)
                .folderMode(false)
                .folderTitle("Folder")
                .imageTitle("Tap to select")
                .single()
                .gridColumns(4)
                .limit(10)
                .showCamera(false)
                .imageDirectory("Camera")
                .origin(selectedImages)
                .start(201);
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onStart() {
        // Registration spans onStart to onStop, so picker events are handled only between those
        // two calls.
        Pickrx.get().register(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Pickrx.get().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // folderDetector is created in setupFolderSpinner, called from onViewsReady, and is
        // released here.
        folderDetector.onDestroy();
        super.onDestroy();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("rx_event_image_pickerevent_s1")
            }
    )
    public void selectImageSingle(Image image) {
        if (image != null) {
            final File selectedFile = new File(image.getPath());
            try {
                // A 500×500 decode with no disk cache keeps the preview small and keeps the picked
                // photo out of Glide's disk cache.
                glideManager
                        .load(selectedFile)
                        .override(500, 500)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .bitmapTransform(brightnessFilter)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        showAnimated(cancelButton);
                        hideAnimated(avatarImage);
                        backdropImage.setImageDrawable(resource);
                    }

                    // A failed preview load leaves the screen as it was; the dimension check below
                    // still runs.
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    }
                });
                // An undecodable file leaves outMimeType null, so the JPEG check throws and the
                // catch shows the format notice. By then quality is -1 and selectedFile is set, so upload
                // stays refused.
                checkImageDimensions(selectedFile);
            } catch (Exception ex) {
                showNotice(R.string.notice_dimension_notinformat);
            }
            // The panel collapses after every non-null pick, whether or not the image was
            // accepted.
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @Override
    public void onBackPressed() {
        // While the panel is expanded, back collapses it instead of leaving; in status 3
        // (uploading) back does nothing at all.
        if (status == 1) {
            // collapse the panel
            slidingPanel.setTouchEnabled(true);
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        else if (status == 0 || status == 2) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        galleriaClient = AppInstance.createApiClient();
        // setup toolbar
        toolbar = BeastBar.attach(this, getToolbar(), ComSetup.backToolbar());
        bindLayout((RelativeLayout) findViewById(R.id.setuploadbutton));
        noticeText = (TextView) findViewById(R.id.display_rules);
        blurArea = (RelativeLayout) findViewById(R.id.blur_area);
        backdropImage = (ImageView) findViewById(R.id.backdrop_laoded);
        imageList = (FrameLayout) findViewById(R.id.image_list_b);
        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        scanline = (LinearLayout) findViewById(R.id.scanline);
        cancelButton = initHiddenImageButton(R.id.cancel_upload);
        avatarImage = (ImageView) findViewById(R.id.avatar_image);
        // The scanline drawable repeats horizontally across the bar; setTintMode exists only from
        // API 21, hence the version check.
        final BitmapDrawable background = (BitmapDrawable)ContextCompat
                .getDrawable(getApplicationContext(), R.drawable.d);
        background.setTileModeX(Shader.TileMode.REPEAT);
        if (android.os.Build.VERSION.SDK_INT >=
                android.os.Build.VERSION_CODES.LOLLIPOP) {
            background.setTintMode(PorterDuff.Mode.MULTIPLY);
        }
        scanline.setBackground(background);
        // The scanline stays invisible until startScanAnimation shows it.
        scanline.setVisibility(View.INVISIBLE);
        showNoticeBeforeUpload();

        toolbar.setOnBackListener(new buttonWrapper() {
            @Override
            public boolean onBackPressed(int viewId) {
                // The toolbar's back button finishes directly and skips the status checks in
                // onBackPressed.
                finish();
                return true;
            }
        });

        toolbar.setTitle(getString(R.string.button_artwork));
        slidingPanel.addPanelSlideListener(this);
        // The blur overlay starts gone; setOverlayVisible fades it in and out as the panel opens
        // and closes.
        blurArea.setVisibility(View.GONE);
        mSpinner = (Spinner)findViewById(R.id.finder);
        // The folder spinner stays hidden until folder detection reports results.
        mSpinner.setVisibility(View.INVISIBLE);
        setupFolderSpinner();
    }

    /**
     * Detection runs asynchronously; its callback fills the spinner and stores the folder list
     * that the selection listener indexes into.
     */
    private void setupFolderSpinner() {
        folderDetector = new ImageFolderDetection(this, new ImageFolderDetection.FolderGet() {
            @Override
            public void onFoldersDetected(List<Folder> folders, ArrayList<Image> images) {
                // When we detect images, we populate the Spinner with the folder names
                List<String> folder_string_list = new ArrayList<>();
                // A title entry comes first, so spinner position n maps to folders.get(n - 1);
                // with three folders the spinner shows four entries.
                folder_string_list.add(getString(R.string.title_folder));
                for (Folder folder : folders) {
                    folder_string_list.add(folder.getFolderName());
                }
                UploadReplacement.this.folders = folders;
                String[] folder_array = folder_string_list.toArray(new String[folder_string_list.size()]);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(UploadReplacement.this,
                        android.R.layout.simple_spinner_item, folder_array);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mSpinner.setAdapter(adapter);
                mSpinner.setVisibility(View.VISIBLE);
            }
        });
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the title entry, folders start at position 1
                if (folders != null && position-1 >= 0) {
                    com.nguyenhoanglam.imagepicker.model.Folder folder = folders.get(position - 1);
                    // The chosen folder's images are posted on the bus under
                    // rx_event_detect_progress instead of being shown here.
                    Pickrx.get().post("rx_event_detect_progress", folder.getImages());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        folderDetector.startDetection();
    }


    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // The image list moves down in step with the panel: at offset 0.5 it shifts by the pixel
        // value of 40dp, and at full expansion by 80dp.
        imageList.setTranslationY(PtrLocalDisplay.dp2px(80.0F) * slideOffset);
    }
    /**
     * Expanding locks panel dragging and starts the fade-in only if the overlay is currently gone,
     * so repeated expanded events don't restart it; collapsing fades to transparent and then
     * removes the overlay from layout, leaving touch as it was.
     */
    private void setOverlayVisible(final boolean visible) {
        if (visible) {
            // panel expanded
            slidingPanel.setTouchEnabled(false);
            if (blurArea.getVisibility() == View.GONE) {
                blurArea.setVisibility(View.VISIBLE);
                blurArea.animate().alpha(1.0F);
            }
        }
        else {
            // panel collapsed
            blurArea.animate().alpha(0.0F)
            .withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (blurArea != null)
                        blurArea.setVisibility(View.GONE);
                }
            });
        }
    }
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Other panel states, such as dragging or anchored, leave status unchanged.
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            status = 1;
            setOverlayVisible(true);
        }
        else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            status = 2;
            setOverlayVisible(false);
        }
    }

    protected final void showNoticeBeforeUpload() {
        noticeText.setText(getString(R.string.notice_be4upload));
    }

    protected final void showNotice(@StringRes final int notice) {
        noticeText.setText(getString(notice));
    }

    protected final void showFormattedNotice(@StringRes final int notice,
                                             final String contents) {
        // contents fills the format placeholder of the string resource; for a timeout it is the
        // literal text time out.
        final String textResult = String.format(getString(notice), contents);
        noticeText.setText(textResult);
    }

    public void clearCacheIfNeeded(BasemapRepository.ResBasemap result) {
        // Failed results stop the scanline and need a new pick. Only a success clears the cache and moves on.
        if (result.actionSuccess) {
            new RemoveCacheBlock().execute();
        }
        else {
            quality = -1;
            hideScanline();
            showNoticeBeforeUpload();
        }
    }

    @Override
    public void onError(Throwable t, int action ) {

        // Any error opens the upload gate again by resetting quality, and hideScanline returns
        // status to 0.
        quality = -1;

        // A SocketTimeoutException shows the fixed text time out; any other error shows its
        // localized message.
        if (t instanceof SocketTimeoutException) {
            showFormattedNotice(R.string.notice_upload_error, "time out");
        }
        else showFormattedNotice(R.string.notice_upload_error, t.getLocalizedMessage());
        hideScanline();
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.single_ed_upload;
    }

    protected void hideScanline() {
        // stop scanline
        if (scanline.getAnimation() != null)
            scanline.getAnimation().cancel();
        // remove with animation
        scanline.animate().alpha(0.0F)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        scanline.clearAnimation();
                        scanline.setVisibility(View.INVISIBLE);
                    }
        });
        status = 0;
    }
    protected void startScanAnimation() {
        // Status 3 makes back presses do nothing and is saved as idle by onSaveInstanceState.
        status = 3;
        scanline.setVisibility(View.VISIBLE);
        scanline.setAlpha(1.0F);
        // The line moves at constant speed from the top of its parent (0) to the bottom (1.0 of
        // the parent's height) over 10 seconds, then back, and repeats until hideScanline cancels
        // it.
        Animation mAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f);
        // scanline animation
        mAnimation.setDuration(10_000);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setInterpolator(new LinearInterpolator());
        scanline.setAnimation(mAnimation);
        scanline.getAnimation().start();
    }
    protected void checkImageDimensions(final File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, filling outWidth, outHeight and outMimeType
        // without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int imageHeight = options.outWidth;
        int imageWidth = options.outHeight;
        final String imageType = options.outMimeType;
        Log.d("upload", "file type is: " + imageType);

        // Only the product of the two sides is used, so which one is called height makes no
        // difference. A 4000×3000 JPEG gives s1 = 12,000,000, between d2 = 9,000,000 and d3 =
        // 64,000,000, so quality 1; 2000×1500 gives 3,000,000 and quality 0; 800×600 gives
        // 480,000, below d1, and is refused.
        int s1 = imageHeight * imageWidth;
        int d1 = dimensionThresholds[0] * dimensionThresholds[0];
        int d2 = dimensionThresholds[1] * dimensionThresholds[1];
        int d3 = dimensionThresholds[2] * dimensionThresholds[2];
        // Each check starts from a refusal and an unlocked panel, and only the two accepted bands
        // raise quality and lock the panel, so a new pick always replaces the previous grade.
        quality = -1;
        selectedFile = file;
        slidingPanel.setTouchEnabled(true);
        // only JPEG is accepted
        if (!imageType.equalsIgnoreCase("image/jpeg")) {
            showNotice(R.string.notice_dimension_notinformat);
        }
        else if (s1 < d1) {
            showNotice(R.string.notice_dimension_notinrange);
        }
        else if (s1 >= d1 && s1 < d2) {
            showNotice(R.string.notice_dimension_minimal_upload);
            quality = 0;
            slidingPanel.setTouchEnabled(false);
        }
        else if (s1 <= d3 && s1 >= d2) {
            showNotice(R.string.notice_dimension_max_upload);
            quality = 1;
            slidingPanel.setTouchEnabled(false);
        }
        else {
            showNotice(R.string.notice_dimension_notinrange);
        }
    }

    /**
     * doInBackground runs on a worker thread, as Glide's disk cache clearing requires;
     * onPostExecute returns to the main thread, where views can be touched and the next activity
     * started.
     */
    class RemoveCacheBlock extends AsyncTask<Void, Float, Void> {
        private RemoveCacheBlock() {}

        @Override
        protected Void doInBackground(Void... params) {
            // make sure we use another thread for this task
            Glide.get((Context) UploadReplacement.this).clearDiskCache();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            quality = -1;
            hideScanline();
            showNoticeBeforeUpload();
            final String basemapHashKey = ArgBundles
                    .getBasemapKey(getIntent().getExtras());
            startActivity(UploadEditImage
                    .createEditIntent(basemapHashKey,
                    UploadReplacement.this));
            finish();
        }
    }
}
