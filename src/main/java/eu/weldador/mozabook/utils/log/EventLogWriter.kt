/*
 * Appends each event as one JSON line to the signed-in user's event log file, and counts the lines
 * already stored there. Both paths do nothing when nobody is logged in, and both throw
 * IllegalArgumentException when a logged-in user has no username.
 */
package eu.weldador.mozabook.utils.log

import android.os.Environment
import android.os.StatFs
import com.squareup.moshi.Moshi
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.managers.FileManager
import javax.inject.Inject

class EventLogWriter @Inject constructor(
        private val loginRepository: LoginRepository,
        private val moshi: Moshi,
        private val fileManager: FileManager
) {

    fun recordEvent(event: Event) {
        val eventJson = moshi.adapter(Event::class.java).toJson(event)
        write(eventJson)
    }

    fun getNumberOfLogs(): Int {
        return if (loginRepository.isLoggedIn()) {
            val username = loginRepository.currentUser?.username ?: throw IllegalArgumentException("Missing username")
            val logsFile = fileManager.getEventLogFileForUser(username)
            if (logsFile.exists()) {
                logsFile.readLines().size
            } else {
                0
            }
        } else {
            0
        }
    }

    private fun write(event: String) {
        if (!loginRepository.isLoggedIn()) return

        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        // Free space in whole megabytes, truncated: 4096-byte blocks with 10,000 available give
        // 40,960,000 / 1048576 = 39, so the event is written; at 20 or less the event is dropped
        // silently.
        val megAvailable = stat.let {
            it.blockSizeLong * it.availableBlocksLong / 1048576
        }

        if (megAvailable > 20) {
            val username = loginRepository.currentUser?.username ?: throw IllegalArgumentException("Missing username")
            val logsFile = fileManager.getEventLogFileForUser(username)
            logsFile.appendText("$event\n")
        }
    }
}
