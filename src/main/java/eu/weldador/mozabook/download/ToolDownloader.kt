/*
 * Downloads a tool package archive and unpacks it into that tool's folder. downloadTool resolves
 * the package URL through apiHelper and fetches it with an identifier header. It writes the
 * archive as <toolName>.zip under fileManager.rootPath, passes it to Utils.extractFolder with the
 * tool path from fileManager, and then deletes it.
 */
package eu.weldador.mozabook.download

import eu.weldador.mozabook.database.entities.MbTool
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.utils.Utils
import java.io.File
import java.io.IOException
import java.net.URL
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import timber.log.Timber

class ToolDownloader @Inject constructor(val apiHelper: ApiHelper, val client: OkHttpClient, val fileManager: FileManager) {
    fun downloadTool(tool: MbTool): Boolean {
        // Only IOException is caught and turned into false; any other exception reaches the
        // caller.
        try {
            val url = URL(apiHelper.createUrl(tool.packageUrl))
            val request = Request.Builder()
                    .addHeader("identifier", "tool:${tool.toolName}")
                    .url(url)
                    .build()
            Timber.d("url: %s", url.toString())
            // use closes the response on every path, including the early returns.
            client.newCall(request).execute().use {
                if(it.isSuccessful) {
                    val toolZip = File(fileManager.rootPath, "${tool.toolName }.zip")
                    it.body?.let {responseBody ->
                        val source = responseBody.source()
                        toolZip.sink().buffer().use {sink ->
                            sink.writeAll(source)
                            sink.close()
                        }
                        source.close()
                    } ?: return false
                    val zipSrc = toolZip.path
                    val zipDest = File(fileManager.getToolPath(tool.toolName)).absolutePath
                    Utils.extractFolder(zipSrc, zipDest)
                    // The archive is deleted only after extraction; if extraction throws, it stays
                    // in rootPath.
                    toolZip.delete()
                } else {
                    return false
                }
            }
            return true
        } catch (e: IOException) {
            Timber.e(e)
            return false
        }
    }
}
