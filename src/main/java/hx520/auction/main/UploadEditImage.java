/*
 * An Android screen that edits the descriptive data of one uploaded artwork image, in either a
 * new-upload or an edit mode, for the basemap key carried in the launching intent. onViewsReady
 * binds the views, builds three repositories from one API client, wires the toolbar, QR code and
 * form, then asks the basemap repository for its cached record, whose callback frames the image
 * and fills the form. Pickers and text fields write into shared int fields that start at -1,
 * meaning unset. update() checks those fields and the three text inputs before sending a patch map
 * to the repository. The delete, price, shipping and frame actions open dialogs or other screens
 * keyed by the same basemap id.
 */
package hx520.auction.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.ContractRepos;
import com.zenlator.loopbackdataclip.Repos.FrameData;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.brasavel.callbacks.CRUDListener;
import com.brasavel.callbacks.ObjectCallback;
import com.brasavel.callbacks.UploadProgressListener;
import com.brasavel.callbacks.VoidCallback;
import com.mikhaellophes.frameImageView.T2D.EditFrameImageView;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.SimpleActivity;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ComSetup;
import hx520.auction.core.ErrorMessage;
import hx520.auction.core.UXUtil;
import hx520.auction.core.Utilities;
import hx520.auction.core.cell;
import hx520.auction.ui.Buttons.ArrowBar;
import hx520.auction.ui.Buttons.GearButton;
import hx520.auction.ui.appbarbehavior.NoDragAppBarLayoutBehave;
import hx520.auction.ui.dialogs.DecisionDialog;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity whose layout comes from getLayoutRes and whose setup starts in onViewsReady; click
 * events arrive through onButtonClicked and picker results through onPickerValue, both overridden
 * from SimpleActivity.
 */
public class UploadEditImage extends SimpleActivity {

    /**
     * Extras key for the mode int. It is read back with Bundle.getInt, which yields 0 (MODE_NEW)
     * when the key is absent, so an intent without it takes the new-upload path.
     */
    public static String modeExtraKey = "appmode";
    public static String TAG = "singedit";
    public static String htmlErrorKey = "HTMLERROR";
    public static int MODE_EDIT = 1;
    public static int MODE_NEW = 0;
    /**
     * Negative sentinels kept apart from -1 (unset); setupFields passes SHAPE_CUSTOM so the width
     * and height controls show before any shape is known.
     */
    private static int SHAPE_ROUND = -3;
    private static int SHAPE_CUSTOM = -4;
    private BeastBar toolbar;

    @BindView(R.id.frame_manager)
    ArrowBar arrow_frame_manager;

    @BindView(R.id.shipping_manager)
    ArrowBar arrow_shipping_manager;

    @BindView(R.id.price_manager)
    ArrowBar arrow_price_manager;

    @BindView(R.id.section_business_operation)
    LinearLayout mBussinesSection;

    @BindView(R.id.line2)
    TextInputEditText art_content_intro;
    @BindView(R.id.line1)
    TextInputEditText art_name;
    @BindView(R.id.line3)
    TextInputEditText citations;

    @BindView(R.id.line1layout)
    TextInputLayout line1layout;
    @BindView(R.id.line2layout)
    TextInputLayout line2layout;
    @BindView(R.id.line3layout)
    TextInputLayout line3layout;

