/*
 * Records and checks when the booklet list was last requested, using the LastRequestsDao row keyed
 * by Request.BOOKLET_LIST; updateLastRequest writes the current instant and
 * shouldUpdateBookletList reads it back.
 */
package eu.weldador.mozabook.data.booklets

import eu.weldador.mozabook.database.LastRequestsDao
import eu.weldador.mozabook.database.entities.LastRequest
import eu.weldador.mozabook.database.entities.Request
import java.time.Instant
import javax.inject.Inject

class LocalBookletsDataSource @Inject constructor(
    private val lastRequestsDao: LastRequestsDao,
) {

    /**
     * Update last request date.
     */
    fun updateLastRequest() {
        lastRequestsDao.insert(
            LastRequest(
                request = Request.BOOKLET_LIST,
                timestamp = Instant.now()
            )
        )
    }

    fun shouldUpdateBookletList(threshold: Long): Boolean {
        // Check if a query has been made recently
        val lastRequest = lastRequestsDao.get(Request.BOOKLET_LIST)
        return lastRequest?.let {
            // True only when strictly more than threshold milliseconds have passed; with no stored
            // row the elvis gives true, so the first check always asks for an update.
            Instant.now().toEpochMilli() > lastRequest.timestamp.toEpochMilli() + threshold
        } ?: true
    }
}
