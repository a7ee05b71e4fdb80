/*
 * Carries a book id, a progress value and whether the download is offline.
 */
package eu.weldador.mozabook.services

data class ProgressData (
        val bookId: String,
        val progress: Int,
        val offline: Boolean,
)
