/*
 * Keeps a first-in, first-out queue of book extras and layer extras and downloads them one at a
 * time with RxJava, doing file work on the io scheduler and handling results on the ui scheduler.
 * Callers enqueue items and then call downloadExtra, which starts the head item only while the
 * state flag is idle. Every finish or error pops the head, sets the flag back to idle and starts
 * the next head. Shared maps record progress per extra as (downloaded bytes, total bytes), the
 * book and extra of each book download, and a per-book count of finished extras that is sent with
 * events. The stop methods remove queue entries, dispose the running subscription and delete a
 * partly written extra.
 */
package eu.weldador.mozabook.managers

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.widget.Toast

import eu.weldador.mozabook.data.layers.Layer
import eu.weldador.mozabook.data.layers.LayerItem
import eu.weldador.mozabook.data.layers.LayersRepository
import eu.weldador.mozabook.data.models.DownloadLayerAllExtrasParams
import eu.weldador.mozabook.data.models.DownloadLayerExtraParams
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.database.DocumentDao
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.entities.ExtraFile
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.publications.GetBookUseCase
import eu.weldador.mozabook.download.ExtraFileDownloader
import eu.weldador.mozabook.net.exceptions.ExtraDownloadException
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.DownloadExtraEvent
import eu.weldador.mozabook.rxbus.events.DownloadLayerEvent
import eu.weldador.mozabook.services.states.DownloadExtraState
import eu.weldador.mozabook.services.states.DownloadFileState
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.extensions.shouldDownloadFile
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * A single shared instance owns the queue and all the state below, so every caller sees the same
 * download order and progress.
 */
