/*
 * Callbacks that a book info screen implements. They cover dialogs for download, update and
 * activation, changes of view state, and download events keyed by the book's msCode.
 */
package eu.weldador.mozabook.ui.content

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData

interface BookInfoView {

    fun displayUpdateAvailable(bookWithLicenseAndDownloadDataBook: MbBookWithLicenseAndDownloadData)

    fun displayDownloadBookDialog(book: MbBookWithLicenseAndDownloadData, size: Long)

    /**
     * Receives one of the InfoViewState subclasses: Book, DownloadedBook, DownloadProgress or
     * DownloadStopped.
     */
    fun setViewState(viewState: InfoViewState)

    fun startDownload(offline: Boolean)

    fun openBook(msCode: String)

    fun downloadFinished(msCode: String)

    fun setStartDownloadProgress(msCode: String)

    fun displayUpdateDialog(document: MbBookWithLicenseAndDownloadData)

    fun displayBookActivationWarning(purchaseUrl: String)

}
