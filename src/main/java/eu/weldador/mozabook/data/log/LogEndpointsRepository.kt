/*
 * Fetches the log endpoints from LogService, writes them as JSON to a file from FileManager and
 * keeps the last parsed or saved response in memory. The constructor loads the file at once, so
 * cachedResponse may already be set before any fetch. getAndSaveLogEndpoints refreshes both file
 * and cache, and getLogEndpointsData re-reads the file while the cache is empty.
 */
package eu.weldador.mozabook.data.log

import com.squareup.moshi.Moshi
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.LogService
import eu.weldador.mozabook.net.Result
import eu.weldador.mozabook.net.entities.LogEndpointsResponse
import eu.weldador.mozabook.utils.MozaBookLogger
import javax.inject.Inject
import timber.log.Timber

class LogEndpointsRepository @Inject constructor(
    private val logService: LogService,
    private val fileManager: FileManager,
    private val moshi: Moshi,
    private val mozaBookLogger: MozaBookLogger
) {

    /**
     * Set only by loadData and by a successful saveResult; stays null while the file is unreadable
     * and no fetch has succeeded.
     */
    private var _response: LogEndpointsResponse? = null
    val cachedResponse: LogEndpointsResponse?
        get() = _response

    init {
        loadData()
    }

    fun getAndSaveLogEndpoints(humanReadable: Boolean) {
        val result = logService.getLogEndPoints(humanReadable)
        // Any non-success result is dropped without logging, leaving both file and cache as they
        // were.
        if (result is Result.Success) {
            saveResult(result.data, humanReadable)
        }
    }

    fun getLogEndpointsData(): LogEndpointsResponse? {
        if (cachedResponse != null) {
            return cachedResponse
        }
        loadData()
        return cachedResponse
    }

    private fun loadData() {
        // loadData always asks for the file with true, so a response saved with humanReadable
        // false reaches the cache only through saveResult.
        val file = fileManager.getLogEndpointsFile(true)
        val jsonAdapter = moshi.adapter(LogEndpointsResponse::class.java)

        // Read and parse errors are caught by runCatching and become null, so a missing or bad
        // file yields an empty cache rather than an exception.
        _response = runCatching { jsonAdapter.fromJson(file.readLines().joinToString()) }.getOrNull()
    }

    private fun saveResult(endpointsResponse: LogEndpointsResponse, humanReadable: Boolean) {
        val file = fileManager.getLogEndpointsFile(humanReadable)
        val jsonAdapter = moshi.adapter(LogEndpointsResponse::class.java)

        // The cache is replaced only after the write succeeds; a serialization or I/O failure is
        // logged and the previous value is kept.
        try {
            val json = jsonAdapter.toJson(endpointsResponse)
            file.writeText(json)

            _response = endpointsResponse
            Timber.d("log_endpoints_saved")
            mozaBookLogger.log("log_endpoints_saved")
        } catch (ex: Exception) {
            Timber.e(ex)
            mozaBookLogger.log("log_endpoints_save_failed")
        }
    }
}
