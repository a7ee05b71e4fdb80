/*
 * Keeps a list of at most ten book ids, newest first, stored as a JSON string array. Each read
 * parses the stored string again and replaces the cached list.
 */
package eu.weldador.mozabook.data.recentlyopenedbooks

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

class RecentlyOpenedBooksRepository @Inject constructor(
        private val localDataSource: RecentlyOpenedBooksLocalDataSource,
        private val gson: Gson
) {

    private var recentlyOpenedBookIds = mutableListOf<String>()

    fun getRecentlyOpenedBookIds(): List<String> {
        val bookIds = localDataSource.getRecentlyOpenedBookIds()
        recentlyOpenedBookIds = gson.fromJson(bookIds, object : TypeToken<ArrayList<String>>() {}.type)
        return recentlyOpenedBookIds
    }

    fun saveRecentlyOpenedBookId(lastOpenedBookId: String) {
        // Reads the stored list first, so changes made through another instance are not lost.
        recentlyOpenedBookIds = getRecentlyOpenedBookIds().toMutableList()
        // Removing the id first keeps ids unique, so reopening a book moves it to the front
        // instead of duplicating it.
        recentlyOpenedBookIds.remove(lastOpenedBookId)
        recentlyOpenedBookIds.add(0, lastOpenedBookId)
        // Only one item is trimmed because at most one was added: ten ids plus a new one drops the
        // oldest.
        if (recentlyOpenedBookIds.size > 10) {
            recentlyOpenedBookIds.removeAt(recentlyOpenedBookIds.size - 1)
        }

        val jsonStr = gson.toJson(recentlyOpenedBookIds)
        localDataSource.save(jsonStr)
    }
}
