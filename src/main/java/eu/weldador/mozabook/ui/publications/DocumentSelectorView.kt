/*
 * Lists the operations the document selector screen provides so that other code can drive it.
 * These cover selecting and opening books and booklets, starting and stopping downloads, showing
 * warnings, errors and dialogs, and receiving download outcomes, filter changes and list contents.
 * Most of the parameters are nullable, so implementations must handle null ids, books and
 * messages.
 */
package eu.weldador.mozabook.ui.publications

import android.content.Context

import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.managers.DocumentManager
import eu.weldador.mozabook.managers.data.DownloadData
import eu.weldador.mozabook.utils.CommandSource

interface DocumentSelectorView {

    fun selectBook(bookId: String?)

    fun displayBookActivationWarning(purchaseUrl: String?)

    fun displayEmailActivationWarning(remainingDays: Int)

    fun displayAccountWarning(display: Boolean)

    fun openBook(bookId: String?)

    fun startDownload()

    fun stopDownload(bookId: String?)

    fun getIsThisOldVersion(): Boolean

    fun displayUpdateAvailableDialog(book: MbBookWithLicenseAndDownloadData?)

    fun displayUpdateDialog(book: MbBookWithLicenseAndDownloadData?)

    fun displayNotEnoughSpaceError()

    fun displayPublicationNotAvailableError()

    /**
     * Passes the book id, whether it is licensed, a page, an extra id and the source of the
     * command together with the warning.
     */
    fun displayPublicationNotAvailableOnDeviceWarning(bookId: String?, isLicensed: Boolean, page: Int, extraId: String?, source: CommandSource?)

    fun openBooklet(booklet: MbBooklet?)

    fun displayEmptyListMessage(filter: DocumentManager.FilterType?)

    fun filterChanged(filter: DocumentManager.FilterType?)

    fun onBookDownloadError(book: MbBookWithLicenseAndDownloadData?)

    fun onBookDownloadPrepareFail(message: String?)

    /**
     * Receives both the book and the DownloadData for the finished download.
     */
    fun onBookDownloaded(book: MbBookWithLicenseAndDownloadData?, data: DownloadData?)

    fun onBookDownloadStopped(book: MbBookWithLicenseAndDownloadData?)

    fun setHomeworkCounter(counter: Int)

    /**
     * Takes one of the DocumentSelectorUiState values, or null.
     */
    fun updateUiState(state: DocumentSelectorUiState?)

    /**
     * Nullable, so callers must cope with having no context.
     */
    val context: Context?

    fun displayDeleteWarningDialog(bookId: String?)

    fun displayStopDownloadWarning(bookId: String?)

    /**
     * Opens a book at a page with an optional extra id, reached from a QR code.
     */
    fun openBookFromQr(book: MbBookWithLicenseAndDownloadData?, page: Int, extraId: String?)

    /**
     * The result carries the items, id pairs and selected publication id, and the flag says
     * whether to scroll the list.
     */
    fun displayPublicationItems(publicationItemsResult: PublicationItemsResult?, scrollToSelectedPublication: Boolean)

    fun openBookFromClasswork(bookId: String?, page: Int)

    /**
     * Opens a booklet from classwork at the page with this uuid.
     */
    fun openBookletFromClasswork(document: MbBooklet?, pageUuid: String?)
}
