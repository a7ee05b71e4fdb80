/*
 * Shows a searchable, filterable grid of books and booklets and forwards every user action to a
 * SearchPresenter, which calls back through the SearchView methods to change what is shown.
 * onCreate builds the grid, the filter pop-up and the toolbar handlers. onStart reports
 * connectivity, loads the publications for the presenter's last filter and subscribes to debounced
 * changes of the search field. Long-pressing a book or booklet opens a context menu whose entries
 * depend on its download state. Download progress, completion, failure and stop arrive as view
 * callbacks and are turned into item updates on the grid adapter.
 */
package eu.weldador.mozabook.ui.search

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.BaseAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import eu.weldador.mozabook.R
import eu.weldador.mozabook.beans.DocumentFunction
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.databinding.ActivityPublicationsGridBinding
import eu.weldador.mozabook.managers.DocumentManager.FilterType
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.managers.data.DownloadData
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.rxbus.events.DownloadAction
import eu.weldador.mozabook.ui.BaseActivity
import eu.weldador.mozabook.ui.adapters.ItemMenuAdapter
import eu.weldador.mozabook.ui.booklet.BookletActivity
import eu.weldador.mozabook.ui.content.ContentActivity
import eu.weldador.mozabook.ui.fragments.BookDownloadDialogFragment
import eu.weldador.mozabook.ui.splash.SplashActivity
import eu.weldador.mozabook.ui.views.ClearableEditText
import eu.weldador.mozabook.ui.webview.WebViewActivity
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Services
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.extensions.createBookUpdateDialog
import eu.weldador.mozabook.utils.extensions.createDeletePublicationWarningDialog
import eu.weldador.mozabook.utils.extensions.createStopDownloadWarningDialog
import eu.weldador.mozabook.utils.extensions.isLandscape

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Acts as the presenter's view and as the listener for grid item clicks, filter menu clicks and
 * the download dialog fragment. It also hands its injector to fragments through
 * HasAndroidInjector.
 */
