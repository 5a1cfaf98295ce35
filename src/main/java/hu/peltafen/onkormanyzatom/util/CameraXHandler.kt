/*
 * Wraps CameraX so a screen can show a live camera preview and capture still images into a file or
 * an output stream. startCameraPreview waits for the camera provider, builds a preview use case
 * and an ImageCapture use case, and binds both to the lifecycle owner. It stores the provider and
 * the capture use case for later calls. takePicture and takePhoto act only while a provider is
 * stored, so they do nothing before the provider is ready or after stopCameraPreview clears the
 * state. Provider listeners and capture callbacks all run on the context's main executor.
 */
package hu.peltafen.onkormanyzatom.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.RequiresPermission
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.OutputStream

class CameraXHandler(
    val context: Context,
    val lifecycleOwner: LifecycleOwner
) {
    /**
     * The activity serves as both the context and the lifecycle owner.
     */
    constructor(activity: AppCompatActivity) : this(activity, activity)
    /**
     * Binds to the view lifecycle, so the camera is released when the fragment's view is
     * destroyed; this must be called after the view exists, or viewLifecycleOwner throws.
     */
    constructor(fragment: Fragment) : this(fragment.requireContext(), fragment.viewLifecycleOwner)

    /**
     * The main-thread executor, so the provider listener and the image-saved callbacks run on the
     * UI thread.
     */
    private val cameraExecutor = ContextCompat.getMainExecutor(context)
    private var processCameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null

    @RequiresPermission(Manifest.permission.CAMERA)
    fun startCameraPreview(
        previewView: PreviewView,
        cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
        captureBuilder: () -> ImageCapture = { ImageCapture.Builder().build() }
    ) {
        // Without camera permission it returns quietly; no provider is stored, so both capture
        // methods stay no-ops.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // The listener runs once the provider future completes, which may be after this method has
        // returned.
        ProcessCameraProvider.getInstance(context).addListener(cameraExecutor) { provider ->
            processCameraProvider = provider

            // The builder is called on every start, so each binding gets a fresh ImageCapture that
            // the capture methods then use.
            imageCapture = captureBuilder()

            val preview: Preview = Preview.Builder()
                .build().also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }

            kotlin.runCatching {
                // Clears use cases bound by an earlier start, so calling again (for example with
                // another camera selector) rebinds instead of adding to the old binding.
                provider.unbindAll()
                provider.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview,
                    imageCapture
                )
            }.onFailure {
                // Binding failures, such as no camera matching the selector, are recorded to
                // Crashlytics rather than thrown.
                FirebaseCrashlytics.getInstance().recordException(it)
            }

        }
    }

    fun stopCameraPreview() {
        // Any exception from unbinding is ignored; the state below is cleared either way.
        processCameraProvider?.runCatching { unbindAll() }
        processCameraProvider = null
        imageCapture = null
    }

    /**
     * Saves the capture to the given file; success or failure is reported through
     * imageSavedCallback on the main thread.
     */
    fun takePicture(file: File, imageSavedCallback: ImageCapture.OnImageSavedCallback) {
        if (processCameraProvider != null) {
            val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file)
                .build()

            //Take the picture
            imageCapture?.takePicture(
                outputFileOptions,
                cameraExecutor,
                imageSavedCallback
            )
        }
    }

    /**
     * Same flow as takePicture, but the image bytes are written to the given stream instead of a
     * file.
     */
    fun takePhoto(stream: OutputStream, imageSavedCallback: ImageCapture.OnImageSavedCallback) {
        if (processCameraProvider != null) {
            val outputFileOptions = ImageCapture.OutputFileOptions.Builder(stream)
                .build()

            //Take the picture
            imageCapture?.takePicture(
                outputFileOptions,
                cameraExecutor,
                imageSavedCallback
            )
        }
    }
}
