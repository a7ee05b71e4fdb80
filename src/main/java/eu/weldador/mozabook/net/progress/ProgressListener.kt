/*
 * Callback receiving cumulative bytes read, total length and a completion flag.
 */
package eu.weldador.mozabook.net.progress

fun interface ProgressListener {
    fun update(totalBytesRead: Long, contentLength: Long, finished: Boolean)
}
