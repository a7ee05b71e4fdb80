/*
 * Describes a failed extra download on a given book page.
 */
package eu.weldador.mozabook.notifications

data class ExtraDownloadFailedNotificationData(
    override val id: String,
    val extraTitle: String,
    val bookId: String,
    val bookTitle: String,
    val page: Int
) : NotificationData()
