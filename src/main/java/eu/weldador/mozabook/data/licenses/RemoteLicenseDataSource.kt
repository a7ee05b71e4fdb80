/*
 * Passes the book-license request straight to the web API as a Single, for LicensesRepository's
 * web refresh.
 */
package eu.weldador.mozabook.data.licenses

import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.entities.Licenses
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteLicenseDataSource
@Inject
constructor(private val api: MozaWebApi) {

    fun getLicenses(): Single<Licenses> {
        return api.getBookLicenses()
    }
}
