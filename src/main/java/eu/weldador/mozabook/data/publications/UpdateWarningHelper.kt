/*
 * Keeps, in memory only, the ids of books whose update warning has been shown; one records an id,
 * the other checks it.
 */
package eu.weldador.mozabook.data.publications

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UpdateWarningHelper @Inject constructor() {
    private val updateWarningDisplayedForSet = mutableSetOf<String>()

    fun warningDisplayedFor(bookId: String) {
        updateWarningDisplayedForSet.add(bookId)
    }

    fun isWarningDisplayedForBook(bookId: String): Boolean {
        return updateWarningDisplayedForSet.contains(bookId)
    }
}
