/*
 * Runs book, extra and layer downloads in an Android background service. Intents that reach
 * onStartCommand, and DownloadAction events on the RxEventBus, start or stop work. Books are
 * fetched one at a time by the inner DownloadFileTask. This AsyncTask streams the zip with OkHttp,
 * checks its size, unzips it and records it in DownloadedBooksRepository, and for offline books it
 * also fetches the book's extra files. Single extras and layer extras are queued on ExtraManager,
 * and their progress and result events become notifications here. Wifi and wake locks are taken in
 * the task and released when the book queue empties or the service is destroyed.
 */
package eu.weldador.mozabook.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.wifi.WifiManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import dagger.android.DaggerService
import eu.weldador.mozabook.beans.Feedback
import eu.weldador.mozabook.data.LocalBooksRepository
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository
import eu.weldador.mozabook.data.layers.Layer
import eu.weldador.mozabook.data.layers.LayerItem
import eu.weldador.mozabook.data.layers.LayersRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.models.DownloadLayerAllExtrasParams
import eu.weldador.mozabook.data.models.DownloadLayerParams
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.database.DocumentDao
import eu.weldador.mozabook.database.DownloadedBook
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.database.ExtrasDao.ExtraItemRow
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.entities.ExtraFile
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.SendFeedbackUseCase
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase
import eu.weldador.mozabook.domain.publications.GetBookUseCase
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.managers.ExtraManager
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.managers.LayersDownloadManager
import eu.weldador.mozabook.managers.data.DownloadData
import eu.weldador.mozabook.net.ApiConfig
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.downloader.LayerDownloader
import eu.weldador.mozabook.net.exceptions.ExtraDownloadException
import eu.weldador.mozabook.net.progress.ProgressListener
import eu.weldador.mozabook.net.progress.ProgressResponseBody
import eu.weldador.mozabook.notifications.BookDownloadInterruptedNotificationData
import eu.weldador.mozabook.notifications.BookDownloadProgressNotificationData
import eu.weldador.mozabook.notifications.BookDownloadStoppedNotificationData
import eu.weldador.mozabook.notifications.BookDownloadedNotificationData
import eu.weldador.mozabook.notifications.DownloadSuccessNotificationData
import eu.weldador.mozabook.notifications.ExtraDownloadFailedNotificationData
import eu.weldador.mozabook.notifications.MbNotification
import eu.weldador.mozabook.notifications.ProgressNotificationData
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.DownloadAction
import eu.weldador.mozabook.rxbus.events.DownloadBookEvent
import eu.weldador.mozabook.rxbus.events.DownloadExtraEvent
import eu.weldador.mozabook.rxbus.events.DownloadLayerEvent
import eu.weldador.mozabook.rxbus.events.ExtraProgressEvent
import eu.weldador.mozabook.rxbus.events.LayerDownloadAction
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.MozaBookRequestBuilder
import eu.weldador.mozabook.utils.RootUtils
import eu.weldador.mozabook.utils.UrlUtils
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.ZipListener
import eu.weldador.mozabook.utils.extensions.shouldDownloadFile
import eu.weldador.mozabook.utils.log.EventLogger
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSink
import okio.appendingSink
import okio.buffer
import okio.sink
import timber.log.Timber

class DownloadService : DaggerService() {

    /**
     * Sent as the User-Agent header only on book zip requests; extra file requests go through
     * httpClient with its own configuration.
     */
    @Inject
    @Named("user-agent")
    lateinit var userAgent: String
    /**
     * Shared client used for the POST requests in downloadExtraFile; book zips use a separate
     * client built in downloadBook.
     */
    @Inject
    lateinit var httpClient: OkHttpClient
    @Inject
    lateinit var mbRequestBuilder: MozaBookRequestBuilder
    @Inject
    lateinit var eventBus: RxEventBus
    @Inject
    lateinit var extraManager: ExtraManager
    @Inject
    lateinit var downloadManager: DownloadManager
    @Inject
    lateinit var fileManager: FileManager
    @Inject
    lateinit var layerDownloader: LayerDownloader
    @Inject
    lateinit var layersDownloadManager: LayersDownloadManager
    @Inject
    lateinit var layersRepository: LayersRepository
    @Inject
    lateinit var extrasDao: ExtrasDao
    @Inject
    lateinit var schedulers: BaseSchedulerProvider
    @Inject
    lateinit var getBookUseCase: GetBookUseCase
    @Inject
    lateinit var downloadedBooksRepository: DownloadedBooksRepository
    @Inject
    lateinit var loginRepository: LoginRepository
    @Inject
    lateinit var notification: MbNotification

    @Inject
    lateinit var toolsRepository: ToolsRepository

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var mozaWebApi: MozaWebApi

    @Inject
    lateinit var apiConfig: ApiConfig

    @Inject
    lateinit var sendFeedbackUseCase: SendFeedbackUseCase
    @Inject
    lateinit var deleteBookUseCase: DeleteBookUseCase

    @Inject
    lateinit var mozaBookLogger: MozaBookLogger

    /**
     * Created in onCreate, acquired by DownloadFileTask.doInBackground and released by
     * releaseLocks.
     */
    private lateinit var wifiLock: WifiManager.WifiLock
    /**
     * Partial wake lock that keeps the CPU running while the screen is off during a book download.
     */
    private lateinit var wakeLock: PowerManager.WakeLock

    /**
     * The single book task, or null when no book is being fetched; loadNextBook refuses to start
     * another while it is set and running, and the task clears it in onPostExecute or onCancelled.
     */
    private var runningTask: DownloadFileTask? = null


    /**
     * Holds the bus subscriptions, layer requests and feedback calls; onDestroy clears it, and
     * onCreate recreates it when it is null.
     */
    private var subscriptions: CompositeDisposable? = CompositeDisposable()
    /**
     * Maps a book's ms code to the number of zip bytes already written by an interrupted download,
     * which lets downloadBook resume with a Range request.
     */
    private lateinit var downloadPreferences: SharedPreferences

    /**
     * Non-null once layer events are being observed, so observeLayerEvents subscribes only once.
     */
    private var layerEventsDisposable: Disposable? = null

    /**
     * Tells onProgressUpdate which phase a percentage belongs to, so it can map that phase onto
     * the overall book progress; downloadBook switches it from NONE to BOOK.
     */
    internal enum class ProgressMode {
        NONE, BOOK, UNZIP, EXTRAS
    }

    /**
     * Builds the locks and preferences, then wires three bus streams: stop and start actions,
     * extra progress, and extra completion.
     */
    override fun onCreate() {
        super.onCreate()

        val wifiManager = applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager

        // WIFI_MODE_FULL keeps the radio associated while the device idles; the lock is only
        // created here, not acquired.
        wifiLock = wifiManager.createWifiLock(
            WifiManager.WIFI_MODE_FULL,
            "mb:downloadlock"
        )

        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "mb:downloadwakelock"
        )

        // The field may have been nulled, so a fresh composite is created before any add below
        // dereferences it with !!.
        if (subscriptions == null) subscriptions = CompositeDisposable()

        // MODE_PRIVATE preferences file holding the resume offsets described on
        // downloadPreferences.
        downloadPreferences = applicationContext.getSharedPreferences("downloads", Context.MODE_PRIVATE)



