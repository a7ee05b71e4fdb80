/*
 * Builds a fixed notification saying a book download was interrupted. The title and message come
 * from localized keys that carry no per-book data, and tapping it opens the document selector.
 */
package eu.weldador.mozabook.notifications.items

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.utils.Language

class BookDownloadInterruptedNotificationItem(private val context: Context) : NotificationItem {

    override fun message() = Language.getLocalizedString("book.download.interrupted")

    override fun title() = Language.getLocalizedString("book.download.interrupted.title")

    override fun pendingIntent(): PendingIntent {
        val resultIntent = Intent(context, DocumentSelectorActivity::class.java)
        // Request code 3 is constant, so every interrupted notification resolves to one
        // PendingIntent slot, and FLAG_CANCEL_CURRENT cancels the earlier one before a new one is
        // made.
        return PendingIntent.getActivity(
            context,
            3,
            resultIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
