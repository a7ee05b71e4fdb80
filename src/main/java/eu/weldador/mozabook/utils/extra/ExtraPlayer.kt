/*
 * Common contract for launching a downloaded extra from a Context.
 */
package eu.weldador.mozabook.utils.extra

import android.content.Context
import eu.weldador.mozabook.managers.FileManager

interface ExtraPlayer {
    fun playExtra(context: Context, baseUrl: String, fileManager: FileManager)
}
