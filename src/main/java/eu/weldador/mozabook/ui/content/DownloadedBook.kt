/*
 * Info view state carrying a book record; only its type sets it apart from Book.
 */
package eu.weldador.mozabook.ui.content

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData

internal data class DownloadedBook(val document: MbBookWithLicenseAndDownloadData) : InfoViewState()
