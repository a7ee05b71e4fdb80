/*
 * Fetches the current user's homework by posting a form body from MozaBookRequestBuilder to the
 * homework URL, with the current locale's language added, and parses the JSON reply into
 * MwHomework with Moshi. The call uses OkHttp's blocking execute, so it holds the calling thread
 * until the reply arrives. Outcomes inside the try come back as a Result, never as an exception. A
 * null body, a null parse result, an HTTP error or a thrown exception each becomes Result.Error
 * wrapping an IOException. Each reply also updates the shared is401 flag on MozaWebApi.
 */
package eu.weldador.mozabook.net

import com.squareup.moshi.Moshi

import eu.weldador.mozabook.net.entities.MwHomework
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookRequestBuilder

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

@Singleton
class HomeworkService @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val mbRequestBuilder: MozaBookRequestBuilder,
    private val apiConfig: ApiConfig,
    private val moshi: Moshi,
    private val mozaWebApi: MozaWebApi
) {
    fun getHomework(): Result<MwHomework> {
        // prepare request
        val reqBodyBuilder = mbRequestBuilder.create()
        // If Language.instance or its locale is null, a NullPointerException is thrown here,
        // outside the try, so the caller gets an exception rather than Result.Error.
        val lang = Language.instance!!.currentLocale!!
        // Sends only the language code, for example "en" for an en_US locale.
        reqBodyBuilder.add("changelang", lang.language)
        val requestBody = reqBodyBuilder.build()
        val request = Request.Builder()
            .url(apiConfig.homeworkUrl())
            .post(requestBody)
            .build()

        // make the call
        var response: Response
        // Holds the raw body text so the catch block can log it if parsing fails after the body
        // was read.
        var debugResponse=""
        try {
            response = okHttpClient.newCall(request).execute()

            if (response.isSuccessful) {
                // Any successful reply clears the 401 state set by an earlier rejected call.
                mozaWebApi.is401 = false
                if (response.body != null) {
                    // string() reads the whole body and closes it, so the body can be consumed
                    // only once.
                    debugResponse = response.body!!.string()
                    val adapter = moshi.adapter(MwHomework::class.java)
                    // A body that parses to null, such as the JSON literal null, becomes an Error
                    // instead of a Success.
                    return adapter.fromJson(debugResponse)?.let {
                        Result.Success(it)
                    } ?: Result.Error(IOException("moshi parse result is null"))
                } else {
                    return Result.Error(IOException("response.body is null"))
                }
            } else {
                // Closing releases the connection; code and message come from the status line, so
                // they stay readable afterwards.
                response.close()
                if (response.code == 401) {
                    mozaWebApi.is401 = true
                    return Result.Error(
                        IOException(
                            String.format("Get region admin1 list error. code: %d %s",
                                response.code,
                                response.message
                            )
                        )
                    )
                } else {
                    return Result.Error(
                        IOException(
                            String.format("Get region admin1 list error. code: %d %s",
                                response.code,
                                response.message
                            )
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Catches network failures and Moshi parse errors alike, logs the raw body when one
            // was read, and keeps the original exception as the cause.
            Timber.e(e)
            if (debugResponse.isNotEmpty())
                Timber.i(debugResponse)
            return Result.Error(IOException(e.message, e))
        }
    }
}
