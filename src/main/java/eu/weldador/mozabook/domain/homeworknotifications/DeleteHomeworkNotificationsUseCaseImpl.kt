/*
 * Cancels every scheduled homework check by the work UUID stored with each notification row, then
 * deletes all rows in one call.
 */
package eu.weldador.mozabook.domain.homeworknotifications

import androidx.work.WorkManager

import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao

import io.reactivex.Completable

import java.util.UUID

import timber.log.Timber

class DeleteHomeworkNotificationsUseCaseImpl(
    private val workManager: WorkManager,
    private val homeworkNotificationsDao: HomeworkNotificationsDao
) : DeleteHomeworkNotificationsUseCase {

    override fun deleteHomeworkNotifications() = Completable.fromCallable {
        val notifications = homeworkNotificationsDao.getNotifications()
        Timber.d("nmb of notifications: " + notifications.size)
        for (notification in notifications) {

            val workerId = notification.workerId
            // A stored id that is not a valid UUID string makes fromString throw, failing the
            // Completable before any row is deleted.
            val uuid = UUID.fromString(workerId)
            workManager.cancelWorkById(uuid)
        }
        homeworkNotificationsDao.deleteNotifications()

        return@fromCallable Completable.complete()
    }
}
