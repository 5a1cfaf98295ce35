/*
 * Shows a PDF file whose path comes from the launching intent, or an error dialog that closes the
 * screen when the path is missing or no file exists there. onCreate runs the load after the base
 * setup, and onDestroy releases the viewer.
 */
package hu.peltafen.onkormanyzatom.view.pdf_activity

import android.content.Intent
import android.os.Bundle
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityPdfBinding
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import java.io.File

class PdfActivity : BaseActivity<ActivityPdfBinding>() {

    /**
     * Read once, on first access, from the EXTRA_PDF_PATH string extra; it is null when the extra
     * is absent.
     */
    val pdfPath by lazy {
        intent?.getStringExtra(EXTRA_PDF_PATH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        openPdf()
        hideSystemUI()
    }

    private fun openPdf() {
        // A null path, an empty string, or a path with no file behind it all take the error
        // branch, and the dialog's listener finishes the activity so no empty viewer remains.
        if (pdfPath.isNullOrEmpty() || File(pdfPath!!).exists().not()) {
            showMessageDialog(
                context = this@PdfActivity,
                message = R.string.pdf_error_loading,
                listener = { this@PdfActivity.finish() }
            )
        } else {
            binding.pdfViewer
                .fromFile(File(pdfPath!!))
                .load()
        }
    }

    override fun onDestroy() {
        // Frees the viewer's loaded document before the base class finishes teardown.
        binding.pdfViewer.recycle()
        super.onDestroy()
    }

    override fun getLayoutResId(): Int = R.layout.activity_pdf

    companion object {
        const val EXTRA_PDF_PATH = "pdf"
    }
}
