/*
 * Runs a streaming radio player as a media browser service. A single MediaSession receives
 * transport commands from media buttons and notification actions. RadioSessionCallback turns those
 * commands into audio-focus requests and calls to startPlayback, pausePlayback and stopPlayback,
 * each of which drives the MediaPlayer and writes a new playback state into the session.
 * startPlayback and pausePlayback then rebuild the foreground notification from that state, so its
 * single button matches the state just set. The shouldPlay flag keeps the wish to play across
 * focus loss, so regaining focus can resume the stream.
 */
package hu.peltafen.onkormanyzatom.data.radio

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.media.MediaBrowserServiceCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.isCurrentlyPlaying
import hu.peltafen.onkormanyzatom.view.main.MainActivity

class RadioService : MediaBrowserServiceCompat() {

    /**
     * Built lazily from baseContext, so it must not be read before the service is attached to its
     * context. Every other member reaches the session through this property.
     */
    private val mediaSession by lazy {
        MediaSessionCompat(baseContext, "Radio Service")
    }

    /**
     * Set by startPlayback and cleared by stopPlayback and onPause. pausePlayback leaves it
     * unchanged, which lets onAudioFocusChange restart the stream on AUDIOFOCUS_GAIN after a
     * focus-loss pause.
     */
    private var shouldPlay: Boolean = false

    val controller: MediaControllerCompat
        get() = mediaSession.controller

    /**
     * Depends on onCreate having already called setMetadata on the session, because the title and
     * icon used by the notification come from here.
     */
    val description: MediaDescriptionCompat
        get() = controller.metadata.description

    /**
     * Only the advertised actions are set here. Each playback method copies the current state into
     * a new builder and changes just the state code, so these actions carry over.
     */
    private val stateBuilder: PlaybackStateCompat.Builder by lazy {
        PlaybackStateCompat.Builder().apply {
            setActions(
                PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_STOP
            )
        }
    }

