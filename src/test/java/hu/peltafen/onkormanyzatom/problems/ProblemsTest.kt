package hu.peltafen.onkormanyzatom.problems

import hu.peltafen.onkormanyzatom.newUser
import android.Manifest
import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.AppTest
import hu.peltafen.onkormanyzatom.Backend
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemActivity
import hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.problem_detail.ProblemDetailActivity
import hu.peltafen.onkormanyzatom.view.problems.ProblemsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** J34-J41: problem reports, from the app's start, logged in, with a location fix set by the run. */
class ProblemsTest : AppTest() {
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /** Inside the town's polygon, more than 50 m from the seeded unsolved problem. */
    private val inTown = fix(47.4440, 19.1420)

    @Before
    fun device() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        DashboardPreferences.setIsPremiumEnabled(context, false)
        // Robolectric's device has no ANDROID_ID; a phone always has one (push registration sends it).
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /** J34 */
    @Test
    fun myAndSolvedProblems() {
        val app = problems(login("anna@example.hu", "titok123"), inTown)
        assertEquals(listOf("Mély kátyú az úttesten."), app.listed())
        app.tap(app.activity.findViewById(R.id.solved_problems_container))
        assertEquals(listOf("Nem ég a lámpa a sarkon."), app.listed())
    }

    /** J35: the status history, newest first. */
    @Test
    fun problemDetails() {
        val app = problems(login("anna@example.hu", "titok123"), inTown)
        app.tap(app.list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(app.activity is ProblemDetailActivity)
        val texts = app.texts()
        val scheduled = texts.indexOfFirst { it.endsWith("A javítás ütemezve.") }
        assertTrue(texts.toString(), scheduled in 0 until texts.indexOfFirst { it.endsWith("Bejelentés rögzítve.") })
        assertFalse(app.activity.findViewById<View>(R.id.connect_container).isShown)
    }

    /** J36 and J37: a fix beside another's unsolved problem offers it; "me too" is stored and the detail closes with OK. */
    @Test
    fun meToo() {
        val (email, userId) = register()
        val app = problems(login(email, "titok123"), fix(47.4456, 19.1453))
        app.tap(app.activity.findViewById(R.id.add))
        val nearby = app.dialogs.last().findViewById<RecyclerView>(R.id.problem_list)
        app.tap(nearby.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(app.activity is ProblemDetailActivity)
        app.tap(app.activity.findViewById(R.id.connect))
        val report = Backend.state().getAsJsonArray("reports").map { it.asJsonObject }.first { it["problemId"].asInt == 1 }
        assertTrue(report.toString(), report.getAsJsonArray("connectedUsers").any { it.asLong == userId })
        assertTrue(app.activity.isFinishing)
    }

    /** J37: a fix outside the town's polygon gets the out-of-bounds dialog, and no form opens. */
    @Test
    fun outsideTheTown() {
        val app = problems(login("anna@example.hu", "titok123"), fix(47.60, 19.145))
        app.tap(app.activity.findViewById(R.id.add))
        val dialog = app.dialogs.single()
        assertTrue(dialog.findViewById<TextView>(R.id.latitude).text.toString().startsWith("47.6"))
        assertTrue(app.activity is MainActivity)
    }

    /** J38, J39, J40: category, description, photo, a marked spot, its address and a phone number reach the report service. */
    @Test
    @Config(shadows = [NumberedAddressGeocoder::class])
    fun reportAProblem() {
        val (email, _) = register()
        val app = form(problems(login(email, "titok123"), inTown))
        val description = "Ledőlt tábla ${System.nanoTime()}"
        app.category("Közvilágítás").describe(description).photo()
        app.tap(app.activity.findViewById(R.id.next))
        val spot = LatLng(47.4432, 19.1410)
        app.tapMap(spot)
        app.tap(app.activity.findViewById(R.id.next))
        app.dialogs.last().findViewById<EditText>(R.id.phone_number).setText("+36201112233")
        app.tap(app.dialogs.last().findViewById(R.id.save), 0)
        assertTrue(app.await { "Köszönjük!" in texts() })
        val report = Backend.state().getAsJsonArray("reports").map { it.asJsonObject }.single { description in it["description"].asString }
        assertEquals(2, report["categoryId"].asInt)
        assertEquals(spot.latitude, report["lat"].asDouble, 1e-4)
        assertEquals(spot.longitude, report["lng"].asDouble, 1e-4)
        assertTrue(report.toString(), report["image"].isJsonPrimitive)
        assertTrue(report.toString(), report["address"].asString.startsWith("Fő utca 12, "))
        val user = Backend.state().getAsJsonArray("users").map { it.asJsonObject }.single { it["email"].asString == email }
        assertEquals("+36201112233", user["phoneNumber"].asString)
    }

    /** J38, J39: an empty description is refused, and so is a report without a photo. */
    @Test
    fun descriptionAndPhotoAreRequired() {
        val app = form(problems(login("anna@example.hu", "titok123"), inTown)).category("Úthiba")
        app.tap(app.activity.findViewById(R.id.next))
        assertEquals(context.getString(R.string.add_problem_description_empty), ShadowToast.getTextOfLatestToast())
        app.describe("Kidőlt fa").tap(app.activity.findViewById(R.id.next))
        assertEquals(context.getString(R.string.add_problem_image_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(app.activity.findViewById<View>(R.id.description).isShown)
    }

    /** J41: a push about a problem opens it after the first fix. */
    @Test
    fun pushOpensTheProblem() {
        login("anna@example.hu", "titok123")
        val app = App().launch { putExtra("type", "Problem"); putExtra("id", "1") }.settle(4000)
        locate(inTown)
        app.settle()
        assertTrue(app.activity is ProblemDetailActivity)
        assertTrue(app.texts().toString(), app.texts().any { it.endsWith("Bejelentés rögzítve.") })
    }

    // ---- steps ----

    private fun fix(lat: Double, lng: Double, accuracy: Float = 10f) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; this.accuracy = accuracy
        time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    private fun locate(location: Location) =
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(location)

    /** Signs a new resident up on the back-end replacement; returns the e-mail and the user id. */
    private fun register(): Pair<String, Long> {
        val user = newUser(password = "titok123")
        return user.email to user.id
    }

    /** Logs in on the login screen, as the user does. */
    private fun login(email: String, password: String): App {
        val app = App().launch().settle(4000)
        app.activity.findViewById<EditText>(R.id.email).setText(email)
        app.activity.findViewById<EditText>(R.id.password).setText(password)
        return app.tap(app.activity.findViewById(R.id.login), 5000)
    }

    /** Opens the problems tile of the dashboard and gives the device a fix. */
    private fun problems(app: App, location: Location): App {
        val menu = app.activity.findViewById<RecyclerView>(R.id.menu)
        val position = (menu.adapter as MenuAdapter).currentList.indexOf(MenuModule.PROBLEMS)
        menu.scrollToPosition(position)
        app.settle(300)
        app.tap((menu.findViewHolderForAdapterPosition(position) as MenuAdapter.MenuHolder).binding.moduleView)
        assertTrue((app.activity as MainActivity).currentFragment is ProblemsFragment)
        locate(location)
        return app.settle()
    }

    /** "+", the one-time tutorial, then the form with a fix for its own location updates. */
    private fun form(app: App): App {
        app.tap(app.activity.findViewById(R.id.add))
        app.tap(app.dialogs.last().findViewById(R.id.ok))
        assertTrue(app.activity is AddProblemActivity)
        locate(inTown)
        return app.settle()
    }

    private fun App.category(name: String): App {
        val list = activity.findViewById<ViewGroup>(R.id.fragment_container).find { it is RecyclerView } as RecyclerView
        val position = (0 until list.adapter!!.itemCount).first { i ->
            list.scrollToPosition(i); settle(100)
            name in texts(list.findViewHolderForAdapterPosition(i)!!.itemView)
        }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        return tap(activity.findViewById(R.id.next))
    }

    private fun App.describe(text: String): App {
        activity.findViewById<EditText>(R.id.description).setText(text)
        return settle(300)
    }

    /** Opens the camera card, takes the photo from the preview. */
    private fun App.photo(): App {
        tap(activity.findViewById(R.id.camera_container), 1000)
        tap(activity.findViewById(R.id.take_photo), 1000)
        return this
    }

    private fun App.tapMap(spot: LatLng): App {
        val map = activity.findViewById<MapView>(R.id.map)
        var point: android.graphics.Point? = null
        map.getMapAsync { point = it.projection.toScreenLocation(spot) }
        settle(300)
        val now = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point!!.x.toFloat(), point!!.y.toFloat(), 0))
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point!!.x.toFloat(), point!!.y.toFloat(), 0))
        return settle(500)
    }

    private fun App.tap(view: View, millis: Long = 3000): App {
        view.performClick()
        return settle(millis)
    }

    /** Lets the app run until the condition holds, for at most five seconds. */
    private fun App.await(condition: App.() -> Boolean): Boolean =
        (0 until 50).any { settle(100); condition() }

    private val App.list: RecyclerView get() = activity.findViewById(R.id.recycler_view)

    /** The descriptions of the listed problems. */
    private fun App.listed(): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        (list.adapter as hu.peltafen.onkormanyzatom.view.problems.ProblemsAdapter).currentList[i].description ?: ""
    }

    private fun View.find(test: (View) -> Boolean): View? {
        if (test(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(test)?.let { return it }
        return null
    }

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** Robolectric's geocoder set to answer every spot with one address that has a house number. */
@Implements(Geocoder::class)
class NumberedAddressGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(java.util.Locale("hu")).apply { thoroughfare = "Fő utca"; subThoroughfare = "12"; locality = "Mintaváros"; countryName = "Magyarország" })
}
