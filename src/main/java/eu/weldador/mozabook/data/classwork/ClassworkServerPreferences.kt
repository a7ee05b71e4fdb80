/*
 * Persists one classwork server's id, name, host, port and protocol version in separate injected
 * preferences, and rebuilds a ServerInfo from them. save writes a ServerInfo's fields,
 * getServerInfo reads them back, and delete clears them along with the connected flag. A stored id
 * of -1 counts as no saved server, and getServerInfo then returns null. getServerInfoAsync runs
 * getServerInfo on a single-thread executor; shutdownExecutor stops it, and the next async call
 * replaces it.
 */
package eu.weldador.mozabook.data.classwork

import eu.weldador.mozabook.data.preferences.BooleanPreference
import eu.weldador.mozabook.data.preferences.IntPreference
import eu.weldador.mozabook.data.preferences.StringPreference
import eu.weldador.mozabook.services.classwork.ServerInfo

import java.net.InetSocketAddress
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

import javax.inject.Inject
import javax.inject.Named

data class ClassworkServerPreferences @Inject constructor(
    @Named("connected_to_classwork") val connectedPreference: BooleanPreference,
    @Named("classwork_id") val id: IntPreference,
    @Named("classwork_name") val name: StringPreference,
    @Named("classwork_address") val address: StringPreference,
    @Named("classwork_port") val port: IntPreference,
    @Named("classwork_protocol_version") val version: StringPreference
) {

    /**
     * There is a single worker thread, so async reads run one at a time in submission order.
     */
    private var executor: ExecutorService? =
        Executors.newSingleThreadExecutor()

    fun save(info: ServerInfo) {
        id.set(info.id)
        // A null name or version is stored as an empty string, and getServerInfo later returns it
        // unchanged.
        name.set(info.classWorkName ?: "")
        address.set(info.socketAddress!!.hostName)
        port.set(info.socketAddress!!.port)
        version.set(info.protocolVersion ?: "")
    }

    fun delete() {
        id.delete()
        name.delete()
        address.delete()
        port.delete()
        version.delete()

        // The connected flag is cleared here too, although save never sets it.
        connectedPreference.delete()
    }

    fun getServerInfoAsync(): Future<ServerInfo?> {
        // A shut-down executor is replaced, so calls made after shutdownExecutor still get a
        // Future.
        if (executor != null && executor!!.isShutdown)
            executor = Executors.newSingleThreadExecutor()
        return executor?.submit(Callable { getServerInfo() })!!
    }

    /**
     * Called after the id and name are rewritten, before getServerInfo. getServerInfo keeps no
     * copy of its own: it reads the stored values on every call, so there is nothing to drop.
     */
    fun clearCache() {}

    fun shutdownExecutor() {
        executor?.shutdown()
    }

    fun getServerInfo(): ServerInfo? {

        if (!hasSavedServer()) return null

        val savedId = id.get()
        val savedName = name.get()
        val savedVersion = version.get()

        return ServerInfo().apply {

            val savedAddress = address.get()
            val savedPort = port.get()

            try {
                // Building an InetSocketAddress from a host name tries to resolve it, and a port
                // outside 0 to 65535 throws IllegalArgumentException.
                socketAddress = InetSocketAddress(savedAddress, savedPort)
            } finally {
                this.id = savedId
                this.classWorkName = savedName
                this.protocolVersion = savedVersion
            }
        }
    }

    fun hasSavedServer(): Boolean {
        return id.get() != -1
    }

    // Shows the stored values instead of the preference objects
    override fun toString(): String {
        return "ClassworkServerPreferences(connectedPreference=${connectedPreference.get()}, id=${id.get()}, name=${name.get()}, address=${address.get()}, port=${port.get()}, version=${version.get()})"
    }

}
