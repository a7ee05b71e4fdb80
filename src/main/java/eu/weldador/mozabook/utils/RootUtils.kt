package eu.weldador.mozabook.utils

/**
 * The "root" privilege the server grants an account through root_access (not a test of the
 * device). It is switched on for a user who has it and off again at logout, and lasts as long as
 * the process; the user's flag itself is stored in the USERS table (ROOT_ACCESS).
 * Callers read it both as isDeviceRooted() and as the property isDeviceRooted.
 */
object RootUtils {

    @Volatile
    private var rootAccess = false

    /** The same value as isDeviceRooted(), for callers that read it as a property. */
    val isDeviceRooted: Boolean
        @JvmName("getIsDeviceRooted") get() = rootAccess

    /** True while the logged-in account holds the root privilege. */
    @JvmStatic
    fun isDeviceRooted(): Boolean = rootAccess

    @JvmStatic
    fun addRootAccess() {
        rootAccess = true
    }

    @JvmStatic
    fun removeRootAccess() {
        rootAccess = false
    }
}
