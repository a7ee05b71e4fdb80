/*
 * Returns true when any file name ends in .a5d.txt and false for an empty list, but does not
 * implement SceneFileHelper.
 */
package eu.weldador.mozabook.utils.extra

import eu.weldador.mozabook.database.entities.ExtraFile

class Offline3DExtraHelper {
    fun isSceneSupported(extraFiles: List<ExtraFile>): Boolean {
        for (extraFile in extraFiles) {
            if (extraFile.filename.endsWith(".a5d.txt")) {
                return true
            }
        }
        return false
    }
}
