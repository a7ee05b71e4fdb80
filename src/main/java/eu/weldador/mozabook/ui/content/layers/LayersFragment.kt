/*
 * Lists a book's layers and lets the user download, update, delete, show or hide them. onStart
 * subscribes to DownloadLayerEvent on the event bus and, when the device is online, fetches layers
 * from the web, which then reloads the list; onResume also reloads it from the repository.
 * getLayers joins book info with the stored layers into LayerListItem objects, sorts them by
 * modified time with the newest first, and hands them to LayerAdapter, which calls back through
 * LayerClickListener. Downloads and updates are passed to DownloadService by intent, and progress
 * comes back as bus events. Every Rx subscription is added to the shared subscriptions container.
 */
package eu.weldador.mozabook.ui.content.layers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.books.BooksRepository
import eu.weldador.mozabook.data.layers.Layer
import eu.weldador.mozabook.data.layers.LayerWithActiveData
import eu.weldador.mozabook.data.layers.LayersRepository
import eu.weldador.mozabook.database.entities.ActiveLayer
import eu.weldador.mozabook.database.entities.BookInfo
import eu.weldador.mozabook.databinding.FragmentExtraListBinding
import eu.weldador.mozabook.managers.LayersDownloadManager
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.rxbus.events.DownloadLayerEvent
import eu.weldador.mozabook.rxbus.events.LayerDownloadAction
import eu.weldador.mozabook.services.DownloadService
import eu.weldador.mozabook.ui.content.LayerListItem
import eu.weldador.mozabook.ui.content.UniversalFragment
import eu.weldador.mozabook.ui.content.UniversalView
import eu.weldador.mozabook.ui.fragments.LayerDownloadDialogFragment
import eu.weldador.mozabook.utils.Language

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

class LayersFragment : UniversalFragment<LayerListItem>(), UniversalView<LayerListItem>, LayerAdapter.LayerClickListener {

    var viewSolutions = true

    /**
     * Stays null until onViewCreated. Calls made through ?. before then do nothing.
     */
    private var layerAdapter: LayerAdapter? = null

    @Inject
    lateinit var layersRepository: LayersRepository

    @Inject
    lateinit var booksRepository: BooksRepository

