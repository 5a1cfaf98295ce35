/*
 * Shows a live HLS video stream from the URL in MunicipalityDBHelper.municipalityTvUrl using an
 * ExoPlayer instance that is also the activity's own event listener. The URL, player and media
 * source are lazy and are first built inside setupVideoView, called from onCreate. onResume and
 * onPause turn playback on and off, and onDestroy releases the player. On a playback error the
 * video view is swapped for an error view. The system bars are hidden whenever the window regains
 * focus and follow the visibility of the player's controls.
 */
package hu.peltafen.onkormanyzatom.view.municipality_tv

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.databinding.ActivityMunicipalityTvBinding
import hu.peltafen.onkormanyzatom.util.systemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity

class MunicipalityTvActivity : BaseActivity<ActivityMunicipalityTvBinding>(), Player.EventListener {

    /**
     * Read only when mediaSource is first built, so the stored URL at that moment is the one
     * played.
     */
    private val url by lazy { MunicipalityDBHelper.municipalityTvUrl }
    private val player by lazy { SimpleExoPlayer.Builder(this)
        .setUseLazyPreparation(true)
        .build() }
    private val mediaSource by lazy {
        // The app name string is passed as the user agent for the HTTP requests that load the
        // stream.
        val dataSourceFactory = DefaultDataSourceFactory(this, getString(R.string.app_name))
        HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url))
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Keeps the back button below the status bar; for example, with a 24 px top inset the
            // margin becomes dp16 + 24.
            topMargin = dp16 + insets.systemTop
        }
    }

    override fun getLayoutResId() = R.layout.activity_municipality_tv

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener { finish() }
        setupVideoView()
    }

    private fun setupVideoView() {
        player.addListener(this)
        binding.player.player = player
        // Prepares the stream with both position and state reset, but playback only starts once
        // onResume sets playWhenReady to true.
        player.prepare(mediaSource, true, true)
        // Shows the system bars while the playback controls are visible and hides them again when
        // the controls disappear.
        binding.player.setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
            if (visibility == View.VISIBLE) showSystemUI() else hideSystemUI()
        })
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)

        // A failed stream hides the player and leaves the error message and a visible back button
        // as the only way out.
        binding.player.visibility = View.GONE
        binding.error.visibility = View.VISIBLE
        binding.back.visibility = View.VISIBLE
    }

    override fun onPause() {
        // Playback is stopped before the view and the activity pause, and in onResume it is
        // restarted only after they resume.
        player.playWhenReady = false
        binding.player.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.player.onResume()
        player.playWhenReady = true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Lets the window draw under the system bars; this is applied again each time focus
            // returns, together with hiding the bars.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            hideSystemUI()
        }
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }
}
