/*
 * GridItemState variant carrying only the publication id the sealed base requires.
 */
package eu.weldador.mozabook.ui.search

data class DownloadFailed(override val publicationId: String) : GridItemState()
