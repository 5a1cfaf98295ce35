/*
 * Pages through several images whose URLs arrive as a string list extra, with a back button that
 * closes the screen. The URLs go to a MultiImageViewModel through its factory, and the view
 * model's list is submitted to MultiImageAdapter on the pager. The selected page is saved in
 * onSaveInstanceState and read back in onCreate, so recreation returns to the same image.
 */
package hu.peltafen.onkormanyzatom.view.image_fullscreen

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityMultiImageFullscreenBinding
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.view_model.MultiImageViewModelFactory

class MultiImageFullscreenActivity : BaseActivity<ActivityMultiImageFullscreenBinding>() {

    companion object {
        const val IMAGE_URLS = "image_urls"

        const val SELECTED_POSITION = "selected_position"
    }

    /**
     * The factory runs only on first access of viewModel, which reads urls from the intent at that
     * moment. After recreation the existing view model is reused, so the factory does not run
     * again.
     */
    private val viewModel: MultiImageViewModel by viewModels {
        MultiImageViewModelFactory(
            urls = urls
        )
    }

    /**
     * The getter re-reads the intent on every access. The !! throws if IMAGE_URLS is missing.
     */
    val urls: List<String> get() = intent.getStringArrayListExtra(IMAGE_URLS)!!

    private val adapter by lazy { MultiImageAdapter() }

    override fun getLayoutResId() = R.layout.activity_multi_image_fullscreen

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
            with(binding.back) {
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + dp16
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        super.onCreate(savedInstanceState)
        hideSystemUI()

        // Saved state wins over the intent. For example, opened at position 2 then swiped to 5 and
        // rotated, the pager restores 5.
        val startPosition = when {
            savedInstanceState != null -> savedInstanceState.getInt(SELECTED_POSITION, 0)
            else -> intent?.getIntExtra(SELECTED_POSITION, 0)
        }

        // intent is nullable-typed here, so the fallback keeps startPosition a plain Int.
        setupViews(startPosition ?: 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_POSITION, binding.pager.currentItem)
    }

    private fun setupViews(startPosition: Int) {
        binding.back.setOnClickListener { onBackPressed() }
        binding.adapter = adapter
        // Position 0 needs no jump, because a pager starts at its first item.
        if (startPosition == 0) adapter.submitList(viewModel.images)
        else adapter.submitList(viewModel.images) {
            // Jump once the submitted list has been applied to the pager
            binding.pager.post { binding.pager.setCurrentItem(startPosition, false) }
        }
    }
}
