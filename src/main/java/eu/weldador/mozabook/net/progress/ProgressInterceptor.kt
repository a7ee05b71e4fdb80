/*
 * OkHttp interceptor that wraps response bodies in ProgressResponseBody so download progress is
 * posted to the RxEventBus. The request's "identifier" header chooses the event type by its
 * prefix, and its second colon-separated field becomes the id. Responses without that header, or
 * with an unknown prefix, keep their original body.
 */
package eu.weldador.mozabook.net.progress

import android.net.TrafficStats
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.ExtraProgressEvent
import eu.weldador.mozabook.rxbus.events.LayerProgressEvent
import eu.weldador.mozabook.rxbus.events.ProgressEvent
import eu.weldador.mozabook.rxbus.events.ToolProgressEvent
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class ProgressInterceptor(private val eventBus: RxEventBus) : Interceptor {


    companion object {
        private const val THREAD_ID = 10001
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        // Tags this thread's sockets so Android traffic statistics count this traffic under
        // THREAD_ID.
        TrafficStats.setThreadStatsTag(THREAD_ID)

        val request = chain.request()
        val response = chain.proceed(request)

        val responseBuilder = response.newBuilder()

         val identifier = response.request.header("identifier")

        if (!identifier.isNullOrEmpty()) {

            Timber.d("identifier: %s", identifier)
            // For example, "layer_id:7" splits into ["layer_id", "7"], so s[1] is "7".
            val s = identifier.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()

            if (identifier.startsWith("lexikon_id")) {
                val id = s[1]
                responseBuilder.body(ProgressResponseBody(response.body!!, ProgressListener { bytesRead, contentLength, finished ->
                    eventBus.post(ExtraProgressEvent(id, contentLength, bytesRead))
                }))
            } else if (identifier.startsWith("layer_id")) {
                val id = s[1]
                responseBuilder.body(ProgressResponseBody(response.body!!, ProgressListener { bytesRead, contentLength, finished ->
                    eventBus.post(LayerProgressEvent(type = LayerProgressEvent.TYPE_PROGRESS, layerId = id, contentLength = contentLength, bytesRead = bytesRead))
                }))
            } else if (identifier.startsWith("tool")) {
                val id = s[1]
                responseBuilder.body(ProgressResponseBody(response.body!!, ProgressListener { bytesRead, contentLength, _ ->
                    val progress = (bytesRead.toFloat() / contentLength * 100).toInt()
                    eventBus.post(ToolProgressEvent(toolId = id, percent = progress))

                    // The same percentage is posted a second time as ProgressEvent.Progress, for
                    // subscribers of that type.
                    eventBus.post(ProgressEvent.Progress(id, progress))
                }))
            }

        }

        return responseBuilder.build()
    }
}
