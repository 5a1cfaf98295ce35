// Stands in for CameraX's SurfaceRequest (androidx.camera:camera-core): the stand-in camera's
// picture for one preview, until the preview is unbound.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

public final class SurfaceRequest {
    private final Size resolution;
    private Runnable onEnd;
    private boolean ended;

    SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    /** The camera's current picture, or null once the preview has ended. */
    public Bitmap getFrame(int width, int height) {
        return ended ? null : StandInCameraDevice.frame(width, height);
    }

    /** Runs when the camera stops feeding this request. */
    public void setOnEnd(Runnable onEnd) {
        this.onEnd = onEnd;
    }

    void end() {
        ended = true;
        if (onEnd != null) onEnd.run();
    }
}
