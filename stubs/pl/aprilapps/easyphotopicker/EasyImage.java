// Stand-in for EasyImage (pl.aprilapps.easyphotopicker), which is not served: picks images through
// the system's content picker and hands them to the caller as files, copied from the picked
// content Uris.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class EasyImage {

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    /** The request code of the gallery picker. */
    static final int REQ_PICK_PICTURE_FROM_GALLERY = 0x3472;

    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_FOLDER_NAME = "folder_name";
    private static final String KEY_APP_EXTERNAL = "save_in_app_external_files_dir";
    private static final String KEY_COPY_PUBLIC = "copy_existing_pictures_to_public";
    private static final String KEY_TYPE = "last_type";
    private static final String KEY_CAMERA_PHOTO = "last_camera_photo";
    private static final String DEFAULT_FOLDER_NAME = "EasyImage";

    private EasyImage() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The settings of the picker, kept for the application.
     */
    public static Configuration configuration(Context context) {
        return new Configuration(context);
    }

    public static class Configuration {
        private final Context context;

        private Configuration(Context context) {
            this.context = context;
        }

        public Configuration setImagesFolderName(String folderName) {
            prefs(context).edit().putString(KEY_FOLDER_NAME, folderName).commit();
            return this;
        }

        /**
         * Keeps the picked files in the app's external files directory instead of its cache.
         */
        public Configuration saveInAppExternalFilesDir() {
            prefs(context).edit().putBoolean(KEY_APP_EXTERNAL, true).commit();
            return this;
        }

        /**
         * Whether picked pictures are also copied to the public pictures folder.
         */
        public Configuration setCopyExistingPicturesToPublicLocation(boolean copyToPublicLocation) {
            prefs(context).edit().putBoolean(KEY_COPY_PUBLIC, copyToPublicLocation).commit();
            return this;
        }
    }

    /**
     * Drops the stored configuration.
     */
    public static void clearConfiguration(Context context) {
        prefs(context).edit().clear().commit();
    }

    /**
     * Opens the gallery picker from a fragment; the result comes to that fragment.
     */
    public static void openGallery(Fragment fragment, int type, boolean allowMultiple) {
        storeType(fragment.getContext(), type);
        fragment.startActivityForResult(createGalleryIntent(allowMultiple), REQ_PICK_PICTURE_FROM_GALLERY);
    }

    /**
     * Opens the gallery picker from an activity; the result comes to that activity.
     */
    public static void openGallery(Activity activity, int type, boolean allowMultiple) {
        storeType(activity, type);
        activity.startActivityForResult(createGalleryIntent(allowMultiple), REQ_PICK_PICTURE_FROM_GALLERY);
    }

    private static void storeType(Context context, int type) {
        prefs(context).edit().putInt(KEY_TYPE, type).commit();
    }

    private static Intent createGalleryIntent(boolean allowMultiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        return intent;
    }

    /**
     * The photo file of a camera capture that was cancelled, or null.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_CAMERA_PHOTO, null);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? file : null;
    }

    /**
     * Handles the result of a picker this class opened; other request codes are left alone.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            Callbacks callbacks) {
        if (requestCode != REQ_PICK_PICTURE_FROM_GALLERY) {
            return;
        }
        int type = prefs(activity).getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(ImageSource.GALLERY, type);
            return;
        }
        try {
            List<Uri> uris = new ArrayList<>();
            if (data != null) {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        if (uri != null) {
                            uris.add(uri);
                        }
                    }
                }
                if (uris.isEmpty() && data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            if (uris.isEmpty()) {
                throw new IOException("No image was picked");
            }
            List<File> files = new ArrayList<>();
            for (Uri uri : uris) {
                File file = pickedFile(activity, uri);
                copy(activity, uri, file);
                files.add(file);
                if (prefs(activity).getBoolean(KEY_COPY_PUBLIC, false)) {
                    copyToPublicLocation(activity, file);
                }
            }
            callbacks.onImagesPicked(files, ImageSource.GALLERY, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
        }
    }

    private static File folder(Context context) {
        SharedPreferences prefs = prefs(context);
        String name = prefs.getString(KEY_FOLDER_NAME, DEFAULT_FOLDER_NAME);
        File base = null;
        if (prefs.getBoolean(KEY_APP_EXTERNAL, false)) {
            base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, name);
        dir.mkdirs();
        return dir;
    }

    private static File pickedFile(Context context, Uri uri) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        if (extension == null) {
            extension = "jpg";
        }
        return new File(folder(context), "picked_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + "." + extension);
    }

    private static void copy(Context context, Uri uri, File target) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private static void copyToPublicLocation(Context context, File file) {
        String name = prefs(context).getString(KEY_FOLDER_NAME, DEFAULT_FOLDER_NAME);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        if (!dir.mkdirs() && !dir.isDirectory()) {
            return;
        }
        try {
            copy(context, Uri.fromFile(file), new File(dir, file.getName()));
        } catch (IOException e) {
            // The picked file itself is in place; the public copy is only an extra.
        }
    }
}
