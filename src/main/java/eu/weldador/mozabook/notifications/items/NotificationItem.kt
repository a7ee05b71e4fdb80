/*
 * Defines what each notification type supplies: text, title and tap action are required, while
 * progress, small icon and channel have defaults that items may override.
 */
package eu.weldador.mozabook.notifications.items

import android.app.PendingIntent

import eu.weldador.mozabook.R
import eu.weldador.mozabook.notifications.MbChannel
import eu.weldador.mozabook.notifications.MbNotificationChannel

interface NotificationItem {

    fun message(): String

    fun title(): String

    fun pendingIntent(): PendingIntent

    /**
     * Returns -1 unless an item overrides it.
     */
    fun progress() = -1

    fun smallIcon() = R.drawable.noti

    fun channel() = MbNotificationChannel(MbChannel.DOWNLOAD)
}
