/*
 * Shows one image full screen, loaded from either a URL string or a Uri passed in the intent.
 * onCreate lets the window lay out past the screen limits and hides the system UI, then checks
 * that a source exists, then wires the views. Later inset changes push the back button below the
 * status bar.
 */
package hu.peltafen.onkormanyzatom.view.image_fullscreen

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityImageFullscreenBinding
import hu.peltafen.onkormanyzatom.util.load
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

class ImageFullscreenActivity : BaseActivity<ActivityImageFullscreenBinding>() {

    companion object {
        const val IMAGE_URL = "image_url"
        const val IMAGE_URI = "image_uri"
    }

    /**
     * Both sources are read lazily from the intent on first access and then cached. Either is null
     * when its extra is absent.
     */
    val imageUrl by lazy { intent.getStringExtra(IMAGE_URL) }

    val imageUri by lazy { intent.getParcelableExtra<Uri>(IMAGE_URI) }

    override fun getLayoutResId() = R.layout.activity_image_fullscreen

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // A zero top inset keeps the margin from the layout. Otherwise a 24 px bar plus dp_16
        // resolving to 42 px gives a 66 px top margin.
        if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
            with(binding.back) {
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + resources.getDimensionPixelSize(R.dimen.dp_16)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already on the window when the base class
        // continues creation.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        super.onCreate(savedInstanceState)
        hideSystemUI()

        checkImage()
        setupViews()
    }

    private fun checkImage() {
        // With neither source, a message dialog is shown whose callback finishes the activity.
        // setupViews still runs, but it loads nothing.
        if (imageUrl == null && imageUri == null) {
            showMessageDialog(message = R.string.image_fullscreen_unable_to_load) {
                finish()
            }
        }
    }

    private fun setupViews() {
        binding.back.setOnClickListener { onBackPressed() }
        // A non-empty URL wins. A null or empty URL falls through to the Uri branch.
        if (!imageUrl.isNullOrEmpty()) {
            binding.image.load(imageUrl) {
                placeholder(R.drawable.ic_placeholder)
            }
        } else if (imageUri != null) {
            binding.image.load(imageUri) {
                placeholder(R.drawable.ic_placeholder)
            }
        }
    }

    /**
     * finishAfterTransition reverses a running shared-element transition if there is one, and
     * otherwise just finishes.
     */
    override fun onBackPressed() {
        finishAfterTransition()
    }
}
