/*
 * Runs tool updates in the background as a started service. Each update command subscribes once to
 * the bus's download-state and progress streams, works out which tool names to update, and hands
 * them to the download manager's queue. State events are turned into bus posts and notifications,
 * and after each one the service stops itself only if the manager reports no download in progress.
 * Stop commands cancel the matching notifications, which are keyed by the tool name's hashCode,
 * and stop one, several or all downloads.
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
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ToolsUpdateService : DaggerService() {

    /**
     * Holds the one-shot repository queries from updateTools, while the two fields below keep the
     * long-lived bus subscriptions; null means not yet subscribed, which is what onStartCommand
     * checks.
     */
    private val disposables = CompositeDisposable()
    private var downloadDisposable: Disposable? = null
    private var progressDisposable: Disposable? = null

    companion object {
        const val EXTRA_TOOL_NAMES = "tool_names"
        const val EXTRA_ACTION_UPDATE_TOOLS = "update_tools"
        const val EXTRA_ACTION_STOP_UPDATES = "stop_updates"
    }


    @Inject
    lateinit var toolsRepository: ToolsRepository
    @Inject
    lateinit var toolDownloadManager: ToolDownloadManager
    @Inject
    lateinit var notifications: MbNotification
    @Inject
    lateinit var schedulers: BaseSchedulerProvider
    @Inject
    lateinit var eventBus: RxEventBus


    override fun onBind(intent: Intent): IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    /**
     * When both actions are present, update wins because it is checked first. A missing or null
     * name array becomes an empty list, which means all tools in both branches. A null intent does
     * nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            val toolNames = if (it.hasExtra(EXTRA_TOOL_NAMES)) {
                it.getStringArrayExtra(EXTRA_TOOL_NAMES)?.toList() ?: emptyList()
            } else {
                emptyList<String>()
            }
            when {
                it.hasExtra(EXTRA_ACTION_UPDATE_TOOLS) -> {
                    // Subscribes only on the first update command, so repeated commands do not add
                    // subscribers that would handle each event twice.
                    if (downloadDisposable == null) {
                        observeToolUpdateEvents()
                    }
                    if (progressDisposable == null) {
                        observeDownloadProgressEvents()
                    }
                    updateTools(toolNames)

                }
                it.hasExtra(EXTRA_ACTION_STOP_UPDATES) -> {
                    // Stopping named tools posts no AllStopped event; only the stop-all branch
                    // below does.
                    if (toolNames.isNotEmpty()) {
                        toolNames.forEach { toolName ->
                            notifications.cancel(toolName.hashCode())
                            toolDownloadManager.stopDownload(toolName)
                        }
                    } else {
                        // Reads downloadingTools before stopDownloads, so the notifications
                        // cancelled are those of the tools downloading at that moment.
                        toolDownloadManager.downloadingTools.forEach {
                            notifications.cancel(it.hashCode())
                        }
                        toolDownloadManager.stopDownloads()
                        eventBus.post(ProgressEvent.AllStopped)
                    }
                }
            }
        }
        return START_STICKY
    }

    /**
     * Does the same cleanup as stop-all, without posting AllStopped, and then drops every
     * subscription.
     */
    override fun onDestroy() {
        Timber.tag("ToolsRepository").d("tools service destroyed")
        toolDownloadManager.downloadingTools.forEach {
            notifications.cancel(it.hashCode())
        }
        toolDownloadManager.stopDownloads()
        disposeAll()
        super.onDestroy()
    }

    /**
     * clear() keeps the composite usable, and nulling the two fields lets a later update command
     * subscribe again.
     */
    private fun disposeAll() {
        disposables.clear()
        dispose(progressDisposable); dispose(downloadDisposable)
        progressDisposable = null; downloadDisposable = null
    }

    private fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * With no names given, it loads every tool on the io scheduler and keeps those both downloaded
     * and flagged hasUpdate. For example, A (downloaded, update), B (not downloaded, update) and C
     * (downloaded, no update) give [A]. A load error is only logged, and no download starts.
     */
    private fun updateTools(toolNames: List<String>) {
        if (toolNames.isEmpty()) {
            toolsRepository.getToolsSingle()
                .map {
                    it.filter { tool -> tool.tool.isDownloaded && tool.tool.hasUpdate }
                }
                .map {
                    it.map { tool -> tool.tool.toolName }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    startUpdateTools(it)
                }, {
                    Timber.e(it)
                })
                .let { disposables.add(it) }
        } else {
            startUpdateTools(toolNames)
        }
    }

    private fun startUpdateTools(toolNames: List<String>) {
        // Names are queued before startDownload is called, so the manager sees them when it
        // begins.
        toolDownloadManager.enqueueTools(toolNames)
        toolDownloadManager.startDownload()
    }

    /**
     * Every state, including Ignore, ends in stopService, so the service stays alive while the
     * manager still has downloads running.
     */
    private fun handleUpdateState(state: ToolDownloadState) {
        when (state) {
            is ToolDownloadState.Downloaded -> toolUpdated(state.localizedTool, state.starterIntent)
            is ToolDownloadState.DownloadStopped -> updateStopped(state.toolName)
            is ToolDownloadState.DownloadFailed -> updateFailed(state.localizedTool)
            is ToolDownloadState.Error -> {
                Timber.e("handleDownloadState - ToolUpdateState.Error")
                eventBus.post(ProgressEvent.Error(state.toolName, state.message))
                notifications.cancel(state.toolName.hashCode())
            }
            is ToolDownloadState.Ignore -> Timber.i("handleDownloadState - ToolUpdateState.Ignore")
        }
        stopService()
    }


    /**
     * The completion notification carries the manager's nmbOfDownloadedTools count at the moment
     * this state arrives.
     */
    private fun toolUpdated(localizedTool: MbToolWithTranslate, starterIntent: Intent?) {
        val tool = localizedTool.tool
        val translates = localizedTool.translates
        eventBus.post(ProgressEvent.Downloaded(tool.toolName, starterIntent))
        displayDownloadCompleteNotification(
            ToolDownloadedNotificationData(
                tool.toolName, translates.title, toolDownloadManager.nmbOfDownloadedTools, starterIntent
            )
        )
    }

    private fun updateStopped(toolName: String) {
        eventBus.post(ProgressEvent.Stopped(toolName))
        notifications.cancel(toolName.hashCode())
    }

    private fun updateFailed(localizedTool: MbToolWithTranslate) {
        val tool = localizedTool.tool
        // A failed download is reported on the bus with this fixed message, the same event type
        // the Error state uses.
        eventBus.post(ProgressEvent.Error(tool.toolName, "Tool download failed. :("))
        notifications.cancel(tool.toolName.hashCode())
    }

    private fun displayProgressNotification(notificationData: ToolDownloadProgressNotificationData) {
        Timber.d("percent: %d", notificationData.progress)
        notifications.show(this, notificationData )
    }

    private fun displayDownloadCompleteNotification(notificationData: ToolDownloadedNotificationData) {
        // Cancels any notification under the id's hash before showing the completed one.
        notifications.cancel(notificationData.id.hashCode())
        notifications.show(this, notificationData)
    }

    /**
     * An error in the state stream is logged and may stop the service through stopService.
     */
    private fun observeToolUpdateEvents() {
        downloadDisposable = eventBus.filteredObservable(ToolDownloadState::class.java)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                handleUpdateState(it)
            }, {
                Timber.e(it)
                stopService()
            })
    }

    /**
     * Repeated identical events are dropped, then sample keeps only the latest event of each 500
     * ms window. For example, 10%, 11% and 12% within one window show only 12%. Each event is
     * mapped to notification data. A progress of -1 is used when the manager is not downloading
     * the tool, the repository has no such tool, or the tool is already downloaded. sample emits
     * on RxJava's computation scheduler, so the map and its repository lookup run there.
     */
    private fun observeDownloadProgressEvents() {
        progressDisposable = eventBus.filteredObservable(ToolProgressEvent::class.java)
            .distinctUntilChanged()
            .sample(500, TimeUnit.MILLISECONDS)
            .map {
                // A progress of -1 marks events that must not show a notification
                if (!toolDownloadManager.isToolDownloading(it.toolId)) {
                    ToolDownloadProgressNotificationData(it.toolId, "", -1, Intent(this, ToolActivity::class.java))
                } else {
                    toolsRepository.getTool(it.toolId)?.let { local ->
                        if (!local.tool.isDownloaded) {
                            val title: String = local.translates.title ?: ""
                            val progress: Int = it.percent
                            Timber.d("download progress: $progress")
                            ToolDownloadProgressNotificationData(it.toolId, title, progress, Intent(this, ToolActivity::class.java))
                        } else {
                            ToolDownloadProgressNotificationData(it.toolId, "", -1, Intent(this, ToolActivity::class.java))
                        }
                    } ?: ToolDownloadProgressNotificationData(it.toolId, "", -1, Intent(this, ToolActivity::class.java))
                }
            }
            .distinctUntilChanged()
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe({ notificationData ->
                if (notificationData.progress > -1) {
                    // Only non-negative progress reaches the notification; the -1 entries end
                    // here.
                    displayProgressNotification(notificationData)
                }
            }, {
                Timber.e(it)
            })
    }

    /**
     * Called after each state event; stopSelf runs only once no download is in progress.
     */
    private fun stopService() {
        if (!toolDownloadManager.isDownloadInProgress()) {
            stopSelf()
        }
    }

}
