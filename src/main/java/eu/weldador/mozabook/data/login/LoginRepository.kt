/*
 * Combines a remote login source with local persistence and a lazily loaded in-memory user. login,
 * checkLogin and loginWithToken return the remote Single with a doOnSuccess hook. On a successful
 * state, that hook either stores a brand-new user or merges fresh profile data into the existing
 * one. In every case the user is written to LocalLoginDataSource before the cache is replaced and
 * then logged. Auth token, PHP session and logout calls are forwarded to the remote source, and
 * logout also wipes local storage and the cache.
 */
package eu.weldador.mozabook.data.login

import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.data.login.model.LoginParams
import eu.weldador.mozabook.net.states.LoginState
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.UuidGenerator
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Class that requests authentication and user information from the remote data source and
 * maintains an in-memory cache of login status and user credentials information.
 */
@Singleton
class LoginRepository @Inject constructor(
    private val localDataSource: LocalLoginDataSource,
    private val remoteDataSource: RemoteLoginDataSource,
    private val mozaBookLogger: MozaBookLogger
) {


    /**
     * If user credentials will be cached in local storage, it is recommended it be encrypted
     */
    @Volatile
    private var _currentUser: LoggedInUser? = null

    init {
        mozaBookLogger.log("creating_login_repository")
    }

    /**
     * Double-checked locking over the volatile field loads the stored user once; while storage
     * holds no user, the getter returns null and repeats the lookup on each access.
     */
    val currentUser: LoggedInUser?
        get() {
            if (_currentUser == null) {
                synchronized(this) {
                    if (_currentUser == null) {
                        _currentUser = localDataSource.getCurrentUser()
                    }
                }
            }
            return _currentUser
        }

    private fun setCurrentUser(value: LoggedInUser?) {
        synchronized(this) {
            _currentUser = value
        }
    }

    /**
     * Only successful states are persisted; the Single is returned unsubscribed, so nothing runs
     * until a caller subscribes.
     */
    fun login(params: LoginParams): Single<LoginState> {
        return remoteDataSource.login(params)
            .doOnSuccess {
                if (it.isSuccess) {
                    saveCurrentUser(it)
                }
            }
    }

    fun checkLogin(androidId: String?, deviceLicence: String?): Single<LoginState> {
        return remoteDataSource.checkLogin(androidId, deviceLicence)
            .doOnSuccess {
                // A successful result in SWITCH_TO_OFFLINE_MODE mode leaves the stored and cached
                // user untouched.
                if (it.isSuccess && it.mode != LoginState.SWITCH_TO_OFFLINE_MODE) {
                    updateCurrentUser(it)
                }
            }
    }

    fun isLoggedIn(): Boolean {
        return currentUser != null
    }

    /**
     * Starts a new session: lastLogin is set to now and userSession to a new UUID from
     * UuidGenerator, whose instance must be non-null. The email must be non-null as well, or !!
     * throws before anything is saved.
     */
    fun saveCurrentUser(state: LoginState) {
        val user = state.user
        val loggedInUser = LoggedInUser(
            user.mozawebUserId,
            user.mozaLogin,
            user.email!!,
            user.fullName,
            user.avatar,
            user.countryCode,
            user.instituteId,
            user.instituteName,
            user.groups,
            user.isPremium,
            user.mozawebAllView,
            DateUtils.getCurrentDateTime(),
            UuidGenerator.instance!!.nextUUID(),
            user.daysWithoutActivation,
            user.userGroup,
            user.hasStudentLicence(),
            user.hasTeacherLicence(),
            user.viewSolution,
            user.classNum, false
        )
        localDataSource.saveCurrentUser(loggedInUser)
        setCurrentUser(loggedInUser)
        // Reads back through the getter, which is non-null here because setCurrentUser has just
        // stored a value.
        mozaBookLogger.logUserInfo(currentUser!!)
    }

    fun saveCurrentUser(loggedInUser: LoggedInUser?) {
        // A null argument throws at !! before storage or cache change.
        localDataSource.saveCurrentUser(loggedInUser!!)
        setCurrentUser(loggedInUser)
        mozaBookLogger.logUserInfo(currentUser!!)
    }

    /**
     * Refreshes profile fields from the server while keeping the stored lastLogin and userSession,
     * so a re-check does not start a new session. Without a stored user, it falls back to
     * saveCurrentUser(state), which does start one.
     */
    private fun updateCurrentUser(state: LoginState) {
        val user = state.user
        val currentUser = currentUser
        if (currentUser == null) {
            saveCurrentUser(state)
            return
        }
        val loggedInUser = LoggedInUser(
            user.mozawebUserId,
            user.mozaLogin,
            user.email!!,
            user.fullName,
            user.avatar,
            user.countryCode,
            user.instituteId,
            user.instituteName,
            user.groups,
            user.isPremium,
            user.mozawebAllView,
            currentUser.lastLogin,
            currentUser.userSession,
            user.daysWithoutActivation,
            user.userGroup,
            user.hasStudentLicence(),
            user.hasTeacherLicence(),
            user.viewSolution,
            user.classNum, false
        )
        localDataSource.saveCurrentUser(loggedInUser)
        setCurrentUser(loggedInUser)
        // this. is needed because the local currentUser shadows the property and still holds the
        // old user.
        mozaBookLogger.logUserInfo(this.currentUser!!)
    }


    val authToken: String
        get() = remoteDataSource.getAuthToken()!!

    val phpSessionId: String
        get() = remoteDataSource.getPhpSessionId()!!

    /**
     * Reads the getter twice, and each read may query storage while the cache is empty.
     */
    fun hasAllViewRight(): Boolean {
        return currentUser != null && currentUser!!.hasAllView
    }

    fun saveLoginData(user: User?) {
        remoteDataSource.saveAuthData(user!!)
    }

    fun saveSessionFromMwConfig(session: String) {
        remoteDataSource.saveMwConfigSession(session)
    }

    /**
     * Clearing the cache last means a later currentUser access reloads from local storage, which
     * this call has just emptied.
     */
    fun logout() {
        localDataSource.logout()
        remoteDataSource.logout()
        setCurrentUser(null)
    }

    /**
     * Works like checkLogin, but the remote check also receives a token and user id.
     */
    fun loginWithToken(token: String, userId: String?, androidId: String?, deviceLicence: String?)
            : Single<LoginState> {
        return remoteDataSource.checkLogin(token, userId, androidId, deviceLicence)
            .doOnSuccess {
                if (it.isSuccess && it.mode != LoginState.SWITCH_TO_OFFLINE_MODE) {
                    updateCurrentUser(it)
                }
            }
    }
}
