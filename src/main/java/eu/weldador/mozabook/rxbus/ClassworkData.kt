package eu.weldador.mozabook.rxbus

import eu.weldador.mozabook.data.classwork.ClassworkImage
import eu.weldador.mozabook.data.classwork.Solution
import java.net.InetSocketAddress
import org.json.JSONObject

/**
 * Bus event whose type decides which fields are set. Instances come only from the factory methods,
 * because both constructors are private.
 */
class ClassworkData<T> private constructor() {
    var type: Int = 0
    var serverId: Int = 0
    var requestData: JSONObject? = null
    var serverAddress: InetSocketAddress? = null
    var data: T? = null

    /**
     * Events built without a server id keep serverId 0.
     */
    private constructor(serverId: Int) : this() {
        this.serverId = serverId
    }

    /**
     * Omits requestData, serverAddress and data.
     */
    override fun toString(): String {
        return "ClassworkData{" +
                "type=" + type +
                ", serverId=" + serverId +
                '}'
    }

    companion object {

        /**
         * Join to a classwork
         */
        const val TYPE_JOIN = 0

        /**
         * Leave current classwork
         */
        const val TYPE_LEAVE = 1

        /**
         * Request avatar to given address
         */
        const val TYPE_REQUEST_AVATAR = 2

        /**
         * Send screen shot to teacher
         */
        const val TYPE_SEND_SCREENSHOT = 3

        /**
         * Send solution
         */
        const val TYPE_SEND_SOLUTION = 4

        /**
         * Post event for starting listening for messages from classwork sockets
         */
        const val TYPE_START_LISTENING = 5

        /**
         * Send image data to teacher
         */
        const val TYPE_SEND_IMAGE = 6

        /**
         * Send log to teacher
         */
        const val TYPE_SEND_LOGS = 7

        /**
         * Creates a {@link #ClassworkData} event used to join to classwork.
         *
         * @param serverId serverId of server to connect
         */
        fun JOIN_TO_CLASSWORK(serverId: Int): ClassworkData<*> {
            // JOIN carries only serverId. T is Any because there is no payload.
            val data = ClassworkData<Any>(serverId)
            data.type = TYPE_JOIN
            return data
        }

        /**
         * Creates a {@link #ClassworkData} event used to request an avatar.
         *
         * @param serverId      serverId of server to connect
         * @param requestData   request message
         * @param serverAddress serverAddress of server to connect
         */
        fun REQUEST_AVATAR(serverId: Int, requestData: JSONObject, serverAddress: InetSocketAddress): ClassworkData<*> {
            // This is the only factory that sets requestData and serverAddress.
            val data = ClassworkData<Any>(serverId)
            data.requestData = requestData
            data.serverAddress = serverAddress
            data.type = TYPE_REQUEST_AVATAR
            return data
        }

        /**
         * Creates a {@link #ClassworkData} event used to leave classwork.
         */
        fun LEAVE_CLASSWORK(): ClassworkData<*> {
            // LEAVE has serverId 0, no payload and no address.
            val data = ClassworkData<Any>()
            data.type = TYPE_LEAVE
            return data
        }

        /**
         * Creates {@link #TYPE_SEND_SCREENSHOT} event with classwork image data.
         *
         * @param classworkImage image data to send to teacher
         */
        fun SEND_SCREENSHOT(classworkImage: ClassworkImage): ClassworkData<ClassworkImage> {
            // Same payload type as SEND_IMAGE. Only type tells the two events apart.
            val data = ClassworkData<ClassworkImage>()
            data.type = TYPE_SEND_SCREENSHOT
            data.data = classworkImage
            return data
        }

        /**
         * Creates {@link #TYPE_SEND_SOLUTION} event with classwork solution.
         *
         * @param solution solution data to send
         */
        fun SEND_SOLUTION(solution: Solution): ClassworkData<Solution> {
            val data = ClassworkData<Solution>()
            data.type = TYPE_SEND_SOLUTION
            data.data = solution
            return data
        }

        /**
         * Send images to teacher
         */
        fun SEND_IMAGE(classworkImage: ClassworkImage): ClassworkData<ClassworkImage> {
            val data = ClassworkData<ClassworkImage>()
            data.type = TYPE_SEND_IMAGE
            data.data = classworkImage
            return data
        }

        /**
         * No payload: receivers act on the type alone.
         */
        fun SEND_LOGS(): ClassworkData<*> {
            val data = ClassworkData<Any>()
            data.type = TYPE_SEND_LOGS
            return data
        }
    }
}
