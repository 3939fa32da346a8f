/*
 * Shows one basemap image inside an editable picture frame, in one of two modes chosen by the
 * "framedisplaymode" intent extra. onViewsReady installs a repository callback and then requests
 * the cached basemap. That callback copies the stored frame width, shadow, whitespace and colours
 * into fields and views, then loads the medium image, which showBitmap places on screen. Mode 1
 * hides the editing controls and offers a gallery backdrop, a live camera backdrop and sharing.
 * Mode 2 wires seek bars and colour buttons once the bitmap is shown, adding a save action that
 * patches the basemap and a preview step that hides the controls.
 */
package hx520.auction.main;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.FrameData;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.github.jksiezni.permissive.PermissionsGrantedListener;
import com.github.jksiezni.permissive.PermissionsRefusedListener;
import com.github.jksiezni.permissive.Permissive;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brasavel.callbacks.ObjectCallback;
import com.mikhaellophes.frameImageView.T2D.EditFrameImageView;
import com.nguyenhoanglam.imagepicker.activity.ImagePicker;
import com.nguyenhoanglam.imagepicker.helper.Pickrx;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.zyntauri.gogallery.R;

import eu.branebex.labs.android.camview.CameraLiveView;
import eu.branebex.labs.android.camview.camera.CameraInfo;
import eu.branebex.labs.android.camview.camera.CameraManager;

import hx520.auction.content.sharings.SimpleActivity;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ColorMix;
import hx520.auction.core.ComSetup;
import hx520.auction.core.UXUtil;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonBuilder;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

import java.io.File;

/**
 * 框子相框
 */
public class ARFrame extends SimpleActivity {

    @BindView(R.id.background_backdrop)
    ImageView background;
    @BindView(R.id.tool_set_layout)
    LinearLayout toolset_layout;
    @BindView(R.id.frame1)
    Button button_picker;
    @BindView(R.id.frame2)
    Button button_backdrop;
    @BindView(R.id.frame3)
    Button button_inner_space;
    @BindView(R.id.seekBarBorderWidth)
    SeekBar mSeek1;
    @BindView(R.id.seekBarShadowRadius)
    SeekBar mSeek2;
    @BindView(R.id.seekspaceframe)
    SeekBar mSeek3;
    @BindView(R.id.frame_width_size)
    TextView mframeWidthLabel;
    @BindView(R.id.frame_space_width)
    TextView mframeSpaceWidthLabel;
    @BindView(R.id.displayframe)
    EditFrameImageView edframeimg;
    @BindView(R.id.frame_shadow)
    TextView mframeShadow;
    @BindView(R.id.color_picker_set)
    LinearLayout color_picker_set;
    @BindView(R.id.cam)
    CameraLiveView backdropCamera;
    /**
     * Set in onViewsReady. It loads the cached basemap for this screen and receives the patched
     * frame settings from saveFrame.
     */
    private BasemapRepository basemapRepository;
    /**
     * 0 while editing in mode 2 and 1 while previewing; buildToolbarEvent offers the preview
     * button only at 0.
     */
    private int previewStep = 0;
    /**
     * True only after all three stored colours parsed; showBitmap pushes the colour fields into
     * the views only in that case.
     */
    private boolean configLoaded = false;
    private Unbinder unbinder;
    private MetaWordRespository wordRepository;
    /**
     * Filled by showBitmap. Only its y, the vertical hanging position, is read again, by
     * applyDisplayScale.
     */
    private PointF hangingPoint;
    private Point screenSize;
    @BindView(R.id.displayload)
    ProgressBar frame_loading;
    /**
     * Holds the last value set through the setters or the colour picker. saveFrame sends these
     * fields and does not read the views.
     */
    private int frame_shadow;
    private int frame_width;
    private int innerFrameWidth;
    private int frameColor;
    private int spaceColor;
    private int backdropColor;
    /**
     * Read from the intent extra. Only 1 and 2 match a branch; any other value, including the 0
     * that getInt returns for a missing key, enables neither mode.
     */
    private int displayMode;

