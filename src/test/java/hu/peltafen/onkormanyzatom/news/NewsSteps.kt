package hu.peltafen.onkormanyzatom.news

import hu.peltafen.onkormanyzatom.signInAs
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.AppTest
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter
import hu.peltafen.onkormanyzatom.view.main.MainActivity

/** Starts the app from the launcher with a resident logged in: it routes to the dashboard. */
fun startLoggedIn(): App {
    logIn()
    return App().launch().settle(6000)
}

/** Stores a seeded resident as the app's login does with the server's answer (the benchmark's answer too). */
fun logIn() {
    signInAs("anna@example.hu", "titok123")
    DashboardPreferences.setIsPremiumEnabled(ApplicationProvider.getApplicationContext(), false)
}

/** Taps the module's tile in the dashboard menu. */
fun App.openModule(module: MenuModule): App {
    val menu = activity.findViewById<RecyclerView>(R.id.menu)
    val position = (menu.adapter as MenuAdapter).currentList.indexOf(module)
    menu.scrollToPosition(position)
    settle(300)
    (menu.findViewHolderForAdapterPosition(position) as MenuAdapter.MenuHolder).binding.moduleView.performClick()
    return settle()
}

val App.currentFragment get() = (activity as MainActivity).currentFragment

val App.list: RecyclerView get() = activity.findViewById(R.id.recycler_view)

/** Taps the first shown view with this text, or the clickable parent holding it, and lets the app run. */
fun App.tap(text: String): App = press(text).settle()

/** Taps it without letting the app run on, so an intent it starts can be read before settle follows it. */
fun App.press(text: String): App {
    var view: View? = find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text }
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
    return this
}

private fun find(root: View, test: (View) -> Boolean): View? {
    if (test(root)) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
    return null
}
