// Stand-in for the ImagePicker library (com.nguyenhoanglam.imagepicker), which is not served: the
// builder that configures and opens the BottomSheetImagePicker. Picked images arrive on the
// Pickrx bus ("rx_event_image_pickerevent_s1").
package com.nguyenhoanglam.imagepicker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;

public class ImagePicker {

    private final FragmentActivity activity;
    private final Bundle args = new Bundle();

    private ImagePicker(FragmentActivity activity, int containerId) {
        this.activity = activity;
        args.putInt("mode", 2);
        args.putInt("limit", 99);
        args.putBoolean("showCamera", true);
        args.putInt("ex_grid_preset_column", 3);
        // The container the caller named for the picker, 0 for the bottom sheet.
        args.putInt("container_id", containerId);
    }

    /**
     * A picker shown as a bottom sheet over the activity.
     */
    public static ImagePicker create(AppCompatActivity activity) {
        return new ImagePicker(activity, 0);
    }

    /**
     * A picker for the given container of the activity.
     */
    public static ImagePicker createInContainer(Activity activity, @IdRes int containerId) {
        return new ImagePicker((FragmentActivity) activity, containerId);
    }

    /** Folder mode: lists folders first. */
    public ImagePicker folderMode(boolean folderMode) {
        args.putBoolean("folderMode", folderMode);
        return this;
    }

    /** The folder-list title. */
    public ImagePicker folderTitle(String folderTitle) {
        args.putString("folderTitle", folderTitle);
        return this;
    }

    /** The image-list title. */
    public ImagePicker imageTitle(String imageTitle) {
        args.putString("imageTitle", imageTitle);
        return this;
    }

    /** Single selection. */
    public ImagePicker single() {
        args.putInt("mode", 1);
        return this;
    }

    /** Grid columns. */
    public ImagePicker gridColumns(int column) {
        args.putInt("ex_grid_preset_column", column);
        return this;
    }

    /** The most images that can be selected. */
    public ImagePicker limit(int limit) {
        args.putInt("limit", limit);
        return this;
    }

    /** Whether the camera entry is offered. */
    public ImagePicker showCamera(boolean showCamera) {
        args.putBoolean("showCamera", showCamera);
        return this;
    }

    /** The directory name for pictures taken with the camera. */
    public ImagePicker imageDirectory(String imageDirectory) {
        args.putString("imageDirectory", imageDirectory);
        return this;
    }

    /** The bottom sheet's peek height in pixels. */
    public ImagePicker peekHeight(int peekHeight) {
        args.putInt("ex_height_peek", peekHeight);
        return this;
    }

    /** The images already selected. */
    public ImagePicker origin(ArrayList<Image> selectedImages) {
        args.putParcelableArrayList("selectedImages", selectedImages);
        return this;
    }

    /**
     * Opens the picker. The picker builds its content as a bottom-sheet dialog, so it is shown as
     * one over the activity in both modes; the request code names it.
     */
    public void start(int requestCode) {
        args.putInt("request_code", requestCode);
        BottomSheetImagePicker picker = BottomSheetImagePicker.newInstance(args);
        picker.show(activity.getSupportFragmentManager(), "image_picker_" + requestCode);
    }
}
