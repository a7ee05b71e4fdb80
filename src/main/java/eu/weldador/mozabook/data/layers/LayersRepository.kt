/*
 * Keeps the layers of a book in step between a local store, a remote source, per-user active-layer
 * records and a per-layer database file on disk. Reads of layer detail build the path to that file
 * from the folder FileManager gives for a book code and layer id, open a LayerDao on it and close
 * it after the read. Web fetches stamp each layer with the book code, then merge the list into the
 * local store, deciding per layer whether to insert, update, keep or delete. Most calls use the
 * current user from LoginRepository and fail if no one is signed in.
 */
package eu.weldador.mozabook.data.layers

import android.content.Context
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.database.LayerDao
import eu.weldador.mozabook.database.entities.ActiveLayer
import eu.weldador.mozabook.database.entities.ExtraFile
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.Result
import io.reactivex.Flowable
import io.reactivex.Single
import java.io.File
import timber.log.Timber

class LayersRepository(
    private val context: Context,
    private val localDataSource: LocalLayersDataSource,
    private val remoteDataSource: RemoteLayersDataSource,
    private val activeLayersDataSource: ActiveLayersDataSource,
    private val loginRepository: LoginRepository,
    private val extrasDao: ExtrasDao,
    private val fileManager: FileManager
) {

    fun saveLayer(layer: Layer?) {
        localDataSource.saveLayer(layer!!)
    }

    /**
     * Loads the stored layer and attaches its items grouped by page number, each marked with
     * whether it can be shown offline. Because the DAO is created inside defer, each subscription
     * opens its own DAO and the file is not touched until someone subscribes.
     */
    fun initLayerFromDb(msCode: String, layerId: String?): Single<Layer> {
        val layersFolder = fileManager.getLayersFolder(msCode, layerId)
        val dbPath = File(layersFolder, "${msCode}_layer.db").path

        // The DAO is opened on subscription and closed in doOnSuccess, doOnError or doOnDispose.
        return Single.defer {
        val layerDao = LayerDao(context, layerId!!, dbPath!!)
        layerDao.open()

        val layerSingle = localDataSource.getLayer(layerId)

        layerSingle.map {
            // The invalid-layer sentinel is passed through unchanged without reading any items,
            // and the DAO is still closed by doOnSuccess.
            if (it === Layer.INVALID_LAYER) {
                return@map it
            }
            val layerItems = layerDao.getLayerItems()
            val layerItemsMap = HashMap<Int, MutableList<LayerItem>>()

            // Group the items by page and work out which of them can be shown offline
            for (layerItem in layerItems) {
                Timber.d("page num: %s", layerItem.page)
                layerItemsMap.getOrPut(layerItem.page) { mutableListOf() }.add(layerItem)
                val lexikonId = layerItem.lexikonId
                // Items without a lexikon id count as offline unless they are web links, so a
                // "weblink" item gives false and any other type gives true.
                if (lexikonId.isNullOrEmpty()) {
                    layerItem.isAvailableOffline = layerItem.type != "weblink"
                } else {
                    layerItem.extraFiles = layerDao.getExtraFilesForLayerItem(lexikonId)
                    // With a lexikon id, images are always offline, while other types depend on
                    // extrasDao: for example a "video" item with lexikon id X is offline only when
                    // X is recorded as downloaded.
                    if (layerItem.type == "image") {
                        layerItem.isAvailableOffline = true
                    } else {
                        layerItem.isAvailableOffline = extrasDao.extraIsDownloaded(lexikonId)
                    }
                }
            }

            return@map Layer.Builder(it)
                .layerItems(layerItemsMap)
                .build()
        }.doOnSuccess { layerDao.close() }
            .doOnError {
                layerDao.close()
                Timber.e(it)
            }
            .doOnDispose { layerDao.close() }
        }
    }

    /**
     * Runs on subscription and reads one item by lexikon id from the layer's database file, so any
     * failure reaches the subscriber as an error of the Single.
     */
    fun getLayerItem(msCode: String, layerId: String?, lexikonId: String?): Single<LayerItem?> {
        return Single.fromCallable {
            val layersFolder = fileManager.getLayersFolder(msCode, layerId)
            val layerDbPath = File(layersFolder, "${msCode}_layer.db").path
            Timber.d("db's path: %s", layerDbPath)

            val layerDao = LayerDao(context, layerId!!, layerDbPath!!)
            val layerItem = layerDao.getLayerItem(lexikonId!!)
            layerDao.close()
            layerItem
        }
    }

    /**
     * Returns the flat item list, without the page grouping or offline flags that initLayerFromDb
     * adds.
     */
    fun getLayerItems(msCode: String, layerId: String?): Single<List<LayerItem>> {
        return Single.fromCallable {
            val layersFolder = fileManager.getLayersFolder(msCode, layerId)
            val layerDbPath = File(layersFolder, "${msCode}_layer.db").path
            Timber.d("db's path: %s", layerDbPath)

            val layerDao = LayerDao(context, layerId!!, layerDbPath!!)
            val layerItems = layerDao.getLayerItems()
            layerDao.close()
            layerItems
        }
    }

    fun getExtraFilesForLayerItem(
        msCode: String,
        layerId: String?,
        lexikonId: String?
    ): Single<List<ExtraFile>> {
        return Single.fromCallable {
            val layersFolder = fileManager.getLayersFolder(msCode, layerId)
            val layerDbPath = File(layersFolder, "${msCode}_layer.db").path
            val layerDao = LayerDao(context, layerId!!, layerDbPath!!)
            val extraFiles = layerDao.getExtraFilesForLayerItem(lexikonId!!)
            layerDao.close()
            extraFiles
        }
    }

    /**
     * The current user is read when this method is called, not on subscription, but the null check
     * runs inside the callable, so a missing user shows up as an error of the Single.
     */
    fun getLayers(msCode: String?): Single<List<LayerWithActiveData>> {
        val user = loginRepository.currentUser
        return Single.fromCallable {
            localDataSource.getLayers(
                msCode!!,
                user!!.userId,
                user.instituteId
            )
        }
    }

    fun getActiveLayers(msCode: String?): Single<List<LayerWithActiveData>> {
        val user = loginRepository.currentUser
        return Single.fromCallable { localDataSource.getActiveLayers(msCode!!, user!!.userId) }
    }

    /**
     * Deletes the layer locally and then the current user's active record built from the same book
     * code and layer id, so a deleted layer is not left active.
     */
    fun deleteLayer(layer: Layer) {
        localDataSource.deleteLayer(layer)
        val user = loginRepository.currentUser!!
        activeLayersDataSource.delete(
            ActiveLayer(
                -1,
                user.userId,
                layer.msCode!!,
                layer.layerId!!
            )
        )
    }

    fun invalidateCache() {
        remoteDataSource.invalidateCache()
    }

    /**
     * An empty book id returns an empty list without calling the remote source. A non-success
     * Result also gives an empty list and skips the merge. On success, every layer gets the book
     * id as its msCode and is merged into the local store before the list is emitted.
     */
    fun getLayersFromWeb(bookId: String): Single<List<Layer>> {
        return if (bookId.isEmpty()) {
            Single.just(emptyList<Layer>())
        } else remoteDataSource.getLayers(bookId)
            .flatMap { result ->
                if (result is Result.Success) {
                    Single.just(result.data)
                        .toFlowable()
                        .flatMap { Flowable.fromIterable(it) }
                        .map { layer ->
                            Layer.Builder(layer)
                                .msCode(bookId)
                                .build()
                        }
                        .toList()
                        .doOnSuccess { layers -> updateLayers(layers, bookId) }
                } else {
                    Single.just(emptyList<Layer>())
                }
            }
    }

    /**
     * The cache is invalidated as soon as this is called, not when the returned Single is
     * subscribed.
     */
    fun refreshLayers(bookId: String): Single<List<Layer>> {
        remoteDataSource.invalidateCache()
        return getLayersFromWeb(bookId)
    }

    /**
     * Merges the web list into the local layers of this book for the current user and institute.
     */
    private fun updateLayers(layersFromWeb: List<Layer>, bookId: String) {
        val userId = loginRepository.currentUser!!.userId
        val instituteId = loginRepository.currentUser!!.instituteId
        val downloadedLayers =
            localDataSource.getLayers(bookId, userId, instituteId)

        // On the first sync every web layer is saved with latestRevision equal to its revision.
        if (downloadedLayers.isEmpty()) {
            for (layer in layersFromWeb) {
                val layerToSave = Layer.Builder(layer).latestRevision(layer.revision).build()
                saveLayer(layerToSave)
            }
            return
        }

        // Keyed by layer id, so a later local layer with the same id replaces an earlier one.
        val dataMap = HashMap<String?, Layer?>(downloadedLayers.size)
        for (data in downloadedLayers) {
            dataMap[data.layer!!.layerId] = data.layer
        }

        for (layerFromWeb in layersFromWeb) {
            if (dataMap.containsKey(layerFromWeb.layerId)) {
                val layerFromMap = dataMap[layerFromWeb.layerId]!!
                // Local entries that are up to date and complete are kept as they are
                if (layerFromMap.revision < layerFromWeb.revision || layerFromMap.shareType!!.isEmpty() ||
                    layerFromMap.ownerName!!.isEmpty() || layerFromMap.modifiedTime!!.isEmpty()
                ) {
                    // A layer that was never downloaded is replaced outright by the web copy. A
                    // downloaded one keeps its local content and revision and only takes the web
                    // metadata, recording the web revision as latestRevision: local revision 3 and
                    // web revision 5 are saved as revision 3 with latestRevision 5.
                    if (!layerFromMap.isDownloaded) {
                        Timber.d("update layer entry in db")
                        saveLayer(layerFromWeb)
                    } else {
                        val layerBuilder: Layer.Builder =
                            Layer.Builder(layerFromMap)
                                .title(layerFromWeb.title)
                                .desc(layerFromWeb.description)
                                .url(layerFromWeb.url)
                                .latestRevision(layerFromWeb.revision)
                                .shareType(layerFromWeb.shareType)
                                .modifiedTime(layerFromWeb.modifiedTime)
                                .downloaded(true)
                        saveLayer(layerBuilder.build())
                    }
                }
                // Matched entries are removed so that the map ends up holding only local layers
                // missing from the web list.
                dataMap.remove(layerFromMap.layerId)
            } else {
                saveLayer(layerFromWeb)
            }
        }

        // Whatever is left is no longer offered by the server
        if (!dataMap.isEmpty()) {
            val layersToDelete = dataMap.values.filterNotNull()
            localDataSource.deleteLayers(layersToDelete)
        }
    }

    fun getLayer(layerId: String?): Single<Layer> {
        return localDataSource.getLayer(layerId!!)
    }

    /**
     * Records the layer as active for the current user and the given book.
     */
    fun setLayerActive(layerId: String?, bookId: String?) {
        val user = loginRepository.currentUser!!
        val activeLayer = ActiveLayer(-1, user.userId, bookId!!, layerId!!)
        activeLayersDataSource.save(activeLayer)
    }

    fun setLayerInactive(activeLayer: ActiveLayer?) {
        activeLayersDataSource.delete(activeLayer!!)
    }

    /**
     * True when a solution-layer record exists for the current user and this book.
     */
    fun isSolutionLayerActive(bookId: String?): Boolean {
        val user = loginRepository.currentUser!!
        return activeLayersDataSource.getSolutionLayer(user.userId, bookId!!) != null
    }
}
