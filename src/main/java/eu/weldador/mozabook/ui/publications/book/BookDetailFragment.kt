/*
 * Shows the detail screen of one book and turns the book's download, license and update state into
 * which buttons, labels, cover and progress bar are visible. The injected presenter is attached in
 * onCreate and detached in onDestroy. onStart asks it for the book by msCode, and its answers come
 * back through the view callbacks (displayDocument, bookPlacedInQueue, startDownload,
 * updateProgress, downloadFinished). Button clicks either open ContentActivity or WebViewActivity
 * directly or are passed to the hosting activity, which must implement BookDetailClickListener.
 * Download progress shown on screen is saved with the instance state and restored when the view is
 * recreated.
 */
package eu.weldador.mozabook.ui.publications.book

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Pair

import com.squareup.picasso.Picasso

import eu.weldador.mozabook.R
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.databinding.BookDetailBinding
import eu.weldador.mozabook.ui.content.ContentActivity
import eu.weldador.mozabook.ui.publications.DocumentDetailFragment
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.webview.WebViewActivity
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.extensions.localizedText

import java.io.File

import javax.inject.Inject

import timber.log.Timber

class BookDetailFragment : DocumentDetailFragment(), DocumentDetailsView {

    /**
     * Inflated in onCreate, before onCreateView runs, so onCreateView only returns its root and
     * can already restore progress into it.
     */
    private lateinit var binding: BookDetailBinding
    /**
     * When true, setDoc clicks the info button once after the book is shown and then resets it to
     * false.
     */
    private var displayInfo: Boolean = false

    @Inject
    lateinit var presenter: BookDetailPresenter

