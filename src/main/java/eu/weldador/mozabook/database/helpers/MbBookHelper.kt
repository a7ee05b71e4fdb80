/*
 * Converts MbBook to and from database rows. mapToColumnValueMap turns the book into a
 * column-name-to-string map, mapToContentValues copies that map into ContentValues for writing,
 * and mbBookFromCursor reads the same column names back from a cursor into an MbBook. Booleans are
 * written as "1" or "0" and read back as true only when the stored integer is 1. Column names must
 * match in both directions, or a written field is never read back.
 */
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
 * Every value becomes a String or null, so numbers go through toString (edition 3 is stored as
 * "3"). "_id" is null when the book has no id yet. "searchable_title" is derived from title with
 * unaccent, and mbBookFromCursor never reads it back.
 */
internal fun MbBook.mapToColumnValueMap(): Map<String, String?> {
    return mapOf(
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
        "readers_lang" to readersLang,
        "number_of_pages" to numberOfPages.toString(),
        "nmb_of_extras" to numberOfExtras.toString(),
        "has_toc" to if (hasToc) "1" else "0",
        "offline_catalog" to if (offlineCatalog) "1" else "0",
        "is_promo" to if (isPromo) "1" else "0",
        "demo_pages" to demoPages,
        "bid_group" to bidGroup,
        "purchase_url" to purchaseUrl,
        "qr_code_ids" to qrTags,
        "searchable_title" to title.unaccent(),
        "package_version" to packageVersion.toString(),
        "solution_access" to solutionAccess.toString()
    )
}

/**
 * Each entry is put as a String, so ContentValues holds text even for numeric columns, and a null
 * map value becomes a null entry rather than being skipped.
 */
internal fun Map<String, String?>.mapToContentValues(): ContentValues = ContentValues().apply {
    forEach { (key, value) ->
        put(key, value)
    }
}

/**
 * Reads the row at the cursor's current position, so the caller must already have moved the cursor
 * onto a valid row. Typed getters are used here, unlike the all-string map used for writing.
 */
internal fun mbBookFromCursor(cursor: Cursor): MbBook {
    val cursorBookId = cursor.getLongByColumn("_id")
    val editorId = cursor.getIntByColumn("editor_id")
    val cursorIdBBook = cursor.getStringByColumn("ms_code")
    val title = cursor.getStringByColumn("title")
    val shortTitle = cursor.getStringByColumn("short_title")
    val subtitle = cursor.getStringByColumn("subtitle")
    val serie = cursor.getStringByColumn("serie")

    val author = cursor.getStringByColumn("author")
    val tags = cursor.getStringByColumn("tags")
    val contentTags = cursor.getStringByColumn("content_tags")
    val cover = cursor.getStringByColumn("cover_url")
    val largeCover = cursor.getStringByColumn("cover_large_url")
    val zip = cursor.getStringByColumn("zip_url")
    val zipSize = cursor.getLongByColumn("zip_size")
    val date = cursor.getStringByColumn("release_date")
    val lang = cursor.getStringByColumn("lang")
    val readersLang = cursor.getStringByColumn("readers_lang")
    val edition = cursor.getIntByColumn("edition")
    // Only a stored 1 gives true; 0 or any other number gives false. The same rule applies to
    // offline_catalog and has_toc.
    val isPromo = cursor.getIntByColumn("is_promo") == 1
    val demoPages = cursor.getStringByColumn("demo_pages")
    val bidGroup = cursor.getStringByColumn("bid_group")
    val extraSize = cursor.getLongByColumn("extra_size")
    val toolSize = cursor.getLongByColumn("tool_size")
    val offlineCatalog = cursor.getIntByColumn("offline_catalog") == 1
    val numberOfPages = cursor.getIntByColumn("number_of_pages")
    val qrCodeIds = cursor.getStringByColumn("qr_code_ids")
    val numberOfExtras = cursor.getIntByColumn("nmb_of_extras")
    val hasToc = cursor.getIntByColumn("has_toc") == 1
    val purchaseUrl = cursor.getStringByColumn("purchase_url")
    val packageVersion = cursor.getIntByColumn("package_version")
    val solutionAccess = cursor.getIntByColumn("solution_access")
    // Arguments are positional and must follow MbBook's constructor order. For example, edition
    // comes fourth, right after the ms_code string, even though it is read much later above.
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
