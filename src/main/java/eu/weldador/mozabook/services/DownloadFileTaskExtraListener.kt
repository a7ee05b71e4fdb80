package eu.weldador.mozabook.services

import kotlin.jvm.internal.Ref

import timber.log.Timber

class DownloadFileTaskExtraListener constructor(
        private val task: DownloadService.DownloadFileTask,
        private val bookId: Ref.ObjectRef<String>,
) : UtilClient {

    override fun onExtraGenerateError(msg: String) {
        Timber.d("ExtraDownload error: %s", msg)
    }

    /**
     * Switches the task to EXTRAS mode before publishing; throws if bookId.element is still null.
     */
    override fun onProgressExtraGenerate(percent: Int) {
        task.progressMode = DownloadService.ProgressMode.EXTRAS
        task.publishProgress(ProgressData(bookId.element!!, percent, task.isOffline))
    }
}
