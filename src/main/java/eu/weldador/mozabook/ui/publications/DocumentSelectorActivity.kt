/*
 * Drives the publication screen on behalf of DocumentSelectorPresenter, which is attached in
 * onCreate and detached in onDestroy. The presenter decides filters, lists and downloads and
 * answers through the view methods, which fill a horizontal list adapter and a detail pager. The
 * list and the pager are kept in step by publication id: a selection in either one is saved with
 * the presenter, the list item is marked active and the other widget moves. Start intents from
 * classwork, QR codes or activation go to the presenter once, and their extras are then removed. A
 * book that such a command asks for but that is not on the device is held in pendingOpen until its
 * download dialog answers, so the download can carry the page to open.
 */
package eu.weldador.mozabook.ui.publications

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.GestureDetector
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import eu.weldador.mozabook.R
import eu.weldador.mozabook.beans.DocumentFunction
import eu.weldador.mozabook.data.VersionInfo
import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.data.preferences.IntPreferenceType
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.databinding.ActivityDocumentSelectorBinding
import eu.weldador.mozabook.managers.DocumentManager
import eu.weldador.mozabook.managers.data.DownloadData
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.rxbus.events.DownloadAction
import eu.weldador.mozabook.ui.BaseNavigationActivity
import eu.weldador.mozabook.ui.account.AccountActivity
import eu.weldador.mozabook.ui.activate.ActivateActivity
import eu.weldador.mozabook.ui.adapters.ItemMenuAdapter
import eu.weldador.mozabook.ui.booklet.BookletActivity
import eu.weldador.mozabook.ui.classwork.ClassworkJoinActivity
import eu.weldador.mozabook.ui.fragments.BookDownloadDialogFragment
import eu.weldador.mozabook.ui.fragments.UpdateBookDialogFragment
import eu.weldador.mozabook.ui.homework.HomeworkActivity
import eu.weldador.mozabook.ui.publications.book.BookDetailFragment
import eu.weldador.mozabook.ui.publications.booklet.BookletDetailFragment
import eu.weldador.mozabook.ui.qr.QrReaderActivity
import eu.weldador.mozabook.ui.search.SearchActivity
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.CommandSource
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Services
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.extensions.createDeletePublicationWarningDialog
import eu.weldador.mozabook.utils.extensions.createStopDownloadWarningDialog
import javax.inject.Inject
import javax.inject.Named

/**
 * The publication list: a strip of books and booklets framed by filter tiles, and a pager with
 * the detail pane of the selected publication. It is the view of DocumentSelectorPresenter and
 * hosts the detail fragments and the download dialogs.
 */
