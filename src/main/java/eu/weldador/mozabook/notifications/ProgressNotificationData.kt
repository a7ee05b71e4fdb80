/*
 * Payload for a book's page download progress, with a Short progress value.
 */
package eu.weldador.mozabook.notifications

data class ProgressNotificationData(
    override val id: String,
    val title: String,
    val bookCode: String,
    val page: Int,
    val progress: Short
) : NotificationData()
