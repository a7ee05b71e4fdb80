/*
 * Runs as a background job that finds the stored homework-notification record keyed by this
 * worker's own id, loads the homework it names, and shows a notification only when some exercise
 * is still pending. After showing it, the record is deleted by homework id. Every path returns
 * Result.success, so a missing record, an invalid homework or nothing pending just ends the work
 * quietly. The blocking DAO and repository calls sit inside Single.fromCallable, which RxWorker
 * subscribes to on its background scheduler.
 */
package eu.weldador.mozabook.workers

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import eu.weldador.mozabook.data.homework.HomeworkRepository
import eu.weldador.mozabook.data.models.Homework
import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao
import eu.weldador.mozabook.notifications.HomeworkNotificationData
import eu.weldador.mozabook.notifications.MbNotification

import io.reactivex.Single

import timber.log.Timber

class RxHomeworkCheckWorker(
    context: Context,
    params: WorkerParameters,
    val homeworkRepository: HomeworkRepository,
    val homeworkNotificationsDao: HomeworkNotificationsDao,
    val mbNotification: MbNotification
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        Timber.d("create work")
        return Single.fromCallable {
            Timber.d("getting homework notification")
            // The lookup key is this worker's UUID as a string, so a record is found only if it
            // was saved under the id of this same work request. With no match the job ends as
            // success.
            val notification =
                homeworkNotificationsDao.getNotificationByWorkerId(id.toString())
                    ?: return@fromCallable Result.success()
            Timber.d("getting homework")
            // blockingGet waits for the repository's Single inside the callable. An error from it
            // is thrown out of the callable and makes the returned Single emit an error instead of
            // a Result.
            val homework = homeworkRepository.getHomeworkById(notification.homeworkId).blockingGet()
            if (homework == Homework.INVALID_HW) return@fromCallable Result.success()

            // pending turns true if any exercise has a status other than "closed" or "expired".
            // For example, [closed, open] gives true, while [closed, expired] or an empty list
            // gives false.
            var pending = false
            for (hwEx in homework.exercises)
                if (hwEx.status != "closed" && hwEx.status != "expired") pending = true

            if (!pending) {
                Timber.d("don't need to create notification")
                return@fromCallable Result.success()
            }
            Timber.d("create notification")
            mbNotification.show(
                applicationContext,
                HomeworkNotificationData(homework.id, homework.title)
            )
            // The record is removed only after the notification is shown, so on the not-pending
            // path it stays stored. The key here is the homework id, not the worker id used for
            // the lookup.
            val deleteNotification = homeworkNotificationsDao.deleteNotification(notification.homeworkId)
            Timber.d("nmb of rows deleted: $deleteNotification")
            Result.success()
        }
    }
}
