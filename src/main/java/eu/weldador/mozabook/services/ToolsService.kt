/*
 * A started Android service that runs tool downloads and updates through ToolDownloadManager and
 * turns their results into event-bus posts and notifications. onStartCommand picks a branch by
 * which extra the intent carries. The download, download-all and update-all branches first make
 * sure two bus subscriptions exist: one for ToolDownloadState results and one for
 * ToolProgressEvent progress. Results are handled on the UI scheduler, re-posted as ProgressEvent
 * values and shown as notifications whose ids are tool-name hash codes. After each handled state
 * the service stops itself unless the manager still reports a download in progress, and onDestroy
 * cancels notifications, stops downloads and disposes every subscription.
 */
package eu.weldador.mozabook.services

import android.content.Intent
import android.os.IBinder

import dagger.android.DaggerService

import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.managers.ToolDownloadManager
import eu.weldador.mozabook.notifications.MbNotification
import eu.weldador.mozabook.notifications.ToolDownloadProgressNotificationData
import eu.weldador.mozabook.notifications.ToolDownloadedNotificationData
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.ProgressEvent
import eu.weldador.mozabook.rxbus.events.ToolProgressEvent
import eu.weldador.mozabook.ui.toolplayer.ToolActivity
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class ToolsService: DaggerService() {

    @Inject lateinit var toolDownloadManager: ToolDownloadManager
    @Inject lateinit var toolsRepository: ToolsRepository
    @Inject lateinit var notifications: MbNotification
    @Inject lateinit var schedulers: BaseSchedulerProvider
    @Inject lateinit var eventBus: RxEventBus

    companion object {
        const val EXTRA_ACTION_DOWNLOAD_TOOL = "download_tool"
        const val EXTRA_DOWNLOAD_ALL_TOOLS = "download_all_tools"
        const val EXTRA_ACTION_STOP_DOWNLOAD = "stop_download"
        const val EXTRA_TOOL_NAME = "tool_name"
        const val EXTRA_START_INTENT = "starter_intent"
        const val EXTRA_ACTION_STOP_ALL_DOWNLOAD = "stop_all_download"
        const val EXTRA_UPDATE_TOOLS = "update_tool_list"
        const val EXTRA_ACTION_UPDATE_ALL = "update_all"
    }

    /**
     * disposables holds one-shot jobs. The two nullable fields hold the long-lived bus
     * subscriptions, and null means not yet subscribed, which onStartCommand checks so that
     * repeated starts do not add duplicate observers.
     */
    private val disposables = CompositeDisposable()
    private var downloadDisposable: Disposable? = null
    private var progressDisposable: Disposable? = null

    override fun onBind(intent: Intent): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }

    /**
     * Only the first matching extra in this order is acted on, so an intent with several action
     * extras runs just one branch. A null intent does nothing but still returns START_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when {
                intent.hasExtra(EXTRA_ACTION_DOWNLOAD_TOOL) -> {
                    val toolName = intent.getStringExtra(EXTRA_TOOL_NAME)
                    val starterIntent = intent.getParcelableExtra<Intent?>(EXTRA_START_INTENT)
                    // Without a tool name nothing is enqueued, but the observers below are still
                    // set up.
                    toolName?.let { downloadTool(toolName, starterIntent) }
                    if (downloadDisposable == null) observeToolDownloadEvents()
                    if (progressDisposable == null) observeDownloadProgressEvents()
                }
                intent.hasExtra(EXTRA_DOWNLOAD_ALL_TOOLS) -> {
                    if (downloadDisposable == null) observeToolDownloadEvents()
                    if (progressDisposable == null) observeDownloadProgressEvents()
                    downloadAllTools()
                }
                intent.hasExtra(EXTRA_ACTION_UPDATE_ALL) -> {
                    if (downloadDisposable == null) observeToolDownloadEvents()
                    if (progressDisposable == null) observeDownloadProgressEvents()
                    updateAllTools()
                }
                intent.hasExtra(EXTRA_ACTION_STOP_DOWNLOAD) -> {
                    val toolName = intent.getStringExtra(EXTRA_TOOL_NAME)
                    // A missing tool name is passed on as an empty string.
                    toolDownloadManager.stopDownload(toolName ?: "")
                }
                intent.hasExtra(EXTRA_ACTION_STOP_ALL_DOWNLOAD) -> {
                    // Each entry's hash code is used as the notification id, so progress
                    // notifications are cleared before the downloads are stopped.
                    toolDownloadManager.downloadingTools.forEach {
                        notifications.cancel(it.hashCode())
                    }
                    toolDownloadManager.stopDownloads()
                    eventBus.post(ProgressEvent.AllStopped)
                }
                intent.hasExtra(EXTRA_UPDATE_TOOLS) -> {
                    // checkImages runs only when the refresh completes without error; errors are
                    // only logged.
                    disposables.add(toolsRepository.refreshTools()
                            .doOnComplete {
                                toolDownloadManager.checkImages()
                            }
                            .subscribeOn(schedulers.io())
                            .subscribe({}) {Timber.e(it)})
                }
            }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        Timber.tag("ToolsRepository").d("tools service destroyed")

        // Notifications are cleared first, while downloadingTools still lists the active entries.
        toolDownloadManager.downloadingTools.forEach {
            notifications.cancel(it.hashCode())
        }
        // let's cancel any non-finished downloads
        toolDownloadManager.stopDownloads()
        disposeAll()
        super.onDestroy()
    }

    /**
     * clear() leaves the CompositeDisposable usable, and nulling the fields lets a later start
     * subscribe again.
     */
    private fun disposeAll() {
        disposables.clear()
        progressDisposable.dispose()
        downloadDisposable.dispose()
        progressDisposable = null
        downloadDisposable = null
    }

    /**
     * Inside this null-tolerant extension, this.dispose() resolves to Disposable's own member,
     * because members take precedence over extensions, so it does not recurse.
     */
    private fun Disposable?.dispose() {
        if (this != null && !this.isDisposed) {
            this.dispose()
        }
    }

    private fun downloadTool(toolName: String, starterIntent: Intent?) {
        toolDownloadManager.enqueueAndDownloadTool(toolName, starterIntent)
    }

    /**
     * Only tools not yet downloaded are selected. Their names are enqueued as one batch, and
     * startDownload is called on the UI scheduler.
     */
    private fun downloadAllTools() {
        disposables.add(toolsRepository.getToolsSingle()
                .map { it.filter { !it.tool.isDownloaded } }
                .map { it.map { it.tool.toolName } }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    toolDownloadManager.apply {
                        enqueueTools(it)
                        startDownload()
                    }
                }, {Timber.e(it)}))
    }

    /**
     * Only tools that are already downloaded and flagged hasUpdate are selected, so fresh installs
     * are never started from here.
     */
    private fun updateAllTools() {
        disposables.add(toolsRepository.getToolsSingle()
                .map { it.filter { it.tool.isDownloaded && it.tool.hasUpdate } }
                .map { it.map { it.tool.toolName } }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    toolDownloadManager.apply {
                        enqueueTools(it)
                        startDownload()
                    }
                }, {Timber.e(it)}))
    }

    /**
     * Every state, including Ignore, ends with the idle check, so the last result that arrives
     * lets the service stop.
     */
    private fun handleDownloadState(state: ToolDownloadState) {
        when(state) {
            is ToolDownloadState.Downloaded -> toolDownloaded(state.localizedTool, state.starterIntent)
            is ToolDownloadState.DownloadFailed -> downloadFailed(state.localizedTool)
            is ToolDownloadState.Error -> {
                // The error message goes to listeners and the tool's progress notification is
                // removed.
                eventBus.post(ProgressEvent.Error(state.toolName, state.message))
                notifications.cancel(state.toolName.hashCode())
            }
            is ToolDownloadState.DownloadStopped -> downloadStopped(state.toolName)
            is ToolDownloadState.Ignore -> {}
        }
        stopService()
    }

    private fun toolDownloaded(localizedTool: MbToolWithTranslate, starterIntent: Intent?) {
        val tool = localizedTool.tool
        val translates = localizedTool.translates
        // The completion notification shows the manager's current count of downloaded tools along
        // with the localized title.
        eventBus.post(ProgressEvent.Downloaded(tool.toolName, starterIntent))
        displayDownloadCompleteNotification(
                ToolDownloadedNotificationData(
                        tool.toolName,
                        translates.title,
                        toolDownloadManager.nmbOfDownloadedTools,
                        starterIntent
                )
        )
    }

    private fun downloadStopped(toolName: String) {
        eventBus.post(ProgressEvent.Stopped(toolName))
        notifications.cancel(toolName.hashCode())
    }

    private fun downloadFailed(localizedTool: MbToolWithTranslate) {
        val tool = localizedTool.tool
        eventBus.post(ProgressEvent.Error(tool.toolName, "Tool download failed. :("))
        notifications.cancel(tool.toolName.hashCode())
    }

    private fun displayProgressNotification(notificationData: ToolDownloadProgressNotificationData) {
        Timber.d("percent: %d", notificationData.progress)
        notifications.show(this, notificationData)
    }

    private fun displayDownloadCompleteNotification(notificationData: ToolDownloadedNotificationData) {
        // Any notification under the same hashed id is cleared before the completion one is shown.
        notifications.cancel(notificationData.id.hashCode())
        notifications.show(this, notificationData)
    }

    private fun observeToolDownloadEvents() {
        downloadDisposable = eventBus.filteredObservable(ToolDownloadState::class.java)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    handleDownloadState(it)
                }, {
                    Timber.e(it)
                    // After a stream error the subscription is dead, and the service stops if
                    // nothing is downloading.
                    stopService()
                })
    }

    private fun observeDownloadProgressEvents() {
        // Repeated identical events are dropped, then sample emits only the latest event per 500
        // ms window across all tools. For example, 10%, 11% and 12% arriving in one window give
        // just 12%, and with two tools downloading one tool's update can be skipped in a window.
        // Each event becomes notification data only while the manager reports the tool downloading
        // and the repository says it is not yet downloaded. Otherwise the data carries progress
        // -1.
        progressDisposable = eventBus.filteredObservable(ToolProgressEvent::class.java)
                .distinctUntilChanged()
                .sample(500, TimeUnit.MILLISECONDS)
                .map { event ->
                    if (toolDownloadManager.isToolDownloading(event.toolId)) {
                        toolsRepository.getTool(event.toolId)?.let { localizedTool ->
                            // get translates to resolve tool's title
                            if (!localizedTool.tool.isDownloaded) {
                                // A missing translated title falls back to an empty string.
                                val title = localizedTool.translates.title ?: ""
                                Timber.d("download progress: ${event.percent}")
                                return@map ToolDownloadProgressNotificationData(
                                        event.toolId, title, event.percent,
                                        Intent(this, ToolActivity::class.java)
                                )
                            }
                        }
                    }
                    // progress -1: no progress notification is shown
                    return@map ToolDownloadProgressNotificationData(
                            event.toolId, "", -1, Intent(this, ToolActivity::class.java)
                    )
                }
                .distinctUntilChanged()
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe({
                    // The -1 value marks events that should not update the notification.
                    if (it.progress > -1) displayProgressNotification(it)
                }, {
                    Timber.e(it)
                })
    }

    /**
     * stopSelf runs only when no download is in progress, so a service with queued downloads keeps
     * running until the last one ends.
     */
    private fun stopService() {
        if (!toolDownloadManager.isDownloadInProgress()) {
            stopSelf()
        }
    }
}
