/*
 * Carries classroom-connection messages as mutable event objects. The private constructor means
 * every instance comes from a companion factory. Each factory fixes the connection flag, stores
 * one of the integer type codes in eventType and fills only the fields that kind of event uses. A
 * receiver can tell kinds apart only by eventType, because fields a kind leaves unset keep their
 * defaults (null, false or 0). Discovery, avatar and disconnect events are built as not connected
 * and command events as connected. The connection-result event takes the flag from its success
 * argument.
 */
package eu.weldador.mozabook.rxbus.events

import android.graphics.Bitmap
import eu.weldador.mozabook.data.classwork.ClassworkExtra
import eu.weldador.mozabook.data.classwork.ClassworkMessage
import eu.weldador.mozabook.services.classwork.DisconnectReason
import eu.weldador.mozabook.services.classwork.ServerInfo
import java.net.InetSocketAddress

/**
 * isConnectedToClasswork is fixed at construction and cannot change afterwards; the other fields
 * stay var so the factories can fill them in after construction.
 */
class ClassworkEvent private constructor(val isConnectedToClasswork: Boolean) {

    var isAutoConnect = false
    /**
     * -1 matches no type code, and every factory overwrites it, so an event handed out by the
     * companion always holds one of the constants below.
     */
    var eventType = -1
    var socketAddress: InetSocketAddress? = null
    var serverInfo: ServerInfo? = null
    var avatar: Bitmap? = null
    /**
     * Only AVATAR_PICTURE_RECEIVED sets serverId; on every other kind it stays 0, so a 0 there
     * means unset rather than a real server id.
     */
    var serverId = 0
    var reason: DisconnectReason? = null
    var classworkExtraId: String? = null
    var classworkExtra: ClassworkExtra? = null
    var docCode: String? = null
    var pageId: String? = null
    var message: ClassworkMessage? = null
    var isEditDisabled = false

    /**
     * Prints only the connection flag, so events of different types can produce identical strings;
     * log eventType separately when the kind matters.
     */
    override fun toString(): String {
        return "ClassworkEvent{connectedToClasswork=$isConnectedToClasswork}"
    }

