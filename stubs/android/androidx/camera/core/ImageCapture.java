// Stands in for CameraX's ImageCapture (androidx.camera:camera-core), whose camera needs a device:
// while bound, takePicture writes the stand-in camera's picture at the target resolution as a JPEG
// to the given file or stream.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_CAMERA_CLOSED = 3;
    public static final int ERROR_INVALID_CAMERA = 4;

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    private final Size targetResolution;

    private ImageCapture(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    /**
     * The frame is drawn and written on the calling thread before takePicture returns, and only
     * the callback goes through the executor; CameraX captures asynchronously.
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        if (!isBound()) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera [" + this + "]", null)));
            return;
        }
        Bitmap frame = StandInCameraDevice.frame(targetResolution.getWidth(), targetResolution.getHeight());
        try (OutputStream out = options.file != null ? new FileOutputStream(options.file) : options.stream) {
            if (!frame.compress(Bitmap.CompressFormat.JPEG, 95, out)) throw new IOException("JPEG encoding failed");
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write the image", e)));
            return;
        } finally {
            frame.recycle();
        }
        Uri saved = options.file != null ? Uri.fromFile(options.file) : null;
        executor.execute(() -> callback.onImageSaved(new OutputFileResults(saved)));
    }

    public static final class Builder {
        /**
         * Without setTargetResolution this stub captures at 480x640; CameraX chooses a size from
         * the device's camera.
         */
        private Size targetResolution = new Size(480, 640);

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(targetResolution);
        }
    }

    public static final class OutputFileOptions {
        final File file;
        final OutputStream stream;

        OutputFileOptions(File file, OutputStream stream) {
            this.file = file;
            this.stream = stream;
        }

        public static final class Builder {
            private final File file;
            private final OutputStream stream;

            public Builder(File file) {
                this.file = file;
                this.stream = null;
            }

            public Builder(OutputStream outputStream) {
                this.file = null;
                this.stream = outputStream;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file, stream);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }
}
