/*
 * Checks that DeleteExpiredExtrasWorker removes each expired row and deletes an extra's files only
 * once none of its rows is left. Five rows are stored through the downloaded extras screen's DAO
 * and file manager. 7001 expired yesterday, 7002 expires in 29 days, 7003 belongs to a book and
 * has no expiry, and 7004 has one expired row and one book row. After a one-time run succeeds,
 * only 7001 is gone from disk and database, and 7004 keeps just its book row.
 */
package eu.weldador.mozabook.workers

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasActivity
import eu.weldador.mozabook.utils.DateUtils
import java.io.File
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeleteExpiredExtrasWorkerTest {
    @Test
    fun removesExtrasPastTheirExpiryFromDiskAndDatabaseAndKeepsFreshOnesAndThoseABookHolds() {
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        val screen = Robolectric.buildActivity(DownloadedExtrasActivity::class.java).setup().get()
        val dao = screen.extrasDao
        val files = screen.fileManager
        // As the classroom's 3D download records its extras (30 days' expiry) and a book download records its own (no expiry).
        fun stored(id: String, docCode: String, expires: String) {
            // Writes into the folder getExtraFolderPath gives for the id, which is later checked
            // as rootPath/EXTRAS/<id>.
            File(files.getExtraFolderPath(id), "model.bundle").writeText(id)
            dao.insertDownloadedExtra(docCode, id, "extra $id", "3d", 2, expires)
        }
        val past = DateUtils.getReadableDateTime(ZonedDateTime.now().minusDays(1))
        stored("7001", "", past)
        stored("7002", "", DateUtils.getReadableDateTime(ZonedDateTime.now().plusDays(29)))
        stored("7003", "MS-2101", "")
        stored("7004", "", past)
        stored("7004", "MS-2101", "")

        val app = RuntimeEnvironment.getApplication()
        val run = OneTimeWorkRequest.Builder(DeleteExpiredExtrasWorker::class.java).build()
        WorkManager.getInstance(app).enqueue(run)
        // enqueue returns before the work runs, so the test polls the work's state until it is
        // SUCCEEDED.
        AppRun.waitUntil(what = "the worker's run") { WorkManager.getInstance(app).getWorkInfoById(run.id).get().state == WorkInfo.State.SUCCEEDED }

        fun onDisk(id: String) = File(files.rootPath, "EXTRAS/$id/model.bundle").exists()
        val left = listOf("7001", "7002", "7003", "7004").map { "$it:${dao.extraIsDownloaded(it)}:${onDisk(it)}" }
        assertEquals(listOf("7001:false:false", "7002:true:true", "7003:true:true", "7004:true:true"), left)
        assertEquals("the book's row of 7004 alone is left", 1, dao.getNumberOfAppearance("7004"))
    }
}
