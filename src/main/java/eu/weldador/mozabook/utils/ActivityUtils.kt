package eu.weldador.mozabook.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object ActivityUtils {

    /**
     * Opens the store listing of [packageName] in the store app; when no app handles that link,
     * the same listing opens in a browser.
     */
    @JvmStatic
    fun openInStore(activity: Activity, packageName: String) {
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            )
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
