/*
 * Describes one document filter entry by a type string, with a label, normal and active icon ids,
 * an active flag and an optional secondary action icon. getFilterType turns that string into a
 * DocumentManager.FilterType, and hasSecondaryAction treats -1 as the marker for an unset icon id.
 */
package eu.weldador.mozabook.beans

import eu.weldador.mozabook.managers.DocumentManager

class DocumentFunction {

    companion object {

        const val TYPE_ALL = "all"
        const val TYPE_DEMO = "demo"
        const val TYPE_UPDATE = "update"
        const val TYPE_DOWNLOADING = "downloading"
        const val TYPE_DOWNLOADED = "downloaded"

        const val TYPE_GUIDE = "guide"
        const val TYPE_BOOKLETS = "my_booklets"

        const val TYPE_MY_BOOKS = "my_books"
        const val TYPE_INSTITUTE_BOOKLETS = "institute_booklets"
        const val TYPE_RECENTLY_OPENED = "recent"
        const val TYPE_RECENTLY_SEARCHED = "recent_search"
    }

    var label: CharSequence? = null
    var type: String? = null
    /**
     * -1 marks an unset icon id, here and in the two icon fields below.
     */
    var drawableId: Int = -1
    var drawableActiveId: Int = -1
    var isActive: Boolean = false

    var secondaryActionDrawableId: Int = -1

    /**
     * A null type, an unknown type and TYPE_ALL all give FilterType.ALL; for example "my_booklets"
     * gives PRIVATE_BOOKLETS and "recent" gives RECENTLY_OPENED.
     */
    fun getFilterType(): DocumentManager.FilterType {
        return when (type) {
            TYPE_ALL -> DocumentManager.FilterType.ALL
            TYPE_DEMO -> DocumentManager.FilterType.DEMO
            TYPE_DOWNLOADING -> DocumentManager.FilterType.DOWNLOADING
            TYPE_DOWNLOADED -> DocumentManager.FilterType.DOWNLOADED
            TYPE_GUIDE -> DocumentManager.FilterType.GUIDE
            TYPE_UPDATE -> DocumentManager.FilterType.UPDATE
            TYPE_BOOKLETS -> DocumentManager.FilterType.PRIVATE_BOOKLETS

            TYPE_MY_BOOKS -> DocumentManager.FilterType.MY_BOOKS
            TYPE_INSTITUTE_BOOKLETS -> DocumentManager.FilterType.INSTITUTE_BOOKLETS
            TYPE_RECENTLY_OPENED -> DocumentManager.FilterType.RECENTLY_OPENED
            TYPE_RECENTLY_SEARCHED -> DocumentManager.FilterType.RECENTLY_SEARCHED
            else -> DocumentManager.FilterType.ALL
        }
    }

    /**
     * True once any id other than the -1 default has been assigned.
     */
    fun hasSecondaryAction(): Boolean {
        return secondaryActionDrawableId != -1
    }
}
