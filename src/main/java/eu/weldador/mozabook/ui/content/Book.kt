/*
 * Info view state that holds one book with its license and download data.
 */
package eu.weldador.mozabook.ui.content

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData

internal data class Book(val document: MbBookWithLicenseAndDownloadData) : InfoViewState()
