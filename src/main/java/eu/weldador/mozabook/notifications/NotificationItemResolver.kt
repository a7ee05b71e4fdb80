/*
 * Contract for choosing the NotificationItem that renders a given NotificationData.
 */
package eu.weldador.mozabook.notifications

import android.content.Context

import eu.weldador.mozabook.notifications.items.NotificationItem

interface NotificationItemResolver {
    fun resolve(context: Context, data: NotificationData): NotificationItem
}