    /**
     * A single player is reused for every play. startPlayback and stopPlayback reset it rather
     * than creating a new instance, and only onDestroy releases it.
     */
    private val player by lazy {
        MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
        }
    }

    private val noisyAudioStreamReceiver by lazy {
        BecomeNoisyReceiver()
    }

    override fun onCreate() {
        super.onCreate()


        mediaSession.apply {
            // The session activity opens MainActivity with the extra type set to Radio. The
            // notification reuses it through controller.sessionActivity, so tapping the
            // notification leads to the radio screen.
            setSessionActivity(
                PendingIntent.getActivity(
                    this@RadioService,
                    0,
                    Intent(this@RadioService, MainActivity::class.java).putExtra(
                        "type",
                        "Radio"
                    ),
                    0
                )
            )

            setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
            )
            setPlaybackState(stateBuilder.build())
            setCallback(RadioSessionCallback())

            // Publishing the session token is what lets connected media browser clients reach this
            // session.
            this@RadioService.sessionToken = this.sessionToken
            setMetadata(createRadioMetaData(this@RadioService))

        }
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // Intents from media-button PendingIntents, such as the notification's play/pause, delete
        // and cancel actions, arrive here. The session dispatches them to RadioSessionCallback, so
        // ACTION_STOP ends up in onStop.
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): MediaBrowserServiceCompat.BrowserRoot? {
        return when {
            // Only clients whose package name contains "onkormanyzat", and that pass
            // areCriteriaComply, receive the radio root. Any other client gets null, which refuses
            // the connection.
            clientPackageName.contains("onkormanyzat") && areCriteriaComply() -> {
                BrowserRoot(RADIO_ROOT_ID, null)
            }
            else -> null
        }
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // RADIO_ROOT_ID yields a one-item list holding the radio stream. The empty root and any
        // unknown id both send null.
        when (parentId) {
            RADIO_ROOT_ID -> {
                result.sendResult(mutableListOf(createRadioMediaItem(this)))
            }
            EMPTY_ROOT_ID -> {
                result.sendResult(null)
            }
            else -> {
                result.sendResult(null)
            }
        }
    }

    fun startPlayback() {
        // The flag is set before the early return, so a play request made while audio is already
        // running still counts as a wish to play.
        shouldPlay = true
        if (player.isCurrentlyPlaying) return
        // reset puts the reused player back into the idle state, where setDataSource is allowed
        // even after an earlier stream.
        player.reset()
        // If the data source cannot be set, the stack trace is printed and the service stops
        // itself. The return leaves startPlayback before the session state or notification is
        // touched.
        runCatching {
            player.setDataSource(Executor.url("https://stream1.radio1.hu/mid.mp3", "stream/radio.mp3"))
        }.onFailure {
            it.printStackTrace()
            stopSelf()
            return
        }
        // Audio starts only when asynchronous preparation completes. The session state below is
        // already set to playing before any sound is heard.
        player.setOnPreparedListener {
            player.start()
        }
        player.prepareAsync()

        controller.playbackState.also { playbackState ->
            mediaSession.setPlaybackState(
                PlaybackStateCompat.Builder(playbackState).setState(
                    PlaybackStateCompat.STATE_PLAYING,
                    playbackState.position,
                    playbackState.playbackSpeed
                ).build()
            )
        }
        // Runs after the state change, so the notification is built with the pause icon and
        // ACTION_PAUSE.
        createSessionNotification()
    }

    fun pausePlayback() {
        // Any exception from pause, for example when the player was never started, is swallowed,
        // so the session still moves to paused.
        runCatching {
            player.pause()
        }

        controller.playbackState.also { playbackState ->
            mediaSession.setPlaybackState(
                PlaybackStateCompat.Builder(playbackState).setState(
                    PlaybackStateCompat.STATE_PAUSED,
                    playbackState.position,
                    playbackState.playbackSpeed
                ).build()
            )
        }
        createSessionNotification()
        // Called after the notification has been rebuilt with the play action. Passing false
        // leaves the foreground state but keeps the notification visible, so the user can resume.
        stopForeground(false)
    }

    fun stopPlayback() {
        shouldPlay = false
        // stop is attempted only while playing, but reset always runs, so the player is idle for
        // the next startPlayback.
        if (player.isCurrentlyPlaying) {
            runCatching {
                player.stop()
            }
        }

        player.reset()
        controller.playbackState.also { playbackState ->
            mediaSession.setPlaybackState(
                PlaybackStateCompat.Builder(playbackState).setState(
                    PlaybackStateCompat.STATE_STOPPED,
                    playbackState.position,
                    playbackState.playbackSpeed
                ).build()
            )
        }
        // Deactivates the session, removes the notification (true) and ends the service, which
        // leads on to onDestroy.
        mediaSession.isActive = false
        stopForeground(true)
        stopSelf()
    }

    /*
       This method is responsible for configuring the foreground media notification which
       contains the play/pause action and a cancel button that stops playback.
    */
    private fun createSessionNotification() {
        // Tries to load the icon from the metadata's iconUri through the content resolver. A
        // missing uri, a null stream or any exception falls back to the bundled logo drawable.
        val radioIcon = runCatching {
            description.iconUri?.let {
                contentResolver.openInputStream(it)?.use {
                    Drawable.createFromStream(it, "logo_radio")?.toBitmap()
                }
            }
        }.getOrNull()
            ?: ContextCompat.getDrawable(this, R.drawable.logo_radio)?.toBitmap()

        // Reading notificationChannelId on API 26 and above also registers the channel before the
        // builder is created.
        val builder = NotificationCompat.Builder(this, notificationChannelId).apply {
            setContentTitle(description.title)

            radioIcon?.let {
                setLargeIcon(it)
            }

            setContentIntent(controller.sessionActivity)
            // Swiping the notification away sends ACTION_STOP through onStartCommand, which fully
            // stops playback.
            setDeleteIntent(
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    this@RadioService,
                    PlaybackStateCompat.ACTION_STOP
                )
            )

            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setSmallIcon(R.mipmap.ic_launcher)

            // All three choices below use the same test. While playing, the button shows the pause
            // icon, the stop label and ACTION_PAUSE; in every other state it shows the play icon,
            // the play label and ACTION_PLAY.
            val playIconId =
                if (controller.playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                    R.drawable.ic_pause
                } else {
                    R.drawable.ic_play
                }

            val playTitle =
                if (controller.playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                    R.string.radio_notification_action_stop
                } else {
                    R.string.radio_notification_action_play
                }

            val playAction =
                if (controller.playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                    PlaybackStateCompat.ACTION_PAUSE
                } else {
                    PlaybackStateCompat.ACTION_PLAY
                }

            addAction(
                NotificationCompat.Action(
                    playIconId,
                    getString(playTitle),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        this@RadioService,
                        playAction
                    )
                )
            )

            // Index 0 in the compact view refers to the single play/pause action added above.
            setStyle(
                MediaStyle()
                    .setMediaSession(mediaSession.sessionToken)
                    .setShowActionsInCompactView(0)
                    .setShowCancelButton(true)
                    .setCancelButtonIntent(
                        MediaButtonReceiver.buildMediaButtonPendingIntent(
                            this@RadioService,
                            PlaybackStateCompat.ACTION_STOP
                        )
                    )
            )
        }

        // Every rebuild uses the same id, so the new notification replaces the previous one
        // instead of adding another.
        startForeground(FOREGROUND_SERVICE_ID, builder.build())
    }

    private val notificationChannelId: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel().id
        } else {
            getString(R.string.radio_notification_channel_id)
        }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): NotificationChannel {
        val id = getString(R.string.radio_notification_channel_id)
        val channelDescription = getString(R.string.radio_service_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // The service description string becomes the user-visible channel name.
        val channel = NotificationChannel(id, channelDescription, importance)

        NotificationManagerCompat.from(this).createNotificationChannel(channel)
        return channel
    }


    override fun onDestroy() {
        // Player shutdown is wrapped in runCatching, so a failing stop or release still lets the
        // receiver be unregistered and the session be released.
        runCatching {
            if (player.isCurrentlyPlaying) {
                runCatching {
                    player.stop()
                }
            }
            player.release()
        }
        noisyAudioStreamReceiver.unregister()
        mediaSession.release()
        super.onDestroy()
    }

    // ----- I N N E R   C L A S S -----

    inner class RadioSessionCallback : MediaSessionCompat.Callback(),
        AudioManager.OnAudioFocusChangeListener {

        /**
         * Assigned only on API 26 and above in setupAudioRequest. onStop checks isInitialized
         * because a stop can arrive before any play.
         */
        lateinit var audioFocusRequest: AudioFocusRequest

        override fun onPlay() {
            // Play never starts the player directly. It first asks for audio focus, and playback
            // begins only if focus is granted.
            setupAudioRequest()
        }

        override fun onPause() {
            // Clearing the flag here means a later AUDIOFOCUS_GAIN will not resume a pause the
            // user asked for.
            shouldPlay = false
            pausePlayback()
            noisyAudioStreamReceiver.unregister()
            stopForeground(false)
        }

        override fun onStop() {
            // Focus is abandoned through the same API that requested it: the AudioFocusRequest on
            // API 26 and above, the listener-based call below that.
            onAudioService { audioManager ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (this::audioFocusRequest.isInitialized) {
                        audioManager.abandonAudioFocusRequest(audioFocusRequest)
                    }
                } else {
                    audioManager.abandonAudioFocus(this)
                }
            }
            noisyAudioStreamReceiver.unregister()
            stopPlayback()
        }

        override fun onAudioFocusChange(focusChange: Int) {
            // Full and transient losses pause the stream but leave shouldPlay set. Ducking halves
            // the volume to 0.5. Gain restores the volume to 1.0 and restarts the stream only if
            // shouldPlay is still true.
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> {
                    pausePlayback()
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    pausePlayback()
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    player.setVolume(0.5f, 0.5f)
                }
                AudioManager.AUDIOFOCUS_GAIN -> {
                    player.setVolume(1.0f, 1.0f)
                    if (shouldPlay)
                        startPlayback()
                }
            }
        }

        /**
         * Returns null when no AudioManager is available. setupAudioRequest then sees a result
         * other than granted and does not play.
         */
        private fun <T> onAudioService(action: (AudioManager) -> T): T? =
            ContextCompat.getSystemService(this@RadioService, AudioManager::class.java)?.let { audioService ->
                action(audioService)
            }

        private fun setupAudioRequest() {
            val audioGranted = onAudioService { audioManager ->
                return@onAudioService if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioFocusRequest =
                        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setOnAudioFocusChangeListener(this)
                            .setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build()
                            )
                            .build()
                    audioManager.requestAudioFocus(
                        audioFocusRequest
                    )
                } else {
                    @Suppress("DEPRECATION")
                    audioManager.requestAudioFocus(
                        this,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN
                    )
                }
            }

            // Only a granted result activates the session, refreshes the metadata, starts the
            // stream and begins listening for noisy audio. Any other result leaves the service
            // idle.
            if (audioGranted == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mediaSession.isActive = true
                mediaSession.setMetadata(createRadioMetaData(this@RadioService))
                startPlayback()
                noisyAudioStreamReceiver.register()
            }
        }
    }

    /**
     * Pauses playback on ACTION_AUDIO_BECOMING_NOISY. The registered flag lets onPause, onStop and
     * onDestroy all call unregister without unregistering a receiver that is not registered.
     */
    inner class BecomeNoisyReceiver : BroadcastReceiver() {
        private var registered = false

        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY)
                pausePlayback()
        }

        /**
         * Returns the result of registerReceiver; the callers here ignore it.
         */
        fun register(): Intent? {
            registered = true
            return registerReceiver(this, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        }

        fun unregister() {
            if (registered)
                unregisterReceiver(this)
            registered = false
        }
    }

    companion object {
        /**
         * Checks whether a media browser client may connect to this service.
         * Currently always allowed.
         */
        fun areCriteriaComply(): Boolean = true

        /**
         * The one notification id shared by every startForeground call.
         */
        private const val FOREGROUND_SERVICE_ID = 1072
        private const val EMPTY_ROOT_ID = "empty"
        /**
         * Handed out by onGetRoot and matched in onLoadChildren to return the radio item.
         */
        private const val RADIO_ROOT_ID = "municipality_radio"

        const val RADIO_MEDIA_ID = "radio"

        private const val STOP_ALARM_ID = 452
        const val STREAM_ENDED_ID = 652
    }
}
