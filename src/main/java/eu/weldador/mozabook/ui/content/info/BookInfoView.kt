/*
 * Screen callbacks: receive view states, open books, show activation, download and update dialogs,
 * and track download start and finish.
 */
package eu.weldador.mozabook.ui.content.info

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData

interface BookInfoView {
    fun setViewState(state: InfoViewState)
    fun openBook(bookId: String)
    fun displayBookActivationWarning(purchaseUrl: String)
    fun displayDownloadBookDialog(book: MbBookWithLicenseAndDownloadData, extraSize: Long)
    fun downloadFinished(bookId: String)
    fun startDownload(offline: Boolean)
    fun displayUpdateDialog()
    fun setStartDownloadProgress(bookId: String)
}
