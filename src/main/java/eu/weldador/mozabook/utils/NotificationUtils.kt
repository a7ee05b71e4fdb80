/*
 * Registers a low-importance notification channel for downloads or classwork and returns its id.
 * Callers pass that id when they build notifications. Both constants map to a fixed id and display
 * name.
 */
package eu.weldador.mozabook.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color

object NotificationUtils {

    const val CHANNEL_DOWNLOAD = 0
    const val CHANNEL_CLASSWORK = 1

    fun createNotificationChannel(context: Context, channelType:Int):String {
        var channelId:String
        var channelName:String
        when (channelType) {
            CHANNEL_CLASSWORK -> {
                channelId = "classwork_service"
                channelName = "Classwork"
            }
            CHANNEL_DOWNLOAD -> {
                channelId = "download_service"
                channelName = "Download"
            }
            // Default, not important notification
            else -> {
                channelId = "download_service"
                channelName = "Download"
            }
        }
        val notificationChannel = NotificationChannel(channelId, channelName,
            NotificationManager.IMPORTANCE_LOW)
        notificationChannel.lightColor = Color.BLUE
        // Private visibility hides the notification's content on a secure lock screen.
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = context.getSystemService(
            Context.NOTIFICATION_SERVICE)
                as NotificationManager
        service.createNotificationChannel(notificationChannel)

        return channelId
    }

}
