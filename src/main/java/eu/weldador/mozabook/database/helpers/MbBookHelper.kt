@file:JvmName("MbBookHelper")

package eu.weldador.mozabook.database.helpers

import android.content.ContentValues
import android.database.Cursor
import eu.weldador.mozabook.database.entities.MbBook
import eu.weldador.mozabook.utils.extensions.getIntByColumn
import eu.weldador.mozabook.utils.extensions.getLongByColumn
import eu.weldador.mozabook.utils.extensions.getStringByColumn
import eu.weldador.mozabook.utils.extensions.unaccent

/**
 * Keys are the table's column names. Every value is written as text: numbers via toString,
 * booleans as "1" or "0", and a null id becomes a null "_id".
 */
internal fun MbBook.mapToColumnValueMap(): Map<String, String?> {
    // searchable_title is derived from the title with unaccent and is never read back by
    // mbBookFromCursor, so it is recomputed here on every write.
    val originalMap = mapOf(
        "_id" to id?.toString(),
        "editor_id" to editorId.toString(),
        "ms_code" to bid,
        "edition" to edition.toString(),
        "title" to title,
        "short_title" to shortTitle,
        "subtitle" to subtitle,
        "serie" to serie,
        "author" to author,
        "tags" to tags,
        "content_tags" to contentTags,
        "cover_url" to cover,
        "cover_large_url" to largeCover,
        "zip_url" to zip,
        "zip_size" to zipFileSize.toString(),
        "release_date" to releaseDate,
        "extra_size" to extraSize.toString(),
        "tool_size" to toolSize.toString(),
        "lang" to lang,
        "readers_lang" to lang,
        "number_of_pages" to numberOfPages.toString(),
        "nmb_of_extras" to numberOfExtras.toString(),
        "has_toc" to if (hasToc) "1" else "0",
        "offline_catalog" to if (offlineCatalog) "1" else "0",
        "is_promo" to if (isPromo) "1" else "0",
        "demo_pages" to demoPages,
        "bid_group" to bidGroup,
        "purchase_url" to purchaseUrl,
        "qr_code_ids" to qrTags,
        "searchable_title" to unaccent(title),
        "package_version" to packageVersion.toString(),
        "solution_access" to solutionAccess.toString()
    )
    return originalMap
}

/**
 * A null value is put as SQL NULL rather than skipped, so on an update it clears that column.
 */
internal fun Map<String, String?>.mapToContentValues(): ContentValues = ContentValues().apply {
    forEach { (key, value) ->
        put(key, value)
    }
}

/**
 * Columns are looked up by name, so the query's column order does not matter, but the cursor must
 * already sit on a row. Flags are true only when the stored integer is exactly 1.
 */
internal fun mbBookFromCursor(cursor: Cursor): MbBook {
    val cursorBookId = getLongByColumn(cursor, "_id")
    val editorId = getIntByColumn(cursor, "editor_id")
    val cursorIdBBook = getStringByColumn(cursor, "ms_code")
    val title = getStringByColumn(cursor, "title")
    val shortTitle = getStringByColumn(cursor, "short_title")
    val subtitle = getStringByColumn(cursor, "subtitle")
    val serie = getStringByColumn(cursor, "serie")

    val author = getStringByColumn(cursor, "author")
    val tags = getStringByColumn(cursor, "tags")
    val contentTags = getStringByColumn(cursor, "content_tags")
    val cover = getStringByColumn(cursor, "cover_url")
    val largeCover = getStringByColumn(cursor, "cover_large_url")
    val zip = getStringByColumn(cursor, "zip_url")
    val zipSize = getLongByColumn(cursor, "zip_size")
    val date = getStringByColumn(cursor, "release_date")
    val lang = getStringByColumn(cursor, "lang")
    val readersLang = getStringByColumn(cursor, "readers_lang")
    val edition = getIntByColumn(cursor, "edition")
    val isPromo = getIntByColumn(cursor, "is_promo") == 1
    val demoPages = getStringByColumn(cursor, "demo_pages")
    val bidGroup = getStringByColumn(cursor, "bid_group")
    val extraSize = getLongByColumn(cursor, "extra_size")
    val toolSize = getLongByColumn(cursor, "tool_size")
    val offlineCatalog = getIntByColumn(cursor, "offline_catalog") == 1
    val numberOfPages = getIntByColumn(cursor, "number_of_pages")
    val qrCodeIds = getStringByColumn(cursor, "qr_code_ids")
    val numberOfExtras = getIntByColumn(cursor, "nmb_of_extras")
    val hasToc = getIntByColumn(cursor, "has_toc") == 1
    val purchaseUrl = getStringByColumn(cursor, "purchase_url")
    val packageVersion = getIntByColumn(cursor, "package_version")
    val solutionAccess = getIntByColumn(cursor, "solution_access")
    // MbBook's constructor is positional; the arguments follow its parameter order, not the read
    // order above, so edition goes fourth and readersLang right after lang.
    return MbBook(
        cursorBookId,
        editorId,
        cursorIdBBook,
        edition,
        title,
        shortTitle,
        subtitle,
        serie,

        author,
        tags,
        contentTags,
        cover,
        largeCover,
        zip,
        zipSize,
        date,
        extraSize,
        toolSize,
        lang,
        readersLang,
        numberOfPages,
        numberOfExtras,
        hasToc,
        offlineCatalog,
        isPromo,
        demoPages,
        bidGroup,
        purchaseUrl,
        qrCodeIds,
        packageVersion,
        solutionAccess
    )
}
