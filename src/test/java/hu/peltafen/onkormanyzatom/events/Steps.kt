package hu.peltafen.onkormanyzatom.events

import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.newUser
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.service.EventStatusParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter
import org.robolectric.Shadows.shadowOf

/** Signs a new resident up on the back-end replacement and stores them as the app's login does; returns the user id. */
fun signIn(): Long {
    UserDBHelper.setUserData(newUser())
    return UserDBHelper.userId!!
}

/** Marks the signed-in user as attending, straight on the back-end. */
fun attend(eventId: Long) {
    val params = EventStatusParams(eventId, "ACCEPT", 3_600L)
    params.migz()!!.let { Executor.apiService.setEventStatus(it.migzHash, params.toRpc("setEventStatus", it.timeStamp)).execute() }
}

/** Starts the app from the launcher; a guest goes on from the login screen without an account. */
fun startApp(extras: android.content.Intent.() -> Unit = {}): App {
    val app = App().launch(extras)
    repeat(30) {
        if (app.activity.javaClass.simpleName != "StartActivity") return app.settle()
        app.dialogs.forEach { dialog -> app.find(dialog.window!!.decorView) { it is TextView && it.text == "Rendben" }?.performClick() }
        app.activity.findViewById<View>(R.id.login_anonymous)?.takeIf { it.isShown }?.performClick()
        app.settle(1000)
    }
    error("The app did not get past the start screen: ${app.activity.javaClass.simpleName} ${app.texts()}")
}

/** Scrolls the dashboard's menu to the module's tile and taps it. */
fun App.openModule(module: MenuModule): App {
    val menu = activity.findViewById<RecyclerView>(R.id.menu)
    menu.scrollToPosition((menu.adapter as MenuAdapter).currentList.indexOf(module))
    settle(500)
    return tap(activity.getString(module.text))
}

/** Taps the first shown view with this text, or the clickable parent holding it. */
fun App.tap(text: String): App {
    var view: View? = find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text }
    while (view != null && !view.isClickable) view = view.parent as? View
    checkNotNull(view) { "No \"$text\" to tap on ${activity.javaClass.simpleName}: ${texts()}" }.performClick()
    return settle()
}

fun App.find(root: View, test: (View) -> Boolean): View? {
    if (test(root)) return root
    if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
    return null
}

val App.list: RecyclerView get() = activity.findViewById(R.id.recycler_view)

/** Opens the list item at this position as the user's tap does. */
fun App.open(position: Int): App {
    list.scrollToPosition(position)
    settle(300)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    return settle()
}

/** Leaves the detail screen with back and hands its result to the screen below. */
fun App.back(to: android.app.Activity): App {
    activity.onBackPressed()
    // On a device the system then finishes the activity through its finish(); Robolectric's back skips that override.
    if (activity.isFinishing) activity.finish()
    return returnTo(to)
}

/** Hands the finished screen's result to the screen below, as the system does. */
fun App.returnTo(to: android.app.Activity): App {
    val detail = activity
    val shadow = shadowOf(detail)
    shadowOf(to).receiveResult(detail.intent, shadow.resultCode, shadow.resultIntent)
    activity = to
    return settle()
}
