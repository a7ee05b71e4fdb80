/*
 * Downloads a layer package, unpacks it and marks the layer as downloaded in the repository,
 * reporting the outcome as a DownloadState. downloadLayer loads the layer and hands its title,
 * URL, msCode, id and downloaded flag to the blocking downloadFile. It turns the Boolean into a
 * DownloadProgress, and on success reloads the layer and saves a copy with its latest revision. A
 * layer already downloaded is fetched into a temporary folder and then moved over the existing
 * one.
 */
package eu.weldador.mozabook.net.downloader

import eu.weldador.mozabook.data.layers.Layer
import eu.weldador.mozabook.data.layers.LayersRepository
import eu.weldador.mozabook.data.models.DownloadLayerParams
import eu.weldador.mozabook.download.FileDownloader
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.states.DownloadState
import eu.weldador.mozabook.services.states.DownloadProgress
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.Utils
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LayerDownloader @Inject
constructor(
    private val layersRepository: LayersRepository, private val fileManager: FileManager,
    private val fileDownloader: FileDownloader, private val mozaBookLogger: MozaBookLogger
) {

    fun downloadLayer(params: DownloadLayerParams): Single<DownloadState<Layer>> {
        val layerId = params.layerId
        return layersRepository.getLayer(layerId)
            .flatMap { layer ->
                if (downloadFile(
                        layer.title.toString(),
                        layer.url.toString(),
                        layer.msCode.toString(),
                        layer.layerId.toString(),
                        layer.isDownloaded
                    )
                ) {
                    // downloadFile runs synchronously inside flatMap, blocking the thread that
                    // delivers the layer.
                    Single.just(DownloadProgress.DOWNLOAD_DONE())
                } else {
                    Single.just(DownloadProgress.DOWNLOAD_ERROR())
                }
            }
            .flatMap { fileDownloadProgress ->
                if (!fileDownloadProgress.isDone()) {
                    Single.just(DownloadState.error(layerId, "download failed"))
                } else {
                    // The layer is read a second time, and an INVALID_LAYER reply, compared by
                    // identity, becomes an error state.
                    layersRepository.getLayer(layerId)
                        .flatMap {
                            if (it === Layer.INVALID_LAYER) {
                                Single.just(DownloadState.error(layerId, "layer not found in db"))
                            } else {
                                // Setting revision to latestRevision makes the stored layer
                                // current, e.g. revision 3 with latestRevision 5 is saved with
                                // revision 5.
                                val updatedLayer = Layer.Builder(it)
                                    .revision(it.latestRevision)
                                    .downloaded(true)
                                    .build()
                                Timber.d("save layer")
                                layersRepository.saveLayer(updatedLayer)
                                Single.just(DownloadState.success(updatedLayer))
                            }
                        }
                }
            }
    }

    private fun downloadFile(
        filename: String,
        url: String,
        msCode: String,
        layerId: String,
        update: Boolean
    ): Boolean {
        val startTime = System.currentTimeMillis()
        val path = fileManager.getLayersFolder(msCode, layerId)
        // For an update, e.g. a layer already present, the zip and its contents go to .temp/ so
        // the current package stays in place until the new one is unpacked.
        val dirPath = if (update) fileManager.getDirPath(".temp/") else path
        val targetFile = File(dirPath, "$filename.zip")
        val headers = HashMap<String, String>()
        headers["identifier"] = "layer_id:$layerId"
        if (fileDownloader.download(url, targetFile, headers)) {
            val packagePath = targetFile.path
            if (Utils.extractFolder(packagePath, dirPath!!)) {
                Timber.d("layer package unzipped to %s", dirPath)
            } else {
                Timber.e("error_download_layer::unzip_failed; url: %s", url)
                return false
            }
            var success = false

            // The temp folder is renamed over the deleted current package, while for a first
            // download success stays false and nothing is moved.
            if (update && path != null) {
                //replace current package with updated

                val currentPackage = File(path)
                Utils.deleteRecursive(currentPackage, true, null)
                success = File(dirPath).renameTo(currentPackage)
            }

            // After a successful rename, a layerId subfolder under the temp path is removed.
            if (success) {
                Utils.deleteRecursive(File(dirPath, layerId), true, null)
            }
            mozaBookLogger.logAction(
                "download_layer",
                "layer downloaded in: %d ms",
                System.currentTimeMillis() - startTime
            )

            // Returns true whenever the transfer and unzipping succeeded, even if the replacement
            // failed.
            return true
        } else {
            Timber.e("error_download_layer::download_failed; url: %s", url)
            return false
        }
    }


}
