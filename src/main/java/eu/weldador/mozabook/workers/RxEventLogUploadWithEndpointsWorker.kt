/*
 * Uploads log files to per-server endpoints listed in a JSON endpoints file. Each run first calls
 * eventLogger.parseLogs and then decodes the endpoints file with the Moshi instance of LogService.
 * For each file in the log folder it picks the owning server and posts the file's text to that
 * server's endpoint URL. A file is deleted only when UploadEventLogsToServer returns true. A
 * missing endpoints file or a null decode ends the run early with success, and failed uploads
 * still end in success.
 */
package eu.weldador.mozabook.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.LogService
import eu.weldador.mozabook.net.entities.LogEndpointsResponse
import eu.weldador.mozabook.utils.log.EventLogger
import io.reactivex.Single
import java.io.File
import timber.log.Timber

class RxEventLogUploadWithEndpointsWorker(
    context: Context,
    params: WorkerParameters,
    private val fileManager: FileManager,
    private val logService: LogService,
    private val eventLogger: EventLogger
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        return Single.fromCallable {
            Timber.i("EVENTLOG-> run")
            eventLogger.parseLogs()
            val moshi = logService.moshi.adapter(LogEndpointsResponse::class.java)
            val logEngPointsFile = fileManager.getLogEndpointsFile(true)
            if (!logEngPointsFile.exists()) {
                Timber.e("EVENTLOG-> logEngPointsFile not exists")
                return@fromCallable Result.success()
            }
            val logEndpointsResponse = moshi.fromJson(logEngPointsFile.readText()) ?: return@fromCallable Result.success()
            // If listFiles returns null, for example for a missing folder, the safe call skips
            // every upload.
            File(fileManager.logFolder.absolutePath)
                .listFiles()
                ?.map { file ->
                    // Upload every log file that belongs to one of the configured servers
                    val owner = logEndpointsResponse.servers
                        .filter { file.name.startsWith("logtoserver_${it.serverId}") }
                        .maxByOrNull { "${it.serverId}".length }
                    // With server ids 1 and 12, the file logtoserver_12_a matches both prefixes,
                    // and id 12 wins because its string is longer. A file that matches no prefix
                    // has a null owner and stays in the folder.
                    for (endpoints in logEndpointsResponse.servers) {
                        Timber.i("EVENTLOG-> file::${file.name} ${endpoints.serverId} ")
                        // A file is sent to the server with the longest "logtoserver_<serverId>"
                        // prefix its name starts with.
                        if (endpoints === owner) {
                            Timber.i("EVENTLOG-> log_file::${file.absolutePath} ")
                            val logFile = File(file.absolutePath)
                            val logData = logFile.readText()
                            // On failure the file is kept, so a later run lists it and sends it
                            // again.
                            if (!logService.UploadEventLogsToServer(endpoints.endPointUrl, logData)) {
                                Timber.e("EVENTLOG-> upload_error: ${endpoints.serverId}, ${file.absolutePath}")
                            } else {
                                Timber.i("EVENTLOG-> upload_ok")
                                logFile.delete()
                                Timber.i("EVENTLOG-> file_deleted::${file.absolutePath}")
                            }
                        }
                    }
                }
            return@fromCallable Result.success()
        }
    }
}
