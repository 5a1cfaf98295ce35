/*
 * Robolectric tests that launch the app, reach the dashboard and check its weather and news panel,
 * the module tiles, the pinned shortcut slots, the settings hub and the premium switch. Assertions
 * read views, toasts and the JSON state of Backend. start() turns premium off and launches.
 * loggedIn() stores a user first, and guest() goes through the anonymous login; both then poll
 * until the dashboard is on top. Stored preferences and the stored user outlive an App, so calling
 * start() a second time in a test acts as a restart. Several tests rely on that to check what was
 * remembered.
 */
package hu.peltafen.onkormanyzatom.dashboard

import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.signInAs
import android.Manifest
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.AppTest
import hu.peltafen.onkormanyzatom.Backend
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.Paging
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.view.articles.ArticlesFragment
import hu.peltafen.onkormanyzatom.view.custom.ModuleView
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter
import hu.peltafen.onkormanyzatom.view.dialog.VoteModuleDialog
import hu.peltafen.onkormanyzatom.view.events.EventsFragment
import hu.peltafen.onkormanyzatom.view.information.InformationFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.municipality_tv.MunicipalityTvActivity
import hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsFragment
import hu.peltafen.onkormanyzatom.view.notifications.NotificationsFragment
import hu.peltafen.onkormanyzatom.view.profile.ProfileFragment
import hu.peltafen.onkormanyzatom.view.problems.ProblemsFragment
import hu.peltafen.onkormanyzatom.view.publications.PublicationsFragment
import hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesFragment
import hu.peltafen.onkormanyzatom.view.select_module.SelectModuleAdapter
import hu.peltafen.onkormanyzatom.view.select_module.SelectModuleFragment
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
import hu.peltafen.onkormanyzatom.view.smart_map.SmartMapFragment
import hu.peltafen.onkormanyzatom.view.statements_settings.StatementsSettingsFragment
import hu.peltafen.onkormanyzatom.view.system_settings.SystemSettingsFragment
import hu.peltafen.onkormanyzatom.view.web.WebFragment
import hu.peltafen.onkormanyzatom.view.youtube.YoutubeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J16-J20, J60, J66, J67: the dashboard and what it opens, from the app's start. */
class DashboardTest : AppTest() {
    /**
     * Application context, used to write preferences and grant permissions before any activity
     * exists.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The benchmark's answer (J03) is stored, so the start goes on to its routing. */
    private fun start(): App {
        // Premium is switched off on every start, so each launch begins in the plain dashboard
        // even after a test stored true.
        DashboardPreferences.setIsPremiumEnabled(context, false)
        return App().launch()
    }

    /** Stores the user as LoginFragment does with the server's answer; the start then routes to MainActivity. */
    private fun loggedIn(email: String = "anna@example.hu", password: String = "titok123"): App {
        // The user must be stored before launch, because the start screen decides its route from
        // the stored user.
        signInAs(email, password)
        return start().dashboard()
    }

    /**
     * Checks done() up to 20 times with settle(500) between checks, about 10 s of settled time in
     * all. If the condition never holds it still returns the app, and the caller's next step
     * fails.
     */
    private fun App.until(done: App.() -> Boolean): App = apply {
        repeat(20) {
            if (done()) return this
            settle(500)
        }
    }

    /** Waits until the splash is gone and the dashboard is on top. */
    private fun App.dashboard(): App =
        until { (activity as? MainActivity)?.currentFragment is DashboardFragment && activity.findViewById<View>(R.id.splash_container) == null }

    /**
     * Waits for the anonymous-login button to be shown, taps it, then waits for the dashboard as a
     * logged-in start does.
     */
    private fun guest(): App =
        start().until { activity.findViewById<View>(R.id.login_anonymous)?.isShown == true }.click(R.id.login_anonymous).dashboard()

