/*
 * Robolectric tests of the questionnaires module. One opens the list, then a push-style launch
 * (type Questionnaire, id 1), and expects QuestionnaireActivity with the survey's title. The other
 * steps through a questionnaire's ViewPager2 with next. It checks that a skipped mandatory
 * question keeps page 1 and shows a toast. It then compares the answers the Backend stored for the
 * user with the taps, slider value and text given.
 */
package hu.peltafen.onkormanyzatom.questionnaires

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.AppTest
import hu.peltafen.onkormanyzatom.Backend
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.events.find
import hu.peltafen.onkormanyzatom.events.list
import hu.peltafen.onkormanyzatom.events.open
import hu.peltafen.onkormanyzatom.events.openModule
import hu.peltafen.onkormanyzatom.events.returnTo
import hu.peltafen.onkormanyzatom.events.signIn
import hu.peltafen.onkormanyzatom.events.startApp
import hu.peltafen.onkormanyzatom.events.tap
import hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** J32-J33: the questionnaires list and filling one in. */
class QuestionnairesTest : AppTest() {
    /**
     * Clicks the current activity's next button and calls settle(1000), returning the App so steps
     * can chain.
     */
    private fun App.next(): App = apply { activity.findViewById<View>(R.id.next).performClick() }.settle(1000)
    private val App.page get() = activity.findViewById<ViewPager2>(R.id.view_pager).currentItem

    /** Drags the slider's thumb to this share of its width, as a finger would. */
    private fun App.drag(share: Float): App {
        val bar = find(activity.window.decorView) { it is SeekBar && it.isShown } as SeekBar
        val time = SystemClock.uptimeMillis()
        val y = bar.height / 2f
        // Down goes at x 0, then move and up go at share of the width, all at half the height and
        // one timestamp: share 0.9 on a 200-pixel bar gives x 0, 180, 180.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to bar.width * share, MotionEvent.ACTION_UP to bar.width * share)
            .forEach { (action, x) -> bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0)) }
        return settle(500)
    }

    @Test
    fun listShowsTheQuestionnaireAndThePushOpensIt() {
        signIn()
        val app = startApp().openModule(MenuModule.QUESTIONNAIRES)
        assertTrue(app.texts().contains("Elégedettségi felmérés"))

        val pushed = startApp { putExtra("type", "Questionnaire"); putExtra("id", "1") }.settle()
        assertTrue(pushed.activity.javaClass.simpleName == "QuestionnaireActivity")
        assertTrue(pushed.texts().contains("Elégedettségi felmérés"))
    }

    @Test
    fun fillingInRefusesASkippedMandatoryQuestionAndSendsTheAnswersAsGiven() {
        val userId = signIn()
        val app = startApp().openModule(MenuModule.QUESTIONNAIRES)
        val main = app.activity
        app.open(0).next()
        assertEquals(1, app.page)
        // Next with nothing chosen on page 1 must keep page 1 and show the mandatory-answer toast.
        app.next()
        assertEquals("A kérdés megválaszolása kötelező.", ShadowToast.getTextOfLatestToast())
        assertEquals(1, app.page)

        app.tap("Könyvtár").tap("Uszoda").next().tap("Évente").tap("Havonta").next().drag(0.9f)
        val slid = app.activity.findViewById<android.widget.TextView>(R.id.value).text.toString()
        assertTrue(slid != "5")
        app.next()
        app.activity.findViewById<EditText>(R.id.answer).setText("Több pad kellene.")
        app.next()
        assertTrue(app.dialogs.isNotEmpty())

        // single fails unless exactly one stored answer set has this user's id; its answers sit in
        // page order, option ids for the choice pages and strings for the slider and text.
        val sent = Backend.state().getAsJsonArray("answers").map { it.asJsonObject }
            .single { it["userId"].asLong == userId }["answers"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf(1002L, 1003L), sent[0]["answerValues"].asJsonArray.map { it.asJsonObject["answerId"].asLong })
        // Two taps on the second page, Évente then Havonta, leave one answer sent: 1012.
        assertEquals(listOf(1012L), sent[1]["answerValues"].asJsonArray.map { it.asJsonObject["answerId"].asLong })
        assertEquals(slid, sent[2]["value"].asString)
        assertEquals("Több pad kellene.", sent[3]["value"].asString)

        // Back on the main list, its single questionnaire must now have result true.
        app.settle(4000).returnTo(main)
        assertTrue((app.list.adapter as QuestionnairesAdapter).currentList.single().result)
    }
}
