/*
 * Drives the places module through Robolectric as a user would: each test starts a guest or
 * logged-in session, opens the map tile and picks a category. It then reads the SmartMapFragment's
 * cluster manager markers, or switches to the card list and reads the CityCardAdapter's current
 * list. Map helpers move the camera and settle so clustering re-renders. They tap markers by
 * projecting a marker's position to screen pixels and dispatching a touch pair. The favourites
 * test relies on UserDBHelper state outliving start() calls until logout clears it.
 */
package hu.peltafen.onkormanyzatom.places

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.graphics.Point
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.Marker
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.AppTest
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.media.click
import hu.peltafen.onkormanyzatom.media.context
import hu.peltafen.onkormanyzatom.media.fragment
import hu.peltafen.onkormanyzatom.media.guest
import hu.peltafen.onkormanyzatom.media.item
import hu.peltafen.onkormanyzatom.media.loggedIn
import hu.peltafen.onkormanyzatom.media.start
import hu.peltafen.onkormanyzatom.media.tap
import hu.peltafen.onkormanyzatom.media.tapText
import hu.peltafen.onkormanyzatom.media.tile
import hu.peltafen.onkormanyzatom.view.city_card_detail.CityCardDetailActivity
import hu.peltafen.onkormanyzatom.view.smart_map.SmartMapFragment
import hu.peltafen.onkormanyzatom.view.smart_map_cluster.SmartMapClusterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J42-J46: the places map, its list and search, the filters, a place's details and favourites, from the app's start. */
class PlacesTest : AppTest() {
    /**
     * The four seeded place titles; tests compare against a sorted copy because both title helpers
     * sort their output.
     */
    private val all = listOf("Főtéri Cukrászda", "Liget Étterem", "Városi Könyvtár", "Okmányiroda")

    /** Opens the map from its tile and picks a category from the filter that comes up first. */
    private fun App.places(category: String = "Összes"): App {
        // The filter opens with the tile; the default "Összes" category shows every place.
        tap(tile(MenuModule.SMART_MAP))
        return tapText(category)
    }

    /**
     * The cast throws when another fragment is current, such as after a cluster tap, so this is
     * only usable while the map is shown.
     */
    private val App.map get() = (fragment as SmartMapFragment)

    /**
     * Only unclustered markers are in markerCollection; clustered places live in
     * clusterMarkerCollection, so tests zoom to 20 first to get one marker per place.
     */
    private fun App.markerTitles(): List<String> = map.clusterManager.markerCollection.markers.map { it.title }.sorted()

    /**
     * settle() lets the cluster manager re-render after the camera change; zoom 20 splits the
     * places, zoom 12 merges all four into one cluster.
     */
    private fun App.zoom(level: Float): App = apply { map.map.moveCamera(CameraUpdateFactory.zoomTo(level)); settle() }

