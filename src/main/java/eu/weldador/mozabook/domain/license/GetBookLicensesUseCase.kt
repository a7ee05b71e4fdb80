/*
 * Looks up the current user and, if one exists, fetches that user's licenses by user id and pairs
 * them with the user's all-view flag.
 */
package eu.weldador.mozabook.domain.license

import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.login.LoginRepository
import io.reactivex.Single
import javax.inject.Inject

class GetBookLicensesUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    private val licensesRepository: LicensesRepository
) {

    fun getLicenses(): Single<LicensesData> {
        // With no current user the repository is not queried, and the empty INVALID_DATA is
        // returned instead.
        val user = loginRepository.currentUser ?: return Single.just(LicensesData.INVALID_DATA)

        return licensesRepository.getLicenses(user.userId).map {
            LicensesData(user.hasAllView, it)
        }
    }
}
