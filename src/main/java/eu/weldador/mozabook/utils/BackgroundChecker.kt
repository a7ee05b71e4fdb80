/*
 * Reports the app as in the background whenever the process importance is anything but foreground,
 * refreshing one reused object on each call.
 */
package eu.weldador.mozabook.utils

import android.app.ActivityManager

class BackgroundChecker
{
    private var myProcess = ActivityManager.RunningAppProcessInfo()

    fun isAppInBackground(): Boolean {
        ActivityManager.getMyMemoryState(myProcess)
        return myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
