/*
 * Contract for wiping the signed-in user's locally stored data.
 */
package eu.weldador.mozabook.domain.logout

import io.reactivex.Completable

interface DeleteUserDataUseCase {

    fun deleteUserData(): Completable
}
