/*
 * Fetches a zipped QR code link list over HTTP into a destination folder and unpacks it there,
 * returning whether the fetch succeeded.
 */
package eu.weldador.mozabook.net.downloader

import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.utils.Utils
import java.io.File
import java.io.IOException
import java.net.URL
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import okio.sink
import timber.log.Timber

class QrCodeLinkListDownloader @Inject
constructor(val client: OkHttpClient, val fileManager: FileManager) {

    fun download(url: String, dest: File): Boolean {
        var bufferedSink: BufferedSink? = null
        var response: Response? = null
        try {

            val request = Request
                .Builder()
                .url(URL(url))
                .build()

            response = client.newCall(request).execute()
            // A non-2xx status, a missing body or any exception yields false, and the response is
            // closed in finally on every path.
            if (response.isSuccessful) {

                val responseBody = response.body ?: return false
                val source = responseBody.source()

                val targetFile = File(dest, "qr_code_list.zip")

                val dirs = targetFile.parentFile?.mkdirs()
                Timber.d("dirs created: %b", dirs)
                val sink = targetFile.sink()
                bufferedSink = sink.buffer()

                // Copies at most 16384 bytes per read and flushes each chunk to the file, so the
                // whole body is never held in memory.
                while (source.read(bufferedSink.buffer, 16384) != -1L) {
                    bufferedSink.flush()
                }

                bufferedSink.close()

                val packagePath = targetFile.path
                val dirPath = dest.path
                // The zip is deleted only after a successful extraction, and true is returned even
                // when extraction fails.
                if (Utils.extractFolder(packagePath, dirPath)) {
                    Timber.d("layer package unzipped to %s", dest)
                    targetFile.delete()
                }

                return true
            }
        } catch (ex: Exception) {
            // Closes the partly written file if an exception was thrown after the sink was opened.
            if (bufferedSink != null) {
                try {
                    bufferedSink.close()
                } catch (e: IOException) {
                    Timber.e(e)
                }

            }

            Timber.e(ex)
        } finally {
            response?.close()
        }

        return false
    }


}
