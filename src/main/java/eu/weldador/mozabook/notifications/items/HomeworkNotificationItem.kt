/*
 * Describes a homework notification. The homework's name becomes the title and the message is a
 * fixed localized text, and the item overrides the channel to the homework one instead of the
 * interface's download default.
 */
package eu.weldador.mozabook.notifications.items

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import eu.weldador.mozabook.notifications.HomeworkNotificationData
import eu.weldador.mozabook.notifications.MbChannel
import eu.weldador.mozabook.notifications.MbNotificationChannel
import eu.weldador.mozabook.ui.homework.HomeworkActivity
import eu.weldador.mozabook.utils.Language

class HomeworkNotificationItem(val context: Context, val data: HomeworkNotificationData) : NotificationItem {

    override fun message(): String = Language.getLocalizedString("homework.notification.message")

    override fun title(): String = data.name

    override fun pendingIntent(): PendingIntent {
        // No extras are attached, so a tap opens the homework screen without pointing to this
        // particular homework.
        val resultIntent = Intent(context, HomeworkActivity::class.java)
        // The time-based request code gives each notification its own PendingIntent.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            resultIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun channel() = MbNotificationChannel(MbChannel.HOMEWORK)
}
