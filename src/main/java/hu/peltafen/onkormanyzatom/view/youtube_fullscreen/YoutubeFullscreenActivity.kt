/*
 * Plays a YouTube video full screen, starting from a passed-in state (video id, second, playing
 * flag), and hands the latest state back when it closes. onCreate takes the start state from the
 * saved bundle or the launch intent, then setupViews forces the player into full screen and cues
 * the video once the player is ready. The tracker listens to the player, and its state is written
 * both on instance save and into the result set in finish. Leaving full screen from the player's
 * own control closes the activity.
 */
package hu.peltafen.onkormanyzatom.view.youtube_fullscreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideoState
import hu.peltafen.onkormanyzatom.data.model.youtube.getVideoState
import hu.peltafen.onkormanyzatom.util.getYouTubePlayerWhenReady

class YoutubeFullscreenActivity : AppCompatActivity(), YouTubePlayerFullScreenListener {

    companion object {
        @Deprecated("")
        const val YOUTUBE_URL = "youtube_url"

        const val VIDEO_STATE = "video_state"
    }

    /**
     * Records the player's events; getVideoState reads it when saving and finishing, so the
     * returned state follows the latest playback.
     */
    val youtubeTracker: YouTubePlayerTracker by lazy { YouTubePlayerTracker() }

    /**
     * Assigned only inside the ready callback, so reading it earlier throws.
     */
    lateinit var youtubePlayer: YouTubePlayer

    /**
     * Must be set before setupViews, whose ready callback reads it.
     */
    lateinit var startState: YoutubeVideoState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the window extend past the screen bounds, under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        setContentView(R.layout.activity_youtube_fullscreen)

        // A non-empty saved bundle wins so a recreated activity resumes from the tracked position,
        // not the original intent; either missing value throws on the non-null assertion.
        startState = if (savedInstanceState != null && !savedInstanceState.isEmpty)
            savedInstanceState.getParcelable(VIDEO_STATE)!!
        else
            intent.getParcelableExtra(VIDEO_STATE)!!

        setupViews()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Immersive flags can be cleared while focus is elsewhere, so they are reapplied whenever
        // focus returns.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        // Enables sticky immersive mode.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Set the content to appear under the system bars
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    // Shows the system bars by removing all the flags
    // except for the ones that make the content appear under the system bars.
    private fun showSystemUI() {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back on recreation by the saved-bundle branch in onCreate.
        outState.putParcelable(VIDEO_STATE, youtubeTracker.getVideoState())
    }

    private fun setupViews() {
        // Started in full screen, so the player's exit-full-screen action is what ends the
        // activity.
        findViewById<YouTubePlayerView>(R.id.player).enterFullScreen()
        findViewById<YouTubePlayerView>(R.id.player).addFullScreenListener(this)
        // Ties the player view to this activity's lifecycle.
        lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.player))
        findViewById<YouTubePlayerView>(R.id.player).getYouTubePlayerWhenReady {
            this.youtubePlayer = it

            // Added before cueing so the tracker sees the video from its first event.
            it.addListener(youtubeTracker)
            // Cueing loads at the given second without starting, so playback resumes only if it
            // was playing before.
            it.cueVideo(startState.videoId, startState.currentSecond)

            if (startState.isPlaying) it.play()
        }
    }

    override fun onYouTubePlayerEnterFullScreen() {
        // do nothing
    }

    override fun onYouTubePlayerExitFullScreen() {
        finish()
    }

    /**
     * Overriding finish sets the result on every finish path, including the default back handling,
     * always as RESULT_OK.
     */
    override fun finish() {
        setResult(
            RESULT_OK,
            Intent().putExtra(VIDEO_STATE, youtubeTracker.getVideoState())
        )

        super.finish()
    }
}
