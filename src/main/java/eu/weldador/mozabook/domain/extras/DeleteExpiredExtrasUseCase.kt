/*
 * Removes expired extras in one background callable: it fetches the expired ids, deletes their
 * records, then keeps only the ids whose appearance count is zero and deletes their file records
 * and their files through FileManager. Nothing runs until the Completable is subscribed.
 */
package eu.weldador.mozabook.domain.extras

import eu.weldador.mozabook.data.ExtrasRepository
import eu.weldador.mozabook.managers.FileManager

import io.reactivex.Completable

import javax.inject.Inject

import timber.log.Timber

class DeleteExpiredExtrasUseCase @Inject constructor(
    private val fileManager: FileManager,
    private val extrasRepository: ExtrasRepository
) {

    fun deleteExpiredExpiredExtras() = Completable.fromCallable {
        val expiredExtrasIds = extrasRepository.getExpiredExtraIds()
        Timber.d("number of expired extras: ${expiredExtrasIds.size}")

        if (expiredExtrasIds.isEmpty()) {
            return@fromCallable Completable.complete()
        }

        // Records go first, so the counts below are taken after they are gone; an id with a count
        // above zero keeps its files.
        extrasRepository.deleteExpiredExtras(expiredExtrasIds)

        //delete files of extras which appear 0 times
        val extrasIdsToDelete = mutableListOf<String>()
        for (id in expiredExtrasIds) {
            val numberOfAppearance = extrasRepository.getNumberOfAppearance(id)
            if (numberOfAppearance == 0) {
                extrasIdsToDelete.add(id)
            }
        }

        extrasRepository.deleteExtraFiles(extrasIdsToDelete)

        for (id in extrasIdsToDelete) {
            fileManager.deleteExtra(id)
        }

        Timber.d("${extrasIdsToDelete.size} extra(s) deleted")
    }

}