    @BindView(R.id.button_del)
    GearButton mButtonDel;
    @BindView(R.id.button_save_initial)
    GearButton mSaveData;
    @BindView(R.id.lylib_ui_loading_progress_bottom_up_frame)
    ProgressBar mProgressbar;
    @BindView(R.id.displayframe)
    EditFrameImageView mHeadDisplay;
    @BindView(R.id.section_upload_operation)
    LinearLayout mUploadSection;
    @BindView(R.id.section_qrcode)
    CardView mQRSection;
    @BindView(R.id.ls_scroll_container_nested)
    NestedScrollView mscroll;
    @BindView(R.id.controller_p_d)
    RelativeLayout controller_dim;
    @BindView(R.id.controller_p_r)
    RelativeLayout controller_radius;
    /**
     * Returned by ButterKnife.bind in onViewsReady and released in onDestroy.
     */
    Unbinder unbinder;
    private String basemap_uuid;
    /**
     * Every value field below uses -1 as "not chosen yet"; update() refuses to save while shape,
     * medium or the dimensions the shape needs are still -1.
     */
    private int radius = -1;
    private int width = -1, height = -1;
    private int price = -1;
    private int shape = -1;
    private int year = -1;
    private int category = -1;
    private int topic = -1;
    private int medium = -1;
    /**
     * Picker dialog currently shown by onButtonClicked; onPickerValue clears it once a real value
     * comes back.
     */
    private AlertDialog pickerDialog;
    private BasemapRepository basemapRepository;
    private MetaWordRespository metaWordRepository;
    private ContractRepos contractRepos;
    /**
     * Gates the frame manager button: true in edit mode from the start, and in new mode only after
     * the upload listener reports completion; false again on any progress or error.
     */
    private boolean uploadReady = false;
    private Handler handler = new Handler();

    /**
     * Set by the first bitmap that reaches the Glide target, so the frame is applied once and
     * later deliveries of the same request are ignored.
     */
    private boolean frameApplied = false;
    /**
     * Kept as a field so the delete dialog's negative button can dismiss the dialog that owns it.
     */
    protected AlertDialog confirmDialog;

    public UploadEditImage() {
    }

    /**
     * Copies the key bundle for the given id and adds MODE_EDIT, so the screen starts with save
     * and delete disabled until the cached record fills the form.
     */
    public static Intent createEditIntent(@NonNull String id, Context context) {
        Intent newIntent = new Intent(context, UploadEditImage.class);
        Bundle bundle = new Bundle(ArgBundles.newBasemapKeyBundle(id));
        bundle.putInt(modeExtraKey, MODE_EDIT);
        newIntent.putExtras(bundle);
        return newIntent;
    }

    /**
     * Same as createEditIntent but with MODE_NEW, which hides the business section and shows the
     * progress bar until the upload finishes.
     */
    public static Intent createNewIntent(@NonNull String id, Context context) {
        Intent newIntent = new Intent(context, UploadEditImage.class);
        Bundle bundle = new Bundle(ArgBundles.newBasemapKeyBundle(id));
        bundle.putInt(modeExtraKey, MODE_NEW);
        newIntent.putExtras(bundle);
        return newIntent;
    }


