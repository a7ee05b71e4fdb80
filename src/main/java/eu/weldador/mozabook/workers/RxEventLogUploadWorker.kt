/*
 * Collects events from the event log files in the log folder, uploads them in one EventLogs
 * request through LogService, and deletes the files it read when the server reports success.
 * getEventLogFiles supplies the candidate files. Each line is parsed with EventLogParser, and the
 * network Result and the response's success flag are mapped to a WorkManager Result. After the
 * Single emits, the upload date-time preference is overwritten.
 */
package eu.weldador.mozabook.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.LogService
import eu.weldador.mozabook.net.Result.Error
import eu.weldador.mozabook.net.Result.Success
import eu.weldador.mozabook.net.entities.EventLog
import eu.weldador.mozabook.net.entities.EventLogUploadResponse
import eu.weldador.mozabook.net.entities.EventLogs
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.utils.EventLogParser
import io.reactivex.Single
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import timber.log.Timber

class RxEventLogUploadWorker(context: Context,
                             params: WorkerParameters,
                             private val fileManager: FileManager,
                             private val eventLogParser: EventLogParser,
                             private val logService: LogService,
                             private val eventLogUploadDateTimePreference: StringPreferenceType
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        // Reads every event file except those for the current date string and uploads all parsed
        // events in one request. On success it deletes exactly the files it read completely.
        return Single.fromCallable {

            val date = DateUtils.formatDateToString(1, null)
            val eventLogFiles = getEventLogFiles(fileManager.logFolder, date)
            // With no files, no request is made, but the success still reaches doOnSuccess and
            // updates the preference.
            if (eventLogFiles.isEmpty()) {
                return@fromCallable Result.success()
            }
            Timber.d("nmb of log files: ${eventLogFiles.size}")

            val events = mutableListOf<EventLog>()
            val readFiles = mutableListOf<File>()
            for (file in eventLogFiles) {
                if (file.exists()) {
                    // This is the event count before this file, so a failed read drops only this
                    // file's partial events. For example, with 40 events collected and an
                    // IOException after 7 more lines, subList(40, 47) is cleared.
                    val eventCount = events.size
                    try {
                        val fileReader = FileReader(file)
                        val bufferedReader = BufferedReader(fileReader)

                        var readLine = bufferedReader.readLine()
                        while (readLine != null) {

                            // Lines for which the parser returns null are skipped and do not stop
                            // the file.
                            eventLogParser.parse(readLine)?.also { event ->
                                events.add(event)
                            }
                            readLine = bufferedReader.readLine()
                        }
                        bufferedReader.close()
                        fileReader.close()
                        // A file is marked for deletion only after all its lines are read and both
                        // readers are closed.
                        readFiles.add(file)
                    } catch (ex: IOException) {
                        Timber.e(ex)
                        // An IOException stops reading the remaining files. Events of completely
                        // read files are still uploaded, and on success only those files are
                        // deleted.
                        events.subList(eventCount, events.size).clear()
                        break
                    }
                }
            }
            Timber.d("number of event logs: ${events.size}")
            val eventLogs = EventLogs(events)
            // The request is sent even when events is empty, for example when no line parsed.
            val result = logService.uploadEventLogs(eventLogs)
            return@fromCallable when (result) {
                is Error -> {
                    Timber.e(result.exception, "event_log_upload")
                    Result.failure()
                }
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    val eventLogUploadResponse = (result as Success<EventLogUploadResponse>).data
                    if (eventLogUploadResponse.success) {
                        // Per-event errors are only logged. With success true, every read file is
                        // still deleted.
                        eventLogUploadResponse.errors?.let {
                            if (it.isNotEmpty()) {
                                it.forEach { r ->
                                    Timber.e("upload_events::%s", r.toString())
                                }
                            }
                        }
                        readFiles.forEach { file ->
                            file.delete()
                        }
                        Timber.d("log files deleted")
                        Result.success()
                    } else {
                        // A false success flag keeps all files and makes the work fail.
                        Timber.e("error_event_log_upload::%s", eventLogUploadResponse.message)
                        Result.failure()
                    }
                }
            }

        }.doOnSuccess {
            // This runs for both the success and failure Results, since both are emitted as
            // values. Only an exception thrown inside fromCallable skips it.
            eventLogUploadDateTimePreference.set(DateUtils.formatDateToString(3, null))
        }
    }

    // Event log files, except the ones of the given date
    private fun getEventLogFiles(folder: File, date: String): List<File> {
        val result = mutableListOf<File>()
        // A null from listFiles leaves the result empty, which createWork treats as nothing to
        // upload.
        val files = folder.listFiles()
        val dateWithPrefix = "events_$date"
        files?.forEach { f ->
            val fileName = f.name
            // The exclusion is a prefix test, so any file whose name begins with events_ followed
            // by the date string is held back, whatever follows. Names that do not start with
            // events_ are ignored.
            if (fileName.startsWith("events_") && !fileName.startsWith(dateWithPrefix))
                result.add(f)
        }
        return result
    }
}