    /** A finger tap on the map view where the marker shows. */
    private fun App.tapOnMap(marker: Marker): App {
        val view = map.mapView
        // Converts the marker's LatLng to a pixel inside the map view at the current camera.
        val point: Point = map.map.projection.toScreenLocation(marker.position)
        val time = SystemClock.uptimeMillis()
        val y = point.y - 4f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point.x.toFloat(), y, 0))
        // Down and up at the same point 50 ms apart read as a tap rather than a drag; settle()
        // lets the click listener run.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point.x.toFloat(), y, 0))
        return settle()
    }

    /**
     * The tests click R.id.view_switch before reading this list.
     */
    private val App.list get() = activity.findViewById<RecyclerView>(R.id.cards_recycler)

    /**
     * Titles come from the adapter's currentList rather than bound views, so rows scrolled off
     * screen still count; a card without a main title fails on !!.
     */
    private fun App.listTitles(): List<String> = (0 until list.adapter!!.itemCount).map {
        (list.adapter as hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter).currentList[it].mainTitle!!
    }.sorted()

    /** Taps the place's row in the list view. */
    private fun App.openPlace(title: String): App {
        // A title with no match gives -1, which is passed to item unchanged.
        val position = (list.adapter as hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter).currentList.indexOfFirst { it.mainTitle == title }
        return tap(item(list, position))
    }

    @Test
    fun theMapHoldsAMarkerForEachPlaceAndAMarkerOpensItsPlace() {
        val app = guest().places().zoom(20f)
        assertEquals(all.sorted(), app.markerTitles())

        val library = app.map.clusterManager.markerCollection.markers.first { it.title == "Városi Könyvtár" }
        // Tapping a marker shows its title; tapping that text then opens the detail activity.
        app.tapOnMap(library)
        // The first argument is the failure message, the dumped screen texts.
        assertTrue(app.texts().toString(), "Városi Könyvtár" in app.texts())
        app.tapText("Városi Könyvtár")
        assertTrue(app.activity is CityCardDetailActivity)
        assertTrue(app.texts().toString(), "Kossuth Lajos utca 12." in app.texts())
    }

    @Test
    fun aClusterOpensTheListOfItsPlaces() {
        // At zoom 12 all four places fall in one cluster; single() fails on none or several.
        val app = guest().places().zoom(12f)
        val cluster = app.map.clusterManager.clusterMarkerCollection.markers.single()

        app.tapOnMap(cluster)
        assertTrue(app.fragment is SmartMapClusterFragment)
        // The cluster fragment lists its places in its own recycler, and 4 means every place.
        assertEquals(4, app.activity.findViewById<RecyclerView>(R.id.city_cards).adapter!!.itemCount)
    }

    @Test
    fun theListAndASearchNarrowThePlaces() {
        val app = guest().places().click(R.id.view_switch)
        assertEquals(all.sorted(), app.listTitles())

        // Upper-case input still finds the library, so matching ignores case.
        app.activity.findViewById<EditText>(R.id.search).setText("KÖNYV")
        // settle() lets the filtering and the adapter's list update finish before currentList is
        // read.
        app.settle()
        assertEquals(listOf("Városi Könyvtár"), app.listTitles())
        app.activity.findViewById<EditText>(R.id.search).setText("fő tér")
        app.settle()
        // The office has no "fő tér" in its title, so the search also matches other fields, such
        // as the cafe's address checked in the contacts test.
        assertEquals(listOf("Főtéri Cukrászda", "Okmányiroda"), app.listTitles())
    }

    @Test
    fun aCategoryFilterLeavesItsPlaces() {
        val app = guest().places("Közintézmények").zoom(20f)
        assertEquals(listOf("Okmányiroda", "Városi Könyvtár"), app.markerTitles())

        // R.id.toolbar_extra reopens the category filter, and the new choice replaces the previous
        // one.
        app.click(R.id.toolbar_extra).tapText("Vendéglátás")
        assertEquals(listOf("Főtéri Cukrászda", "Liget Étterem"), app.markerTitles())
    }

    @Test
    fun aPlaceOpensWithItsContactsAndEachActionFiresItsIntent() {
        // Registers a resolving activity for each intent the detail screen fires, since
        // Robolectric's package manager starts with none.
        handles(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://cukraszda.example")), Intent(Intent.ACTION_DIAL, Uri.parse("tel:+3611234567")),
            Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=47.4449,19.1446")),
            Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "konyvtar@mintavaros.example", null))
        )
        val app = guest().places().click(R.id.view_switch)
        fun open(title: String) = app.openPlace(title).also { assertTrue(it.activity is CityCardDetailActivity) }
        // Clicks the view and pops the next started activity, unwrapping a chooser to its
        // EXTRA_INTENT so direct and chooser intents compare alike; a click that starts nothing
        // gives null and fails on it.action.
        fun fired(id: Int): Intent {
            app.activity.findViewById<android.view.View>(id).performClick()
            return shadowOf(app.activity).nextStartedActivity.let { if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra(Intent.EXTRA_INTENT)!! else it }
        }

        open("Főtéri Cukrászda")
        assertTrue(app.texts().toString(), "Fő tér 5." in app.texts())
        assertEquals("http://cukraszda.example", fired(R.id.web).dataString)
        // Share sends the website without its scheme as plain text.
        assertEquals("cukraszda.example", fired(R.id.share).getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("tel:+3611234567", fired(R.id.phone).dataString)
        assertEquals("google.navigation:q=47.4449,19.1446", fired(R.id.navigation).dataString)

        // A fresh guest session, since the first one now shows the cafe's detail.
        val library = guest().places().click(R.id.view_switch)
        library.openPlace("Városi Könyvtár")
        library.activity.findViewById<android.view.View>(R.id.email).performClick()
        // The mail intent is read from the chooser wrapper directly.
        val mail = shadowOf(library.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("konyvtar@mintavaros.example", mail.data!!.schemeSpecificPart)
    }

    @Test
    fun aFavouriteSurvivesARestartIsFilteredAndIsGoneAfterLogout() {
        // Logged in, because guests get no favourite toggle.
        val app = loggedIn().places().click(R.id.view_switch)
        app.openPlace("Liget Étterem").click(R.id.favorite)
        val id = UserDBHelper.getFavoriteCityCardIds().single()

        // start() relaunches the app; the "Kedvencek" filter shows only stored favourites, and the
        // stored id must be unchanged.
        val again = start().places("Kedvencek").click(R.id.view_switch)
        assertEquals(listOf("Liget Étterem"), again.listTitles())
        assertEquals(listOf(id), UserDBHelper.getFavoriteCityCardIds())

        // Logout goes through settings and profile; R.id.positive confirms the dialog, after which
        // user data and favourites are cleared.
        start().click(R.id.settings).click(R.id.profile).click(R.id.logout).click(R.id.positive)
        assertFalse(UserDBHelper.hasUserData)
        assertTrue(UserDBHelper.getFavoriteCityCardIds().isEmpty())
    }

    @Test
    fun aGuestSeesNoFavouriteToggle() {
        val app = guest().places().click(R.id.view_switch).openPlace("Okmányiroda")
        // isShown is false when the view or any ancestor is not visible.
        assertFalse(app.activity.findViewById<android.view.View>(R.id.favorite).isShown)
    }

    /** The device has an app for each of these actions. */
    private fun handles(vararg intents: Intent) {
        val packageManager = shadowOf(context.packageManager)
        intents.forEach { intent ->
            packageManager.addResolveInfoForIntent(intent, ResolveInfo().apply {
                // One fake activity answers every given intent.
                activityInfo = ActivityInfo().apply { packageName = "other.app"; name = "other.app.Main" }
            })
        }
    }
}
