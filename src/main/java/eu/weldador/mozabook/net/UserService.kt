/*
 * Posts a resend-activation-email request built with the form builder and maps the blocking HTTP
 * reply to a Result, parsing a ResendEmailResponse only on status 200.
 */
package eu.weldador.mozabook.net

import com.squareup.moshi.Moshi
import eu.weldador.mozabook.net.entities.ResendEmailResponse
import eu.weldador.mozabook.utils.MozaBookRequestBuilder
import java.io.IOException
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request

class UserService @Inject
constructor(
    private val okHttpClient: OkHttpClient,
    private val mbRequestBuilder: MozaBookRequestBuilder, private val apiConfig: ApiConfig,
    private val moshi: Moshi
) {

    @Throws(IOException::class)
    fun resendActivationEmail(email: String, lang: String): Result<ResendEmailResponse> {
        val requestBody = mbRequestBuilder.create()
            .add("auth", email)
            .build()
        val request = Request.Builder()
            .url(apiConfig.resendActivationEmail(lang))
            .post(requestBody)
            .build()
        // execute() blocks the calling thread, and network failures escape as IOException rather
        // than becoming Result.Error.
        val response = okHttpClient.newCall(request).execute()
        val code = response.code
        if (response.body == null) {
            return Result.Error(IOException("response.body is null"))
        }
        // string() reads the whole body once, and its text is kept for parsing.
        val json = response.body!!.string()
        when (code) {
            200 -> {
                val responseEntity = moshi.adapter(ResendEmailResponse::class.java).fromJson(json)
                // A null parse result falls through to the generic status-code error below.
                if (responseEntity != null) {
                    return Result.Success(responseEntity)
                }
            }
            401 -> return Result.Error(Exception("status code: $code"))
        }
        return Result.Error(Exception("status code: $code"))
    }

}