    companion object {
        /**
         * Type codes stored in eventType. The sequence jumps from 9 to 13, so the values are not
         * contiguous and code that assumes a dense 0 to 19 range would meet gaps.
         */
        const val TYPE_SERVER_FOUND = 0
        const val TYPE_AVATAR_RECEIVED = 1
        const val TYPE_CONNECTED_TO_CLASSWORK = 2
        const val TYPE_DISCONNECTED = 3
        /**
         * Constants without the TYPE_ prefix share names with the factory functions below; inside
         * the companion, OPEN_EXTRA used as a value resolves to the constant and OPEN_EXTRA(...)
         * to the function.
         */
        const val OPEN_EXTRA = 4
        const val CLOSE_EXTRA = 5
        const val GOTO_PAGE = 6
        const val DISPLAY_MESSAGE = 7
        const val REQUEST_SCREENSHOT = 8
        const val SHOW_TEST_RESULT = 9
        const val REQUEST_SOLUTION = 13
        const val CLOSE_ALL_EXTRAS = 14
        const val CLOSE_PUBLICATION = 15
        const val TYPE_SERVER_REMOVED = 16
        const val DISPLAY_SNACK_BAR = 17
        const val SEND_LOG = 18
        const val REQUEST_IMAGE_MARKUP = 19

        // Factory methods
        fun SERVER_FOUND(socketAddress: InetSocketAddress?,
                         serverInfo: ServerInfo?): ClassworkEvent {
            val event = ClassworkEvent(false)
            event.eventType = TYPE_SERVER_FOUND
            event.socketAddress = socketAddress
            event.serverInfo = serverInfo
            return event
        }

        fun SERVER_REMOVED(): ClassworkEvent {
            val event = ClassworkEvent(false)
            event.eventType = TYPE_SERVER_REMOVED
            return event
        }

        fun AVATAR_PICTURE_RECEIVED(socketAddress: InetSocketAddress?,
                                    avatarBitmap: Bitmap?, serverId: Int): ClassworkEvent {
            val event = ClassworkEvent(false)
            event.eventType = TYPE_AVATAR_RECEIVED
            event.socketAddress = socketAddress
            event.avatar = avatarBitmap
            event.serverId = serverId
            return event
        }

        /**
         * success becomes isConnectedToClasswork, so a failed attempt yields the same type code as
         * a successful one, distinguished only by the flag.
         */
        fun CONNECTED_TO_CLASSWORK(success: Boolean,
                                   autoConnect: Boolean): ClassworkEvent {
            val event = ClassworkEvent(success)
            event.eventType = TYPE_CONNECTED_TO_CLASSWORK
            event.isAutoConnect = autoConnect
            return event
        }

        fun DISCONNECTED(disconnectReason: DisconnectReason?): ClassworkEvent {
            val event = ClassworkEvent(false)
            event.eventType = TYPE_DISCONNECTED
            event.reason = disconnectReason
            return event
        }

        fun OPEN_EXTRA(classworkExtra: ClassworkExtra?): ClassworkEvent {
            val event = ClassworkEvent(true)
            event.eventType = OPEN_EXTRA
            event.classworkExtra = classworkExtra
            return event
        }

        fun CLOSE_EXTRA(classworkExtraId: String?): ClassworkEvent {
            val event = ClassworkEvent(true)
            event.eventType = CLOSE_EXTRA
            event.classworkExtraId = classworkExtraId
            return event
        }

        fun GOTO_PAGE(docCode: String?, pageUuid: String?): ClassworkEvent {
            val event = ClassworkEvent(true)
            event.eventType = GOTO_PAGE
            event.docCode = docCode
            event.pageId = pageUuid
            return event
        }

        /**
         * Both arguments are force-unwrapped into the ClassworkMessage, so a null title or message
         * throws NullPointerException before any event is returned.
         */
        fun DISPLAY_MESSAGE(title: String?, message: String?): ClassworkEvent {
            val event = ClassworkEvent(true)
            event.eventType = DISPLAY_MESSAGE
            event.message = ClassworkMessage(title!!, message!!)
            return event
        }

        fun REQUEST_SCREENSHOT(): ClassworkEvent {
            val event = ClassworkEvent(true)
            event.eventType = REQUEST_SCREENSHOT
            return event
        }

        fun SHOW_TEST_RESULT(classworkExtraId: String?): ClassworkEvent {
            val event = ClassworkEvent(true)
            event.classworkExtraId = classworkExtraId
            event.eventType = SHOW_TEST_RESULT
            return event
        }

        fun REQUEST_SOLUTION(classworkExtraId: String?, editDisabled: Boolean): ClassworkEvent {
            val event = ClassworkEvent(true)
            event.eventType = REQUEST_SOLUTION
            event.classworkExtraId = classworkExtraId
            event.isEditDisabled = editDisabled
            return event
        }

        fun CLOSE_ALL_EXTRAS(): ClassworkEvent {
            val event = ClassworkEvent(true)
            event.eventType = CLOSE_ALL_EXTRAS
            return event
        }

        /**
         * Named for documents but tagged with the CLOSE_PUBLICATION code; a receiver matches it by
         * that constant and reads docCode.
         */
        fun CLOSE_DOCUMENT(docCode: String?): ClassworkEvent {
            val event = ClassworkEvent(true)
            event.eventType = CLOSE_PUBLICATION
            event.docCode = docCode
            return event
        }

        /**
         * Tagged DISPLAY_SNACK_BAR, so it arrives as a separate kind from DISPLAY_MESSAGE; message
         * is force-unwrapped and throws if null.
         */
        fun DISPLAY_INFO(message: String?): ClassworkEvent {
            val event = ClassworkEvent(true)
            event.eventType = DISPLAY_SNACK_BAR
            event.message = ClassworkMessage("", message!!)
            return event
        }

        fun SEND_LOG(): ClassworkEvent {
            val event = ClassworkEvent(true)
            event.eventType = SEND_LOG
            return event
        }

        fun REQUEST_IMAGE_MARKUP(id: String?): ClassworkEvent {
            val event = ClassworkEvent(true)
            event.classworkExtraId = id
            event.eventType = REQUEST_IMAGE_MARKUP
            return event
        }
    }



}
