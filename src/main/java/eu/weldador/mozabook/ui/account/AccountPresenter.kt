/*
 * Deletes the stored data of a user and then logs them out, telling the attached AccountView once
 * both steps finish.
 */
package eu.weldador.mozabook.ui.account

import android.content.Context
import eu.weldador.mozabook.domain.logout.DeleteUserDataUseCase
import eu.weldador.mozabook.domain.logout.LogoutUseCase
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.FileUtils
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import javax.inject.Inject
import timber.log.Timber

class AccountPresenter @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    private val deleteUserDataAndLogoutUseCase: DeleteUserDataUseCase,
    private val schedulers: BaseSchedulerProvider
) :
    BasePresenter<AccountView>() {

    fun deleteDataAndLogOutUser(context: Context,userName: String) {
        // Runs synchronously on the calling thread, before the deletion stream is subscribed.
        FileUtils.deleteRecentlyOpenedFile(context,userName)
        unSubscribeOnDetachView(deleteUserDataAndLogoutUseCase.deleteUserData()
            .doOnComplete {
                // Logout runs only after deletion completes and before the success callback; if
                // deletion fails, logout is skipped and the error goes to Timber.
                logoutUseCase.logout(true,context)
            }
            .observeOn(schedulers.io())
            .subscribeOn(schedulers.io())
            .subscribe({
                // The view may already be detached, hence the null-safe call; this runs on the io
                // scheduler.
                view?.userLoggedOut()
            }) { Timber.e(it) })
    }
}
