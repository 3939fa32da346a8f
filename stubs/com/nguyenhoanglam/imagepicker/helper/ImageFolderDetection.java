// Stand-in for the ImagePicker library (com.nguyenhoanglam.imagepicker), which is not served: finds
// the device's image folders in the MediaStore on a worker thread and reports them on the main
// thread.
package com.nguyenhoanglam.imagepicker.helper;

import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.nguyenhoanglam.imagepicker.model.Folder;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImageFolderDetection {

    public interface FolderGet {
        void onFoldersDetected(List<Folder> folders, ArrayList<Image> allImages);
    }

    private static final String[] PROJECTION = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    private final Activity activity;
    private final FolderGet callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Thread worker;
    private volatile boolean destroyed;

    public ImageFolderDetection(Activity activity, FolderGet callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Starts a new detection; one still running is stopped first.
     */
    public void startDetection() {
        stopWorker();
        destroyed = false;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                detect();
            }
        }, "ImageFolderDetection");
        worker.start();
    }

    public void onDestroy() {
        destroyed = true;
        stopWorker();
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void stopWorker() {
        if (worker != null && worker.isAlive()) {
            worker.interrupt();
        }
        worker = null;
    }

    private void detect() {
        final List<Folder> folders = new ArrayList<>();
        final ArrayList<Image> allImages = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED);
            if (cursor != null) {
                Map<String, Folder> byBucket = new LinkedHashMap<>();
                // Newest first.
                if (cursor.moveToLast()) {
                    do {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        long id = cursor.getLong(cursor.getColumnIndex(PROJECTION[0]));
                        String name = cursor.getString(cursor.getColumnIndex(PROJECTION[1]));
                        String path = cursor.getString(cursor.getColumnIndex(PROJECTION[2]));
                        String bucket = cursor.getString(cursor.getColumnIndex(PROJECTION[3]));
                        if (path == null || !new File(path).exists()) {
                            continue;
                        }
                        Image image = new Image(id, name, path, false);
                        allImages.add(image);
                        Folder folder = byBucket.get(bucket);
                        if (folder == null) {
                            folder = new Folder(bucket);
                            byBucket.put(bucket, folder);
                            folders.add(folder);
                        }
                        folder.getImages().add(image);
                    } while (cursor.moveToPrevious());
                }
            }
        } catch (RuntimeException e) {
            Log.w("ImageFolderDetection", "media store query failed", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && callback != null) {
                    callback.onFoldersDetected(folders, allImages);
                }
            }
        });
    }
}
