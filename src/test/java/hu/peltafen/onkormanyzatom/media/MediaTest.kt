/*
 * Drives the media modules through the app's own screens under Robolectric. It covers the video
 * list with paging and refresh, the TV player and its error view, the radio service with its
 * notification and session controls, the galleries, and the lunch-deposit web page. Radio tests go
 * through radio(). That helper makes the shadowed media player check each stream URL against the
 * test server, and registers the service's framework session with MediaSessionRouting so
 * controller commands reach it. It also binds RadioService so the radio screen connects to that
 * same instance. Private helpers reach the service's lazily created player and session by
 * reflection, to read what was actually played.
 */
package hu.peltafen.onkormanyzatom.media

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.AppTest
import hu.peltafen.onkormanyzatom.Backend
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.Database
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.radio.RadioService
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.gallery.GalleriesFragment
import hu.peltafen.onkormanyzatom.view.gallery_detail.GalleryDetailActivity
import hu.peltafen.onkormanyzatom.view.municipality_tv.MunicipalityTvActivity
import hu.peltafen.onkormanyzatom.view.radio.RadioFragment
import hu.peltafen.onkormanyzatom.view.web.WebFragment
import hu.peltafen.onkormanyzatom.view.youtube_fullscreen.YoutubeFullscreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.HttpURLConnection
import java.net.URL

/** J50-J55: the town's YouTube channel, TV, radio, photo galleries and lunch-deposit page, from the app's start. */
@Config(shadows = [RoutedTransportControls::class, RoutedMediaController::class, RoutedMediaSession::class])
class MediaTest : AppTest() {

    @Test
    fun theYoutubeListShowsTheChannelsVideosAndPagesOn() {
        // A guest opens the video module; the first page holds 10 items and includes a known
        // title.
        val app = guest()
        app.tap(app.tile(MenuModule.YOUTUBE))
        val list = app.activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(10, list.adapter!!.itemCount)
        assertTrue(app.texts().toString(), "Heti híradó #23" in app.texts())

        // Three scrolls to the end grow the list from 10 to 23 items.
        app.scrollToEnd(list).scrollToEnd(list).scrollToEnd(list)
        assertEquals(23, list.adapter!!.itemCount)

        // Position 22 is the last of the 23 items. nextStartedActivity reads the intent the tap
        // started, so the test can check which activity it names.
        app.item(list, 22).performClick()
        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals(YoutubeFullscreenActivity::class.java.name, started.component!!.className)

        // A refresh starts the list again from the first page instead of adding it on.
        app.pullToRefresh(list)
        // After the refresh only the first 10 items remain, not the 23 plus another 10.
        assertEquals(10, list.adapter!!.itemCount)
    }

