/*
 * Copies a stored MbBook into a fresh Document field by field, converting the id and zip size to
 * Int and deriving the demo-pages flag; it has no dependencies, so injection needs no setup.
 */
package eu.weldador.mozabook.data.mappers

import eu.weldador.mozabook.beans.Document
import eu.weldador.mozabook.database.entities.MbBook

import javax.inject.Inject

class MbBookToDocumentMapper @Inject constructor(){

    fun map(book: MbBook): Document = Document().apply {
        // A null id becomes -1; otherwise the Long is narrowed to Int, so 7L gives 7.
        index = book.id?.toInt() ?: -1
        docCode = book.bid
        editorId = book.editorId
        title = book.title
        subTitle = book.subtitle
        coverPath = book.cover
        coverLargePath = book.largeCover
        zipPath = book.zip
        zipFileSize = book.zipFileSize.toInt()
        release_date = book.releaseDate
        demoPages = book.demoPages
        lang = book.lang
        readersLang = book.readersLang
        isPromo = book.isPromo
        bidGroup = book.bidGroup
        extra_size_android = book.extraSize
        extra_size_tool = book.toolSize
        // Derived rather than copied: true when demoPages is non-empty.
        hasDemoPages = book.demoPages.isNotEmpty()
        offlineCatalog = book.offlineCatalog
        numberOfPages = book.numberOfPages
        qrCodeIds = book.qrTags
        nmbOfExtras = book.numberOfExtras
        hasToc = book.hasToc
        purchaseUrl = book.purchaseUrl
    }

}
