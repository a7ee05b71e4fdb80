/*
 * Runs tool downloads from a FIFO queue, with at most MAX_DOWNLOADING_TOOLS running at once, and
 * fetches missing tool icons. Names wait in queue and move into mutableDownloadingTools when
 * downloadTool starts them. They leave it when their Rx chain ends or is stopped, and each end
 * calls downloadTool again, so a freed slot pulls in the next queued name. Results reach other
 * components only as ToolDownloadState events on the event bus. enqueueTools only queues, so
 * startDownload must follow it, while enqueueAndDownloadTool starts at once if a slot is free.
 */
package eu.weldador.mozabook.managers

import android.content.Intent
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.database.entities.MbTool
import eu.weldador.mozabook.download.FileDownloader
import eu.weldador.mozabook.download.ToolDownloader
import eu.weldador.mozabook.managers.data.ToolDownloadData
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.services.ToolDownloadState
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ToolDownloadManager @Inject constructor(
   private val toolsRepository: ToolsRepository,
   private val toolDownloader: ToolDownloader,
   private val fileManager: FileManager,
   private val apiHelper: ApiHelper,
   private val fileDownloader: FileDownloader,
   private val eventBus: RxEventBus,
   private val schedulers: BaseSchedulerProvider
) {

   /**
    * Tools waiting for a free slot, in request order; dequeue takes from the head.
    */
   private val queue = LinkedList<ToolDownloadData>()

   private val mutableDownloadingTools = mutableSetOf<String>()
   /**
    * A read-only view over the live set, so callers see later starts and ends but cannot change
    * them.
    */
   val downloadingTools: Set<String>
      get() = Collections.unmodifiableSet(mutableDownloadingTools)

   /**
    * Holds the subscription of each started download by tool name, so stopDownload can cancel one
    * tool and stopDownloads can cancel all of them.
    */
   private val disposablesMap = HashMap<String, Disposable>()

   private val imageDisposables = CompositeDisposable()

   /**
    * Counts Downloaded results since the last stopDownloads; failed, skipped and stopped tools do
    * not add to it.
    */
   var nmbOfDownloadedTools = 0
      private set

   fun enqueueAndDownloadTool(toolName: String, starterIntent: Intent?) {
      // Both the running set and the waiting queue are checked, so a tool is enqueued only once.
      if (!isToolDownloading(toolName) && queue.none { it.component1() == toolName }) { //if tool is not already downloading or queued
         enqueue(toolName, starterIntent)
         downloadTool()
      }
   }

   private fun enqueue(toolName: String, intent: Intent?) {
      queue.add(ToolDownloadData(toolName, intent))
   }

   /**
    * Adds names without the duplicate check of enqueueAndDownloadTool and starts nothing, so call
    * startDownload afterwards.
    */
   fun enqueueTools(toolNames: List<String>) {
      for (toolName in toolNames) {
         enqueue(toolName, null)
      }
   }

   private fun dequeue(): ToolDownloadData {
      return queue.removeFirst()
   }

   private fun isDownloadQueueEmpty(): Boolean {
      return queue.isEmpty()
   }

   private fun setDownloading(toolName: String) {
      mutableDownloadingTools.add(toolName)
   }

   private fun removeFromDownloading(toolName: String){
      mutableDownloadingTools.remove(toolName)
   }

   private fun downloadingQueueIsFull(): Boolean {
      return mutableDownloadingTools.size >= MAX_DOWNLOADING_TOOLS
   }

   fun isDownloadInProgress(): Boolean {
      return mutableDownloadingTools.isNotEmpty()
   }

   fun isToolDownloading(toolName: String): Boolean {
      return mutableDownloadingTools.contains(toolName)
   }

   /**
    * Starts at most one download per call, and returns without change when both slots are taken or
    * nothing waits.
    */
   private fun downloadTool() {
      if (downloadingQueueIsFull()) {
         return
      } else if (isDownloadQueueEmpty()) {
         return
      }
      val (toolName, intent) = dequeue()
      // The tool is marked as running before the Rx chain is built, so a second call in the same
      // turn already counts this slot as taken.
      setDownloading(toolName)
      val disposable: Disposable = toolsRepository.getToolMaybe(toolName)
         .flatMap { mbToolWithTranslate: MbToolWithTranslate ->
            val mbTool = mbToolWithTranslate.tool
            if (mbTool.isDownloaded && !mbTool.hasUpdate) { //if tool is downloaded and has no update
               Maybe.just(
                  ToolDownloadState.Ignore //do nothing
               )
            } else { //if tool is not downloaded or has update
               //try to download tool
               if (toolDownloader.downloadTool(mbTool)) {
                  // The repository is updated on the io thread, before the result reaches the ui
                  // thread; the counter is updated on the ui thread.
                  val updatedTool: MbTool =
                     mbTool.copy(isDownloaded = true, hasUpdate = false)
                  toolsRepository.setToolDownloaded(toolName)
                  Maybe.just(
                     ToolDownloadState.Downloaded(
                        mbToolWithTranslate.copy(tool = updatedTool),
                        intent
                     )
                  )
               } else {
                  Maybe.just(
                     ToolDownloadState.DownloadFailed(
                        mbToolWithTranslate
                     )
                  )
               }
            }
         }
         .subscribeOn(schedulers.io())
         .observeOn(schedulers.ui())
         .subscribe(
            { downloadState: ToolDownloadState ->
               if (downloadState is ToolDownloadState.Downloaded) nmbOfDownloadedTools++
               removeFromDownloading(toolName)
               // Freeing the slot before calling downloadTool lets the next queued tool start in
               // its place; with two running and one queued, the first to finish hands its slot to
               // the third.
               downloadTool()
               eventBus.post(downloadState)
            },
            { e: Throwable ->
               removeFromDownloading(toolName)
               downloadTool()
               Timber.e(e)
               val message = if (e.message != null) e.message else "Error during tool download"
               eventBus.post(ToolDownloadState.Error(toolName, message!!))
            },
            {
               // Reached when getToolMaybe emits nothing, so the slot is freed without posting any
               // event.
               removeFromDownloading(toolName)
               downloadTool()
            })
      disposablesMap[toolName] = disposable
   }

   fun checkImages() {
      val tools = toolsRepository.getTools()
      val toolImagesPath = fileManager.getToolImagesPath()
      for (toolWithTranslate in tools) {
         val tool = toolWithTranslate.tool
         // This tool name is skipped and never gets an icon fetched.
         if (tool.toolName == "mozabooksugo") continue
         // An icon counts as present when <toolName>.png exists in the images folder, so only
         // missing files are fetched.
         val file = File(toolImagesPath, tool.toolName + ".png")
         if (!file.exists()) {
            downloadIcon(tool.icon, file)
         }
      }
   }

   private fun downloadIcon(iconUrl: String, dest: File) {
      // No subscribeOn is set, so each download runs on the thread that calls checkImages, one
      // icon after another.
      imageDisposables.add(
         Completable.fromCallable {
            val url = apiHelper.createUrl(iconUrl)
            val downloaded = fileDownloader.download(url, dest)
            Timber.d("$iconUrl downloaded: $downloaded")
         }
            .subscribe(
               { Timber.d("download finished") },
               { throwable: Throwable -> Timber.e(throwable) }
            )
      )
   }

   fun stopDownload(toolName: String) {
      val disposable = disposablesMap[toolName]
      // Disposing suppresses the subscriber's callbacks, so the slot is released and the queue
      // advanced here instead.
      disposable?.dispose()
      mutableDownloadingTools.remove(toolName)
      eventBus.post(ToolDownloadState.DownloadStopped(toolName))
      downloadTool()
   }

   fun stopDownloads() {
      queue.clear()
      mutableDownloadingTools.clear()
      for ((_, value) in disposablesMap) {
         value.dispose()
      }
      disposablesMap.clear()
      // clear, unlike dispose, keeps the container usable, so later checkImages calls can still
      // add icon downloads.
      imageDisposables.clear()
      nmbOfDownloadedTools = 0
   }

   fun startDownload() {
      // One call per slot, so up to two queued tools start together.
      for (i in 0 until MAX_DOWNLOADING_TOOLS) {
         downloadTool()
      }
   }

   companion object {
      const val MAX_DOWNLOADING_TOOLS = 2
   }
}