class DocumentSelectorActivity : BaseNavigationActivity(), HasAndroidInjector, DocumentSelectorView,
    PublicationListAdapter.DocumentSelectorListener,
    BookDetailFragment.BookDetailClickListener,
    BookletDetailFragment.BookletDetailClickListener,
    BookDownloadDialogFragment.BookDownloadDialogListener,
    UpdateBookDialogFragment.UpdateBookDialogListener,
    ItemMenuAdapter.FilterClickListener {

    /**
     * Returned from androidInjector(), so fragments attached to this activity are injected through
     * it.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Compared with versionInfo.code in getIsThisOldVersion(). A stored latest code above the
     * running build's code marks this build as outdated.
     */
    @Inject
    @Named("latest_app_version_code")
    lateinit var latestAppVersionCodePreference: IntPreferenceType

    @Inject
    lateinit var presenter: DocumentSelectorPresenter

    @Inject
    lateinit var versionInfo: VersionInfo

    /**
     * Null until onCreate inflates the layout. Methods that touch views either return early or go
     * through ?. while it is null.
     */
    var binding: ActivityDocumentSelectorBinding? = null

    /**
     * All three are created in onCreate before presenter.attachView, so presenter callbacks after
     * attaching find them set.
     */
    private lateinit var listAdapter: PublicationListAdapter
    private lateinit var pagerAdapter: DetailPagerAdapter
    private lateinit var listLayoutManager: LinearLayoutManager
    /**
     * One dialog and one item adapter are reused for every opening of the filter menu. The dialog
     * is dismissed on each filter change and in onDestroy.
     */
    private var filterDialog: Dialog? = null
    private var filterDialogItemsAdapter: ItemMenuAdapter? = null

    /**
     * A book found by a QR code or a classwork command but not on the device: once the user
     * downloads it, it opens on this page.
     */
    private var pendingOpen: PendingOpen? = null

    override val layoutId: Int
        get() = R.layout.activity_document_selector

    override fun getScreenName(): String = SCREEN_NAME

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override val context: Context
        get() = this

    // The header icons stand either in the activity layout itself or in its info_row include,
    // depending on the layout variant.
    private val hamburgerIcon get() = binding?.iconHamburger ?: binding?.infoRow?.iconHamburger
    private val qrReaderIcon get() = binding?.iconQrReader ?: binding?.infoRow?.iconQrReader
    private val homeworkIcon get() = binding?.iconHomework ?: binding?.infoRow?.iconHomework
    private val classworkIcon get() = binding?.iconClasswork ?: binding?.infoRow?.iconClasswork
    private val accountIcon get() = binding?.accountIcon ?: binding?.infoRow?.accountIcon
    private val accountIconContainer get() = binding?.accountIconContainer ?: binding?.infoRow?.accountIconContainer
    private val userName get() = binding?.user ?: binding?.infoRow?.user

    /**
     * The order matters. presenter.attachView comes only after every adapter and listener is in
     * place, because the presenter calls back into them. handleIntent comes last, since it already
     * asks the presenter for work.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDocumentSelectorBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        listAdapter = PublicationListAdapter(fileManager)
        listAdapter.setListener(this)
        listLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.include.documentList.layoutManager = listLayoutManager
        binding.include.documentList.adapter = listAdapter
        // Example: while item 2 is the first visible item, the button stays hidden. Once item 3 is
        // first, it shows.
        binding.include.documentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The "to start" button shows once the first publications have left the screen.
                binding.include.scrollToStartContainer.visibility =
                    if (listLayoutManager.findFirstVisibleItemPosition() > 2) View.VISIBLE else View.GONE
            }
        })

        // Touches on the to-start button are not handled by a click listener. They go to
        // DocumentSelectorGestureListener, and the listener returns whatever the detector returns.
        val gestureDetector = GestureDetector(this, DocumentSelectorGestureListener(this))
        binding.include.toStartButton.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        pagerAdapter = DetailPagerAdapter(supportFragmentManager)
        binding.detailViewPager.adapter = pagerAdapter
        // Swiping the pager is the other direction of selection. The shown publication is saved as
        // selected, and the list marks it and scrolls to it.
        binding.detailViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The id is null for a position outside the current pages, and then nothing is
                // changed.
                val publicationId = pagerAdapter.getPublicationId(position) ?: return
                presenter.saveSelectedPublication(publicationId)
                listAdapter.setActiveItem(publicationId)
                scrollListTo(publicationId)
            }
        })

        // Opened without a title bar. Item clicks come back to this activity through
        // onFilterItemClick and onSecondaryActionClick.
        filterDialog = Dialog(this).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
        filterDialogItemsAdapter = ItemMenuAdapter(this).also { it.setListener(this) }

        binding.include.filterIcon.setOnClickListener { onFilterIconClick() }
        binding.include.searchIcon.setOnClickListener { onSearchIconClick() }
        binding.include.showAll.setOnClickListener { onShowAllButtonClick() }
        binding.include.addNewBook.setOnClickListener { onAddNewBookClick() }
        binding.include.catalog.setOnClickListener { onShowCatalogClick() }
        // The loader is shown first. It is hidden again by the ListRefreshed state or when a list
        // or an empty message is displayed.
        binding.include.refreshIcon.setOnClickListener {
            updateUiState(DocumentSelectorUiState.Loading)
            presenter.forceRefreshPublications()
        }
        hamburgerIcon?.setOnClickListener { setupNavigation() }
        qrReaderIcon?.setOnClickListener { onQrReaderClick() }
        accountIconContainer?.setOnClickListener { onAccountIconClick() }
        homeworkIcon?.setOnClickListener { onHomeworkIconClick() }
        classworkIcon?.setOnClickListener { startActivity(Intent(this, ClassworkJoinActivity::class.java)) }
        // Left blank when no user is logged in.
        userName?.text = loginRepository.currentUser?.fullName ?: ""

        presenter.attachView(this)
        handleIntent(intent)
    }

    /**
     * An intent delivered to the running instance, as with FLAG_ACTIVITY_CLEAR_TOP, is stored as
     * the activity's intent and handled like the first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * This runs each time the screen comes forward. The network state reaches the presenter before
     * any list work, a stale filter is reset to ALL before the last filter is read, and the filter
     * UI is synced before publications are requested.
     */
    override fun onStart() {
        super.onStart()
        presenter.networkConnectivityChanged(NetworkConnectivity().isInternetAvailable(this))
        if (presenter.shouldChangeFilter()) {
            presenter.saveFilter(DocumentManager.FilterType.ALL)
        }
        val filter = presenter.getLastFilter()
        filterChanged(filter)
        presenter.getPublications(filter, true)
        // After a server change, a full refresh with the loader replaces the normal refresh.
        if (presenter.isServerChanged()) {
            updateUiState(DocumentSelectorUiState.Loading)
            presenter.forceRefreshPublications()
        } else {
            presenter.refreshPublications()
        }
        presenter.checkEmailActivation()
        presenter.checkAccountWarnings()
        // The unfinished homework count is only requested for premium users. It comes back through
        // setHomeworkCounter.
        if (presenter.hasCurrentUserPremiumRights()) {
            presenter.getNumberOfUnfinishedHomeworks()
        }
    }

    /**
     * The filter dialog is dismissed before the base teardown, so its window is not left on the
     * destroyed activity.
     */
    override fun onDestroy() {
        presenter.detachView()
        filterDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Both navigation items go through the same filter change. filterChanged later checks the
     * matching item: ALL checks publications, and either booklet filter checks booklets.
     */
    override fun onPublicationsNavItemSelect() {
        super.onPublicationsNavItemSelect()
        presenter.changeFilter(DocumentManager.FilterType.ALL)
    }

    override fun onBookletsNavItemSelect() {
        super.onBookletsNavItemSelect()
        presenter.changeFilter(DocumentManager.FilterType.PRIVATE_BOOKLETS)
    }

    /**
     * A status change may reload the list, but a refresh from the server is only asked for when
     * the connection comes back.
     */
    override fun onNetworkStatusChanged(connectedToNetwork: Boolean) {
        super.onNetworkStatusChanged(connectedToNetwork)
        presenter.getPublicationsIfNetworkStatusChanged(connectedToNetwork)
        if (connectedToNetwork) {
            presenter.refreshPublications()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful search with data is handled here. An empty or missing active_ms_code
        // keeps the old selection, but the list is reloaded and the filter UI resynced either way.
        // Activation and QR reader results only reach the base class.
        if (requestCode == RC_SEARCH && resultCode == RESULT_OK && data != null) {
            data.getStringExtra("active_ms_code")?.takeIf { it.isNotEmpty() }?.let {
                presenter.saveSelectedPublication(it)
            }
            presenter.getPublications(presenter.getLastFilter(), true)
            filterChanged(presenter.getLastFilter())
        }
    }

    /**
     * Reads what the starting intent asks for: a book to select (download notifications,
     * activation), a page to open (classwork, QR codes).
     */
    private fun handleIntent(intent: Intent?) {
        // The when takes only the first matching branch. An intent with both goto_doc and ms_code
        // is therefore handled as classwork only.
        intent ?: return
        when {
            intent.hasExtra("goto_doc") -> {
                val docCode = intent.getStringExtra("goto_doc")
                // A missing classwork page becomes "", a missing QR page becomes -1, and a missing
                // demo page becomes DEFAULT_PAGE_NUM. An empty document code or demo code is
                // ignored, while the QR branch passes even an empty tag.
                val page = intent.getStringExtra("goto_page") ?: ""
                if (!docCode.isNullOrEmpty()) presenter.openPublicationFromClasswork(docCode, page)
            }
            intent.getBooleanExtra("mozalink_found", false) -> {
                val tag = intent.getStringExtra("book_qr_code_from_qr") ?: ""
                val page = intent.getIntExtra("page_from_qr", -1)
                val extraId = intent.getStringExtra("extra_id") ?: ""
                presenter.getPublicationFromQrCode(tag, page, extraId)
            }
            intent.getBooleanExtra(Activities.QrReader.QR_DEMO_LINK_FOUND, false) -> {
                val msCode = intent.getStringExtra(Activities.QrReader.QR_DEMO_MS_CODE) ?: ""
                val page = intent.getIntExtra(Activities.QrReader.QR_DEMO_PAGE, DocumentSelectorPresenter.DEFAULT_PAGE_NUM)
                val extraId = intent.getStringExtra(Activities.QrReader.QR_DEMO_LEXIKON_ID) ?: ""
                if (msCode.isNotEmpty()) presenter.getPublicationFromQrList(msCode, page, extraId)
            }
            // The activated book is marked as selected before the forced refresh, so the refreshed
            // list can land on it.
            intent.hasExtra("activate_result") -> {
                intent.getStringExtra("activated_book_id")?.let { presenter.saveSelectedPublication(it) }
                updateUiState(DocumentSelectorUiState.Loading)
                presenter.forceRefreshPublications()
            }
            intent.hasExtra("ms_code") -> {
                intent.getStringExtra("ms_code")?.let { selectBook(it) }
            }
        }
        // Each request is served once, not again when the activity is recreated.
        listOf(
            "goto_doc", "goto_page", "mozalink_found", "book_qr_code_from_qr", "page_from_qr", "extra_id",
            Activities.QrReader.QR_DEMO_LINK_FOUND, "activate_result", "activated_book_id", "ms_code"
        ).forEach { intent.removeExtra(it) }
    }

    // --- clicks

    fun onFilterIconClick() {
        val binding = binding ?: return
        // The icon is lit while the dialog is open. On cancel it goes back to showing whether a
        // filter other than ALL is active. The items are rebuilt from the presenter on every
        // opening.
        binding.include.filterIcon.isActivated = true
        filterDialogItemsAdapter?.setFilterItems(presenter.getFilters())
        Utils.openPopUpDialog(
            filterDialog!!, "filter", null, this, binding.include.filterIcon,
            filterDialogItemsAdapter!!, null,
            DialogInterface.OnCancelListener {
                binding.include.filterIcon.isActivated = presenter.getLastFilter() != DocumentManager.FilterType.ALL
            }
        )
    }

    fun onSearchIconClick() {
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(this, SearchActivity::class.java), RC_SEARCH)
    }

    fun onShowAllButtonClick() {
        presenter.changeFilter(DocumentManager.FilterType.ALL)
    }

    fun onAddNewBookClick() {
        // The activation screen receives whether the web shop is enabled, and its result returns
        // under RC_ACTIVATE.
        ActivateActivity.startForResult(this, presenter.isWebShopEnabled(), RC_ACTIVATE)
    }

    fun onShowCatalogClick() {
        presenter.changeFilter(DocumentManager.FilterType.DEMO)
    }

    fun onQrReaderClick() {
        QrReaderActivity.start(this, RC_QR_READER)
    }

    fun onAccountIconClick() {
        startActivity(Intent(this, AccountActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    private fun onHomeworkIconClick() {
        // Users without premium rights get the homework premium alert instead of the homework
        // screen.
        if (presenter.hasCurrentUserPremiumRights()) {
            startActivity(Intent(this, HomeworkActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        } else {
            displayPremiumAlert(ALERTHOMEWORK)
        }
    }

    // --- ItemMenuAdapter.FilterClickListener (the filter dialog)

    override fun onFilterItemClick(documentFunction: DocumentFunction) {
        // presenter.changeFilter is the single entry point for filter changes from the dialog, the
        // navigation drawer and the show-all and catalog tiles.
        presenter.changeFilter(documentFunction.getFilterType())
    }

    /**
     * Any type other than "update", not only "all", forces a refresh. The dialog closes after
     * either action.
     */
    override fun onSecondaryActionClick(documentFunction: DocumentFunction) {
        // "all" carries the refresh action and "update" the update-all action.
        when (documentFunction.type) {
            "update" -> presenter.updateAll()
            else -> {
                updateUiState(DocumentSelectorUiState.Loading)
                presenter.forceRefreshPublications()
            }
        }
        filterDialog?.dismiss()
    }

    // --- PublicationListAdapter.DocumentSelectorListener

    override fun onPublicationSelect(msCode: String) {
        // The jump is animated. The pager's page listener then marks the list item and scrolls the
        // list. A position of -1 means the pager does not hold this id, and it stays where it is.
        presenter.saveSelectedPublication(msCode)
        val position = pagerAdapter.getPosition(msCode)
        if (position >= 0) binding?.detailViewPager?.setCurrentItem(position, true)
    }

    override fun onAddBookClick() = onAddNewBookClick()

    override fun onCatalogClick() = onShowCatalogClick()

    override fun onShowAllFilterClick() = onShowAllButtonClick()

    // --- BookDetailFragment.BookDetailClickListener

    override fun onStopDownloadClick(msCode: String) {
        // The request goes through the presenter. Stopping from the warning dialog instead calls
        // stopDownload directly.
        presenter.stopDownload(msCode)
    }

    override fun onDownloadClick(book: MbBookWithLicenseAndDownloadData?) {
        // INVALID_DATA is compared by identity, as a marker instance. Neither it nor null opens
        // the dialog. The user's choice returns in onBookDownloadClick.
        book ?: return
        if (book === MbBookWithLicenseAndDownloadData.INVALID_DATA) return
        BookDownloadDialogFragment.newInstance(
            book.bookId(), book.title() ?: "", book.zipFileSize(), book.extraSize(), book.isLicensed()
        ).show(supportFragmentManager, "BookDownloadDialogFragment")
    }

    override fun onBookOpenClick(document: MbBookWithLicenseAndDownloadData) {
        // The marker instance is ignored here as well, so only real records reach
        // presenter.openPublication.
        if (document === MbBookWithLicenseAndDownloadData.INVALID_DATA) return
        presenter.openPublication(document)
    }

    override fun onActivateButtonClick(url: String) {
        // The purchase URL goes to the activation screen as extra_purchase_url.
        val intent = Intent(this, ActivateActivity::class.java)
        intent.putExtra("extra_purchase_url", url)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, RC_ACTIVATE)
    }

    override fun onUpdateClick(book: MbBookWithLicenseAndDownloadData) {
        displayUpdateDialog(book)
    }

    // --- BookletDetailFragment.BookletDetailClickListener

    override fun onBookletOpenClick(booklet: MbBooklet) {
        // The INVALID_BOOKLET marker, compared by identity, opens nothing.
        if (booklet === MbBooklet.INVALID_BOOKLET) return
        presenter.openBooklet(booklet)
    }

    // --- download dialogs

    override fun onBookDownloadClick(bookId: String, downloadExtras: Boolean) {
        // The held request is used only for the same book, and it is cleared, so a later download
        // of that book opens nothing. Example: pending ("X", page 12, QR) with a dialog for "X"
        // gives gotoPage 12 and fromQr true. A dialog for "Y" gives plain data and keeps the
        // request.
        val pending = pendingOpen?.takeIf { it.bookId == bookId }
        val data = if (pending != null) {
            pendingOpen = null
            DownloadData(
                bookId, downloadExtras,
                gotoPage = pending.page, extraId = pending.extraId, fromQr = pending.source == CommandSource.QR
            )
        } else {
            DownloadData(bookId, downloadExtras)
        }
        presenter.prepareDownload(data)
    }

    override fun onUpdateBookClick(bookId: String, downloadExtras: Boolean) {
        // Updates also go through prepareDownload, with fixed DownloadData that ignores
        // pendingOpen.
        presenter.prepareDownload(DownloadData(bookId, downloadExtras, 0L, true))
    }

    // --- DocumentSelectorView

    override fun selectBook(bookId: String?) {
        // Unlike onPublicationSelect, the pager jumps without animation. If the id has no page,
        // the list is still marked and scrolled, but the pager stays.
        bookId ?: return
        presenter.saveSelectedPublication(bookId)
        listAdapter.setActiveItem(bookId)
        scrollListTo(bookId)
        val position = pagerAdapter.getPosition(bookId)
        if (position >= 0) binding?.detailViewPager?.setCurrentItem(position, false)
    }

    override fun displayBookActivationWarning(purchaseUrl: String?) {
        // A missing purchase URL becomes "" before it reaches the activation screen.
        DialogUtils.getDialogWithAction(
            this,
            Language.getLocalizedString("dialogs.demo.no.demo.pages"),
            Language.getLocalizedString("dialogs.demo.pages.activate"),
            { _, _ -> onActivateButtonClick(purchaseUrl ?: "") },
            Language.getLocalizedString("globals.cancel"), null
        ).show()
    }

    override fun displayEmailActivationWarning(remainingDays: Int) {
        // remainingDays is formatted into the localized warning. The second button leads to the
        // account screen.
        DialogUtils.getDialogWithAction(
            this,
            String.format(Language.getLocalizedString("registration.activation.warning"), remainingDays),
            Language.getLocalizedString("globals.ok"), null,
            Language.getLocalizedString("nav.mozaweb"),
            { _, _ -> onAccountIconClick() }
        ).show()
    }

    override fun displayAccountWarning(display: Boolean) {
        if (display) accountIcon?.showBubble() else accountIcon?.hideBubble()
    }

    override fun openBook(bookId: String?) {
        bookId ?: return
        Activities.BookViewer.start(this, bookId)
    }

    override fun startDownload() {
        Services.Download.startDownload(this)
    }

    /**
     * Posts the stop request on the event bus and logs it with the book's code. No presenter call
     * is made here.
     */
    override fun stopDownload(bookId: String?) {
        eventBus.post(DownloadAction.STOP_BOOK_DOWNLOAD(bookId))
        mozaBookLogger.log("stop_download", "ms_code", bookId)
    }

    /**
     * Example: a stored 120 with a running code of 118 gives true, and equal codes give false.
     */
    override fun getIsThisOldVersion(): Boolean = latestAppVersionCodePreference.get() > versionInfo.code

    override fun displayUpdateAvailableDialog(book: MbBookWithLicenseAndDownloadData?) {
        book ?: return
        // Choosing "later" opens the book as it is on the device, without updating.
        DialogUtils.getDialogWithAction(
            this,
            Language.getLocalizedString("books.open.update.available"),
            Language.getLocalizedString("books.update"),
            { _, _ -> displayUpdateDialog(book) },
            Language.getLocalizedString("globals.later"),
            { _, _ -> openBook(book.bookId()) }
        ).show()
    }

    override fun displayUpdateDialog(book: MbBookWithLicenseAndDownloadData?) {
        book ?: return
        // No dialog fragment is shown once the activity is finishing.
        if (isFinishing) return
        UpdateBookDialogFragment.newInstance(book).show(supportFragmentManager, "UpdateBookDialogFragment")
    }

    override fun displayNotEnoughSpaceError() {
        DialogUtils.getInfoDialog(this, Language.getLocalizedString("book.download.not.enough.space")).show()
    }

    override fun displayPublicationNotAvailableError() {
        DialogUtils.getInfoDialog(this, Language.getLocalizedString("books.not.available")).show()
    }

    override fun displayPublicationNotAvailableOnDeviceWarning(
        bookId: String?, isLicensed: Boolean, page: Int, extraId: String?, source: CommandSource?
    ) {
        // pendingOpen is set before the dialog appears and stays set even if the user cancels. It
        // is used only when a download dialog for the same book answers.
        bookId ?: return
        // The book is shown alone in the list; once downloaded from its detail pane it opens on
        // the page asked for.
        pendingOpen = PendingOpen(bookId, page, extraId ?: "", source)
        val key = if (isLicensed) "books.download" else "books.download.demo"
        // The action has an effect only if a BookDetailFragment for this book already exists with
        // a view. Otherwise the click finds nothing and only the selection changes.
        DialogUtils.getDialogWithAction(
            this,
            Language.getLocalizedString("books.not.downloaded"),
            Language.getLocalizedString(key),
            { _, _ ->
                selectBook(bookId)
                // The action downloads the book as its pane's download button does.
                supportFragmentManager.fragments.filterIsInstance<BookDetailFragment>().firstOrNull { it.msCode == bookId }
                    ?.view?.findViewById<View>(R.id.book_download)?.performClick()
            },
            Language.getLocalizedString("globals.cancel"), null
        ).show()
    }

    override fun openBooklet(booklet: MbBooklet?) {
        booklet ?: return
        // The booklet opens with -1 as its page argument.
        startActivity(BookletActivity.getBookletStartIntent(this, booklet.bookletCode, -1))
    }

    override fun displayEmptyListMessage(filter: DocumentManager.FilterType?) {
        // Both adapters are cleared. The pager is made INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        val binding = binding ?: return
        binding.include.loader.visibility = View.GONE
        listAdapter.setItems(emptyList())
        pagerAdapter.setPublications(emptyList())
        binding.emptyListGroup.visibility = View.VISIBLE
        binding.detailViewPager.visibility = View.INVISIBLE
        val infoText = binding.infoText
        // Offline, every filter except ALL and DOWNLOADED, including null, shows the internet
        // message instead. For example, UPDATE offline shows that message and not "no update".
        if (!NetworkConnectivity().isInternetAvailable(this) && filter != DocumentManager.FilterType.ALL
            && filter != DocumentManager.FilterType.DOWNLOADED
        ) {
            infoText.text = Language.getLocalizedString("document.list.internet.require")
            return
        }
        when (filter) {
            DocumentManager.FilterType.UPDATE -> infoText.text = Language.getLocalizedString("document.list.no.update")
            DocumentManager.FilterType.PRIVATE_BOOKLETS, DocumentManager.FilterType.INSTITUTE_BOOKLETS -> {
                val key = if (filter == DocumentManager.FilterType.PRIVATE_BOOKLETS) "document.booklet.list.empty"
                else "document.booklet.list.institute.empty"
                // The booklet texts are HTML. LinkMovementMethod makes their links clickable.
                infoText.text = Html.fromHtml(Language.getLocalizedString(key), Html.FROM_HTML_MODE_COMPACT)
                infoText.movementMethod = LinkMovementMethod.getInstance()
            }
            else -> infoText.text = Language.getLocalizedString("document.list.empty")
        }
    }

    override fun filterChanged(filter: DocumentManager.FilterType?) {
        // The icon is lit for any non-null filter other than ALL.
        binding?.include?.filterIcon?.isActivated = filter != null && filter != DocumentManager.FilterType.ALL
        // Any open dialog is closed and its items rebuilt, so the next opening shows the new
        // filter as current.
        filterDialog?.dismiss()
        filterDialogItemsAdapter?.setFilterItems(presenter.getFilters())
        when (filter) {
            DocumentManager.FilterType.PRIVATE_BOOKLETS, DocumentManager.FilterType.INSTITUTE_BOOKLETS ->
                navigationView.setCheckedItem(NAV_BOOKLETS_ID)
            else -> navigationView.setCheckedItem(NAV_PUBLICATIONS_ID)
        }
    }

    override fun onBookDownloadError(book: MbBookWithLicenseAndDownloadData?) {
        book ?: return
        // The error dialog is skipped when the activity is finishing, but the list is reloaded in
        // every case.
        if (!isFinishing) {
            DialogUtils.getInfoDialog(
                this, String.format(Language.getLocalizedString("book.download.error"), book.title())
            ).show()
        }
        reloadAfterDownloadChange()
    }

    override fun onBookDownloadPrepareFail(message: String?) {
        DialogUtils.getInfoDialog(this, message).show()
    }

    override fun onBookDownloaded(book: MbBookWithLicenseAndDownloadData?, data: DownloadData?) {
        book ?: return
        // The list is reloaded before any viewer starts. A book opens only when the download data
        // asks for it, and the QR route also passes the extra id.
        reloadAfterDownloadChange()
        if (data != null && data.openAfterDownload()) {
            if (data.fromQr) {
                Activities.BookViewer.startFromQrCode(this, book.bookId(), data.gotoPage, data.extraId)
            } else {
                Activities.BookViewer.startOnPage(this, book.bookId(), data.gotoPage)
            }
        }
    }

    override fun onBookDownloadStopped(book: MbBookWithLicenseAndDownloadData?) {
        reloadAfterDownloadChange()
    }

    private fun reloadAfterDownloadChange() {
        // With the downloading (or update) filter emptied, the list falls back to all publications.
        if (presenter.shouldChangeFilter()) {
            presenter.changeFilter(DocumentManager.FilterType.ALL)
        } else {
            presenter.getPublications(presenter.getLastFilter(), true)
        }
    }

    override fun setHomeworkCounter(counter: Int) {
        // A count of zero or less hides the counter.
        if (counter > 0) homeworkIcon?.showCounter(counter) else homeworkIcon?.hideCounter()
    }

    override fun updateUiState(state: DocumentSelectorUiState?) {
        val binding = binding ?: return
        // BookDeleted shows a toast and reloads the list with the last filter. A null state does
        // nothing.
        when (state) {
            DocumentSelectorUiState.Loading -> {
                binding.include.loader.text = Language.getLocalizedString("document.list.loading")
                binding.include.loader.visibility = View.VISIBLE
            }
            DocumentSelectorUiState.ListRefreshed -> binding.include.loader.visibility = View.GONE
            is DocumentSelectorUiState.BookDeleted -> {
                Toast.makeText(this, Language.getLocalizedString("books.book.deleted"), Toast.LENGTH_SHORT).show()
                presenter.getPublications(presenter.getLastFilter(), true)
            }
            null -> {}
        }
    }

    override fun displayDeleteWarningDialog(bookId: String?) {
        bookId ?: return
        // The "do not show again" choice is saved before the delete. The delete runs whenever the
        // dialog is confirmed.
        AlertDialog.Builder(this).createDeletePublicationWarningDialog { dontShowAgain ->
            if (dontShowAgain) presenter.setDoNotShowDeleteWarning()
            presenter.deleteBookFromDevice(bookId)
        }.show()
    }

    override fun displayStopDownloadWarning(bookId: String?) {
        bookId ?: return
        // The confirmation stops the download directly through the event bus, not through the
        // presenter.
        AlertDialog.Builder(this).createStopDownloadWarningDialog { dontShowAgain ->
            if (dontShowAgain) presenter.setDoNotShowStopDownloadWarning()
            stopDownload(bookId)
        }.show()
    }

    override fun openBookFromQr(book: MbBookWithLicenseAndDownloadData?, page: Int, extraId: String?) {
        book ?: return
        // A page of zero or less, such as the -1 default of a QR intent, becomes null, so the
        // viewer gets no page.
        Activities.BookViewer.startFromQrCode(this, book.bookId(), if (page > 0) page else null, extraId ?: "")
    }

    override fun displayPublicationItems(publicationItemsResult: PublicationItemsResult?, scrollToSelectedPublication: Boolean) {
        val result = publicationItemsResult ?: return
        val binding = binding ?: return
        // Both adapters are filled before the selection is applied, so its positions can be found.
        // Each (id, type) pair becomes one pager page.
        binding.include.loader.visibility = View.GONE
        binding.emptyListGroup.visibility = View.GONE
        binding.detailViewPager.visibility = View.VISIBLE
        listAdapter.setItems(result.items)
        pagerAdapter.setPublications(result.publicationIds.map { PublicationPage(it.first, it.second) })
        val selected = result.selectedPublicationId
        // The selected id is saved back with the presenter. The pager jumps without animation, and
        // the list scrolls only when the caller asks.
        presenter.saveSelectedPublication(selected)
        listAdapter.setActiveItem(selected)
        val position = pagerAdapter.getPosition(selected)
        if (position >= 0) binding.detailViewPager.setCurrentItem(position, false)
        if (scrollToSelectedPublication) scrollListTo(selected)
    }

    override fun openBookFromClasswork(bookId: String?, page: Int) {
        bookId ?: return
        Activities.BookViewer.startOnPage(this, bookId, page)
    }

    override fun openBookletFromClasswork(document: MbBooklet?, pageUuid: String?) {
        document ?: return
        startActivity(BookletActivity.getBookletStartIntent(this, document.bookletCode, pageUuid))
    }

    private fun scrollListTo(publicationId: String) {
        // A position of -1 means the id is not in the list, and then no scroll happens.
        val position = listAdapter.getItemPosition(publicationId)
        if (position >= 0) binding?.include?.documentList?.scrollToPosition(position)
    }

    /**
     * Holds the page, extra id and command source of a book to open after its download.
     */
    private class PendingOpen(val bookId: String, val page: Int, val extraId: String, val source: CommandSource?)

    /**
     * Only a type of "booklet" gives a booklet pane. Any other string gives a book pane.
     */
    private class PublicationPage(val id: String, val type: String)

    /**
     * One detail pane a publication: BookDetailFragment for books, BookletDetailFragment for
     * booklets.
     */
    private class DetailPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Replaced as a whole by setPublications. Because of POSITION_NONE, notifyDataSetChanged
         * makes the pager drop and recreate its fragments.
         */
        private var pages: List<PublicationPage> = emptyList()

        fun setPublications(newPages: List<PublicationPage>) {
            pages = newPages
            notifyDataSetChanged()
        }

        /**
         * getOrNull yields null for a position outside the pages instead of throwing.
         */
        fun getPublicationId(position: Int): String? = pages.getOrNull(position)?.id

        /**
         * Returns -1 when the id has no page. Callers then leave the pager where it is.
         */
        fun getPosition(publicationId: String): Int = pages.indexOfFirst { it.id == publicationId }

        override fun getCount(): Int = pages.size

        override fun getItem(position: Int): Fragment {
            // Indexes the pages directly. ViewPager asks only for positions below getCount().
            val page = pages[position]
            return if (page.type == "booklet") {
                BookletDetailFragment.newInstance(page.id)
            } else {
                BookDetailFragment.newInstance(page.id)
            }
        }

        // The pages are rebuilt whenever the list changes, since a position may now hold another
        // publication.
        override fun getItemPosition(fragment: Any): Int = PagerAdapter.POSITION_NONE
    }

    /**
     * The request codes tell the results apart in onActivityResult, where only RC_SEARCH is
     * handled.
     */
    companion object {
        private const val SCREEN_NAME = "DocumentSelector"
        private const val RC_SEARCH = 21
        private const val RC_ACTIVATE = 19
        private const val RC_QR_READER = 24

        /**
         * The intent a classwork notification opens: the publication list, on top of a fresh
         * task.
         */
        @JvmStatic
        fun starterFromClassworkNotification(context: Context): Intent {
            // NEW_TASK allows a start from a context that is not an activity. With CLEAR_TOP, an
            // instance that is already running receives the intent in onNewIntent.
            return Intent(context, DocumentSelectorActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
