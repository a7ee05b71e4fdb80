package eu.weldador.mozabook.workers

import android.os.Environment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.utils.log.EVENTTYPE
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class EventLogEndpointsWorkerTest {
    @Test
    fun theLoginEventGoesToTheEndpointTheServerNamesThroughTheWorkTheLoginSchedules() {
        // A device with 40 MB free: the event logger writes only above 20 MB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10240, 10240, 10240)
        val before = AppRun.server.received("eventlog_collect").size
        val list = AppRun.logInOnScreen("student1", "Diak-2024")
        val app = RuntimeEnvironment.getApplication()
        var upload: WorkInfo? = null
        AppRun.waitUntil(what = "the scheduled upload") {
            upload = WorkManager.getInstance(app).getWorkInfosForUniqueWork("eventlog_upload_worker").get().singleOrNull()
            upload != null
        }
        // The work waits for a validated network, which this host's network never is: WorkManager runs it now, as it does once one is up.
        WorkManagerImpl.getInstance(app).startWork(StartStopToken(WorkGenerationalId(upload!!.id.toString(), upload!!.generation)))
        AppRun.waitUntil(what = "the events at the endpoint") { AppRun.server.received("eventlog_collect").size > before }
        val sent = AppRun.server.received("eventlog_collect").drop(before).single()
        assertTrue(sent.toString(), sent["format"] == "0" && sent["dev"] == "1")
        val login = JSONArray(sent["logs"] as String).getJSONObject(0)
        assertEquals("A", login.getString("log_type"))
        assertEquals(1002, login.getInt("user_id"))
        assertEquals(EVENTTYPE.EVENT_LOGIN.value.toString(), login.getString("event_type"))
        // What was sent and what was parsed for it go once the server has answered; the events file of the next run starts empty.
        AppRun.waitUntil(what = "the sent files removed") {
            list.fileManager.logFolder.list()!!.none { it.startsWith("logtoserver_") || it.startsWith("event_logs_") }
        }
    }
}
