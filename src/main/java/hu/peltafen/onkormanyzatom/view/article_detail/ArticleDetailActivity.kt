/*
 * Shows one article passed in the launching intent: its date, lead, body, headline image, an image
 * list and an optional YouTube video. onCreate binds the article, builds the views and sends a
 * view statistic off the main thread. Tapping an image opens a single-image or multi-image
 * fullscreen screen, depending on how many images there are. Video playback is captured by a
 * tracker in onPause and restored in onResume. A fullscreen request is sent to a separate activity
 * through a result contract, and the state it returns is applied on the next onResume.
 */
package hu.peltafen.onkormanyzatom.view.article_detail

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideoState
import hu.peltafen.onkormanyzatom.data.model.youtube.getVideoState
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.databinding.ActivityArticleDetailBinding
import hu.peltafen.onkormanyzatom.util.getIdFromYoutubeUrl
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.util.systemTop
import hu.peltafen.onkormanyzatom.util.getYouTubePlayerWhenReady
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.youtube_fullscreen.YoutubeVideoPositionContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

class ArticleDetailActivity : BaseActivity<ActivityArticleDetailBinding>(),
    OnItemPositionClickListener<String>, YouTubePlayerFullScreenListener {

    companion object {
        const val ARTICLE = "article"
    }

    /**
     * Pixel width of the default display, read once and used only to size image items.
     */
    val screenWidth: Int by lazy {
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        size.x
    }
    /**
     * The intent must carry the article under ARTICLE, or the non-null assertion throws on first
     * access.
     */
    val article: Article by lazy { intent.getParcelableExtra<Article>(ARTICLE)!! }
    /**
     * With exactly one image, an item is the screen width minus dp16 on each side; with dp16 at 48
     * on a 1080 px screen that gives 984. Otherwise each item is half the screen width (540).
     */
    val imagesAdapter: ArticleImagesAdapter by lazy {
        if (article.images?.size == 1) {
            ArticleImagesAdapter((screenWidth - (dp16 * 2)), this)
        } else {
            ArticleImagesAdapter(screenWidth / 2, this)
        }
    }
    val youtubeTracker: YouTubePlayerTracker by lazy {
        YouTubePlayerTracker()
    }
    /**
     * Assigned only once the player view reports ready, so callers check isInitialized before
     * using it.
     */
    lateinit var youtubePlayer: YouTubePlayer
    /**
     * Playback state kept from onPause, or returned by the fullscreen activity, and applied in
     * onResume. It is cleared after every onResume.
     */
    var currentVideoState: YoutubeVideoState? = null
    /**
     * The activity result API requires registering during construction. A null result leaves the
     * state saved in onPause in place.
     */
    private val youtubeFullScreenContract =
        registerForActivityResult(YoutubeVideoPositionContract()) {
            if (it != null) {
                currentVideoState = it
            }
        }

    val hasYoutube: Boolean
        get() = !article.youtubeLink.isNullOrEmpty()

    override fun getLayoutResId(): Int = R.layout.activity_article_detail

    /**
     * A zero bottom inset keeps the current padding; otherwise the content is padded by the system
     * bar height. The back button is moved below the status bar only when the top inset is
     * nonzero.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        val bottom: Int = if (insets.systemBottom == 0) {
            binding.scrollContent.paddingBottom
        } else {
            insets.systemBottom
        }
        binding.scrollContent.updatePadding(top = 0, bottom = bottom)
        if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
            binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.systemTop + dp16
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setArticle(article)
        setupViews()
        // The statistic is sent on the Default dispatcher and is cancelled along with
        // lifecycleScope.
        lifecycleScope.launch(Dispatchers.Default) {
            Stat.sendStat(Stat.Type.NEWS, article.id)
        }
    }

    private fun setupViews() {
        binding.back.setOnClickListener { onBackPressed() }
        if (!article.headlineImage.isNullOrEmpty()) {
            binding.image.setOnClickListener { openImage() }
        }
        // The date is formatted as the year and a period, the full month name in the default
        // locale, then the day of month and a period.
        binding.date.text = Calendar.getInstance().apply {
            time = article.created
        }.let { cal ->
            "${cal.get(Calendar.YEAR)}. ${
                cal.getDisplayName(
                    Calendar.MONTH,
                    Calendar.LONG,
                    Locale.getDefault()
                )
            } ${cal.get(Calendar.DAY_OF_MONTH)}."
        }
        binding.lead.isVisible = !article.lead.isNullOrEmpty()
        binding.article.isVisible = !article.article.isNullOrEmpty()
        setupImages()
        if (hasYoutube) {
            setupYoutube()
        }
    }

    private fun openImage() {
        if (article.headlineImage.isNullOrEmpty()) {
            return
        }
        startActivity(
            Intent(this, ImageFullscreenActivity::class.java)
                .putExtra("image_url", article.headlineImage)
        )
    }

    private fun setupImages() {
        val images: List<String> = article.images.orEmpty()
        if (images.isEmpty()) {
            return
        }
        // A single image gets a 2:1 aspect ratio. Reassigning layoutParams makes the view apply
        // the changed ratio.
        if (images.size == 1) {
            (binding.images.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "2:1"
                binding.images.layoutParams = this
            }
        }
        binding.imagesAdapter = imagesAdapter
        binding.images.addItemDecoration(SpaceItemDecoration(dp16))

        // The container is shown only after the list is committed, so it never appears empty.
        imagesAdapter.submitList(
            images,
            Runnable { binding.imagesContainer.isVisible = true }
        )
    }

    private fun setupYoutube() {
        // If no id can be taken from the link, the container stays hidden and youtubePlayer is
        // never assigned.
        getIdFromYoutubeUrl(article.youtubeLink)?.let { id ->
            binding.youtubeContainer.isVisible = true
            // The player view observes the activity lifecycle so it follows pause and destroy.
            lifecycle.addObserver(binding.youtubePlayer)
            binding.youtubePlayer.addFullScreenListener(this)
            binding.youtubePlayer.getYouTubePlayerWhenReady {
                youtubePlayer = it
                youtubePlayer.addListener(youtubeTracker)
                // cueVideo loads the video at second 0 without playing it; the tracker then
                // records position and play state.
                youtubePlayer.cueVideo(id, 0f)
            }
        }
    }

    /**
     * The clicked item is ignored and the URLs are read from the article. One image opens its URL
     * alone; several open the full list at the tapped position.
     */
    override fun onItemClick(position: Int, item: String) {
        article.images?.let { images ->
            if (images.isNotEmpty()) {
                val intent: Intent
                if (images.size == 1) {
                    intent = Intent(this, ImageFullscreenActivity::class.java)
                        .putExtra(
                            "image_url",
                            images.first()
                        )
                } else {
                    intent = Intent(this, MultiImageFullscreenActivity::class.java)
                        .putExtra("image_urls", ArrayList(images))
                        .putExtra("selected_position", position)
                }
                startActivity(intent)
            }
        }
    }

    override fun onPause() {
        if (hasYoutube && this::youtubePlayer.isInitialized) {
            // The state is captured before super.onPause so it is taken while the player still
            // reflects current playback.
            currentVideoState = youtubeTracker.getVideoState()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The state saved here, or returned from fullscreen, is restored by seeking and then
        // playing or pausing to match it.
        if (hasYoutube && this::youtubePlayer.isInitialized && currentVideoState != null) {
            youtubePlayer.seekTo(currentVideoState!!.currentSecond)
            if (currentVideoState!!.isPlaying) {
                youtubePlayer.play()
            }else{
                youtubePlayer.pause()
            }
        }
        currentVideoState = null
    }

    override fun onYouTubePlayerEnterFullScreen() {
        // Inline fullscreen is left at once and the current state is handed to the fullscreen
        // activity instead.
        binding.youtubePlayer.exitFullScreen()
        youtubeFullScreenContract.launch(youtubeTracker.getVideoState())
    }

    /**
     * Nothing is needed here because enter-fullscreen already exits inline fullscreen itself.
     */
    override fun onYouTubePlayerExitFullScreen() {
        // intentionally no-op
    }

}
