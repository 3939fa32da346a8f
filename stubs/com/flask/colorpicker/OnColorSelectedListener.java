// Stand-in for QuadFlask colorpicker (com.flask.colorpicker), which is not served.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
