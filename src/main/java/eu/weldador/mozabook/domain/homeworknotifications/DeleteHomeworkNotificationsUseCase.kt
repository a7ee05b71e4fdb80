/*
 * Contract for cancelling all scheduled homework notifications and clearing their records.
 */
package eu.weldador.mozabook.domain.homeworknotifications

import io.reactivex.Completable

interface DeleteHomeworkNotificationsUseCase {

    fun deleteHomeworkNotifications(): Completable
}
