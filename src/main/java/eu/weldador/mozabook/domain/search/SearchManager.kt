/*
 * Holds the last search query and its publication results in one injected singleton, so every
 * class that receives it reads and writes the same values.
 */
package eu.weldador.mozabook.domain.search

import eu.weldador.mozabook.data.models.Publication
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchManager @Inject constructor() {

    var lastSearchString: String? = null
    var lastPublicationSearchResult: List<Publication>? = null

    fun clear() {
        lastSearchString = null
        lastPublicationSearchResult = null
    }
}
