// Stand-in for the ImagePicker library (com.nguyenhoanglam.imagepicker), which is not served.
package com.nguyenhoanglam.imagepicker.listeners;

import android.view.View;

public interface OnImageClickListener {
    void onImageClick(View view, int position);
}
