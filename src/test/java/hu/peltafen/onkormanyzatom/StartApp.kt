package hu.peltafen.onkormanyzatom

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches the app in Robolectric from StartActivity, prints the texts
 * on screen and writes target/screenshots/start.png. Left out of `mvn test`; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        Backend.url
        val app = App().launch().settle((System.getProperty("settle") ?: "6000").toLong())
        println("Screen: ${app.activity.javaClass.simpleName}")
        app.texts().forEach { println("  $it") }
        app.screenshot(File("target/screenshots/start.png"))
    }
}
