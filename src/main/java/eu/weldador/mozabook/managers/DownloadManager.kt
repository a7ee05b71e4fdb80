/*
 * Tracks a one-at-a-time book download queue. addToDownloadQueue queues a book id and stores its
 * DownloadData in a map. getNextItemFromDownloadQueue polls the next id, makes it the current
 * download, and moves its data out of the map into downloadingBookData. downloadFinished clears
 * the current id and drops it from a separate set of updatable book ids.
 */
package eu.weldador.mozabook.managers

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.managers.data.DownloadData

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class DownloadManager
@Inject
constructor() {

    private val downloadingBooksDataMap = HashMap<String, DownloadData>()
    val downloadQueue: Queue<String> = LinkedBlockingQueue()
    private val updatableBookIds = HashSet<String>()

    var downloadingBookId: String? = null
    private var downloadingBookData: DownloadData? = null

    // Checks the current download's data first and then the queued map, so a book's data stays
    // reachable after getNextItemFromDownloadQueue has moved it out of the map.
    fun getDownloadingBookData(bookId: String): DownloadData? {
        return if (downloadingBookData == null) {
            downloadingBooksDataMap[bookId]
        } else {
            if (downloadingBookData!!.bookId == bookId) downloadingBookData else downloadingBooksDataMap[bookId]
        }
    }

    // Only queued entries are touched; the current download's id and data are left as they are.
    fun removeFromDownloadQueue(bookId: String) {
        downloadQueue.remove(bookId)
        downloadingBooksDataMap.remove(bookId)
        Timber.d("size of download queue: %d", downloadQueue.size)
        Timber.d("downloading book id: %s", downloadingBookId)
    }

    fun clearDownloadQueue() {
        downloadQueue.clear()
        downloadingBooksDataMap.clear()
    }

    fun getNextItemFromDownloadQueue(): String? {
        downloadingBookId = downloadQueue.poll()
        if (downloadingBookId != null) {
            downloadingBookData = downloadingBooksDataMap[downloadingBookId!!]
            downloadingBooksDataMap.remove(downloadingBookId!!)
        }
        return downloadingBookId
    }

    fun isBookInDownloadQueue(bookId: String): Boolean {
        return downloadQueue.contains(bookId)
    }

    fun isBookDownloading(bookId: String): Boolean {
        return downloadingBookId != null && downloadingBookId == bookId
    }

    // A repeated id keeps its place in the queue, but its DownloadData is replaced.
    fun addToDownloadQueue(docCode: String, data: DownloadData) {
        if (!downloadQueue.contains(docCode))
            downloadQueue.add(docCode)
        downloadingBooksDataMap.put(docCode, data)
    }

    val downloadingBooksData: List<DownloadData>
        get() = ArrayList(downloadingBooksDataMap.values)

    // Counts the current download too, so this stays false until the running book is unset, even
    // when nothing is queued.
    val isDownloadQueueEmpty: Boolean
        get() = downloadingBookId == null && downloadQueue.isEmpty()


    fun unsetDownloadingBook() {
        downloadingBookId = null
    }

    val numberOfUpdatableCodes: Int
        get() = updatableBookIds.size

    // Adds to the existing set without clearing it, and ids already present count once.
    fun setUpdatableBookIds(books: List<MbBookWithLicenseAndDownloadData>) {
        for (data in books) {
            updatableBookIds.add(data.bookId())
        }
    }

    fun downloadFinished() {
        if (downloadingBookId != null)
            updatableBookIds.remove(downloadingBookId!!)
        unsetDownloadingBook()
    }
}
