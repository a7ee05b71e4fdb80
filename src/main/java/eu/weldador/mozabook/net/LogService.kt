/*
 * Sends diagnostic logs to the server over the shared OkHttp client and turns each reply into a
 * Result or a Boolean. A zip file goes up as a multipart form from MozaBookRequestBuilder, event
 * logs go up as a Moshi-serialized JSON body, and raw log text goes to a caller-given URL
 * base64-encoded with an MD5 checksum. The list of log endpoints is fetched with a GET. Every call
 * is synchronous, so it blocks the calling thread. Each method sets mozaWebApi.is401 to true when
 * its status check sees 401 and to false once a status is successful, so other code can read the
 * last auth outcome.
 */
package eu.weldador.mozabook.net

import com.google.gson.JsonParseException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import eu.weldador.mozabook.net.entities.EventLogUploadResponse
import eu.weldador.mozabook.net.entities.EventLogs
import eu.weldador.mozabook.net.entities.LogEndpointsResponse
import eu.weldador.mozabook.utils.MimeTypes
import eu.weldador.mozabook.utils.MozaBookRequestBuilder
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Base64
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class LogService @Inject constructor(private val okHttpClient: OkHttpClient,
                                     private val mbRequestBuilder: MozaBookRequestBuilder,
                                     private val apiConfig: ApiConfig,
                                     val moshi: Moshi,
                                     val mozaWebApi: MozaWebApi) {

    // ----------------------------------------------------------------------------------------------
    //      LOG UPLOAD
    // ----------------------------------------------------------------------------------------------

    fun uploadLogs(zip: File): Result<LogUploadResponse> {
        // The zip is added as the "log" part under its own file name before build() appends the
        // shared session and user fields.
        val body = mbRequestBuilder.create()
            .setType(MultipartBody.FORM)
            .add("log", zip.name, zip.asRequestBody(MimeTypes.MIME_TYPE_ZIP))
            .build()
        val request = Request.Builder()
            .url(apiConfig.uploadLogUrl())
            .post(body)
            .build()
        try {
            val response = okHttpClient.newCall(request).execute()
            // The body is checked for null before it is read, so a missing body becomes an error
            // Result rather than an exception.
            if(response.body == null) return Result.Error(IOException("response.body is null"))
            // The body is read to a string before the status check, and string() also closes it;
            // the text is only parsed on a successful status.
            val stringResponse = response.body!!.string()
            if (!response.isSuccessful) {
                if(response.code == 401) {
                    mozaWebApi.is401 = true
                }
                return Result.Error(IOException("status code: ${response.code}"))
            }
            // Any successful status clears the flag that an earlier 401 may have set.
            mozaWebApi.is401 = false
            // An empty body on a successful reply is reported directly, so it is never parsed.
            if(stringResponse == "") return Result.Error(IOException("response body is empty."))
            // fromJson returns null when the body is the JSON literal null, which is turned into
            // an error here.
            val logResponse = moshi.adapter(LogUploadResponse::class.java).fromJson(stringResponse)
                ?: return Result.Error(IOException("moshi parse result is null"))
            return Result.Success(logResponse)
        } catch(ex: JsonParseException) {
            return Result.Error(ex)
        } catch(ex: JsonDataException) {
            return Result.Error(ex)
        } catch(ex: IOException) {
            return Result.Error(ex)
        }
    }

    fun uploadEventLogs(eventLogs: EventLogs) : Result<EventLogUploadResponse> {
        Timber.d("upload event logs")
        // toMediaTypeOrNull yields null only for a malformed string; this one is fixed.
        val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = moshi.adapter(EventLogs::class.java).toJson(eventLogs).toRequestBody(JSON)
        val request = Request.Builder()
                .url(apiConfig.uploadEventLogUrl())
                .post(body)
                .build()
        // Declared outside the try so that the parse-error handlers can log the raw reply.
        var stringResponse: String? = null
        try {
            val response = okHttpClient.newCall(request).execute()
            if(response.body == null) return Result.Error(IOException("response.body is null"))
            stringResponse = response.body!!.string()
            // Only the part before any ';' is compared, so "application/json; charset=utf-8"
            // passes. A missing header falls back to "", which fails. The check runs before the
            // status check, so a non-JSON 401 reply returns here without touching is401.
            if(response.header("Content-Type","")!!.split(";")[0] != "application/json") {
                return Result.Error(IOException("Content-Type error"))
            }
            if (!response.isSuccessful) {
                if(response.code == 401) {
                    mozaWebApi.is401 = true
                }
                return Result.Error(IOException("status code: ${response.code}"))
            }
            mozaWebApi.is401 = false

            val logResponse = moshi.adapter(EventLogUploadResponse::class.java).fromJson(stringResponse)
                ?: return Result.Error(IOException("moshi parse result is null"))
            return Result.Success(logResponse)
        } catch(ex: JsonParseException) {
            // For parse failures, the raw body is logged so the mismatch can be seen. IOExceptions
            // are logged without it.
            stringResponse?.let { Timber.i("response: $it") }
            Timber.e(ex)
            return Result.Error(ex)
        } catch(ex: JsonDataException) {
            stringResponse?.let { Timber.i("response: $it") }
            Timber.e(ex)
            return Result.Error(ex)
        } catch(ex: IOException) {
            Timber.e(ex)
            return Result.Error(ex)
        }
    }

    fun getLogEndPoints(humanReadable: Boolean) : Result<LogEndpointsResponse> {
        // true becomes "?human_readable=1" and false becomes "?human_readable=0", appended to the
        // endpoint URL.
        val request = Request.Builder()
            .url(apiConfig.logEndpoints() + "?human_readable=" + if(humanReadable) "1" else "0")
            .get()
            .build()
        val response = okHttpClient.newCall(request).execute()
        when (response.isSuccessful) {
            true -> {
                mozaWebApi.is401 = false
                try {
                    val result = moshi.adapter(LogEndpointsResponse::class.java)
                    if (response.body == null) return Result.Error(IOException("response.body is null"))
                    // When fromJson gives null, control falls through to the generic error below.
                    result.fromJson(response.body!!.string())?.let { return Result.Success(it) }
                } catch (e: InterruptedIOException) {
                    Timber.e(e)
                    return Result.Error(e)
                } catch (e: Exception) {
                    Timber.e(e)
                    return Result.Error(e)
                }
                return Result.Error(Exception("get log enpoints"))
            }

            else -> {
                // On an error status the body is never read, so it is closed here.
                response.close()
                return if(response.code == 401) {
                    mozaWebApi.is401 = true
                    Result.Error(Exception("user not authorized"))
                } else {
                    Result.Error(Exception("status: ${response.code}"))
                }
            }
        }
    }

    /**
     * Returns only a Boolean, so callers cannot tell a network failure from a rejected upload.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun UploadEventLogsToServer(url: String, content: String): Boolean {
        // toByteArray uses UTF-8, and the checksum below is taken over the same bytes as this
        // base64 text.
        val base64logs = Base64.getEncoder().encodeToString((content).toByteArray())
        // MD5 checksum as 32 lowercase hex digits
        val digest = MessageDigest.getInstance("MD5")
            .digest(content.toByteArray())
        // BigInteger with signum 1 reads the digest as positive, and toString(16) drops leading
        // zero digits. For example, a digest whose first byte is 0x0a gives 31 digits, and
        // padStart restores the leading '0'.
        val cs = BigInteger(1, digest).toString(16).padStart(32, '0')
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("logs", base64logs)
            .addFormDataPart("cs",cs)
            .addFormDataPart("format","0")
            .addFormDataPart("dev", "1")
            .build()
        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .build()
        var stringResponse: String? = null
        try {
            val response = okHttpClient.newCall(request).execute()
            if (response.body == null) return false
            stringResponse = response.body!!.string()
            // As in uploadEventLogs, the content type is checked before the status, so a non-JSON
            // reply returns false with is401 unchanged.
            if (response.header("Content-Type", "")!!.split(";")[0] != "application/json") {
                return false
            }
            if (!response.isSuccessful) {
                if (response.code == 401) {
                    mozaWebApi.is401 = true
                }
                return false
            }
            mozaWebApi.is401 = false
            // The body is not parsed, so true means only that a successful reply was labelled as
            // JSON.
            return true
        } catch (ex: JsonParseException) {
            stringResponse?.let { Timber.i("response: $it") }
            Timber.e(ex)
            return false
        } catch (ex: IOException) {
            Timber.e(ex)
            return false
        }
    }
}
