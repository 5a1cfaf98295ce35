// Stands in for CameraX's Preview (androidx.camera:camera-core), whose camera needs a device: while
// bound, it hands the stand-in camera's picture to its surface provider.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;
    private SurfaceRequest request;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (isBound()) request();
    }

    @Override
    public void onBound(boolean bound) {
        super.onBound(bound);
        if (bound) {
            request();
        } else if (request != null) {
            request.end();
            request = null;
        }
    }

    private void request() {
        if (request != null) request.end();
        request = new SurfaceRequest(new Size(480, 640));
        if (surfaceProvider != null) surfaceProvider.onSurfaceRequested(request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
