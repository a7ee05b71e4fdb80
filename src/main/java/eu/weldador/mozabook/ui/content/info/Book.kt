/*
 * View state holding one book record with license and download data.
 */
package eu.weldador.mozabook.ui.content.info

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData

data class Book(val document: MbBookWithLicenseAndDownloadData) : InfoViewState()
