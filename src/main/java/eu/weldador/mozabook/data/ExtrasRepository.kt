/*
 * Passes extra-record queries and deletions through to ExtrasDao. Methods ending in Single wrap
 * their DAO call in Single.fromCallable, so it runs only on subscription and on that subscriber's
 * scheduler. The other methods call the DAO directly on the calling thread.
 */
package eu.weldador.mozabook.data

import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.database.entities.Extra
import io.reactivex.Single
import javax.inject.Inject

class ExtrasRepository @Inject constructor(private val extrasDao: ExtrasDao) {
    fun getDownloadedExtraTypesAndSizesSingle(): Single<List<Pair<String, Long>>> {
        return Single.fromCallable { getDownloadedExtraTypesAndSizes() }
    }

    private fun getDownloadedExtraTypesAndSizes(): List<Pair<String, Long>> {
        return extrasDao.getDownloadedExtraTypesAndSizes()
    }

    /**
     * A null lexikonIds removes by type, which may itself be null; otherwise the id list decides
     * and type is ignored.
     */
    fun removeExtras(lexikonIds: List<String>? = null, type: String? = null) {
        if (lexikonIds == null)
            extrasDao.removeExtras(type)
        else
            extrasDao.removeExtras(lexikonIds)
    }

    fun getDownloadedExtras(docCode: String, type: String): List<Extra?> {
        return extrasDao.getDownloadedExtras(docCode, type)
    }

    fun getAllDownloadedExtras(type: String): Single<List<Extra>> {
        return Single.fromCallable { extrasDao.getAllDownloadedExtras(type) }
    }

    /**
     * A missing extra maps to Extra.INVALID_EXTRA, so the Single emits a value instead of failing.
     */
    fun getDownloadedExtraSingle(lexikonId: String): Single<Extra> {
        return Single.fromCallable { extrasDao.getDownloadedExtra(lexikonId) ?: Extra.INVALID_EXTRA }
    }

    fun isExtraDownloadedSingle(lexikonId: String): Single<Boolean> {
        return Single.fromCallable { extrasDao.extraIsDownloaded(lexikonId) }
    }

    fun getExpiredExtraIds() = extrasDao.getExpiredExtraIds()

    fun deleteExpiredExtras(extraIds: List<String>) {
        extrasDao.deleteExpiredExtras(extraIds)
    }

    fun getNumberOfAppearance(extraId: String) = extrasDao.getNumberOfAppearance(extraId)

    fun deleteExtraFiles(extraIds: List<String>) {
        extrasDao.deleteExtraFileEntries(extraIds)
    }
}
