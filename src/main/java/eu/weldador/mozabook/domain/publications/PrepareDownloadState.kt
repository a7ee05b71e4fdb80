/*
 * Possible outcomes of preparing a book download.
 */
package eu.weldador.mozabook.domain.publications

sealed class PrepareDownloadState {
    data object BookInQueue : PrepareDownloadState()
    data object NotEnoughSpace : PrepareDownloadState()
    data object Failed : PrepareDownloadState()
}
