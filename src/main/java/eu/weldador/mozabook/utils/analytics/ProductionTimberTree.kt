/*
 * Timber tree that passes ERROR, WARN and INFO messages to both MozaBookLogger and the Crashlytics
 * log and drops every other priority. The tag is ignored.
 */
package eu.weldador.mozabook.utils.analytics

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import eu.weldador.mozabook.utils.MozaBookLogger

import timber.log.Timber

class ProductionTimberTree(
    private val mozaBookLogger: MozaBookLogger,
    private val firebaseCrashlytics: FirebaseCrashlytics
): Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.ERROR) {
            // With a throwable, the exception is also recorded in Crashlytics as a non-fatal, and
            // its message goes to logError next to the log message.
            if (t != null) {
                firebaseCrashlytics.recordException(t)
                FirebaseCrashlytics.getInstance().log(message)
                mozaBookLogger.logError(message, t.message)
            } else {
                FirebaseCrashlytics.getInstance().log(message)
                mozaBookLogger.logError(message)
            }
        }
        if (priority == Log.INFO) {
            mozaBookLogger.logInfo(message)
            FirebaseCrashlytics.getInstance().log(message)
        }
        if (priority == Log.WARN) {
            mozaBookLogger.logWarning(message)
            FirebaseCrashlytics.getInstance().log(message)
        }
    }
}
