package hu.peltafen.onkormanyzatom

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Base of the app's tests: the back-end replacement runs before the Application is created. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /** A phone has an ANDROID_ID, which the push registration sends; Robolectric's has none. */
    @Before
    fun androidId() {
        val resolver = ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /** Each test's Application sets Picasso's singleton again, which Picasso allows only once per process. */
    @After
    fun clearPicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            Backend.url
        }
    }
}
