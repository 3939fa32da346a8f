// Stand-in for CAMView (eu.branebex.labs.android.camview, a renamed copy of CAMView), which is not
// served. The camera is a device: this stand-in offers one back camera that shows no picture.
package eu.branebex.labs.android.camview.camera;

import android.content.Context;

public final class CameraManager {

    private CameraManager() {
    }

    /**
     * The default camera of the device: the back camera.
     */
    public static CameraInfo getDefaultCamera(Context context) {
        return new CameraInfo(0, CameraInfo.FACING_BACK);
    }
}