    override val layout: Int
        get() = R.layout.book_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BookDetailBinding.inflate(layoutInflater)
        // Paired with detachView in onDestroy, so the presenter holds this view for the whole
        // fragment lifetime, not only while the view exists.
        presenter.attachView(this)
    }

    lateinit var listener: BookDetailClickListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity is the only listener; any other host fails here with
        // IllegalArgumentException.
        if (context is BookDetailClickListener) {
            listener = context
        } else {
            throw IllegalArgumentException("Context must be instance of DocumentDetailClickListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = binding.root
        // Values are written by onSaveInstanceState only while the progress bar was visible, so
        // the -1 default means no download was in progress when the state was saved.
        if (savedInstanceState != null) {
            val progress = savedInstanceState.getInt("download_progress", -1)
            val text = savedInstanceState.getString("download_text", "")
            if (progress != -1) {
                setDownloadProgress(text!!, progress)
            }
        }

        binding.bookInfoBtn.setOnClickListener {
            displayBookInfo()
        }

        // Stopping is keyed by msCode, and the listener performs the actual cancellation; the
        // screen is refreshed later through downloadFinished or onResume.
        binding.bookDownloadStop.setOnClickListener {
            mozaBookLogger.logInteraction("click_button", activity, resources.getResourceEntryName(v.id))
            listener.onStopDownloadClick(msCode)
        }

        binding.bookDownload.setOnClickListener {
            displayDownloadDialog(v.id)
            if (isAdded)
            (mozaBookLogger.logInteraction("button_click", activity, resources.getResourceEntryName(v.id)))
        }

        binding.bookOpen.setOnClickListener {
            val doc = presenter.book
            listener.onBookOpenClick(doc)
            mozaBookLogger.logInteraction("click_button", activity, resources.getResourceEntryName(v.id))
        }

        binding.bookCover.setOnClickListener {
            val doc = presenter.book
            // The cover behaves like whichever of open or download is currently visible; when
            // neither is visible, as during a download, a tap does nothing.
            if (binding.bookOpen.visibility == View.VISIBLE) {
                listener.onBookOpenClick(doc)
                mozaBookLogger.logInteraction("click_cover", activity, resources.getResourceEntryName(v.id))
            } else if (binding.bookDownload.visibility == View.VISIBLE) {
                displayDownloadDialog(v.id)
                mozaBookLogger.logInteraction("click_cover", activity, resources.getResourceEntryName(v.id))
            }
        }

        binding.bookActivateBtn.setOnClickListener {
            onBookActivateClick()
        }

        binding.bookBuyBtn.setOnClickListener {
            onBookBuyClick()
        }

        binding.bookExtrasBtn.setOnClickListener {
            onExtrasButtonClick()
        }

        binding.bookTocBtn.setOnClickListener {
            onTocButtonClick()
        }

        binding.bookUpdateBtn.setOnClickListener {
            onUpdateClick()
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView, so this listener replaces the extras listener set
        // there.
        binding.bookExtrasBtn.setOnClickListener {
            val doc = presenter.book
            if (doc === MbBookWithLicenseAndDownloadData.INVALID_DATA) {
                return@setOnClickListener
            }
            // tab index shown in ContentActivity
            displayBookInfo(if (doc.downloaded()) 1 else 4)
        }
        // Both buttons start visible; updateButtons later hides one of them once the book is
        // known.
        binding.bookInfoBtn.visibility = View.VISIBLE
        binding.bookUpdateBtn.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // Reloaded on every start, so returning to the screen always shows the state the presenter
        // currently holds.
        presenter.getDocument(msCode)
    }

    override fun onResume() {
        super.onResume()
        val doc = presenter.book
        // If the book is known and no longer downloading, it is reloaded, since a download may
        // have finished or stopped while the fragment was paused.
        if (doc !== MbBookWithLicenseAndDownloadData.INVALID_DATA && !presenter.isBookDownloading(doc.bookId())) {
            onDownloadStop()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only an active download is saved; otherwise no keys are written and restoring skips the
        // progress bar.
        if (binding.detailDownloadProgress.visibility == View.VISIBLE) {
            outState.putInt("download_progress", binding.detailDownloadProgress.progress)
            outState.putString("download_text", binding.detailDownloadProgress.text)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Ending a download just reloads the book, so setDoc recomputes every button from the new
     * state.
     */
    private fun onDownloadStop() {
        presenter.getDocument(msCode)
    }

    private fun setDoc(doc: MbBookWithLicenseAndDownloadData) {
        // Hidden first and shown again below only if the book is still downloading or queued.
        binding.detailDownloadProgress.visibility = View.GONE

        updateDetailInfo(doc)
        updateButtons(doc)

        if (displayInfo) {
            binding.bookInfoBtn.performClick()
            displayInfo = false
        }

        val editionID = doc.bookId()
        // Runs after updateButtons so that, while a download is active or queued, its open,
        // download and stop visibility replaces the values updateButtons chose.
        if (presenter.isBookDownloading(editionID) || presenter.isBookInQueue(editionID)) {
            setDownloadState(doc)
            binding.detailDownloadProgress.visibility = View.VISIBLE
        }
    }

    private fun updateDetailInfo(doc: MbBookWithLicenseAndDownloadData) {
        val activity = activity as DocumentSelectorActivity?
        if (doc == MbBookWithLicenseAndDownloadData.INVALID_DATA) {
            return
        }

        // A downloaded book loads its cover from the local file given by fileManager; otherwise
        // the remote large cover is loaded. Both use the dummy cover until the image arrives.
        if (doc.downloaded()) {
            binding.bookInfoBtn.text = doc.bookId()
            val coverURI = Uri.fromFile(File(fileManager.getBookCover(doc.bookId())))
            Picasso.get().load(coverURI)
                    .placeholder(R.drawable.dummy_cover)
                    .into(binding.bookCover)
        } else {
            binding.bookInfoBtn.text = doc.bookId()

            Picasso.get()
                    .load(doc.largeCover())
                    .placeholder(R.drawable.dummy_cover)
                    .into(binding.bookCover)
        }

        val titleID = doc.title()
        setTextContent(binding.bookTitle, titleID)

        // Licensed or promo books get the plain labels; any other book gets the demo variants, for
        // example "books.open.demo".
        val openBtnKey = if (presenter.isBookLicensed(doc) || doc.isPromo()) "books.open" else "books.open.demo"
        val downloadBtnKey = if (presenter.isBookLicensed(doc) || doc.isPromo()) "books.download" else "books.download.demo"

        binding.bookOpen.localizedText(openBtnKey)
        binding.bookDownload.localizedText(downloadBtnKey)
    }

    private fun updateButtons(doc: MbBookWithLicenseAndDownloadData) {
        Timber.d("update buttons")
        binding.bookCover.visibility = View.VISIBLE
        // The update and info buttons are never shown together: a downloaded book with a pending
        // update shows update instead of info.
        if (doc.downloaded() && doc.hasUpdate()) {
            binding.bookUpdateBtn.visibility = View.VISIBLE
            binding.bookInfoBtn.visibility = View.GONE
        } else {
            binding.bookInfoBtn.visibility = View.VISIBLE
            binding.bookUpdateBtn.visibility = View.GONE
        }
        // Extras can be offered before download when the book reports extra content, that is
        // extraSize above 0.
        binding.bookExtrasBtn.visibility = if (doc.downloaded() || doc.extraSize() > 0) View.VISIBLE else View.GONE
        binding.bookTocBtn.visibility = if (doc.downloaded() && doc.hasToc()) View.VISIBLE else View.GONE
        binding.bookActivateBtn.visibility = if (presenter.isBookDemo(doc)) View.VISIBLE else View.GONE
        binding.bookBuyBtn.visibility = if (presenter.isBuyButtonVisible(doc)) View.VISIBLE else View.GONE
        binding.bookOpen.visibility = if (doc.downloaded()) View.VISIBLE else View.GONE
        // Download is hidden while an update is pending, so the update button becomes the only way
        // to fetch the book again.
        binding.bookDownload.visibility = if (presenter.canDownloadBook(msCode) && !doc.hasUpdate()) View.VISIBLE else View.GONE
        binding.bookDownloadStop.visibility = if (isDownloadInProgress) View.VISIBLE else View.GONE
    }

    private val isDownloadInProgress: Boolean
        get() = presenter.isBookDownloading(msCode)

    private fun setDownloadState(doc: MbBookWithLicenseAndDownloadData) {
        val editionId = doc.bookId()
        val isQueued = presenter.isBookInQueue(editionId)
        // Queued and downloading both replace open and download with stop and the progress bar.
        if (isQueued || presenter.isBookDownloading(doc.bookId())) {
            binding.bookOpen.visibility = View.GONE
            binding.bookDownload.visibility = View.GONE
            binding.bookDownloadStop.visibility = View.VISIBLE
            // A queued book shows progress 0; a running download keeps whatever progress the bar
            // already has and changes only its text.
            if (presenter.isBookInQueue(msCode)) {
                binding.detailDownloadProgress.text = Language.getLocalizedString("book.detail.in.queue")
                binding.detailDownloadProgress.setProgressState(0)
            } else {
                binding.detailDownloadProgress.text = Language.getLocalizedString("book.detail.downloading")
            }
            binding.detailDownloadProgress.visibility = View.VISIBLE
        } else {
            binding.bookDownloadStop.visibility = View.GONE
            binding.detailDownloadProgress.visibility = View.GONE

            // Same rules as updateButtons, used when no download is active.
            binding.bookOpen.visibility = if (doc.downloaded()) View.VISIBLE else View.GONE
            binding.bookDownload.visibility = if (presenter.canDownloadBook(msCode) && !doc.hasUpdate()) View.VISIBLE else View.GONE
        }
    }

    private fun setDownloadProgress(progressText: String, progress: Int) {
        binding.bookOpen.visibility = View.GONE
        binding.bookDownload.visibility = View.GONE
        binding.bookDownloadStop.visibility = View.VISIBLE
        binding.detailDownloadProgress.visibility = View.VISIBLE
        binding.detailDownloadProgress.text = progressText
        // The progress bar is updated only when the value changes; for example, a new value of 42
        // while the bar already shows 42 only changes the text.
        if (progress != binding.detailDownloadProgress.progress) {
            binding.detailDownloadProgress.setProgressState(progress)
        }
    }

    private fun displayDownloadDialog(id: Int) {
        mozaBookLogger.logInteraction("click_button", activity, resources.getResourceEntryName(id))
        // Every download request is sent to analytics as "update_book" with msCode as the
        // publication id, and the listener then decides what to do with the book.
        analyticsUtil.sendEvent("update_book", Pair.create("publication_id", msCode))
        listener.onDownloadClick(presenter.book)
    }

    override fun displayDocument(book: MbBookWithLicenseAndDownloadData) {
        setDoc(book)
    }

    override fun bookPlacedInQueue() {
        // A newly queued or started download shows progress 0 with the matching localized label.
        setDownloadProgress(Language.getLocalizedString("book.detail.in.queue"), 0)
    }

    override fun startDownload() {
        setDownloadProgress(Language.getLocalizedString("book.detail.downloading"), 0)
    }

    override fun updateProgress(text: String, progress: Int) {
        setDownloadProgress(text, progress)
    }

    override fun downloadFinished() {
        onDownloadStop()
    }

    /**
     * TAB_INFO is the default. The TOC button uses TAB_TOC and the extras button uses TAB_EXTRAS.
     */
    private fun displayBookInfo(tab: Int = ContentActivity.TAB_INFO) {
        val publication = presenter.book
        if (publication === MbBookWithLicenseAndDownloadData.INVALID_DATA) {
            return
        }
        // A book with no title opens ContentActivity with an empty title.
        ContentActivity.start(requireActivity(), msCode, publication.title() ?: "", tab)
    }

    fun onBookActivateClick() {
        // A null purchase URL is passed on as an empty string; the listener gets the URL even for
        // a book that has not loaded yet.
        listener.onActivateButtonClick(presenter.book.purchaseUrl() ?: "")
    }

    fun onBookBuyClick() {
        val doc = presenter.book
        if (doc === MbBookWithLicenseAndDownloadData.INVALID_DATA) {
            return
        }
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("home_url", doc.purchaseUrl())
        // The purchase page opens in WebViewActivity with request code 19, and the URL is read
        // from the "home_url" extra.
        startActivityForResult(intent, 19)
    }

    fun onExtrasButtonClick() {
        val doc = presenter.book
        if (doc === MbBookWithLicenseAndDownloadData.INVALID_DATA) {
            return
        }
        // Opens the same screen as displayBookInfo, directly on the extras tab.
        ContentActivity.start(requireActivity(), msCode, doc.title() ?: "", ContentActivity.TAB_EXTRAS)
    }

    fun onTocButtonClick() {
        val doc = presenter.book
        if (doc === MbBookWithLicenseAndDownloadData.INVALID_DATA) {
            return
        }
        ContentActivity.start(requireActivity(), msCode, doc.title() ?: "", ContentActivity.TAB_TOC)
    }

    fun onUpdateClick() {
        val doc = presenter.book
        if (doc === MbBookWithLicenseAndDownloadData.INVALID_DATA) {
            return
        }
        // Updating is left to the listener; this fragment only refuses books that have not loaded
        // yet.
        listener.onUpdateClick(doc)
    }

    interface BookDetailClickListener {
        fun onStopDownloadClick(msCode: String)
        /**
         * The only callback that takes a nullable book; the fragment itself always passes
         * presenter.book.
         */
        fun onDownloadClick(book: MbBookWithLicenseAndDownloadData?)
        fun onBookOpenClick(document: MbBookWithLicenseAndDownloadData)
        fun onActivateButtonClick(url: String)
        fun onUpdateClick(book: MbBookWithLicenseAndDownloadData)
    }

    companion object {
        /**
         * The id is stored under "publication_id" in the arguments, so it is still there when the
         * system recreates the fragment.
         */
        fun newInstance(bookletId: String): BookDetailFragment {
            val doc = BookDetailFragment()
            val opt = Bundle()
            opt.putString("publication_id", bookletId)
            doc.arguments = opt
            return doc
        }
    }
}
