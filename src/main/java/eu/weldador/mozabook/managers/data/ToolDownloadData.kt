/*
 * Pairs a tool name with an optional Intent, null by default.
 */
package eu.weldador.mozabook.managers.data

import android.content.Intent

data class ToolDownloadData(
    val toolName: String,
    val intent: Intent? = null
)
