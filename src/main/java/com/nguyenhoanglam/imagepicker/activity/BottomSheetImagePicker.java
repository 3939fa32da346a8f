/*
 * Shows the device's images in a bottom sheet grid and lets the user select them, either one at a
 * time or several up to a limit. setupDialog inflates the layout and calls setupViews, which reads
 * the argument bundle, builds the adapters and grid, and starts folder detection to fill a
 * spinner. onStart creates a main-thread handler and a MediaStore observer, and onResume checks
 * the storage permission and starts a background loader thread. The loader queries MediaStore,
 * returns newest-first results through the handler, and the handler shows either the folder grid
 * or the image grid. Taps toggle the selection and post the tapped image on the Pickrx bus;
 * choosing a spinner folder posts that folder's images on the same bus, which this fragment
 * receives only while resumed.
 */
package com.nguyenhoanglam.imagepicker.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.nguyenhoanglam.imagepicker.R;
import com.nguyenhoanglam.imagepicker.adapter.FolderPickerAdapter;
import com.nguyenhoanglam.imagepicker.adapter.ImagePickerAdapter;
import com.nguyenhoanglam.imagepicker.helper.ImageFolderDetection;
import com.nguyenhoanglam.imagepicker.helper.Pickrx;
import com.nguyenhoanglam.imagepicker.listeners.OnFolderClickListener;
import com.nguyenhoanglam.imagepicker.listeners.OnImageClickListener;
import com.nguyenhoanglam.imagepicker.model.Folder;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.view.GridSpacingItemDecoration;
import com.nguyenhoanglam.imagepicker.view.ProgressWheel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that lists the device images and folders, and adjusts the grid
 * columns depending on the orientation
 */
public class BottomSheetImagePicker extends BottomSheetDialogFragment implements OnImageClickListener {

    /**
     * Layout inflated when the arguments have no "ex_layout_res" value or that value is 0.
     */
    public static final int defaultLayoutRes = R.layout.simple_bottom_sheet;

    /**
     * Message codes the loader thread sends to the handler: LOADING shows the progress wheel and
     * LOADED shows the results. IGNORING, sent when the query returns no cursor, falls to the
     * handler's default branch and changes no views.
     */
    private static final int LOADING_IMAGES = 2001;
    private static final int LOADED_IMAGES = 2002;
    private static final int IGNORING = 2003;

    private RecyclerView recyclerView;

    private ImagePickerAdapter imageAdapter;
    private FolderPickerAdapter folderAdapter;
    private GridLayoutManager gridLayoutManager;

    //2: multiple, other values: single
    private int mode;

    /**
     * Most images the user may hold selected when mode is 2. toggleImageSelection checks it before
     * each add, and the argument default is 99.
     */
    private int limit;

    //The directory which contains picking images.
    private String imageDirectory;

    /**
     * When true, the loader also groups images by bucket and a finished load opens on the folder
     * grid instead of the flat image list.
     */
    private boolean folderMode;

    private boolean showCamera;

    /**
     * Given to the image adapter at construction; selection logic reads its size and finds entries
     * by comparing file paths.
     */
    private ArrayList<Image> selectedImages;

    private String folderTitle;
    private String imageTitle;

    private final int imagePickRequestCode = 100;
    private final int folderPickRequestCode = 101;

    private Handler handler;
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * List currently bound to the image adapter. toggleImageSelection indexes it by adapter
     * position, so it must be replaced every time the adapter's data is.
     */
    private ArrayList<Image> shownImages;

    private List<Folder> folderList;
    private TextView emptyView;

    private MenuItem doneMenuItem;
    private MenuItem selectMenuItem;
    private RelativeLayout mainLayout;
    private ProgressWheel progressWheel;
    private GridSpacingItemDecoration spacingDecoration;

    /**
     * Column order matters: the loader reads id, name, path and bucket by index 0 to 3 of this
     * array.
     */
    private final String[] projection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    /**
     * Recreated in each onStart; the previous one is unregistered first, so only one observer is
     * registered at a time.
     */
    ContentObserver contentObserver;

    /**
     * startImageLoading stops any running loader before starting a new one, so at most one loader
     * thread runs at a time.
     */
    private Thread loaderThread;

