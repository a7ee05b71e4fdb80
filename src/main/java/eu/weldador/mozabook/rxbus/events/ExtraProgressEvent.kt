/*
 * Reports bytes read against a total length for one lexikonId; contentLength is private, so only
 * toString exposes it.
 */
package eu.weldador.mozabook.rxbus.events

@Suppress("unused")
class ExtraProgressEvent(val lexikonId: String, private val contentLength: Long, val bytesRead: Long) {

    override fun toString(): String {
        return "ExtraProgressEvent{" +
                "lexikonId='" + lexikonId + '\''.toString() +
                ", contentLength=" + contentLength +
                ", bytesRead=" + bytesRead +
                '}'.toString()
    }
}
