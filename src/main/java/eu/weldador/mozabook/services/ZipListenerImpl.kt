/*
 * Relays unzip events of a download task as progress: start switches the task to UNZIP mode,
 * resets its last progress and posts -1, end posts -2, and errors are only logged.
 */
package eu.weldador.mozabook.services

import eu.weldador.mozabook.utils.ZipListener

import timber.log.Timber

internal class ZipListenerImpl constructor(
        private val task: DownloadService.DownloadFileTask,
        private val valuesHolder: AdditionalValuesHolder,
) : ZipListener {

    override fun onEnd(zipFile: String) {
        // Throws if valuesHolder.id is still null.
        task.postProgress(ProgressData(valuesHolder.id!!, -2, task.isOffline))
        Timber.d("UNZIP_END: %s", zipFile)
    }

    override fun onError(result: String) {
        Timber.e("Zip onError: %s", result)
    }

    override fun onStart(result: String) {
        task.progressMode = DownloadService.ProgressMode.UNZIP
        // Reset to 0 before the -1 start marker is posted.
        task.lastprogress = 0
        task.postProgress(ProgressData(valuesHolder.id!!, -1, task.isOffline))
    }
}
