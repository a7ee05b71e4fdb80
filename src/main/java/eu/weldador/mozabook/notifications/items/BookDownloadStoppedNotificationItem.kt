package eu.weldador.mozabook.notifications.items

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import eu.weldador.mozabook.R
import eu.weldador.mozabook.notifications.BookDownloadStoppedNotificationData
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.utils.Language

/**
 * Notification for a book download that was stopped.
 */
class BookDownloadStoppedNotificationItem(
    private val context: Context,
    private val data: BookDownloadStoppedNotificationData
) : NotificationItem {

    override fun message() = String.format(
        Language.getLocalizedString("book.download.stopped"),
        "'" + data.bookTitle + "'"
    )

    override fun title() = Language.getLocalizedString("book.download.stopped.title")

    override fun pendingIntent(): PendingIntent {
        val resultIntent = Intent(context, DocumentSelectorActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // ms_code tells the selector which book to open.
            putExtra("ms_code", this@BookDownloadStoppedNotificationItem.data.id)
        }

        // Request code 1 with FLAG_UPDATE_CURRENT keeps one shared PendingIntent and overwrites
        // its extras. Every stopped notification therefore opens the book from the latest call.
        return PendingIntent.getActivity(
            context,
            1,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun smallIcon() = R.drawable.noti_download
}
