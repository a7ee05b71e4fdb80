/*
 * Three request kinds, each carrying a fixed lowercase string tag.
 */
package eu.weldador.mozabook.database.entities

enum class Request(
    val tag: String,
) {
    BOOK_LIST(tag = "book_list"),
    BOOKLET_LIST(tag = "booklet_list"),
    LICENSES(tag = "licenses")
}
