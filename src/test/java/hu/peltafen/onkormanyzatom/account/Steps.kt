package hu.peltafen.onkormanyzatom.account

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.AppTest
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import org.robolectric.Shadows.shadowOf

/** Starts the app from the launcher (benchmark already done) and waits for the login screen under the splash. */
fun startAtLogin(): App {
    val context = ApplicationProvider.getApplicationContext<Context>()
    DashboardPreferences.setIsPremiumEnabled(context, false)
    // Robolectric's device has no ANDROID_ID; a phone always has one (push registration sends it).
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    return App().launch().settle(6000)
}

fun App.type(id: Int, text: String): App {
    activity.findViewById<EditText>(id).setText(text)
    return this
}

/** Taps the shown view with this id, in the dialog on top first, then on the screen. */
fun App.tap(id: Int, millis: Long = 3000): App {
    (dialogs.reversed().map { it.window!!.decorView } + activity.window.decorView)
        .firstNotNullOf { it.findViewById<View>(id)?.takeIf { view -> view.isShown } }.performClick()
    return settle(millis)
}

/** Taps the OK of the dialog on top. */
fun App.ok(millis: Long = 3000): App {
    dialogs.last().findViewById<View>(R.id.ok).performClick()
    return settle(millis)
}

fun uniqueEmail(tag: String) = "$tag-${System.nanoTime()}@example.hu"

/** Hands the finished screen's result to the screen below, as the system does. */
fun App.returnTo(to: Activity): App {
    val done = activity
    shadowOf(to).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
    activity = to
    return settle()
}

fun Activity.supportFragments() = (this as FragmentActivity).supportFragmentManager.fragments
