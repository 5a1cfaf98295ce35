/*
 * Robolectric tests for the events module: the list, the attended-only view, an event's detail
 * screen, attending with a reminder, cancelling, directions and the guest prompt. Each test signs
 * in a new back-end user or logs out, starts the app and opens the module from the dashboard.
 * Results are checked on screen, in toasts and in the back-end's attendance records. The detail
 * screen is its own activity, so tests keep the main activity and use back(main) to finish the
 * detail and hand its result down before they check the list again.
 */
package hu.peltafen.onkormanyzatom.events

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.widget.SwitchCompat
import com.shawnlin.numberpicker.NumberPicker
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.AppTest
import hu.peltafen.onkormanyzatom.Backend
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.view.events.EventsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J26-J31: the events list, my events, an event's details, attending with a reminder, cancelling, directions. */
class EventsTest : AppTest() {
    /**
     * The events list adapter; the cast fails if the shown list belongs to another module.
     */
    private fun adapter(app: App) = app.list.adapter as EventsAdapter

    /**
     * Records are filtered to this user, since other tests' users share the same attendance list.
     */
    private fun attendance(userId: Long) =
        Backend.state().getAsJsonArray("attendance").map { it.asJsonObject }.filter { it["userId"].asLong == userId }

    @Test
    fun listShowsTheEvents() {
        signIn()
        val app = startApp().openModule(MenuModule.EVENTS)
        assertEquals(4, adapter(app).itemCount)
        assertTrue(app.texts().contains("Városi majális"))
    }

    @Test
    fun eventOpensFromTheListAndFromThePush() {
        signIn()
        // Opens the second row; the detail activity is matched by simple name.
        val app = startApp().openModule(MenuModule.EVENTS).open(1)
        assertTrue(app.activity.javaClass.simpleName == "EventDetailActivity")
        assertTrue(app.texts().containsAll(listOf("Lakossági fórum", "Mintaváros, Fő tér 1.")))

        // Launch extras of type Event with id 3, as a push carries them, go straight to that
        // event's detail.
        val pushed = startApp { putExtra("type", "Event"); putExtra("id", "3") }.settle()
        assertTrue(pushed.activity.javaClass.simpleName == "EventDetailActivity")
        assertTrue(pushed.texts().contains("Véradás"))
    }

    @Test
    fun attendingWithAnHourReminderIsStoredAndTheListReloads() {
        val userId = signIn()
        val app = startApp().openModule(MenuModule.EVENTS)
        val main = app.activity
        app.open(0).tap("Ott leszek")
        // One hour on the picker is stored as a reminder of 3 600, in seconds.
        app.activity.findViewById<NumberPicker>(R.id.number_picker).value = 1
        app.activity.findViewById<android.view.View>(R.id.will_go).performClick()
        app.settle()
        assertEquals("Feliratkoztál az eseményre.", ShadowToast.getTextOfLatestToast())
        assertTrue(app.texts().contains("Emlékeztető: 1 órával előtte"))
        val stored = attendance(userId).single()
        assertEquals("ACCEPT", stored["status"].asString)
        assertEquals(3_600L, stored["reminder"].asLong)

        // Back hands the detail's result to the main activity; the reloaded row for the stored
        // event then reads ACCEPT.
        app.back(main)
        assertEquals("ACCEPT", adapter(app).currentList.single { it.id == stored["eventId"].asLong }.status)
    }

    @Test
    fun myEventsHoldOnlyTheAttendedOne() {
        signIn()
        // Attendance is set on the back-end before launch, so the first list load already includes
        // it.
        attend(2)
        val app = startApp().openModule(MenuModule.EVENTS).tap("Eseményeim")
        assertEquals(listOf(2L), adapter(app).currentList.map { it.id })
    }

    @Test
    fun cancellingTakesTheEventOutOfMyEvents() {
        val userId = signIn()
        attend(3)
        val app = startApp().openModule(MenuModule.EVENTS).tap("Eseményeim")
        val main = app.activity
        app.open(0).tap("Mégsem megyek")
        assertEquals("Leiratkoztál az eseményről.", ShadowToast.getTextOfLatestToast())
        // Cancelling keeps the record and sets its status to REJECT.
        assertEquals("REJECT", attendance(userId).single()["status"].asString)

        app.back(main)
        assertEquals(0, adapter(app).itemCount)
    }

    @Test
    fun directionsFireTheGeoIntentOrExplainWhyNot() {
        signIn()
        val app = startApp().openModule(MenuModule.EVENTS).open(0)
        // With no app for geo links, the tap shows an explanation instead of starting anything.
        app.tap("Útvonaltervezés")
        assertTrue(app.texts().contains("Nincs navigációs alkalmazás a készüléken."))
        app.dialogs.forEach { it.dismiss() }

        // Registers a dummy activity with a VIEW filter for the geo scheme, so the same tap now
        // resolves to a handler.
        shadowOf(app.activity.packageManager).apply {
            val maps = ComponentName("hu.example.maps", "Maps")
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        }
        app.activity.findViewById<android.view.View>(R.id.navigation).performClick()
        val intent = shadowOf(app.activity).nextStartedActivity
        // The decoded link holds the coordinates twice, the second time with the event's name in
        // parentheses.
        assertEquals("geo:47.447,19.141?q=47.447,19.141(Városi majális)", intent.data.toString().let { android.net.Uri.decode(it) })
    }

    @Test
    fun aGuestGetsTheLoginPromptForMyEvents() {
        UserDBHelper.logOut()
        val app = startApp().openModule(MenuModule.EVENTS).tap("Eseményeim")
        assertTrue(app.texts().contains("Ehhez a funkcióhoz be kell jelentkezned."))
        // Declining the login prompt turns the my-events switch back off.
        app.dialogs.single().findViewById<android.view.View>(R.id.negative).performClick()
        app.settle()
        assertFalse(app.activity.findViewById<SwitchCompat>(R.id.view_type_switch).isChecked)
    }
}
