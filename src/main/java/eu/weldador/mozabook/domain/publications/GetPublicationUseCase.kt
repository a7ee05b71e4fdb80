/*
 * Resolves an id to a book or, failing that, a booklet, skipping invalid sentinel values.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.data.models.Publication
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import io.reactivex.Single
import javax.inject.Inject

class GetPublicationUseCase @Inject constructor(private val getBookUseCase: GetBookUseCase, private val getBookletUseCase: GetBookletUseCase) {

    fun getPublicationById(publicationId: String): Single<Publication> {
        val getBookletById = getBookletUseCase(publicationId)
        // concat subscribes in order and first() stops after one match, so a valid book means the
        // booklet Single is never subscribed. If both are invalid, INVALID_PUBLICATION is emitted.
        return Single.concat(getBookByIdSingle(publicationId), getBookletById).filter {
            it != MbBookWithLicenseAndDownloadData.INVALID_DATA
        }.filter {
            it != MbBooklet.INVALID_BOOKLET
        }.first(Publication.INVALID_PUBLICATION)
    }

    private fun getBookByIdSingle(publicationId: String): Single<MbBookWithLicenseAndDownloadData> {
        return getBookUseCase(publicationId)
    }
}
