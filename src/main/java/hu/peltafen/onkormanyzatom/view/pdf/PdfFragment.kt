/*
 * Shows one publication's PDF. The fragment reads a Publication from its arguments and asks the
 * activity-scoped view model for a local copy in a publications cache folder. It then loads that
 * file into the viewer. If the argument is absent, it shows an error dialog and goes back instead
 * of loading. While shown, the screen follows the sensor's orientation, and onDestroyView locks
 * portrait again.
 */
package hu.peltafen.onkormanyzatom.view.pdf

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.databinding.FragmentPdfBinding
import hu.peltafen.onkormanyzatom.util.cacheDir
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.util.publicationsDirectory
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.view_model.PublicationsViewModelFactory
import java.io.File

class PdfFragment : BaseFragment<FragmentPdfBinding>() {

  companion object {
    const val TAG = "PdfFragment"

    private const val PUBLICATION = "publication"
    private const val PUBLICATIONS_DIRECTORY = "publications"

    fun newInstance(publication: Publication): PdfFragment {
      return PdfFragment().apply {
        arguments = bundleOf(PUBLICATION to publication)
      }
    }
  }

  /**
   * Read lazily, once, from the arguments set by newInstance; it is null when the bundle holds no
   * Publication, which onViewCreated checks before downloadPdf relies on it with !!.
   */
  val publication by lazy { requireArguments().getParcelable<Publication>(PUBLICATION) }

  /**
   * Falls back to an empty string when there is no publication.
   */
  val title: String by lazy {
    publication?.title ?: ""
  }

  override fun getLayoutResId() = R.layout.fragment_pdf

  /**
   * Only the bottom padding changes, set to the system bottom inset; the other three sides keep
   * their current padding.
   */
  override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
    val root = binding.root
    root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, insets.systemBottom)
  }

  /**
   * Tied to the activity, so fragments of the same activity get one shared instance.
   */
  private val viewModel: PdfViewModel by activityViewModels {
    PublicationsViewModelFactory(publicationsDirectory(requireContext()))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (publication == null) {
      requireContext().showMessageDialog(
        message = R.string.pdf_error_loading
      ) {
        activity?.onBackPressed()
      }
      return
    }

    downloadPdf()
  }

  /**
   * A failed result goes to resolveNetworkError and is not loaded, so the progress bar stays up;
   * only a success reaches loadPdf.
   */
  private fun downloadPdf() {
    viewModel.requirePdf(
      docDir = cacheDir(requireContext(), PUBLICATIONS_DIRECTORY),
      publication = publication!!
    ) { result ->
      result.exceptionOrNull()?.let { resolveNetworkError(it) }
      if (result.isSuccess) {
        loadPdf(result.getOrThrow())
      }
    }
  }

  private fun loadPdf(pdf: File) {
    binding.pdfViewer.fromFile(pdf)
      .onLoad {
        // Loading finishes asynchronously, so views are touched only while the fragment still has
        // a context.
        if (context != null) {
          binding.pdfViewer.alpha = 1f
          binding.progressBar.isVisible = false
          binding.progressBar.remove()
        }
      }
      .onError {
        if (context != null) {
          requireContext().showMessageDialog(
            message = R.string.pdf_error_loading
          ) {
            activity?.onBackPressed()
          }
        }
      }
      .load()
  }

  override fun onDestroyView() {
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    binding.pdfViewer.recycle()
    super.onDestroyView()
  }

}
