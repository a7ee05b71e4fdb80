/*
 * Describes the notification for a failed extra download. It quotes the extra's title in the
 * message and reopens the PDF viewer at the book and page stored in the data.
 */
package eu.weldador.mozabook.notifications.items

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import eu.weldador.mozabook.notifications.ExtraDownloadFailedNotificationData
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.utils.Language

class ExtraDownloadFailedItem(
    val context: Context,
    val data: ExtraDownloadFailedNotificationData
) : NotificationItem {

    /**
     * The extra title is wrapped in single quotes, so an extra named Map is passed as 'Map' to the
     * localized template.
     */
    override fun message() =
        String.format(Language.getLocalizedString("extra.download.failed.message"), "'" + data.extraTitle  +"'")

    override fun title() =
        Language.getLocalizedString("extra.download.failed.title")

    override fun pendingIntent(): PendingIntent {
        val resultIntent = Intent(context, PdfBookActivity::class.java).apply {
            // Uses the same book and page extra keys as DownloadNotificationItem, but fills book
            // from bookId.
            putExtra("book", this@ExtraDownloadFailedItem.data.bookId)
            putExtra("page", this@ExtraDownloadFailedItem.data.page)
        }
        // A time-based request code keeps each failure's PendingIntent separate from earlier ones.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            resultIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

}
