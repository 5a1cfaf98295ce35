// Stands in for CameraX's Camera (androidx.camera:camera-core): the camera use cases are bound to.
package androidx.camera.core;

public interface Camera {
}
