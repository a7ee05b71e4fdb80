/*
 * Callbacks for the extras screen. They extend UniversalView of ExtraListItem rows with spinner
 * setup, temporary messages, downloads of extras or the book, and playback.
 */
package eu.weldador.mozabook.ui.content

import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData

interface ExtrasView : UniversalView<ExtraListItem> {

    fun createSpinner(documentTypes: List<String>)

    fun displayTemporaryMessage(text: String)

    fun downloadExtras(documentsToDownload:  List<String>)

    fun displayUpdateDialog(document: MbBookWithLicenseAndDownloadData)

    fun downloadBook(isUpdate: Boolean?)

    fun playExtra(document: MbBookWithLicenseAndDownloadData, extra: Extra)

}
