/*
 * Describes a login outcome as a mutable object built only through the companion factories. An
 * online success records the user, app versions, legal notice data and recently opened items.
 * LOGIN_USER_INSERTED copies those from an earlier state once the user is stored under a new
 * status. The other factories produce offline, switch-to-offline, retry and error results, told
 * apart by mode, status and isSuccess.
 */
package eu.weldador.mozabook.net.states

import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.net.entities.AuthResponse.RecentlyOpened

class LoginState {

    var user: User = User()

    var isSuccess: Boolean = false

    var error: String = ""

    var status: Int = 0

    var mode: Int = 0

    private var currentAppVersion: Int = 0

    private var minAppVersion: Int = 0

    var legalNoticeStatus: String = ""

    var legalNoticeUrl: String = ""

    var recentlyOpened: RecentlyOpened? = null

    /**
     * Leaves isSuccess false and status 0, which is why OFFLINE_MODE and ONLINE_MODE set isSuccess
     * afterward.
     */
    private constructor(user: User) {
        this.user = user
    }

    private constructor(user: User, status: Int) {
        this.user = user
        this.status = status
        isSuccess = true
    }

    private constructor(user: User, recentlyOpened: RecentlyOpened?, status: Int) {
        this.user = user
        this.recentlyOpened = recentlyOpened
        this.status = status
        isSuccess = true
    }

    /**
     * Error constructor: user stays a blank User and mode stays 0, which equals OFFLINE_MODE, so
     * mode alone does not tell an error from an offline login.
     */
    private constructor(error: String) {
        this.error = error
        isSuccess = false
    }

    /**
     * Prints the fields, then the default Object string on a second line after trimIndent strips
     * the shared indent. Legal notice data and recentlyOpened are not included.
     */
    override fun toString(): String {
        return """
             LoginState{user=$user, success=$isSuccess, error='$error', status=$status, mode=$mode, currentAppVersion=$currentAppVersion, minAppVersion=$minAppVersion}
             ${super.toString()}
             """.trimIndent()
    }

    companion object {
        /**
         * Values for mode. RETRY_ON_DIFFERENT_SERVER() stores its constant in status instead,
         * where 3 equals STATUS_INSERTED_IN_DB.
         */
        const val OFFLINE_MODE = 0
        const val ONLINE_MODE = 1
        const val SWITCH_TO_OFFLINE_MODE = 2
        const val RETRY_ON_DIFFERENT_SERVER = 3

        private const val ERROR_REASON_TIMEOUT = 1
        private const val ERROR_REASON_DB_INSERT_FAILED = 2

        const val ERROR_LOGIN_FAILED = "login_failed"
        const val ERROR_EMAIL_UNCONFIRMED = "email_unconfirmed"
        const val ERROR_EMAIL_UNKNOWN = "email_unknown"
        const val ERROR_TIMEOUT = "timeout"
        const val ERROR_NO_USER_FOUND = "no_user_found"
        const val ERROR_NO_USER_FOUND_OFFLINE = "no_user_found_offline"
        const val ERROR_WRONG_LOCAL_TIME = "wrong_local_time"

        private const val STATUS_SUCCESS = 0
        private const val STATUS_INSERTED_IN_DB = 3

        /**
         * Builds an online success with status STATUS_SUCCESS and stores the version numbers that
         * LOGIN_USER_INSERTED later copies over.
         */
        fun LOGIN_SUCCESS(user: User, cAppVersion: Int, minAppVersion: Int, legalNoticeStatus: String, legalNoticeUrl: String, recentlyOpened: RecentlyOpened?): LoginState {
            checkNotNull(user, "user cannot be null")
            return LoginState(user, recentlyOpened, STATUS_SUCCESS).apply {
                mode = ONLINE_MODE
                currentAppVersion = cAppVersion
                this.minAppVersion = minAppVersion
                this.legalNoticeStatus = legalNoticeStatus
                this.legalNoticeUrl = legalNoticeUrl
                this.recentlyOpened = recentlyOpened
            }
        }

        /**
         * Keeps versions, legal notice fields and mode from oldState but takes the new user and
         * recentlyOpened. For example, a state with mode 1 and status 0 becomes one with mode 1
         * and status 3.
         */
        fun LOGIN_USER_INSERTED(oldState: LoginState, user: User, recentlyOpened: RecentlyOpened?): LoginState {
            return LoginState(user, recentlyOpened, STATUS_INSERTED_IN_DB).apply {
                currentAppVersion = oldState.currentAppVersion
                minAppVersion = oldState.minAppVersion
                legalNoticeStatus = oldState.legalNoticeStatus
                legalNoticeUrl = oldState.legalNoticeUrl
                mode = oldState.mode
                this.recentlyOpened = recentlyOpened
            }
        }

        fun LOGIN_ERROR(error: String): LoginState {
            return LoginState(error)
        }

        fun OFFLINE_MODE(user: User): LoginState {
            checkNotNull(user, "user cannot be null")
            return LoginState(user).apply {
                isSuccess = true
                mode = OFFLINE_MODE
            }
        }

        /**
         * Uses a blank User and status 1. That constructor already sets the success flag.
         */
        fun SWITCH_TO_OFFLINE_MODE(): LoginState {
            return LoginState(User(), 1).apply {
                isSuccess = true
                mode = SWITCH_TO_OFFLINE_MODE
            }
        }

        fun ONLINE_MODE(user: User): LoginState {
            checkNotNull(user, "user cannot be null")
            return LoginState(user).apply {
                isSuccess = true
                mode = ONLINE_MODE
            }
        }

        /**
         * Yields isSuccess false, an empty error string and status 3.
         */
        fun RETRY_ON_DIFFERENT_SERVER(): LoginState {
            return LoginState("").apply {
                status = RETRY_ON_DIFFERENT_SERVER
            }
        }

        /** Throws an [IllegalArgumentException] with [message] when [o] is null. */
        fun checkNotNull(o: Any?, message: String?) {
            require(o != null) { message!! }
        }
    }
}
