/*
 * Follows a homework reminder from its settings switch to the homework screen. A student logs in
 * against the stub server and turns on the homework_notifications switch, which should enqueue an
 * RxHomeworkCheckWorker job found by its class-name tag. The test starts that job at once, waits
 * for it to succeed, and checks the title and text of the single notification. The notification's
 * tap intent must target HomeworkActivity, and building that activity from the intent must show
 * the homework list.
 */
package eu.weldador.mozabook.workers

import android.app.NotificationManager
import android.content.Context
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.ui.homework.HomeworkActivity
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity
import eu.weldador.mozabook.utils.Language
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeworkCheckWorkerTest {
    @Test
    fun theCheckDueBeforeTheDeadlineNotifiesOfTheUnfinishedHomeworkAndATapOpensTheHomeworkScreen() {
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(HomeworkNotificationsActivity::class.java).setup().get()
        val switch = settings.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single()
            .findPreference<SwitchPreferenceCompat>("homework_notifications")!!
        // Clicked only when off, because a click toggles the switch and would turn an already-on
        // switch off.
        if (!switch.isChecked) switch.performClick()

        val workManager = WorkManager.getInstance(app)
        var check: WorkInfo? = null
        AppRun.waitUntil(what = "the check work") {
            // Only enqueued work counts, and singleOrNull gives null while zero or several jobs
            // match, so the wait goes on until exactly one is there.
            check = workManager.getWorkInfos(WorkQuery.Builder.fromStates(listOf(WorkInfo.State.ENQUEUED)).build()).get()
                .singleOrNull { it.tags.contains(RxHomeworkCheckWorker::class.java.name) }
            check != null
        }
        // Its delay runs until two hours before the deadline: WorkManager runs it now, as it does once the delay is over.
        WorkManagerImpl.getInstance(app).startWork(StartStopToken(WorkGenerationalId(check!!.id.toString(), check!!.generation)))
        AppRun.waitUntil(what = "the check run") { workManager.getWorkInfoById(check!!.id).get().state == WorkInfo.State.SUCCEEDED }

        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // android.title and android.text are the Notification extras keys that hold the title and
        // text the builder set.
        assertEquals("Törtek gyakorlása", shown.extras.getString("android.title"))
        assertEquals(Language.getLocalizedString("homework.notification.message"), shown.extras.getCharSequence("android.text").toString())

        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(HomeworkActivity::class.java.name, tap.component?.className)
        val screen = Robolectric.buildActivity(HomeworkActivity::class.java, tap).setup().get()
        AppRun.waitUntil(what = "the homework list") { AppRun.texts(screen).contains("Törtek bővítése") }
    }
}
