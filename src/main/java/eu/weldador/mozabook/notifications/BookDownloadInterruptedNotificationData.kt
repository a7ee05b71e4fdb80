/*
 * Notification payload for an interrupted book download, keyed by the inherited id.
 */
package eu.weldador.mozabook.notifications

data class BookDownloadInterruptedNotificationData(
    override val id: String,
    val bookTitle: String
) : NotificationData()
