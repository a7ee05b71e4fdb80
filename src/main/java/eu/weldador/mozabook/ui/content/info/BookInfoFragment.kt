/*
 * Shows the details of one publication, chosen by the ms code argument, and turns taps into
 * opening, downloading, stopping, updating, deleting, buying or activating it. On every resume,
 * getBook loads the record through the use case. For downloaded records it adds the local book
 * info, caches the result in `book`, and routes it through setViewState into either the
 * not-downloaded or the downloaded layout. Download progress arrives as DownloadBookEvent on the
 * event bus. The subscription is made in onCreate and disposed in onDestroy, and each event is
 * matched against the cached book's id. Most click handlers do nothing until `book` has been
 * loaded, and the host activity must implement BookInfoListener, which receives the delete and
 * update requests.
 */
package eu.weldador.mozabook.ui.content.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import dagger.Lazy
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.LocalBooksRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.publications.UpdateWarningHelper
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.databinding.FragmentBookInfoBinding
import eu.weldador.mozabook.domain.publications.GetBookUseCase
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.DownloadAction
import eu.weldador.mozabook.rxbus.events.DownloadBookEvent
import eu.weldador.mozabook.ui.BaseFragment
import eu.weldador.mozabook.ui.activate.ActivateActivity
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.ui.content.Book
import eu.weldador.mozabook.ui.content.BookInfoView
import eu.weldador.mozabook.ui.content.DownloadProgress
import eu.weldador.mozabook.ui.content.DownloadStopped
import eu.weldador.mozabook.ui.content.DownloadedBook
import eu.weldador.mozabook.ui.content.InfoViewState
import eu.weldador.mozabook.ui.fragments.BookDownloadDialogFragment
import eu.weldador.mozabook.ui.fragments.UpdateBookDialogFragment
import eu.weldador.mozabook.ui.webview.WebViewActivity
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.extensions.formattedLocalizedText
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements BookInfoView, so the view-state, dialog and navigation callbacks below are the
 * overridden interface members, while the click handlers and helpers are this fragment's own.
 */
class BookInfoFragment : BaseFragment(), BookInfoView {