    /**
     * Grid scroll state saved when a folder is opened and restored by showFolderGrid when the
     * folder grid is shown again.
     */
    Parcelable recyclerState;
    private Spinner mSpinner;
    private ImageFolderDetection folderDetection;
    /**
     * Folders from the detection helper, in the same order as the spinner entries after its first
     * entry.
     */
    private List<Folder> detectedFolders;
    private TextView okButton;

    /**
     * Derived from column and orientation in updateLayoutForOrientation; the folder and image
     * grids use different counts.
     */
    private int imageSpanCount;
    private int column;
    private int folderSpanCount;

    /**
     * The bundle supplies every option read in setupDialog and setupViews, such as layout, peek
     * height, mode, limit, columns and preselected images.
     */
    public static BottomSheetImagePicker newInstance(Bundle bundleArgs) {
        BottomSheetImagePicker customBottomSheetFragment = new BottomSheetImagePicker();
        customBottomSheetFragment.setArguments(bundleArgs);
        return customBottomSheetFragment;
    }

    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Dismisses the fragment once the sheet is swiped to the hidden state, so a hidden sheet does
     * not stay attached.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Without arguments no content view is set and setupViews never runs, so no views or
        // adapters are created.
        if (getArguments() != null) {
            View contentView = View.inflate(getContext(), getArguments().getInt("ex_layout_res", 0) == 0 ? defaultLayoutRes : getArguments().getInt("ex_layout_res"), null);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                contentView.setBackground(new ColorDrawable(0));

            dialog.setContentView(contentView);

            setupViews(contentView);

            // The inflated view's parent is the sheet container inside the dialog's
            // CoordinatorLayout, and its layout params hold the sheet behavior that is configured
            // here.
            final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
            final CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                bottomSheetBehavior = (BottomSheetBehavior) behavior;
                // A missing "ex_height_peek" argument gives a peek height of 0.
                bottomSheetBehavior.setPeekHeight(getArguments().getInt("ex_height_peek", 0));
                bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
            }
        }
    }

    private void setupViews(View view) {
        Bundle args = getArguments();
        mSpinner = (Spinner) view.findViewById(R.id.finder);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long l) {
                // position 0 is the leading "go" entry, folders start at position 1
                if (detectedFolders != null && position - 1 >= 0) {
                    Folder selectedFolder = detectedFolders.get(position - 1);
                    Pickrx.get().post("rx_event_detect_progress", selectedFolder.getImages());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        okButton = (TextView) view.findViewById(R.id.okbutton);
        mainLayout = (RelativeLayout) view.findViewById(R.id.main);
        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_bar);
        emptyView = (TextView) view.findViewById(R.id.tv_empty_images);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // Defaults when keys are absent: limit 99, mode 2 (multiple), 3 columns, folder mode off.
        limit = args.getInt("limit", 99);
        mode = args.getInt("mode", 2);
        column = args.getInt("ex_grid_preset_column", 3);
        folderMode = args.getBoolean("folderMode", false);
        folderTitle = args.getString("folderTitle", getString(R.string.title_folder));
        imageTitle = args.getString("imageTitle", getString(R.string.title_select_image));
        imageDirectory = args.getString("imageDirectory");

        if (imageDirectory == null || TextUtils.isEmpty(imageDirectory)) {
            imageDirectory = getString(R.string.image_directory);
        }

        showCamera = args.getBoolean("showCamera", true);

        // Preselected images are taken from the arguments only in multiple mode; single mode
        // always starts with an empty selection.
        if (mode == 2) {
            selectedImages = args.getParcelableArrayList("selectedImages");
        }

        if (selectedImages == null) {
            selectedImages = new ArrayList<>();
        }

        images = new ArrayList<>();

        imageAdapter = new ImagePickerAdapter(getContext(), images, selectedImages, this);
        // Saving the folder grid state before swapping in the image adapter lets showFolderGrid
        // return to the same scroll position.
        folderAdapter = new FolderPickerAdapter(getActivity(), new OnFolderClickListener() {
            @Override
            public void onFolderClick(Folder folder) {
                //Saves the grid scroll position before switching to the folder's images
                recyclerState = recyclerView.getLayoutManager().onSaveInstanceState();
                showImages(folder.getImages());
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSheet();
            }
        });

        // Must run before anything that calls updateGridSpacing or showImages, because it creates
        // gridLayoutManager, which those methods use.
        updateLayoutForOrientation(getResources().getConfiguration().orientation);
        initFolderDetection();
        folderDetection.startDetection();
    }

    private void dismissSheet() {
        dismiss();
    }

    @Override
    public void onPause() {
        // Paired with the register in onResume, so bus events such as spinner folder choices are
        // only handled while the fragment is resumed.
        Pickrx.get().unregister(this);
        super.onPause();
    }

    /**
     * Receives the image lists that the spinner posts on the main thread and shows them, so a
     * spinner choice replaces the grid contents.
     */
    @Subscribe(
            tags = {
                    @Tag("rx_event_detect_progress")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void getImageAdapterUpdate(ArrayList<Image> imageList) {
        showImages(imageList);
    }

    private void updateOkButtonVisibility() {
        // The OK button is visible exactly when at least one image is selected; the null checks
        // cover calls made before setupViews has found the view.
        if (selectedImages.size() > 0) {
            if (okButton != null) {
                okButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (okButton != null) {
                okButton.setVisibility(View.GONE);
            }
        }
    }

    private void showImages(ArrayList<Image> allImages) {
        // Keeps shownImages equal to the adapter's data so later tap positions resolve to the
        // right image, then applies the image column count before attaching the adapter.
        shownImages = allImages;
        imageAdapter.setData(allImages);
        updateGridSpacing(imageSpanCount);
        recyclerView.setAdapter(imageAdapter);
        updateMenuItemVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Created on the main thread in onStart, so both the loader's messages and the content
        // observer's callbacks run on the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case LOADING_IMAGES:
                        showLoading();
                        break;
                    case LOADED_IMAGES:
                        ArrayList<Image> selectedImagesCopy = new ArrayList<>();
                        selectedImagesCopy.addAll(selectedImages);
                        // The loaded images are copied into a new list before being shown, so the
                        // adapter and shownImages do not hold the `images` field, which the loader
                        // refills in place.
                        ArrayList<Image> allImages = new ArrayList<>();
                        allImages.addAll(images);
                        // In folder mode the folder adapter is attached first; the empty check
                        // then decides whether the grid or the empty text is visible, based on the
                        // folder count instead of the image count.
                        if (folderMode) {
                            showFolderGrid();
                            if (folderList.size() == 0) {
                                showEmptyView();
                            } else {
                                showImageGrid();
                            }
                        } else {
                            showImages(allImages);
                            if (images.size() == 0) {
                                showEmptyView();
                            } else {
                                showImageGrid();
                            }
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };
        if (contentObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(contentObserver);
        }
        // Any change under the external images URI, not counting descendant URIs, restarts the
        // loader on the handler's thread, which reloads the grid.
        contentObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                //Re-fetch the image list when there has changed on mediastore
                startImageLoading();
            }
        };
        getActivity().getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                false,
                contentObserver
        );
    }

    private void stopImageLoader() {
        // Interrupting is only a request: the loader checks Thread.interrupted before its query
        // and on every cursor row, and join waits for it to exit.
        if (loaderThread != null && loaderThread.isAlive()) {
            loaderThread.interrupt();
            try {
                // join blocks the calling thread, the main thread in every shown caller, until the
                // loader has returned.
                loaderThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isShowingFolders() {
        // With no adapter attached yet, folder mode counts as showing folders, so the first grid
        // setup uses the folder column count.
        return folderMode && (recyclerView.getAdapter() == null || recyclerView.getAdapter() instanceof FolderPickerAdapter);
    }

    private void updateMenuItemVisibility() {
        // Acts only when both menu items exist. Done is hidden while folders are shown or when
        // nothing is selected, and visible otherwise.
        if (doneMenuItem != null && selectMenuItem != null) {
            if (isShowingFolders()) {
                doneMenuItem.setVisible(false);
            } else {
                if (selectedImages.size() == 0) {
                    if (doneMenuItem != null) {
                        doneMenuItem.setVisible(false);
                    }
                } else {
                    if (mode == 2 && limit == 99) {
                    }
                    if (doneMenuItem != null) {
                        doneMenuItem.setVisible(true);
                    }
                }
            }
        }
    }

    /**
     * These three methods set exactly one of progress wheel, grid and empty text to visible.
     */
    private void showLoading() {
        progressWheel.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    private void showImageGrid() {
        progressWheel.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        progressWheel.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopImageLoader();
        // The observer is unregistered and the handler cleared after the loader is stopped;
        // clearing the handler's queue drops any pending LOADED message or UI update.
        getActivity().getContentResolver().unregisterContentObserver(contentObserver);
        contentObserver = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning from a permission dialog or from settings loads images
        // again if access has been granted.
        checkPermissionAndLoad();
        Pickrx.get().register(this);
    }

    @Override
    public void onImageClick(View view, int position) {
        // Adapter positions index shownImages, which always matches the list the adapter was last
        // given.
        toggleImageSelection(position);
    }

    public Folder findFolder(String bucketTitle) {
        return findFolder(folderList, bucketTitle);
    }

    /**
     * Linear search by exact folder name; returns null when no folder matches, which the loader
     * uses to decide when to create a new folder.
     */
    private Folder findFolder(List<Folder> folders, String bucketTitle) {
        for (Folder folder : folders) {
            if (folder.getFolderName().equals(bucketTitle)) {
                return folder;
            }
        }
        return null;
    }

    private void toggleImageSelection(int position) {
        // Selection is matched by file path, so an equal image from a different list object still
        // counts as selected.
        int selectedIndex = indexOfSelected(shownImages.get(position));
        if (mode == 2) {
            if (selectedIndex == -1) {
                // With the list already at the limit, for example 3 of 3, tapping an unselected
                // image only shows a toast and the selection is unchanged.
                if (selectedImages.size() < limit) {
                    imageAdapter.selectImage(shownImages.get(position));
                } else {
                    Toast.makeText(getActivity(), R.string.msg_limit_images, Toast.LENGTH_SHORT).show();
                }
            } else {
                imageAdapter.removeSelectedImage(selectedIndex, position);
            }
        } else {
            // Single mode: tapping the selected image deselects it; tapping another image clears
            // the previous selection and selects the new one, so at most one stays selected.
            if (selectedIndex != -1) {
                imageAdapter.removeSelectedImage(selectedIndex, position);
            } else {
                if (selectedImages.size() > 0) {
                    imageAdapter.clearSelection();
                }
                imageAdapter.selectImage(shownImages.get(position));
            }
        }
        // The tapped image is posted on every tap, including when it was deselected or when the
        // limit toast was shown.
        Pickrx.get().post("rx_event_image_pickerevent_s1", (shownImages.get(position)));
        updateOkButtonVisibility();
        updateMenuItemVisibility();
    }

    /**
     * Check the storage permission and start loading images
     */
    private void checkPermissionAndLoad() {
        // Loading needs the write permission to be granted; otherwise the permission flow runs and
        // nothing loads until a later resume finds it granted.
        if (ActivityCompat.checkSelfPermission(
                getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED) {
            startImageLoading();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * Request the storage permission
     */
    private void requestStoragePermission() {
        Log.w("ImageFragmentPicker",
                "Write External permission is not granted. Requesting permission");

        final String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // When the platform asks for a rationale, an indefinite Snackbar explains it and its OK
        // action repeats the request with code 23.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Snackbar.make(mainLayout, R.string.msg_no_write_external_permission, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(getActivity(), permissions, 23);
                        }
                    }).show();
        } else if (!getPreferenceFlag("writeExternalRequested")) {
            // The first request is made directly, and a persisted flag records it so later calls
            // can tell a new request from a repeated refusal.
            ActivityCompat.requestPermissions(getActivity(), permissions, 23);
            setPreferenceFlag("writeExternalRequested");
        } else {
            // Reached after an earlier request when no rationale is to be shown; the Snackbar's OK
            // action opens this app's system settings page.
            Snackbar snackbar = Snackbar.make(
                    mainLayout,
                    R.string.msg_no_write_external_permission,
                    Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Open the app details settings
                    openAppSettings();
                }
            });
            snackbar.show();
        }
    }

    /**
     * Open Application Settings to grant permission
     */
    private void openAppSettings() {
        // The "package" URI built from this app's package name makes the settings screen open on
        // this app's details.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Save the status of the permission so it can be retrieved later
     */
    private void setPreferenceFlag(String permission) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        editor.putBoolean(permission, true);
        // commit writes synchronously, so the flag is stored before the next permission check
        // reads it.
        editor.commit();
    }

    /**
     * Get the status of the permission
     */
    private boolean getPreferenceFlag(String permission) {
        return PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(permission, false);
    }

    /**
     * Start a thread to load images from database
     */
    private void startImageLoading() {
        // Stopping first ensures an older loader cannot post its results after the new one starts.
        stopImageLoader();
        ImageLoaderRunnable runnable = new ImageLoaderRunnable();
        loaderThread = new Thread(runnable);
        loaderThread.start();
    }

    private void updateGridSpacing(int spanCount) {
        // The old decoration is removed before a new one is added so spacing is not applied twice,
        // and the new decoration uses the current span count.
        gridLayoutManager.setSpanCount(spanCount);
        if (spacingDecoration != null) {
            recyclerView.removeItemDecoration(spacingDecoration);
        }
        spacingDecoration = new GridSpacingItemDecoration(
                spanCount, getResources().getDimensionPixelSize(R.dimen.item_padding), false);
        recyclerView.addItemDecoration(spacingDecoration);
    }

    /**
     * The thread will fetch the images from the mediastore database
     */
    class ImageLoaderRunnable implements Runnable {
        @Override
        public void run() {

            // Lowers this thread's scheduling priority so the MediaStore scan competes less with
            // the UI thread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

            // Show loading spinner if it needs
            if (recyclerView.getAdapter() == null) {
                // The progress wheel appears only before any adapter is attached; reloads from the
                // content observer keep the current grid visible while they run.
                Message loadingMsg = handler.obtainMessage();
                loadingMsg.what = LOADING_IMAGES;
                loadingMsg.sendToTarget();
            }

            // Detect if the thread is interrupted or not
            if (Thread.interrupted()) {
                return;
            }

            // Sorted by DATE_ADDED ascending, so reading from the last row backwards yields the
            // newest images first.
            Cursor cursor = getActivity().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
                    null, MediaStore.Images.Media.DATE_ADDED
            );

            if (cursor == null) {
                Message message = handler.obtainMessage();
                message.what = IGNORING;
                message.sendToTarget();
                return;
            }

            // The cursor count is only an initial capacity; rows whose files no longer exist are
            // skipped and the list may end up smaller.
            final ArrayList<Image> imageList = new ArrayList<>(cursor.getCount());
            // folderList is replaced on the main thread just before LOADED_IMAGES is handled.
            // findFolder also reads it, so it is non-null only after the first loader run.
            final List<Folder> folders = new ArrayList<>();
            if (cursor.moveToLast()) {
                do {

                    // Checked on every row so that stopImageLoader's join returns soon even for
                    // large libraries; the cursor is closed before leaving.
                    if (Thread.interrupted()) {
                        cursor.close();
                        return;
                    }

                    long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                    String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String path = cursor.getString(cursor.getColumnIndex(projection[2]));
                    String bucket = cursor.getString(cursor.getColumnIndex(projection[3]));

                    // Rows whose file path no longer exists on disk are dropped from both the
                    // image list and the folders.
                    File file = new File(path);
                    if (file.exists()) {
                        Image image = new Image(id, name, path, false);
                        imageList.add(image);

                        if (folderMode) {

                            // Folders are created in the order their first image appears, which is
                            // newest first, and each image is added to its bucket's folder.
                            Folder folder = findFolder(folders, bucket);
                            if (folder == null) {
                                folder = new Folder(bucket);
                                folders.add(folder);
                            }
                            folder.getImages().add(image);
                        }
                    }

                } while (cursor.moveToPrevious());
            }
            cursor.close();

            if (BottomSheetImagePicker.this.images == null) {
                BottomSheetImagePicker.this.images = new ArrayList<>();
            }
            // The list is refilled in place on the main thread rather than replaced, so the field
            // keeps the same object that was handed to the adapter at setup.

            // Update UI
            if (handler != null) {
                // The update runnable is queued before the LOADED message on the same handler, so
                // the `images` field and folderList are already refilled when LOADED is handled.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        folderList = folders;
                        BottomSheetImagePicker.this.images.clear();
                        BottomSheetImagePicker.this.images.addAll(imageList);
                    }
                });
                Message message = handler.obtainMessage();
                message.what = LOADED_IMAGES;
                message.sendToTarget();
            }
            // Clears any interrupt that arrived after the last check, so the thread exits with its
            // interrupted status reset.
            Thread.interrupted();
        }
    }

    /*
    * Add orientation changes
    * */

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the column counts and rebuilds the layout manager for the new orientation.
        updateLayoutForOrientation(newConfig.orientation);
    }

    /*
    * Update columns with change in orientation
    * */
    private void updateLayoutForOrientation(int orientation) {

        // Landscape adds two columns: with column 3, images use 3 columns in portrait and 5 in
        // landscape.
        imageSpanCount = orientation == Configuration.ORIENTATION_PORTRAIT ? column : column + 2;

        // With column 3, folders use 2 columns in portrait and 5 in landscape; column must be at
        // least 2 for the portrait count to stay positive.
        folderSpanCount = orientation == Configuration.ORIENTATION_PORTRAIT ? column - 1 : column + 2;

        // Uses whichever grid is currently attached, so rotating while browsing folders keeps
        // folder columns.
        int spanCount = isShowingFolders() ? folderSpanCount : imageSpanCount;

        // A new layout manager replaces the old one on every call, and updateGridSpacing then uses
        // this new manager.
        gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        updateGridSpacing(spanCount);

        /* Update the visibility of the ok button */
        updateOkButtonVisibility();

    }

    /**
     * Column count and spacing are set before the adapter is attached, so the folder grid lays out
     * with folder columns from its first pass.
     */
    private void showFolderGrid() {
        folderAdapter.setData(folderList);
        updateGridSpacing(folderSpanCount);
        recyclerView.setAdapter(folderAdapter);
        //restores the saved scroll position on the recyclerview
        if (recyclerState != null) {
            // The span count is set again just before the saved state is restored, so the restore
            // uses the folder column count.
            gridLayoutManager.setSpanCount(folderSpanCount);
            recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
        }
        updateMenuItemVisibility();
    }

    /**
     * Returns the position of the first selected entry with the same path, or -1 when none
     * matches; this index is what removeSelectedImage receives.
     */
    private int indexOfSelected(Image image) {
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).getPath().equals(image.getPath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sets up the detection of the image folders, which fills the folder spinner
     */

    private void initFolderDetection() {
        // Only the folder list from detection is used to fill the spinner; the all-images list
        // passed to the callback is ignored.
        folderDetection = new ImageFolderDetection(getActivity(), new ImageFolderDetection.FolderGet() {
            @Override
            public void onFoldersDetected(List<Folder> folders, ArrayList<Image> allImages) {
                populateFolderSpinner(folders);
            }
        });
    }

    /**
     * Populate the folders into the spinner layout
     */
    private void populateFolderSpinner(List<Folder> folders) {
        List<String> listItems = new ArrayList<>();
        // The platform's "go" string fills the first slot, so folder i appears at spinner position
        // i + 1.
        listItems.add(getString(android.R.string.search_go));
        for (Folder folder : folders) {
            listItems.add(folder.getFolderName());
        }
        // Stored together with the spinner entries so onItemSelected can map a position back to
        // its folder.
        detectedFolders = folders;
        String[] list = listItems.toArray(new String[listItems.size()]);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting a new adapter replaces the previous entries, and the spinner is shown only once
        // folders have been detected.
        mSpinner.setAdapter(arrayAdapter);
        mSpinner.setVisibility(View.VISIBLE);
    }
}
