/*
 * Checks whether a book can be downloaded and, if so, queues it. The book is refreshed from the
 * server and stored locally, and its needed space is estimated. That estimate is compared with
 * device free space minus what active downloads take, keeping a 100 MB reserve. The outcome comes
 * back as PrepareDownloadState Failed, NotEnoughSpace or BookInQueue.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.data.books.BooksRepository
import eu.weldador.mozabook.data.mappers.MwBookToMbBookMapper
import eu.weldador.mozabook.database.entities.MbBook
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.managers.data.DownloadData
import eu.weldador.mozabook.net.Result
import eu.weldador.mozabook.utils.DeviceHelper

import io.reactivex.Single

import javax.inject.Inject

class DownloadBookUseCase @Inject constructor(
    private val booksRepository: BooksRepository,
    private val downloadManager: DownloadManager,
    private val deviceHelper: DeviceHelper,
    private val mapper: MwBookToMbBookMapper
) {

    fun prepareBookDownload(bookId: String, downloadData: DownloadData): Single<PrepareDownloadState> {
        return booksRepository.getBookFromMw(bookId)
            .flatMap { result ->
                if (result is Result.Success) {
                    booksRepository.updateBook(mapper.map(result.data))
                    Single.just(booksRepository.mbBookById(bookId))
                } else {
                    // Any non-success result maps to the INVALID_BOOK sentinel, which the next
                    // step turns into Failed.
                    Single.just(MbBook.INVALID_BOOK)
                }
            }
            .flatMap { mbBook ->
                when (mbBook) {
                    MbBook.INVALID_BOOK -> Single.just(PrepareDownloadState.Failed)
                    else -> {
                        // Example: a 300 MB zip gives 600 MB; offline with a 50 MB tool and 20 MB
                        // of extras gives 670 MB.
                        var downloadSize = mbBook.zipFileSize * 2

                        if (downloadData.offline) {
                            // for offline, tool and extras are downloaded too
                            downloadSize += mbBook.toolSize + mbBook.extraSize
                        }

                        if (!hasEnoughFreeSpace(getAvailableStorage(), downloadSize)) {
                            Single.just(PrepareDownloadState.NotEnoughSpace)
                        } else {
                            downloadManager.addToDownloadQueue(bookId, downloadData.copy(size = downloadSize))
                            Single.just(PrepareDownloadState.BookInQueue)
                        }
                    }
                }
            }
    }

    private fun getAvailableStorage(): Long {
        var freeStorageSize = deviceHelper.freeStorageSize
        // Each active download's size is subtracted, e.g. 2000 MB free with 500 MB downloading
        // leaves 1500 MB.
        downloadManager.downloadingBooksData.forEach {
            freeStorageSize -= it.size
        }

        return freeStorageSize
    }

    // keeps a 100 MB margin of free space
    private fun hasEnoughFreeSpace(freeSpace: Long, downloadSize: Long): Boolean {
        // 104857600 bytes is 100 × 1024 × 1024. With 1500 MB available, 1400 MB remains after the
        // margin, so a 670 MB download passes; the comparison is inclusive.
        return (freeSpace - 104857600) >= downloadSize
    }
}
