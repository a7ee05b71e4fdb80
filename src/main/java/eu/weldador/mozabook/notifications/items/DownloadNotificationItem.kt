/*
 * Describes the notification after extras for a book finish downloading. The title and message
 * switch between one-item and multi-item wording based on nmbOfItems, and a tap opens the PDF
 * viewer at the book code and page stored in the data.
 */
package eu.weldador.mozabook.notifications.items

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import eu.weldador.mozabook.notifications.DownloadSuccessNotificationData
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.utils.Language

class DownloadNotificationItem(
    private val context: Context,
    private val data: DownloadSuccessNotificationData
) : NotificationItem {

    /**
     * With exactly 1 item the single-extra template gets only the title. Any other count passes
     * the title plus nmbOfItems minus one; with 4 items, the second argument is 3.
     */
    override fun message() = if (data.nmbOfItems == 1) {
        String.format(
            Language.getLocalizedString("extra.notification.message.one.extra.summary"),
            data.title
        )
    } else {
        String.format(
            Language.getLocalizedString("extra.notification.message.multiple.extras.summary"),
            data.title,
            data.nmbOfItems - 1
        )
    }

    /**
     * The if-expression is parenthesised so " - " and the book title are appended in both
     * branches. With 2 items and book Atlas, the title becomes the formatted multi-item text with
     * 2, followed by " - Atlas".
     */
    override fun title() =
        (if (data.nmbOfItems == 1) {
            Language.getLocalizedString("extra.notification.title.one.extra.downloaded")
        } else {
            String.format(
                Language.getLocalizedString("extra.notification.title.multiple.extras.downloaded"),
                data.nmbOfItems
            )
        }) + " - " + data.bookTitle

    override fun pendingIntent(): PendingIntent {
        val resultIntent = Intent(context, PdfBookActivity::class.java).apply {
            // The viewer gets the book under the book key and the page under the page key.
            putExtra("book", this@DownloadNotificationItem.data.bookCode)
            putExtra("page", this@DownloadNotificationItem.data.page)
        }

        // The request code is the current time truncated to Int, so each call normally produces a
        // separate PendingIntent instead of replacing an earlier one.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            resultIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
