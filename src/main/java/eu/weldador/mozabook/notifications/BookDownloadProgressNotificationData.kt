/*
 * Notification payload for a book download, carrying progress as a plain Int.
 */
package eu.weldador.mozabook.notifications

data class BookDownloadProgressNotificationData(
    override val id: String,
    val bookTitle: String,
    val progress: Int
) : NotificationData()
