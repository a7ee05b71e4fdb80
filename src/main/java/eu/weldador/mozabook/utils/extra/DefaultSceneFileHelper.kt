package eu.weldador.mozabook.utils.extra

import eu.weldador.mozabook.database.entities.ExtraFile

class DefaultSceneFileHelper : SceneFileHelper {
    // A scene is supported when it contains a ".a5d.txt" file
    override fun isSceneSupported(extraFiles: List<ExtraFile>): Boolean {
        // Stops at the first match; an empty list yields false. The suffix check is
        // case-sensitive.
        for (extraFile in extraFiles) {
            if (extraFile.filename.endsWith(".a5d.txt")) {
                return true
            }
        }
        return false
    }
}
