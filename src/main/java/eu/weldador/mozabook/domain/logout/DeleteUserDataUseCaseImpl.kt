/*
 * Wipes local data tied to the current user inside one deferred Completable: per-user repository
 * and database rows first, then the shared preferences and the log folder. Nothing runs until the
 * Completable is subscribed. An exception in any step skips the later steps and reaches the
 * subscriber as an error.
 */
package eu.weldador.mozabook.domain.logout

import android.content.SharedPreferences

import eu.weldador.mozabook.data.UserRepository
import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.database.ActiveLayersDao
import eu.weldador.mozabook.database.BookmarksDao
import eu.weldador.mozabook.managers.FileManager

import io.reactivex.Completable

class DeleteUserDataUseCaseImpl(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository,
    private val licensesRepository: LicensesRepository,
    private val bookmarksDao: BookmarksDao,
    private val activeLayersDao: ActiveLayersDao,
    private val userPreferences: SharedPreferences,
    private val fileManager: FileManager
) : DeleteUserDataUseCase {

    override fun deleteUserData(): Completable {
        return Completable.fromCallable {
            // With no current user the per-user deletions are skipped, but preferences and logs
            // are still cleared.
            loginRepository.currentUser?.let {
                userRepository.deleteUser(it.userId)
                licensesRepository.deleteLicensesForUser()
                bookmarksDao.deleteAllBookmarksForUser(it.userId)
                activeLayersDao.deleteAllLayers(it.userId)
            }
            // apply() commits to memory at once and writes to disk in the background.
            userPreferences.edit().clear().apply()
            fileManager.deleteRecursive(fileManager.logFolder)
            Unit
        }
    }
}
