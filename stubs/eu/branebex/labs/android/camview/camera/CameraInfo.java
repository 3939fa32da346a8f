// Stand-in for CAMView (eu.branebex.labs.android.camview, a renamed copy of CAMView), which is not
// served: the description of one camera of the device.
package eu.branebex.labs.android.camview.camera;

public class CameraInfo {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    private final int cameraId;
    private final int facing;

    public CameraInfo(int cameraId, int facing) {
        this.cameraId = cameraId;
        this.facing = facing;
    }

    @Override
    public String toString() {
        return "camera " + cameraId + (facing == FACING_FRONT ? " (front)" : " (back)");
    }
}
