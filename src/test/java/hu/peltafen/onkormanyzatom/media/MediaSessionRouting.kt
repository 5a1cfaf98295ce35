/*
 * Lets Robolectric tests drive a framework MediaSession from its MediaController.
 * Transport-control calls and media-button events go to the registered session whose token matches
 * the controller's, and are handed to that session's private dispatch method with a caller
 * identity built from the test process. Metadata set on a session is kept in a token-keyed map
 * that the controller shadow reads back. The session list and the map live in an object, so
 * whatever a test registers stays there until it is cleared.
 */
package hu.peltafen.onkormanyzatom.media

import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.os.Process
import android.view.KeyEvent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession

/**
 * Stands in for Android's media session service, which Robolectric leaves out: a controller's
 * transport controls and media buttons reach the session with the controller's token, through the
 * session's own dispatch, as the system server routes them, and a controller reads the metadata
 * its session set. Tests register the sessions.
 */
object MediaSessionRouting {
    /**
     * Sessions that dispatch can route to. A token must match exactly one of them, so a test
     * clears the list before adding its own session.
     */
    val sessions = mutableListOf<MediaSession>()
    /**
     * The last metadata each session set, keyed by its token. A stored null and a missing key both
     * read back as null.
     */
    val metadata = mutableMapOf<MediaSession.Token, MediaMetadata?>()

    /**
     * Finds the one session with this token, and single throws if none or several match. It then
     * looks up the MediaSession method of that name whose parameters are RemoteUserInfo followed
     * by the runtime classes of args, and invokes it with the caller first. getDeclaredMethod
     * matches types exactly, so each argument must be of the declared parameter class itself, such
     * as a plain Intent.
     */
    fun dispatch(token: MediaSession.Token, name: String, vararg args: Any) {
        val session = sessions.single { it.sessionToken == token }
        // The caller is given as the session class's package with this process's pid and uid.
        val caller = MediaSessionManager.RemoteUserInfo(session.javaClass.`package`!!.name, Process.myPid(), Process.myUid())
        val types = listOf(MediaSessionManager.RemoteUserInfo::class.java) + args.map { it.javaClass }
        MediaSession::class.java.getDeclaredMethod(name, *types.toTypedArray()).apply { isAccessible = true }
            .invoke(session, caller, *args)
    }
}

@Implements(MediaController.TransportControls::class)
class RoutedTransportControls {
    @RealObject
    lateinit var controls: MediaController.TransportControls

    /**
     * TransportControls is an inner class of MediaController. The enclosing controller is read
     * from its outer-instance field, and that controller's token names the target session.
     */
    private val token: MediaSession.Token
        get() = (controls.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(controls) as MediaController).sessionToken

    /**
     * Each control is sent to the session's matching dispatch method, with the caller as its only
     * argument.
     */
    @Implementation
    fun play() = MediaSessionRouting.dispatch(token, "dispatchPlay")

    @Implementation
    fun pause() = MediaSessionRouting.dispatch(token, "dispatchPause")

    @Implementation
    fun stop() = MediaSessionRouting.dispatch(token, "dispatchStop")
}

@Implements(MediaSession::class)
class RoutedMediaSession : ShadowMediaSession() {
    @RealObject
    lateinit var session: MediaSession

    /**
     * Replaces the framework call: the metadata is only recorded under the session's token, where
     * getMetadata on the controller shadow finds it.
     */
    @Implementation
    fun setMetadata(metadata: MediaMetadata?) {
        MediaSessionRouting.metadata[session.sessionToken] = metadata
    }
}

@Implements(MediaController::class)
class RoutedMediaController : ShadowMediaController() {
    @RealObject
    lateinit var controller: MediaController

    @Implementation
    override fun getMetadata(): MediaMetadata? = MediaSessionRouting.metadata[controller.sessionToken]

    /**
     * Wraps the key event in an ACTION_MEDIA_BUTTON intent and passes it to the session's
     * dispatchMediaButton.
     */
    @Implementation
    fun dispatchMediaButtonEvent(event: KeyEvent): Boolean {
        MediaSessionRouting.dispatch(controller.sessionToken, "dispatchMediaButton", Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, event))
        // Reports the event as handled whether or not the session consumed it.
        return true
    }
}
