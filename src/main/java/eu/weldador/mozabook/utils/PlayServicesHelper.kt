/*
 * Reports whether Google Play services is usable on this device. Only a SUCCESS status counts, so
 * every other status yields false.
 */
package eu.weldador.mozabook.utils

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object PlayServicesHelper {

    /**
     * Lets Java callers invoke it as a static method.
     */
    @JvmStatic
    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return status == ConnectionResult.SUCCESS
    }
}
