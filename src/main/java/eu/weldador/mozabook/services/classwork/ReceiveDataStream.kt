/*
 * Writes exactly size bytes from incoming buffers into the file at dataPath. It reports the
 * running total to the listener after each write and calls onFinish once the total reaches size.
 * The file is opened at construction and closed on completion or on a write error.
 */
package eu.weldador.mozabook.services.classwork

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

import timber.log.Timber

class ReceiveDataStream(dataPath: String, private val size: Long, private val listener: StreamReaderFinishListener) : StreamReader {

    private val outputStream: FileOutputStream = FileOutputStream(File(dataPath))
    private var writtenBytes = 0
    private var isStreamOpen = true

    override fun isFinished(): Boolean {
        return size == writtenBytes.toLong()
    }

    override fun read(byteBuffer: ByteBuffer): Int {
        // Takes the smaller of the bytes still expected and the bytes left in the buffer; with
        // size 1000, 900 already written and 300 in the buffer, it writes 100. The buffer's
        // position is left unchanged.
        val readBytes = size.toInt().minus(writtenBytes).coerceAtMost(byteBuffer.limit() - byteBuffer.position())
        
        try {
            outputStream.write(
                byteBuffer.array(),
                byteBuffer.position(),
                readBytes
            )
        } catch (e: IOException) {
            Timber.e(e, "Error writing to output stream")
            // After a write error, readBytes is still returned but writtenBytes is not increased,
            // so isFinished stays false.
            closeStream()
            return readBytes
        }
        writtenBytes += readBytes
        Timber.d("ReceiveDataStream readBytes=%s remaining=%s", readBytes, size.toInt().minus(writtenBytes))
        listener.onRead(writtenBytes)
        if (isFinished()) {
            closeStream()
            listener.onFinish()
        }
        return readBytes
    }
    
    private fun closeStream() {
        // The flag makes repeated closes harmless; if close throws, the flag stays true.
        if (isStreamOpen) {
            try {
                outputStream.flush()
                outputStream.close()
                isStreamOpen = false
                Timber.d("Output stream closed successfully")
            } catch (e: IOException) {
                Timber.e(e, "Error closing output stream")
            }
        }
    }

}
