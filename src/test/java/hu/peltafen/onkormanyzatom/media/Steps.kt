package hu.peltafen.onkormanyzatom.media

import hu.peltafen.onkormanyzatom.signInAs
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter
import hu.peltafen.onkormanyzatom.view.main.MainActivity

/** Steps shared by the media and places tests: from the app's start to a dashboard tile, and taps. */
val context: Context get() = ApplicationProvider.getApplicationContext()

fun start(extras: android.content.Intent.() -> Unit = {}): App {
    DashboardPreferences.setIsPremiumEnabled(context, false)
    return App().launch(extras).settle(6000)
}

/** Stores the user as LoginFragment does with the server's answer; the start then routes to MainActivity. */
fun loggedIn(email: String = "bela@example.hu", password: String = "titok456"): App {
    signInAs(email, password)
    return start()
}

fun guest(): App = start().click(R.id.login_anonymous)

fun App.find(id: Int): View = (dialogs.map { it.window!!.decorView } + activity.window.decorView)
    .firstNotNullOf { it.findViewById<View>(id)?.takeIf { view -> view.isShown } }

fun App.click(id: Int): App = tap(find(id))

fun App.tap(view: View): App = apply { view.performClick(); settle() }

val App.fragment get() = (activity as MainActivity).currentFragment

fun App.tile(module: MenuModule): View {
    val menu = activity.findViewById<RecyclerView>(R.id.menu)
    val position = (menu.adapter as MenuAdapter).currentList.indexOf(module)
    menu.scrollToPosition(position)
    settle(300)
    return (menu.findViewHolderForAdapterPosition(position) as MenuAdapter.MenuHolder).binding.moduleView
}

/** Scrolls a list to its end, as a finger would, and lets the next page load. */
fun App.scrollToEnd(list: RecyclerView): App {
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    list.scrollBy(0, 1)
    return settle()
}

/**
 * Refreshes the list from its top as the pull gesture does once its spinner has settled: the layout
 * shows it refreshing and tells the screen's listener (the spinner's view animation needs drawing,
 * which Robolectric doesn't do).
 */
fun App.pullToRefresh(list: RecyclerView): App {
    list.scrollToPosition(0)
    settle(300)
    val layout = list.parent as SwipeRefreshLayout
    layout.isRefreshing = true
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    return settle()
}

/** The holder's view of an item that shows, after scrolling to it. */
fun App.item(list: RecyclerView, position: Int): View {
    list.scrollToPosition(position)
    settle(300)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Taps the shown text, through the nearest view that takes clicks. */
fun App.tapText(text: String): App {
    fun all(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())
    val label = (dialogs.map { it.window!!.decorView } + activity.window.decorView).flatMap { all(it) }
        .first { it is android.widget.TextView && it.isShown && it.text.toString() == text }
    var view: View = label
    while (!view.hasOnClickListeners()) view = view.parent as View
    return tap(view)
}
