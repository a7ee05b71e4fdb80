/*
 * GridItemState variant that pairs a publication id with an integer progress value.
 */
package eu.weldador.mozabook.ui.search

data class ProgressUpdate(override val publicationId: String, val progress: Int): GridItemState()
