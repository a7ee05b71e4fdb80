/*
 * Describes the notification shown while a single book downloads. The data object supplies the
 * book title for the message and the progress value, the system download icon is used, and a tap
 * opens the document selector for that book.
 */
package eu.weldador.mozabook.notifications.items

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import eu.weldador.mozabook.notifications.BookDownloadProgressNotificationData
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.utils.Language

class BookDownloadProgressNotificationItem(
    private val context: Context,
    private val data: BookDownloadProgressNotificationData
) : NotificationItem {

    /**
     * The book title is wrapped in single quotes before it goes into the localized template, so a
     * title Atlas is passed as 'Atlas'.
     */
    override fun message() = String.format(
        Language.getLocalizedString("book.download.in.progress"),
        "'" + data.bookTitle + "'"
    )

    override fun title() = Language.getLocalizedString("book.download.in.progress.title")

    override fun pendingIntent(): PendingIntent {
        val resultIntent = Intent(context, DocumentSelectorActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The book id travels under the ms_code extra, and CLEAR_TOP brings an existing
            // selector instance forward, closing the activities above it.
            putExtra("ms_code", this@BookDownloadProgressNotificationItem.data.id)
        }

        // The request code comes from the id's hash, so each book gets its own PendingIntent, and
        // CANCEL_CURRENT replaces the previous one for the same book.
        return PendingIntent.getActivity(
            context,
            data.id.hashCode(),
            resultIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun smallIcon() = android.R.drawable.stat_sys_download

    /**
     * Passes the data's progress through unchanged, in place of the interface default of -1.
     */
    override fun progress() = data.progress
}
