package eu.weldador.mozabook.services

import timber.log.Timber

internal class UtilClientImpl constructor(
        private val task: DownloadService.DownloadFileTask,
        private val valuesHolder: AdditionalValuesHolder,
) : UtilClient {

    override fun onExtraGenerateError(msg: String) {
        Timber.d("ExtraDownload error: %s", msg)
    }

    /**
     * Switches the task to EXTRAS mode before publishing; throws if valuesHolder.id is still null.
     */
    override fun onProgressExtraGenerate(percent: Int) {
        task.progressMode = DownloadService.ProgressMode.EXTRAS
        task.postProgress(ProgressData(valuesHolder.id!!, percent, task.isOffline))
    }
}
