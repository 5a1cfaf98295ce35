/*
 * Shows a live camera preview for photographing a problem, saves each capture into a freshly
 * created file and then replaces the preview with the decoded still image. The hosting screen
 * drives the fragment through the open/close callbacks and the offset callback while a panel
 * animates; these show, hide and fade the shutter button, the captured photo and the open_camera
 * view, and round the card corners. startCamera acts only while the view is resumed and, depending
 * on the permission state, starts the preview, shows a rationale, offers app settings or requests
 * the permission. cameraRunning prevents a double start, and imageFile with hasImage records
 * whether a usable photo exists.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentAddProblemCameraBinding
import hu.peltafen.onkormanyzatom.util.CameraXHandler
import hu.peltafen.onkormanyzatom.util.createNewProblemImage
import hu.peltafen.onkormanyzatom.util.decodeBitmapFile
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.util.viewLifecycleScope
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import java.io.File

class AddProblemCameraFragment : BaseFragment<FragmentAddProblemCameraBinding>(), ImageCapture.OnImageSavedCallback {

    companion object {
        const val TAG = "AddProblemCameraFragment"

        fun newInstance(): AddProblemCameraFragment {
            return AddProblemCameraFragment()
        }
    }

    /**
     * Read lazily because it needs an attached context; it supplies the corner radius that
     * onFragmentOpenedOffset shrinks to zero as the panel opens.
     */
    private val dp32: Int by lazy {
        // Build flavor check: the pilisvorosvar build uses no corner radius
        if ("kispest" == "pilisvorosvar") {
            0
        } else {
            requireContext().resources.getDimensionPixelSize(R.dimen.dp32)
        }
    }
    /**
     * Looked up on every access instead of through the binding, and null when no view exists, so
     * callers use safe calls.
     */
    private val openCamera: View?
        get() = view?.findViewById(R.id.open_camera)

    private val cameraHandler by lazy { CameraXHandler(this) }
    private var cameraPermissionRequested = false
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment starts. The callback ignores the granted flag, records that a request happened and
     * retries startCamera after resume, so a refusal with no rationale to show leads to the
     * settings dialog.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        cameraPermissionRequested = true
        viewLifecycleScope.launchWhenResumed {
            startCamera()
        }
    }
    /**
     * Set true only in the preview-start callback and reset by stopCamera, so repeated startCamera
     * calls do nothing while the preview runs.
     */
    var cameraRunning = false
    var imageFile: File? = null
    /**
     * True only when the file exists on disk, not merely when imageFile is set.
     */
    val hasImage
        get() = imageFile?.exists() == true

    override fun getLayoutResId(): Int = R.layout.fragment_add_problem_camera

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        val takePhoto = binding.takePhoto
        (takePhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Adds the system bottom inset to the base 64dp margin so the shutter stays above the
            // navigation bar; reassigning the params applies the change.
            it.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_64) + insets.systemBottom
            takePhoto.layoutParams = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() = with(binding) {
        takePhoto.setOnClickListener {
            takePhoto()
        }
    }

    private fun takePhoto() {
        // The previous capture is deleted first; if no new file can be created, nothing is
        // captured and hasImage becomes false.
        imageFile?.delete()
        createNewProblemImage(requireContext())?.let {
            imageFile = it
            cameraHandler.takePhoto(it.outputStream(), this)
        }
    }

    fun startCamera() {
        if (cameraRunning) {
            return
        }
        // Outside the resumed state the call does nothing and relies on a later call, such as the
        // one from the permission callback.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraHandler.startCameraPreview(binding.cameraPreview) {
                    cameraRunning = true
                    // The lambda builds the capture use case with a 750x1000 target, taller than
                    // wide.
                    ImageCapture.Builder().setTargetResolution(Size(750, 1000))
                            .build()
                }
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requireContext().showMessageDialog(message = R.string.problem_detail_camera_rationale) {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            } else if (cameraPermissionRequested) {
                requireContext().showActionDialog(
                        message = R.string.problem_detail_camera_rationale,
                        positive = R.string.problem_detail_camera_positive,
                        negative = R.string.add_problem_exit_exit_action) {
                    when (it) {
                        DialogReaction.POSITIVE -> {
                            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
                        }
                        DialogReaction.NEGATIVE -> activity?.finish()
                        else -> {
                        }
                    }
                }
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    fun stopCamera() {
        cameraRunning = false
        cameraHandler.stopCameraPreview()
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        binding.photo.let {
            // When the ImageView already has its final size, the bitmap is decoded to that width
            // and height now; otherwise decoding waits for the next layout so the size is not
            // zero.
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                it.setImageBitmap(decodeBitmapFile(imageFile!!, it.width, it.height))
                stopCamera()
                it.visibility = View.VISIBLE
                openCamera?.remove()
            } else {
                it.doOnNextLayout { _ ->
                    it.setImageBitmap(decodeBitmapFile(imageFile!!, it.width, it.height))
                    stopCamera()
                    it.visibility = View.VISIBLE
                    // Removing a sibling while the parent lays out its children would crash the
                    // layout pass, so the removal waits until it has finished.
                    it.post { openCamera?.remove() }
                }
            }
        }
        (activity as? AddProblemActivity)?.onImageTaken()
    }

    /**
     * Logs the capture failure.
     */
    override fun onError(exception: ImageCaptureException) {
        FirebaseCrashlytics.getInstance().recordException(exception)
        // A failed capture leaves an empty file behind, so it is removed to keep hasImage false.
        imageFile?.delete()
        imageFile = null
    }

    fun onFragmentOpenStarted() {
        binding.takePhoto.visibility = View.VISIBLE
        // Capture stops the camera, so reopening the panel restarts the preview only when a photo
        // exists.
        if (hasImage) {
            startCamera()
        }
    }

    fun onFragmentOpenEnded() {
        openCamera?.isVisible = false
        binding.photo.visibility = View.GONE
    }

    fun onFragmentCloseStarted() {
        openCamera?.isVisible = true
        if (hasImage) {
            binding.photo.visibility = View.VISIBLE
        }
    }

    fun onFragmentCloseEnded() {
        binding.takePhoto.visibility = View.GONE
        // Without a photo the preview keeps running after the panel closes.
        if (hasImage) {
            stopCamera()
        }
    }

    fun onFragmentOpenedOffset(offset: Float) {
        // Offset runs from 0 to 1 as the panel opens; at 0.5 the radius is half of dp32 and the
        // shutter, photo and open_camera are all at alpha 0.5, while at 1 the corners are square
        // and only the shutter is visible.
        binding.root.radius = dp32 * (1 - offset)
        binding.takePhoto.alpha = offset
        if (hasImage) {
            binding.photo.alpha = 1 - offset
        }
        openCamera?.alpha = 1 - offset
    }

    override fun onDestroyView() {
        // Stops the preview before the base class tears down the view.
        stopCamera()
        super.onDestroyView()
    }
}
