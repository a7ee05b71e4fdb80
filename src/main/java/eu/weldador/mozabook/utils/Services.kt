/*
 * Starts DownloadService with only its "action" extra set to the book-download action, passing no
 * other data.
 */
package eu.weldador.mozabook.utils

import android.content.Context
import android.content.Intent

import eu.weldador.mozabook.services.DownloadService

object Services {
    object Download {
        fun startDownload(context: Context) {
            val intent = Intent(context, DownloadService::class.java)
            intent.putExtra("action", DownloadService.ACTION_DOWNLOAD_BOOK)
            context.startService(intent)
        }
    }

}
