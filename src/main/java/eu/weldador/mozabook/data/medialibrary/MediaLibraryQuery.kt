/*
 * Holds media-library filters and turns them into request parameter pairs, with the page always
 * first.
 */
package eu.weldador.mozabook.data.medialibrary

import eu.weldador.mozabook.net.entities.MediaLibraryList

data class MediaLibraryQuery(val type: String? = "", val category: String? = "") {
    /**
     * For example, type "video", category "new" and page 2 yield PAGE=2, then IS_NEW=1, then
     * TYPE=video.
     */
    fun toList(page: Int = 1): List<Pair<String, String>> {
        val list = ArrayList<Pair<String, String>>()

        list.add(Pair(MediaLibraryList.PAGE, page.toString()))

        if (category != null && category.isNotEmpty()) {
            // The category "new" becomes the IS_NEW flag instead of a CATEGORY value, and a null
            // or empty filter adds nothing.
            when (category) {
                "new" -> {
                    list.add(Pair(MediaLibraryList.IS_NEW, "1"))
                }
                else -> {
                    list.add(Pair(MediaLibraryList.CATEGORY, category))
                }
            }
        }

        if (type != null && type.isNotEmpty()) {
            list.add(Pair(MediaLibraryList.TYPE, type))
        }

        return list
    }
}
