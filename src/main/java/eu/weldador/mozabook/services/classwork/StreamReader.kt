/*
 * A consumer of byte buffers that reports how many bytes it took and whether it is finished.
 */
package eu.weldador.mozabook.services.classwork

import java.nio.ByteBuffer

interface StreamReader {
    fun isFinished(): Boolean
    fun read(byteBuffer: ByteBuffer): Int
}
