/*
 * Checks the publications and information modules, driven by the news tests' helpers: a logged-in
 * start, a dashboard module and taps on visible text. The PDF test tells a download from a cached
 * read by counting "publicationDownload" events in the back-end state. The first open writes the
 * file into the cache directory and logs one event; the second open, after back, logs none. Other
 * tests check that a publication without a document keeps the list and shows a dialog. The
 * information pages must lead either to a link intent or to a detail activity whose WebView
 * received the item's text.
 */
package hu.peltafen.onkormanyzatom.publications

import android.content.Intent
import android.webkit.WebView
import androidx.core.view.isVisible
import com.github.barteksc.pdfviewer.PDFView
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.Backend
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.AppTest
import hu.peltafen.onkormanyzatom.news.currentFragment
import hu.peltafen.onkormanyzatom.news.openModule
import hu.peltafen.onkormanyzatom.news.press
import hu.peltafen.onkormanyzatom.news.startLoggedIn
import hu.peltafen.onkormanyzatom.news.tap
import hu.peltafen.onkormanyzatom.view.information.SubInformationFragment
import hu.peltafen.onkormanyzatom.view.information_detail.InformationDetailActivity
import hu.peltafen.onkormanyzatom.view.pdf.PdfFragment
import hu.peltafen.onkormanyzatom.view.publications.PublicationsAdapter
import hu.peltafen.onkormanyzatom.view.publications.PublicationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J47-J49: the town's publications, a PDF read in the app, and the information pages, from the app's start. */
class PublicationsTest : AppTest() {

    /**
     * The shared entry point: logged in, publications tile opened.
     */
    private fun publications(): App = startLoggedIn().openModule(MenuModule.PUBLICATIONS)

    /**
     * Counts download events for one publication id; tests use the difference from a count taken
     * first, so earlier events don't matter.
     */
    private fun downloads(id: Int) = Backend.state().getAsJsonArray("stats")
        .count { it.asJsonObject["event"].asString == "publicationDownload" && it.asJsonObject["itemId"].asInt == id }

    private val App.viewer get() = activity.findViewById<PDFView>(R.id.pdf_viewer)

    @Test
    fun theListShowsTheTownsPublications() {
        val app = publications()
        assertTrue(app.currentFragment is PublicationsFragment)
        val list = app.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // The exact order matters here, not just the set of titles.
        assertEquals(
            listOf("Mintavárosi Hírmondó – március", "Mintavárosi Hírmondó – február", "Mintavárosi Hírmondó – január", "Hulladéknaptár", "Közmeghallgatás – meghívó"),
            (list.adapter as PublicationsAdapter).currentList.map { it.title }
        )
    }

    @Test
    fun aPublicationOpensInTheViewerAndTheSecondOpenReadsTheCachedCopy() {
        val app = publications()
        val before = downloads(3)
        app.tap("Mintavárosi Hírmondó – március").settle()
        assertTrue(app.currentFragment is PdfFragment)
        // The seeded PDF has a single page.
        assertEquals(1, app.viewer.pageCount)
        // A missing progress bar counts as hidden.
        assertFalse(app.activity.findViewById<android.view.View>(R.id.progress_bar)?.isVisible ?: false)
        // The copy is cached under the publication's id, and the %PDF header shows real PDF bytes
        // were written.
        val file = File(app.activity.cacheDir, "publications/3.pdf")
        assertTrue(file.readText().startsWith("%PDF"))
        assertEquals(before + 1, downloads(3))

        app.activity.onBackPressed()
        app.settle()
        app.tap("Mintavárosi Hírmondó – március").settle()
        assertTrue(app.currentFragment is PdfFragment)
        assertEquals(1, app.viewer.pageCount)
        // An unchanged count proves the second open read the cached file rather than downloading.
        assertEquals(before + 1, downloads(3))
    }

    @Test
    fun aPublicationWithoutAPdfGetsTheDialog() {
        val app = publications()
        // Scrolls so the fifth row is bound before it is tapped by its text.
        app.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).scrollToPosition(4)
        app.settle(300).tap("Közmeghallgatás – meghívó")
        assertTrue(app.currentFragment is PublicationsFragment)
        assertTrue(app.texts().toString(), "Ehhez a kiadványhoz nincs dokumentum." in app.texts())
    }

    @Test
    fun theInformationPagesOpenDownToAnItemsDetailOrItsLink() {
        val app = startLoggedIn().openModule(MenuModule.INFORMATIONS).tap("Ügyintézés")
        assertTrue(app.currentFragment is SubInformationFragment)
        assertTrue(app.texts().toString(), "Ügyintézés" in app.texts())

        // This item carries a link, so it fires ACTION_VIEW instead of opening a page.
        app.press("Elektronikus ügyintézés")
        val link = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("http://mintavaros.example/eugy", link.dataString)

        app.tap("Ügyfélfogadási rend")
        assertTrue(app.activity is InformationDetailActivity)
        assertTrue(app.texts().toString(), "Ügyfélfogadási rend" in app.texts())
        // The WebView is the third child of scroll_content, so the cast breaks if that layout
        // order changes.
        val content = app.activity.findViewById<android.view.ViewGroup>(R.id.scroll_content).getChildAt(2) as WebView
        // The shadow records the data passed to the last loadDataWithBaseURL call.
        assertEquals("Hétfőn 13-18 óráig, szerdán 8-16 óráig.", shadowOf(content).lastLoadDataWithBaseURL.data)
    }
}
