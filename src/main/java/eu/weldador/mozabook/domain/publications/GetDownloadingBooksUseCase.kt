/*
 * Turns the download manager's current state into book records. The book being downloaded, if any,
 * comes first, followed by the queued ids in queue order, and all of them are resolved through the
 * by-ids use case.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.managers.DownloadManager
import io.reactivex.Single
import javax.inject.Inject

class GetDownloadingBooksUseCase @Inject constructor(private val getBooksByIdsUseCase: GetBooksByIdsUseCase, private val downloadManager: DownloadManager) {

    fun getDownloadingBooks(): Single<List<MbBookWithLicenseAndDownloadData>> {
        // fromCallable defers reading the manager until subscription, so each subscriber sees the
        // queue as it is at that moment.
        return Single.fromCallable {
            val queue = downloadManager.downloadQueue
            val downloadIds = mutableListOf<String>()
            val downloadingBookId = downloadManager.downloadingBookId
            downloadingBookId?.let { downloadIds.add(it) }
            queue.forEach { msCodeId ->
                downloadIds.add(msCodeId)
            }
            downloadIds
        }.flatMap { bookIds ->
            if (bookIds.isNullOrEmpty()) {
                Single.just(emptyList())
            } else {
                getBooksByIdsUseCase.getBooksByIds(bookIds)
            }
        }
    }
}
