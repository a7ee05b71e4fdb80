package eu.weldador.mozabook.observables

import android.content.Context
import android.net.ConnectivityManager
import java.net.NetworkInterface
import javax.inject.Inject

/**
 * One-off checks of the current network state. For a stream of changes see
 * NetworkConnectivityPublisher.
 */
class NetworkConnectivity @Inject constructor() {

    /** True when the active network is connected. */
    @Suppress("DEPRECATION")
    fun isInternetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** True when the active network is connected and is a mobile (cellular) network. */
    @Suppress("DEPRECATION")
    fun isConnectedMobile(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val info = cm.activeNetworkInfo ?: return false
        return info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
    }

    /**
     * Without a Context: true when a network interface other than loopback is up and has an
     * address.
     */
    fun isConnected(): Boolean {
        return try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return false
            interfaces.toList().any { intf ->
                intf.isUp && !intf.isLoopback && intf.inetAddresses.toList().isNotEmpty()
            }
        } catch (e: Exception) {
            false
        }
    }
}
