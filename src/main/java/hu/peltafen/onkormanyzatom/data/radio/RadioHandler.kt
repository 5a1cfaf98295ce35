/*
 * Connects an activity to RadioService through a MediaBrowserCompat and passes connection and
 * session events on to every registered RadioCallbacks listener. Registering a listener while the
 * state is INIT starts the connection. On connect, a MediaControllerCompat built from the session
 * token is attached to the activity, and its playback and metadata changes reach all listeners
 * through one ControllerCallback. The handler observes the activity lifecycle and disconnects on
 * destroy. connectionState decides whether a new listener starts a connection or gets an immediate
 * replay of the current state.
 */
package hu.peltafen.onkormanyzatom.data.radio

import android.content.ComponentName
import android.media.AudioManager
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class RadioHandler(
        private val activity: AppCompatActivity
) : LifecycleObserver {

    //    Connection states
    var connectionState = CONNECTION_STATE_INIT
        /**
         * Only this class changes the value, and it always holds one of the companion constants.
         */
        private set

    private lateinit var radio: MediaBrowserCompat
    val playbackState: PlaybackStateCompat?
        get() {
            // Throws NullPointerException if read before onConnected has attached a controller to
            // the activity.
            return mediaController!!.playbackState
        }

    //    Collections
    private val radioCallbacks: MutableSet<RadioCallbacks>
    private val connectCallback: RadioConnectionCallback by lazy { RadioConnectionCallback() }
    private val controllerCallback: ControllerCallback by lazy { ControllerCallback() }

    /**
     * Looked up from the activity on every access, so it returns whatever controller onConnected
     * last set, or null before that.
     */
    private val mediaController: MediaControllerCompat?
        get() = MediaControllerCompat.getMediaController(activity)

    interface RadioCallbacks {
        fun onConnected()
        fun onConnectionSuspended()
        fun onConnectionFailed()
        // Has an empty default body, so listeners may ignore metadata.
        fun onMetadataChanged(metadata: MediaMetadataCompat?) {}
        fun onPlaybackStateChanged(state: PlaybackStateCompat?)
    }

    init {
        radioCallbacks = mutableSetOf()
        activity.lifecycle.addObserver(this)
    }

    fun registerCallback(radioCallbacks: RadioCallbacks) {
        this.radioCallbacks.add(radioCallbacks)
        // In CONNECTING nothing else happens: the listener is already in the set and will hear the
        // outcome from RadioConnectionCallback.
        when (connectionState) {
            CONNECTION_STATE_INIT -> startRadioConnection()
            CONNECTION_STATE_CONNECTED -> {
                radioCallbacks.onConnected()
                // Routed through controllerCallback, so every registered listener, not only the
                // new one, receives the current playback state and metadata again.
                controllerCallback.onPlaybackStateChanged(mediaController!!.playbackState)
                controllerCallback.onMetadataChanged(mediaController!!.metadata)
            }
            CONNECTION_STATE_SUSPENDED -> radioCallbacks.onConnectionSuspended()
            CONNECTION_STATE_FAILED -> radioCallbacks.onConnectionFailed()
        }
    }

    fun unregisterCallback(radioCallbacks: RadioCallbacks) {
        this.radioCallbacks.remove(radioCallbacks)
    }

    private fun startRadioConnection() {
        // Drops an earlier browser before replacing it, so two connections are never left open.
        if (::radio.isInitialized) {
            radio.disconnect()
        }
        radio = MediaBrowserCompat(
                activity,
                ComponentName(activity, RadioService::class.java),
                connectCallback,
                null)
        connectionState = CONNECTION_STATE_CONNECTING
        radio.connect()
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
    }

    fun startPlayback() {
        // Requires a completed connection, because the controller is force-unwrapped.
        mediaController!!.transportControls.play()
    }

    fun pausePlayback() {
        mediaController!!.transportControls.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopRadioConnection() {
        // Uses ?. because no controller exists if the connection never completed.
        mediaController?.unregisterCallback(controllerCallback)
        if (::radio.isInitialized) {
            radio.disconnect()
        }
        // Going back to INIT means the next registerCallback reconnects.
        connectionState = CONNECTION_STATE_INIT
    }

    companion object {
        //    Connection states
        const val CONNECTION_STATE_INIT = 0
        const val CONNECTION_STATE_CONNECTING = 1
        const val CONNECTION_STATE_CONNECTED = 2
        const val CONNECTION_STATE_SUSPENDED = 3
        const val CONNECTION_STATE_FAILED = 4
    }

    private inner class RadioConnectionCallback : MediaBrowserCompat.ConnectionCallback() {
        /**
         * Invoked after [MediaBrowserCompat.connect] when the request has successfully
         * completed.
         */
        override fun onConnected() {
            super.onConnected()
            connectionState = CONNECTION_STATE_CONNECTED

            val token = radio.sessionToken
            val mediaController = MediaControllerCompat(activity, token)
            // Storing the controller on the activity is what makes the mediaController getter
            // return it.
            MediaControllerCompat.setMediaController(activity, mediaController)

            mediaController.registerCallback(controllerCallback)
            // The controller callback reports only later changes, so the current state and
            // metadata are pushed to listeners here first.
            controllerCallback.onPlaybackStateChanged(mediaController?.playbackState)
            controllerCallback.onMetadataChanged(mediaController?.metadata)

            // Listeners are told last, after the controller exists, so they can call startPlayback
            // at once.
            radioCallbacks.forEach { it.onConnected() }
        }

        /**
         * Invoked when the client is disconnected from the media browser.
         */
        override fun onConnectionSuspended() {
            super.onConnectionSuspended()
            // Nothing here reconnects, and the state stays SUSPENDED until the browser reports
            // again.
            connectionState = CONNECTION_STATE_SUSPENDED
            radioCallbacks.forEach { it.onConnectionSuspended() }
        }

        /**
         * Invoked when the connection to the media browser failed.
         */
        override fun onConnectionFailed() {
            super.onConnectionFailed()
            connectionState = CONNECTION_STATE_FAILED
            radioCallbacks.forEach { it.onConnectionFailed() }
        }
    }

    private inner class ControllerCallback : MediaControllerCompat.Callback() {
        /**
         * Override to handle changes to the current metadata.
         *
         * @param metadata The current metadata for the session or null if none.
         * @see MediaMetadataCompat
         */
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            // Each listener receives the same metadata object, which may be null.
            radioCallbacks.forEach { it.onMetadataChanged(metadata) }
        }

        /**
         * Override to handle changes in playback state.
         *
         * @param state The new playback state of the session
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            radioCallbacks.forEach { it.onPlaybackStateChanged(state) }
        }
    }
}
