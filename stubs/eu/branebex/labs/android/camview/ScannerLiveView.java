// Stand-in for CAMView (eu.branebex.labs.android.camview, a renamed copy of CAMView), which is not
// served. The camera is a device: the scanner shows no picture and decodes no frames; starting and
// stopping run and report to the listener.
package eu.branebex.labs.android.camview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import eu.branebex.labs.android.camview.camera.CameraInfo;
import eu.branebex.labs.android.camview.camera.CameraManager;

public class ScannerLiveView extends FrameLayout {

    public interface ScannerViewEventListener {
        /** The scanner has started. */
        void onScannerStarted(ScannerLiveView scanner);

        /** The scanner has stopped. */
        void onScannerStopped(ScannerLiveView scanner);

        void onScannerError(Throwable err);

        void onCodeScanned(String data);
    }

    private final CameraLiveView camera;
    private ScannerViewEventListener scannerViewEventListener;
    private boolean qrCodeOnly;

    public ScannerLiveView(Context context) {
        this(context, null);
    }

    public ScannerLiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        camera = new CameraLiveView(context);
        addView(camera, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Looks for QR codes only.
     */
    public void setQRCodeOptimization() {
        qrCodeOnly = true;
    }

    public void setScannerViewEventListener(ScannerViewEventListener listener) {
        this.scannerViewEventListener = listener;
    }

    public void startScanner() {
        try {
            CameraInfo info = CameraManager.getDefaultCamera(getContext());
            if (info == null) {
                throw new IllegalStateException("Cannot find any camera on device");
            }
            camera.startCamera(info);
            if (scannerViewEventListener != null) {
                scannerViewEventListener.onScannerStarted(this);
            }
        } catch (RuntimeException e) {
            if (scannerViewEventListener != null) {
                scannerViewEventListener.onScannerError(e);
            }
        }
    }

    public void stopScanner() {
        boolean wasStarted = camera.isCameraStarted();
        camera.stopCamera();
        if (wasStarted && scannerViewEventListener != null) {
            scannerViewEventListener.onScannerStopped(this);
        }
    }
}
