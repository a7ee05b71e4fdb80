/*
 * Dagger singleton that produces a new MbPostBuilder on each call, filled with the logged-in user,
 * session values, app UUID, version name, current language and device model.
 */
package eu.weldador.mozabook.utils

import android.os.Build
import dagger.Lazy
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.net.MbPostBuilder
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class MozaBookRequestBuilder @Inject constructor(
    private val loginRepository: Lazy<LoginRepository>,
    @Named("device_id")
    private val deviceId: String,
    @Named("mb_session_id")
    private val mbSessionId: String,
    @Named("app_uuid_preference")
    private val appUuidPreference: StringPreferenceType,
    @Named("application_version")
    private val versionName: String
) {

    /**
     * Values are read at call time, so later login or language changes show up; currentLanguage
     * throws if no language file has been loaded yet, and Lazy defers creating the repository
     * until the first call.
     */
    fun create(): MbPostBuilder = MbPostBuilder(
        loggedInUser = loginRepository.get().currentUser,
        mbSessionId = mbSessionId,
        appUuid = appUuidPreference.get().toString(),
        versionName = versionName,
        lang = Language.instance.currentLanguage,
        modelName = Build.MODEL,
        phpSession = loginRepository.get().phpSessionId
    )

}
