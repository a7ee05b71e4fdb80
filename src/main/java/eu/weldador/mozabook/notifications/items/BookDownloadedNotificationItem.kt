/*
 * Describes the notification for a finished book download. The data is exposed as a public
 * property, the message quotes the book title, and a tap opens the document selector with the book
 * id.
 */
package eu.weldador.mozabook.notifications.items

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import eu.weldador.mozabook.notifications.BookDownloadedNotificationData
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.utils.Language

class BookDownloadedNotificationItem(
    private val context: Context,
    val data: BookDownloadedNotificationData
) : NotificationItem {

    override fun message() = String.format(
        Language.getLocalizedString("book.download.finished"),
        "'" + data.bookTitle + "'"
    )

    override fun title() = Language.getLocalizedString("book.download.finished.title")

    override fun pendingIntent(): PendingIntent {
        // Only the book id is attached here; unlike the progress and stopped items, no CLEAR_TOP
        // flag is added.
        val resultIntent = Intent(context, DocumentSelectorActivity::class.java).apply {
            putExtra("ms_code", this@BookDownloadedNotificationItem.data.id)
        }

        // This uses the same hash-of-id request code and target activity as the progress item for
        // that book. Extras and flags are not part of PendingIntent matching, so CANCEL_CURRENT
        // cancels the progress item's PendingIntent when this one is created.
        return PendingIntent.getActivity(
            context,
            data.id.hashCode(),
            resultIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

}
