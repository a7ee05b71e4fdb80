/*
 * The screen contract the presenter drives: displayDocument after a valid load, and the other four
 * methods on download status events.
 */
package eu.weldador.mozabook.ui.publications.book

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData

interface DocumentDetailsView {

    fun displayDocument(book: MbBookWithLicenseAndDownloadData)

    fun updateProgress(text: String, progress: Int)

    fun downloadFinished()

    fun startDownload()

    fun bookPlacedInQueue()
}
