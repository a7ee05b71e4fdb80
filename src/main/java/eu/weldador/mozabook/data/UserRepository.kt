/*
 * Looks up, stores and deletes local user records through MozaBookDao. Lookups map a missing user
 * to User.INVALID_USER, so the Single emits instead of failing. saveOrUpdateUserSingle takes the
 * user from a login state and stores it. It matches an existing record by mozaweb user id, hashes
 * the password and returns a new LOGIN_USER_INSERTED state carrying the stored user.
 */
package eu.weldador.mozabook.data

import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.data.login.model.LoginParams
import eu.weldador.mozabook.database.MozaBookDao
import eu.weldador.mozabook.net.states.LoginState
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor(private val mozaBookDao: MozaBookDao) {

    fun getUser(params: LoginParams): Single<User> {
        return Single.fromCallable {
            mozaBookDao.getUserByName(params.username, params.password) ?: User.INVALID_USER
        }
    }

    fun getUserByUserId(userId: Int): Single<User> {
        return Single.fromCallable {
            mozaBookDao.getUserByMozaWebId(userId) ?: User.INVALID_USER
        }
    }

    /**
     * A new user always gets its password hashed, even when it is empty. An existing user keeps
     * the stored hash when the given password is empty.
     */
    private fun saveOrUpdateUser(loginState: LoginState): LoginState {
        val newUser = User.copy(loginState.user)
        val storedUser = mozaBookDao.getUserByMozaWebId(newUser.mozawebUserId)
        if (storedUser != null) {
            newUser.password = setUserPassword(newUser.password, storedUser.password)
            updateUser(newUser)
        } else {
            newUser.password = User.md5Password(newUser.password)
            insertUser(newUser)
        }
        return LoginState.LOGIN_USER_INSERTED(loginState, newUser, loginState.recentlyOpened)
    }

    fun saveOrUpdateUserSingle(state: LoginState): Single<LoginState> {
        return Single.fromCallable { saveOrUpdateUser(state) }
    }

    // An empty password keeps the stored hash
    private fun setUserPassword(providedPass: String, storedPass: String): String {
        return if (providedPass.isNotEmpty())
            User.md5Password(providedPass)
        else
            storedPass
    }

    private fun updateUser(newUser: User) {
        mozaBookDao.updateUserData(newUser)
    }

    private fun insertUser(newUser: User) {
        mozaBookDao.insertUserData(newUser)
    }

    /**
     * Runs on the IO scheduler without handing back the Completable, so callers get no completion
     * or error signal.
     */
    fun deleteUser(userId: Int) {
        Completable.fromAction { mozaBookDao.deleteUser(userId) }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }
}
