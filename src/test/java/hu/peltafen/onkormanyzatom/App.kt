package hu.peltafen.onkormanyzatom

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Drives the app under Robolectric as a person would: from the launcher, through the screens it opens. */
class App {
    lateinit var activity: Activity

    /** Taps the launcher icon: the Application is already created, StartActivity starts from the launch intent. */
    fun launch(extras: Intent.() -> Unit = {}): App {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        follow(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.apply(extras))
        return settle()
    }

    /** Lets the main looper, animations and background work run for a while, following started activities. */
    fun settle(millis: Long = 3000): App {
        repeat((millis / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            shadowOf(activity).nextStartedActivity?.let { follow(it) }
        }
        return this
    }

    private fun follow(intent: Intent) {
        val type = Class.forName(intent.component?.className ?: return).asSubclass(Activity::class.java)
        activity = Robolectric.buildActivity(type, intent).setup().get()
    }

    val dialogs: List<Dialog> get() = ShadowDialog.getShownDialogs().filter { it.isShowing }.distinct()

    private val roots: List<View> get() = listOf(activity.window.decorView) + dialogs.map { it.window!!.decorView }

    /** The texts that show, the activity's first and then each open dialog's. */
    fun texts(): List<String> = roots.flatMap { texts(it) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialogs.map { it.window!!.decorView }.forEach { dialog ->
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            canvas.save()
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
