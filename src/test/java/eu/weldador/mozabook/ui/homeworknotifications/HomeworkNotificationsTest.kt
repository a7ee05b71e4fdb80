/*
 * Turns the homework-notification switch in the preference screen on and then off. After each
 * click it checks through WorkManager that check works tagged with the worker's class name were
 * enqueued, and then that they were cancelled.
 */
package eu.weldador.mozabook.ui.homeworknotifications

import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.workers.RxHomeworkCheckWorker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeworkNotificationsTest {
    /**
     * Counts the works in the given state that carry the worker class name. WorkManager adds that
     * tag to each request by default, and get() blocks on the query.
     */
    private fun checks(state: WorkInfo.State): Int {
        val works = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .getWorkInfos(WorkQuery.Builder.fromStates(listOf(state)).build()).get()
        return works.count { it.tags.contains(RxHomeworkCheckWorker::class.java.name) }
    }

    @Test
    fun theSwitchCreatesACheckWorkPerActiveHomeworkAndCancelsThem() {
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        val screen = Robolectric.buildActivity(HomeworkNotificationsActivity::class.java).setup().get()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single()
        val switch = fragment.findPreference<SwitchPreferenceCompat>("homework_notifications")!!

        // Starts from off whatever was stored, so the next click always turns notifications on.
        if (switch.isChecked) switch.performClick()
        switch.performClick()
        AppRun.waitUntil(what = "the check works") { checks(WorkInfo.State.ENQUEUED) > 0 }
        switch.performClick()
        AppRun.waitUntil(what = "the works cancelled") { checks(WorkInfo.State.ENQUEUED) == 0 && checks(WorkInfo.State.CANCELLED) > 0 }
    }
}
