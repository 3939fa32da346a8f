// Stand-in for CAMView (eu.branebex.labs.android.camview, a renamed copy of CAMView), which is not
// served. The camera is a device: this live view shows no picture (a plain dark view); starting
// and stopping the camera only change its state.
package eu.branebex.labs.android.camview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import eu.branebex.labs.android.camview.camera.CameraInfo;

public class CameraLiveView extends FrameLayout {

    private CameraInfo camera;

    public CameraLiveView(Context context) {
        this(context, null);
    }

    public CameraLiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void startCamera(CameraInfo cameraInfo) {
        if (camera != null) {
            stopCamera();
        }
        camera = cameraInfo;
        Log.d("CameraLiveView", "started " + cameraInfo);
    }

    public void stopCamera() {
        if (camera != null) {
            Log.d("CameraLiveView", "stopped " + camera);
        }
        camera = null;
    }

    public boolean isCameraStarted() {
        return camera != null;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCamera();
        super.onDetachedFromWindow();
    }
}
