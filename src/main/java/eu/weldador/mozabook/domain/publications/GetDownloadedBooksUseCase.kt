/*
 * Narrows the full book list from the all-books use case to the entries whose downloaded() is
 * true, keeping their order.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import io.reactivex.Single
import javax.inject.Inject

class GetDownloadedBooksUseCase @Inject constructor(private val getAllBookUseCase: GetAllBookUseCase) {

    operator fun invoke(): Single<List<MbBookWithLicenseAndDownloadData>> {
        return getAllBookUseCase.getAllBooks().map { data ->
            data.filter { it.downloaded() }
        }
    }
}