    private BeastBar toolbar;

    /**
     * Intent for mode 1, the view-only mode with backdrop choices. The basemap key goes in through
     * ArgBundles, and onViewsReady reads it back from the extras.
     */
    public static Intent createDisplayMode1Intent(@NonNull String key, Context context) {
        Intent intent = new Intent(context, ARFrame.class);
        Bundle extras = new Bundle(ArgBundles.newBasemapKeyBundle(key));
        extras.putInt("framedisplaymode", 1);

        intent.putExtras(extras);
        return intent;
    }

    /**
     * Intent for mode 2, the editing mode with seek bars, colour buttons, save and preview.
     */
    public static Intent createDisplayMode2Intent(@NonNull String key, Context context) {
        Intent intent = new Intent(context, ARFrame.class);
        Bundle extras = new Bundle(ArgBundles.newBasemapKeyBundle(key));
        extras.putInt("framedisplaymode", 2);

        intent.putExtras(extras);
        return intent;
    }

    /**
     * 按显示模式恢复缩放比例和悬挂位置
     */
    private void applyDisplayScale() {
        // Both are set only by showBitmap, so a call made before the bitmap arrives changes
        // nothing.
        if (screenSize == null || hangingPoint == null) {
            return;
        }
        // Re-applies the scale, the fixed drag state and the horizontally centred hanging point
        // that showBitmap used for each mode. This undoes any dragging done while the camera
        // backdrop allowed it.
        if (displayMode == 1) {
            edframeimg.setScaleWhole(0.9f);
            edframeimg.setDragEnabled(false);
            edframeimg.setHangingPosition(screenSize.x / 2f, hangingPoint.y);
        }

        if (displayMode == 2) {
            edframeimg.setScaleWhole(0.5f);
            edframeimg.setDragEnabled(false);
            edframeimg.setHangingPosition(screenSize.x / 2f, hangingPoint.y);
        }
    }

