/*
 * Reports download progress for one layer, and type tells a start event from a progress update.
 */
package eu.weldador.mozabook.rxbus.events

class LayerProgressEvent(
        val type: Int,
        val layerId: String,
        val contentLength: Long,
        val bytesRead: Long) {

    companion object {
        const val TYPE_START = 0
        const val TYPE_PROGRESS = 1
    }

    /**
     * Leaves out type, so start and progress events print alike.
     */
    override fun toString(): String {
        return "LayerProgressEvent{" +
                "layerId='" + layerId + '\''.toString() +
                ", contentLength=" + contentLength +
                ", bytesRead=" + bytesRead +
                '}'.toString()
    }
}
