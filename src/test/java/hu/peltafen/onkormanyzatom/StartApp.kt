package hu.peltafen.onkormanyzatom

import android.view.View
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches the app in Robolectric from StartActivity, prints the texts
 * on screen and writes target/screenshots/start.png; then taps a dialog's "Next" and writes next.png.
 * Left out of `mvn test`; run it with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {
    @Test
    fun start() {
        val settle = (System.getProperty("settle") ?: "6000").toLong()
        val app = App().launch().settle(settle)
        show(app, "start")
        // A first start shows the benchmark dialog: "Next" closes it and the app goes on.
        app.dialogs.mapNotNull { it.findViewById<View>(R.id.next) }.forEach { it.performClick() }
        app.settle(settle)
        show(app, "next")
    }

    private fun show(app: App, name: String) {
        println("Screen ($name): ${app.activity.javaClass.simpleName}")
        app.texts().forEach { println("  $it") }
        app.screenshot(File("target/screenshots/$name.png"))
    }
}