    @Test
    fun theTvStartsItsPlayerOnTheTownsStreamAfterTheWarning() {
        val app = guest()
        app.tap(app.tile(MenuModule.MUNICIPALITY_TV))
        // The TV module first shows a warning dialog; its positive button continues to the player.
        assertTrue(app.texts().toString(), "Folytatás" in app.texts())
        app.click(R.id.positive)

        assertTrue(app.activity is MunicipalityTvActivity)
        val player = app.activity.findViewById<PlayerView>(R.id.player).player as SimpleExoPlayer
        // The player is loaded with the backend's TV stream and set to play as soon as it is
        // ready.
        assertEquals(Backend.url + "stream/tv.m3u8", player.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertTrue(player.playWhenReady)
        // Five seconds of settling give the player time to load the stream, and the error view
        // must still be hidden.
        app.settle(5000)
        assertFalse(app.activity.findViewById<View>(R.id.error).isShown)
    }

    @Test
    fun theTvShowsItsErrorViewWhenTheStreamFails() {
        val app = guest()
        // Points the stored TV address at a stream the test server does not serve. This is done
        // before the tile is tapped, so the screen starts with the changed value.
        Database.instance.writableDatabase.execSQL("UPDATE municipality_data SET tv_url = ?", arrayOf(Backend.url + "stream/none.m3u8"))
        app.tap(app.tile(MenuModule.MUNICIPALITY_TV)).click(R.id.positive).settle(5000)

        // A failed stream shows the error view in place of the player.
        assertTrue(app.activity.findViewById<View>(R.id.error).isShown)
        assertFalse(app.activity.findViewById<View>(R.id.player).isShown)
    }

    @Test
    fun theRadioPlaysAndPausesThroughItsServiceWithItsNotification() {
        // radio() leaves the app on the radio screen, with the service bound and its session
        // routed.
        val (app, service) = radio()
        val control = app.activity.findViewById<View>(R.id.control_icon)

        // Tapping the control icon sends play through the controller to the routed session; after
        // a second the service reports PLAYING.
        app.tap(control).settle(1000)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.controller.playbackState.state)
        // The MediaPlayer's recorded data source shows which URL the service played.
        assertEquals(Backend.url + "stream/radio.mp3", playerSource(service))
        // The foreground notification's first action is the play/pause toggle, and its title
        // differs between playing and paused.
        assertEquals("Megállítás", foreground(service).actions[0].title)

        // The second tap pauses without a timed settle; the state already reads PAUSED.
        app.tap(control)
        assertEquals(PlaybackStateCompat.STATE_PAUSED, service.controller.playbackState.state)
        assertEquals("Lejátszás", foreground(service).actions[0].title)
        // While paused, unplugging the headphones is no longer listened for.
        assertFalse(shadowOf(context as Application).registeredReceivers.any { it.intentFilter.hasAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY) })
    }

    @Test
    fun theRadioNotificationsActionsControlPlayback() {
        val (app, service) = radio()
        // Playback is started first, so the notification's first action is the pause toggle.
        app.tap(app.activity.findViewById(R.id.control_icon)).settle(1000)

        // Each press hands a notification intent to the service. The first action pauses, the same
        // slot then resumes, and the notification's delete intent stops playback.
        press(app, service, foreground(service).actions[0].actionIntent)
        assertEquals(PlaybackStateCompat.STATE_PAUSED, service.controller.playbackState.state)
        press(app, service, foreground(service).actions[0].actionIntent)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.controller.playbackState.state)
        press(app, service, foreground(service).deleteIntent)
        assertEquals(PlaybackStateCompat.STATE_STOPPED, service.controller.playbackState.state)
    }

    @Test
    fun withoutANetworkTheRadioOffersARetry() {
        val (app, service) = radio()
        // With no active network, pressing play must not start the service's playback.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        app.tap(app.activity.findViewById(R.id.control_icon))
        assertTrue(app.activity.findViewById<View>(R.id.retry).isShown)
        assertTrue(app.activity.findViewById<View>(R.id.no_connection_text).isShown)
        // The session never left STATE_NONE, so no playback was attempted.
        assertEquals(PlaybackStateCompat.STATE_NONE, service.controller.playbackState.state)
    }

    @Test
    fun theGalleriesListAndAPhotoOpens() {
        val app = guest()
        (app.fragment as DashboardFragment).openModule(MenuModule.GALLERIES)
        // openModule is called on the dashboard fragment instead of tapping a tile, and settle
        // lets the navigation finish.
        app.settle()
        assertTrue(app.fragment is GalleriesFragment)
        val list = app.activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The list shows 20 galleries at first and 30 after scrolling to the end.
        assertEquals(20, list.adapter!!.itemCount)
        app.scrollToEnd(list)
        assertEquals(30, list.adapter!!.itemCount)

        // Tapping the item at index 2 opens the detail pager on that same index, and the test
        // checks the description shown there.
        app.tap(app.item(list, 2))
        assertTrue(app.activity is GalleryDetailActivity)
        assertEquals(2, app.activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals("A templom (3)", app.activity.findViewById<TextView>(R.id.description).text.toString())
    }

    @Test
    fun theLunchDepositPageLoadsInTheWebView() {
        val app = guest()
        app.tap(app.tile(MenuModule.LUNCH_DEPOSIT))

        assertTrue(app.fragment is WebFragment)
        val web = app.activity.findViewById<WebView>(R.id.web_view)
        // Robolectric records the last URL the web view was asked to load; it must be the
        // lunch-deposit page.
        assertEquals("https://lunch-deposit.example/mobile/index.html", shadowOf(web).lastLoadedUrl)
    }

    /** The radio screen, opened as the radio notification opens it, with the system's binding to RadioService. */
    private fun radio(): Pair<App, RadioService> {
        // Every data source given to the shadowed MediaPlayer is answered by served(), which
        // throws for a stream the server does not return.
        ShadowMediaPlayer.setMediaInfoProvider { source -> served(source) }
        // The service is created here rather than started by the app, so the test holds the
        // instance whose state it asserts.
        val service = Robolectric.buildService(RadioService::class.java).create().get()
        // The routing list lives in an object; clearing it leaves exactly one session for the
        // token lookup.
        MediaSessionRouting.sessions.clear()
        MediaSessionRouting.sessions += session(service)
        // When the app binds to RadioService, Robolectric hands back this service's media browser
        // binder, so the radio screen connects to the same instance.
        shadowOf(context as Application).setComponentNameAndServiceForBindService(
            ComponentName(context, RadioService::class.java), service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        // Passes the login screen as a guest first. The second launch, with the extra, then opens
        // the radio screen directly.
        guest()
        // start() launches a new App with the type extra, and settle lets the fragment connect to
        // the service.
        val radio = start { putExtra("type", "Radio") }.settle()
        assertTrue(radio.fragment is RadioFragment)
        return radio to service
    }

    /** The player's answer for a stream URL: it plays what the server serves and fails on the rest. */
    private fun served(source: DataSource): ShadowMediaPlayer.MediaInfo {
        // Opens a real HTTP connection to the stream URL on the test server; any status other than
        // 200 throws.
        val connection = URL(url(source)).openConnection() as HttpURLConnection
        check(connection.responseCode == 200) { "not served: ${url(source)}" }
        connection.disconnect()
        // A served stream is reported with a duration of 30 000 ms and a preparation delay of 10
        // ms.
        return ShadowMediaPlayer.MediaInfo(30_000, 10)
    }

    private fun session(service: RadioService): android.media.session.MediaSession {
        // mediaSession is a lazy property, so its backing field holds the Lazy. Reading value
        // creates the session if it does not exist yet.
        val field = RadioService::class.java.getDeclaredField("mediaSession\$delegate").apply { isAccessible = true }
        // MediaSessionCompat exposes the framework session as an Object; it is cast so
        // MediaSessionRouting can match its token.
        return ((field.get(service) as Lazy<*>).value as android.support.v4.media.session.MediaSessionCompat).mediaSession as android.media.session.MediaSession
    }

    /**
     * DataSource keeps its URL in a private field, read here by reflection.
     */
    private fun url(source: DataSource) = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String

    private fun playerSource(service: RadioService): String {
        // Takes the same lazy-field route as session() to reach the service's framework
        // MediaPlayer, then reads the data source its shadow recorded.
        val field = RadioService::class.java.getDeclaredField("player\$delegate").apply { isAccessible = true }
        val player = (field.get(service) as Lazy<*>).value as android.media.MediaPlayer
        return url(shadowOf(player).dataSource)
    }

    /**
     * Returns the notification from the service's latest startForeground; the !! fails the test if
     * the service never went to the foreground.
     */
    private fun foreground(service: RadioService) = shadowOf(service).lastForegroundNotification!!

    /** Presses a notification's button: the media button receiver hands its intent to the service, as Android does. */
    private fun press(app: App, service: RadioService, intent: android.app.PendingIntent) {
        // Delivers the intent the PendingIntent wraps, with flags 0 and start id 1, and settle
        // then lets the player react.
        service.onStartCommand(shadowOf(intent).savedIntent, 0, 1)
        app.settle(500)
    }
}
