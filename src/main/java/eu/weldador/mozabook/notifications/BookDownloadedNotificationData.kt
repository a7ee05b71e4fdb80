/*
 * Notification payload naming a book whose download finished, keyed by id.
 */
package eu.weldador.mozabook.notifications

data class BookDownloadedNotificationData(
    override val id: String,
    val bookTitle: String
) : NotificationData()
