/*
 * Posts and cancels system notifications. show turns NotificationData into a NotificationItem,
 * renders it with the builder, creates the item's channel if the system lacks it, and posts it
 * under an id derived from the data. Posting again with the same id replaces the earlier
 * notification.
 */
package eu.weldador.mozabook.notifications

import android.app.Notification
import android.app.Notification.VISIBILITY_PRIVATE
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_LOW
import android.content.Context
import android.graphics.Color

import eu.weldador.mozabook.notifications.items.NotificationItem

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class MbNotification @Inject constructor(
    private val notificationManager: NotificationManager,
    private val resolver: NotificationItemResolver,
    private val builder: NotificationBuilder,
) {
    fun show(context: Context, data: NotificationData) {
        val item: NotificationItem = resolver.resolve(context, data)
        val notification: Notification = builder.build(context, item)

        // Android 8 and later require the channel to exist before notify. It is created once, with
        // low importance and private lockscreen visibility.
        val isChannelAvailableAlready: Boolean = notificationChannelExists(notification.channelId)
        if (!isChannelAvailableAlready) {
            createChannel(item.channel())
        }

        // Success notifications for one bookCode share an id, and all tool-downloaded
        // notifications share one fixed id, so each replaces its predecessor instead of stacking.
        val notificationId = when (data) {
            is DownloadSuccessNotificationData -> "${data.bookCode}_extra_download".hashCode()
            is ToolDownloadedNotificationData -> "tools_downloaded".hashCode()
            else -> data.id.hashCode()
        }

        Timber.d("notification id: %d", notificationId)

        notificationManager.notify(notificationId, notification)
    }

    /**
     * Expects the same hash code that show used, e.g. data.id.hashCode().
     */
    fun cancel(id: Int) {
        notificationManager.cancel(id)
    }

    fun cancelAll() {
        notificationManager.cancelAll()
    }

    private fun createChannel(channel: MbNotificationChannel) {
        val notificationChannel = NotificationChannel(
            channel.channel.id,
            channel.channel.channelName,
            IMPORTANCE_LOW
        ).apply {
            lightColor = Color.BLUE
        }.also {
            it.lockscreenVisibility = VISIBILITY_PRIVATE
        }

        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun notificationChannelExists(channelId: String): Boolean =
        notificationManager.getNotificationChannel(channelId) != null
}
