/*
 * Holds the result of a classwork connection attempt as one of three integer states, created only
 * through the companion factories. A connected state carries the given socket channel and server
 * info. An error state carries a message. A connecting state carries a freshly opened channel and
 * empty server info. Callers read the state through isConnected and isConnecting.
 */
package eu.weldador.mozabook.net.states

import eu.weldador.mozabook.services.classwork.ServerInfo
import java.nio.channels.SocketChannel
import timber.log.Timber

class ClassworkConnectionState private constructor() {
    private var state: Int = 0
    var socketChannel: SocketChannel = SocketChannel.open()
    var serverInfo: ServerInfo = ServerInfo()
    var error: String = ""

    /**
     * Closes the channel that the primary constructor just opened before storing the given socket,
     * so only the passed channel stays open.
     */
    private constructor(state: Int, socket: SocketChannel, info: ServerInfo) : this() {
        this.state = state
        socketChannel.close()
        socketChannel = socket
        serverInfo = info
    }

    val isConnected: Boolean
        get() = state == STATE_CONNECTED

    val isConnecting: Boolean
        get() = state == STATE_CONNECTING

    companion object {
        const val STATE_CONNECTED = 0
        const val STATE_ERROR = 1
        const val STATE_CONNECTING = 2

        fun SUCCESS(socket: SocketChannel, info: ServerInfo): ClassworkConnectionState {
            Timber.d("socket is null? %b", socket == null)
            return ClassworkConnectionState(STATE_CONNECTED, socket, info)
        }

        fun CONNECTING(): ClassworkConnectionState = ClassworkConnectionState(STATE_CONNECTING, SocketChannel.open(), ServerInfo())

        fun ERROR(error: String): ClassworkConnectionState = ClassworkConnectionState().apply {
            state = STATE_ERROR
            this.error = error
        }
    }
}
