/*
 * Finished-tool payload; all share one notification id, and starterIntent may be null.
 */
package eu.weldador.mozabook.notifications

import android.content.Intent

data class ToolDownloadedNotificationData(
    override val id: String,
    val localizedToolName: String,
    val nmbOfDownloadedTools: Int,
    val starterIntent: Intent?
) : NotificationData()
