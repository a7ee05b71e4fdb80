/*
 * Finds the device's first non-loopback, site-local IPv4 address. It flattens the addresses of
 * every network interface, filters them through isLocalAddress and returns the first host address,
 * or null when none qualifies.
 */
package eu.weldador.mozabook.webserver

import java.net.InetAddress
import java.net.NetworkInterface

object NetworkUtils {

    fun getLocalIpAddress(): String? {
        val list = getInetAddresses().filter { it.isLocalAddress() }.map { it.hostAddress }
        return list.firstOrNull()
    }

    private fun getInetAddresses(): List<InetAddress> {
        val interfaces = NetworkInterface.getNetworkInterfaces()
        val sequence = interfaces.asSequence()
        return sequence.flatMap { ni ->
            val addresses = ni.inetAddresses
            val inetAddresses = addresses.asSequence()
            inetAddresses.filter { !it.isLoopbackAddress }
        }.toList()
    }
}

fun InetAddress.isLocalAddress(): Boolean {
    return try {
        isSiteLocalAddress && !hostAddress.contains(":") && hostAddress != "127.0.0.1"
    } catch (ex: Exception) {
        // Any exception during the check is printed and the address counts as not local.
        ex.printStackTrace()
        false
    }
}
