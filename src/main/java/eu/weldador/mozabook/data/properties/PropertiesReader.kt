/*
 * Reads mozaBook_settings.properties from the given directory line by line and turns four known
 * keys into an AppProperties. A flag is set only when its value is exactly the text true, so
 * unknown keys and any other value leave it false. Online mode is forced off unless external mode
 * is on. A missing file, or an IOException while reading, yields an AppProperties with every flag
 * false.
 */
package eu.weldador.mozabook.data.properties

import java.io.File
import java.io.IOException
import timber.log.Timber

class PropertiesReader {

    fun appPropertiesFromFile(mozaBookDir: File): AppProperties {
        val settings = File(mozaBookDir, "mozaBook_settings.properties")
        if (settings.exists()) {
            try {
                var isExternalMode = false
                var isOnlineMode = false
                var isRootDeviceEnabled = false
                var toolPathOnExternal = false
                settings.forEachLine { line ->
                    val configLine = line.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                    // skip lines that are not in key=value form
                    if (configLine.size < 2) return@forEachLine
                    val key = configLine[0]
                    // Only the second field is read, so a line such as onlineMode=true=x still
                    // counts as true.
                    val value = configLine[1]
                    when (key) {
                        PROPERTY_EXTERNAL_MODE -> isExternalMode = (value == "true")
                        PROPERTY_ONLINE_MODE -> isOnlineMode = (value == "true")
                        PROPERTY_ROOTED_DEVICE_ENABLED -> isRootDeviceEnabled = (value == "true")
                        PROPERTY_TOOL_PATH_ON_EXTERNAL -> toolPathOnExternal = (value == "true")
                    }
                }
                // Online mode depends on external mode, so it is dropped whenever external mode is
                // off, whatever the file says.
                if (!isExternalMode) {
                    isOnlineMode = false
                }
                return AppProperties(
                    externalMode = isExternalMode,
                    onlineMode = isOnlineMode,
                    toolPathOnExternal = toolPathOnExternal,
                    rootDeviceEnabled = isRootDeviceEnabled
                )
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
        return AppProperties()
    }

    companion object {
        private const val PROPERTY_EXTERNAL_MODE = "externalMode"
        private const val PROPERTY_ONLINE_MODE = "onlineMode"
        private const val PROPERTY_ROOTED_DEVICE_ENABLED = "rootedDeviceEnabled"
        private const val PROPERTY_TOOL_PATH_ON_EXTERNAL = "toolPathOnExternal"
    }
}