    /**
     * Searches the dialogs' decor views in list order, then the activity's, and takes the first
     * shown view with the id. On a miss the error names the id's resource entry, the activity and
     * the visible texts.
     */
    private fun App.find(id: Int): View = (dialogs.map { it.window!!.decorView } + activity.window.decorView)
        .firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { view -> view.isShown } }
        ?: throw AssertionError("${activity.resources.getResourceEntryName(id)} not shown in ${activity::class.simpleName}: ${texts()}")

    /**
     * Resolves the id through find(), so a hidden or missing view fails here and not as a silent
     * no-op.
     */
    private fun App.click(id: Int): App = tap(find(id))

    /**
     * Clicks the given view, then settles for the default time so navigation and dialogs take
     * effect.
     */
    private fun App.tap(view: View): App = apply { view.performClick(); settle() }

    /**
     * The cast throws once another activity, such as MunicipalityTvActivity, is on top.
     */
    private val App.fragment get() = (activity as MainActivity).currentFragment

    private fun App.back(): App = click(R.id.back)

    /**
     * The position comes from the adapter's current list, and scrolling to it makes the
     * RecyclerView bind a holder. settle(300) lets layout run before the holder is looked up. A
     * module missing from the list gives -1, and the cast of the missing holder fails.
     */
    private fun App.tile(module: MenuModule): ModuleView {
        val menu = activity.findViewById<RecyclerView>(R.id.menu)
        val position = (menu.adapter as MenuAdapter).currentList.indexOf(module)
        menu.scrollToPosition(position)
        settle(300)
        return (menu.findViewHolderForAdapterPosition(position) as MenuAdapter.MenuHolder).binding.moduleView
    }

    /**
     * Same lookup as tile(), on the module chooser's list, and it taps the row's module view.
     */
    private fun App.pick(module: MenuModule): App {
        val list = activity.findViewById<RecyclerView>(R.id.module_list)
        val position = (list.adapter as SelectModuleAdapter).currentList.indexOf(module)
        list.scrollToPosition(position)
        settle(300)
        return tap((list.findViewHolderForAdapterPosition(position) as SelectModuleAdapter.ModuleViewHolder).binding.module)
    }

    /**
     * The two pinned shortcut slots on the dashboard; their module is null while empty.
     */
    private val App.topLeft get() = activity.findViewById<ModuleView>(R.id.top_left_module)
    private val App.topRight get() = activity.findViewById<ModuleView>(R.id.top_right_module)

    @Test
    fun theDashboardShowsTheTownsWeatherAndLatestArticle() {
        // Fetches the newest article with a one-item page through the app's own API service.
        // migz() supplies the hash and time stamp that getAllNews is sent with.
        val migz = Paging(0, 1).migz()!!
        val latest = Executor.apiService.getAllArticles(migz.migzHash, Paging(0, 1).toRpc("getAllNews", migz.timeStamp))
            .execute().body()!!.result!!.first()

        val texts = loggedIn().texts()

        // Each assertion passes the whole text list as its message, so a failure shows what was on
        // screen.
        assertTrue(texts.toString(), "Gyengén felhős" in texts)
        assertTrue(texts.toString(), "18°" in texts)
        assertTrue(texts.toString(), latest.title in texts)
    }

    @Test
    fun eachEnabledModuleOpensItsScreenAndADisabledOneSaysSo() {
        // Location is granted before launch, since the smart map is among the tiles opened below.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val app = loggedIn()
        // PARKING is the disabled case: only a toast, and the dashboard stays current.
        app.tap(app.tile(MenuModule.PARKING))
        assertEquals("Ez a funkció jelenleg nem elérhető.", ShadowToast.getTextOfLatestToast())
        assertTrue(app.fragment is DashboardFragment)

        mapOf(
            MenuModule.ARTICLES to ArticlesFragment::class, MenuModule.EVENTS to EventsFragment::class,
            MenuModule.QUESTIONNAIRES to QuestionnairesFragment::class, MenuModule.PROBLEMS to ProblemsFragment::class,
            MenuModule.SMART_MAP to SmartMapFragment::class, MenuModule.PUBLICATIONS to PublicationsFragment::class,
            MenuModule.INFORMATIONS to InformationFragment::class, MenuModule.YOUTUBE to YoutubeFragment::class,
            MenuModule.LUNCH_DEPOSIT to WebFragment::class
        ).forEach { (module, screen) ->
            app.tap(app.tile(module))
            // Looks through all of the manager's fragments, not just currentFragment, for an
            // instance of the expected class.
            assertTrue(module.name, (app.activity as MainActivity).supportFragmentManager.fragments.any { screen.java.isInstance(it) })
            // Goes back at most twice and stops as soon as the dashboard is current, so a screen
            // that opens a second page still returns before the next tile.
            repeat(2) { if (app.fragment !is DashboardFragment) app.back() }
        }

        // The TV module asks for confirmation first; positive starts a separate activity.
        app.tap(app.tile(MenuModule.MUNICIPALITY_TV)).click(R.id.positive)
        assertTrue(app.activity is MunicipalityTvActivity)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun eachMenuTileShowsItsNameInsideTheMenu() {
        val menu = loggedIn().activity.findViewById<RecyclerView>(R.id.menu)
        // Bottom edge of the menu in screen pixels: the y of getLocationOnScreen plus the height.
        val menuBottom = IntArray(2).also { menu.getLocationOnScreen(it) }[1] + menu.height
        // Only laid-out children are checked, that is, the tiles that fit; more than two must be
        // there.
        val tiles = (0 until menu.childCount).map { (menu.getChildViewHolder(menu.getChildAt(it)) as MenuAdapter.MenuHolder).binding.moduleView }
        assertTrue(tiles.size > 2)
        tiles.forEach { tile ->
            val text = tile.context.getString(tile.module!!.text)
            // single() fails if the tile holds no TextView with its module's name, or more than
            // one.
            val name = (0 until tile.childCount).map { tile.getChildAt(it) }.single { it is TextView && it.text == text }
            // The name must be shown and end no lower than the menu's bottom, so a label cut off
            // below the menu fails.
            assertTrue(text, name.isShown && IntArray(2).also { name.getLocationOnScreen(it) }[1] + name.height <= menuBottom)
        }
    }

    @Test
    fun theMostOpenedModuleComesFirstInTheMenuNextTime() {
        val app = loggedIn()
        // One open of EVENTS is counted; the restart below must then put it first.
        app.tap(app.tile(MenuModule.EVENTS)).back()

        val menu = start().dashboard().activity.findViewById<RecyclerView>(R.id.menu)
        assertEquals(MenuModule.EVENTS, (menu.adapter as MenuAdapter).currentList.first())
    }

    @Test
    fun aGuestIsAskedToLogInForTheModulesThatNeedAnAccount() {
        val app = guest()
        listOf(MenuModule.PROBLEMS, MenuModule.QUESTIONNAIRES).forEach { module ->
            app.tap(app.tile(module))
            assertTrue(app.fragment is DashboardFragment)
            assertTrue(app.texts().toString(), "Bejelentkezés" in app.texts())
            // Dialogs are dismissed after each module so the next tap reaches the tile.
            app.dialogs.forEach { it.dismiss() }
        }
        // The bell's container stays hidden for a guest.
        assertFalse(app.activity.findViewById<View>(R.id.toolbar_extra_container).isShown)

        // For a guest, the profile row leaves the settings hub on screen with a login prompt
        // instead of opening the profile.
        app.click(R.id.settings).click(R.id.profile)
        assertTrue(app.fragment is SettingsFragment)
        assertTrue(app.texts().toString(), "Bejelentkezés" in app.texts())
    }

    @Test
    fun aPinnedShortcutSurvivesARestart() {
        val app = loggedIn()
        // A fresh login starts with the top-left slot empty.
        assertNull(app.topLeft.module)
        app.tap(app.topLeft)
        assertTrue(app.fragment is SelectModuleFragment)
        app.pick(MenuModule.EVENTS)

        assertTrue(app.fragment is DashboardFragment)
        assertEquals(MenuModule.EVENTS, app.topLeft.module)
        // A second start() reads the pin back from storage.
        assertEquals(MenuModule.EVENTS, start().dashboard().topLeft.module)
    }

    @Test
    fun pinningAPinnedModuleElsewhereMovesIt() {
        val app = loggedIn()
        // Pinning EVENTS in the right slot after the left one clears the left slot instead of
        // showing it twice.
        app.tap(app.topLeft).pick(MenuModule.EVENTS)
        app.tap(app.topRight).pick(MenuModule.EVENTS)

        assertNull(app.topLeft.module)
        assertEquals(MenuModule.EVENTS, app.topRight.module)
    }

    @Test
    fun aVoteIsStoredAndASecondIsRefused() {
        val app = loggedIn()
        // The user id is looked up in the back-end state by e-mail so the votes can be filtered by
        // it.
        val anna = Backend.state().getAsJsonArray("users").map { it.asJsonObject }.first { it["email"].asString == "anna@example.hu" }["id"].asInt
        fun votes() = Backend.state().getAsJsonArray("votes").map { it.asJsonObject }
            .filter { it["userId"].asInt == anna }.map { it["moduleId"].asInt }
        // Votes stay in the back-end state, so the test takes the first of these modules not yet
        // voted for; first() throws if all four are.
        val module = listOf(MenuModule.PARKING, MenuModule.AID, MenuModule.SCHEDULES, MenuModule.SMART_BENCH).first { it.id !in votes() }

        app.tap(app.topLeft).pick(module)
        // single() also asserts that exactly one dialog is open.
        val first = app.dialogs.single() as VoteModuleDialog
        app.click(R.id.positive)
        assertTrue(module.id in votes())
        assertFalse(first.isShowing)

        // Picks the same module again from the chooser, which is still on screen after the first
        // dialog closed.
        app.pick(module)
        val second = app.dialogs.single() as VoteModuleDialog
        app.click(R.id.positive)
        // The refusal appears inside the dialog's feedback text, not as a toast.
        assertEquals("Erre a funkcióra már szavaztál.", second.binding.feedback.text.toString())
    }

    @Test
    fun aGuestIsAskedToLogInInsteadOfVoting() {
        val app = guest()
        app.tap(app.topLeft).pick(MenuModule.PARKING)

        // A guest gets a login prompt and no vote dialog.
        assertFalse(app.dialogs.any { it is VoteModuleDialog })
        assertTrue(app.texts().toString(), "Bejelentkezés" in app.texts())
    }

    @Test
    fun theBellOpensTheNotificationInbox() {
        val app = loggedIn().click(R.id.toolbar_extra)

        assertTrue(app.fragment is NotificationsFragment)
    }

    @Test
    fun theSettingsHubOpensItsPages() {
        val app = loggedIn().click(R.id.settings)
        assertTrue(app.fragment is SettingsFragment)

        mapOf(
            R.id.profile to ProfileFragment::class, R.id.notifications to NotificationSettingsFragment::class,
            R.id.statements to StatementsSettingsFragment::class, R.id.system to SystemSettingsFragment::class
        ).forEach { (row, screen) ->
            app.click(row)
            // Compares exact classes, so a subclass of the expected page would fail.
            assertEquals(screen, app.fragment!!::class)
            app.back()
        }
    }

    @Test
    fun thePremiumSwitchRestartsMainActivityInTheNewMode() {
        val app = loggedIn().click(R.id.settings).click(R.id.system)
        val before = app.activity

        // The switch asks for confirmation; positive restarts MainActivity with premium stored.
        app.click(R.id.premium).click(R.id.positive)

        assertTrue(app.activity is MainActivity)
        // A new activity instance is on top and the old one is finishing, so the mode change went
        // through a restart.
        assertNotSame(before, app.activity)
        assertTrue(before.isFinishing)
        assertEquals(true, DashboardPreferences.getIsPremiumEnabled(context))
    }

    @Test
    fun cancellingThePremiumSwitchKeepsTheMode() {
        val app = loggedIn().click(R.id.settings).click(R.id.system)

        // Negative leaves both the switch and the stored preference off.
        app.click(R.id.premium).click(R.id.negative)

        assertTrue(app.fragment is SystemSettingsFragment)
        assertFalse(app.activity.findViewById<SwitchCompat>(R.id.premium).isChecked)
        assertEquals(false, DashboardPreferences.getIsPremiumEnabled(context))
    }

    @Test
    fun theShortcutCountIsADebugOptionAndSetsTheSlots() {
        val app = loggedIn().click(R.id.settings).click(R.id.system)
        // The developer options are hidden here, so the count is stored directly below.
        assertFalse(app.activity.findViewById<View>(R.id.dev_options_container).isShown)

        // A stored 6 gives 4 slots after the restart, so the adapter does not use the stored count
        // as it is.
        DashboardPreferences.setPinnedModuleCount(context, 6)
        val restarted = start().dashboard()
        assertEquals(4, restarted.activity.findViewById<RecyclerView>(R.id.pinned_modules).adapter!!.itemCount)
    }
}
