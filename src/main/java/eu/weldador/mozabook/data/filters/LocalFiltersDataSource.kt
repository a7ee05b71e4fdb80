/*
 * Keeps the last chosen filter as text in an injected string preference. The preference object is
 * fetched through Lazy only when it is first read or written.
 */
package eu.weldador.mozabook.data.filters

import dagger.Lazy
import eu.weldador.mozabook.data.preferences.StringPreference
import eu.weldador.mozabook.managers.DocumentManager
import javax.inject.Inject
import javax.inject.Named

class LocalFiltersDataSource @Inject constructor(@param:Named("saved_filter_preference") val savedFilterPreference: Lazy<StringPreference>) {

    /**
     * Returns the raw stored text, which FiltersRepository parses back into the enum.
     */
    val lastFilter: String?
        get() = savedFilterPreference.get().get()

    fun saveLastFilter(filter: DocumentManager.FilterType) {
        savedFilterPreference.get().set(filter.toString())
    }

}
