/*
 * Contract for scheduling homework deadline notifications, completing once scheduling is done.
 */
package eu.weldador.mozabook.domain.homeworknotifications

import io.reactivex.Completable

interface CreateHomeworkNotificationUseCase {

    fun createNotification(): Completable
}
