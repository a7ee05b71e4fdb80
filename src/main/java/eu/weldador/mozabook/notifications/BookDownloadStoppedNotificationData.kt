/*
 * Notification payload naming the book whose download was stopped, keyed by id.
 */
package eu.weldador.mozabook.notifications

data class BookDownloadStoppedNotificationData(
    override val id: String,
    val bookTitle: String
) : NotificationData()
