/*
 * Scans the device's network interfaces and returns the first non-loopback address of the
 * requested family as text. It returns an empty string when nothing matches or when enumeration
 * throws.
 */
package eu.weldador.mozabook.utils

import java.net.NetworkInterface
import java.util.Collections

class NetworkUtils {
    companion object {
        fun getIPAddress(useIPv4: Boolean): String {
            try {
                val interfaces: List<NetworkInterface> =
                    Collections.list(NetworkInterface.getNetworkInterfaces())
                for (intf in interfaces) {
                    val addrs = Collections.list(intf.inetAddresses)
                    for (addr in addrs) {
                        if (!addr.isLoopbackAddress) {
                            val sAddr: String = addr.hostAddress!!
                            // An address with no colon is treated as IPv4.
                            val isIPv4 = sAddr.indexOf(':') < 0
                            if (useIPv4) {
                                if (isIPv4) return sAddr
                            } else {
                                if (!isIPv4) {
                                    val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                    // The zone suffix is cut and the rest uppercased, e.g.
                                    // "fe80::1a%wlan0" becomes "FE80::1A".
                                    return if (delim < 0) sAddr.uppercase() else sAddr.substring(0, delim)
                                        .uppercase()
                                }
                            }
                        }
                    }
                }
            } catch (ignored: java.lang.Exception) {
            } // for now eat exceptions
            return ""
        }
    }
}
