/*
 * Takes the downloaded books from the downloaded-books use case and keeps those whose hasUpdate()
 * is true, so a book that is not downloaded never appears, even with an update.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import io.reactivex.Single
import javax.inject.Inject

class GetUpdatableBooksUseCase @Inject constructor(private val getDownloadedBooksUseCase: GetDownloadedBooksUseCase) {

    fun getUpdatableBooks(): Single<List<MbBookWithLicenseAndDownloadData>> {
        return getDownloadedBooksUseCase().map { list ->
            list.filter {
                it.hasUpdate()
            }
        }
    }
}
