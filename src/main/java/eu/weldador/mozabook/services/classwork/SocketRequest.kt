/*
 * A JSON request to a classwork server together with its retry settings, which default to port
 * 51000, a retry time of 1000 and five retries. retryCount and status are mutable tracking state.
 * This class never increments nextId itself.
 */
package eu.weldador.mozabook.services.classwork

import java.net.InetSocketAddress

import org.json.JSONObject

class SocketRequest @JvmOverloads constructor(
        @JvmField val id: Int,
        @JvmField val requestData: JSONObject,
        @JvmField val serverIp: InetSocketAddress,
        @JvmField val serverId: Int,
        @JvmField val serverPort: Int = 51000,
        @JvmField val retryTime: Long = 1000,
        @JvmField val maxRetryCount: Int = 5) {
    enum class Status{NOT_SENT, SENT, COMPLETED, DISCONNECTED}

    @JvmField var retryCount : Int = 0
    @JvmField var status : Status = Status.NOT_SENT

    companion object{
        @JvmField
        var nextId: Int = 0;
    }
}
