/*
 * Plays a pupil's vote screen against a teacher server that the test controls. The teacher sends
 * possible answers page by page. After the first page, each page reaches the open single-top
 * screen through newIntent, and the screen then sends the previous page's answers as
 * send_vote_answers. It also sends them on a click on a single-choice option and on the teacher's
 * request for the solution, after which it finishes. The asserted answers show that the options
 * are views with ids from 100 upward, in the order given.
 */
package eu.weldador.mozabook.ui.vote

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.EditText
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.ui.classwork.ClassroomRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubserver.ClassroomStandIn

@RunWith(RobolectricTestRunner::class)
class VoteTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own teacher server and
     * classroom run.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val teacher = ClassroomStandIn.start("42", "Class 5A")
    private val run = ClassroomRun(teacher)

    @After
    fun stopTeacher() {
        // The run is torn down before its teacher server stops.
        run.tearDown()
        teacher.stop()
    }

    private val abc = listOf("A", "B", "C")

    /** The answers of the pupil's next send_vote_answers, with its page. */
    private fun nextVote(): Pair<Long, List<Map<*, *>>> {
        // Waits up to 10000 for the message; the assertion reports the case where none arrived.
        val m = teacher.await("send_vote_answers", 10000)
        assertNotNull("send_vote_answers", m)
        assertEquals("v1", m.str("extra_id"))
        // page_num is read back through its text as a Long.
        return m.json["page_num"].toString().toLong() to (m.json["answers"] as List<*>).map { it as Map<*, *> }
    }

    /** The pupil joins, gets a single-choice page and picks B, which is sent. */
    private fun pickBOnASingleChoicePage(): ActivityController<VoteActivity> {
        run.join()
        teacher.sendPossibleAnswers("v1", 1, false, "single", abc, listOf("", "", ""))
        val controller = Robolectric.buildActivity(VoteActivity::class.java, run.nextStarted("the vote screen")).setup().visible()
        controller.get().findViewById<View>(101).performClick()
        // Consumes the vote that the pick sends, so callers start with no pending message.
        nextVote()
        return controller
    }

    @Test
    fun eachQuestionTypeSendsItsAnswersOnClickOnTheNextPageAndOnRequestSolution() {
        run.join()
        teacher.sendPossibleAnswers("v1", 1, false, "single", abc, listOf("", "", ""))
        val first = run.nextStarted("the vote screen")
        assertEquals(VoteActivity::class.java.name, first.component!!.className)
        // The next page comes to the open screen, which the manifest keeps single on top.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.packageManager.getActivityInfo(ComponentName(app, VoteActivity::class.java), 0).launchMode)
        val controller = Robolectric.buildActivity(VoteActivity::class.java, first).setup().visible()
        val vote = controller.get()

        // A click on B sends page 1 at once, with only the middle entry selected.
        vote.findViewById<View>(101).performClick()
        assertEquals(1L to listOf(mapOf("is_selected" to false), mapOf("is_selected" to true), mapOf("is_selected" to false)), nextVote())

        teacher.sendPossibleAnswers("v1", 2, false, "multiple", abc, listOf("", "", ""))
        controller.newIntent(run.nextStarted("page 2"))
        // A multiple-choice click sends nothing; that page's answers are sent when page 3 arrives.
        assertEquals(1L, nextVote().first) // the single choice once more, as the page turns
        vote.findViewById<View>(100).performClick()
        vote.findViewById<View>(102).performClick()

        teacher.sendPossibleAnswers("v1", 3, false, "true_false", abc, listOf("", "", ""))
        controller.newIntent(run.nextStarted("page 3"))
        assertEquals(2L to listOf(mapOf("is_selected" to true), mapOf("is_selected" to false), mapOf("is_selected" to true)), nextVote())
        // The teacher's answers come unselected, which the rows show as "false": the pupil says true to A and takes B's answer back.
        (vote.findViewById<View>(100) as TrueFalseView).findViewById<View>(eu.weldador.mozabook.R.id.btn_true).performClick()
        (vote.findViewById<View>(101) as TrueFalseView).findViewById<View>(eu.weldador.mozabook.R.id.btn_false).performClick()

        teacher.sendPossibleAnswers("v1", 4, false, "text_fill", abc, listOf("", "", ""))
        controller.newIntent(run.nextStarted("page 4"))
        // A, pressed true, sends is_selected true; B, pressed false, sends an empty entry; C, left
        // alone, sends false.
        assertEquals(3L to listOf(mapOf("is_selected" to true), mapOf<String, Any>(), mapOf("is_selected" to false)), nextVote())
        (vote.findViewById<View>(100) as InputView).input.setText("forty")
        (vote.findViewById<View>(102) as InputView).input.setText("two")

        teacher.requestSolution("v1", true)
        // Five messages: page 1 on the click, page 1 again at page 2, then pages 2, 3 and 4. The
        // fifth holds the text answers, with B's left empty.
        AppRun.waitUntil(what = "the text answers") { teacher.received("send_vote_answers").size == 5 }
        assertEquals(4L to listOf(mapOf("text" to "forty"), mapOf("text" to ""), mapOf("text" to "two")), nextVote())
        assertTrue(vote.isFinishing)
    }

    @Test
    fun aNewSingleChoicePageSendsNoChoiceUntilThePupilPicksOne() {
        val controller = pickBOnASingleChoicePage()
        teacher.sendPossibleAnswers("v1", 2, false, "single", abc, listOf("", "", ""))
        controller.newIntent(run.nextStarted("page 2"))
        nextVote()
        teacher.requestSolution("v1", true)
        // Three messages: the pick, page 1 resent at page 2, and page 2 on request, where the
        // earlier pick does not carry over.
        AppRun.waitUntil(what = "the answers") { teacher.received("send_vote_answers").size == 3 }
        assertEquals(2L to List(3) { mapOf("is_selected" to false) }, nextVote())
    }

    @Test
    fun thePupilsChoiceOutlivesARotation() {
        val controller = pickBOnASingleChoicePage()
        // recreate destroys and rebuilds the activity as a rotation does; the pick must survive,
        // so there are two messages, the pick and the requested one.
        controller.recreate()
        teacher.requestSolution("v1", true)
        AppRun.waitUntil(what = "the answers") { teacher.received("send_vote_answers").size == 2 }
        assertEquals(1L to listOf(mapOf("is_selected" to false), mapOf("is_selected" to true), mapOf("is_selected" to false)), nextVote())
    }

    @Test
    fun inLandscapeTheNinthOptionStartsAThirdRow() {
        run.join()
        // The qualifiers switch to landscape before the page arrives, so the screen is laid out in
        // landscape.
        RuntimeEnvironment.setQualifiers("+land")
        teacher.sendPossibleAnswers("v1", 1, false, "single", ('A'..'I').map { "$it" }, List(9) { "" })
        val vote = Robolectric.buildActivity(VoteActivity::class.java, run.nextStarted("the vote screen")).setup().visible().get()
        // The ninth option's view begins below the bottom of the fifth's.
        assertTrue(vote.findViewById<View>(108).top > vote.findViewById<View>(104).bottom)
    }
}
