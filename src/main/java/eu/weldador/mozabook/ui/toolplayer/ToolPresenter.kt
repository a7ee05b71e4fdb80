/*
 * Looks up tools, copies content into a tool's content folder and relays download progress,
 * reporting each outcome to the attached view. Work runs on the io scheduler and results return on
 * the UI scheduler through the nullable view, so they are dropped when no view is attached. Every
 * subscription is passed to unSubscribeOnDetachView, and progress listening starts in attachView.
 */
package eu.weldador.mozabook.ui.toolplayer

import eu.weldador.mozabook.data.properties.AppProperties
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.database.entities.MbTool
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.ProgressEvent
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class ToolPresenter @Inject constructor(private val toolsRepository: ToolsRepository,
                                        private val fileManager: FileManager,
                                        private val appProperties: AppProperties,
                                        private val eventBus: RxEventBus,
                                        @Named("user-agent") private val userAgent: String,
                                        private val schedulers: BaseSchedulerProvider) : BasePresenter<ToolView>() {


    override fun attachView(view: ToolView) {
        super.attachView(view)

        observeDownloadProgress()
    }

    /**
     * If the callable yields null the Maybe completes empty, so neither branch runs and only
     * completion is logged; errors are only logged too, so in both cases the view gets no
     * callback.
     */
    fun getTool(toolName: String) {
        unSubscribeOnDetachView(Maybe.fromCallable<MbToolWithTranslate> { toolsRepository.getTool(toolName) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ toolWithTranslate ->
                    when {
                        // Checked first so a pending update wins: a downloaded feladatlejatszo
                        // with hasUpdate goes to downloadTool, not toolLoaded.
                        shouldUpdateTool(toolWithTranslate.tool) -> {
                            //Handle update
                            view?.downloadTool(toolWithTranslate)
                        }
                        toolWithTranslate.tool.isDownloaded || toolWithTranslate.tool.isOnline -> {
                            view?.toolLoaded(toolWithTranslate)
                        }
                        else -> view?.downloadTool(toolWithTranslate)
                    }
                }, { throwable -> Timber.e(throwable) }) {
                    Timber.d("on complete")
                })
    }

    fun copyContentForClasswork(classworkExtraId: String, toolType: String) {
        unSubscribeOnDetachView(Single.fromCallable {
            val toolDir = File(fileManager.getTempDirectory().path, classworkExtraId)
            // A missing temp/classworkExtraId folder means there is nothing to copy, so the
            // callable returns true and the tool starts without copying.
            if (!toolDir.exists()) {
                return@fromCallable true
            }

            copyTool(toolDir, toolType)
        }.subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    // false comes only from a failed copy, and in that case the tool is not
                    // started.
                    if (it) {
                        view?.startTool()
                    }
                }, {
                    Timber.e(it)
                }))
    }

    fun copyContent(contentSourcePath: String, toolType: String) {
        unSubscribeOnDetachView(Single.fromCallable {
            // Copies from the given path with no existence check, starting the tool only if
            // copyTool returns true.
            val toolDir = File(contentSourcePath)
            copyTool(toolDir, toolType)
        }.subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    if (it) {
                        view?.startTool()
                    }
                }, { Timber.e(it) }))
    }

    fun isBackButtonEnabled(toolType: String, extraId: String): Boolean {
        // Only the two task tools with a non-empty extra id disable Back: (feladatlejatszo, x1)
        // gives false, while (feladatlejatszo, empty id) gives true.
        return extraId.isEmpty() || !(toolType == "feladatszerkeszto" || toolType == "feladatlejatszo")
    }

    fun getServerDir(): File {
        return if (appProperties.toolPathOnExternal) {
            File("${fileManager.externalPath}/www/")
        } else {
            File("${fileManager.rootPath}/www/")
        }
    }

    private fun observeDownloadProgress() {
        // distinctUntilChanged skips an event equal to the one before it; an error from the bus
        // ends this subscription and is shown as a download error.
        unSubscribeOnDetachView(eventBus.filteredObservable(ProgressEvent::class.java)
                .distinctUntilChanged()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ progressEvent -> view?.handleProgressEvent(progressEvent) },
                        { thr -> view?.displayDownloadError(thr) }))
    }

    private fun shouldUpdateTool(tool: MbTool): Boolean {
        return tool.hasUpdate && (tool.toolName == "feladatszerkeszto" || tool.toolName == "feladatlejatszo")
    }

    /**
     * Clears a non-empty content folder under the tool path before copying toolDir into it; an
     * IOException is logged and turns into false.
     */
    private fun copyTool(toolDir: File, toolType: String): Boolean {
        val tempParentDir = File(fileManager.getToolPath(toolType), "content")
        if (tempParentDir.isDirectory && tempParentDir.listFiles().isNotEmpty()) {
            Utils.deleteRecursive(tempParentDir, false, null)
        }
        return try {
            Utils.copyDirectory(toolDir, tempParentDir)
            true
        } catch (e: IOException) {
            Timber.e(e)
            false
        }
    }

    fun getMbUserAgent(): String {
        return userAgent
    }
}
