/*
 * Renders a NotificationItem as a notification on the item's channel that is dismissed when tapped
 * and shows the full message as expandable text.
 */
package eu.weldador.mozabook.notifications

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat

import eu.weldador.mozabook.notifications.items.NotificationItem

class MbNotificationBuilder : NotificationBuilder {
    override fun build(context: Context, item: NotificationItem): Notification {
        val builder = NotificationCompat.Builder(
            context,
            item.channel().channel.id
        ).setSmallIcon(item.smallIcon())
            .setContentTitle(item.title())
            .setContentText(item.message())
            .setStyle(NotificationCompat.BigTextStyle().bigText(item.message()))
            .setAutoCancel(true)
            .setTicker(item.message())
            .setContentIntent(item.pendingIntent())


        // -1 means no progress. Otherwise the notification becomes ongoing, alerts only on first
        // post, and shows a 0–100 bar, so progress is a percentage; e.g. 40 fills 40%.
        if (item.progress() != -1) {
            builder.setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, item.progress(), false)
        }

        return builder.build()
    }
}
