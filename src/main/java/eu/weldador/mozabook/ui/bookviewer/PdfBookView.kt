/*
 * Contract through which the PDF book logic drives the screen, covering document display, dialogs
 * and errors, bookmark and layer icons, layer display, thumbnails, downloads and navigation to a
 * page's extra.
 */
package eu.weldador.mozabook.ui.bookviewer

import android.content.Context
import android.view.View

import eu.weldador.mozabook.data.layers.Layer
import eu.weldador.mozabook.data.layers.LayerItem
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.ui.adapters.items.ThumbItem

interface PdfBookView {
    /**
     * Lets callers obtain a Context without depending on the concrete screen.
     */
    val context: Context
    fun displayDocument(book: MbBookWithLicenseAndDownloadData)
    fun refreshPage()
    fun displayUpdateDialog(book: MbBookWithLicenseAndDownloadData)
    fun exitPdfWithError()
    fun activateBookmarkIcon(isActive: Boolean)
    fun displayNotEnoughSpaceError()
    fun displayPremiumAlert()
    fun setLayersIconActive(active: Boolean)
    fun displayLayersIcon()
    fun displayLayer(layer: Layer)
    fun hideLayer()
    fun playExtraFromLayer(v: View, layer: Layer, layerItem: LayerItem)
    fun displaySolutionLayer(visible: Boolean)
    fun displayThumbs(thumbItems: List<ThumbItem>)
    fun startDownload()
    fun displayToast(message: String)
    /**
     * Moves to the page and then opens the extra identified by lexikonId.
     */
    fun gotoPageAndOpenExtra(page: Int, lexikonId: String)
}
