/*
 * Maps each NotificationData subtype to the NotificationItem that renders it, passing the context
 * and, for all but the interrupted-download case, the data itself. MbNotification calls this first
 * in show, and the returned item then gives the builder its channel, text, icon, progress and
 * intent.
 */
package eu.weldador.mozabook.notifications

import android.content.Context

import eu.weldador.mozabook.notifications.items.BookDownloadInterruptedNotificationItem
import eu.weldador.mozabook.notifications.items.BookDownloadProgressNotificationItem
import eu.weldador.mozabook.notifications.items.BookDownloadStoppedNotificationItem
import eu.weldador.mozabook.notifications.items.BookDownloadedNotificationItem
import eu.weldador.mozabook.notifications.items.DownloadNotificationItem
import eu.weldador.mozabook.notifications.items.ExtraDownloadFailedItem
import eu.weldador.mozabook.notifications.items.HomeworkNotificationItem
import eu.weldador.mozabook.notifications.items.NotificationItem
import eu.weldador.mozabook.notifications.items.ProgressNotificationItem
import eu.weldador.mozabook.notifications.items.ToolDownloadedNotificationItem
import eu.weldador.mozabook.notifications.items.ToolProgressNotificationItem

class MbNotificationItemResolver : NotificationItemResolver {
    /**
     * The when has no else branch, and NotificationData is sealed, so the compiler requires a
     * branch for every subtype. A new subtype fails to compile until it is mapped here.
     * BookDownloadInterruptedNotificationItem gets only the context, so its content cannot depend
     * on the data.
     */
    override fun resolve(context: Context, data: NotificationData): NotificationItem =
        when (data) {
            is ProgressNotificationData -> ProgressNotificationItem(context, data)
            is DownloadSuccessNotificationData -> DownloadNotificationItem(context, data)
            is ExtraDownloadFailedNotificationData -> ExtraDownloadFailedItem(context, data)
            is BookDownloadStoppedNotificationData -> BookDownloadStoppedNotificationItem(context, data)
            is BookDownloadedNotificationData -> BookDownloadedNotificationItem(context, data)
            is BookDownloadInterruptedNotificationData -> BookDownloadInterruptedNotificationItem(context)
            is BookDownloadProgressNotificationData -> BookDownloadProgressNotificationItem(context, data)
            is ToolDownloadProgressNotificationData -> ToolProgressNotificationItem(context, data)
            is ToolDownloadedNotificationData -> ToolDownloadedNotificationItem(context, data)
            is HomeworkNotificationData -> HomeworkNotificationItem(context, data)
        }
}
