/*
 * Reads a file as text; the result is nullable so implementations can report failure.
 */
package eu.weldador.mozabook.utils.extra

import java.io.File

interface FileContentReader {
    fun getContent(file: File): String?
}
