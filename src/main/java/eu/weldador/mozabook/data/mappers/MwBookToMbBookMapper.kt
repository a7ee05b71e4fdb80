/*
 * Converts a network book entity into a new database book entity and only reads from the source
 * object.
 */
package eu.weldador.mozabook.data.mappers

import eu.weldador.mozabook.database.entities.MbBook
import eu.weldador.mozabook.net.entities.MwBook
import javax.inject.Inject

/**
 * The class has no fields or dependencies, so the injected instance carries no state from one call
 * to the next.
 */
class MwBookToMbBookMapper @Inject constructor() {

    /**
     * Every MbBook argument is passed by name, so a new MbBook parameter without a default stops
     * this call from compiling until it is mapped here.
     */
    fun map(from: MwBook): MbBook {
        // Field-for-field copy, except toolsSize becomes toolSize and solutionAccess becomes an Int.
        // Only the exact string "1" gives 1; null, "0", "true" or anything else gives 0.
        return MbBook(
            bid = from.bid,
            edition = from.edition,
            editorId = from.editorId,
            title = from.title,
            shortTitle = from.shortTitle,
            subtitle = from.subtitle,
            serie = from.serie,
            author = from.author,
            tags = from.tags,
            contentTags = from.contentTags,
            cover = from.cover,
            largeCover = from.largeCover,
            zip = from.zip,
            zipFileSize = from.zipFileSize,
            releaseDate = from.releaseDate,
            extraSize = from.extraSize,
            toolSize = from.toolsSize,
            lang = from.lang,
            readersLang = from.readersLang,
            numberOfPages = from.numberOfPages,
            numberOfExtras = from.numberOfExtras,
            hasToc = from.hasToc,
            offlineCatalog = from.offlineCatalog,
            isPromo = from.isPromo,
            demoPages = from.demoPages,
            bidGroup = from.bidGroup,
            purchaseUrl = from.purchaseUrl,
            qrTags = from.qrTags,

            solutionAccess = if (from.solutionAccess == "1") 1 else 0
        )
    }
}
