package com.zenlator.loopbackdataclip;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Base of the API client: the application, the installed version and build type, and the
 * multipart bodies used for uploads.
 */
public abstract class ApplicationBase {

    protected Application application;
    private int range;

    public ApplicationBase(Application application) {
        this.application = application;
    }

    /**
     * Empties the local data of the repositories.
     */
    protected abstract void clearRepositories();

    /**
     * Called by reload (the intro's guest entry, every refresh of the Me page). The local data
     * stays: only removeAll (clearRepositories) empties the cart and the config, and create
     * rebuilds the repositories on every call, so nothing is left to reset here.
     */
    public void resetAll() {
    }

    /**
     * The build number this code was made for, e.g. 630; getVersionInfo compares the installed
     * version code with it.
     */
    public void setRange(int range) {
        this.range = range;
    }

    private PackageInfo getPackageInfo() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The installed version code, or 0 when the package cannot be read.
     */
    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The installed version name, or "" when the package cannot be read.
     */
    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * True for a debuggable build.
     */
    public boolean isDebug() {
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 0 when the installed version code equals the range, 1 when it is newer, 2 when it is older.
     */
    public int getVersionInfo() {
        int code = getVersionCode();
        if (code == range)
            return 0;
        return code > range ? 1 : 2;
    }

    private static RequestBody createFilePart(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
    }

    /**
     * A multipart/form-data body with the file as one part under the given name.
     */
    public static RequestBody createFileBody(String partName, File file) {
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(partName, file.getName(), createFilePart(file))
                .build();
    }

    /**
     * A multipart/form-data body with one part per file, all under the given name.
     */
    public static RequestBody createFileRequestBody(String partName, List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            builder.addFormDataPart(partName, file.getName(), createFilePart(file));
        }
        return builder.build();
    }
}
