/*
 * Describes the notification for a book download that stopped. It uses the same quoted-title
 * message and the same ms_code selector target as the progress item, but updates its PendingIntent
 * in place rather than cancelling it, and shows its own icon.
 */
package eu.weldador.mozabook.notifications.items

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import eu.weldador.mozabook.R
import eu.weldador.mozabook.notifications.BookDownloadStoppedNotificationData
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.utils.Language

class BookDownloadStoppedNotificationItem(
    private val context: Context,
    private val data: BookDownloadStoppedNotificationData
) : NotificationItem {

    /**
     * As in the other book items, the title is quoted before substitution, so Atlas appears as
     * 'Atlas' in the localized text.
     */
    override fun message() = String.format(
        Language.getLocalizedString("book.download.stopped"),
        "'" + data.bookTitle + "'"
    )

    override fun title() = Language.getLocalizedString("book.download.stopped.title")

    override fun pendingIntent(): PendingIntent {
        // CLEAR_TOP reuses a selector already on the back stack instead of stacking another copy
        // on top of it.
        val resultIntent = Intent(context, DocumentSelectorActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The book id under ms_code is what the selector receives to pick the book.
            putExtra("ms_code", this@BookDownloadStoppedNotificationItem.data.id)
        }

        // The request code is derived from the book id, so each book keeps its own PendingIntent
        // and each stopped notification opens its own book.
        return PendingIntent.getActivity(
            context,
            data.id.hashCode(),
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Uses the app's own download drawable rather than the system stat_sys_download icon that the
     * progress items use.
     */
    override fun smallIcon() = R.drawable.noti_download
}
