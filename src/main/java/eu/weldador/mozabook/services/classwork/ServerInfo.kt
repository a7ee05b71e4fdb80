/*
 * Mutable, publicly writable description of a discovered classwork server. Identity depends only
 * on id, name, the two version strings and the socket address, so the avatar, avatar size,
 * connected flag and timestamp can change without affecting its place in sets or maps.
 */
package eu.weldador.mozabook.services.classwork

import android.graphics.Bitmap

import java.net.InetSocketAddress
import java.util.Objects

class ServerInfo {
    companion object{
        /**
         * One shared instance with every field at its default. Its fields are public and mutable,
         * so any change to it is seen by everyone who uses it.
         */
        @JvmField
        val INVALID_SERVER_INFO = ServerInfo()
    }

    @JvmField var id : Int = 0
    @JvmField var classWorkName : String? = null
    @JvmField var avatarWidth  : Int = 0
    @JvmField var avatarHeight  : Int = 0
    @JvmField var mozaBookVersion : String? = null
    @JvmField var protocolVersion : String? = null
    @JvmField var socketAddress: InetSocketAddress? = null
    @JvmField var avatarBitmap: Bitmap? = null
    @JvmField var connected: Boolean = false
    @JvmField var lastVisibleTimestamp: Long = 0

    /**
     * Must stay consistent with hashCode, since both use the same five fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        other as ServerInfo

        return (id == other.id &&
                classWorkName == other.classWorkName &&
                mozaBookVersion == other.mozaBookVersion &&
                protocolVersion == other.protocolVersion &&
                socketAddress == other.socketAddress)
    }

    override fun hashCode(): Int {
        return Objects.hash(
            id,
            classWorkName,
            mozaBookVersion,
            protocolVersion,
            socketAddress
        )
    }

    /**
     * Leaves out lastVisibleTimestamp.
     */
    override fun toString(): String {
        return "ServerInfo{" +
                "id=" + id +
                ", classWorkName='" + classWorkName + '\'' +
                ", avatarWidth=" + avatarWidth +
                ", avatarHeight=" + avatarHeight +
                ", mozaBookVersion='" + mozaBookVersion + '\'' +
                ", protocolVersion='" + protocolVersion + '\'' +
                ", socketAddress=" + socketAddress +
                ", avatarBitmap=" + avatarBitmap +
                ", connected=" + connected +
                '}'
    }

}
