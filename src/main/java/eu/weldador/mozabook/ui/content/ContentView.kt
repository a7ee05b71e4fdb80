/*
 * These are the screen callbacks the content presenter drives: showing the book, starting
 * downloads, reporting deletion, showing warnings and exiting on error.
 */
package eu.weldador.mozabook.ui.content

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData

interface ContentView {

    fun startDownload()

    fun displayToast(message: String?)

    fun displayContent(book: MbBookWithLicenseAndDownloadData)

    fun bookDeleted()

    fun exitWithError()

    fun displayNotEnoughSpaceWarning()

    fun displayDeleteWarning()
}
