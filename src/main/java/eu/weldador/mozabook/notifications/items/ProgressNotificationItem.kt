/*
 * Describes the notification shown while extras download. It shows the data's title with a fixed
 * localized message, reports progress with the system download icon, and a tap opens the document
 * selector for the book.
 */
package eu.weldador.mozabook.notifications.items

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import eu.weldador.mozabook.notifications.ProgressNotificationData
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.utils.Language

class ProgressNotificationItem(
    private val context: Context,
    private val data: ProgressNotificationData
) : NotificationItem {

    override fun message() = Language.getLocalizedString("extra.downloading")

    override fun title() = data.title

    override fun pendingIntent(): PendingIntent {
        val intent = Intent(context, DocumentSelectorActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The book code goes under ms_code, the same key the book items use for their ids.
            putExtra("ms_code", this@ProgressNotificationItem.data.bookCode)
        }
        // The time-based request code with CANCEL_CURRENT gives every call a fresh PendingIntent.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Converts the data's progress to the Int the interface expects.
     */
    override fun progress() = data.progress.toInt()

    override fun smallIcon() = android.R.drawable.stat_sys_download
}
