/*
 * Reads and writes recently opened book ids as one string preference, which is injected lazily
 * under a name.
 */
package eu.weldador.mozabook.data.recentlyopenedbooks

import dagger.Lazy

import eu.weldador.mozabook.data.preferences.StringPreference

import javax.inject.Inject
import javax.inject.Named

class RecentlyOpenedBooksLocalDataSource @Inject constructor(
        @Named("recently_opened_books") val recentlyOpenedBooksPreference: Lazy<StringPreference>
) {

    /**
     * Dagger's Lazy creates the preference on the first get call and reuses it after that.
     */
    fun getRecentlyOpenedBookIds(): String = recentlyOpenedBooksPreference.get().get()

    fun save(bookIds: String) = recentlyOpenedBooksPreference.get().set(bookIds)
}
