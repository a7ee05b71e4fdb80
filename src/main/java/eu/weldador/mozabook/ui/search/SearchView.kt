/*
 * Contract for the search screen's view layer. Display calls cover the loader, the results, the
 * empty and error states, filter changes and opening a book or booklet. Download callbacks cover
 * start, progress, failure, stop and finish, and dialogs are keyed by book or document id. context
 * exposes an Android Context to callers.
 */
package eu.weldador.mozabook.ui.search

import android.content.Context
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.managers.DocumentManager

interface SearchView {

    val context: Context

    fun displayLoader()
    fun displayPublications(publications: List<SearchItem>)
    fun filterChanged(filterType: DocumentManager.FilterType)
    fun refreshFilterItems()
    fun displayEmptyListMessage(filterType: DocumentManager.FilterType)
    fun displayError(message: String)
    fun openBook(bookId: String)
    fun openBooklet(bookletCode: String)
    fun updateProgress(bookId: String, progress: Int)
    fun downloadStart()
    fun downloadFailed(documentId: String, title: String)
    fun downloadStopped(documentId: String)
    fun downloadFinished(documentId: String)

    fun updateUiState(state: SearchUiState)

    fun displayDownloadDialog(book: MbBookWithLicenseAndDownloadData)
    fun startDownload()
    fun stopDownload(bookId: String)
    fun displayStopDownloadWarning(bookId: String)
    fun displayUpdateAvailableDialog(bookId: String)
}