    @Inject
    lateinit var layersDownloadManager: LayersDownloadManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // stores the result in the inherited binding.
        binding = FragmentExtraListBinding.inflate(layoutInflater)
        binding?.downloadedOnlySwitch?.visibility = View.GONE
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layerAdapter = LayerAdapter()
        layerAdapter!!.listener = this
        binding?.extrasList?.setAdapter(layerAdapter)
    }

    override fun onStart() {
        super.onStart()

        val activity = requireActivity()

        // Events arrive on the UI thread. Those that arrive while there is no view are dropped,
        // since the adapter and binding belong to the view.
        val dldSubscription = eventBus.filteredObservable(DownloadLayerEvent::class.java)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe { downloadLayerEvent ->
                if (view != null) {
                    handleDownloadLayerEvents(downloadLayerEvent)
                }
            }

        subscriptions.add(dldSubscription)

        val networkConnectivity = NetworkConnectivity()
        // Only runs when the device is online. A successful fetch calls getLayers, so the list may
        // load twice: once here and once from onResume.
        if (networkConnectivity.isInternetAvailable(activity)) {
            getLayersFromWeb(msCode)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment comes back to the foreground, so changes made elsewhere
        // appear.
        getLayers()
    }

    override fun displayEmptyListMessage() {
        binding?.noContentAvailable?.message?.text = Language.getLocalizedString("content.layers.no.layers")
        binding?.noContentAvailable?.icon?.setImageResource(R.drawable.ic_bg_layers)
        super.displayEmptyListMessage()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.layer_list, menu)
        // Menu titles come from Language at runtime instead of from the menu resource.
        menu.findItem(R.id.refresh).title = Language.getLocalizedString("books.update")
        menu.findItem(R.id.switch_off_all_layers).title = Language.getLocalizedString("offline.layers.switchoff.all")
        menu.findItem(R.id.delete_all_layers).title = Language.getLocalizedString("offline.layers.delete.all")
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.refresh -> {
                refreshLayers()
                true
            }
            R.id.delete_all_layers -> {
                layerAdapter?.deleteDownloadedLayers()
                true
            }
            R.id.switch_off_all_layers -> {
                layerAdapter?.switchOfAllLayers()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun updateProgress(layerId: String?, percent: Short) {
        // A null layerId throws here. The callers pass the id carried by the bus event.
        layerAdapter?.updateExtrasProgress(layerId!!, percent)
    }

    override fun itemDownloaded(layerId: String?) {
        layerAdapter?.setLayerDownloaded(layerId!!)
    }

    override fun itemDownloadFailed(layerId: String?) {
        layerAdapter?.layerDownloadFailed(layerId!!)
        val ctx = activity
        Toast.makeText(ctx, Language.getLocalizedString("books.layer.download.fail"), Toast.LENGTH_LONG).show()
    }

    override fun downLoadItem(layer: Layer?) {
        // Dereferences layer, its id and its title without checks, so a null in any of them throws
        // before the dialog opens.
        LayerDownloadDialogFragment.newInstance(layer!!.layerId!!, layer.title!!).show(childFragmentManager, "DownloadDialogFragment")
    }

    override fun onDeleteItem(layer: Layer) {
        if (layer != null) {
            deleteLayer(layer)
        }
    }

    override fun displayItems(items: List<LayerListItem>) {
        super.displayItems(items)
        // sortedBy puts null times first, and reversed moves them last. For example, times 5, null
        // and 9 become 9, 5, null, so the solution entry, which has no data, ends up at the
        // bottom.
        val sortedLayers = items.sortedBy { (it.data?.layer?.modifiedTime) }.reversed()
        layerAdapter?.setLayerItems(sortedLayers)

        binding?.extrasList?.visibility = View.VISIBLE
    }

    override fun displayItem(layer: LayerWithActiveData?, visible: Boolean) {
        Timber.d("display layer - visible: %b", visible)
        changeLayerVisibility(layer!!, visible)
    }

    override fun displaySolutionLayer(visible: Boolean) {
        changeSolutionLayerActivateState(visible)
    }

    override fun onUpdateClick(layer: Layer) {
        val activity = activity
        if (activity != null) {
            val intent = Intent(activity, DownloadService::class.java)
            // Action code 4, together with the layer id and offline flag, tells DownloadService to
            // update this layer.
            intent.putExtra("action", 4)
            intent.putExtra("layer_id", layer!!.layerId)
            intent.putExtra("layer_offline", layer.isOffline)
            activity.startService(intent)
        }
    }

    override fun downloadAllExtrasClick(bookId: String, layerId: String) {
        val activity = activity
        val book = book
        // If the book has not been set, no service is started and the click does nothing.
        if (activity != null && book != null) {
            val intent = Intent(activity, DownloadService::class.java)
            // Action code 5 asks DownloadService for the layer's extras, identified by book code,
            // book language and layer id.
            intent.putExtra("action", 5)
            intent.putExtra("ms_code", bookId)
            intent.putExtra("book_lang", book.lang())
            intent.putExtra("layer_id", layerId)
            activity.startService(intent)
        }
    }

    override fun stopDownload(layerId: String?) {
        // The stop request goes over the event bus. A null id is sent as its string form.
        eventBus.post(LayerDownloadAction.STOP_LAYER_DOWNLOAD(layerId.toString()))
    }

    private fun handleDownloadLayerEvents(downloadLayerEvent: DownloadLayerEvent) {
        if (view == null) {
            return
        }

        // Start and finish of an extras download map to progress 0 and 100. Any other status is
        // ignored.
        when (downloadLayerEvent.status) {
            DownloadLayerEvent.STATUS_DOWNLOAD_SUCCESS -> {
                itemDownloaded(downloadLayerEvent.layerId)
            }

            DownloadLayerEvent.STATUS_DOWNLOAD_FAILED -> {
                itemDownloadFailed(downloadLayerEvent.layerId)
            }

            DownloadLayerEvent.STATUS_EXTRAS_DOWNLOAD_START -> {
                updateProgress(downloadLayerEvent.layerId, 0.toShort())
            }

            DownloadLayerEvent.STATUS_EXTRAS_DOWNLOAD_FINISHED -> {
                updateProgress(downloadLayerEvent.layerId, 100.toShort())
            }
        }

    }

    fun getLayers() {
        // The loader is shown and the current items hidden before the query, so stale rows are not
        // shown while it runs.
        displayLoader()
        hideItems("all", false)

        val bookInfoSingle = bookInfo
        val layersSingle = layersRepository.getLayers(msCode)

        // zipWith waits for both the book info and the layers. The combining block runs on the io
        // scheduler, so its synchronous repository calls stay off the UI thread.
        val subscription = bookInfoSingle.zipWith(layersSingle) { bookInfo, layers ->
            val layerListItems = ArrayList<LayerListItem>()

            // The solution entry is added first, and only when the book info reports a solution
            // and the stored book has solutionAccess equal to 1.
            if (bookInfo.hasSolution()) {
                val solutionLayerActive = layersRepository.isSolutionLayerActive(msCode)
                val book = booksRepository.getBookByMsCode(msCode)
                if (book != null) {
                    if (book.solutionAccess == 1) {
                        layerListItems.add(SOLUTION(solutionLayerActive))
                    }
                }
            }

            for (data in layers) {

                val layerItem = USER_LAYER(data)

                // Marks layers whose extras are downloading, so the adapter can show that state.
                layerItem.isExtrasDownloading =
                    layersDownloadManager.isExtrasDownloadingForLayers(layerItem.data!!.layer!!.layerId!!)
                // The layer the download manager is downloading right now starts at progress 0
                // instead of looking idle.
                if (data.layer!!.layerId == layersDownloadManager.downloadingLayerId) {
                    layerItem.progress = 0
                }
                layerListItems.add(layerItem)
            }
            layerListItems
        }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ layersItem ->

                if (layersItem.isNotEmpty()) {
                    // The spinner always gets a single entry, the localized solution label.
                    val spinnerList = ArrayList<String>()
                    spinnerList.add(Language.getLocalizedString("layer.solution"))
                    displayItems(layersItem)
                    hideEmptyListMessage()
                    createSpinner(spinnerList)
                } else {
                    // An empty result shows the empty-list message. An error only hides the loader
                    // and leaves the list hidden.
                    displayEmptyListMessage()
                }
                hideLoader()
            }) { error ->
                Timber.e(error)
                hideLoader()
            }
        subscriptions.add(subscription)
    }

    private fun loadBook() {
        val subscription = getBookUseCase.invoke(msCode)
            .doOnSuccess { book -> this.book = book }
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe({ Timber.d("book loaded") }) { error -> Timber.e(error) }

        subscriptions.add(subscription)
    }

    fun refreshLayers() {
        // Refreshes the repository's layers for this book, then rebuilds the list through
        // getLayers. Errors are only logged.
        val subscription = layersRepository.refreshLayers(msCode)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ getLayers() }) { error -> Timber.e(error) }
        subscriptions.add(subscription)
    }

    fun createSpinner(types: List<String>) {
        if (isAdded) {
            val adapter = ArrayAdapter(
                requireActivity(),
                R.layout.simple_spinner_item, types
            )
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
            binding?.spinner2?.setAdapter(adapter)
            binding?.spinner2?.setSelection(0)
        }
    }

    /**
     * The getter calls localBooksRepository.getBookInfo() on every access.
     */
    private val bookInfo: Single<BookInfo>
        get() = localBooksRepository.getBookInfo()

    fun getLayersFromWeb(bookCode: String?) {
        // bookCode!! throws at once when the code is null, before anything is subscribed.
        val subscription = layersRepository.getLayersFromWeb(bookCode!!)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                getLayers()
            }, { error -> Timber.e(error) })
        subscriptions.add(subscription)
    }

    fun deleteLayer(layer: Layer) {
        // The whole chain runs on the io scheduler, so blockingGet inside the callable does not
        // block the UI thread. The order is: read the extra ids, remove the layer record, delete
        // its folder, then delete the extras.
        val deleteSingle = Single.fromCallable {
            // The layer's extras are read from its database before its folder goes; a layer
            // without a readable database has none.
            val lexikonIds = layersRepository.getLayerItems(layer.msCode!!, layer.layerId)
                .onErrorReturnItem(emptyList()).blockingGet().map { it.lexikonId }
            layersRepository.deleteLayer(layer)
            fileManager.getLayersFolder(layer.msCode, layer.layerId)
                ?.let { fileManager.deleteRecursive(it) }
            lexikonIds
        }.flatMap {
            // Only this layer's extras are deleted, not the book's other extras. The emitted
            // value is the count that gets logged.
            extraManager.deleteAllExtras(layer.msCode, it)
        }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

        // The list is not reloaded here. It shows the deletion on the next getLayers.
        subscriptions.add(deleteSingle.subscribe(
            { Timber.d("layer deleted - nmb of extras: %d", it) }
        ) { Timber.e(it) })
    }

    fun changeLayerVisibility(layer: LayerWithActiveData, visible: Boolean) {
        if (visible) {
            // Showing a layer only needs its id and the book code.
            layersRepository.setLayerActive(layer.layer!!.layerId, msCode)
        } else {
            // Hiding builds an ActiveLayer from -1, the current user's id, the book code and the
            // layer id. currentUser!! throws when no user is logged in.
            val activeLayer = ActiveLayer(
                -1,
                loginRepository.currentUser!!.userId,
                layer.layer?.msCode!!,
                layer.layer?.layerId!!
            )
            layersRepository.setLayerInactive(activeLayer)
        }
        // Every visibility change is logged with the layer's id, title and new state.
        mozaBookLogger.logAction(
            "change_layer_visibility",
            "layer_id=%s,title=%s,visible=%s",
            layer.layer?.id,
            layer.layer?.title,
            visible
        )
    }

    fun changeSolutionLayerActivateState(active: Boolean) {
        if (active) {
            // The solution layer uses the fixed id "MB_SOLUTION" in place of a real layer id,
            // keyed by this fragment's book code.
            layersRepository.setLayerActive("MB_SOLUTION", msCode)
        } else {
            val activeLayer = ActiveLayer(
                -1,
                loginRepository.currentUser!!.userId,
                msCode, "MB_SOLUTION"
            )
            layersRepository.setLayerInactive(activeLayer)
        }
        mozaBookLogger.logAction("change_solution_layer_visibility", "visible=%s", active)
    }

    fun LABEL(name: String): LayerListItem {
        return LayerListItem(LayerListItem.TYPE_LABEL, name)
    }

    /**
     * Builds the solution entry with a localized title, active when the repository reports the
     * solution layer as active.
     */
    fun SOLUTION(active: Boolean): LayerListItem {
        val item = LayerListItem(LayerListItem.TYPE_SOLUTION, Language.getLocalizedString("layer.solution"))
        item.active = active
        return item
    }

    fun USER_LAYER(layer: LayerWithActiveData): LayerListItem {
        val item = LayerListItem(LayerListItem.TYPE_USER_LAYER, layer.layer!!.title!!)
        item.data = layer
        item.downloaded = layer.layer.isDownloaded
        // An update is offered only when the local revision is lower than the latest. For example,
        // revision 2 with latest 3 sets hasUpdate, while 3 and 3 leaves it at its default.
        if (layer.layer.revision < layer.layer.latestRevision) {
            item.hasUpdate = true
        }
        // A layer counts as active when there is an active-layer row for it.
        item.active = layer.activeLayer != null
        return item
    }

    companion object {
        /**
         * The book code travels in the arguments bundle under ARG_MS_CODE, so it is kept when the
         * system recreates the fragment.
         */
        fun newInstance(msCode: String?): LayersFragment {
            val args = Bundle()
            args.putString(ARG_MS_CODE, msCode)
            val fragment = LayersFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
