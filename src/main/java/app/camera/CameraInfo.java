/*
 * Holds an opened Camera with its numeric id, facing and orientation, all set once in the
 * constructor; the id is read only by toString.
 */
package app.camera;

import android.hardware.Camera;

import com.mylhyl.zxing.scanner.camera.open.CameraFacing;

public final class CameraInfo {
    private final int cameraId;
    private final Camera camera;
    private final CameraFacing facing;
    private final int orientation;

    public CameraInfo(int cameraId, Camera camera, CameraFacing facing, int orientation) {
        this.cameraId = cameraId;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }

    public Camera getCamera() {
        return camera;
    }

    public CameraFacing getFacing() {
        return facing;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public String toString() {
        // The left side is already a String here, so the char ',' is appended as a comma: id 1 and
        // orientation 270 give "Camera #1 : ", then the facing, then ",270".
        return "Camera #" + this.cameraId + " : " + this.facing + ',' + this.orientation;
    }
}
