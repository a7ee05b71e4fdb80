/*
 * Download-success notification payload carrying a title, book code and title, page and item
 * count.
 */
package eu.weldador.mozabook.notifications

data class DownloadSuccessNotificationData(
    override val id: String,
    val title: String,
    val bookCode: String,
    val bookTitle: String,
    val page: Int,
    val nmbOfItems: Int
) : NotificationData()
