/*
 * Logs the user out by starting remote cleanup and then tearing down local session state on the
 * calling thread. Homework notification deletion and the web API logout are subscribed on the io
 * scheduler and not awaited, so they may finish after logout() returns. The local steps then run
 * in order, ending with bus events that stop all downloads and, only when connected, leave
 * classwork.
 */
package eu.weldador.mozabook.domain.logout

import android.content.Context

import dagger.Lazy

import eu.weldador.mozabook.data.UserRepository
import eu.weldador.mozabook.data.booklets.BookletsRepository
import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.domain.homeworknotifications.DeleteHomeworkNotificationsUseCase
import eu.weldador.mozabook.domain.search.SearchManager
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.rxbus.ClassworkData
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.DownloadAction
import eu.weldador.mozabook.services.classwork.ClassworkHelper
import eu.weldador.mozabook.utils.DataSave
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.RootUtils
import eu.weldador.mozabook.utils.log.EventLogger
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import javax.inject.Inject

import timber.log.Timber

class LogoutUseCase @Inject constructor(
    val loginRepository: LoginRepository,
    val userRepository: UserRepository,
    val bookletsRepository: BookletsRepository,
    val licensesRepository: Lazy<LicensesRepository>,
    private val searchManager: SearchManager,
    private val deleteHomeworkNotificationsUseCase: DeleteHomeworkNotificationsUseCase,
    val mozaWebApi: MozaWebApi,
    private val classworkHelper: Lazy<ClassworkHelper>,
    val eventBus: RxEventBus,
    val mozaBookLogger: MozaBookLogger,
    val eventLogger: EventLogger,
    val schedulers: BaseSchedulerProvider
) {
    /**
     * deleteUser defaults to false, so callers that pass only context keep the user record; with
     * true, the current user's record is removed before the local logout.
     */
    fun logout(deleteUser: Boolean = false, context: Context) {

        val dataSave = DataSave("savedSharedPref.csv")
        dataSave.deleteFile(context)

        // Captured before loginRepository.logout() below so the LOGOUT_USER event still carries
        // the id; it is an empty string when no user is signed in.
        val userId = loginRepository.currentUser?.userId?.toString() ?: ""

        // Delete homework notifications
        deleteHomeworkNotificationsUseCase.deleteHomeworkNotifications()
            .doOnError { Timber.e(it) }
            .subscribeOn(schedulers.io())
            .subscribe()

        // Logout from web api
        if (NetworkConnectivity().isInternetAvailable(context)) {
            // The session id is read here, before loginRepository.logout() runs further down;
            // without a connection the remote logout is skipped entirely.
            val phpSessionId = loginRepository.phpSessionId
            mozaWebApi.logout(phpSessionId)
                .subscribeOn(schedulers.io())
                .subscribe({ }, { Timber.e(it) })

        }

        // Delete user
        if (deleteUser) loginRepository.currentUser?.let { user ->
            userRepository.deleteUser(user.userId)
        }

        // Perform local logout
        mozaBookLogger.logEvent("LOGOUT_USER", userId)
        eventLogger.recordLogout()
        eventLogger.parseLogs()
        loginRepository.logout()
        // The dagger Lazy builds the repository on the first get() and returns the same instance
        // on the second.
        licensesRepository.get().deleteLicensesForUser()
        licensesRepository.get().clearCache()
        searchManager.clear()
        bookletsRepository.clearCache()

        eventBus.post(DownloadAction.STOP_ALL_DOWNLOAD())
        RootUtils.removeRootAccess()
        if (classworkHelper.get().isConnectedToClasswork) {
            eventBus.post(ClassworkData.LEAVE_CLASSWORK())
        }
    }
}
