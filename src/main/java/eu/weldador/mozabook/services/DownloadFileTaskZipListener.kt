package eu.weldador.mozabook.services

import eu.weldador.mozabook.utils.ZipListener

import kotlin.jvm.internal.Ref

import timber.log.Timber

class DownloadFileTaskZipListener constructor(
        private val task: DownloadService.DownloadFileTask,
        private val bookId: Ref.ObjectRef<String>,
) : ZipListener {

    override fun onEnd(zipFile: String) {
        // -2 is published when unzipping ends, after the -1 from onStart.
        task.publishProgress(ProgressData(bookId.element!!, -2, task.isOffline))
        Timber.d("UNZIP_END: %s", zipFile)
    }

    override fun onError(result: String) {
        Timber.e("Zip onError: %s", result)
    }

    /**
     * Switches to UNZIP mode and resets lastprogress before publishing -1 at unzip start.
     */
    override fun onStart(result: String) {
        task.progressMode = DownloadService.ProgressMode.UNZIP
        task.lastprogress = 0
        task.publishProgress(ProgressData(bookId.element!!, -1, task.isOffline))
    }
}
