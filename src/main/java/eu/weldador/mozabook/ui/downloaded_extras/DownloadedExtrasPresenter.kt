/*
 * Backs a screen listing downloaded content (extras, tools and books), building a spinner of
 * content types with their sizes, loading item lists per type and deleting selected items.
 * attachView must run first, since it subscribes to download and progress events that refresh the
 * view and options menu. getExtraTypes fills typesAndSizes, which getExtraType later reads by
 * spinner position. mapToToolItems sets toolsUpdateAvailable, which shouldShowUpdateAllOption
 * reads. Every subscription is passed to unSubscribeOnDetachView, tying it to the attached view.
 */
package eu.weldador.mozabook.ui.downloaded_extras

import eu.weldador.mozabook.data.ExtrasRepository
import eu.weldador.mozabook.data.books.BooksRepository
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.entities.MbBook
import eu.weldador.mozabook.domain.extras.DeleteExtrasUseCase
import eu.weldador.mozabook.managers.ExtraManager
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.managers.ToolDownloadManager
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.DownloadExtraEvent
import eu.weldador.mozabook.rxbus.events.ProgressEvent
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class DownloadedExtrasPresenter @Inject constructor(private val extrasRepository: ExtrasRepository,
                                                    private val toolsRepository: ToolsRepository,
                                                    private val booksRepository: BooksRepository,
                                                    private val downloadedBooksRepository: DownloadedBooksRepository,
                                                    private val fileManager: FileManager,
                                                    private val extraManager: ExtraManager,
                                                    private val toolDownloadManager: ToolDownloadManager,
                                                    private val eventBus: RxEventBus,
                                                    private val deleteExtrasUseCase: DeleteExtrasUseCase,
                                                    private val schedulers: BaseSchedulerProvider): BasePresenter<DownloadedExtrasView>() {

    /**
     * Reset and recomputed on every tool list mapping, so it reflects only the most recently
     * loaded tools.
     */
    private var toolsUpdateAvailable: Boolean = false
    private var toolsUpdateInProgress: Boolean = false
    /**
     * Raw type keys in spinner order, before localization, so a spinner position maps back to the
     * key the repositories understand.
     */
    private var typesAndSizes: List<Pair<String, Long>> = arrayListOf()

    override fun attachView(view: DownloadedExtrasView) {
        super.attachView(view)
        // Progress events are observed for the whole time the view is attached, not only while a
        // tool list is shown.
        observeProgressUpdates()

        val disposable = eventBus.filteredObservable(DownloadExtraEvent::class.java)
                .observeOn(schedulers.ui())
                .subscribe({
                    // Failed extra downloads leave the list as it is; only successful ones trigger
                    // a reload.
                    if (it.isSuccess) view.reloadAdapter()
                })
        unSubscribeOnDetachView(disposable)
    }

    fun getExtraTypes() {

        // Waits for both the extra types and the tools size; an error from either goes to the
        // error handler and shows the empty-list message.
        val single = Single.zip(
                extrasRepository.getDownloadedExtraTypesAndSizesSingle(),
                toolsRepository.getDownloadedToolsSize(),
                BiFunction<List<Pair<String, Long>>, Long, MutableList<Pair<String, Long>>> { types, size ->
                    // Extras of type "tool" are listed as "tool_state"; downloaded tools get their own "tool" entry
                    types.map {
                        return@map if (it.first == "tool") Pair("tool_state", it.second)
                        else it
                    }.toMutableList()
                            .also { list ->
                                if (size > 0) {
                                    // Inserting at types.size puts the tool entry last, and it is
                                    // skipped when no tool bytes are downloaded. For example,
                                    // types [pdf 10, tool 5] with tool size 20 gives [pdf 10,
                                    // tool_state 5, tool 20].
                                    list.add(types.size, Pair("tool", size))
                                }
                            }
                            .apply {
                                // Books are read synchronously inside the zip function and
                                // prepended.
                                add(0, Pair("book", booksRepository.getDownloadedBooksSize()))
                                // Added after the book entry, so "all" lands first and its sum
                                // includes books. Continuing the example with books 30 gives [all
                                // 65, book 30, pdf 10, tool_state 5, tool 20].
                                add(0, Pair("all", getTypeAllSize(this)))
                            }
                }
        ).map {
            // Stored before localization so the positions line up with the labels built below.
            typesAndSizes = it
            it.map { Pair(Language.getLocalizedString(deleteExtrasUseCase.getLocalizedStringKey(it.first)), it.second) }
        }.subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())


        val disposable = single.subscribe({
            // Each spinner label is the localized name followed by the readable size in
            // parentheses.
            view?.createSpinner(getTypesWithSize(it))
        }, {
            view?.displayEmptyListMessage()
            Timber.e(it, "get_downloaded_extra_types")
        })

        unSubscribeOnDetachView(disposable)
    }

    private fun getTypesWithSize(typesAndSizes: List<Pair<String, Long>>): List<String> {
        return typesAndSizes.map { triple ->
            val readableSize = Utils.getReadableSize(triple.second)
            "${triple.first} ($readableSize)"
        }
    }

    private fun getTypeAllSize(typesAndSizes: List<Pair<String, Long>>): Long {
        // Sums the sizes and returns 0 for an empty list.
        return typesAndSizes.map { it.second }.fold(0L) { i, j -> i + j  }
    }

    fun getDownloadedItems(type: String): Observable<List<DownloadedItem>> {

        // "tool_state" falls to the else branch and is handled as extras; only "tool" lists the
        // downloaded tools themselves.
        return when(type) {
            "tool" -> getToolItems()
            "book" -> getBookItems()
            "all"  -> getAllItems()
            else -> getExtraItems(type)
        }
    }

    private fun getAllItems(): Observable<List<DownloadedItem>> {
        // Emits once, after all three sources have. union drops equal items and keeps first-seen
        // order, so extras come first, then tools, then books.
        return getExtraItems("all").zipWith(getToolItems(), BiFunction<List<DownloadedItem>, List<DownloadedItem>, List<DownloadedItem>> { first, second ->
            first.union(second).toList()
        }).zipWith(getBookItems(), BiFunction<List<DownloadedItem>, List<DownloadedItem>, List<DownloadedItem>> { first, second ->
            first.union(second).toList()
        })
    }

    private fun getToolItems(): Observable<List<DownloadedItem>> {
        return getDownloadedTools().map { mapToToolItems(it) }.toObservable()
    }

    private fun getBookItems(): Observable<List<DownloadedItem>> {
        return getDownloadedBooks().map { mapToBookItems(it) }.toObservable()
    }

    private fun getExtraItems(type: String): Observable<List<DownloadedItem>> {
        // The spinner key "tool_state" stands for extras whose stored type is "tool", so it is
        // mapped back before querying.
        return getDownloadedExtras(if (type == "tool_state") "tool" else type)
                .map{ mapToExtraItems(it) }.toObservable()
    }

    private fun mapToToolItems(tools: List<MbToolWithTranslate>): List<DownloadedItem> {
        val downloadedItems = mutableListOf<DownloadedItem>()
        // The options menu is invalidated at most once per mapping, on the first tool that has an
        // update.
        toolsUpdateAvailable = false
        // These three tool names are never shown in the list.
        tools.filter { it.tool.toolName != "mozabooksugo" && it.tool.toolName != "feladatszerkeszto" && it.tool.toolName != "feladatlejatszo" }.forEach {
            val toolItem = toolItemMapper(it)
            if (toolItem.hasUpdate() && !toolsUpdateAvailable) {
                toolsUpdateAvailable = true
                view?.invalidateOptionsMenu()
            }
            downloadedItems.add(toolItem)
        }
        return downloadedItems.toList()
    }

    private fun mapToExtraItems(extras: List<Extra>): List<DownloadedItem> {
        val downloadedItems = mutableListOf<DownloadedItem>()
        extras.forEach {
            // The state is 0 while the extra is downloading and -1 otherwise; a null lexikonId
            // always gives -1.
            val imageState = if (it.lexikonId != null && extraManager.isExtraDownloading(it.lexikonId)) 0
            else -1
            // Only extras of type "tool" get an icon path, built from their subtype.
            val path = if (it.type == "tool") getToolIconPath(it.subtype) else ""
            downloadedItems.add(DownloadedItem.ExtraItem(path, imageState, it))
        }
        return downloadedItems.toList()
    }

    private fun mapToBookItems(books: List<MbBook>): List<DownloadedItem> {
        val downloadedItems = mutableListOf<DownloadedItem>()
        books.forEach {
            // Book items always get an empty icon path and state 0.
            downloadedItems.add(DownloadedItem.BookItem("", 0, it.title, it))
        }
        return downloadedItems.toList()
    }

    private fun getDownloadedExtras(type: String): Single<List<Extra>> =
            extrasRepository.getAllDownloadedExtras(type)

    private fun getDownloadedTools(): Single<List<MbToolWithTranslate>> =
            toolsRepository.getDownloadedTools()

    private fun getDownloadedBooks(): Single<List<MbBook>> =
            booksRepository.getDownloadedBooks()

    fun getExtraType(position: Int): String {
        // Returns an empty string before getExtraTypes has stored any data; otherwise position
        // must lie within the stored list.
        return if (typesAndSizes.isNotEmpty()) typesAndSizes[position].first else ""
    }

    fun deleteItems(extras: List<Extra>, tools: List<MbToolWithTranslate>, books: List<MbBook>) {

        // Nothing is deleted, no message is shown and no reload happens when all three lists are
        // empty.
        if (extras.isEmpty() && tools.isEmpty() && books.isEmpty()) {
            return
        }

        // Books are deleted synchronously on the calling thread before the Single runs, and they
        // are not counted in the deletion message below.
        books.forEach {
            val downloadedBook = downloadedBooksRepository.getDownloadedBook(it.bid)
            downloadedBook?.apply {
                downloadedBooksRepository.deleteBook(msCode)
                val path = fileManager.getBookPath(msCode)
                // When no book path is known, only the database record is removed.
                path?.let {
                    Utils.deleteRecursive(File(path), true, null)
                }
            }
        }

        val deleteExtrasSingle = deleteExtrasUseCase.deleteExtrasSingle(extras)
        val deleteToolsSingle = deleteToolsSingle(tools)

        // The total counts extras plus tools. An error in either source skips the message and the
        // reload.
        val single = Single.zip(deleteExtrasSingle, deleteToolsSingle, BiFunction<Int, Int, Int> { deletedExtras, deletedTools ->
            deletedExtras + deletedTools
        }).subscribeOn(schedulers.io()).observeOn(
                schedulers.ui())

        val disposable = single.subscribe({
            // A count of 0 shows no message, a count of 1 names the single item, and for example 3
            // gives "3" followed by the localized "all" type text.
            val itemType = when (it) {
                0 -> null
                // With no extras, the single deleted item must be a tool, so tools[0] is used.
                1 ->
                    if (extras.isEmpty()) "${tools[0].translates.title} ${Language.getLocalizedString("downloaded.extras.type.tool")}"
                    else "${extras[0].title} ${Language.getLocalizedString("downloaded.extras.type.all")}"
                else -> "$it ${Language.getLocalizedString("downloaded.extras.type.all")}"
            }

            itemType?.let {
                val format = String.format(Language.getLocalizedString("downloaded.extras.x.deleted"), itemType)
                view?.displayTemporaryMessage(format)
            }
            // The list is reloaded after every successful deletion, even when no message is shown.
            view?.reloadAdapter()
        }, {
            Timber.e(it)
        })

        unSubscribeOnDetachView(disposable)
    }

    fun shouldShowUpdateAllOption(): Boolean = toolsUpdateAvailable && !toolsUpdateInProgress

    private fun deleteToolsSingle(tools: List<MbToolWithTranslate>): Single<Int> {
        // The callable runs when subscribed, on the io scheduler set in deleteItems. For each tool
        // it removes the tool's folder and then clears its downloaded flag, and it reports the
        // size of the input list as the count.
        return Single.fromCallable {
            tools.forEach {
                val toolPath = fileManager.getToolPath(it.toolName())
                fileManager.deleteRecursive(toolPath)
                toolsRepository.clearDownloadedFlag(it.toolName())
            }
            return@fromCallable tools.size
        }
    }

    private fun toolItemMapper(toolWithTranslate: MbToolWithTranslate): DownloadedItem.ToolItem {
        val tool = toolWithTranslate.tool
        val toolIconPath = getToolIconPath(tool.toolName)
        // Uses the same encoding as extras: 0 while downloading, -1 otherwise.
        val state = if (toolDownloadManager.isToolDownloading(tool.toolName)) 0 else -1
        return DownloadedItem.ToolItem(toolIconPath, state, tool.toolName, toolWithTranslate)
    }

    private fun getToolIconPath(toolName: String): String {
        val toolImagesPath = fileManager.getToolImagesPath()
        // The icon path is "<toolName>.png" inside the tool images folder; whether the file exists
        // is not checked.
        val file = File(toolImagesPath, "$toolName.png")
        return file.path
    }

    private fun observeProgressUpdates() {
        // distinctUntilChanged drops an event equal to the one just before it, such as a repeated
        // progress value.
        val disposable = eventBus.filteredObservable(ProgressEvent::class.java)
                .distinctUntilChanged()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
            when (it) {
                is ProgressEvent.Progress ->
                    if (toolDownloadManager.isToolDownloading(it.toolName)) {
                        updateToolState(ToolUpdateProgress(it.toolName, it.progress))
                    }
                is ProgressEvent.Stopped -> updateToolState(ToolUpdateStopped(it.toolName))
                is ProgressEvent.Downloaded -> updateToolState(ToolUpdated(it.toolName))
                is ProgressEvent.AllStopped -> view?.updateAllItemDownloadingState(false)
                is ProgressEvent.Error -> {}
            }
        }, {
                    Timber.e(it)
                })
        unSubscribeOnDetachView(disposable)
    }

    private fun updateToolState(state: ToolState) {
        view?.updateToolsState(state)
        // Progress and completion always refresh the menu. A stopped tool refreshes it only once
        // no download at all is still in progress.
        if (state is ToolUpdateProgress || state is ToolUpdated) view?.invalidateOptionsMenu()
        else if (!toolDownloadManager.isDownloadInProgress()) view?.invalidateOptionsMenu()
    }
}
