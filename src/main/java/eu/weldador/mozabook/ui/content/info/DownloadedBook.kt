/*
 * View state wrapping a book record, the same shape as Book.
 */
package eu.weldador.mozabook.ui.content.info

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData

data class DownloadedBook(val document: MbBookWithLicenseAndDownloadData) : InfoViewState()
