/*
 * Lets the user pick one photo from the device, checks its format and pixel count, and uploads it
 * as a basemap before handing off to the editing screen. The embedded picker posts a chosen Image
 * on the Pickrx bus. selectImageSingle shows a filtered preview and passes the file to
 * onImageFileSelected, which sets quality from the decoded bounds. A click on the upload button
 * then starts the scan animation and uploads through the repository with this activity as
 * callback, and onSuccess or onError stop the animation and reset state. Two shared ints drive the
 * flow: status tracks the sliding panel and the upload (0 idle, 1 expanded, 2 collapsed, 3
 * uploading), and quality tracks whether the selected file may be uploaded.
 */
package hx520.auction.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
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

public class UploadImagePlatform extends SimpleActivity implements ObjectCallback,
    SlidingUpPanelLayout.PanelSlideListener {
  /**
   * Side lengths whose squares give the pixel-count bounds used by onImageFileSelected: 1,000,000,
   * 9,000,000 and 64,000,000 pixels. Because the array is public, static and mutable, changing it
   * moves the bands for every instance.
   */
  public static int[] pixelThresholds = new int[] {
      1000, 3000, 8000
  };

  /**
   * Handed to the picker as its already-selected list.
   */
  private ArrayList<Image> selectedImages = new ArrayList<>();

  private ImageView previewImage;
  private ImageView avatarImage;

  private ImageFolderDetection folderDetection;
  private BeastBar toolbar;
  private BrightnessFilterTransformation brightnessFilter;
  private TextView noticeText;
  private SlidingUpPanelLayout slidingLayout;
  private List<Folder> folders;
  private FrameLayout imageListContainer;
  private GalleriaB16 appInstance;
  private RequestManager glideManager;
  private ImageButton cancelButton;
  private RelativeLayout blurArea;
  private LinearLayout scanLine;
  private Spinner mSpinner;
  private File selectedFile;

  /**
   * -1 means nothing uploadable is selected. 0 and 1 are the two accepted size bands and choose
   * the flag passed to uploadBasemapArt. 2 marks an upload in flight; no upload branch of
   * onButtonClicked matches it, so repeated clicks are ignored.
   */
  private int quality = -1;

  private int status = 0;

  /**
   * Receives the repository result for uploadBasemapArt; the cast assumes no other call reports
   * its success to this callback.
   */
  @Override public void onSuccess(Object result) {
    handleBasemapResponse((BasemapRepository.ResBasemap) result);
  }

  public static Intent createIntent(Context who) {
    return new Intent(who, UploadImagePlatform.class);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    // An uploading state (3) is saved as 0 because nothing here restarts the scan animation or the
    // upload after recreation; otherwise back presses would stay ignored.
    outState.putInt("SAVED_STATUS", status == 3 ? 0 : status);
    super.onSaveInstanceState(outState);
  }

  @Override protected void onResume() {
    super.onResume();
    // The picker is rebuilt on every resume. glideManager and brightnessFilter are only created
    // here, so selectImageSingle relies on onResume having run.
    openImagePicker();
    glideManager = Glide.with(this);
    brightnessFilter = new BrightnessFilterTransformation(this, 0.5f);
  }

  @Override protected void restore(Bundle savedInstanceState) {
    // Falls back to 0 when the bundle holds no saved status.
    status = savedInstanceState.getInt("SAVED_STATUS", 0);
  }

  private void openImagePicker() {
    // Places the picker inside the image_list_b container in single-select mode, with
    // selectedImages as the current selection; 201 is the request code handed to start.
    ImagePicker.createInContainer(this, R.id.image_list_b).folderMode(false)
        .folderTitle("Folder") //// folder selection title
        .imageTitle("Tap to select") //// image selection title
        .single()
        .gridColumns(4) /// column
        .limit(10) //// max images can be selected
        .showCamera(false)
        .imageDirectory("Camera")
        .origin(selectedImages) /// already selected images
        .start(201);
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onStart() {
    // Registering in onStart and unregistering in onStop limits bus deliveries such as
    // selectImageSingle to the visible period.
    Pickrx.get().register(this);
    super.onStart();
  }

  @Override protected void onStop() {
    Pickrx.get().unregister(this);
    super.onStop();
  }

  @Override protected void onDestroy() {
    // folderDetection is created in onViewsReady, so this assumes that method ran.
    folderDetection.onDestroy();
    super.onDestroy();
  }

  /**
   * Runs on the main thread for each image posted under this tag, and ignores a null image. The
   * preview loads at 500 by 500 with no disk cache and the brightness filter. On success the
   * cancel button appears and the avatar hides; a failed load leaves the preview unchanged.
   * onImageFileSelected runs at once without waiting for the preview, and the panel collapses
   * whatever the checks decide.
   */
  @Subscribe(tags = {
      @Tag("rx_event_image_pickerevent_s1")
  }, thread = EventThread.MAIN_THREAD)
  public void selectImageSingle(final Image image) {
    if (image != null) {
      final File file = new File(image.getPath());
      try {
        glideManager.load(file).override(500, 500).diskCacheStrategy(DiskCacheStrategy.NONE).bitmapTransform(brightnessFilter).into(new SimpleTarget<GlideDrawable>() {
          @Override public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
            UploadImagePlatform.this.showAnimated(cancelButton);
            UploadImagePlatform.this.hideAnimated(avatarImage);
            previewImage.setImageDrawable(drawable);
          }

          @Override public void onLoadFailed(Exception e, Drawable errorDrawable) {
          }
        });

        onImageFileSelected(file);
      } catch (Exception e) {
        // no op
      }
      slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
  }

  @Override public void onBackPressed() {
    // Status 0 and 2 leave the screen. Status 1 (panel expanded) re-enables touch and collapses
    // the panel instead. Status 3 (uploading) ignores the key.
    if (status == 0 || status == 2) {
      super.onBackPressed();
    } else if (status == 1) {
      slidingLayout.setTouchEnabled(true);
      slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
  }

  @Override protected void onViewsReady() {
    super.onViewsReady();
    appInstance = AppInstance.createApiClient();
    //// Bind layout
    toolbar = BeastBar.attach(this, getToolbar(), ComSetup.backToolbar());
    bindLayout((RelativeLayout) findViewById(R.id.setuploadbutton));
    noticeText = (TextView) findViewById(R.id.display_rules);
    blurArea = (RelativeLayout) findViewById(R.id.blur_area);
    previewImage = (ImageView) findViewById(R.id.backdrop_laoded);
    imageListContainer = (FrameLayout) findViewById(R.id.image_list_b);
    slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
    scanLine = (LinearLayout) findViewById(R.id.scanline);
    cancelButton = initHiddenImageButton(R.id.cancel_upload);
    avatarImage = (ImageView) findViewById(R.id.avatar_image);
    // Tiles drawable d horizontally as the scan line's background; the tint mode setter only
    // exists from Lollipop, so older devices skip it.
    BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.d);
    drawable.setTileModeX(Shader.TileMode.REPEAT);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      drawable.setTintMode(PorterDuff.Mode.MULTIPLY);
    }
    scanLine.setBackground(drawable);
    // Stays hidden until startScanAnimation shows it.
    scanLine.setVisibility(View.INVISIBLE);
    showDefaultNotice();
    // The toolbar back button always finishes, unlike the hardware back key handled in
    // onBackPressed.
    toolbar.setOnBackListener(new buttonWrapper() {
      @Override public boolean onBackPressed(int status) {
        UploadImagePlatform.this.finish();
        return true;
      }
    });
    toolbar.setTitle(getString(R.string.button_artwork));
    slidingLayout.addPanelSlideListener(this);
    // The blur stays gone until the panel expands. The folder spinner stays invisible until
    // detection fills it.
    blurArea.setVisibility(View.GONE);
    mSpinner = (Spinner) findViewById(R.id.finder);
    mSpinner.setVisibility(View.INVISIBLE);
    setupFolderDetection();
  }

  private void setupFolderDetection() {
    folderDetection = new ImageFolderDetection(this, new ImageFolderDetection.FolderGet() {
      @Override public void onFoldersDetected(List<Folder> folders1, ArrayList<Image> images) {
        List<String> arrayList = new ArrayList<>();
        // Entry 0 is a fixed title, so spinner position p maps to folders1 index p-1. With folders
        // A and B the list reads title, A, B.
        arrayList.add(getString(R.string.title_folder));
        for (Folder f : folders1) {
          arrayList.add(f.getFolderName());
        }
        folders = folders1;
        String[] list = arrayList.toArray(new String[arrayList.size()]);
        //create an ArrayAdapter from String Array
        ArrayAdapter<String> adaptador =
            new ArrayAdapter<>(UploadImagePlatform.this, android.R.layout.simple_spinner_item, list);
        //set the view for the Drop down list
        adaptador.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //set the ArrayAdapter to the spinner
        mSpinner.setAdapter(adaptador);
        mSpinner.setVisibility(View.VISIBLE);
      }
    });
    mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 (the title) posts nothing, and neither does a selection made before detection
        // fills folders. Otherwise the chosen folder's images are posted on the bus.
        if (folders != null && position > 0) {
          Folder folder = folders.get(position - 1);
          Pickrx.get().post("rx_event_detect_progress", folder.getImages());
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // Results arrive through the callback above, which is also what makes the spinner visible.
    folderDetection.startDetection();
  }

  @Override public void onPanelSlide(View panel, float slideOffset) {
    // Moves the image list down by up to 80 dp, converted to pixels, as the panel opens. A
    // half-open panel (offset 0.5) shifts it by 40 dp.
    imageListContainer.setTranslationY(PtrLocalDisplay.dp2px(80.0F) * slideOffset);
  }

  /**
   * Showing disables panel touch and fades the blur in only if it was gone. Hiding fades it out
   * and sets it GONE when the fade ends, leaving touch as it was. The null check guards the end
   * action, which runs later.
   */
  private void setBlurVisible(boolean show) {
    if (show) {
      slidingLayout.setTouchEnabled(false);
      if (blurArea.getVisibility() == View.GONE) {
        blurArea.setVisibility(View.VISIBLE);
        blurArea.animate().alpha(1);
      }
    } else {
      blurArea.animate().alpha(0).withEndAction(new Runnable() {
        @Override public void run() {
          if (UploadImagePlatform.this.blurArea != null) {
            UploadImagePlatform.this.blurArea.setVisibility(View.GONE);
          }
        }
      });
    }
  }

  @Override
  public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
      SlidingUpPanelLayout.PanelState newState) {
    // Only EXPANDED and COLLAPSED change status; intermediate states such as dragging leave it as
    // it is.
    if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
      status = 1;
      setBlurVisible(true);
    } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
      status = 2;
      setBlurVisible(false);
    }
  }

  protected final void showDefaultNotice() {
    noticeText.setText(getString(R.string.notice_be4upload));
  }

  protected final void showNotice(@StringRes int stringID) {
    noticeText.setText(getString(stringID));
  }

  protected final void showFormattedNotice(@StringRes int stringID, String format) {
    // String.format fills the resource's placeholder with format, so an empty string gives the
    // bare message.
    String tranformedLoadingText = String.format(getString(stringID), format);
    noticeText.setText(tranformedLoadingText);
  }

  @Override protected void onButtonClicked(int id) {
    // Cancel clears the selection and unlocks the panel. An upload click needs a selected file
    // with quality 0 or 1; quality -1 and 2 fall through every branch and do nothing.
    if (id == R.id.cancel_upload) {
      quality = -1;
      previewImage.setImageDrawable(null);
      showDefaultNotice();
      hideAnimated(cancelButton);
      toggleWithAnimation(true, avatarImage);
      slidingLayout.setTouchEnabled(true);
    } else if (id == R.id.setuploadbutton && quality == -1) {
      /*
       * Do Nothing.
       * */
    } else if (id == R.id.setuploadbutton && selectedFile != null && quality == 0) {
      //// 1000 x 1000 <= image size < 3000 x 3000
      startScanAnimation();
      hideAnimated(cancelButton);
      toggleWithAnimation(true, avatarImage);
      showNotice(R.string.app_loading);
      // Uses false for the lower band. quality becomes 2 right after, so the repository callback,
      // not another click, decides what happens next.
      appInstance.getBasemapRepository().uploadBasemapArt(selectedFile, this, false, null);
      quality = 2;
    } else if (id == R.id.setuploadbutton && selectedFile != null && quality == 1) {
      //// 3000 x 3000 <= image size <= 8000 x 8000
      startScanAnimation();
      hideAnimated(cancelButton);
      toggleWithAnimation(true, avatarImage);
      showNotice(R.string.app_loading);
      // Uses true for the upper band, 3000 x 3000 up to 8000 x 8000.
      appInstance.getBasemapRepository().uploadBasemapArt(selectedFile, this, true, null);
      quality = 2;
    }
  }

  public void handleBasemapResponse(BasemapRepository.ResBasemap result) {
    // Always stops the scan and returns status and quality to idle first. On success with a
    // non-empty basemap id, the editor screen opens for that id and this one finishes. An empty id
    // leaves the user here with the default notice, and a failure shows the error notice with no
    // detail.
    resetUploadState();
    quality = -1;//// by default
    if (result.actionSuccess) {
      showDefaultNotice();
      String basemapId = result.basemap.id;
      if (!basemapId.isEmpty()) {
        startActivity(UploadEditImage.createNewIntent(basemapId, UploadImagePlatform.this));
        finish();
      }
    } else {
      showFormattedNotice(R.string.notice_upload_error, "");
    }
  }

  @Override public void onError(Throwable e, int errorType) {
    quality = -1;//// by default
    // Timeouts show a fixed "time out" detail; any other error shows its localized message.
    if (e instanceof SocketTimeoutException) {
      showFormattedNotice(R.string.notice_upload_error, "time out");
    } else {
      showFormattedNotice(R.string.notice_upload_error, e.getLocalizedMessage());
    }
    resetUploadState();
  }

  @Override protected int getLayoutRes() {
    return R.layout.single_ed_upload;
  }

  protected void resetUploadState() {
    // Cancels the running translation, then fades the line out and hides it once the fade ends.
    // status returns to 0 at once, before the fade finishes.
    if (scanLine.getAnimation() != null) {
      scanLine.getAnimation().cancel();
    }
    scanLine.animate().alpha(0).withEndAction(new Runnable() {
      @Override public void run() {
        scanLine.clearAnimation();
        scanLine.setVisibility(View.INVISIBLE);
      }
    });
    status = 0;
  }

  protected void startScanAnimation() {
    // While status is 3, back presses do nothing, and a saved state records 0.
    status = 3;
    scanLine.setVisibility(View.VISIBLE);
    scanLine.setAlpha(1);
    // Moves the line from the parent's top down one full parent height, taking 10 seconds each way
    // at constant speed. Repeat count -1 makes it reverse forever until resetUploadState cancels
    // it.
    TranslateAnimation mAnimation =
        new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 0f,
            TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f);
    mAnimation.setDuration(10000);
    mAnimation.setRepeatCount(-1);
    mAnimation.setRepeatMode(TranslateAnimation.REVERSE);
    mAnimation.setInterpolator(new LinearInterpolator());
    scanLine.setAnimation(mAnimation);
    scanLine.getAnimation().start();
  }

  protected void onImageFileSelected(final File selectedFile) {
    BitmapFactory.Options bfo = new BitmapFactory.Options();
    // inJustDecodeBounds reads only the header, so width, height and MIME type come back without
    // decoding pixels. When the file cannot be decoded, the MIME type stays null and the format
    // check below rejects it.
    bfo.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(selectedFile.getAbsolutePath(), bfo);
    //// get data: image size (width & height) & file type
    int width = bfo.outWidth;
    int height = bfo.outHeight;
    String FileType = bfo.outMimeType;
    Log.d("upload", "file type is: " + FileType);
    // Worked bands: 2000x1500 = 3,000,000 pixels is at least 1,000,000 and under 9,000,000, giving
    // quality 0. 4000x3000 = 12,000,000 lies between 9,000,000 and 64,000,000, giving quality 1.
    // 9000x8000 = 72,000,000 is above the top bound and rejected.
    int picelSize = width * height;
    int min = pixelThresholds[0] * pixelThresholds[0];
    int mid = pixelThresholds[1] * pixelThresholds[1];
    int max = pixelThresholds[2] * pixelThresholds[2];

    // Reset first so a rejected file never keeps an earlier file's band. The file is still stored,
    // but quality -1 blocks its upload. Touch is re-enabled here and locked again only for an
    // accepted file.
    quality = -1;
    this.selectedFile = selectedFile;
    slidingLayout.setTouchEnabled(true);
    // Only JPEG is accepted; the constant comes first so a null type compares false instead of
    // throwing.
    if (!"image/jpeg".equalsIgnoreCase(FileType)) {
      showNotice(R.string.notice_dimension_notinformat);
    } else if (picelSize < min) {
      showNotice(R.string.notice_dimension_notinrange);
    } else if (picelSize >= min && picelSize < mid) {
      showNotice(R.string.notice_dimension_minimal_upload);
      quality = 0;
      slidingLayout.setTouchEnabled(false);
    } else if (picelSize <= max && picelSize >= mid) {
      showNotice(R.string.notice_dimension_max_upload);
      quality = 1;
      slidingLayout.setTouchEnabled(false);
    } else {
      showNotice(R.string.notice_dimension_notinrange);
    }
  }
}
