/*
 * GridItemState variant whose single field implements the base's abstract publication id.
 */
package eu.weldador.mozabook.ui.search

data class DownloadFinished(override val publicationId: String) : GridItemState()
