@file:JvmName("NetworkUtilsKt")

package eu.weldador.mozabook.webserver

import java.net.InetAddress

fun InetAddress.isLocalAddress(): Boolean {
    return try {
        // The ":" check excludes IPv6 literals. Site-local covers the 10/8, 172.16/12 and
        // 192.168/16 IPv4 ranges.
        isSiteLocalAddress && !hostAddress.contains(":") && hostAddress != "127.0.0.1"
    } catch (ex: Exception) {
        ex.printStackTrace()
        false
    }
}
