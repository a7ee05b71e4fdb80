/*
 * Contract for turning a NotificationItem into a platform Notification ready to post.
 */
package eu.weldador.mozabook.notifications

import android.app.Notification
import android.content.Context

import eu.weldador.mozabook.notifications.items.NotificationItem

interface NotificationBuilder {
    fun build(context: Context, item: NotificationItem): Notification
}
