/*
 * Fetches a URL with OkHttp and streams the response body into a local file, reporting success as
 * a Boolean. The request is built with optional extra headers and run synchronously on the calling
 * thread. A non-success status or a missing body yields false, while I/O exceptions from the call
 * or the write reach the caller.
 */
package eu.weldador.mozabook.download

import java.io.File
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import timber.log.Timber

class FileDownloader @Inject constructor(private val client: OkHttpClient) {

    fun download(url: String, dest: File, headers: Map<String, String> = mapOf()): Boolean {
        val request = Request.Builder()
            .url(url)
            .let {
                if (headers.isNotEmpty()) {
                    for ((key, value) in headers) {
                        it.addHeader(key, value)
                    }
                }
                return@let it
            }
            .build()

        Timber.d("url: %s", url)

        // On success the body is streamed straight into dest, replacing any existing content,
        // without holding it whole in memory.
        client.newCall(request).execute().let {
            if (it.isSuccessful) {
                it.body?.let { responseBody ->
                    val source = responseBody.source()
                    responseBody.use {
                        dest.sink().buffer().use { sink ->
                            sink.writeAll(source)
                            sink.close()
                        }
                        source.close()
                        responseBody.close()
                    }
                } ?: return false
            } else {
                Timber.w("file download error; url: $url; status code: ${it.code}")
                it.close()
                return false
            }
        }
        return true

    }

}
