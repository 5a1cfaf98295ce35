/*
 * Pages through a list of images passed in the launching intent, shows the visible image's
 * description, and lets taps hide or show the system bars and description together. The list
 * travels from the intent into a ViewModel, then into the adapter, and a page-change callback
 * keeps the description in step with the visible page. The selected page is saved with the
 * instance state and wins over the intent's start position when the activity is recreated. Window
 * insets push the back button and description clear of the system bars.
 */
package hu.peltafen.onkormanyzatom.view.gallery_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Unsplash
import hu.peltafen.onkormanyzatom.databinding.ActivityGalleryDetailBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.util.systemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.view_model.GalleryDetailViewModelFactory

class GalleryDetailActivity : BaseActivity<ActivityGalleryDetailBinding>(),
    OnItemClickListener<Unsplash.Image>, GalleryAdapter.OnImageInteractListener {
    /**
     * True while the bars and description are hidden. Only hideSystemUI and showSystemUI change
     * it.
     */
    var uiHidden = false
    /**
     * Read from the intent on every access, and throws if the IMAGES extra is missing.
     */
    private val images get() = intent.getParcelableArrayListExtra<Unsplash.Image>(IMAGES)!!
    private val adapter by lazy { GalleryAdapter(this, this) }
    /**
     * The factory runs only when no ViewModel exists yet, so after recreation the stored list is
     * reused and the intent is not read again.
     */
    private val viewModel: GalleryDetailViewModel by viewModels { GalleryDetailViewModelFactory(images) }
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                refreshDescription(position)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_gallery_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.adapter = adapter
        // Example: on first launch with 2 in the intent, the pager starts on page 2. After
        // rotating on page 5, the saved 5 is used. With neither value, it starts on 0.
        val startPosition = savedInstanceState?.getInt(SELECTED_POSITION, 0)
            ?: (intent?.getIntExtra(SELECTED_POSITION, 0) ?: 0)
        setupViews(startPosition)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_POSITION, binding.viewPager.currentItem)
    }

    private fun setupViews(startPosition: Int) {
        binding.back.setOnClickListener { finish() }
        // The callback is registered before the list arrives, so later selections, such as the
        // jump to the start page, update the description.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        adapter.submitList(viewModel.images) {
            // This runs once the list is committed and, because of post, on a later pass of the
            // message loop. The false argument jumps straight to the page without a scroll
            // animation.
            binding.viewPager.post { binding.viewPager.setCurrentItem(startPosition, false) }
        }
    }

    fun refreshDescription(position: Int) {
        // The position must be a valid index into the submitted list.
        binding.description.text = adapter.currentList[position].description
    }

    override fun onImageTapped() {
        if (uiHidden) showSystemUI()
        else hideSystemUI()
    }

    /**
     * A double tap only ever hides the UI, never shows it.
     */
    override fun onImageDoubleTapped() {
        hideSystemUI()
    }

    override fun hideSystemUI() {
        uiHidden = true
        binding.descriptionContainer.visibility = View.GONE
        super.hideSystemUI()
    }

    override fun showSystemUI() {
        uiHidden = false
        binding.descriptionContainer.visibility = View.VISIBLE
        super.showSystemUI()
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // The top margin equals the top system inset plus dp16, so the button keeps the same gap
        // below the status area whatever its height.
        binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.systemTop + dp16
        }
        // The bottom padding equals the bottom inset, which keeps the description above the
        // navigation bar.
        binding.descriptionContainer.updatePadding(bottom = insets.systemBottom)
    }

    /**
     * Opens the image full-screen, passing its full-size URL under the "image_url" key.
     */
    override fun onItemClick(item: Unsplash.Image) {
        startActivity(
            Intent(
                this,
                ImageFullscreenActivity::class.java
            ).putExtra("image_url", item.urls.full)
        )
    }

    companion object {
        const val IMAGES = "images"
        const val SELECTED_POSITION = "selected_position"
    }
}
