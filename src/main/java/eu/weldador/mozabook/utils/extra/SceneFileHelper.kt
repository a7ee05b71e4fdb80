/*
 * Decides from a scene's files whether it is supported; WarningPresenter deletes scenes that fail.
 */
package eu.weldador.mozabook.utils.extra

import eu.weldador.mozabook.database.entities.ExtraFile

interface SceneFileHelper {
    fun isSceneSupported(extraFiles: List<ExtraFile>): Boolean
}
