/*
 * Schedules a one-time RxHomeworkCheckWorker for each active homework that has no notification
 * record yet, timed from its deadline, and records each scheduled work id in
 * HomeworkNotificationsDao. The saved rows make repeated calls skip homework already scheduled,
 * and they give DeleteHomeworkNotificationsUseCaseImpl the work ids it cancels. The whole body
 * runs inside one callable and blocks on the repository, so it belongs on a background scheduler.
 */
package eu.weldador.mozabook.domain.homeworknotifications

import android.content.Context

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import eu.weldador.mozabook.data.homework.HomeworkRepository
import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao
import eu.weldador.mozabook.database.entities.HomeworkNotification
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.workers.RxHomeworkCheckWorker

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class CreateHomeworkNotificationUseCaseImpl @Inject constructor(
    val context: Context,
    val workManager: WorkManager,
    val homeworkRepository: HomeworkRepository,
    val homeworkNotificationsDao: HomeworkNotificationsDao
) : CreateHomeworkNotificationUseCase {

    override fun createNotification() = Completable.fromCallable {
        val workManager = WorkManager.getInstance(context)

        val homeworkNotifications = homeworkNotificationsDao.getNotifications()
        val homeworkNotificationsIds = homeworkNotifications.map { it.homeworkId }.toSet()

        // blockingGet waits on the repository's Single inside the callable; an error from it fails
        // the Completable before any work is enqueued.
        val activeHomework = homeworkRepository.getActiveHomework().blockingGet()

        val homeworkToCreateNotification = activeHomework.filter { !homeworkNotificationsIds.contains(it.id) }

        Timber.d("number of active homeworks: " + homeworkToCreateNotification.size)

        val offset = -7200000 // two hours before the deadline
        for (homework in homeworkToCreateNotification) {
            val homeworkId = homework.id
            // Homework without a deadline has nothing to warn before, as in the homework list.
            val deadline = homework.deadline ?: continue
            val deadlineDate = DateUtils.parse(deadline)
            val offsetUntilDeadline = DateUtils.getRemainingTimeInMillis(deadlineDate, offset)
            // A delay of zero or less is skipped, so setInitialDelay only gets a positive number
            // of milliseconds, and no record is saved for that homework.
            if (offsetUntilDeadline <= 0L) {
                continue
            }

            Timber.d("offset until deadline in millis: $offsetUntilDeadline")

            val work = OneTimeWorkRequest.Builder(RxHomeworkCheckWorker::class.java)
                .setInitialDelay(
                    offsetUntilDeadline,
                    TimeUnit.MILLISECONDS
                ).build()

            workManager.enqueue(work)
            val workerId = work.id.toString()
            // The record is saved after enqueue and pairs the homework id with the request's UUID
            // string, so a later call can cancel the work by id.
            val notification = HomeworkNotification(homeworkId, workerId)
            homeworkNotificationsDao.saveNotification(notification)
        }
        return@fromCallable Completable.complete()
    }

}
