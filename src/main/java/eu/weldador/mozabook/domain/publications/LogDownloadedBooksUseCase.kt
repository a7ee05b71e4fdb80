/*
 * Wraps the downloaded-books query so each successful result is passed to the logger and then
 * emitted unchanged. On error nothing is logged and the error passes through.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.utils.MozaBookLogger
import io.reactivex.Single
import javax.inject.Inject

/**
 * UseCase for logging the list of downloaded books.
 */
class LogDownloadedBooksUseCase @Inject constructor(val downloadedBooksUseCase: GetDownloadedBooksUseCase, val mozaBookLogger: MozaBookLogger) {

    operator fun invoke(): Single<List<MbBookWithLicenseAndDownloadData>> {
        return downloadedBooksUseCase().doOnSuccess {
            mozaBookLogger.logDownloadedBooks(it)
        }
    }
}