@Singleton
class ExtraManager @Inject constructor(private val context: Context,
                                       private val extrasDao: ExtrasDao,
                                       private val fileManager: FileManager,
                                       private val toolsRepository: ToolsRepository,
                                       private val layersRepository: LayersRepository,
                                       private val layersDownloadManager: LayersDownloadManager,
                                       private val getBookUseCase: GetBookUseCase,
                                       private val mozaBookLogger: MozaBookLogger,
                                       private val eventBus: RxEventBus,
                                       private val schedulers: BaseSchedulerProvider,
                                       private val extraFileDownloader: ExtraFileDownloader) {

    /**
     * downloadExtraState holds one of these values. Only STATE_IDLE lets downloadExtra start the
     * queue head, which keeps at most one extra downloading at a time.
     */
    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_DOWNLOADING = 1
    }

    /**
     * Index 0 is the item being downloaded while the state is STATE_DOWNLOADING. It is removed
     * only when that download ends or is stopped, so queued items wait behind it.
     */
    private val extrasQueue: LinkedList<DownloadQueueItem> = LinkedList()

    /**
     * Holds only the background deletions started by stopDownload. dispose clears these and
     * nothing else.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set from the head item when its download starts and cleared when the head is popped.
     * stopDownload compares against it to tell whether the running download must be disposed.
     */
    var currentlyDownloadingExtraId: String? = null

    /**
     * <bookId : number of extras downloaded for the book>
     */
    private val nmbOfDownloadExtrasMap: HashMap<String, Int> = HashMap()
    private var downloadAllExtrasInProgress = false

    /**
     * <lexikonId, Pair<book, extra>> of the extras being downloaded
     */
    private val downloadingExtrasMap: HashMap<String, Pair<MbBookWithLicenseAndDownloadData, Extra>> = HashMap()

    /**
     * <lexikonId, Pair<amount of the extra downloaded, size of the extra>>
     */
    private val downloadingExtrasSizeMap: HashMap<String?, Pair<Long, Long>> = HashMap()
    /**
     * An id is added when it is queued. It is removed when the item is popped or stopped, or when
     * its result is handled, so isExtraDownloading is true for waiting extras as well as running
     * ones. An id queued twice is held here only once.
     */
    private val downloadingExtras: MutableSet<String?> = HashSet()
    /**
     * Subscription of the running download. It is stored in onSubscribe for book extras and taken
     * from subscribe for layer extras, and stopDownload disposes it.
     */
    private var downloadingExtraDisposable: Disposable? = null

    private var downloadExtraState = STATE_IDLE


    /**
     * Same as downloadExtraFile with isPromo set to true. It is used both for promo books and for
     * unlicensed books.
     */
    fun downloadExtraFileForPromoOrDemo(extraFile: ExtraFile?, destPath: String, editorId: Int, page: Int): DownloadFileState {
        return downloadExtraFile(extraFile, destPath, true, editorId, page)
    }

    /**
     * Downloads one file synchronously. On success it adds the file's size to the downloaded part
     * of the extra's progress entry, but only if an entry exists. For example, an entry of (0,
     * 500) and a 200-byte file give (200, 500). extraFile must not be null.
     */
    private fun downloadExtraFile(extraFile: ExtraFile?, destFolder: String, isPromo: Boolean, editorId: Int, extraPageNum: Int): DownloadFileState {
        val downloadFileState = extraFileDownloader.downloadExtraFile(extraFile!!, destFolder, isPromo, editorId, extraPageNum)

        if (downloadFileState.isSuccess) {
            synchronized(downloadingExtrasSizeMap) {
                downloadingExtrasSizeMap[extraFile.lexikonId]?.let { size ->  //value of map: (amount of extra downloaded, size of extra)
                    val updatedSize = Pair.create<Long, Long>(size.first + extraFile.size, size.second)
                    downloadingExtrasSizeMap.put(extraFile.lexikonId, updatedSize)
                }
            }
        }
        return downloadFileState
    }

    private fun addLexikonIdToDownloadingSet(lexikonId: String) {
        downloadingExtras.add(lexikonId)
    }

    /**
     * Besides dropping the id, this clears the download-all flag once no extra is queued or
     * running. It also drops the progress entry, so getDownloadingExtraSize fails for this id
     * afterwards.
     */
    private fun removeLexikonIdFromDownloadingSet(lexikonId: String) {
        downloadingExtras.remove(lexikonId)

        if (downloadingExtras.isEmpty() && downloadAllExtrasInProgress)
            downloadAllExtrasInProgress = false

        synchronized(downloadingExtrasSizeMap) { downloadingExtrasSizeMap.remove(lexikonId) }
    }

    /**
     * Returns (downloaded bytes, total bytes). It throws NullPointerException when no entry
     * exists, which is the case before file selection has recorded one and after the extra has
     * finished or been stopped.
     */
    fun getDownloadingExtraSize(lexikonId: String?): Pair<Long, Long> {
        return synchronized(downloadingExtrasSizeMap) { downloadingExtrasSizeMap[lexikonId]!! }
    }

    fun isExtraDownloading(lexikonId: String?) = downloadingExtras.contains(lexikonId)

    /**
     * Loads the book and the extra, then downloads the files of the extra.
     */
    private fun downloadExtraObservable(context: Context, bookId: String, lexikonId: String): Observable<DownloadExtraState> {
        mozaBookLogger.logBackgroundJob(javaClass.simpleName, "download_extra", "download_start")
        // The INVALID_DATA sentinel is turned into a pair of sentinels, so the next step reports
        // it as an error state instead of an Rx error.
        return getBookUseCase.invoke(bookId).toObservable()
                .flatMap { book ->
                    if (book === MbBookWithLicenseAndDownloadData.INVALID_DATA) {
                        Observable.just(Pair<MbBookWithLicenseAndDownloadData, Extra>(
                                MbBookWithLicenseAndDownloadData.INVALID_DATA, Extra.INVALID_EXTRA))
                    } else {
                        // The extra is read through a document DAO that is closed right after. The
                        // pair is recorded in downloadingExtrasMap before any file is fetched, so
                        // downloadBookExtra can find the book when the state arrives.
                        val dao = DocumentDao(context, bookId, extrasDao, fileManager, toolsRepository)
                        lateinit var bookExtraPair: Pair<MbBookWithLicenseAndDownloadData, Extra>
                        dao.getExtra(lexikonId).let { extra ->
                            bookExtraPair = Pair(book, extra)
                            synchronized(downloadingExtrasMap) { downloadingExtrasMap.put(extra.lexikonId!!, bookExtraPair) }
                        }
                        dao.close()
                        Observable.just(bookExtraPair)
                    }
                }
                .flatMap { pair: Pair<MbBookWithLicenseAndDownloadData, Extra> ->
                    if (pair.first === MbBookWithLicenseAndDownloadData.INVALID_DATA) {
                        Observable.just(DownloadExtraState.error(lexikonId, null, "book is null"))
                    } else if (pair.second == Extra.INVALID_EXTRA) {
                        Observable.just(DownloadExtraState.error(lexikonId, null, "extra is null"))
                    } else {
                        downloadExtraObservable(context, pair.first, pair.second)
                    }
                }
    }


    /**
     * Downloads the files of the extra that are needed, saves the extra as downloaded and
     * stores its gallery items for sound and image galleries.
     *
     * @param book
     * @param extra
     * @return the state of the extra download
     */
    private fun downloadExtraObservable(context: Context, book: MbBookWithLicenseAndDownloadData, extra: Extra): Observable<DownloadExtraState> {
        val sharedPrefs: SharedPreferences = context.getSharedPreferences("mozabookSettings", Context.MODE_PRIVATE)
        val maxUsedFSValueInLong: Long = sharedPrefs.getLong("maxUsedFSValue", 0) //maxUsedFSValue in megabytes
        // maxUsedFSValue is in megabytes, and 0 or below turns the check off. Sizes are cut to
        // whole megabytes by integer division. For example, with a limit of 100, 95 MB already
        // downloaded and an 8 MB extra, 95 + 8 = 103 > 100, so the toast is shown. The toast is
        // only a warning, and the download below still runs.
        if (maxUsedFSValueInLong > 0) {
            val allDownloadedSizeOfExtras: Long = extrasDao.getDownloadedExtraSizes() / 1024 / 1024 //converted to megabytes
            if (allDownloadedSizeOfExtras + extra.size/1024/1024 > maxUsedFSValueInLong) {
                // The toast is posted to the main looper because this method runs on the io
                // scheduler.
                Handler(Looper.getMainLooper()).post { Toast.makeText(context, Language.getLocalizedString("dialogs.reachedmaxfssize"), Toast.LENGTH_LONG).show() }
            }
        }
        return Observable
                .fromCallable {
                    // Selects the files to fetch and records the progress entry as (0, sum of
                    // selected sizes) before any file is downloaded. An extra that has no files at
                    // all ends as an error state.
                    val dao = DocumentDao(context, book.bookId(), extrasDao, fileManager, toolsRepository)

                    val extraFiles : List<ExtraFile> = dao.getExtraFiles(extra.lexikonId)
                    dao.close()

                    if (extraFiles.isEmpty())
                        return@fromCallable DownloadExtraState.error(extra.lexikonId, extra, "download failed")


                    val selectedFiles = ArrayList<ExtraFile>()
                    var totalSize: Long = 0
                    for (f in extraFiles) {
                        // Offline catalog books are filtered the same way as promo books. The
                        // filter also uses the book language and the readers' language.
                        val isPromo = book.isPromo() || book.isOfflineCatalog()
                        if (f.shouldDownloadFile(book.lang(), book.readersLang(), isPromo)) {
                            selectedFiles.add(f)
                            totalSize += f.size
                        }
                    }
                    // The in-progress state carries a copy of the extra holding only the selected
                    // files. The later steps download and count only those files.
                    val extraToDownload = Extra.Builder(extra)
                            .extraFiles(selectedFiles)
                            .build()
                    synchronized(downloadingExtrasSizeMap) { downloadingExtrasSizeMap.put(extraToDownload.lexikonId, Pair.create(0L, totalSize)) }
                    DownloadExtraState.inProgress(extraToDownload)
                }
                .flatMap { extraState ->
                    if (extraState.error != null) {
                        Observable.just(extraState)
                    } else {
                        val stateExtra = extraState.extra!!

                        // Files are downloaded one after another. Each inner Observable is built
                        // synchronously, so flatMap keeps file order on the io thread. The first
                        // failed file becomes an ExtraDownloadException, which ends the list;
                        // onErrorReturn then turns it into an error state.
                        val singleExtraFileDownloaded = Observable
                                .fromIterable(stateExtra.extraFiles)
                                .flatMap { extraFile ->
                                    var destFolder = fileManager.getExtraFolderPath(stateExtra.lexikonId!!)
                                    var subfolder = stateExtra.subfolder

                                    // For 3d extras, files go under the extra's subfolder. Files
                                    // whose relPath contains "android" also get "/bundle_s" added
                                    // unless the subfolder already contains it. The subfolder is
                                    // re-read for each file, so the suffix never builds up across
                                    // files. Other types use the extra folder itself.
                                    if (stateExtra.type == "3d") {
                                        if (extraFile.relPath.contains("android")) {
                                            if (!subfolder!!.contains("bundle_s")) {
                                                subfolder += "/bundle_s"
                                            }
                                        }
                                        destFolder = File(destFolder, subfolder).path
                                    }

                                    // Unlicensed books are downloaded the same way as promo books.
                                    val downloadFileState = if (book.isPromo() || !book.isLicensed()) //promo or unlicensed publication
                                        downloadExtraFileForPromoOrDemo(extraFile, destFolder, book.editorId(), stateExtra.page)
                                    else
                                        downloadExtraFile(extraFile, destFolder, false, book.editorId(), stateExtra.page)

                                    Observable.just(downloadFileState)
                                }
                                .flatMap{downloadFileState: DownloadFileState ->
                                    val extraFile = downloadFileState.extraFile
                                    if (downloadFileState.isSuccess) {
                                        // Each file's row is updated right after that file
                                        // downloads, before later files are fetched.
                                        extrasDao.updateDocumentExtra(extraFile, "")
                                        Observable.just(downloadFileState)
                                    } else
                                        Observable.error<DownloadFileState>(ExtraDownloadException(extraFile.lexikonId, extraFile.url, downloadFileState.status))
                                }
                                .toList()

                         singleExtraFileDownloaded
                                .flatMap { downloadedFileStates: MutableList<DownloadFileState?> ->

                                    val extra = extraState.extra!!
                                    val extraFiles = extra.extraFiles!!
                                    /**
                                     * HA valamelyik extraFile sikertelen, akkor downloadError extraStatet adunk vissza
                                     */
                                    if (extraFiles.size != downloadedFileStates.size) {
                                        return@flatMap Single.just(DownloadExtraState.error(extra.lexikonId, extra, "download failed"))
                                    }

                                    // Reached only when every selected file succeeded. With no
                                    // files selected, both counts are 0, so such an extra is still
                                    // saved as downloaded without any file being fetched.
                                    val extraBuilder = Extra.Builder(extra)

                                    // Gallery extras also store their gallery items in the extras
                                    // table and on the saved extra. An empty list is not inserted,
                                    // but it is still set on the builder.
                                    if (extra.type == "soundgallery" || extra.type == "imagegallery") {
                                        val dao = DocumentDao(context, book.bookId(), extrasDao, fileManager, toolsRepository)
                                        val sGList = dao.getExtraGalleryItem(extra.lexikonId, extra.page)
                                        if (sGList.isNotEmpty())
                                            extrasDao.insertGalleryItems(sGList);
                                        dao.close()
                                        extraBuilder.galleryItems(sGList)
                                    }

                                    val finishedExtra = extraBuilder
                                            .downloaded(true)
                                            .build()

                                    // The extra is saved for the book with downloaded set to true
                                    // only after all its files and gallery items are in place.
                                    extrasDao.putPublicationsExtra(finishedExtra, book.bookId())

                                    Single.just(DownloadExtraState.success(finishedExtra))
                                }
                                .onErrorReturn { e ->
                                    Timber.d( "on error")
                                    Timber.e(e)
                                    // Errors become an error state, so the outer stream completes
                                    // normally. The state carries the method's extra argument, not
                                    // the copy holding the selected files.
                                    DownloadExtraState.error(stateExtra.lexikonId, extra, e.message)
                                }
                                .toObservable()


                    }
                }
    }

    /**
     * Starts downloading the first extra of the queue if no download is in progress.
     */
    fun downloadExtra() {
        // Precondition: the queue must not be empty, because extrasQueue[0] throws on an empty
        // list. A call made while a download is running does nothing; the running download starts
        // the next item itself when it ends.
        if (downloadExtraState == STATE_IDLE) {
            downloadExtraState = STATE_DOWNLOADING
            val item: DownloadQueueItem = extrasQueue[0]
            currentlyDownloadingExtraId = item.lexikonId
            // Book items go through downloadExtraObservable, and layer items go through the layer
            // repositories.
            if (item.type == DownloadQueueItem.TYPE_BOOK) downloadBookExtra(item) else if (item.type == DownloadQueueItem.TYPE_LAYER) {
                downloadLayerExtra(item)
            }
        }
    }

    private fun downloadBookExtra(queueItem: DownloadQueueItem) {
        if (context == null || queueItem.bookId == null || queueItem.lexikonId == null) {
            Timber.e("Context, bookId, vagy lexikonId null értékű")
            return
        }

        // orEmpty only satisfies the type, since bookId was already checked for null above.
        val observable = downloadExtraObservable(context, queueItem.bookId.orEmpty(), queueItem.lexikonId!!)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())

        observable
                .subscribe( //onNext
                        { state: DownloadExtraState ->
                            val bookExtraPair: Pair<MbBookWithLicenseAndDownloadData, Extra>?
                            synchronized(downloadingExtrasMap) {
                                // The pair is read and removed under one lock, so each state is
                                // matched to its book once. A later state for the same id finds
                                // nothing and only clears the downloading set.
                                bookExtraPair = downloadingExtrasMap[state.lexikonId]
                                downloadingExtrasMap.remove(state.lexikonId)
                            }
                            if (bookExtraPair == null) {
                                Timber.w("No bookExtraPair found for lexikonId: ${state.lexikonId}")
                                removeLexikonIdFromDownloadingSet(state.lexikonId.toString())
                                return@subscribe
                            }

                            val book: MbBookWithLicenseAndDownloadData = bookExtraPair.first
                            val bookId: String = book.bookId()
                            val event: DownloadExtraEvent
                            if (state.isSuccess) {
                                // On success the book's counter is incremented and the new count
                                // is sent with the event. For example, with 2 extras already
                                // counted, the event carries 3 and the map stores 3. stopAll
                                // clears these counts.
                                synchronized((nmbOfDownloadExtrasMap)) {
                                    val nmbOfDownloadedExtras: Int = nmbOfDownloadExtrasMap.get(bookId) ?: 0;

                                    event = DownloadExtraEvent.downloadedEvent(bookId, book.title(), state.extra!!, nmbOfDownloadedExtras + 1)
                                    nmbOfDownloadExtrasMap.put(bookId, nmbOfDownloadedExtras + 1);
                                }
                            } else {
                                event = DownloadExtraEvent.downloadFailedEvent(state.lexikonId, bookId, book.title(), state.extra, "debug error message")
                            }
                            eventBus.post(event)

                            // Clears the id from the set and drops its progress entry. The queue
                            // head is popped later, in onComplete.
                            removeLexikonIdFromDownloadingSet(state.lexikonId.toString())
                        }, // onError
                        {e: Throwable ->
                            removeDownloadedExtraFromQueue()
                            downloadExtraState = STATE_IDLE

                            //when there is only one extra to download:
                            //onComplete method would not be called. When error occurs, the app needs to let go through the queue without
                            //hanging or anything.
                            if (extrasQueue.isNotEmpty()) {
                                downloadExtra()
                            }
                            Timber.e(e, "Error occurred during downloading extra")
                        },
                        { // onCompleted

                            // The head is popped before the flag is reset and downloadExtra is
                            // called, so the next head is the one that starts.
                            removeDownloadedExtraFromQueue()
                            downloadExtraState = STATE_IDLE

                            if (extrasQueue.isNotEmpty()) {
                                downloadExtra()
                            }
                        },
                        { disposable: Disposable ->
                            downloadingExtraDisposable = disposable
                        }
                )
    }

    /**
     * Downloads an extra of a layer and marks the layer as downloaded when all of its extras are downloaded.
     */
    private fun downloadLayerExtra(queueItem: DownloadQueueItem) {
        Timber.d("download layer extra: %s", queueItem)
        currentlyDownloadingExtraId = queueItem.lexikonId
        // The layer item and its file list are loaded, then the files are downloaded synchronously
        // inside map on the io scheduler. The result is false when a file failed.
        val obs: Single<Boolean> = layersRepository.getLayerItem(queueItem.bookId, queueItem.layerId, queueItem.lexikonId)
                .flatMap { layerItem: LayerItem ->
                    layersRepository.getExtraFilesForLayerItem(queueItem.bookId, queueItem.layerId, queueItem.lexikonId)
                            .map { extraFiles: List<ExtraFile> ->
                                Timber.d("download extra: %s", queueItem.lexikonId)


                                val startTime = System.currentTimeMillis()

                                //download extra
                                val extraIsDownloaded: Boolean = downloadExtraFilesForLayers(queueItem.bookId!!, queueItem.layerId, queueItem.lexikonId!!, layerItem.title,
                                    layerItem.type, queueItem.lang!!, extraFiles)

                                if (extraIsDownloaded) {
                                    mozaBookLogger.log("layer_extra_downloaded", "duration", (System.currentTimeMillis() - startTime).toString() + "ms")
                                } else {
                                    mozaBookLogger.log("layer_extra_download_failed", "duration", (System.currentTimeMillis() - startTime).toString() + "ms")
                                }

                                // The extra is removed from the layer download manager whether it
                                // succeeded or failed.
                                layersDownloadManager.removeExtra(queueItem.lexikonId)

                                extraIsDownloaded
                            }
                }
                .flatMap { result: Boolean ->
                    val layerId: String = queueItem.layerId!!
                    /**
                     * When there are no more extras to download, save the layer and mark layer as downloaded.
                     */
                    if (layersDownloadManager.isLayersExtrasDownloaded(layerId)) {
                        // Once the layer manager reports that the layer's extras are downloaded,
                        // the layer is saved at its latest revision and marked downloaded. The
                        // Boolean result passes through unchanged.
                        layersRepository.getLayer(layerId)
                                .doOnSuccess { layer: Layer ->
                                    val updatedLayer = Layer.Builder(layer)
                                            .revision(layer.latestRevision)
                                            .downloaded(true)
                                            .build()

                                    layersRepository.saveLayer(updatedLayer)
                                }
                                .map { result }
                    } else {
                        Single.just(result)
                    }
                }
                .doOnSuccess { result: Boolean? ->
                    val layerId: String = queueItem.layerId!!
                    // Checked again after the save, so the finished event is posted and the
                    // layer's size info removed only for a layer that is complete.
                    if (layersDownloadManager.isLayersExtrasDownloaded(layerId)) {
                        eventBus.post(DownloadLayerEvent.EXTRAS_DOWNLOAD_FINISHED(layerId))
                        layersDownloadManager.removeLayersSizeInfo(layerId)
                    }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())

        // Success with false and errors both pop the head and continue, so one failed layer extra
        // does not stop the queue.
        downloadingExtraDisposable = obs.subscribe({ aBoolean ->
                //onSuccess: move on to the next in queue
                removeDownloadedExtraFromQueue()
                downloadExtraState = STATE_IDLE
                if (extrasQueue.isNotEmpty()) {
                    downloadExtra()
                }
            },  { //onError: when error occurs, we need to continue with the flow and not break it
                    e ->
                removeDownloadedExtraFromQueue()
                downloadExtraState = STATE_IDLE
                if (extrasQueue.isNotEmpty()) {
                    downloadExtra()
                }
                Timber.e(e)
            }
        )
    }


    /**
     * Downloads the files of a layer extra and saves the extra as downloaded.
     *
     * @return false if a file could not be downloaded
     */
    private fun downloadExtraFilesForLayers(msCode: String, layerId: String?, lexikonId: String, title: String?,
                                            type: String?, lang: String, extraFiles: List<ExtraFile>): Boolean {
        // Running total of bytes written for this extra. It leaves out skipped files and files
        // that already exist.
        var mySize: Long = 0
        // The 3d subfolder is computed once from the whole file list and used for every file.
        val subfolderFor3D = if (type == "3d") fileManager.getSubFoldersFor3D(extraFiles) else null

        loop@ for (file: ExtraFile in extraFiles) {
            // The layer language is passed both as the book language and as the readers' language,
            // and files are never filtered as promo.
            val skipFile = !file.shouldDownloadFile(lang, lang, false)

            if (skipFile) {
                Timber.d("skip file; %s", file.filename)
                continue@loop
            }

            var destFolder = fileManager.getExtraFolderPath(file.lexikonId)
            val relPath = file.relPath
            // A file without a relPath is skipped without being downloaded or counted.
            if (relPath == null) {
                continue@loop;
            }


            if (type == "3d" && subfolderFor3D != null) {
                destFolder = File(destFolder, subfolderFor3D).path
            }

            //if the file is already downloaded, it is skipped
            val destFile = File(destFolder, relPath)
            // An existing destination file is skipped and does not add to the recorded size. The
            // files after it are still downloaded.
            if (destFile.exists()) {
                continue@loop
            }

            // The progress entry is reset to (0, this file's size) for each file, so during a
            // layer download it tracks only the current file. After success it reads (size, size).
            addSizeToMap(file.lexikonId, file.size)
            // The editor id is looked up from msCode for each file, and -1 is passed as the page.
            val downloadFileState = downloadExtraFile(file, destFolder, false, getBookUseCase.booksRepository.getEditorIdByMsCode(msCode), -1)

            Timber.d("download file state: %s", downloadFileState)

            if (downloadFileState.isSuccess) {
                layersDownloadManager.updateLayersDownloadedExtrasSize(layerId!!, file.size)
                mySize += file.size.toLong()
            } else {
                // On the first failure, the extra's row and files are deleted and false is
                // returned. The remaining files are not tried, and sizes already reported to the
                // layer manager for earlier files stay as they are.
                extrasDao.removeExtra(lexikonId)
                fileManager.deleteExtra(lexikonId)
                return false
            }
            // After a successful download, the file's document row is updated with its latest
            // version.
            extrasDao.updateDocumentExtra(file , file.latestVersion);
        }
        // Reached when no file failed. This includes the case where every file was skipped or the
        // list is empty, which records the extra with size 0.
        extrasDao.insertDownloadedExtra(msCode, lexikonId, title, type, mySize)

        return true
    }

    /**
     * @param lexikonId
     * @param size
     */
    fun addSizeToMap(lexikonId: String?, size: Long) {
        // Overwrites any existing entry, setting the downloaded part back to 0.
        synchronized(downloadingExtrasSizeMap) { downloadingExtrasSizeMap.put(lexikonId, Pair(0L, size)) }
    }

    /**
     * Adds an extra of a book to the download queue.
     */
    fun addExtraToQueue(msCode: String?, lexikonId: String?) {
        // A null id is ignored, but a null msCode throws. No duplicate check is made, and no
        // download starts until downloadExtra is called.
        if (lexikonId == null) return

        this.extrasQueue.add(DownloadQueueItem.BOOK_EXTRA_ITEM(msCode!!, lexikonId))
        addLexikonIdToDownloadingSet(lexikonId)
    }

    /**
     * @param params     layer extra data to download
     * @param lexikonId  the extra to download
     */
    fun addLayerExtraToQueue(params: DownloadLayerAllExtrasParams, lexikonId: String) {
        // The layer, book and language come from params; only the extra id differs per item.
        val downloadParams = DownloadLayerExtraParams(params.layerId, lexikonId, params.bookId, params.lang)
        extrasQueue.add(DownloadQueueItem.LAYER_EXTRA_ITEM(downloadParams))

        addLexikonIdToDownloadingSet(lexikonId)
    }

    /**
     * @param lexikonId
     */
    fun removeExtraFromQueue(lexikonId: String?) {
        // Removes only the first matching item and only its id from the downloading set. Progress
        // and book entries are left for stopDownload to clear.
        val it: MutableIterator<DownloadQueueItem> = extrasQueue.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (item.lexikonId == lexikonId) {
                it.remove()
                downloadingExtras.remove(lexikonId)
                break
            }
        }
    }

    /**
     * When all the extraFiles belonging to the extra has been downloaded, this extra will be removed from the queue
     * by calling this method.
     */
    private fun removeDownloadedExtraFromQueue() {
        // Assumes the head is the item that just finished. This holds because the state flag lets
        // only the head download.
        if (extrasQueue.isNotEmpty()) {
            val item = extrasQueue[0]
            downloadingExtras.remove(item.lexikonId)
            extrasQueue.removeAt(0)
            currentlyDownloadingExtraId = null
        }
    }

    /**
     * @param lexikonId the extra whose download is stopped
     */
    fun stopDownload(lexikonId: String?) {
        // Only the running download is disposed; a waiting extra is just removed from the queue.
        if (currentlyDownloadingExtraId != null && currentlyDownloadingExtraId == lexikonId) {
            if (downloadingExtraDisposable != null && !downloadingExtraDisposable!!.isDisposed) {
                downloadingExtraDisposable!!.dispose()
                // The flag goes back to idle only when a live subscription was disposed.
                downloadExtraState = STATE_IDLE
                Timber.d("dispose called")
            }
            // The item is removed before downloadExtra is called, so the next head starts instead
            // of the stopped one.
            removeExtraFromQueue(lexikonId)

            if (extrasQueue.isNotEmpty()) {
                downloadExtra()
            }
            // remove the partially downloaded extra
            compositeDisposable.add(
                    Single.fromCallable {
                        // Partial data is deleted on the io scheduler, the row first and then the
                        // files for the returned id. The subscription is kept in
                        // compositeDisposable so that dispose can cancel it.
                        extrasDao.removeExtra(lexikonId!!)
                        lexikonId
                    }
                    .doOnSuccess {
                        fileManager.deleteExtra(it)
                    }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe({ res ->
                            Timber.d("extra deleted;")
                        }
                        , { e ->
                            Timber.e(e)
                        }
                    ))
        } else {
            removeExtraFromQueue(lexikonId)
        }
        // These run in both branches, so a stopped id is left with no downloading, book or
        // progress entry.
        downloadingExtras.remove(lexikonId)
        synchronized(downloadingExtrasMap) { downloadingExtrasMap.remove(lexikonId) }
        synchronized(downloadingExtrasSizeMap) { downloadingExtrasSizeMap.remove(lexikonId) }

    }

    fun stopAll() {
        // The queue is emptied before stopDownload runs, so stopDownload finds nothing to start
        // next. It still disposes the running download and deletes its partial data.
        val it: MutableIterator<DownloadQueueItem> = extrasQueue.iterator()
        while (it.hasNext()) {
            val item = it.next()
            synchronized(downloadingExtrasMap) { downloadingExtrasMap.remove(item.lexikonId) }
            downloadingExtras.remove(item.lexikonId)
            it.remove()
        }
        stopDownload(currentlyDownloadingExtraId)
        currentlyDownloadingExtraId = null
        nmbOfDownloadExtrasMap.clear()
    }

    fun stopAll(msCode: String) {
        // The current item is looked up before the loop, because the loop may remove it from the
        // queue.
        val currentItem = extrasQueue.firstOrNull { q -> currentlyDownloadingExtraId != null && q.lexikonId == currentlyDownloadingExtraId }
        val it: MutableIterator<DownloadQueueItem> = extrasQueue.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (item.bookId == msCode) {
                synchronized(downloadingExtrasMap) { downloadingExtrasMap.remove(item.lexikonId) }
                downloadingExtras.remove(item.lexikonId)
                it.remove()
            }
        }
        // Only a running download of this book is stopped. stopDownload then starts the next head
        // if items of other books remain queued.
        if (currentItem != null && currentItem.bookId == msCode) {
            stopDownload(currentlyDownloadingExtraId)
            currentlyDownloadingExtraId = null
        }
        nmbOfDownloadExtrasMap.remove(msCode)
    }

    fun stopLayerExtrasDownload(layerId: String) {
        val it: MutableIterator<DownloadQueueItem> = extrasQueue.iterator()
        while (it.hasNext()) {
            val item = it.next()
            // Book items never match a layer.
            if (item.type != DownloadQueueItem.TYPE_LAYER) continue
            if (item.layerId == layerId) {
                synchronized(downloadingExtrasMap) { downloadingExtrasMap.remove(item.lexikonId) }
                downloadingExtras.remove(item.lexikonId)
                it.remove()

                // The running item has already been removed from the queue at this point.
                // stopDownload disposes it, deletes its partial data and may start the next head
                // while this loop continues.
                if (currentlyDownloadingExtraId != null && currentlyDownloadingExtraId == item.lexikonId) stopDownload(item.lexikonId)
            }
        }
    }

    /**
     * Get download Data for a current download state of an extra needed for initiating a downloadExtraObservable chain.
     *
     * @param lexikonId the extra's lexikonId
     * @return a Pair that contains download data for a current download state of an extra
     */
    fun getBookExtraPair(lexikonId: String?): Pair<MbBookWithLicenseAndDownloadData, Extra>? {
        // Null when the extra has no entry. The entry is removed by the first state handled in
        // downloadBookExtra and by the stop methods.
        return synchronized(downloadingExtrasMap) { downloadingExtrasMap[lexikonId] }
    }

    /**
     * Clears only the pending deletions; the running download's subscription is not touched.
     */
    fun dispose() {
        compositeDisposable.clear()
    }

    @JvmOverloads
    fun deleteAllExtras(bookId: String?, lexikonIds: Collection<String>? = null): Single<Int> {
        // Work runs only on subscription, on the subscriber's scheduler. Database rows are removed
        // before files, and the result is the number of extras removed. With lexikonIds, only
        // those of the book's extras are removed.
        return Single
                .fromCallable {
                    // A null lexikonIds means all of the book's downloaded extras. An empty
                    // collection removes none and returns 0.
                    val extraLexikonIds = extrasDao.getDownloadedLexikonIds(bookId)
                            .filter { lexikonIds == null || it in lexikonIds }
                    extrasDao.removeExtras(extraLexikonIds)

                    for (lexikonId in extraLexikonIds) {
                        fileManager.deleteExtra(lexikonId!!)
                    }

                    extraLexikonIds.size
                }
    }

    /**
     * The running item stays at the head until its download ends, so true means nothing is either
     * waiting or running.
     */
    fun isExtrasQueueEmpty() = extrasQueue.isEmpty()
}
