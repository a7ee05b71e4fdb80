/*
 * Holds one search text and turns it into the request parameters for one page of results.
 */
package eu.weldador.mozabook.data.medialibrary

import eu.weldador.mozabook.net.entities.MediaLibraryList

import kotlin.Pair

data class MediaLibrarySearchQuery(
    val query: String
) {
    /**
     * With page 2 and query "cat", this gives PAGE to "2", then SEARCH to "cat"; page is 1 when
     * not given.
     */
    fun toList(page: Int = 1): List<Pair<String, String>> =
        mutableListOf<Pair<String, String>>().apply {
            add(MediaLibraryList.PAGE to page.toString())
            add(MediaLibraryList.SEARCH to query)
        }
}
