// Stand-in for Scissors (com.lyft.android.scissors), which is not served: the extra operations of a
// CropView.
package com.lyft.android.scissors;

public class CropViewExtensions {

    private final CropView cropView;

    CropViewExtensions(CropView cropView) {
        this.cropView = cropView;
    }

    public CropRequest crop() {
        return new CropRequest(cropView);
    }
}
