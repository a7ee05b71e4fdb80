package eu.weldador.mozabook.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import eu.weldador.mozabook.observables.NetworkConnectivity
import timber.log.Timber

/**
 * Logs each change of the network connection it is told of.
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val connected = NetworkConnectivity().isInternetAvailable(context)
        Timber.i("network changed; connected: %s", connected)
    }
}
