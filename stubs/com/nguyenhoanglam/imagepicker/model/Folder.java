// Stand-in for the ImagePicker library (com.nguyenhoanglam.imagepicker), which is not served: one
// media-store bucket (folder) and its images.
package com.nguyenhoanglam.imagepicker.model;

import java.util.ArrayList;

public class Folder {

    private String folderName;
    private ArrayList<Image> images;

    public Folder(String bucket) {
        this.folderName = bucket;
        this.images = new ArrayList<>();
    }

    public String getFolderName() {
        return folderName;
    }

    public ArrayList<Image> getImages() {
        return images;
    }
}
