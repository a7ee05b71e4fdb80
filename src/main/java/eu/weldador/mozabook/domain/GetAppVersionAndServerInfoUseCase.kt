/*
 * Builds a label from the application version, cut before any "-g" marker, and the selected server
 * id.
 */
package eu.weldador.mozabook.domain

import eu.weldador.mozabook.data.preferences.ServerPreferences
import javax.inject.Inject
import javax.inject.Named

class GetAppVersionAndServerInfoUseCase @Inject constructor(@Named("application_version") val applicationVersion: String,
                                                            val serverPreferences: ServerPreferences
) {

    operator fun invoke(): String {
        // Splitting "5.0-g12ab" on "-g" gives ["5.0", "12ab"], so only "5.0" is kept.
        val appVersionNumber = if (applicationVersion
                        .contains("-g")) applicationVersion.split("-g".toRegex()).toTypedArray()[0] else applicationVersion
        // The two parts are joined by a dash.
        return appVersionNumber + "-" + serverPreferences.serverId.get()
    }
}
