/*
 * A WorkManager factory that builds RxHomeworkCheckWorker with the repository, DAO and
 * notification helper given to its constructor. For every other worker class name it returns null,
 * which tells WorkManager that this factory does not create that worker.
 */
package eu.weldador.mozabook.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import eu.weldador.mozabook.data.homework.HomeworkRepository
import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao
import eu.weldador.mozabook.notifications.MbNotification
import timber.log.Timber

class HomeworkNotificationWorkerFactory(
    val homeworkRepository: HomeworkRepository,
    val homeworkNotificationsDao: HomeworkNotificationsDao,
    val mbNotification: MbNotification
) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        Timber.d("create RxHomeworkCheckWorker")
        // WorkManager passes the fully qualified class name, so the comparison uses java.name
        // rather than the simple name.
        return if (workerClassName == RxHomeworkCheckWorker::class.java.name) {
            RxHomeworkCheckWorker(appContext,
                workerParameters,
                homeworkRepository,
                homeworkNotificationsDao,
                mbNotification)
        } else null
    }
}
