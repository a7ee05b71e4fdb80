/*
 * Wraps a response body so that each read reports progress to a ProgressListener.
 * downloadedContentLength counts bytes already held, and both the running total and
 * contentLength() start from it. source() wraps the inner source once and caches it, so repeated
 * calls share one stream and one count.
 */
package eu.weldador.mozabook.net.progress

import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(private val responseBody: ResponseBody?, private val progressListener: ProgressListener, private val downloadedContentLength: Long = 0) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    override fun contentType(): MediaType? {
        return responseBody!!.contentType()
    }

    override fun contentLength(): Long {
        return responseBody!!.contentLength() + downloadedContentLength
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = source(responseBody!!.source()).buffer()
        }
        return bufferedSource!!
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            var totalBytesRead = downloadedContentLength
            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                // At the end read returns -1, so the total stays the same and done is true; with
                // 1000 bytes held and a 500-byte body, the last call reports 1500 of 1500.
                progressListener.update(totalBytesRead, contentLength(), bytesRead == -1L)
                return bytesRead
            }
        }
    }
}
