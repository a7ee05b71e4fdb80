/*
 * Requests a session id from MozaWebApi and stores it in two places: the shared MozaParams
 * instance under "sid" and the local preference.
 */
package eu.weldador.mozabook.data.login

import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.entities.MwIdResponse
import eu.weldador.mozabook.utils.MozaParams
import javax.inject.Inject

class PhpSessionRemoteDataSource @Inject constructor(
    private val mozaWebApi: MozaWebApi,
    private val phpSessionLocalDataSource: PhpSessionLocalDataSource
) {

    fun getphpSession(): MwIdResponse {
        return mozaWebApi.requestMwId()
    }

    /**
     * The request runs before clear(), so if it throws, the previously stored id stays in place.
     */
    fun saveMwConfigSession() {
        val phpSessionId = getphpSession().phpSessionId
        phpSessionLocalDataSource.clear()
        MozaParams.getInstance(null).setValue("sid", phpSessionId)
        phpSessionLocalDataSource.savePhpSessionId(phpSessionId)
    }
}