class SearchActivity : BaseActivity(), SearchView, SearchItemAdapter.ItemClickListener,
    ItemMenuAdapter.FilterClickListener,
    BookDownloadDialogFragment.BookDownloadDialogListener, HasAndroidInjector {
    @Inject
    lateinit var searchItemAdapter: SearchItemAdapter
    @Inject
    lateinit var searchPresenter: SearchPresenter
    @Inject
    lateinit var downloadManager: DownloadManager
    /**
     * Adapter behind the filter pop-up. It is refilled from the presenter's filters whenever
     * refreshFilterItems runs, so counts or entries stay current after searches and filter
     * changes.
     */
    var filterDialogItemsAdapter: ItemMenuAdapter? = null
    /**
     * Kept so that displayPublications can scroll to the active publication after each reload.
     */
    var layoutManager: GridLayoutManager? = null
    /**
     * Created once in onCreate and reused for every opening of the filter pop-up; filterChanged
     * dismisses it.
     */
    var filterDialog: Dialog? = null
    /**
     * Used only for the short haptic pulse on long-press; the null checks skip the pulse if it was
     * never set.
     */
    var vb: Vibrator? = null
    /**
     * Only passed back to the caller in onBackPressed; it is never changed here, so it stays
     * false.
     */
    var showBookInfo = false
    /**
     * Initialised from the presenter's last filter in onCreate, so the screen reopens with the
     * previously chosen filter.
     */
    var selectedFilterType = FilterType.ALL
    /**
     * Menu entry matching the current filter. When the pop-up is cancelled without a choice, it
     * decides whether the filter icon stays highlighted.
     */
    var activeFilterItem: DocumentFunction? = null
    /**
     * Returned to the caller in onBackPressed; it is not changed here, so it stays 0.
     */
    var selectedFilterPosition = 0
    /**
     * Default column count. onCreate raises it to 6 on big screens or to 5 in landscape before the
     * layout manager is built.
     */
    var gridColumns = 3
    override fun getScreenName(): String = "Search"

    private lateinit var binding: ActivityPublicationsGridBinding

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Alias for the activity, used as the context and listener inside the lambdas and
        // anonymous objects below.
        val subLstn = this
        binding = ActivityPublicationsGridBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vb = getSystemService(VIBRATOR_SERVICE) as Vibrator
        binding.toolbar.toolbar.setNavigationOnClickListener { v: View? -> onBackPressed() }
        // The view must be attached before the presenter is asked for lastFilter, filters or the
        // last search string in the following lines.
        searchPresenter.attachView(this)
        selectedFilterType = searchPresenter.lastFilter
        Timber.d("selected filter: %s", selectedFilterType)
        binding.toolbar.documentSearchEdit
            .setHint(Language.getLocalizedString("search.hint"))
        if (selectedFilterType == FilterType.RECENTLY_SEARCHED) {
            // Setting the text before the change stream is subscribed in onStart still leads to a
            // search, because textChangeEvents emits the current text on subscription; a restored
            // query longer than two characters is searched again after the 300 ms debounce.
            binding.toolbar.documentSearchEdit
                .setText(searchPresenter.getLastSearchString())
        }
        // Big-screen check wins over orientation: a big screen gets 6 columns even in landscape,
        // other landscape screens get 5, portrait keeps 3.
        if (SplashActivity.isBigScreen) {
            gridColumns = 6
        } else if (isLandscape) {
            gridColumns = 5
        }
        layoutManager = GridLayoutManager(this, gridColumns)
        binding.publicationsGrid
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Logs one interaction when the user starts dragging the grid, not on every scroll
                // step or on settling.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        mozaBookLogger.logInteraction(
                            "scroll",
                            this@SearchActivity,
                            resources.getResourceEntryName(recyclerView.id)
                        )
                    }
                }
            })
        binding.publicationsGrid.setLayoutManager(layoutManager)
        binding.publicationsGrid.setAdapter(searchItemAdapter)
        searchItemAdapter.listener = subLstn
        // Turning off change animations makes updateItem calls, such as frequent progress updates,
        // redraw an item in place without the default cross-fade.
        val itemAnimator = binding.publicationsGrid.getItemAnimator()
        if (itemAnimator is SimpleItemAnimator) {
            (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }
        filterDialog = Dialog(this)
        filterDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val filterItems = searchPresenter.getFilters()
        // Highlights the filter icon at start-up whenever a filter other than ALL is restored.
        if (searchPresenter.lastFilter != FilterType.ALL) {
            binding.toolbar.filterIcon.setActivated(true)
        }
        filterDialogItemsAdapter = ItemMenuAdapter(this)
        filterDialogItemsAdapter!!.setFilterItems(filterItems)
        filterDialogItemsAdapter?.setListener(subLstn)
        // Looked up after the items are set, because the adapter resolves the entry from its
        // current filter items.
        activeFilterItem = filterDialogItemsAdapter?.getItemByFilterType(selectedFilterType)
        // Returning true for the Done action marks it as handled, so the keyboard's default Done
        // behaviour is suppressed; other actions return false and keep their default handling.
        binding.toolbar.documentSearchEdit
            .setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                actionId == EditorInfo.IME_ACTION_DONE
            })
        binding.toolbar.documentSearchEdit
            .setClearClickListener(object : ClearableEditText.ClearClickListener {
                // Clearing the field drops the stored query and resets the filter to ALL, so an
                // empty field never stays under the recently-searched filter.
                override fun onClearButtonClick() {
                    searchPresenter.clearSearchQuery()
                    searchPresenter.changeFilter(FilterType.ALL)
                }
            })
        // Hides the shop button entirely when the presenter reports the web shop as disabled.
        if (!searchPresenter.isWebShopEnabled()) {
            binding.toolbar.buyIcon.setVisibility(View.GONE)
        }
        binding.toolbar
            .buyIcon
            .setOnClickListener { v: View? ->
                val lang: String? =
                    Language.instance!!.currentLocale?.language
                // Builds the shop URL for the current locale's language and adds the session id
                // unless the URL already contains "SID". The non-null assertions throw if no
                // locale or language is set.
                val postmanWebShopUrl =
                    Intent(subLstn, WebViewActivity::class.java)
                var homeUrl =
                    searchPresenter.webShopUrl(lang!!)
                if (!homeUrl.contains("SID")) {
                    homeUrl += "&SID=" + loginRepository.phpSessionId
                }
                postmanWebShopUrl.putExtra("home_url", homeUrl)
                startActivity(postmanWebShopUrl)
            }
        binding.toolbar
            .filterIcon
            .setOnClickListener { dlgAlert: View? ->
                binding.toolbar.filterIcon.setActivated(true)
                Utils.openPopUpDialog(
                    filterDialog!!,
                    "filter",
                    "grid",
                    subLstn,
                    binding.toolbar.filterIcon as View,
                    filterDialogItemsAdapter!!,
                    null,
                    DialogInterface.OnCancelListener { dialog: DialogInterface? ->
                        binding.toolbar.filterIcon.setActivated(
                            activeFilterItem != null && activeFilterItem?.type != "all"
                        )
                    })
            }
    }

    override fun onStart() {
        super.onStart()
        // Reports connectivity before loading publications, so the presenter knows whether to rely
        // on online data for this load.
        searchPresenter.networkConnectivityChanged(
            NetworkConnectivity().isInternetAvailable(
                this
            )
        )
        // Reloads on every start with the presenter's stored filter and the current UI language,
        // so the list reflects changes made while the screen was stopped.
        val lastFilter = searchPresenter.lastFilter
        val language: String =
            Language.instance!!.currentLocale!!.language
        searchPresenter.getPublications(lastFilter, language)
        // Queries of up to two characters do not search; they only leave the "recently searched" filter.
        // Subscribed on each start, because onStop clears disposables.
        disposables?.add(
            RxTextView
                .textChangeEvents(binding.toolbar.documentSearchEdit)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { textViewTextChangeEvent: TextViewTextChangeEvent ->
                        if (textViewTextChangeEvent.text().toString().length > 2) {
                            // A query of three or more characters is searched, and the filter
                            // items are refreshed so the filter menu reflects the new search, e.g.
                            // typing "map" searches once 300 ms after the last keystroke.
                            search(textViewTextChangeEvent.text().toString())
                            refreshFilterItems()
                        } else if (searchPresenter.lastFilter == FilterType.RECENTLY_SEARCHED) {
                            searchPresenter.clearSearchQuery()
                            searchPresenter.changeFilter(FilterType.ALL)
                        }
                    }
                    ,
                    { throwable: Throwable ->
                        Timber.e(
                            throwable
                        )
                    }
                )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached only on destroy, so presenter callbacks can still reach the view while the
        // activity is stopped.
        searchPresenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only queries long enough to have triggered a search are saved; shorter text is not
        // restored.
        val searchQuery =
            binding.toolbar.documentSearchEdit.getText().toString()
        if (searchQuery.length > 2) {
            outState.putString(STATE_SEARCH_QUERY, searchQuery)
        }
    }

    /**
     * Android calls this after onStart. The query therefore goes into the presenter's stored
     * search string rather than into the field, and it is not typed back into the field here.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.containsKey(STATE_SEARCH_QUERY)) {
            val searchQuery = savedInstanceState.getString(STATE_SEARCH_QUERY, "")
            searchPresenter.setLastSearchString(searchQuery)
        }
    }

    public override fun onBackPressed() {
        // Hands the active publication, the book-info flag and the filter position back to the
        // calling activity as the result.
        val returnIntent = Intent()
        returnIntent.putExtra("active_ms_code", searchPresenter.getActivePublicationId())
        returnIntent.putExtra("show_book_info", showBookInfo)
        returnIntent.putExtra("selected_filter_position", selectedFilterPosition)
        setResult(RESULT_OK, returnIntent)
        finish()
        super.onBackPressed()
    }

    /**
     * A plain tap only marks the publication as selected in the presenter; opening goes through
     * the separate open callbacks.
     */
    override fun onItemClick(publicationId: String) {
        searchPresenter.selectDocument(publicationId)
    }

    /**
     * Builds the long-press menu for a book. The first entry is an HTML header with the bold title
     * and the author. Each action runs through the presenter or a dialog and then cancels the
     * menu.
     */
    private fun createInfoDialog(
        itemView: View, document: SearchItem.BookItem
    ) {
        val subLstn = this
        val infoDialog = Dialog(this)
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // All six possible entries are created up front; only those matching the book's state are
        // added to the menu below.
        val openItem = DocumentFunction()
        openItem.type = "open"
        openItem.label = Language.getLocalizedString("books.open")
        openItem.drawableId = R.drawable.books_play
        openItem.drawableActiveId = R.drawable.books_play_on
        val infoItem = DocumentFunction()
        infoItem.type = "info"
        infoItem.label =
            Language.getLocalizedString("books.book.info")
        infoItem.drawableId = R.drawable.books_info
        infoItem.drawableActiveId = R.drawable.books_info_on
        val updateItem = DocumentFunction()
        updateItem.type = "update"
        updateItem.label = Language.getLocalizedString("books.download.update")
        updateItem.drawableId = R.drawable.books_download
        updateItem.drawableActiveId = R.drawable.books_download_on
        val deleteItem = DocumentFunction()
        deleteItem.type = "delete"
        deleteItem.label = Language.getLocalizedString("books.delete.book")
        deleteItem.drawableId = R.drawable.books_delete
        deleteItem.drawableActiveId = R.drawable.books_delete_on
        val downloadItem = DocumentFunction()
        downloadItem.type = "download"
        downloadItem.label =
            Language.getLocalizedString("books.download.book")
        downloadItem.drawableId = R.drawable.books_download
        downloadItem.drawableActiveId = R.drawable.books_download_on
        val stopDownloadItem = DocumentFunction()
        stopDownloadItem.type = "stop_download"
        stopDownloadItem.label = Language.getLocalizedString("books.download.stop")
        stopDownloadItem.drawableId = R.drawable.books_download
        stopDownloadItem.drawableActiveId = R.drawable.books_download_on
        var itemClick: ItemMenuAdapter.FilterClickListener = object : ItemMenuAdapter.FilterClickListener {
            override fun onFilterItemClick(documentFunction: DocumentFunction) {
                if (documentFunction == null) {
                    return
                }
                when (documentFunction.type) {
                    "open" -> {
                        searchPresenter.openPublication(document)
                        infoDialog.cancel()
                    }

                    "info" -> {
                        // Opens the content screen for this book at a fixed tab position.
                        val intent = Intent(subLstn, ContentActivity::class.java)
                        intent.putExtra("ms_code", document.bookId)
                        intent.putExtra(
                            "tab_position",
                            4
                        )
                        startActivity(intent)
                        infoDialog.cancel()
                    }

                    "update" -> {
                        // The update and download entries open a further dialog rather than acting
                        // at once, so the user can choose options first.
                        displayUpdateDialog(document.bookId)
                        infoDialog.cancel()
                    }

                    "delete" -> {
                        searchPresenter.deleteBook(document.bookId)
                        infoDialog.cancel()
                    }

                    "download" -> {
                        displayDownloadDialog(document.bookId)
                        infoDialog.cancel()
                    }

                    "stop_download" -> {
                        searchPresenter.onStopDownloadClick(document.bookId)
                        infoDialog.cancel()
                    }
                }
            }

            override fun onSecondaryActionClick(documentFunction: DocumentFunction) {
            }
        }
        // Capacity 6 covers the largest menu: header, open, info, update and delete make 5
        // entries.
        val menuItems = ArrayList<DocumentFunction>(
            6
        )
        val documentHeader = DocumentFunction()
        documentHeader.type = "header"
        var header = "<b>" + document.title + "</b>"
        header = header + "<br>" + document.author
        documentHeader.label = Html.fromHtml(header, Html.FROM_HTML_MODE_COMPACT)
        menuItems.add(documentHeader)
        // A downloaded book offers open, info, an update entry only when one exists, and delete.
        // Otherwise it offers info plus either download or, while a download is running, stop. For
        // example, a book that is still downloading gets header, info and stop_download.
        if (document.downloaded) {
            menuItems.add(openItem)
            menuItems.add(infoItem)
            if (document.hasUpdate) {
                menuItems.add(updateItem)
            }
            menuItems.add(deleteItem)
        } else {
            menuItems.add(infoItem)
            if (!downloadManager.isBookDownloading(document.bookId)) {
                menuItems.add(downloadItem)
            } else {
                menuItems.add(stopDownloadItem)
            }
        }
        val adapter = ItemMenuAdapter(this)
        adapter.setFilterItems(menuItems)
        adapter.setListener(itemClick)
        Utils.openPopUpDialog(
            infoDialog, "gridlist", null, this,
            itemView, adapter as BaseAdapter, null, null
        )
    }

    /**
     * Booklet variant of the long-press menu. It has only open and info entries, and its header
     * shows the owner name instead of an author.
     */
    private fun createBookletInfoDialog(
        itemView: View, booklet: SearchItem.BookletItem
    ) {
        val subLstn = this
        val infoDialog = Dialog(this)
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val openItem = DocumentFunction()
        openItem.type = "open"
        openItem.label = Language.getLocalizedString("books.open")
        openItem.drawableId = R.drawable.books_play
        openItem.drawableActiveId = R.drawable.books_play_on
        val infoItem = DocumentFunction()
        infoItem.type = "info"
        infoItem.label =
            Language.getLocalizedString("books.book.info")
        infoItem.drawableId = R.drawable.books_info
        infoItem.drawableActiveId = R.drawable.books_info_on
        var itemClick: ItemMenuAdapter.FilterClickListener = object : ItemMenuAdapter.FilterClickListener {
            override fun onFilterItemClick(documentFunction: DocumentFunction) {
                if (documentFunction == null) {
                    return
                }
                when (documentFunction.type) {
                    "open" -> {
                        searchPresenter.openBooklet(booklet.bookletId)
                        infoDialog.cancel()
                    }

                    "info" -> {
                        val intent = Intent(subLstn, ContentActivity::class.java)
                        intent.putExtra("ms_code", booklet.bookletId)
                        intent.putExtra(
                            "tab_position", 4
                        )
                        startActivity(intent)
                        infoDialog.cancel()
                    }
                }
            }

            override fun onSecondaryActionClick(documentFunction: DocumentFunction) {
            }
        }
        val bookletItems = ArrayList<DocumentFunction>(
            6
        )
        val documentHeader = DocumentFunction()
        documentHeader.type = "header"
        var header = "<b>" + booklet.title + "</b>"
        header = header + "<br>" + booklet.ownerName
        documentHeader.label = Html.fromHtml(header, Html.FROM_HTML_MODE_COMPACT)
        bookletItems.add(documentHeader)

        // add open and info menu items
        bookletItems.add(openItem)
        bookletItems.add(infoItem)
        val adapter = ItemMenuAdapter(this)
        adapter.setFilterItems(bookletItems)
        adapter.setListener(itemClick)
        Utils.openPopUpDialog(
            infoDialog, "gridlist", null, this,
            itemView, adapter as BaseAdapter, null, null
        )
    }

    /**
     * Both callbacks request a re-download with the same arguments except the second flag. That
     * flag is true for the first choice and false for the other, the same position
     * onBookDownloadClick fills with its downloadExtras value.
     */
    fun displayUpdateDialog(msCode: String?) {
        val builder = AlertDialog.Builder(this)
        val updateDialog = builder.createBookUpdateDialog({
            // The non-null assertion throws if this is called with a null code.
            val data = DownloadData(msCode!!, true, 0L, true)
            searchPresenter.prepareDownload(data)
        }) {
            val data = DownloadData(msCode!!, false, 0L, true)
            searchPresenter.prepareDownload(data)
        }
        updateDialog.show()
    }

    private fun search(query: String) {
        searchPresenter.search(query)
    }

    /**
     * Shows the grid instead of the info text, marks the active publication, replaces the items,
     * then scrolls so the active publication is on screen.
     */
    override fun displayPublications(publications: List<SearchItem>) {
        binding.publicationsGrid.setVisibility(View.VISIBLE)
        binding.infoText.setVisibility(View.GONE)
        searchItemAdapter.setActivePublicationId(searchPresenter.getActivePublicationId())
        searchItemAdapter.setItems(publications)
        val layoutManager = layoutManager
        if (layoutManager != null) {
            layoutManager
                .scrollToPosition(
                    searchItemAdapter
                        .getItemPosition(
                            searchPresenter.getActivePublicationId()
                        )
                )
        }
    }

    override fun onFilterItemClick(documentFunction: DocumentFunction
    ) {
        // Only changes the presenter's filter. The icon, the pop-up and the search field are
        // updated in filterChanged, not here.
        if (documentFunction != null) {
            searchPresenter.changeFilter(documentFunction.getFilterType())
        }
    }

    /**
     * The secondary action of a filter entry triggers a refresh of the publication list instead of
     * a filter change.
     */
    override fun onSecondaryActionClick(documentFunction: DocumentFunction
    ) {
        searchPresenter.refreshPublicationList()
    }

    /**
     * Lights the icon for any filter but ALL, closes the pop-up, refreshes its entries and
     * remembers the matching entry for the cancel handler.
     */
    override fun filterChanged(filterType: FilterType) {
        binding.toolbar.filterIcon.setActivated(filterType != FilterType.ALL)
        filterDialog?.dismiss()
        refreshFilterItems()
        activeFilterItem = filterDialogItemsAdapter?.getItemByFilterType(filterType)
        // Any filter other than recently searched clears a non-empty search field. The resulting
        // empty text is under three characters, so the debounced listener cannot start a new
        // search from it.
        if (filterType != FilterType.RECENTLY_SEARCHED) {
            if (binding.toolbar.documentSearchEdit.getText().toString().length > 0) {
                binding.toolbar.documentSearchEdit.setText("")
            }
        }
    }

    /**
     * Swaps the grid for the info text. Offline, it shows either the plain empty message for
     * recently opened items or a message that the internet is needed, and it returns early.
     */
    override fun displayEmptyListMessage(filterType: FilterType) {
        binding.publicationsGrid.setVisibility(View.GONE)
        binding.infoText.setVisibility(View.VISIBLE)
        if (!NetworkConnectivity().isInternetAvailable(this)) {
            if (filterType == FilterType.RECENTLY_OPENED) {
                binding.infoText.setText(Language.getLocalizedString("document.list.empty"))
            } else {
                binding.infoText.setText(
                    Language.getLocalizedString(
                        "document.list.internet.require"
                    )
                )
            }
            return
        }
        // Online, the message depends on the filter. Most empty lists get text whose bare anchor
        // tag is given a link target and parsed as HTML, and LinkMovementMethod makes that link
        // tappable.
        when (filterType) {
            FilterType.UPDATE -> {
                binding.infoText
                    .setText(
                        Language.getLocalizedString("document.list.no.update")
                    )
            }

            FilterType.DEMO, FilterType.RECENTLY_OPENED, FilterType.RECENTLY_SEARCHED, FilterType.DOWNLOADING, FilterType.MY_BOOKS, FilterType.GUIDE -> {
                binding.infoText.setText(
                    Html.fromHtml(
                        Language.getLocalizedString(
                            "document.list.empty"
                        ).replace("<a>", "<a href=\"http://www.publisher.example/reader\">"),
                        Html.FROM_HTML_MODE_COMPACT
                    )
                )
                binding.infoText.setMovementMethod(LinkMovementMethod.getInstance())
            }

            FilterType.PRIVATE_BOOKLETS -> {
                binding.infoText
                    .setText(
                        Html.fromHtml(
                            Language.getLocalizedString(
                                "document.booklet.list.empty"
                            ).replace("<a>", "<a href=\"http://www.publisher.example/reader\">"),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    )
                binding.infoText.setMovementMethod(LinkMovementMethod.getInstance())
            }

            FilterType.INSTITUTE_BOOKLETS -> {
                binding.infoText
                    .setText(
                        Html.fromHtml(
                            Language.getLocalizedString(
                                "document.booklet.list.institute.empty"
                            ).replace("<a>", "<a href=\"http://www.publisher.example/reader\">"),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    )
                binding.infoText.setMovementMethod(LinkMovementMethod.getInstance())
            }

            else -> {
                binding.infoText
                    .setText(
                        Language.getLocalizedString("document.list.empty")
                    )
            }
        }
    }

    /**
     * Only the text changes; which of the grid or the info text is visible is left as it is.
     */
    override fun displayLoader() {
        binding.infoText
            .setText(Language.getLocalizedString("document.list.loading"))
    }

    override fun openBook(bookId: String) {
        Activities.BookViewer.start(this, bookId)
    }

    override fun openBooklet(bookletCode: String) {
        startActivity(BookletActivity.getBookletStartIntent(this, bookletCode, -1))
    }

    /**
     * Called by the download dialog fragment. It passes the book id and the chosen extras flag on
     * to the presenter.
     */
    override fun onBookDownloadClick(bookId: String, downloadExtras: Boolean) {
        val data = DownloadData(bookId, downloadExtras)
        searchPresenter.prepareDownload(data)
    }

    override fun startDownload() {
        Services.Download.startDownload(this)
    }

    override fun downloadStart() {
        // Don't need to react
    }

    override fun displayError(message: String) {
        val dialog = DialogUtils.getInfoDialog(this, message)
        dialog.show()
    }

    /**
     * Does not show a dialog itself. It asks the presenter for the book, which then calls
     * displayDownloadDialog(book) with the loaded data.
     */
    private fun displayDownloadDialog(bookId: String) {
        searchPresenter.getBookForDownload(bookId)
    }

    override fun onDownloadClick(bookId: String) {
        displayDownloadDialog(bookId)
    }

    /**
     * Each progress value becomes a single-item update on the adapter rather than a full list
     * reload.
     */
    override fun updateProgress(bookId: String, progress: Int) {
        searchItemAdapter.updateItem(
            ProgressUpdate(bookId, progress)
        )
    }

    /**
     * The adapter update comes first, so the item already shows as finished before the presenter
     * reacts.
     */
    override fun downloadFinished(documentId: String) {
        searchItemAdapter.updateItem(
            DownloadFinished(documentId)
        )
        searchPresenter.downloadFinished()
    }

    override fun downloadFailed(documentId: String, title: String) {
        searchItemAdapter.updateItem(
            DownloadFailed(documentId)
        )
        // The localized error text is a format string that takes the book title, e.g. a title
        // "Atlas" is inserted where the string has its placeholder.
        val errorMessage = String.format(Language.getLocalizedString("book.download.error"), title)
        displayError(errorMessage)
    }

    /**
     * A stopped download reuses the failed item state, but unlike downloadFailed it shows no error
     * dialog.
     */
    override fun downloadStopped(documentId: String) {
        searchItemAdapter.updateItem(
            DownloadFailed(documentId)
        )
    }

    /**
     * Reloads the list for the current filter on every connectivity change; when connected, it
     * also asks the presenter for a fresh list.
     */
    override fun onNetworkStatusChanged(connectedToNetwork: Boolean) {
        super.onNetworkStatusChanged(connectedToNetwork)
        searchPresenter.networkConnectivityChanged(connectedToNetwork)
        val lastFilter = searchPresenter.lastFilter
        val language: String =
            Language.instance!!.currentLocale!!.language
        searchPresenter.getPublications(lastFilter, language)
        if (connectedToNetwork) {
            searchPresenter.refreshPublicationList()
        }
    }

    /**
     * Handles only the delete-dialog and book-deleted states; any other state is ignored.
     */
    override fun updateUiState(state: SearchUiState) {
        if (state is DisplayDeleteDialog) {
            displayDeleteDialog(state.component1())
        } else if (state is BookDeleted) {
            onBookDeleted(state.component1())
        }
    }

    /**
     * Ticking the option stores the do-not-show preference before the book is deleted, and the
     * delete happens either way once confirmed.
     */
    private fun displayDeleteDialog(bookId: String) {
        val builder = AlertDialog.Builder(this)
        val dialog = builder.createDeletePublicationWarningDialog { dontShowAgain: Boolean ->
            if (dontShowAgain) {
                searchPresenter.setDoNotShowDeleteWarning()
            }
            searchPresenter.deleteBookFromDevice(bookId)
        }
        dialog.show()
    }

    private fun onBookDeleted(bookId: String) {
        Toast
            .makeText(
                this,
                Language.getLocalizedString("books.book.deleted"),
                Toast.LENGTH_SHORT
            )
            .show()
        // Moves the selection to the item before the deleted one, e.g. a book at position 4 makes
        // position 3 active. The first item keeps position 0. The position is read before the list
        // is reloaded.
        var selectedPosition = searchItemAdapter.getItemPosition(bookId)
        if (selectedPosition > 0) {
            selectedPosition -= 1
        }
        val publicationId = searchItemAdapter.getPublicationId(selectedPosition)
        if (publicationId != null) {
            searchPresenter.saveActivePublicationId(publicationId)
        }
        val lastFilter = searchPresenter.lastFilter
        val language: String =
            Language.instance!!.currentLocale!!.language
        searchPresenter.getPublications(lastFilter, language)
    }

    /**
     * Skipped until onCreate has created the filter adapter.
     */
    override fun refreshFilterItems() {
        if (filterDialogItemsAdapter != null) {
            filterDialogItemsAdapter!!.setFilterItems(searchPresenter.getFilters())
        }
    }

    /**
     * Stopping is requested through the event bus rather than a direct call, and each request is
     * logged with the book code.
     */
    override fun stopDownload(bookId: String) {
        eventBus.post(
            DownloadAction.STOP_BOOK_DOWNLOAD(
                bookId
            )
        )
        mozaBookLogger.log("stop_download", "ms_code", bookId)
    }

    /**
     * Same flow as the delete warning: an optional do-not-show preference is stored, then the
     * download is stopped.
     */
    override fun displayStopDownloadWarning(bookId: String) {
        val builder = AlertDialog.Builder(this)
        val dialog = builder.createStopDownloadWarningDialog { dontShowAgain: Boolean ->
            if (dontShowAgain) {
                searchPresenter.setDoNotShowStopDownloadWarning()
            }
            stopDownload(bookId)
        }
        dialog.show()
    }

    /**
     * The fragment gets the id, the title (empty if null), both sizes and the license flag; its
     * choice comes back through onBookDownloadClick.
     */
    override fun displayDownloadDialog(book: MbBookWithLicenseAndDownloadData) {
        val downloadDialogFragment =
            BookDownloadDialogFragment.newInstance(
                book.bookId(),
                book.title().orEmpty(),
                book.zipFileSize(),
                book.extraSize(),
                book.isLicensed()
            )
        downloadDialogFragment.show(supportFragmentManager, "DownloadDialogFragment")
    }

    /**
     * The update action opens the update dialog. The later action opens the book at its current
     * version.
     */
    override fun displayUpdateAvailableDialog(bookId: String) {
        DialogUtils
            .getDialogWithAction(this,
                Language.getLocalizedString("books.open.update.available"),
                Language.getLocalizedString("books.update"),
                { dialog, which -> displayUpdateDialog(bookId) },
                Language.getLocalizedString("globals.later"),
                { dialog, which -> openBook(bookId) })
            .show()
    }

    override val context: Context
        get() = this

    /**
     * Gives a 100 ms pulse at amplitude 100 of 255, shows the book menu, then marks the book as
     * selected.
     */
    override fun onItemLongClick(view: View, document: SearchItem.BookItem) {
        if (vb != null) vb!!.vibrate(VibrationEffect.createOneShot(100, 100))
        createInfoDialog(view, document)
        searchPresenter.selectDocument(document.bookId)
    }

    override fun onStopDownloadClick(book: SearchItem.BookItem) {
        searchPresenter.onStopDownloadClick(book.bookId)
    }

    override fun onOpenBookClick(document: SearchItem.BookItem) {
        searchPresenter.openPublication(document)
    }

    override fun onOpenBooklet(booklet: SearchItem.BookletItem) {
        searchPresenter.openBooklet(booklet.bookletId)
    }

    /**
     * Same as a book long-press, but with the booklet menu and the booklet id.
     */
    override fun onBookletLongClick(view: View, booklet: SearchItem.BookletItem) {
        if (vb != null) vb!!.vibrate(VibrationEffect.createOneShot(100, 100))
        createBookletInfoDialog(view, booklet)
        searchPresenter.selectDocument(booklet.bookletId)
    }

    /**
     * Lets fragments hosted here get their dependencies from the injected dispatcher.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    companion object {
        /**
         * Bundle key for the query saved in onSaveInstanceState; it is only present when the query
         * was longer than two characters.
         */
        private const val STATE_SEARCH_QUERY = "state_search_query"
    }
}
