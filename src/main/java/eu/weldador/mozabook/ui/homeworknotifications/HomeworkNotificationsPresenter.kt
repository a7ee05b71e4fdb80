/*
 * Drives the homework notification use cases for the settings switch, keeping the work off the UI
 * thread. Each method subscribes on the io scheduler, observes on the ui scheduler, and only logs
 * success or failure through Timber. The subscription is passed to BasePresenter's
 * unSubscribeOnDetachView, so it is tied to the view's detachment. Calls are independent, so
 * toggling quickly can leave a create and a delete running at once.
 */
package eu.weldador.mozabook.ui.homeworknotifications

import eu.weldador.mozabook.domain.homeworknotifications.CreateHomeworkNotificationUseCase
import eu.weldador.mozabook.domain.homeworknotifications.DeleteHomeworkNotificationsUseCase
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import javax.inject.Inject

import timber.log.Timber

class HomeworkNotificationsPresenter @Inject constructor(
    private val createHomeworkNotificationUseCase: CreateHomeworkNotificationUseCase,
    private val deleteHomeworkNotificationsUseCase: DeleteHomeworkNotificationsUseCase,
    private val schedulerProvider: BaseSchedulerProvider
): BasePresenter<HomeworkNotificationsView>() {

    /**
     * Invoked when the switch turns on.
     */
    fun createNotificationTimers() {
        val subscription = createHomeworkNotificationUseCase
            .createNotification()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                Timber.d("create homework notification done")
            }, {
                Timber.e(it)
            })

        unSubscribeOnDetachView(subscription)
    }

    /**
     * Invoked when the switch turns off or gets a non-Boolean value.
     */
    fun deleteNotificationTimers() {
        val subscription = deleteHomeworkNotificationsUseCase
            .deleteHomeworkNotifications()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                Timber.d("create homework notification done")
            }, {
                Timber.e(it)
            })

        unSubscribeOnDetachView(subscription)
    }
}
