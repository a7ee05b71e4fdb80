/*
 * Runs queued layer downloads one at a time. addLayerToDownloadQueue stores a layer's
 * DownloadLayerParams by id and queues the id. When no layer is running, downloadLayer subscribes
 * to LayerDownloader on the io scheduler. The result posts a DownloadLayerEvent on the event bus,
 * drops the layer's tracking unless it was queued again, and starts the next layer. Apart from
 * that queue, callers record each layer's pending extras (lexikon ids) and their total and
 * downloaded sizes, and removing the layer clears these as well.
 */
package eu.weldador.mozabook.managers

import eu.weldador.mozabook.data.layers.Layer
import eu.weldador.mozabook.data.models.DownloadLayerParams
import eu.weldador.mozabook.net.downloader.LayerDownloader
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.DownloadLayerEvent
import eu.weldador.mozabook.rxbus.events.LayerDownloadAction
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.LinkedBlockingQueue

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class LayersDownloadManager
@Inject
constructor(private val layerDownloader: LayerDownloader, private val eventBus: RxEventBus, private val schedulers: MbSchedulerProvider) {

    private val disposables: CompositeDisposable

    var downloadingLayerId: String? = null
        private set
    private val downloadingLayersSizeMap: MutableMap<String, Long>

    // Holds waiting ids only; the running id is polled out of it and kept in downloadingLayerId.
    private val layerQueue: java.util.Queue<String>
    private val layerDownloadInfoMap: java.util.HashMap<String, DownloadLayerParams>

    private val layersTotalExtraSize: MutableMap<String, Long> // sum of all extra sizes that should be downloaded
    private val layersDownloadedExtrasSize: MutableMap<String, Long>
    private var downloadingLayerExtraMap: MutableMap<String, String>
    private var downloadingLayerExtras: MutableMap<String, MutableSet<String>>

    init {
        disposables = CompositeDisposable()
        downloadingLayersSizeMap = HashMap()

        layerQueue = LinkedBlockingQueue()
        layerDownloadInfoMap = HashMap()
        layersTotalExtraSize = HashMap()

        layersDownloadedExtrasSize = LinkedHashMap()
        downloadingLayerExtraMap = LinkedHashMap()
        downloadingLayerExtras = LinkedHashMap()
    }



    // Gives the expected size from the layer's params while it is tracked, and null once it
    // finishes or is removed.
    fun getDownloadingLayerSize(layerId: String): Long? {
        return downloadingLayersSizeMap[layerId]
    }

    private fun saveDownloadingLayerSize(layerId: String, size: Long) {
        downloadingLayersSizeMap[layerId] = size
    }

    private fun removeDownloadingLayerSize(layerId: String) {
        downloadingLayersSizeMap.remove(layerId)
    }

    // An id that is already waiting keeps its first params. A currently running id is not in the
    // queue, so it is queued again with the new params. The poll takes the head of the queue,
    // which need not be this layer.
    fun addLayerToDownloadQueue(params: DownloadLayerParams) {
        if (!layerQueue.contains(params.layerId)) {
            layerQueue.add(params.layerId)
            layerDownloadInfoMap[params.layerId] = params
        }
        if (downloadingLayerId == null) {
            downloadLayer(layerQueue.poll())
        }
    }

    // clear() disposes the running subscription while keeping the container usable for later
    // downloads, so no result callback fires for the stopped layer.
    fun stopLayerDownload(layerId: String) {
        if (layerId == downloadingLayerId && !disposables.isDisposed()) {
            disposables.clear()
        }
        removeLayerFromQueue(layerId)
        startDownload()
    }

    // Lexikon-to-layer entries in downloadingLayerExtraMap are kept.
    private fun removeLayerFromQueue(layerId: String) {
        if (downloadingLayerId != null && downloadingLayerId == layerId) {
            downloadingLayerId = null
        }
        layerQueue.remove(layerId)
        layerDownloadInfoMap.remove(layerId)

        downloadingLayerExtras.remove(layerId)
        removeLayersSizeInfo(layerId)
        removeDownloadingLayerSize(layerId)
    }

    private fun getLayerDownloadInfo(layerId: String): DownloadLayerParams? {
        return layerDownloadInfoMap[layerId]
    }

    fun saveExtrasTotalSize(layerId: String, size: Long) {
        Timber.d("save extras size for layer(%s): %s", layerId, Utils.getReadableSize(size))
        layersTotalExtraSize[layerId] = size
    }

    // Returns -1 when no total was saved.
    fun getLayerDownloadingExtrasTotalSize(layerId: String): Long {
        val nullable_size = layersTotalExtraSize[layerId]
        return if (nullable_size != null) nullable_size else -1
    }

    // Accumulates: saving 100 and then 50 for one layer gives 150.
    fun updateLayersDownloadedExtrasSize(layerId: String, extraSize: Long) {
        if (!layersDownloadedExtrasSize.containsKey(layerId)) {
            layersDownloadedExtrasSize[layerId] = extraSize
        } else {
            var size: Long? = layersDownloadedExtrasSize[layerId]
            size = size ?: 0
            layersDownloadedExtrasSize[layerId] = size + extraSize
        }
    }

    fun getLayerDownloadedExtrasSize(layerId: String): Long {
        val nullable_size = layersDownloadedExtrasSize[layerId]
        return if (nullable_size != null) nullable_size else -1
    }

    // Each lexikon id points at one layer (the last call wins), while each layer keeps the set of
    // its lexikon ids still pending.
    fun addLayerExtraToDownloadingExtras(lexikonId: String, layerId: String) {
        downloadingLayerExtraMap[lexikonId] = layerId

        if (!downloadingLayerExtras.containsKey(layerId)) {
            val list = HashSet<String>()
            list.add(lexikonId)
            downloadingLayerExtras[layerId] = list
        } else {
            val list = downloadingLayerExtras[layerId]
            list?.add(lexikonId)
        }

    }

    // An unknown lexikon id finds no layer and changes nothing. The lexikon-to-layer entry stays,
    // so getDownloadingLayerId still answers afterwards.
    fun removeExtra(lexikonId: String) {
        val layerId = downloadingLayerExtraMap[lexikonId]
        downloadingLayerExtras[layerId]?.remove(lexikonId)
    }

    fun removeLayersSizeInfo(layerId: String) {
        layersDownloadedExtrasSize.remove(layerId)
        layersTotalExtraSize.remove(layerId)
    }

    // True only once a layer's set exists and is empty, so a layer that never registered extras
    // reports false.
    fun isLayersExtrasDownloaded(layerId: String): Boolean {
        return downloadingLayerExtras[layerId]?.isEmpty() ?: false
    }

    fun isExtrasDownloadingForLayers(layerId: String): Boolean {
        return downloadingLayerExtras[layerId]?.isNotEmpty() ?: false
    }

    fun getDownloadingLayerId(lexikonId: String): String? {
        return downloadingLayerExtraMap[lexikonId]
    }

    val isLayerDownloadQueueEmpty: Boolean
        get() = downloadingLayerId == null && layerQueue.isEmpty()

    // Does nothing while a layer is running, which keeps downloads one at a time.
    private fun startDownload() {
        if (downloadingLayerId == null) {
            val nextLayerId = layerQueue.poll()
            if (nextLayerId != null) {
                downloadLayer(nextLayerId)
            }
        }
    }

    // Without stored params this returns without setting downloadingLayerId or polling further.
    // The id is set before subscribing so that calls to addLayerToDownloadQueue in the meantime
    // only queue.
    private fun downloadLayer(layerId: String) {
        val info = getLayerDownloadInfo(layerId) ?: return
        downloadingLayerId = layerId
        saveDownloadingLayerSize(info.layerId, info.size)
        val layerDownloadSingle = layerDownloader.downloadLayer(info).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
        // Results arrive on the UI scheduler. downloadingLayerId is cleared first so that
        // startDownload can take the next id.
        disposables.add(layerDownloadSingle.subscribe({ state ->
            downloadingLayerId = null
            if (state.isSuccess) {
                val layer = state.data as Layer?
                val downloadedLayerId = layer!!.layerId!!
                removeDownloadingLayerSize(downloadedLayerId)
                // Offline layers then request their extras through the event bus, using the
                // layer's msCode.
                if (info.offline) {
                    eventBus.post(LayerDownloadAction.DOWNLOAD_EXTRAS_FOR_LAYER(layer.msCode, layerId, info.lang))
                }
                eventBus.post(DownloadLayerEvent.downloadedEvent(layerId, info.offline))
            } else {
                eventBus.post(DownloadLayerEvent.downloadFailedEvent(layerId, "download failed"))
            }

            // Success and failure both drop the layer's tracking before moving on, unless it was queued again.
            if (!layerQueue.contains(layerId)) removeLayerFromQueue(layerId)
            startDownload()
        }) { e ->
            Timber.e(e)
            downloadingLayerId = null
            eventBus.post(DownloadLayerEvent.downloadFailedEvent(layerId, e.message))
            if (!layerQueue.contains(layerId)) removeLayerFromQueue(layerId)
            startDownload()
        })
    }

}
