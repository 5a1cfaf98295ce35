/*
 * Exercises the news feed for a logged-in resident. It covers paging and refresh, the category
 * filter, the article screen with its photos and video, opening an article by pushed id, and the
 * cached feed when the backend cannot be reached. Every test except the pushed-article one reaches
 * the feed through feed(), which starts the app logged in and taps the articles tile. Assertions
 * read the adapter's current list through the articles extension.
 */
package hu.peltafen.onkormanyzatom.news

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.AppTest
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.media.pullToRefresh
import hu.peltafen.onkormanyzatom.view.article_category_filter.ArticleCategoryFilterFragment
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleDetailActivity
import hu.peltafen.onkormanyzatom.view.articles.ArticlesAdapter
import hu.peltafen.onkormanyzatom.view.articles.ArticlesFragment
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.youtube_fullscreen.YoutubeFullscreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J21-J25: the news feed, its categories, an article, its photos and its video, from the app's start. */
class NewsTest : AppTest() {

    /**
     * The list the adapter currently shows, not the database. Page loads and filters appear here
     * once they are submitted.
     */
    private val App.articles get() = (list.adapter as ArticlesAdapter).currentList

    /**
     * Collects the views whose content description matches that text; single() fails unless
     * exactly one is on screen.
     */
    private fun fullScreenButton(activity: android.app.Activity) = ArrayList<android.view.View>()
        .also { activity.window.decorView.findViewsWithText(it, "Teljes képernyő", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()

    private fun feed(): App = startLoggedIn().openModule(MenuModule.ARTICLES)

    @Test
    fun theFeedLoadsItsFirstPageAndTheNextOnScrolling() {
        val app = feed()
        assertTrue(app.currentFragment is ArticlesFragment)
        // The first page is 10 articles, newest id first: 28 down to 19.
        assertEquals((28L downTo 19L).toList(), app.articles.map { it.id })

        // Scrolling to the last item, index 9, loads the next page of 10, down to id 9.
        app.list.scrollToPosition(9)
        app.settle()
        assertEquals((28L downTo 9L).toList(), app.articles.map { it.id })

        // A pull to refresh loads the first page once, so scrolling then brings the second page.
        app.pullToRefresh(app.list)
        // The refresh leaves only the first page. The scroll that follows adds exactly one more
        // page, so the list is not doubled.
        assertEquals((28L downTo 19L).toList(), app.articles.map { it.id })
        app.list.scrollToPosition(9)
        app.settle()
        assertEquals((28L downTo 9L).toList(), app.articles.map { it.id })
    }

    @Test
    fun aCategoryNarrowsTheFeed() {
        val app = feed()
        // The toolbar's extra button opens the category filter screen.
        app.activity.findViewById<android.view.View>(R.id.toolbar_extra).performClick()
        app.settle()
        assertTrue(app.currentFragment is ArticleCategoryFilterFragment)

        // Choosing a category returns to the feed, which then holds 10 articles, all with category
        // id 2.
        app.tap("Kultúra")
        assertTrue(app.currentFragment is ArticlesFragment)
        assertEquals(10, app.articles.size)
        assertTrue(app.articles.map { it.category?.name }.toString(), app.articles.all { it.categoryId == 2 })
    }

    @Test
    fun anArticleOpensWithItsTextAndPhotosAndAPhotoOpensFullScreen() {
        val app = feed()
        val article = app.articles.first()
        // Opens the first article, whose data was read from the list before the tap.
        app.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.settle()

        assertTrue(app.activity is ArticleDetailActivity)
        val texts = app.texts()
        assertTrue(texts.toString(), article.title in texts && article.lead in texts)
        // The body is passed to the WebView through loadDataWithBaseURL. Robolectric records the
        // data string, which must equal the article's text unchanged.
        val body = shadowOf(app.activity.findViewById<WebView>(R.id.article)).lastLoadDataWithBaseURL.data
        assertEquals(article.article, body)
        val strip = app.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.images)
        // The photo strip holds two images for this article.
        assertEquals(2, strip.adapter!!.itemCount)

        // Kept so the test can return to the detail screen after the full-screen image opens.
        val detail = app.activity
        app.activity.findViewById<android.view.View>(R.id.image).performClick()
        app.settle()
        assertTrue(app.activity is ImageFullscreenActivity)
        assertEquals(article.headlineImage, app.activity.intent.getStringExtra("image_url"))

        // Sets the App's current activity back to the detail screen instead of navigating back, so
        // the strip tap below lands there.
        app.activity = detail
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        app.settle()
        assertTrue(app.activity is MultiImageFullscreenActivity)
        // The tapped strip position, 1, becomes the pager's starting page.
        assertEquals(1, app.activity.findViewById<ViewPager2>(R.id.pager).currentItem)
    }

    @Test
    fun aPushedArticleOpensByItsIdAndAnUnknownOneGetsTheDialog() {
        logIn()
        // A launch with the push extras and an id known to the backend opens the article detail
        // for that id.
        val app = App().launch { putExtra("type", "News"); putExtra("id", "5") }.settle(6000)
        assertTrue(app.activity is ArticleDetailActivity)
        assertEquals(5L, (app.activity as ArticleDetailActivity).article.id)

        // An unknown id leaves the feed open and shows the detail-loading error text.
        val unknown = App().launch { putExtra("type", "News"); putExtra("id", "999") }.settle(6000)
        assertTrue(unknown.currentFragment is ArticlesFragment)
        assertTrue(unknown.texts().toString(), unknown.activity.getString(R.string.articles_error_loading_detail) in unknown.texts())
    }

    @Test
    fun anArticlesVideoGoesFullScreenAndResumesWhereItWasLeft() {
        val app = feed()
        // The second article has a video link, and its id is the video the full-screen player
        // should load.
        assertEquals("https://www.youtube.com/watch?v=vid001", app.articles[1].youtubeLink)
        app.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        app.settle()
        val detail = app.activity as ArticleDetailActivity
        assertTrue(detail.findViewById<android.view.View>(R.id.youtube_container).isShown)

        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        fullScreenButton(detail).performClick()
        // The detail screen is paused here after the button starts the player, so its pause
        // handling runs before the full-screen screen takes over.
        instrumentation.callActivityOnPause(detail)
        app.settle()
        val player = app.activity as YoutubeFullscreenActivity
        assertEquals("vid001", player.youtubeTracker.videoId)

        // Seeking to 42 seconds and then leaving full screen sets the player's result.
        player.youtubePlayer.seekTo(42f)
        fullScreenButton(player).performClick()
        // Delivers the player's result code and intent to the detail activity, then resumes it;
        // the detail's tracker must now be at second 42.
        shadowOf(detail).receiveResult(player.intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        instrumentation.callActivityOnResume(detail)
        assertEquals(42f, detail.youtubeTracker.currentSecond)
    }

    @Test
    fun withTheBackEndStoppedTheFeedShowsTheCachedArticles() {
        // A first run fills the local cache and records the feed's ids.
        val cached = feed().articles.map { it.id }
        // The backend address comes from this system property. Executor.setup is rerun after each
        // change so that requests use the new address.
        val setting = System.getProperty(BACKEND)
        try {
            // A local address the test expects to get no answer from, so loading falls back to the
            // cache.
            System.setProperty(BACKEND, "http://127.0.0.1:9/")
            Executor.setup(ApplicationProvider.getApplicationContext())
            val app = App().launch().settle(6000).openModule(MenuModule.ARTICLES)
            // The feed shows the cached ids, and the latest toast is the no-connection message.
            assertEquals(cached, app.articles.map { it.id })
            assertEquals(app.activity.getString(R.string.error_no_connection), ShadowToast.getTextOfLatestToast())
        } finally {
            // Restores the previous address and reruns setup even when an assertion fails, so
            // later tests reach the backend.
            System.setProperty(BACKEND, setting)
            Executor.setup(ApplicationProvider.getApplicationContext())
        }
    }

    companion object {
        /**
         * Name of the system property that holds the backend address.
         */
        private const val BACKEND = "onkormanyzatom.backend"
    }
}