    /**
     * 显示相框图片
     */
    private void showBitmap(Bitmap bitmap) {
        screenSize = new Point();
        hangingPoint = new PointF();
        // Only the x of the real display size is used, to hang the frame at the horizontal centre
        // of the screen.
        getWindow().getWindowManager().getDefaultDisplay().getRealSize(screenSize);
        edframeimg.setImageBitmap(bitmap);

        if (displayMode == 2) {
            // Mode 2 hangs the image at half its height and draws it at half scale; for example, a
            // 1000 px tall bitmap gives y = 500.
            float y = bitmap.getHeight() / 2f;
            hangingPoint.set(bitmap.getHeight(), y);
            edframeimg.setScaleWhole(0.5f);
            edframeimg.setDragEnabled(false);
            edframeimg.setHangingPosition(screenSize.x / 2f, y);

        }
        if (displayMode == 1) {
            //修饰
            float y = bitmap.getHeight() / 1.1f;
            hangingPoint.set(bitmap.getHeight(), y);

            edframeimg.setScaleWhole(0.9f);
            edframeimg.setDragEnabled(false);
            edframeimg.setHangingPosition(screenSize.x / 2f, y);

        }
        // Stored colours are applied only when the whole config parsed; otherwise the frame view
        // keeps whatever colours it already has.
        if (configLoaded) {
            try {
                edframeimg.setWhiteSpaceColor(spaceColor);
                edframeimg.setBorderColor(frameColor);

                // A stored 0 falls back to grey_800.
                if (backdropColor != 0) {
                    background.setBackgroundColor(backdropColor);
                } else {
                    background.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_800));
                }

            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        // Editing listeners are attached only here, after the bitmap is shown. As a result, the
        // seek bars and colour buttons respond only in mode 2 and only once the image has loaded.
        if (displayMode == 2) {
            mSeek1.setOnSeekBarChangeListener(new seek_bar_config() {
                @Override
                public void onProgressChanged(SeekBar seek1, int progress, boolean fromUser) {
                    setFrameWidth(progress);
                }
            });

            mSeek2.setOnSeekBarChangeListener(new seek_bar_config() {
                @Override
                public void onProgressChanged(SeekBar seek2, int progress, boolean fromUser) {
                    setFrameShadow(progress);
                }
            });

            mSeek3.setOnSeekBarChangeListener(new seek_bar_config() {
                @Override
                public void onProgressChanged(SeekBar seek3, int progress, boolean fromUser) {
                    setInnerFrameWidth(progress);
                }
            });

            button_picker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showColorPicker(button_picker.getId());
                }
            });
            button_backdrop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showColorPicker(button_backdrop.getId());
                }
            });
            button_inner_space.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showColorPicker(button_inner_space.getId());
                }
            });

            // Fills the toolbar with the save button, plus the preview button while previewStep is
            // still 0.
            refreshToolbar();
        }
        // Hides the spinner in both modes once the image is in place.
        hideProgress(frame_loading);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.single_view_frame;
    }

    /**
     * 相框阴影
     */
    final void setFrameShadow(int frame_shadow) {
        // The radius is passed straight through from the progress value, with no density scaling.
        edframeimg.setShadowRadius(frame_shadow);
        this.frame_shadow = frame_shadow;
    }

    /**
     * 相框宽度
     */
    final void setFrameWidth(int width) {
        // Density is truncated to an int before scaling, so on a 2.75 density screen a width of 10
        // becomes a 20 px border. The field keeps the unscaled 10 for saving.
        int ratio = (int) getResources().getDisplayMetrics().density;
        edframeimg.setBorderWidth(width * ratio);
        this.frame_width = width;
        // The label shows the outframe string, a colon, the number and "cm". It is rewritten only
        // while the label's own visibility is VISIBLE.
        if (mframeWidthLabel.getVisibility() == View.VISIBLE) {
            String frametxt = getString(R.string.outframe);
            mframeWidthLabel.setText(frametxt + ":" + width + ("cm"));
        }
    }

    /**
     * 相框内部
     */
    final void setInnerFrameWidth(int progress) {
        // Here density stays a float, so a progress of 10 on a 2.75 density screen gives 27.5 px
        // of whitespace.
        edframeimg.setWhiteSpace(progress * getResources().getDisplayMetrics().density);
        this.innerFrameWidth = progress;
        if (mframeSpaceWidthLabel.getVisibility() == View.VISIBLE) {
            String frametxt = getString(R.string.innerframe);
            mframeSpaceWidthLabel.setText(frametxt + ":" + progress + ("cm"));
        }
    }

    /**
     * Saves the frame settings through the basemap repository and closes the screen on success.
     */
    private void saveFrame() {
        // The spinner stays up until the patch either succeeds (the screen closes) or fails (the
        // error handler hides it).
        showProgress(frame_loading);
        // Colours are sent as hex strings made by ColorMix, together with the raw, unscaled
        // shadow, width and whitespace values.
        String fcolor = ColorMix.toHexColor(frameColor);
        String bcolor = ColorMix.toHexColor(backdropColor);
        String scolor = ColorMix.toHexColor(spaceColor);

        basemapRepository.patchBasemap(FrameData.buildFrameParams(fcolor, bcolor, scolor, frame_shadow, frame_width, innerFrameWidth), new ObjectCallback() {
            @Override
            public void onSuccess(Object object) {
                onFrameSaved((Basemap) object);
            }

            @Override
            public void onError(Throwable t, int code) {
                // On failure only the spinner is hidden, so the current edits stay on screen and
                // save can be tried again.
                t.fillInStackTrace();
                hideProgress(frame_loading);
            }

            public void onFrameSaved(Basemap basemap) {
                finish();
            }
        });

    }

    /**
     * Loads the medium image and shows it in the frame view.
     */
    private void loadMidImage(LocalBasemap basemap) {
        // Loads the medium image URL as a bitmap with no fade, caching the decoded result on disk.
        // The SimpleTarget hands the bitmap to showBitmap.
        Glide.with(this)
                .load(ComSetup.createImageUrl(basemap.getImage_mid_url()))
                .asBitmap()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        showBitmap(bitmap);
                    }
                });
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();

        unbinder = ButterKnife.bind(this);

        // getExtras returns null when the activity starts without extras, so it must be launched
        // through one of the two factory intents.
        displayMode = getIntent().getExtras().getInt("framedisplaymode");
        GalleriaB16 apiClient = AppInstance.createApiClient();
        wordRepository = apiClient.getMetaWordRepository();
        basemapRepository = apiClient.getBasemapRepository();
        // The key stored by the factory methods selects which basemap the repository loads and
        // later patches.
        basemapRepository.setId(ArgBundles.getBasemapKey(getIntent().getExtras()));
        basemapRepository.setLocalBasemapCallback(new ObjectCallback() {
            @Override
            public void onSuccess(Object object) {
                applyBasemap((LocalBasemap) object);
            }

            public void applyBasemap(LocalBasemap basemap) {
                // The three setters write fields and views before any colour is parsed. If a
                // colour string then makes Color.parseColor throw, those sizes stay applied but
                // configLoaded becomes false.
                try {
                    setFrameWidth(basemap.getFrame_width());
                    setFrameShadow(basemap.getFrame_shadow());
                    setInnerFrameWidth(basemap.getFrame_whitespace_width());
                    frameColor = Color.parseColor(basemap.getFramecolor());
                    backdropColor = Color.parseColor(basemap.getBackdropcolor());
                    spaceColor = Color.parseColor(basemap.getFramespacecolor());
                    // Reached only after all three colours parsed.
                    configLoaded = true;
                    // The animated setProgress overload exists only from API 24; older devices
                    // jump straight to the value.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // On a first callback, showBitmap has not attached the seek bar listeners
                        // yet (it does so after the image loads), so these calls only move the
                        // thumbs.
                        mSeek1.setProgress(basemap.getFrame_width(), true);
                        mSeek2.setProgress(basemap.getFrame_shadow(), true);
                        mSeek3.setProgress(basemap.getFrame_whitespace_width(), true);
                    } else {
                        mSeek1.setProgress(basemap.getFrame_width());
                        mSeek2.setProgress(basemap.getFrame_shadow());
                        mSeek3.setProgress(basemap.getFrame_whitespace_width());
                    }

                } catch (Exception ex) {
                    ex.fillInStackTrace();
                    configLoaded = false;
                } finally {
                    // The image is loaded whether or not the config applied, so a bad colour
                    // string still shows the picture.
                    loadMidImage(basemap);
                }

            }

            @Override
            public void onError(Throwable t, int code) {
                // Only the spinner is hidden here; no image load starts from this path.
                hideProgress(frame_loading);
            }
        });

        // The toolbar is attached before loadCachedBasemap runs, so that showBitmap's
        // refreshToolbar finds it ready.
        toolbar = BeastBar.attach(this, getToolbarById(R.id.lylib_toolbar),
                ComSetup.defaultToolbar());

        if (displayMode == 1) {
            // Mode 1 never edits the frame: its controls are disabled and their panels hidden, and
            // showBitmap does not wire them in this mode.
            setControlsEnabled(false);
            toolset_layout.setVisibility(View.INVISIBLE);
            color_picker_set.setVisibility(View.INVISIBLE);
            //修饰模式，可以选择相册和相机拍照的
            ActionBarEvent actions = new ActionBarEvent();
            buttonBuilder builder = actions.newBuilder();

            builder.addTitledButton(R.string.sim_my_situation, R.color.white, new Runnable() {
                @Override
                public void run() {
                    // Opens the gallery picker for a single image, without the camera tile.
                    // selectImageSingle, subscribed on Pickrx, loads a picked image into the
                    // backdrop.
                    ImagePicker.create(ARFrame.this)
                            .folderMode(false)
                            .folderTitle("Folder")
                            .imageTitle("Tap to select")
                            .single()
                            .gridColumns(4)
                            .limit(10)
                            .showCamera(false)
                            .imageDirectory("Camera")
                            .peekHeight(getResources().getDimensionPixelOffset(R.dimen.filter_start))
                            .start(202);
                }
            });
            builder.addCheckableButton(R.string.button_ar, com.hkm.slider.R.color.prim_color, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Checking hides the backdrop image and clears the toolbar background, then
                    // starts the camera only after the CAMERA permission is granted.
                    if (isChecked) {
                        background.setVisibility(View.GONE);
                        toolbar.clearBackground();
                        requestCameraPermission();

                    } else {
                        // Unchecking stops the camera and re-applies the mode's scale, which turns
                        // dragging off again.
                        stopScanner();
                        toolbar.restoreBackground();
                        background.setVisibility(View.VISIBLE);
                    }
                }
            });
            builder.addIconButton(new Runnable() {
                @Override
                public void run() {
                    // The share link is built by the meta word repository from the cached
                    // basemap's uuid.
                    UXUtil.share(ARFrame.this, wordRepository.buildShareUrl(basemapRepository.getCachedBasemap().getBasemap_uuid()));
                }
            }, R.drawable.ic_share_black_24dp);

            toolbar.setButtons(actions.getBuilder());
            toolbar.setOnBackListener(new buttonWrapper() {
                @Override
                public boolean onBackPressed(int which) {
                    // In mode 1, back finishes the activity and then passes the event on to the
                    // base wrapper.
                    ARFrame.this.finish();
                    return super.onBackPressed(which);
                }
            });
        }

        // Called last, once the callback and toolbar are in place, because applyBasemap and
        // showBitmap depend on both.
        basemapRepository.loadCachedBasemap();
    }

    private void requestCameraPermission() {
        new Permissive.Request(Manifest.permission.CAMERA)
                .whenPermissionsGranted(new PermissionsGrantedListener() {
                    @Override
                    public void onPermissionsGranted(String[] strings) {
                        try {
                            // startCamera throws when no default camera is found. The catch
                            // restores the toolbar background and the backdrop image so the screen
                            // is not left without a backdrop.
                            startCamera();
                        } catch (RuntimeException ex) {
                            ex.fillInStackTrace();
                            toolbar.restoreBackground();
                            background.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .whenPermissionsRefused(new PermissionsRefusedListener() {
                    @Override
                    public void onPermissionsRefused(String[] strings) {

                    }
                }).execute(this);
    }

    private void stopScanner() {
        backdropCamera.stopCamera();
        applyDisplayScale();
    }

    private void startCamera() {
        CameraInfo cameraInf = CameraManager.getDefaultCamera(getApplication());
        if (cameraInf != null) {
            backdropCamera.startCamera(cameraInf);
            // Dragging the frame is enabled only while the live camera backdrop runs; stopScanner
            // turns it off again through applyDisplayScale.
            edframeimg.setDragEnabled(true);
        } else throw new RuntimeException("Cannot find any camera on device");

    }

    /**
     * 显示编辑完成的按钮
     */
    private void refreshToolbar() {
        // At step 0, the preview back handler installed by setupPreviewBack is removed.
        if (previewStep == 0) {
            toolbar.setOnBackListener(null);
        }

        toolbar.setButtons(buildToolbarEvent(previewStep).getBuilder());
    }

    private ActionBarEvent buildToolbarEvent(int step) {
        ActionBarEvent actionBarEvent = new ActionBarEvent();

        buttonBuilder builder = actionBarEvent.newBuilder();
        // Save is offered at every step, including during preview.
        builder.addTitledButton(R.string.button_save_config, R.color.black, new Runnable() {
            @Override
            public void run() {
                saveFrame();
            }
        });
        if (step == 0) {
            builder.addTitledButton(R.string.button_preview, R.color.black, new Runnable() {
                @Override
                public void run() {
                    // Moves to step 1, fades out and disables the controls, and rebuilds the
                    // toolbar without the preview button. It then installs a back handler that
                    // reverses these steps.
                    previewStep++;
                    setControlsVisible(false);
                    setControlsEnabled(false);
                    refreshToolbar();
                    setupPreviewBack();
                }
            });
        }

        return actionBarEvent;
    }

    private void setupPreviewBack() {
        toolbar.setOnBackListener(new buttonWrapper() {
            @Override
            public boolean onBackPressed(int which) {
                setControlsVisible(true);
                setControlsEnabled(true);
                // Back from preview returns to step 0; refreshToolbar then clears this handler and
                // restores the preview button.
                previewStep--;
                refreshToolbar();
                return false;
            }
        });
    }

    private void setControlsVisible(boolean vis) {

        if (vis) {
            // Only alpha changes here; the views stay laid out and touchable, which is why callers
            // pair this with setControlsEnabled.
            color_picker_set.animate().alpha(1f);
            toolset_layout.animate().alpha(1f);
        } else {
            color_picker_set.animate().alpha(0f);
            toolset_layout.animate().alpha(0f);
        }
    }

    private void setControlsEnabled(boolean vis) {
        button_picker.setEnabled(vis);
        button_backdrop.setEnabled(vis);
        button_inner_space.setEnabled(vis);
        mSeek1.setEnabled(vis);
        mSeek2.setEnabled(vis);
        mSeek3.setEnabled(vis);
    }

    @Override
    protected void onStart() {
        // Paired with unregister in onStop, so selectImageSingle receives picker events only while
        // the activity is started.
        Pickrx.get().register(this);
        super.onStart();

    }


    @Override
    protected void onStop() {
        Pickrx.get().unregister(this);
        super.onStop();
    }


    /**
     * Image picker implementation
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("rx_event_image_pickerevent_s1")
            }
    )
    public void selectImageSingle(Image image) {

        // A null image is ignored; otherwise the file at its path replaces the backdrop image.
        if (image != null) {
            Glide.with(getBaseContext()).load(new File(image.getPath())).into(background);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running camera preview and releases the ButterKnife bindings taken in
        // onViewsReady.
        backdropCamera.stopCamera();
        unbinder.unbind();
    }

    /**
     * Seek bar listener with empty callbacks
     */
    class seek_bar_config implements SeekBar.OnSeekBarChangeListener {


        /**
         * The empty bodies let each anonymous subclass in showBitmap override only
         * onProgressChanged.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * color picker
     */
    private void showColorPicker(final int id) {
        // The dialog always opens on the accent colour, not the current one. Only the OK button
        // applies a colour, because the live selection listener does nothing.
        ColorPickerDialogBuilder
                .with(this)
                .initialColor(ContextCompat.getColor(getApplication(), R.color.colorAccent))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton(android.R.string.ok,
                        new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors) {

                                // The id passed in identifies the button that opened the dialog.
                                // The matching branch updates the view and stores the colour in
                                // the field that saveFrame sends.
                                if ((button_picker.getId()) == id) {
                                    edframeimg.setBorderColor(lastSelectedColor);
                                    frameColor = lastSelectedColor;
                                }
                                if ((button_backdrop.getId()) == id) {
                                    background.setBackgroundColor(lastSelectedColor);
                                    backdropColor = lastSelectedColor;
                                }

                                if ((button_inner_space.getId()) == id) {
                                    edframeimg.setWhiteSpaceColor(lastSelectedColor);
                                    spaceColor = lastSelectedColor;
                                }
                            }
                        })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }
}
