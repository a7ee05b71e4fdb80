/*
 * Tool download progress; starterIntent is required, unlike in the finished-tool payload.
 */
package eu.weldador.mozabook.notifications

import android.content.Intent

data class ToolDownloadProgressNotificationData(
    override val id: String,
    val localizedToolName: String,
    val progress: Int,
    val starterIntent: Intent
) : NotificationData()
