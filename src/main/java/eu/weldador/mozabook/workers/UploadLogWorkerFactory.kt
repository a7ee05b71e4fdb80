/*
 * WorkManager factory that builds the app's log-upload workers with their dependencies, choosing
 * the worker from the class name WorkManager passes in. Each branch hands its worker a different
 * subset of the held dependencies. The two StringPreferenceType fields are kept apart: one goes to
 * RxUploadLogWorker and the other to RxEventLogUploadWorker. Returning null for any other name
 * lets WorkManager fall back to its default reflection-based creation.
 */
package eu.weldador.mozabook.workers

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.LogService
import eu.weldador.mozabook.utils.EventLogParser
import eu.weldador.mozabook.utils.FileZipper
import eu.weldador.mozabook.utils.log.EventLogger

class UploadLogWorkerFactory(
    private val fileManager: FileManager,
    private val logService: LogService,
    private val filesZipper: FileZipper,
    private val eventLogParser: EventLogParser,
    private val eventLogger: EventLogger,
    private val logUploadDateTimePreference: StringPreferenceType,
    private val eventLogUploadDateTimePreference: StringPreferenceType
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The match is on the fully qualified class name. If a worker class is renamed or moved,
        // work already enqueued under the old name falls through to else.
        return when (workerClassName) {
            // Arguments are positional and must follow each worker's constructor order. Here the
            // log preference is the last argument.
            RxUploadLogWorker::class.java.name -> RxUploadLogWorker(
                appContext,
                workerParameters,
                fileManager,
                logService,
                filesZipper,
                logUploadDateTimePreference
            )
            RxEventLogUploadWorker::class.java.name -> RxEventLogUploadWorker(
                appContext,
                workerParameters,
                fileManager,
                eventLogParser,
                logService,
                eventLogUploadDateTimePreference
            )
            RxEventLogUploadWithEndpointsWorker::class.java.name -> RxEventLogUploadWithEndpointsWorker(
                appContext,
                workerParameters,
                fileManager,
                logService,
                eventLogger
            )
            // This worker receives only the context and parameters, none of the factory's
            // dependencies.
            EventLogUploadWorker::class.java.name -> EventLogUploadWorker(appContext, workerParameters)
            else -> null
        }
    }

}