  companion object {
    /**
     * Bundle key for the publication code; onCreate reads it with !!, so an instance not built
     * through newInstance crashes on creation.
     */
    val ARG_MS_CODE = "ms_code"
    fun newInstance(msCode: String): BookInfoFragment {
      val bundle = Bundle()
      bundle.putString(ARG_MS_CODE, msCode)
      val fragment = BookInfoFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  @Inject lateinit var downloadManager: DownloadManager
  @Inject lateinit var eventBus: RxEventBus
  @Inject lateinit var schedulerProvider: BaseSchedulerProvider
  @Inject lateinit var getBookUseCase: GetBookUseCase
  @Inject lateinit var updateWarningHelper: UpdateWarningHelper
  @Inject lateinit var lazyDownloadedBooksRepository: Lazy<LocalBooksRepository>
  @Inject lateinit var openPublicationUseCase: OpenPublicationUseCase
  @Inject lateinit var loginRepository: LoginRepository

  /**
   * Set by stopDownload so that progress events still in flight after a stop do not bring the
   * progress bar back; only a STATUS_DOWNLOAD_START event clears it.
   */
  private var killDownload: Boolean = false

  private var downloadEventsDisposable: Disposable? = null

  private lateinit var binding: FragmentBookInfoBinding
  lateinit var msCode: String
  /**
   * Stays null until the first successful load. INVALID_DATA is never stored here, so an invalid
   * reload keeps the previously cached book.
   */
  var book: MbBookWithLicenseAndDownloadData? = null
  /**
   * Assigned in onAttach by casting the host context, so a host that does not implement
   * BookInfoListener throws ClassCastException there.
   */
  lateinit var listener: BookInfoListener

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    msCode = arguments?.getString(ARG_MS_CODE)!!

    // Results are observed on the UI scheduler because handleDownloadEvent changes views directly;
    // errors are only logged and end the subscription.
    downloadEventsDisposable = eventBus.filteredObservable(DownloadBookEvent::class.java)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe({ handleDownloadEvent(it) }, { Timber.e(it) })
  }

  override fun onDestroy() {
    downloadEventsDisposable?.dispose()
    super.onDestroy()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    listener = context as BookInfoListener
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentBookInfoBinding.inflate(layoutInflater)

    // The open button and the cover image both lead to openDocument.
    binding.infoButtons.bookOpen.setOnClickListener { openDocument() }
    binding.cover.setOnClickListener { openDocument() }
    // The size passed to the dialog is the extras size plus the tool size, the same total shown in
    // the extras line.
    binding.infoButtons.bookDownload.setOnClickListener {
      book?.let {
        displayDownloadBookDialog(it, getExtrasSize(it))
      }
    }
    binding.infoButtons.bookDownloadStop.setOnClickListener { stopDownload() }
    binding.detailDownloadProgress.setOnClickListener { stopDownload() }
    binding.infoButtons.bookDelete.setOnClickListener { listener.deleteDocument(true) }
    binding.infoButtons.bookUpdate.setOnClickListener { updateBook() }
    binding.infoButtons.bookBuy.setOnClickListener { onBuyIconClick() }
    binding.infoButtons.bookActivate.setOnClickListener { onActivateButtonClick() }

    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Reloading on every resume means that returning from the activation, purchase, update or
    // viewer screens redraws from fresh data.
    getBook(msCode)
  }

  /**
   * Runs on the io scheduler and delivers to the UI. The cache is updated in doOnSuccess before
   * setViewStateFromBook runs, so click handlers see the new record by the time the layout
   * changes.
   */
  fun getBook(bookId: String) {
    getBookUseCase(bookId)
        .flatMap { transformBookInfo(it) }
        .doOnSuccess {
          // INVALID_DATA is passed through to the view but not cached; setViewStateFromBook then
          // ignores it, leaving the screen as it was.
          if (it != MbBookWithLicenseAndDownloadData.INVALID_DATA) {
            book = it
          }
        }
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe({ setViewStateFromBook(it) }, { Timber.e(it) })
  }

  /**
   * Only valid, downloaded records get the extra info from the local repository, copied into the
   * `info` field. Anything else is wrapped unchanged, so `info` may be absent for books that are
   * not downloaded.
   */
  fun transformBookInfo(book: MbBookWithLicenseAndDownloadData): Single<MbBookWithLicenseAndDownloadData> {
    return if (book != MbBookWithLicenseAndDownloadData.INVALID_DATA && book.downloaded()) {
      lazyDownloadedBooksRepository.get().getBookInfo().map { bookInfo ->
        book.copy(info = bookInfo)
      }
    } else {
      Single.just(book)
    }
  }

  fun handleDownloadEvent(event: DownloadBookEvent) {
    book?.let {
      // Events for any other book id are ignored; this return leaves the whole method, not just
      // the let block.
      if (it.bookId() != event.bookId) return
      when (event.status) {
        // While killDownload is set, progress updates are dropped, so the stopped layout stays
        // visible.
        DownloadBookEvent.STATUS_DOWNLOAD_IN_PROGRESS -> if (!killDownload) {
          setViewState(DownloadProgress(event.progress))
        }
        DownloadBookEvent.STATUS_DONE -> {
          // Completion restarts the host activity (see downloadFinished) rather than updating this
          // layout in place.
          downloadFinished(event.bookId.toString())
        }
        DownloadBookEvent.STATUS_DOWNLOAD_STOPPED -> Timber.d("download stopped; book id: %s", event.bookId)
        // Both start and queued reset the bar to zero and show the stop button. Only an actual
        // start clears killDownload, so after a stop a queued event alone does not resume progress
        // updates.
        DownloadBookEvent.STATUS_DOWNLOAD_START, DownloadBookEvent.STATUS_QUEUED -> {
          setStartDownloadProgress(event.bookId.toString())
          if (event.status == DownloadBookEvent.STATUS_DOWNLOAD_START){
            killDownload = false
          }
        }
      }
    }
  }

  fun setViewStateFromBook(book: MbBookWithLicenseAndDownloadData) {
    // An invalid record changes nothing on screen.
    if (book == MbBookWithLicenseAndDownloadData.INVALID_DATA) return
    if (book.downloaded()) {
      setViewState(DownloadedBook(book))
    } else {
      setViewState(Book(book))
    }
  }

  override fun setViewState(state: InfoViewState) {
    when (state) {
      is Book -> displayBook(state.document)
      is DownloadedBook -> displayDownloadedBook(state.document)
      is DownloadProgress -> setDownloadProgressState(state.progress)
      is DownloadStopped -> setDownloadStopState()
    }
  }

  override fun openBook(bookId: String) {
    // The viewer receives only the book id, under the "book" extra.
    val i = Intent(activity, PdfBookActivity::class.java)
    i.putExtra("book", bookId)
    activity?.startActivity(i)
  }

  override fun displayBookActivationWarning(purchaseUrl: String) {
    // The positive action opens activation with the purchase URL; the cancel button has no
    // listener and only closes the dialog.
    DialogUtils.getDialogWithAction(activity,
        Language.getLocalizedString("dialogs.demo.no.demo.pages"),
        Language.getLocalizedString("dialogs.demo.pages.activate"),
        { _, _ -> startActivation(purchaseUrl) },
        Language.getLocalizedString("globals.cancel"), null)
        .show()
  }

  private fun startActivation(purchaseUrl: String?) {
    val i = Intent(activity, ActivateActivity::class.java)
    purchaseUrl?.let { i.putExtra("extra_purchase_url", it) }
    // Uses request code 19, shared with the purchase web view; the screen is refreshed by the
    // onResume reload.
    startActivityForResult(i, 19)
  }

  override fun displayDownloadBookDialog(book: MbBookWithLicenseAndDownloadData, extraSize: Long) {
    val downloadDialog = BookDownloadDialogFragment
        .newInstance(msCode, book.title().orEmpty(), book.zipFileSize(), extraSize, isBookLicensed(book))
    // The dialog is not shown while the activity is finishing.
    if (activity?.isFinishing != true) {
      downloadDialog.show(childFragmentManager, "BookDownloadDialogFragment")
    }
  }

  override fun setStartDownloadProgress(bookId: String) {
    binding.infoButtons.bookDownloadStop.visibility = View.VISIBLE
    binding.infoButtons.bookDownload.visibility = View.GONE
    binding.detailDownloadProgress.visibility = View.VISIBLE
    // Progress restarts at zero for both queued and started downloads.
    binding.detailDownloadProgress.setProgressState(0)
  }

  override fun downloadFinished(bookId: String) {
    // Finishes the host activity and starts it again with its own intent, rebuilding the screen so
    // the downloaded state is loaded from scratch.
    activity?.let {
      val i = it.intent
      it.finish()
      it.startActivity(i)
    }
  }

  override fun startDownload(offline: Boolean) {
    // The offline flag is forwarded to the host as its downloadExtras argument.
    listener.onUpdateBookClick(offline)
  }

  override fun displayUpdateAvailable(book: MbBookWithLicenseAndDownloadData) {
    activity?.let {
      if (it.isFinishing) return

      // "Update" opens the update dialog, while "later" opens the book anyway, so the warning
      // never blocks reading.
      DialogUtils.getDialogWithAction(it,
          Language.getLocalizedString("books.open.update.available"),
          Language.getLocalizedString("books.update"),
          { _, _ -> displayUpdateDialog(book) },
          Language.getLocalizedString("globals.later"),
          { _, _ -> openBook(book.bookId()) })
          .show()
    }
  }

  override fun displayUpdateDialog(book: MbBookWithLicenseAndDownloadData) {
    activity?.let {
      val dialog = UpdateBookDialogFragment.newInstance(book)
      // Shown on the activity's fragment manager, not this fragment's child manager.
      dialog.show(it.supportFragmentManager, "update")
    }
  }

  fun onBuyIconClick() {
    // Does nothing until a book has been loaded; the purchase page opens in the in-app web view.
    book ?: return
    val i = Intent(activity, WebViewActivity::class.java)
    i.putExtra("home_url", book!!.purchaseUrl())
    startActivityForResult(i, 19)
  }

  fun onActivateButtonClick() {
    book ?: return
    startActivation(book!!.purchaseUrl())
  }

  /**
   * Used for books that are not downloaded. It hides the metadata fields that are filled only from
   * downloaded info and keeps delete hidden. The download manager is asked whether this id is
   * downloading or queued, so reopening the screen mid-download still shows the stop control.
   */
  private fun displayBook(book: MbBookWithLicenseAndDownloadData) {
    displayBaseDocumentInfo(book)

    binding.author.visibility = View.GONE
    binding.shortTitle.visibility = View.GONE
    binding.subtitle.visibility = View.GONE
    binding.grade.visibility = View.GONE
    binding.edition.visibility = View.GONE
    binding.infoButtons.bookDownload.visibility = View.VISIBLE
    binding.infoButtons.bookOpen.visibility = View.GONE
    binding.infoButtons.bookDownloadStop.visibility = View.GONE

    if (downloadManager.isBookDownloading(book.bookId()) || downloadManager.isBookInDownloadQueue(
            book.bookId())) {
      binding.infoButtons.bookDownloadStop.visibility = View.VISIBLE
      binding.infoButtons.bookDownload.visibility = View.GONE
      binding.infoButtons.bookOpen.visibility = View.GONE
    } else {
      binding.infoButtons.bookOpen.visibility = View.GONE
      binding.infoButtons.bookDownload.visibility = View.VISIBLE
      binding.infoButtons.bookDownloadStop.visibility = View.GONE
    }

    binding.infoButtons.bookDelete.visibility = View.GONE
  }

  private fun displayDownloadedBook(book: MbBookWithLicenseAndDownloadData) {
    displayBaseDocumentInfo(book)
    book.info?.let { info ->
      if (info.gradeFrom > 0 || info.gradeTo > 0) {
        var grade = ""
        if (info.gradeFrom > 0) {
          grade = info.gradeFrom.toString()
        }

        if (info.gradeTo > 0) {
          when {
            grade.isNotEmpty() -> grade += "-${info.gradeTo}"
            else -> grade = info.gradeTo.toString()
          }
        }
        binding.grade.formattedLocalizedText("book.detail.grade", grade)
        binding.grade.visibility = View.VISIBLE
      } else {
        binding.grade.visibility = View.GONE
      }
    }

    if (book.author().isNullOrEmpty()) {
      binding.author.visibility = View.GONE
    } else {
      binding.author.text = book.author()
      binding.author.visibility = View.VISIBLE
    }
    if (book.subtitle().isNullOrEmpty()) {
      binding.subtitle.visibility = View.GONE
    } else {
      binding.subtitle.text = book.subtitle()
      binding.subtitle.visibility = View.VISIBLE
    }
    if (book.shortTitle().isNullOrEmpty()) {
      binding.shortTitle.visibility = View.GONE
    } else {
      binding.shortTitle.text = book.shortTitle()
      binding.shortTitle.visibility = View.VISIBLE
    }
    // An edition of 0 hides the edition line.
    if (book.edition() != 0) {
      binding.edition.formattedLocalizedText("book.detail.edition", book.edition())
      binding.edition.visibility = View.VISIBLE
    } else {
      binding.edition.visibility = View.GONE
    }

    if (book.downloaded()) {
      binding.infoButtons.bookOpen.visibility = View.VISIBLE
      binding.infoButtons.bookDownload.visibility = View.GONE
      binding.infoButtons.bookDownloadStop.visibility = View.GONE
    } else {
      binding.infoButtons.bookOpen.visibility = View.GONE
      binding.infoButtons.bookDownload.visibility = View.VISIBLE
      binding.infoButtons.bookDownloadStop.visibility = View.GONE
    }

    // This overrides the expiration visibility set in displayBaseDocumentInfo: here it depends
    // only on whether a validity date exists.
    if (!book.validUntil().isNullOrEmpty()) {
      binding.expiration.formattedLocalizedText("book.detail.expiration.of.license", book.validUntil())
      binding.expiration.visibility = View.VISIBLE
    } else {
      binding.expiration.visibility = View.GONE
    }

    binding.infoButtons.bookUpdate.visibility = if (book.hasUpdate()) View.VISIBLE else View.GONE

    // These final assignments take precedence over the downloaded() branch above, so this layout
    // always shows open and delete and hides download and stop.
    binding.infoButtons.bookOpen.visibility = View.VISIBLE
    binding.infoButtons.bookDownload.visibility = View.GONE
    binding.infoButtons.bookDownloadStop.visibility = View.GONE
    binding.infoButtons.bookDelete.visibility = View.VISIBLE
  }

  /**
   * Shared by both layouts: title, id, extras, page count, package size, expiration, activation,
   * cover and purchase button.
   */
  private fun displayBaseDocumentInfo(book: MbBookWithLicenseAndDownloadData) {
    binding.title.text = book.title()
    binding.bookId.text = book.bookId()
    if (book.extraSize() > 0) {
      binding.extrasContainer.visibility = View.VISIBLE

      // Tool size is added only when positive. For example, extras 2000 and tools 500 give 2500,
      // and tools 0 leaves 2000. The extras block is hidden when extraSize is not positive,
      // whatever the tool size.
      val extraSize = book.extraSize()
      var totalExtraSize = extraSize
      if (book.toolSize() > 0) {
        totalExtraSize = extraSize + book.toolSize()
      }

      val pckSizeStr = String.format(Language.getLocalizedString("book.detail.package.size"),
          Utils.getReadableSize(totalExtraSize))
      binding.extrasSize.text = pckSizeStr
      binding.extrasSize.visibility = View.VISIBLE

      binding.nmbOfExtras.text = String.format(Language.getLocalizedString("book.detail.extras"),
          book.extrasNumber().toString())
    } else {
      binding.extrasContainer.visibility = View.GONE
    }
    binding.nmbOfPages.formattedLocalizedText("book.detail.pages", book.pagesNumber().toString())
    binding.bookSize.formattedLocalizedText("book.detail.package.size",
        Utils.getReadableSize(book.zipFileSize()))

    // Expiration is shown only for licensed books that are not promotional; displayDownloadedBook
    // may override it afterwards.
    if (isBookLicensed(book) && !book.isPromo()) {
      binding.expiration.visibility = View.VISIBLE
    } else {
      binding.expiration.visibility = View.GONE
    }

    // isDemoBook reads the cached `book` field, not the parameter passed to this method.
    if (isDemoBook()) {
      binding.infoButtons.bookActivate.visibility = View.VISIBLE
    } else {
      binding.infoButtons.bookActivate.visibility = View.GONE
    }

    // Downloaded books load their cover from the local file path; others load it from the cover
    // URL. Both show the placeholder while loading.
    if (book.downloaded()) {
      val coverPath = fileManager.getBookCover(book.bookId())
      val request = Picasso.get()
          .load(File(coverPath))
          .placeholder(R.drawable.dummy_cover)
      request.into(binding.cover)
    } else {
      val request = Picasso.get()
          .load(book.cover())
          .placeholder(R.drawable.dummy_cover)
      request.into(binding.cover)
    }

    binding.scrollView.visibility = View.VISIBLE

    // See shouldDisplayPurchaseButton for the conditions.
    if (shouldDisplayPurchaseButton(book)) {
      binding.infoButtons.bookBuy.visibility = View.VISIBLE
    } else {
      binding.infoButtons.bookBuy.visibility = View.GONE
    }
  }

  private fun setDownloadStopState() {
    // Hides the progress bar and offers the download button again.
    binding.detailDownloadProgress.visibility = View.GONE
    binding.infoButtons.bookDownload.visibility = View.VISIBLE
    binding.infoButtons.bookDownloadStop.visibility = View.GONE
  }

  private fun setDownloadProgressState(progress: Int) {
    binding.detailDownloadProgress.setProgressState(progress)
    binding.detailDownloadProgress.visibility = View.VISIBLE
  }

  /**
   * The interaction is logged even if no book is loaded yet. After that, a demo without demo pages
   * asks for activation. A pending update whose warning has not yet been shown for this id shows
   * the warning once and records it. Otherwise the book opens.
   */
  fun openDocument() {
    mozaBookLogger.logInteraction("click_button", "BookInfo", "book_open")
    val book = book ?: return
    openPublicationUseCase.logOpening(book)

    if (book.isDemo() && !book.hasDemoPages()) {
      displayBookActivationWarning(book.purchaseUrl().orEmpty())
    } else if (book.hasUpdate() && !updateWarningHelper.isWarningDisplayedForBook(book.bookId())) {
      displayUpdateAvailable(book)
      updateWarningHelper.warningDisplayedFor(book.bookId())
    } else {
      openBook(book.bookId())
    }
  }

  fun stopDownload() {
    // The stop request goes over the event bus to whatever handles DownloadAction; killDownload is
    // raised first so that late progress events are suppressed.
    book?.let {
      killDownload = true
      eventBus.post(DownloadAction.STOP_BOOK_DOWNLOAD(it.bookId()))
      mozaBookLogger.log("stop_download", "ms_code", it.bookId())
    }
    // The stopped layout is applied even when no book is loaded.
    setViewState(DownloadStopped)
  }

  fun updateBook() {
    // Offline books go straight to the host's update flow with extras requested; others first show
    // the update dialog.
    book?.let {
      when {
        it.isOffline() -> startDownload(true)
        else -> displayUpdateDialog(it)
      }
    }
  }

  fun isDemoBook(): Boolean {
    return book?.isDemo() ?: false
  }

  /**
   * The button appears only when the user lacks the all-view right and the book is not
   * promotional, not licensed, and has a non-empty purchase URL.
   */
  fun shouldDisplayPurchaseButton(book: MbBookWithLicenseAndDownloadData): Boolean {
    if (loginRepository.hasAllViewRight()) return false
    if (book.isPromo()) return false
    if (book.isLicensed()) return false
    if (book.purchaseUrl().isNullOrEmpty()) return false

    return true
  }

  fun isBookLicensed(book: MbBookWithLicenseAndDownloadData): Boolean {
    return book.isLicensed()
  }

  /**
   * Same total as in displayBaseDocumentInfo: extras plus tools, with tools counted only when
   * positive.
   */
  private fun getExtrasSize(book: MbBookWithLicenseAndDownloadData): Long {
    var extrasSize = book.extraSize()
    if (book.toolSize() > 0) {
      extrasSize += book.toolSize()
    }
    return extrasSize
  }

  /**
   * Implemented by the host activity; deleteDocument is called with true from the delete button.
   */
  interface BookInfoListener {
    fun onUpdateBookClick(downloadExtras: Boolean)

    fun deleteDocument(checkWarningPreference: Boolean)
  }
}