        // Dispatches user stop and start requests; observing on the UI scheduler keeps every
        // manager and notification call on the main thread.
        subscriptions!!.add(
            eventBus.filteredObservable(DownloadAction::class.java)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ action ->
                    when {
                        // Stopping one extra means aborting its transfer, dropping it from the
                        // queue and removing its progress notification, whose id is the lexikon
                        // id's hashCode, the same id scheme every cancel in this class uses.
                        action.action == DownloadAction.ACTION_STOP_DOWNLOAD_EXTRA -> {
                            extraManager.stopDownload(action.lexikonId)
                            extraManager.removeExtraFromQueue(action.lexikonId)
                            notification.cancel(action.lexikonId.hashCode())
                        }
                        // The current extra's notification is cancelled before stopAll runs;
                        // msCode must be non-null, otherwise the !! throws into the error
                        // callback.
                        action.action == DownloadAction.ACTION_STOP_DOWNLOAD_PUBLICATION_ALL_EXTRA -> {
                            extraManager.currentlyDownloadingExtraId?.let { lexikonId ->
                                notification.cancel(lexikonId.hashCode())
                            }
                            extraManager.stopAll(action.msCode!!)
                        }
                        action.action == DownloadAction.ACTION_STOP_DOWNLOAD_BOOK -> {
                            stopDownload(action.msCode)
                        }
                        action.action == DownloadAction.ACTION_STOP_ALL_DOWNLOAD -> {
                            stopAllDownload()
                        }
                        // Layer actions arrive as LayerDownloadAction; if the cast fails, the
                        // exception reaches the Timber error callback, which ends this whole
                        // subscription.
                        action.action == DownloadAction.ACTION_DOWNLOAD_EXTRAS_FOR_LAYER -> {
                            action as LayerDownloadAction
                            downloadExtrasForLayer(
                                DownloadLayerAllExtrasParams(
                                    action.layerId,
                                    action.msCode!!,
                                    action.lang
                                )
                            )
                        }
                        // Same cast requirement as the layer-extras branch above.
                        action.action == DownloadAction.ACTION_STOP_DOWNLOAD_LAYER -> {
                            action as LayerDownloadAction
                            stopLayerDownload(action.layerId)
                        }
                    }
                }, { Timber.e(it) })
        )

        // Turns raw byte counts into at most one percentage every 500 ms per stream. If the
        // manager has no size pair for the extra, an id-only ProgressPercent is emitted, and the
        // isValid check below discards it.
        subscriptions!!.add(
            eventBus.filteredObservable(ExtraProgressEvent::class.java)
                .map { event ->
                    val extraSizePair = extraManager.getDownloadingExtraSize(event.lexikonId)
                        ?: return@map ProgressPercent(event.lexikonId)

                    // The pair's first value is added to the bytes of the current read. For
                    // example, first 2,000,000, bytesRead 500,000 and total 10,000,000 give
                    // 2,500,000 / 10,000,000, which is 25 percent.
                    val currentSize = extraSizePair.first + event.bytesRead
                    // The total must be non-null; a null here throws and terminates this progress
                    // stream.
                    val size = extraSizePair.second!!

                    // Float division avoids integer truncation to 0 before multiplying by 100; the
                    // result is narrowed to Short for ProgressPercent.
                    val percent = ((currentSize.toFloat() / size) * 100).toInt().toShort()
                    return@map ProgressPercent(event.lexikonId, percent)
                }
                .sample(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe { percent ->
                    if (percent.isValid) createInProgressNotification(percent.id, percent.percent)
                }
        )

        // Final outcome of an extra download: a success notification with the item count, or a
        // failure notification.
        subscriptions!!.add(
            eventBus.filteredObservable(DownloadExtraEvent::class.java)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe { event ->
                if (event.isSuccess) {
                    createDownloadEndNotification(
                        event.bookCode,
                        event.bookTitle,
                        event.lexikonId,
                        event.extra,
                        event.nmbOfDownloadedItems
                    )
                } else {
                    createExtraDownloadFailedNotification(
                        event.lexikonId,
                        event.extra,
                        event.bookCode,
                        event.bookTitle
                    )
                }
            })
    }

    /**
     * Action codes in the extras are handled first. Then the ms code plus lexikon id, or ms code
     * plus id list, keys queue extras independently, so one intent can trigger both.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        if (intent.hasExtra(EXTRA_ACTION) && intent.extras != null) {
            // -1 is the default for a missing or non-int action, and it is ignored.
            val action = intent.extras!!.getInt(EXTRA_ACTION, -1)
            if (action != -1) {
                handleAction(action, intent.extras!!)
            }
        }

        // A single lexikon id takes precedence when an intent carries both a single id and a list.
        if (intent.hasExtra(EXTRA_MS_CODE) && intent.hasExtra(EXTRA_LEXIKON_ID)) {
            downloadExtra(
                intent.getStringExtra(EXTRA_MS_CODE),
                intent.getStringExtra(EXTRA_LEXIKON_ID)
            )
        } else if (intent.hasExtra(EXTRA_MS_CODE) && intent.hasExtra(EXTRAS_LIST)) {
            downloadExtras(
                intent.getStringExtra(EXTRA_MS_CODE),
                intent.getStringArrayListExtra(EXTRAS_LIST)
            )
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // unless new intents are pending.
        return Service.START_NOT_STICKY
    }

    /**
     * Tears down bus subscriptions, the extra manager and any held locks when the service stops.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.d("on destroy")

        // clear disposes the current subscriptions but keeps the composite usable, unlike dispose.
        if (!subscriptions!!.isDisposed) subscriptions!!.clear()

        // Dropping the reference lets observeLayerEvents subscribe again; the old disposable was
        // already disposed by the clear above because it was part of subscriptions.
        layerEventsDisposable = null

        extraManager.dispose()
        releaseLocks()
    }

    /**
     * Both locks are reference counted by default, and releasing one that is not held throws, so
     * each release is guarded by isHeld.
     */
    private fun releaseLocks() {
        if (wakeLock.isHeld) wakeLock.release()
        if (wifiLock.isHeld) wifiLock.release()
    }

    /**
     * Removing the app from recents clears every notification posted by MbNotification.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        notification.cancelAll()
    }

    /**
     * Binding is not supported; clients talk to the service through intents and the event bus.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Handles the codes carried in EXTRA_ACTION: ACTION_DOWNLOAD_BOOK, 4 and 5; any other value is
     * ignored.
     */
    private fun handleAction(action: Int, bundle: Bundle) {
        when (action) {
            // Books are not read from the bundle; the next book is taken from DownloadManager's
            // queue, so callers must enqueue before sending this action.
            ACTION_DOWNLOAD_BOOK ->
                // Start task to download book
                loadNextBook()

            // download a layer
            4 -> {
                // With a default, Bundle.getString returns "" for a missing or null value, so the
                // !! below cannot throw.
                val lang = bundle.getString(EXTRA_BOOK_LANG, "")
                val layerId = bundle.getString(EXTRA_LAYER_ID, "")
                val offline = bundle.getBoolean(EXTRA_LAYER_OFFLINE, false)
                val size = bundle.getLong(EXTRA_LAYER_SIZE, 0L)

                // Layer events are observed before the layer is queued, so the event that ends its
                // download can trigger stopServiceIfPossible.
                if (layerId!!.isNotEmpty()) {
                    observeLayerEvents()
                    addLayerIdToDownloadQueue(layerId, size, offline, lang!!)
                }
            }

            // download all extras of a layer
            5 -> {
                val msCode = bundle.getString(EXTRA_MS_CODE, "")
                val lang = bundle.getString(EXTRA_BOOK_LANG, "")
                val layerId = bundle.getString(EXTRA_LAYER_ID, "")

                // Both ms code and layer id are required; language may stay empty and is passed
                // through as "".
                if (msCode!!.isNotEmpty() && layerId!!.isNotEmpty()) {
                    // download all extras for particular layer
                    downloadExtrasForLayer(DownloadLayerAllExtrasParams(layerId, msCode, lang!!))
                }
            }

            else -> {
            }
        }
    }

    /**
     * Does nothing if the extra manager no longer knows the lexikon id, for example after the
     * extra finished or was stopped between sampling and this call.
     */
    private fun createInProgressNotification(lexikonId: String, percent: Short) {
        val bookExtraPair = extraManager.getBookExtraPair(lexikonId) ?: return

        val book = bookExtraPair.first
        val extra = bookExtraPair.second

        val data = ProgressNotificationData(
            extra.lexikonId!!,
            extra.title,
            book.bookId(),
            extra.page,
            percent
        )
        notification.show(this, data)
    }

    /**
     * The success notification is only posted when the event carries the extra; the progress
     * notification is cancelled in every case, and a null id hashes to 0.
     */
    private fun createDownloadEndNotification(
        msCode: String?,
        bookTitle: String?,
        lexikonId: String?,
        extra: Extra?,
        nmbOfDownloadedItems: Int
    ) {

        if (extra != null) {
            val data = DownloadSuccessNotificationData(
                lexikonId!!,
                extra.title,
                msCode!!,
                bookTitle!!,
                extra.page,
                nmbOfDownloadedItems
            )
            notification.show(this, data)
        }
        notification.cancel(lexikonId.hashCode())
    }

    private fun createExtraDownloadFailedNotification(
        lexikonId: String?,
        extra: Extra?,
        bookId: String?,
        bookTitle: String?
    ) {

        // The progress notification is removed first, so a failure notification never sits next to
        // a stale progress bar.
        notification.cancel(lexikonId.hashCode())

        if (extra != null) {
            val data = ExtraDownloadFailedNotificationData(
                lexikonId!!,
                extra.title,
                bookId!!,
                bookTitle!!,
                extra.page
            )
            notification.show(this, data)
        }
    }

    /**
     * Replaces the book's progress notification with a stopped one; a null title is shown as an
     * empty string, but a null id throws.
     */
    private fun createBookDownloadStoppedNotification(id: String?, title: String?) {
        notification.cancel(id.hashCode())
        notification.show(this, BookDownloadStoppedNotificationData(id!!, title ?: ""))
    }

    private fun createBookDownloadedNotification(id: String, title: String) {
        notification.cancel(id.hashCode())
        notification.show(this, BookDownloadedNotificationData(id, title))
    }

    private fun createBookDownloadInterruptedNotification(id: String, title: String) {
        notification.cancel(id.hashCode())
        notification.show(this, BookDownloadInterruptedNotificationData(id, title))
    }

    /**
     * No cancel here: showing the same id again updates the existing progress notification in
     * place.
     */
    private fun createBookDownloadProgressNotification(id: String, title: String, progress: Int) {
        notification.show(this, BookDownloadProgressNotificationData(id, title, progress))
    }

    /**
     * Stops one book whether it is running or only queued. A fresh download is deleted from the
     * device, while an interrupted update keeps the installed copy. In both cases a stop event is
     * posted.
     */
    fun stopDownload(bookId: String?) {
        // The download data is read before the book leaves the queue, because its update flag
        // decides whether files are deleted below.
        val downloadData = downloadManager.getDownloadingBookData(bookId!!)
        downloadManager.removeFromDownloadQueue(bookId)

        var update = false
        if (runningTask != null && runningTask!!.bookMsCode == bookId) {
            createBookDownloadStoppedNotification(bookId, runningTask!!.book.title())
            update = runningTask!!.downloadData.update
            // cancel(false) does not interrupt the worker thread; doInBackground notices
            // isCancelled at its read-loop and per-file checks, and then onCancelled runs on the
            // main thread.
            runningTask!!.cancel(false)
            downloadManager.unsetDownloadingBook()
        } else {
            if (downloadData != null) update = downloadData.update
        }

        // update true means an installed copy exists, so only new downloads are removed from disk.
        if (!update) {
            deleteBookUseCase.deleteBookFromDevice(bookId).subscribe()
        }

        eventBus.post(DownloadBookEvent.downloadStopEvent(bookId))
        mozaBookLogger.logBackgroundJob(javaClass.simpleName, "download_stop", "quit_download")
    }


    /**
     * Empties the book queue and stops every extra and the running book, without deleting book
     * files or posting stop events, unlike stopDownload.
     */
    private fun stopAllDownload() {
        downloadManager.clearDownloadQueue()

        // The id is read before stopAll so the matching notification can still be cancelled
        // afterwards.
        val extraId = extraManager.currentlyDownloadingExtraId
        extraManager.stopAll()
        if (extraId != null) notification.cancel(extraId.hashCode())

        if (runningTask != null) {
            val bookMsCode = runningTask!!.bookMsCode
            val title = runningTask!!.book.title()
            runningTask!!.cancel(false)
            downloadManager.unsetDownloadingBook()
            createBookDownloadStoppedNotification(bookMsCode, title)
        }
    }

    /**
     * Starts the next queued book unless a task is still active. onPostExecute and onCancelled set
     * runningTask to null before calling here, so the guard only blocks while a task, possibly
     * already cancelled, is still executing.
     */
    private fun loadNextBook() {
        if (runningTask != null) {
            if (runningTask!!.status == AsyncTask.Status.RUNNING) {
                Timber.d("task not null and in running status")
                return
            } else if (!runningTask!!.isCancelled) {
                Timber.d("task not null and in running status")
                return
            }
        }

        // A non-null ms code means the queue still has a book; null means the queue is empty.
        val bookMsCode = downloadManager.getNextItemFromDownloadQueue()

        if (bookMsCode != null) {
            // A queued code without download data ends the attempt without stopping the service.
            val downloadData = downloadManager.getDownloadingBookData(bookMsCode) ?: return
            runningTask = DownloadFileTask(bookMsCode, downloadData, ACTION_DOWNLOAD_BOOK)
            runningTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            // Reached only when the book queue is empty.
            stopSelf()
        }
    }

    /**
     * Queues one extra and asks the manager to process its queue.
     */
    fun downloadExtra(msCode: String?, lexikonId: String?) {
        extraManager.addExtraToQueue(msCode, lexikonId)
        extraManager.downloadExtra()
    }

    /**
     * Null ids are skipped, but a null list throws at the !!.
     */
    fun downloadExtras(msCode: String?, lexikonIds: List<String?>?) {
        for (i in lexikonIds!!.indices) {
            if (lexikonIds[i] != null) extraManager.addExtraToQueue(msCode, lexikonIds[i]!!)
        }
        extraManager.downloadExtra()
    }

    // <editor-fold desc="Layer downloads">

    private fun addLayerIdToDownloadQueue(
        layerId: String,
        size: Long,
        offline: Boolean,
        lang: String
    ) {
        // Only queues the layer; the layer queue itself is driven by LayersDownloadManager.
        val params = DownloadLayerParams(layerId, size, offline, lang)
        layersDownloadManager.addLayerToDownloadQueue(params)
    }

    /**
     * Loads the layer and its items. When no item is a downloadable extra, the layer is saved as
     * offline at its latest revision and an empty list is passed on. Otherwise every item goes to
     * calculateLayerExtraSize, and downloading starts only if a positive total size is recorded
     * for the layer.
     */
    private fun downloadExtrasForLayer(
        params: DownloadLayerAllExtrasParams
    ) {

        subscriptions!!.add(
            layersRepository.getLayer(params.layerId)
                .flatMap { layer ->
                    layersRepository.getLayerItems(layer.msCode!!, params.layerId)
                        .flatMap { layerItems ->
                            for (item in layerItems) {
                                // One item with a non-empty lexikon id that is not an image is
                                // enough to keep the whole item list.
                                val lexikonId = item.lexikonId
                                if (lexikonId != null && lexikonId.length != 0 && item.type != "image") {
                                    return@flatMap Single.just(layerItems)
                                }
                            }
                            // No downloadable extras: the layer counts as fully available offline
                            // at its latest revision without fetching anything.
                            val layerItem =
                                Layer.Builder(layer).revision(layer.latestRevision).offline(true)
                                    .build()
                            layersRepository.saveLayer(layerItem)
                            Single.just(emptyList<LayerItem>())
                        }
                }
                .doOnSuccess { layerItems ->
                    calculateLayerExtraSize(params, layerItems)
                }
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe({ result  ->
                    if (layersDownloadManager.getLayerDownloadingExtrasTotalSize(params.layerId) > 0L) {
                        // The start event is posted before the queue is kicked, so listeners see
                        // the layer as downloading before any extra progress arrives.
                        eventBus.post(DownloadLayerEvent.EXTRAS_DOWNLOAD_START(params.layerId))
                        extraManager.downloadExtra()
                    }
                }, { t -> Timber.e(t) })
        )
    }

    /**
     * Queues each undownloaded, non-image layer item and sums the sizes of the files that will
     * actually be fetched. For example, an item with files of 3,000,000 and 1,000,000 bytes, where
     * the second fails the language filter, adds 3,000,000. The total is saved only when at least
     * one item was queued.
     */
    private fun calculateLayerExtraSize(params: DownloadLayerAllExtrasParams, layerItems: List<LayerItem>) {
        var totalExtrasSize = 0L
        var hasCandidates = false

        for (i in layerItems.indices) {
            val layerItem = layerItems[i]
            val lexikonId = layerItem.lexikonId

            if (lexikonId != null && layerItem.type != "image" && !extrasDao.extraIsDownloaded(lexikonId)) {
                val extraFiles = layerItem.extraFiles

                // Items already in transfer, or without a file list, are neither counted nor
                // queued again.
                if (extraManager.isExtraDownloading(lexikonId) || extraFiles == null) {
                    continue
                }
                for (extraFile in extraFiles) {
                    // The layer language fills both language arguments and the promo flag is
                    // false, unlike book downloads, which pass the book and reader languages.
                    if (!extraFile.shouldDownloadFile(
                            params.lang,
                            params.lang,
                            false
                        ))
                    {
                        Timber.d("skip file; %s", extraFile.filename)
                        continue
                    }

                    totalExtrasSize += extraFile.size
                }
                // An item is queued even if every one of its files was filtered out and it added 0
                // bytes.
                if (!hasCandidates) hasCandidates = true
                extraManager.addLayerExtraToQueue(params, lexikonId)
                // Records the item under the layer so LayersDownloadManager can attribute its
                // completion to this layer.
                layersDownloadManager.addLayerExtraToDownloadingExtras(lexikonId, params.layerId)
            }
        }

        if (hasCandidates) {
            layersDownloadManager.saveExtrasTotalSize(params.layerId, totalExtrasSize)

            mozaBookLogger.log("download_extras_for_layer", "size", Utils.getReadableSize(totalExtrasSize))
        }
    }

    /**
     * Stops the layer in both managers: its own queue entry and any of its extras already queued
     * on ExtraManager.
     */
    private fun stopLayerDownload(layerId: String) {
        layersDownloadManager.stopLayerDownload(layerId)
        extraManager.stopLayerExtrasDownload(layerId)

        mozaBookLogger.log("download_layer_stop", "layer_id", layerId)
    }

    // </editor-fold>

    private fun observeLayerEvents() {
        // Subscribes only once per service lifetime; onDestroy resets the guard.
        if (layerEventsDisposable != null) return

        layerEventsDisposable = eventBus.filteredObservable(DownloadLayerEvent::class.java)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe { downloadAction ->
                if (!downloadAction.isExtrasDownloading) {
                    stopServiceIfPossible()
                }
            }

        subscriptions!!.add(layerEventsDisposable!!)
    }

    // stops the service when no layer, book or extra download is left in the queues
    private fun stopServiceIfPossible() {
        // All three queues must be empty; a running book task that has already left the book queue
        // is not part of this check.
        if (layersDownloadManager.isLayerDownloadQueueEmpty
            && downloadManager.isDownloadQueueEmpty
            && extraManager.isExtrasQueueEmpty()
        ) {
            stopSelf()
        }
    }

    /**
     * Downloads, verifies, unzips and records one book on AsyncTask's thread pool, then for
     * offline books fetches every extra. Its result is always null; the outcome is carried in the
     * error field and read in onPostExecute. Progress callbacks run on the main thread and go to
     * both notifications and bus events.
     */
    internal inner class DownloadFileTask(
        val bookMsCode: String,
        val downloadData: DownloadData,
        private val action: Int
    ) : AsyncTask<String?, ProgressData, String?>() {

        /**
         * Loaded in init for early access to the title, then reloaded in doInBackground before the
         * download starts.
         */
        var book: MbBookWithLicenseAndDownloadData
        /**
         * Progress sink for the extras phase, reporting through UtilClientImpl, which also holds
         * this task.
         */
        val client: UtilClient
        private val zipListener: ZipListener
        /**
         * Set by every failure path in doInBackground; onPostExecute reads it to choose between
         * downloaded and interrupted. Inside the size-error and extract-error blocks, a local
         * Feedback also named error shadows this field.
         */
        private var error = false
        /**
         * HTTP status of the last extra request, including 200 when an up-to-date file was
         * skipped.
         */
        private var responseStatus = 0
        var localBooksRepository: LocalBooksRepository? = null
        /**
         * Highest raw percentage already shown in the notification; it is reset to 0 in
         * onPreExecute.
         */
        var lastprogress = 0
        val isOffline: Boolean
        /**
         * Shared with the listener implementations through the task reference, so it can change
         * from outside this class.
         */
        var progressMode: ProgressMode

        init {
            // blockingGet blocks the constructing thread until the book lookup finishes;
            // loadNextBook builds the task on the thread that runs it.
            this.book = getBookUseCase.invoke(bookMsCode).blockingGet()
            this.isOffline = downloadData.offline

            this.progressMode = ProgressMode.NONE

            // Both listeners share the same holder, so both report progress under the book's id.
            val valuesHolder = AdditionalValuesHolder()
            valuesHolder.id = book.bookId()

            this.client = UtilClientImpl(this, valuesHolder)
            this.zipListener = ZipListenerImpl(this, valuesHolder)
        }

        /**
         * publishProgress for the task's listeners (UtilClientImpl, ZipListenerImpl), which stand
         * outside the task.
         */
        fun postProgress(data: ProgressData) = publishProgress(data)

        /**
         * AsyncTask's default onCancelled(result) calls this no-argument version, so both log
         * lines appear on cancellation.
         */
        override fun onCancelled() {
            Timber.d("task cancelled")
            super.onCancelled()
        }

        /**
         * Runs on the main thread after a cancelled doInBackground returns: it drops the book's
         * notification and its extras rows, frees the task slot and starts the next queued book.
         */
        override fun onCancelled(s: String?) {
            Timber.d("task cancelled with result: %s", s)

            mozaBookLogger.logAction("download", "canceled")

            notification.cancel(bookMsCode.hashCode())

            super.onCancelled(s)

            // Removes the book's extras rows, including rows already written before the
            // cancellation.
            extrasDao.removeDocumentExtras(bookMsCode)
            // Cleared before loadNextBook so its running-task guard lets the next book start.
            runningTask = null

            // Locks are kept while more books are queued, because the next task would acquire them
            // again at once.
            if (downloadManager.isDownloadQueueEmpty) {
                releaseLocks()
            }

            loadNextBook()
        }

        /**
         * Produces two outputs from one update: a notification, only when the raw percentage has
         * risen, and a bus event on every update. For example, in BOOK mode a raw 80 becomes
         * notification 40 and event 40 when offline, but notification 80 and event 72 when online.
         */
        override fun onProgressUpdate(vararg _progress: ProgressData?) {
            val progressData = _progress[0]!!
            val percentage = progressData.progress

            // Unzip updates carry -1, which never exceeds lastprogress, so the unzip phase posts
            // no notification.
            if (lastprogress < percentage) {
                val progress = if (progressMode == ProgressMode.BOOK) {
                    val modifier = if (progressData.offline) .5f else 1f
                    Math.round(percentage * modifier)
                } else if (progressMode == ProgressMode.EXTRAS) {
                    // The notification always maps extras onto 50 to 100; for example, a raw 60
                    // gives 80.
                    50 + Math.round(percentage * 0.5f)
                } else {
                    percentage
                }

                createBookDownloadProgressNotification(
                    progressData.bookId,
                    book.title() ?: "",
                    progress
                )
                lastprogress = percentage
            }

            // Bus events split the range differently from the notification: offline books use 0-50
            // for the zip and 50-100 for extras, online books 0-90 and 90-100.
            when (progressMode) {
                ProgressMode.NONE -> {
                }
                ProgressMode.BOOK -> {
                    val modifier = if (progressData.offline) 0.5f else 0.9f
                    val progress = Math.round(percentage * modifier)
                    val event = DownloadBookEvent.downloadProgressEvent(
                        progressData.bookId,
                        progress,
                        Language.getLocalizedString("book.detail.downloading")
                    )
                    eventBus.post(event)
                }

                ProgressMode.UNZIP -> {
                    // -1 is the UNZIP_START value, so a fixed 50 or 90 percent event marks the
                    // start of extraction; other unzip values post nothing.
                    if (percentage == -1) {
                        val progress = if (progressData.offline) 50 else 90
                        val event = DownloadBookEvent.downloadProgressEvent(
                            progressData.bookId,
                            progress,
                            Language.getLocalizedString("book.detail.extracting")
                        )
                        eventBus.post(event)
                    }
                }

                // For example, a raw 60 gives 50 + 30 = 80 for an offline book and 90 + 6 = 96 for
                // an online one.
                ProgressMode.EXTRAS -> {
                    val startProgress = if (progressData.offline) 50 else 90
                    val modifier: Float

                    val text: String

                    modifier = if (progressData.offline) {
                        text = Language.getLocalizedString("book.detail.downloading.extras")
                        0.5f
                    } else {
                        text = Language.getLocalizedString("book.detail.updating.extras")
                        0.1f
                    }

                    val progress = startProgress + Math.round(percentage * modifier)

                    val event =
                        DownloadBookEvent.downloadProgressEvent(progressData.bookId, progress, text)
                    eventBus.post(event)
                }
            }
        }

        /**
         * Frees the task slot, releases locks once no book is queued, posts the final book
         * notification and starts the next book.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)

            runningTask = null

            if (isCancelled) {
                return
            }

            if (downloadManager.isDownloadQueueEmpty) {
                releaseLocks()
            }

            if (action == ACTION_DOWNLOAD_BOOK) {
                if (!error) {
                    createBookDownloadedNotification(book.bookId(), book.title() ?: "")
                } else {
                    // removeNotification true also drops any foreground notification this service
                    // has.
                    stopForeground(true)
                    createBookDownloadInterruptedNotification(book.bookId(), book.title() ?: "")
                    eventBus.post(DownloadBookEvent.downloadFailedEvent(book.bookId()))
                }
                // Chains the queue: each finished book starts the next, until loadNextBook finds
                // the queue empty and stops the service.
                loadNextBook()
            }
        }

        /**
         * Runs on the main thread before doInBackground, so listeners see the start event before
         * any progress event.
         */
        override fun onPreExecute() {
            if (action == ACTION_DOWNLOAD_BOOK) lastprogress = 0

            eventBus.post(DownloadBookEvent.downloadStartEvent(bookMsCode))
        }

        /**
         * Steps: acquire locks, reload the book, stream the zip, check its exact size, unzip it,
         * swap it in for updates, record it, fetch or reconcile extras, then mark the queue entry
         * finished. Every failure sets error and returns early, and most of them skip the
         * remaining steps.
         */
        override fun doInBackground(vararg _url: String?): String? {
            if (!wifiLock.isHeld) wifiLock.acquire()

            // The wake lock times out after 10 minutes, and a new timed acquire happens only once
            // the old one has expired or been released.
            if (!wakeLock.isHeld) wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)

            if (action == ACTION_DOWNLOAD_BOOK) {
                book = getBookUseCase.invoke(bookMsCode).blockingGet()
                // INVALID_DATA is compared by identity, so only that exact sentinel object counts
                // as a failed lookup.
                if (book === MbBookWithLicenseAndDownloadData.INVALID_DATA) {
                    error = true
                    return null
                }
                val start = System.currentTimeMillis()

                mozaBookLogger.logBackgroundJob(javaClass.simpleName, "download_book", "download_start")
                
                // Insertion order is kept so the logged fields appear in the order they are added.
                val map = LinkedHashMap<String, String>()
                map["ms_code"] = book.bookId()
                map["title"] = book.title() ?: ""
                map["download_extras"] = isOffline.toString()
                mozaBookLogger.logInfo("book_info", map)
                
                val filePath = fileManager.getFilePath("${bookMsCode}.zip")

                // A null return means a network error, an HTTP failure or a cancellation that
                // deleted the partial file.
                val zipFile = downloadBook(book.packageUrl() ?: "", filePath)
                if (zipFile != null) {
                    mozaBookLogger.log("book_downloaded", "time", "${System.currentTimeMillis() - start}ms")

                    eventLogger.recordBookDownload(book.bookId(), book.editorId())

                    val currentDir: String
                    // Updates are extracted into the temp directory so the installed copy stays
                    // usable until it is swapped below.
                    if (downloadData.update) {
                        currentDir = fileManager.getTempDirectory().path
                    } else {
                        currentDir = fileManager.getDirPath("")
                    }

                    // The zip must match the expected byte count exactly; any difference,
                    // including a resumed file with extra or missing bytes, aborts with auto
                    // feedback.
                    if (book.zipFileSize() != zipFile.length()) {
                        error = true
                        mozaBookLogger.logInfo("Expected file size: ${book.zipFileSize()}")
                        mozaBookLogger.logInfo("Downloaded file size: ${zipFile.length()}")

                        // automatic error feedback
                        val error = Feedback()
                        // The local Feedback named error shadows the boolean field here; the field
                        // was already set above.
                        error.type = "feedback_error_doc"
                        error.description =
                            "AUTO FEEDBACK; package size error, ms code: ${bookMsCode}, url: ${book.packageUrl()}"
                        error.uploadedFiles = emptyList()
                        error.logFiles = mozaBookLogger.currentLogFiles

                        sendFeedback(error)

                        return null
                    }

                    val now = System.currentTimeMillis()
                    // unzip downloaded file
                    val result =  extractBook(zipFile.path, currentDir)
                    // Only EXTRACT_SUCCESS continues; cancel and error both take the cleanup
                    // branch below.
                    if (result != EXTRACT_CANCELED && result != EXTRACT_ERROR) {

                        // For an update, the installed folder is passed to Utils.deleteRecursive,
                        // then the fresh copy in the temp directory is renamed onto the installed
                        // path.
                        if (downloadData.update) {
                            var book1 = fileManager.getBookPath(bookMsCode)
                            var succes = false
                            if (book1 != null) {
                                val f =  File(book1)
                                Utils.deleteRecursive(f, true, "layers")
                                val f2 = File(currentDir, bookMsCode)
                                // renameTo reports failure with false instead of throwing, for
                                // example when source and target are on different file systems; in
                                // that case the temp copy is not deleted.
                                succes = f2.renameTo(f)
                            }
                            if (succes) {
                                Utils.deleteRecursive(
                                    File(currentDir + bookMsCode),
                                    true,
                                    null
                                )
                            }
                        }

                        // An existing record keeps its id and ms code and gets the new release
                        // date and package version, with !isOffline in the online position; a
                        // missing record is inserted with the four-argument constructor.
                        if (downloadData.update) {
                            val downloadedBook =
                                downloadedBooksRepository.getDownloadedBook(book.bookId())
                            if (downloadedBook != null) {
                                val db = DownloadedBook(
                                    downloadedBook.id,
                                    downloadedBook.msCode,
                                    !isOffline,
                                    book.releaseDate() ?: "",
                                    book.packageVersion()
                                )
                                downloadedBooksRepository.updateDownloadedBook(db)
                            } else {
                                val db =
                                    DownloadedBook(
                                        book.bookId(),
                                        true,
                                        book.releaseDate() ?: "",
                                        book.packageVersion()
                                    )
                                downloadedBooksRepository.insertDownloadedBook(db)
                            }
                        } else {
                            val db = DownloadedBook(
                                book.bookId(),
                                true,
                                book.releaseDate() ?: "",
                                book.packageVersion()
                            )
                            downloadedBooksRepository.insertDownloadedBook(db)
                        }

                        mozaBookLogger.log("book_extract_finished", "time", "${System.currentTimeMillis() - now}ms")

                        // A DocumentDao that cannot be opened on the extracted book fails the
                        // whole download, even though the files are already in place.
                        val documentDao = try {
                            DocumentDao(
                                applicationContext,
                                bookMsCode,
                                extrasDao,
                                fileManager,
                                toolsRepository
                            )
                        } catch (e: Exception) {
                            Timber.e(e, "download_book")
                            error = true
                            return null
                        }

                        // Repository over the extracted book's document, used below to list the
                        // book's extras.
                        localBooksRepository = LocalBooksRepository(documentDao)

                        Timber.d("mb book is online: %s", !isOffline)

                        // Extras are fetched only for offline books on non-rooted devices; every
                        // other case only reconciles the extras table with the book's current
                        // extra list.
                        if (isOffline && !RootUtils.isDeviceRooted) {
                            client.onProgressExtraGenerate(0)

                            val extrasStartTime = System.currentTimeMillis()

                            mozaBookLogger.logBackgroundJob(javaClass.simpleName, "download_extras", "download_start")

                            val hasAllViewRight = loginRepository.hasAllViewRight()
                            val arrayList: List<Extra>
                            // Licensed books, or users with the all-view right, get every extra;
                            // others get only the extras on the book's demo pages.
                            if (book.isLicensed() || hasAllViewRight) {
                                arrayList = localBooksRepository!!.getExtras()
                            } else {
                                arrayList = localBooksRepository!!.getExtrasForPages(book.demoPages())!!
                            }

                            Timber.d(
                                "number of extras before package version check: %d",
                                arrayList.size
                            )

                            for (i in arrayList.indices) {
                                val e1 = arrayList.get(i)
                                if (e1.type == "3d") {
                                    book.packageVersion()
                                }
                            }

                            Timber.d(
                                "number of extras after package version check: %d",
                                arrayList.size
                            )

                            // downloadExtras returns false only on cancellation or a null list, so
                            // individual extras that fail are skipped without failing the book.
                            // Promo and offline-catalog books pass true as the promo flag.
                            if (downloadExtras(
                                    arrayList,
                                    bookMsCode,
                                    book.isPromo() || book.isOfflineCatalog()
                                )
                            ) {
                                // Gallery items are stored for every extra in the list that has a
                                // lexikon id and a non-empty gallery, whether or not its files
                                // downloaded.
                                for (i in arrayList.indices) {
                                    val e1 = arrayList.get(i)

                                    if (e1.lexikonId != null && e1.galleryItems != null) {
                                        if (e1.galleryItems!!.isNotEmpty()) {
                                            extrasDao.insertGalleryItems(e1.galleryItems!!)
                                        }
                                    }
                                }

                            } else {
                                // The DAO is closed on both exits from the offline branch.
                                documentDao.close()
                                error = true
                                return null
                            }
                            documentDao.close()

                            mozaBookLogger.log("extras_download_end", "time",
                                (System.currentTimeMillis() - extrasStartTime).toString() + "ms")
                            mozaBookLogger.logBackgroundJob(javaClass.simpleName, "download_extras", "download_end")
                        } else {
                            // The extras phase is reported at 0 even when no extras are fetched.
                            client.onProgressExtraGenerate(0)

                            val extras = localBooksRepository!!.getExtras()
                            extrasDao.checkAndUpdateDownloadedExtras(bookMsCode, extras)
                            documentDao.close()
                        }

                        // Offline books have their record rewritten with false in the same
                        // constructor position where the update path stored !isOffline.
                        if (isOffline) {
                            val downloadedBook =
                                downloadedBooksRepository.getDownloadedBook(book.bookId())
                            if (downloadedBook != null) {
                                val db = DownloadedBook(
                                    downloadedBook.id,
                                    downloadedBook.msCode,
                                    false,
                                    book.releaseDate() ?: "",
                                    book.packageVersion()
                                )
                                downloadedBooksRepository.updateDownloadedBook(db)
                            } else {
                                val db =
                                    DownloadedBook(
                                        book.bookId(),
                                        false,
                                        book.releaseDate() ?: "",
                                        book.packageVersion()
                                    )
                                downloadedBooksRepository.insertDownloadedBook(db)
                            }
                        }

                        mozaBookLogger.log("download_end", "time",
                            (System.currentTimeMillis() - start).toString() + "ms")
                        mozaBookLogger.logBackgroundJob(javaClass.simpleName, "download_book", "download_end")

                        // Completion bookkeeping runs only on success, so a failed book keeps its
                        // queue entry and resume data untouched here.
                        if (!error) {
                            downloadManager.downloadFinished()

                            // The resume offset is dropped so a later download of this book starts
                            // from byte 0.
                            downloadPreferences.edit().remove(bookMsCode).apply()

                            eventBus.post(
                                DownloadBookEvent.downloadedEvent(book.bookId(), downloadData)
                            )

                            if (downloadData.update) {
                                mozaBookLogger.logEvent("BOOK_UPDATE", downloadData.bookId)
                            } else {
                                mozaBookLogger.logEvent("BOOK_DOWNLOAD", downloadData.bookId)
                            }
                        }
                    } else {
                        Utils.deleteRecursive(File(currentDir, bookMsCode), true, null)
                        error = true

                        if (result == EXTRACT_ERROR) {
                            mozaBookLogger.logInfo("Expected file size: ${book.zipFileSize()}")
                            mozaBookLogger.logInfo("Downloaded file size: ${zipFile.length()}")

                            // automatic error feedback
                            val error = Feedback()
                            error.type = "feedback_error_doc"
                            error.description =
                                "AUTO FEEDBACK; package error, ms code: ${bookMsCode}, url: ${book.packageUrl()}"
                            error.uploadedFiles = emptyList()
                            error.logFiles = mozaBookLogger.currentLogFiles

                            sendFeedback(error)
                        }
                    }
                } else {
                    error = true
                    mozaBookLogger.log("book_downloaded but zip file is null")
                    return null
                }
            }
            return null
        }

        /**
         * Streams the book zip to zipFilePath and returns the file, or null on HTTP failure,
         * cancellation or IOException. If an earlier attempt left N bytes, it sends Range bytes=N-
         * and appends. For example, 4,000,000 stored bytes plus 3,000,000 read before a new
         * IOException leave 7,000,000 for the next try.
         */
        fun downloadBook(bookUrl: String, zipFilePath: String): File? {
            // 0 means there is nothing to resume, either because no entry exists or because the
            // last run completed or was cancelled.
            val downloadedData = downloadPreferences.getLong(bookMsCode, 0)
            val isResume = downloadedData > 0L

            var savedBytesRead = 0L
            var openResponse: Response? = null
            var openSink: BufferedSink? = null
            val zipFile = File(zipFilePath)
            // From here on, onProgressUpdate scales percentages as zip progress.
            progressMode = ProgressMode.BOOK

            mozaBookLogger.log("download_book", "url", bookUrl)

            try {
                // The percentage is based on the bytes and length that ProgressResponseBody
                // reports. For example, 5,000,000 of 20,000,000 gives 25; an unknown or zero
                // length reports 100.
                val listener = ProgressListener { bytesRead, contentLength, done ->
                    val percentage = if (contentLength > 0L)
                        (bytesRead * 100 / contentLength).toInt() else 100

                    publishProgress(
                        ProgressData(
                            bookMsCode,
                            percentage,
                            isOffline
                        )
                    )
                }

                // A new client is built rather than derived from httpClient, so none of the shared
                // interceptors or settings apply; clear only empties the fresh builder's own list.
                val builder = OkHttpClient.Builder()
                builder.interceptors().clear()

                // Application interceptors run in the order added, so this outer one wraps the
                // body of the response already produced with the User-Agent header. On resume, the
                // stored offset is also passed to ProgressResponseBody.
                builder.addInterceptor { chain ->
                    val originalResponse = chain.proceed(chain.request())

                    if (isResume) {
                        originalResponse.newBuilder()
                            .body(ProgressResponseBody(originalResponse.body, listener, downloadedData))
                            .build()
                    } else {
                        originalResponse.newBuilder()
                            .body(ProgressResponseBody(originalResponse.body, listener))
                            .build()
                    }
                }

                builder.addInterceptor { chain ->
                    val original = chain.request()

                    val request = original.newBuilder()
                        .header("User-Agent", userAgent)
                        .build()

                    val response = chain.proceed(request)

                    response
                }

                // Each phase (connecting, reading, writing) may stall for up to 60 seconds before
                // an IOException ends the attempt.
                builder.connectTimeout(60, TimeUnit.SECONDS)
                builder.readTimeout(60, TimeUnit.SECONDS)
                builder.writeTimeout(60, TimeUnit.SECONDS)

                val okClient = builder.build()

                val request = Request.Builder()

                if (isResume) {
                    // The offset is removed before the request starts; only the IOException
                    // handler writes it back, so a success or cancellation leaves no stale resume
                    // data.
                    downloadPreferences.edit().remove(bookMsCode).apply()

                    request.addHeader("Range", "bytes=$downloadedData-")
                }
                // The session id is appended as the query string, which assumes bookUrl has no
                // query of its own.
                val phpSID = "?SID=" + loginRepository.phpSessionId
                val url = "$bookUrl$phpSID"
                val build = request.url(URL(url))
                    .build()

                val start = System.currentTimeMillis()
                val okResponse = okClient.newCall(build).execute()
                openResponse = okResponse

                // isSuccessful covers 200-299, so a 206 answer to a Range request counts as
                // success.
                if (!okResponse.isSuccessful) {
                    // A 401 sets the shared flag on MozaWebApi; any success below clears it again.
                    if (okResponse.code == 401) mozaWebApi.is401 = true
                    mozaBookLogger.log("download_failed", "status",
                        okResponse.code.toString())

                    Timber.e("error_book_download::url: " + bookUrl + "; status: " + okResponse.code)

                    // automatic error feedback
                    val error = Feedback()
                    error.type = "feedback_error_doc"
                    error.description =
                        "AUTO FEEDBACK; download error; ms code: ${bookMsCode}, url: ${bookUrl}"
                    error.uploadedFiles = emptyList()
                    error.logFiles = mozaBookLogger.currentLogFiles

                    sendFeedback(error)

                    okResponse.close()
                    return null
                }

                mozaWebApi.is401 = false

                val body = okResponse.body
                // A null body returns null without closing the response.
                body ?: return null

                val source = body.source()

                // Appending keeps the bytes from earlier attempts; otherwise the file is truncated
                // and written from the start.
                val sink = if (isResume) zipFile.appendingSink() else zipFile.sink()
                val bufferSink = sink.buffer()
                openSink = bufferSink

                // Reads up to 16 KiB directly into the sink's buffer and flushes it to the file,
                // so a cancellation is noticed within one chunk.
                val bufferSize = 16 * 1024L
                var bytesRead = source.read(bufferSink.buffer, bufferSize)

                while (bytesRead != -1L) {
                    // Cancellation stops reading here, and the partial file is deleted below.
                    if (isCancelled) {
                        mozaBookLogger.logAction("book_download", "book download canceled")
                        break
                    }

                    savedBytesRead += bytesRead
                    bufferSink.flush()
                    bytesRead = source.read(bufferSink.buffer, bufferSize)
                }

                val end = System.currentTimeMillis()
                Timber.d("end: " + (end - start) + " ms")
                mozaBookLogger.logAction("book_download", "book download finished in %d ms", end - start)

                bufferSink.close()
                sink.close()
                source.close()

                // A cancelled download discards both the partial zip and its offset, so the next
                // start is a fresh download.
                if (isCancelled) {
                    downloadPreferences.edit().remove(bookMsCode).apply()
                    zipFile.delete()
                }

                if (zipFile.exists()) {
                    return zipFile
                } else {
                    return null
                }

            } catch (e: IOException) {
                // Only IOException is caught here; the partial zip stays on disk so the next
                // attempt can append to it.
                Timber.e(e, "book_download_failed")
                // the zip file already holds the bytes of earlier attempts when resuming
                downloadPreferences.edit().putLong(bookMsCode, downloadedData + savedBytesRead).apply()
                try {
                    openSink?.close()
                } catch (ex: IOException) {
                    Timber.e(ex)
                }
                openResponse?.close()
            }

            return null
        }

        /**
         * Downloads each extra in order and reports progress after each success as entry times its
         * 0-based index. With 4 extras this reports 0, 25, 50 and 75. Returns false only for a
         * null list or cancellation; an empty list returns true without any progress report.
         */
        private fun downloadExtras(
            extras: List<Extra>?,
            bookMsCode: String,
            fromPromo: Boolean
        ): Boolean {
            if (extras == null) return false
            // An empty list makes this Infinity, which is harmless because the loop then never
            // runs.
            val entry = 100f / extras.size.toFloat()

            for (i in extras.indices) {
                val extra = extras[i]

                if (isCancelled) {
                    return false
                }

                if (extra.lexikonId != null) {
                    val db = downloadExtra(extra, fromPromo)
                    if (db != null) {
                        insertDownloadedExtra(extra, bookMsCode)
                        // Progress is reported only for extras whose files downloaded, so skipped
                        // or failed extras leave a gap.
                        client.onProgressExtraGenerate((entry * i).toInt())
                    }
                }
            }
            return true
        }

        /**
         * Stores a trimmed copy of the extra, with only lexikon id, title, type and size, linked
         * to the book; it is called only for extras with a non-null id.
         */
        private fun insertDownloadedExtra(extraItem: Extra, bookMsCode: String) {
            val e = Extra.Builder()
                .lexikonId(extraItem.lexikonId.toString())
                .title(extraItem.title)
                .type(extraItem.type)
                .size(extraItem.size)
                .build()

            extrasDao.putPublicationsExtra(e, bookMsCode)
        }

        /**
         * Fetches every file of one extra and returns its rows. Files whose URL has no dot, or
         * that shouldDownloadFile filters out, are skipped. A cancellation, lost connectivity or
         * any failed file returns null for the whole extra. An empty file list reports an error
         * but still returns an empty, non-null list.
         */
        fun downloadExtra(extra: Extra, fromPromo: Boolean): List<ExtraItemRow>? {
            Timber.d("download extras")
            val dbRows = ArrayList<ExtraItemRow>()

            // extraFiles must be non-null; a null list throws out of doInBackground.
            val arraySize = extra.extraFiles!!.size
            if (arraySize > 0) {
                val extraStart = System.currentTimeMillis()
                for (i in 0 until arraySize) {

                    if (isCancelled) return null

                    val extraItemOnline = extra.extraFiles!!.get(i)

                    if (!extraItemOnline.url.contains(".")) {
                        Timber.d("continue; url: %s", extraItemOnline.url)
                        continue
                    }

                    // Connectivity is checked before every file, so a dropped connection ends the
                    // extra without waiting for a timeout.
                    if (!NetworkConnectivity().isInternetAvailable(this@DownloadService)) {
                        return null
                    }

                    // Uses the book's language and readers' language, with "" for a missing one,
                    // plus the promo flag passed in from downloadExtras.
                    if (extraItemOnline.shouldDownloadFile(book.lang() ?: "", book.readersLang() ?: "", fromPromo)) {
                        var filePath = fileManager.getExtraFolderPath(extra.lexikonId!!)

                        // 3d extras keep their files in the extra's subfolder inside the extra
                        // folder.
                        if (extra.type == "3d") {
                            // save extras to separate folder
                            filePath = File(filePath, extra.subfolder).path
                        }

                        // Downloads one file of the extra; a null row means it failed.
                        val db = downloadExtraFile(extraItemOnline, filePath, extra.page, book.editorId())

                        Timber.d("db row: %s", db)

                        if (db == null) {
                            return null
                        }
                        dbRows.add(db)
                    }
                }

                val endTime = System.currentTimeMillis()
                Timber.d("Downloading files one by one time: " + (endTime - extraStart) + "ms")

            } else {
                client.onExtraGenerateError("Progress Extra extraItemOnlineArray failed! (extraItemOnlineArray == null || extraItemOnlineArray.length == 0)")
            }
            return dbRows
        }

        /**
         * Downloads one extra file below dirPath and returns its stored row, or null on any
         * failure. A file already on disk is reused when its row's version is equal to or newer
         * than the online version, and in that case no request is sent. A rel path that resolves
         * outside dirPath is rejected before any network access.
         */
        fun downloadExtraFile(
            extraItem: ExtraFile,
            dirPath: String,
            page: Int,
            editorId: Int
        ): ExtraItemRow? {
            var sink: BufferedSink? = null

            mozaBookLogger.logAction(
                "download_extra",
                "lexikon_id::%s##title::%s##rel_path::%s",
                extraItem.lexikonId, extraItem.filename, extraItem.relPath
            )

            Timber.d("dir path: %s", dirPath)
            val f = File(dirPath)
            if (f.exists()) {
                val path = UrlUtils.createUrl(dirPath, extraItem.relPath)
                Timber.d("file path: %s", path)
                if (File(path).exists()
                    && extrasDao.extraIsDownloaded(extraItem.lexikonId)
                ) {
                    val extraDbRow = extrasDao.getExtraItemById(extraItem.lexikonId, extraItem.url)

                    // An empty stored version skips the comparison and downloads the file again;
                    // both versions are parsed with the yyyy-MM-dd HH:mm:ss pattern.
                    if (extraDbRow != null && extraDbRow.version.isNotEmpty()) {
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        val dbDate = LocalDateTime.parse(extraDbRow.version, formatter)
                        val onlineDate = LocalDateTime.parse(extraItem.version, formatter)

                        // Equal timestamps count as up to date, so only a strictly newer online
                        // version triggers a new download.
                        if (dbDate.isAfter(onlineDate) || dbDate.isEqual(onlineDate)) {
                            val map = LinkedHashMap<String, String>()
                            map["name"] = extraItem.relPath
                            map["status"] = "already_downloaded"
                            map["update_available"] = "false"
                            mozaBookLogger.logInfo("downlaod_extra", map)
                            responseStatus = 200
                            return extraDbRow
                        } else {
                            val map = LinkedHashMap<String, String>()
                            map["name"] = extraItem.relPath
                            map["status"] = "already_downloaded"
                            map["update_available"] = "true"

                            mozaBookLogger.logInfo("downlaod_extra", map)
                        }
                    }
                }

            } else {
                // The extra folder is created on the first file, so later files find it.
                f.mkdirs()
            }
            // URLs without a dot return null without a request, the same rule downloadExtra uses
            // to skip a file.
            if (extraItem.url.contains(".")) {

                var url: URL ?= null
                var response: Response?= null
                var startTime = 0L
                try {
                    // Canonical paths resolve "..", so a rel path such as ../other/file is
                    // refused.
                    if (!isInsideDirectory(File(dirPath), File("$dirPath/${extraItem.relPath}"))) {
                        Timber.e("download_extra; invalid rel path: %s", extraItem.relPath)
                        return null
                    }

                    // encode extra url
                    // iteratovani polem lomit, posledni pouzit ke zakublovani, ulozit pred nej
                    val copyOfRange = extraItem.url.split("/".toRegex()).dropLastWhile {
                        it.isEmpty()
                    }.toTypedArray()
                    // Only the last path segment is form-encoded, and + becomes %20 because
                    // URLEncoder writes spaces as +. For example, a/b/my file.png becomes
                    // a/b/my%20file.png; a trailing slash is dropped by the split.
                    val fileName = URLEncoder.encode(
                        copyOfRange[copyOfRange.size - 1],
                        "utf-8"
                    ).replace("+", "%20")

                    val urlBuilder = StringBuilder()
                    for (i in 0 until copyOfRange.size - 1) {
                        urlBuilder.append(copyOfRange[i]).append("/")
                    }
                    urlBuilder.append(fileName)

                    val encodedUrl = if (urlBuilder.startsWith("http")) {
                        urlBuilder.toString()
                    } else {
                        // Relative paths are resolved by apiConfig.customUrl, which must return
                        // non-null here.
                        apiConfig.customUrl(urlBuilder.toString())!!
                    }

                    val phpSID = "?SID=" + loginRepository.phpSessionId
                    // The session id is appended only if the URL does not already contain SID.
                    var urlString = if (encodedUrl.contains("SID")) encodedUrl else "$encodedUrl$phpSID"

                    // user is not licensed or promo books
                    // send editor id, page and mobile demo params
                    if (!book.isLicensed() || book.isPromo()) {
                        // Unlicensed or promo books send editor id, page and a demo flag, added
                        // with & after the existing query.
                        urlString += "&editor_id=" + editorId +
                                "&page=" + page +
                                "&mobile_demo=1"
                    }
                    url = URL(urlString)
                    
                    startTime = System.currentTimeMillis()

                    // Extra files are fetched with a POST whose body comes from
                    // MozaBookRequestBuilder, not with a GET.
                    val requestBody = mbRequestBuilder.create().build()
                    val request = Request.Builder()
                        .post(requestBody)
                        .url(url)
                        .build()
                    
                    response = httpClient.newCall(request).execute()

                    // networkResponse is null for a response served only from cache; the !! then
                    // throws, and the catch below turns that into a null result.
                    val responseCode = response.networkResponse!!.code
                    Timber.d("Download url: %s; responseCode:%d", request, responseCode)

                    // Only 200 writes the file; any other code falls through to the failure
                    // handling below.
                    if (responseCode == 200) {
                        mozaWebApi.is401 = false

                        val source = response.body!!.source()

                        // Creates any intermediate folders named in the rel path, such as img/ for
                        // img/a.png.
                        if (extraItem.relPath.lastIndexOf("/") != -1) {
                            val subPath =
                                extraItem.relPath.substring(0, extraItem.relPath.lastIndexOf("/"))
                            val newDirFile = File("$dirPath/$subPath/")
                            if (!newDirFile.exists()) {
                                newDirFile.mkdirs()
                            }
                        }
                        Timber.d("Download file: %s", dirPath + "/" + extraItem.relPath)
                        val file = File("$dirPath/${extraItem.relPath}")
                        file.createNewFile()

                        sink = file.sink().buffer()

                        // Copies the body in 16 KiB chunks, flushing each chunk to the file.
                        while (source.read(sink.buffer(), 16 * 1024L) != -1L) {
                            sink.flush()
                        }

                        val end = System.currentTimeMillis()
                        Timber.d("end: " + (end - startTime) + " ms")

                        sink.close()
                        source.close()
                        response.body!!.close()
                    }

                    // The logged URL is cut before ?SID= so the session id does not reach the log.
                    val map = LinkedHashMap<String, String>()
                    map["name"] = extraItem.relPath
                    map["url"] = url.toString().substringBefore("?SID=")
                    map["response_code"] = response.code.toString()
                    map["time"] = "${System.currentTimeMillis() - startTime} ms"
                    mozaBookLogger.logInfo("download_extra", map)

                    responseStatus = response.code
                    // Any code other than 200 fails this file, which makes downloadExtra fail the
                    // whole extra.
                    if (response.code != 200) {
                        if (response.code == 401) {
                            mozaWebApi.is401 = true
                        }
                        val msCode = book.bookId()
                        val lexikonId = extraItem.lexikonId
                        val name = extraItem.relPath
                        val status = responseStatus
                        Timber.i("ms code: $msCode, lexikon id: $lexikonId; name: $name; url: $url; status code: $status")

                        val e = ExtraDownloadException(
                            extraItem.lexikonId,
                            url.toString(),
                            responseStatus
                        )
                        Timber.e(e)

                        response.body!!.close()

                        return null
                    }
                } catch (e: Exception) {
                    // Catches every exception from the request, the file writing or the URL
                    // building, closes what is open and reports failure as null.
                    Timber.e(e, "download_extra")

                    response?.close()

                    if (sink != null) {
                        try {
                            sink.close()

                        } catch (ex: IOException) {
                            Timber.e(ex)
                        }
                    }

                    return null
                }

                // The row is built from the online file metadata, and the book's release date is
                // stored as the latest version.
                val extraDb = ExtraItemRow()
                extraDb.extraId = extraItem.lexikonId
                extraDb.type = extraItem.type
                // server file url
                extraDb.remotePath = extraItem.url
                extraDb.version = extraItem.version
                // book latest version on server
                extraDb.latest_version = book.releaseDate() ?: ""
                extraDb.size = extraItem.size

                // Writes the row only after a 200 download; up-to-date skips return the existing
                // row instead.
                extrasDao.updateDocumentExtra(extraDb)

                return extraDb
            } else {
                Timber.d("!extraItem.getUrl().contains(\".\")")
            }
            return null
        }

        /**
         * Unzips the book and returns EXTRACT_SUCCESS, EXTRACT_CANCELED or EXTRACT_ERROR. On
         * success the zip is deleted, and a failed delete counts as an error. A failed extraction
         * removes the partial folder: the temp copy for updates, or the book folder for new
         * downloads.
         */
        fun extractBook(zipFilePath: String, unzipLocation: String): Int {
            Timber.d("extract book")
            mozaBookLogger.log("extract book")

            // The listener hears about the start before extraction begins, and about the end only
            // when extraction finished without cancellation.
            zipListener.onStart(zipFilePath)
            if (Utils.extractFolder(zipFilePath, unzipLocation, mozaBookLogger)) {
                // Cancellation is checked only after extraction completes; the extracted files and
                // zip then stay for doInBackground's cleanup branch.
                if (!isCancelled) {
                    zipListener.onEnd(zipFilePath)

                    val zipFile = File(zipFilePath)

                    if (zipFile.delete()) {
                        Timber.d("%s deleted!", zipFile.name)
                    } else {
                        Timber.e("Delete operation failed.")
                        return EXTRACT_ERROR
                    }

                    return EXTRACT_SUCCESS
                } else {
                    return EXTRACT_CANCELED
                }
            } else {
                Timber.e("Utils.extractFolder error")
                // delete the partially extracted folder

                var dir: String? = ""

                // The folder removed matches where doInBackground extracted: the temp directory
                // for updates, the book path otherwise.
                if (downloadData.update) {
                    dir = fileManager.getTempDirectory().path + "/" + bookMsCode + "/"
                } else {
                    dir = fileManager.getBookPath(bookMsCode)
                }

                Timber.d("dir to delete: %s", dir)
                // getBookPath can return null, in which case nothing is deleted.
                if (dir != null) {
                    Utils.deleteRecursive(File(dir), true, null)
                }
                return EXTRACT_ERROR
            }
        }
    }

    companion object {

        /**
         * Value of EXTRA_ACTION that starts the book queue, and the action every DownloadFileTask
         * is created with.
         */
        const val ACTION_DOWNLOAD_BOOK = 1

        /**
         * Intent extra keys read by onStartCommand and handleAction.
         */
        const val EXTRA_ACTION = "action"
        const val EXTRA_MS_CODE = "ms_code"
        const val EXTRA_LEXIKON_ID = "lexikon_id"
        const val EXTRAS_LIST = "extras_list"
        const val EXTRA_BOOK_LANG = "book_lang"

        const val EXTRA_LAYER_ID = "layer_id"
        const val EXTRA_LAYER_OFFLINE = "layer_offline"
        const val EXTRA_LAYER_SIZE = "layer_size"

        /**
         * Result codes of extractBook; doInBackground treats everything except CANCELED and ERROR
         * as success.
         */
        private const val EXTRACT_SUCCESS = 1

        // unzip progress events
        private const val UNZIP_START = -1
        private const val UNZIP_END = -2
        private const val EXTRACT_CANCELED = 2
        private const val EXTRACT_ERROR = 3
    }

    /**
     * Returns true only when file lies strictly below dir after canonicalisation. The trailing
     * separator stops a sibling such as /data/ex2 from matching the base /data/ex, and dir itself
     * does not count as inside.
     */
    private fun isInsideDirectory(dir: File, file: File): Boolean {
        val basePath = dir.canonicalPath
        val targetPath = file.canonicalPath
        return targetPath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
    }

    /**
     * Sends an automatic feedback report; the call is added to subscriptions, so onDestroy
     * disposes a send that is still pending.
     */
    private fun sendFeedback(feedbackData: Feedback) {
        subscriptions!!.add(
            sendFeedbackUseCase.sendFeedback(feedbackData).subscribe({ res ->
                Timber.d("result: %s", res)
            }, { err -> Timber.e(err) })
        )
    }
}
