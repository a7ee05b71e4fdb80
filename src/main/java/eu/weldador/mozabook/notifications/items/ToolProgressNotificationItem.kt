/*
 * Describes the notification shown while a tool downloads. It has a fixed localized title, a
 * message that is special for two ids and otherwise names the tool, the data's progress and the
 * system download icon, and a tap launches the data's starter intent.
 */
package eu.weldador.mozabook.notifications.items

import android.app.PendingIntent
import android.content.Context

import eu.weldador.mozabook.notifications.ToolDownloadProgressNotificationData
import eu.weldador.mozabook.utils.Language

class ToolProgressNotificationItem(
    private val context: Context,
    val data: ToolDownloadProgressNotificationData
) : NotificationItem {

    override fun title(): String {
        return Language.getLocalizedString("tool.download.title")
    }

    override fun message(): String {
        // The task editor and task player tools get a dedicated message
        return if (data.id == "feladatszerkeszto" || data.id == "feladatlejatszo") {
            Language.getLocalizedString("tool.test.download.message")
        } else {
            // In the general case only the localized tool name is substituted; no count is passed,
            // unlike the downloaded-tool message.
            String.format(
                Language.getLocalizedString("tool.download.message"),
                data.localizedToolName
            )
        }
    }

    override fun pendingIntent(): PendingIntent {
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated progress updates for an
        // equivalent starter intent reuse one PendingIntent and refresh its extras.
        return PendingIntent.getActivity(
            context,
            0,
            data.starterIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Passes the data's progress through unchanged, in place of the interface's -1.
     */
    override fun progress() = data.progress

    override fun smallIcon() = android.R.drawable.stat_sys_download
}