    @Override
    protected void onViewsReady() {
        // Binding must come first, because every later setup step touches the bound view fields.
        unbinder = ButterKnife.bind(this);
        basemap_uuid = ArgBundles.getBasemapKey(getIntent().getExtras());
        GalleriaB16 client = AppInstance.createApiClient();
        basemapRepository = client.getBasemapRepository();
        metaWordRepository = client.getMetaWordRepository();
        contractRepos = client.getContractRepos();
        // The id is set before any listener or load call, so every repository request below works
        // on this screen's basemap.
        basemapRepository.setId(basemap_uuid);

        setupToolbar();
        setupToolbarListener();
        setupQrCode();

        // setupFields hides the upload section and sets the mode defaults; it runs before
        // loadCachedBasemap, so the record callback can show the section and overwrite those
        // defaults rather than the reverse.
        setupFields();

        // Repository status drives the bottom progress bar: an error leaves it visible as an
        // indeterminate spinner, while success or a message hides it.
        basemapRepository.setListener(new CRUDListener() {
            @Override
            public void onError() {
                mProgressbar.setIndeterminate(true);
                mProgressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                mProgressbar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onMessage(String msg) {
                mProgressbar.setVisibility(View.INVISIBLE);
            }
        });

        setupUploadListener();


        basemapRepository.setLocalBasemapCallback(new ObjectCallback<LocalBasemap>() {
            @Override
            public void onSuccess(LocalBasemap model) {
                showBasemap(model);
            }

            @Override
            public void onError(Throwable t, int code) {

            }

            public void showBasemap(LocalBasemap img) {

                loadMidImage(img);
                // The form is filled from the repository's cached record, not from the callback
                // argument; populateFields does nothing outside edit mode.
                populateFields(basemapRepository.getCachedBasemap());
                mUploadSection.setVisibility(View.VISIBLE);
            }
        });

        // Triggers the local basemap callback above, which loads the image and fills the form.
        basemapRepository.loadCachedBasemap();

    }

    /**
     * Turns the record into a bundle of frame settings with FrameData.toBundle, then loads the
     * image URL as a bitmap through Glide with a 40% thumbnail, source-only disk caching and a
     * zoom-in animation. The listener drives the progress bar and the target frames the bitmap
     * once. The bundle is final so the anonymous target can rewrite it after the bitmap arrives.
     */
    private void loadMidImage(LocalBasemap imgmod) {
        final Bundle bundle = FrameData.toBundle(imgmod);
        Glide.with(this)
                .load(imgmod.getImage_url())
                .asBitmap()
                .thumbnail(0.4f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .animate(R.anim.zoom_in)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // An unknown host, typically no network, keeps the progress bar visible;
                        // returning false leaves Glide's own failure handling in place, so the
                        // target still gets onLoadFailed.
                        if (e instanceof UnknownHostException) {
                            mProgressbar.setVisibility(View.VISIBLE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide still hand the bitmap to the target below.
                        mProgressbar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (frameApplied == false) {
                            frameApplied = true;
                            Point lp = new Point();
                            getWindow().getWindowManager().getDefaultDisplay().getRealSize(lp);
                            // The horizontal hanging point is half the real screen width; a 1080
                            // px wide display gives 540.
                            float screenwidth = lp.x / 2f;
                            // Color entries arrive as strings and are replaced under the same keys
                            // by parsed ints, as applyFrame receives them; a missing entry becomes
                            // black.
                            bundle.putInt("image_meta.frame_spc_color", colorFromBundle("image_meta.frame_spc_color", bundle));
                            bundle.putInt("image_meta.backdrop_color", colorFromBundle("image_meta.backdrop_color", bundle));
                            bundle.putInt("image_meta.frame_color", colorFromBundle("image_meta.frame_color", bundle));
                            // Frame width and spacing are read as ints with a default of 5 and
                            // written back as floats under the same keys.
                            bundle.putFloat("image_meta.frame_width", bundle.getInt("image_meta.frame_width", 5));
                            bundle.putFloat("image_meta.frame_spc", bundle.getInt("image_meta.frame_spc", 5));

                            // Fixed display scale of the framed image.
                            bundle.putFloat("image_meta.scale", 1.5f);

                            mHeadDisplay.setImageBitmap(resource);
                            mHeadDisplay.applyFrame(bundle);
                            // Hangs the framed image at half the screen width and 400 dp down,
                            // converted to pixels.
                            mHeadDisplay.setHangingPosition(screenwidth, Utilities.dpToPx(400f));
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                    }
                });
    }

    /**
     * Parses a color string such as "#FF0000" into its int value; a null entry gives Color.BLACK,
     * and a string Color.parseColor can't read makes it throw IllegalArgumentException.
     */
    private int colorFromBundle(String resName, Bundle bundle) {
        String hString = bundle.getString(resName);
        return hString == null ? Color.BLACK : Color.parseColor(hString);
    }

    private void setupUploadListener() {
        // Upload progress is watched only while the record is not yet cached; a cached record is
        // shown through the local basemap callback instead.
        if (!basemapRepository.isCached()) {
            basemapRepository.watchUploadProgress(new UploadProgressListener() {
                @Override
                public void onUploadComplete() {
                    mUploadSection.setVisibility(View.VISIBLE);
                    // In edit mode the finished upload also refills the form from the cache; in
                    // new mode the fields stay as the user left them.
                    if (getIntent().getExtras().getInt(modeExtraKey) == MODE_EDIT) {
                        populateFields(basemapRepository.getCachedBasemap());
                    }
                    mProgressbar.setVisibility(View.INVISIBLE);
                    uploadReady = true;
                }

                @Override
                public void onProgress(int progress) {
                    mProgressbar.setVisibility(View.VISIBLE);
                    mProgressbar.setProgress(progress);
                    // Every progress tick marks the upload as not ready, so the frame manager
                    // button does nothing until onUploadComplete.
                    uploadReady = false;
                }

                @Override
                public void onUploadError(String reason) {
                    mProgressbar.setVisibility(View.INVISIBLE);
                    uploadReady = false;
                }
            });
        }
    }

    @Override
    protected void onPickerValue(@IdRes int buttonId, int value) {
        super.onPickerValue(buttonId, value);
        if (value != -1) {
            switch (buttonId) {
                case R.id.field_category:
                    // Topic keys depend on the category, so picking a category clears topic to -1
                    // and resets the theme button to its "select now" text; otherwise a topic from
                    // the old category would stay selected.
                    category = metaWordRepository.getStatusKey(value);
                    getButton(buttonId).setText(metaWordRepository.getStatusLabel(category));
                    topic = -1;
                    setupButton(getString(R.string.select_now), R.id.field_theme, true);
                    break;

                case R.id.field_theme:
                    // The index is looked up inside the current category's item list, which
                    // onButtonClicked only opens once category is above -1.
                    topic = metaWordRepository.getItemKey(category, value);
                    setupButton(metaWordRepository.getItemLabel(topic), buttonId, true);
                    break;

                case R.id.field_article_shape:
                    // Shape and medium store the repository key for the picked index, as category
                    // does; their labels are looked up from that key.
                    shape = metaWordRepository.getTypeKey(value);
                    updateShapeControls(shape);
                    setupButton(metaWordRepository.getTypeLabel(shape), buttonId, true);
                    break;
                case R.id.field_medium:
                    medium = metaWordRepository.getCategoryKey(value);
                    setupButton(metaWordRepository.getCategoryLabel(medium), buttonId, true);
                    break;
                default:
                    break;
            }
            // Only a completed choice drops the dialog reference; a cancelled picker keeps it.
            pickerDialog = null;
        }
    }

    /**
     * Shows either the radius control or the width/height controls for the given shape.
     *
     * @param shape
     * @return true when the shape is measured by its radius
     */
    private boolean updateShapeControls(int shape) {
        boolean hasCustomIdentity = false;
        if (MetaWordRespository.isSecondaryType(shape)) {
            arrow_frame_manager.setVisibility(View.VISIBLE);
        } else {
            arrow_frame_manager.setVisibility(View.GONE);
        }
        if (shape == SHAPE_ROUND || MetaWordRespository.isPrimaryType(shape)) {
            hasCustomIdentity = true;
            controller_radius.setVisibility(View.VISIBLE);
            controller_dim.setVisibility(View.GONE);
        } else if (shape == SHAPE_CUSTOM || !MetaWordRespository.isPrimaryType(shape)) {
            controller_radius.setVisibility(View.GONE);
            controller_dim.setVisibility(View.VISIBLE);
        }
        return hasCustomIdentity;
    }


    /**
     * Revalidates the three required text fields after every edit, so their error hints appear and
     * clear while typing.
     */
    private void watchText(TextInputEditText edit_text) {
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateInputs();
            }
        });

    }

    /**
     * Registers every picker and manager button for click dispatch, then sets the mode-specific
     * start state. Edit mode marks the upload ready and disables save and delete until
     * populateFields enables them. New mode hides the business section and frame arrow and shows
     * progress until the upload completes.
     */
    private void setupFields() {

        watchText(art_name);
        watchText(art_content_intro);
        watchText(citations);
        // Width and height controls are the default before a shape is chosen or loaded.
        updateShapeControls(SHAPE_CUSTOM);
        bindClickById(R.id.field_article_shape);
        bindClickById(R.id.field_medium);
        bindClickById(R.id.field_dimension_w);
        bindClickById(R.id.field_dimension_h);
        bindClickById(R.id.field_dimension_r);
        bindClickById(R.id.field_theme);
        bindClickById(R.id.field_category);
        bindClickById(R.id.field_create_year);
        bindClickById(R.id.price_manager);
        bindClickById(R.id.shipping_manager);
        bindClickById(R.id.frame_manager);
        // The upload section stays hidden until the cached record arrives or the upload completes;
        // both paths make it visible.
        mUploadSection.setVisibility(View.GONE);
        mQRSection.setVisibility(View.GONE);
        bindGearButton(mSaveData, R.string.button_save_config);

        // The mode is read from extras each time it is needed rather than kept in a field.
        if (getIntent().getExtras().getInt(modeExtraKey) == MODE_EDIT) {
            bindGearButton(mButtonDel, R.string.setting_remove_this);
            mButtonDel.setActiveNormal(R.drawable.button_del);
            mProgressbar.setVisibility(View.INVISIBLE);
            uploadReady = true;
            mSaveData.setEnabled(false);
            mButtonDel.setEnabled(false);
        } else if (getIntent().getExtras().getInt(modeExtraKey) == MODE_NEW) {
            mBussinesSection.setVisibility(View.GONE);
            arrow_frame_manager.setVisibility(View.GONE);

            mProgressbar.setVisibility(View.VISIBLE);
            uploadReady = false;
        }

        arrow_frame_manager.setTineIcon(ContextCompat.getColor(getApplicationContext(), R.color.white));
        arrow_frame_manager.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        arrow_frame_manager.setArrowColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        arrow_price_manager.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        arrow_price_manager.setArrowColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        arrow_shipping_manager.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        arrow_shipping_manager.setArrowColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DecisionDialog.clearListener();
        // Unbinding comes after super.onDestroy and releases the views bound in onViewsReady.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled; the toolbar back button closes the screen
    }

    @Override
    protected void onButtonClicked(int id) {
        switch (id) {
            case R.id.field_category:
                pickerDialog = createPickerDialog(
                        R.string.category,
                        ComSetup.createNumberPicker(metaWordRepository.getStatusLabels(), getApplicationContext()),
                        id);
                pickerDialog.show();
                break;
            case R.id.field_theme:
                // The theme list depends on the chosen category, so it needs category above -1 and
                // at least one label; otherwise only a message is shown.
                if (category > -1) {
                    String validStrings[] = metaWordRepository.getLabelsForItem(category);
                    if (validStrings.length == 0) {
                        ErrorMessage.showMessage("No options available.", getSupportFragmentManager());
                    } else {
                        pickerDialog = createPickerDialog(
                                R.string.theme,
                                ComSetup.createNumberPicker(validStrings, getApplicationContext()),
                                id);
                        pickerDialog.show();
                    }
                } else {
                    ErrorMessage.showMessage("Please selected the category first.", getSupportFragmentManager());
                }

                break;
            case R.id.field_create_year:
                Button btn = (Button) findViewById(id);
                // The year range is -3000 to 2020. formatValue stores the year as a side effect
                // and returns the button text, so picking 1999 sets year to 1999 and formats
                // finish_year_phrase with "1999".
                makeFormattedPicker(getString(R.string.finish_year), "Yr", -3000, 2020, btn, new onDialogNumberIntChanged2Str() {
                    @Override
                    public String formatValue(int value, String title) {
                        year = value;
                        return String.format(getString(R.string.finish_year_phrase), year + "");
                    }
                }).show();
                break;
            case R.id.field_article_shape:
                pickerDialog = createPickerDialog(
                        R.string.articleshapetype,
                        ComSetup.createNumberPicker(metaWordRepository.getTypeLabels(), getApplicationContext()),
                        id);
                pickerDialog.show();
                break;
            case R.id.field_medium:
                pickerDialog = createPickerDialog(
                        R.string.articlemedium,
                        ComSetup.createNumberPicker(metaWordRepository.getCategoryLabels(), getApplicationContext()),
                        id);
                pickerDialog.show();
                break;
            case R.id.field_dimension_w:
                Button buttonw = (Button) findViewById(id);
                // Width, height and radius share the range 1 to 10,000 cm, so a picked value is
                // never -1 and clears the "unset" state that update() checks.
                makeIntPickerSuffix(getString(R.string.width), "cm", 1, 10_000, buttonw, new onDialogNumberIntChanged() {
                    @Override
                    public void update(int value) {
                        width = value;
                    }
                }).show();
                break;
            case R.id.field_dimension_h:
                Button buttonh = (Button) findViewById(id);
                makeIntPickerSuffix(getString(R.string.height), "cm", 1, 10_000, buttonh, new onDialogNumberIntChanged() {
                    @Override
                    public void update(int value) {
                        height = value;
                    }
                }).show();
                break;
            case R.id.field_dimension_r:
                Button buttonr = (Button) findViewById(id);
                makeIntPickerSuffix(getString(R.string.setting_radius), "cm", 1, 10_000, buttonr, new onDialogNumberIntChanged() {
                    @Override
                    public void update(int value) {
                        radius = value;
                    }
                }).show();
                break;
            case R.id.button_save_initial:
                // update() turns the button's progress state on once all checks pass, and off
                // again when the patch succeeds or fails.
                update();
                break;
            case R.id.frame_manager:
                // The frame editor needs the uploaded image, so it opens only when uploadReady is
                // true; clicks during an upload are dropped.
                if (uploadReady) {
                    Intent intent = ARFrame.createDisplayMode2Intent(basemap_uuid, getApplicationContext());
                    startActivityForResult(intent, 9058);
                    overridePendingTransition(R.anim.activity_in, R.anim.no_animation);
                }
                break;
            case R.id.price_manager:
                // Price and shipping screens open only when the three text fields are filled;
                // otherwise validateInputs shows the field errors.
                if (validateInputs()) {
                    Intent intent = PriceAgreementManager.createIntent(basemap_uuid, getApplicationContext());
                    startActivityForResult(intent, 8921);
                    overridePendingTransition(R.anim.activity_in, R.anim.no_animation);
                }

                break;
            case R.id.shipping_manager:
                if (validateInputs()) {
                    Intent intent2 = ShipmentMgr.createIntent(basemap_uuid, getApplicationContext());
                    startActivityForResult(intent2, 8922);
                    overridePendingTransition(R.anim.activity_in, R.anim.no_animation);
                }

                break;
            case R.id.button_del:
                // The delete dialog has three outcomes: the positive button deletes and closes
                // this screen only on success, the neutral button opens the replacement upload and
                // closes this screen, and the negative button dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogRemove);
                builder.setMessage(getString(R.string.notice_del_item))
                        .setPositiveButton(R.string.setting_remove_this, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                basemapRepository.deleteBasemap(new VoidCallback() {
                                    @Override
                                    public void onSuccess() {
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        // On failure the screen stays open and the error text is
                                        // shown.
                                        ErrorMessage.showMessage(t.getMessage(), getSupportFragmentManager());
                                    }
                                });
                            }
                        }).setNeutralButton(R.string.button_replacement, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(UploadReplacement.newIntent(basemap_uuid, UploadEditImage.this));
                        overridePendingTransition(R.anim.activity_in, R.anim.no_animation);
                        finish();
                    }
                }).setNegativeButton(android.R.string.no, new
                        DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss();
                                }
                            }
                        });
                confirmDialog = builder.create();
                confirmDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Runs only for a non-null record in edit mode. It copies the record into the value fields so
     * a later update() resends the stored values unless the user changes them, labels the pickers
     * through the record's tag lookups, and lets the shape choose between the radius button and
     * the width and height buttons.
     */
    private void populateFields(@Nullable LocalBasemap bmp) {
        if (bmp != null && getIntent().getExtras().getInt(modeExtraKey) == MODE_EDIT) {
            // "OK" marks price or shipping data as complete; an empty value leaves the arrow
            // without a mark.
            arrow_price_manager.setValue(bmp.isPriceReady() ? "OK" : "");
            arrow_shipping_manager.setValue(bmp.isShippingInfoReady() ? "OK" : "");

            art_name.setText(bmp.getArt_name());
            art_content_intro.setText(bmp.getIntro());
            citations.setText(bmp.getPublications());


            width = bmp.getWidth();
            height = bmp.getHeight();
            radius = bmp.getRadius();
            shape = bmp.getShape();
            medium = bmp.getMedium();
            year = bmp.getYear();
            price = bmp.getPrice();
            category = bmp.getCat();
            topic = bmp.getTopic();


            setupButton(bmp.getShapeTag(metaWordRepository), R.id.field_article_shape, true);
            setupButton(bmp.getMediumTag(metaWordRepository), R.id.field_medium, true);
            setupButton(bmp.getCatTag(metaWordRepository), R.id.field_category, true);
            setupButton(bmp.getTopicTag(metaWordRepository), R.id.field_theme, true);
            setupButton(String.format(getString(R.string.finish_year_phrase), year + ""), R.id.field_create_year, true);

            if (updateShapeControls(bmp.getShape())) {
                setupButton(bmp.getMeasuredRadius(), R.id.field_dimension_r, true);
            } else {
                setupButton(bmp.getWidth() + "cm", R.id.field_dimension_w, true);
                setupButton(bmp.getHeight() + "cm", R.id.field_dimension_h, true);
            }

            if (MetaWordRespository.isSecondaryType(bmp.getShape())) {
                arrow_frame_manager.setVisibility(View.VISIBLE);
            } else {
                arrow_frame_manager.setVisibility(View.GONE);
            }
            // Adds the preview button once the record exists, since its action reads the cached
            // record's uuid.
            setupToolbarButtons(bmp.isEnabled_full_hd());
            // A status above 0 keeps delete disabled; save is enabled in both branches.
            if (bmp.getStatus() > 0) {
                mButtonDel.setEnabled(false);
                mSaveData.setEnabled(true);
            } else {
                mButtonDel.setEnabled(true);
                mSaveData.setEnabled(true);
            }
        }
    }

    /**
     * Re-registers the back handler and puts a Preview button in the toolbar. The button reads the
     * cached basemap's uuid at click time, not when it is added. The method does nothing if
     * setupToolbar produced no toolbar.
     */
    private void setupToolbarButtons(boolean isEditable) {
        if (toolbar != null) {
            toolbar.setOnBackListener(new buttonWrapper() {
                @Override
                public boolean onBackPressed(int buttonid) {
                    finish();
                    return false;
                }
            });
            ActionBarEvent actionBarEvent = new ActionBarEvent();
            actionBarEvent.newBuilder()
                    .addTitledButton(R.string.button_preview, R.color.letterwhite, new Runnable() {
                        @Override
                        public void run() {
                            SingleArticleView.startPreviewById(UploadEditImage.this,
                                    basemapRepository.getCachedBasemap().getBasemap_uuid());
                        }
                    });
            toolbar.setButtons(actionBarEvent.getBuilder());
        }
    }

    /**
     * The toolbar's back button is the only exit, because onBackPressed is overridden to do
     * nothing.
     */
    private void setupToolbarListener() {
        if (toolbar != null) {
            toolbar.setOnBackListener(new buttonWrapper() {
                @Override
                public boolean onBackPressed(int buttonid) {
                    finish();
                    return false;
                }
            });
        }
    }

    private void setupQrCode() {
        ImageView mic = (ImageView) findViewById(R.id.ls_display_qr);
        // The QR code encodes the share URL built from the same basemap key as the repository id.
        UXUtil.loadQrCode(cell.createShareQrUrl(ArgBundles.getBasemapKey(getIntent().getExtras())), mic, this);
    }

    private void setupToolbar() {
        Toolbar toolbar_M = getToolbarById(R.id.lylib_toolbar);
        toolbar = BeastBar.attach(this, toolbar_M, ComSetup.whiteBackToolbar());
        AppBarLayout bx = (AppBarLayout) findViewById(R.id.lylib_appbar);
        CoordinatorLayout.LayoutParams bxdf = (CoordinatorLayout.LayoutParams) bx.getLayoutParams();
        // Replaces the app bar's coordinator behavior with NoDragAppBarLayoutBehave.
        bxdf.setBehavior(new NoDragAppBarLayoutBehave());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.single_ed;
    }


    /**
     * Checks each of the three text fields separately, without stopping early, so every empty
     * field shows its error at once. With only the name filled, the intro and citation layouts
     * both show errors and the method returns false.
     */
    private boolean validateInputs() {
        boolean mode = true;

        if (art_name.getText().toString().isEmpty()) {
            line1layout.setErrorEnabled(true);
            line1layout.setError(getString(R.string.notice_empty_field));
            mode = false;
        } else {
            line1layout.setErrorEnabled(false);
        }

        if (art_content_intro.getText().toString().isEmpty()) {
            line2layout.setErrorEnabled(true);
            line2layout.setError(getString(R.string.notice_empty_field));
            mode = false;
        } else {
            line2layout.setErrorEnabled(false);
        }

        if (citations.getText().toString().isEmpty()) {
            line3layout.setErrorEnabled(true);
            line3layout.setError(getString(R.string.notice_empty_field));
            mode = false;
        } else {
            line3layout.setErrorEnabled(false);
        }

        return mode;
    }


    /**
     * Runs ordered checks, and the first failure shows its message and stops: shape, then the
     * dimensions that shape needs (radius for primary types, else both width and height), then
     * medium, then the three text fields. Only when all pass is the patch sent. Year, category and
     * topic are not checked and go out as they stand, possibly -1.
     */
    private void update() {
        final String ERROR_MSG;
        if (shape == -1) {
            ERROR_MSG = getString(R.string.notice_field_shape);
            ErrorMessage.showMessage(ERROR_MSG, getSupportFragmentManager());
        } else if (MetaWordRespository.isPrimaryType(shape) && radius == -1) {
            ERROR_MSG = getString(R.string.notice_dimension_req);
            ErrorMessage.showMessage(ERROR_MSG, getSupportFragmentManager());
        } else if (!MetaWordRespository.isPrimaryType(shape) && (height == -1 || width == -1)) {
            ERROR_MSG = getString(R.string.notice_dimension_req);
            ErrorMessage.showMessage(ERROR_MSG, getSupportFragmentManager());
        } else if (medium == -1) {
            ERROR_MSG = getString(R.string.notice_field_medium);
            ErrorMessage.showMessage(ERROR_MSG, getSupportFragmentManager());
        } else if (validateInputs()) {
            // The button shows progress from here until the patch callback ends it.
            mSaveData.setProgressEnabled(true);

            HashMap<String, Object> params = new HashMap<>();

            // All three dimensions are sent whatever the shape, so the ones the shape doesn't use
            // go out as -1 or as the values loaded from the record.
            params.put("image_type", "jpg");
            params.put("image_meta.dimension.x", width);
            params.put("image_meta.dimension.y", height);
            params.put("image_meta.dimension.r", radius);
            params.put("image_meta.article_name_native", art_name.getText().toString());
            params.put("image_meta.introduction", art_content_intro.getText().toString());
            params.put("image_meta.publication", citations.getText().toString());
            params.put("image_meta.measure_unit", "cm");
            params.put("image_meta.path", new ArrayList<String>());
            params.put("image_meta.country", "china");
            params.put("image_meta.city", "");
            // The year is sent as a string, so an unset year goes out as "-1".
            params.put("image_meta.era_native", year + "");
            params.put("image_meta.cat", category);
            params.put("image_meta.material", medium);
            params.put("image_meta.topic", topic);
            params.put("image_meta.shape", shape);

            // Success and failure both re-enable the save button and end its progress; only
            // failure shows a message, with the throwable's text.
            basemapRepository.patchBasemap(params, new ObjectCallback<Basemap>() {
                @Override
                public void onSuccess(Basemap model) {
                    onSaved(model);
                }

                @Override
                public void onError(Throwable t, int code) {
                    mSaveData.setEnabled(true);
                    mSaveData.setProgressEnabled(false);
                    ErrorMessage.showMessage(t.getMessage(), getSupportFragmentManager());
                }

                public void onSaved(Basemap obj) {
                    mSaveData.setEnabled(true);
                    mSaveData.setProgressEnabled(false);
                }
            });
        }
    }
}
