// Stands in for CameraX's UseCase (androidx.camera:camera-core), whose camera needs a device:
// a use of the stand-in camera bound by ProcessCameraProvider.
package androidx.camera.core;

public abstract class UseCase {
    private boolean bound;

    /** Called by ProcessCameraProvider when it binds or unbinds this use case. */
    public void onBound(boolean bound) {
        this.bound = bound;
    }

    boolean isBound() {
        return bound;
    }
}
