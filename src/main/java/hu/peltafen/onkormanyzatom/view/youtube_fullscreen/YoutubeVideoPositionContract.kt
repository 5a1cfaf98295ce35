/*
 * Wraps the full-screen activity for the Activity Result API: the input state becomes the extra
 * the activity starts from, and the state it returns is parsed back.
 */
package hu.peltafen.onkormanyzatom.view.youtube_fullscreen

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideoState

class YoutubeVideoPositionContract : ActivityResultContract<YoutubeVideoState, YoutubeVideoState?>() {

    override fun createIntent(
        context: Context,
        input: YoutubeVideoState
    ): Intent {
        return Intent(context, YoutubeFullscreenActivity::class.java)
            .putExtra(YoutubeFullscreenActivity.VIDEO_STATE, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): YoutubeVideoState? {
        // Null when no result intent arrives; resultCode is not checked.
        return intent?.getParcelableExtra(YoutubeFullscreenActivity.VIDEO_STATE)
    }
}
