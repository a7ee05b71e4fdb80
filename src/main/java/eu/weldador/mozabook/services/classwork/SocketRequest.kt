package eu.weldador.mozabook.services.classwork

import java.net.InetSocketAddress

import org.json.JSONObject

/**
 * Defaults: port 51000, retryTime 1000, at most 5 retries.
 */
class SocketRequest @JvmOverloads constructor(
        val id: Int,
        val requestData: JSONObject,
        val serverIp: InetSocketAddress,
        val serverId: Int,
        val serverPort: Int = 51000,
        val retryTime: Long = 1000,
        val maxRetryCount: Int = 5) {
    enum class Status{NOT_SENT, SENT, COMPLETED, DISCONNECTED}

    var retryCount : Int = 0
    var status : Status = Status.NOT_SENT

    companion object{
        /**
         * Class-level counter shared by every request; the constructor does not read it, so id
         * comes from the caller.
         */
        var nextId: Int = 0;
    }
}
