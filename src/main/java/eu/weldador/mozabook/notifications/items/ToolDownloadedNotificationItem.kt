/*
 * Describes the notification after one or more tools finish downloading. For two specific ids the
 * message uses a special text; otherwise it uses one-tool or multi-tool wording. A tap starts the
 * data's starter intent, or opens the downloaded extras list when there is none.
 */
package eu.weldador.mozabook.notifications.items

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import eu.weldador.mozabook.notifications.ToolDownloadedNotificationData
import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasActivity
import eu.weldador.mozabook.utils.Language

class ToolDownloadedNotificationItem(
    val context: Context,
    val data: ToolDownloadedNotificationData
) : NotificationItem {

    override fun message(): String {
        // The task editor and task player tools get a dedicated message
        return if (data.id == "feladatszerkeszto" || data.id == "feladatlejatszo") {
            Language.getLocalizedString("tool.test.download.success.message")
        } else {
            // For exactly 1 tool only the localized name is substituted. For any other count, the
            // name and nmbOfDownloadedTools minus one are passed, so 3 tools gives the name and 2.
            if (data.nmbOfDownloadedTools == 1) {
                String.format(
                    Language.getLocalizedString("tool.download.success.message"),
                    data.localizedToolName
                )
            } else {
                String.format(
                    Language.getLocalizedString("tools.notification.summary"), data.localizedToolName,
                    data.nmbOfDownloadedTools - 1
                )
            }
        }
    }

    override fun title() = Language.getLocalizedString("tool.download.success.title")

    override fun pendingIntent(): PendingIntent {
        // When starterIntent is null the downloaded extras screen is the fallback target.
        return if (data.starterIntent == null) {
            PendingIntent.getActivity(
                context,
                0,
                Intent(context, DownloadedExtrasActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            // Request code 0 and FLAG_UPDATE_CURRENT match ToolProgressNotificationItem. An
            // equivalent starter intent therefore resolves to one shared PendingIntent, whose
            // extras are overwritten with this item's.
            PendingIntent.getActivity(
                context,
                0,
                data.starterIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
