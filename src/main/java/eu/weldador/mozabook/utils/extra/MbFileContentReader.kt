/*
 * Reads a whole file as UTF-8 text, returning null for a missing file or any read exception.
 */
package eu.weldador.mozabook.utils.extra

import java.io.File

class MbFileContentReader : FileContentReader {
    override fun getContent(file: File): String? {
        if (!file.exists()) {
            return null
        }
        return try {
            file.readText()
        } catch (exception: Exception) {
            null
        }
    }
}
