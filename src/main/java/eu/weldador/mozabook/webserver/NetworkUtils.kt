package eu.weldador.mozabook.webserver

import java.net.InetAddress
import java.net.NetworkInterface

object NetworkUtils {

    /**
     * Returns the first site-local IPv4 address in interface enumeration order, or null when none
     * exists.
     */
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
