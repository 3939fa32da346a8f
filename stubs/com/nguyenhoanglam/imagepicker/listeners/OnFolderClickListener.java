// Stand-in for the ImagePicker library (com.nguyenhoanglam.imagepicker), which is not served.
package com.nguyenhoanglam.imagepicker.listeners;

import com.nguyenhoanglam.imagepicker.model.Folder;

public interface OnFolderClickListener {
    void onFolderClick(Folder folder);
}
