/*
 * Loads booklets from the web API with blocking OkHttp calls and returns them as Results.
 * getBooklets asks for private and institute booklets together, fills in missing class bounds, and
 * merges both lists into one state. booklet posts a single code and returns its detail record.
 * Each call sets the shared mozaWebApi.is401 flag to false on success and true on status 401.
 * Every exception, including network failures, is caught and returned as a Result.Error that wraps
 * an IOException.
 */
package eu.weldador.mozabook.net

import com.squareup.moshi.Moshi

import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.net.entities.BookletDetailResponse
import eu.weldador.mozabook.net.states.BookletListState
import eu.weldador.mozabook.utils.MozaBookRequestBuilder

import java.io.IOException
import java.net.SocketTimeoutException

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONException

class BookletsService @Inject constructor(
    private val client: OkHttpClient,
    private val apiConfig: ApiConfig,
    private val mbRequestBuilder: MozaBookRequestBuilder,
    private val moshi: Moshi,
    private val mozaWebApi: MozaWebApi
) {

    fun getBooklets(): Result<BookletListState> {

        // The type field requests both lists in one call as a single comma-separated value.
        val mbBody = mbRequestBuilder.create().add("type", "private,institute").build()
        val request = Request
            .Builder()
            .url(apiConfig.bookletListUrl())
            .post(mbBody)
            .build()

        // execute() is inside the try, so connection failures also become a Result.Error instead
        // of propagating.
        try {

            client.newCall(request)
                .execute()
                .use { response ->

                    return if (response.isSuccessful) {

                        mozaWebApi.is401 = false
                        if (response.body == null) {
                            return Result.Error(IOException("response.body is null"))
                        }
                        // string() consumes the body, so it is read once here and passed to Moshi
                        // as text.
                        val responseText = response.body!!.string()

                        val adapter = moshi.adapter(Booklets::class.java)

                        // A missing or null booklet_list makes the adapter throw, and the catch
                        // below turns that into an Error.
                        val booklets: Booklets? = adapter.fromJson(responseText)

                        if (booklets == null) {
                            Result.Error(IOException("json parse error"))
                        } else {

                            // Booklets with no class range get 100 for each missing bound. For
                            // example, classFrom null and classTo 4 becomes 100 and 4. The list
                            // items are changed in place.
                            for (booklet in booklets.bookletList?.private!!) {
                                if (booklet.classFrom == null) {
                                    booklet.classFrom = 100
                                }
                                if (booklet.classTo == null) {
                                    booklet.classTo = 100
                                }
                            }

                            // Institute booklets get the same 100 default for missing bounds.
                            for (booklet in booklets.bookletList?.institute!!) {
                                if (booklet.classFrom == null) {
                                    booklet.classFrom = 100
                                }
                                if (booklet.classTo == null) {
                                    booklet.classTo = 100
                                }
                            }

                            // The merged list holds private booklets first, then institute ones.
                            val allBooklets: List<MbBooklet> = booklets.bookletList!!.private + booklets.bookletList!!.institute
                            Result.Success(BookletListState.MB_BOOKLETS(allBooklets))
                        }
                    } else {

                        // Other statuses produce messages such as "network error; status code:
                        // 503".
                        when (response.code) {

                            401 -> {
                                mozaWebApi.is401 = true
                                Result.Error(IOException("user unauthorized"))
                            }

                            else -> Result.Error(IOException("network error; status code: ${response.code}"))

                        }

                    }
                }
        } catch (e: SocketTimeoutException) {
            // Each handler keeps only the message, which may be null. The original exception type
            // and stack trace are not carried into the Result.
            return Result.Error(IOException(e.message))
        } catch (e: IOException) {
            return Result.Error(IOException(e.message))
        } catch (e: JSONException) {
            return Result.Error(IOException(e.message))
        } catch (e: Exception) {
            return Result.Error(IOException(e.message))
        }
    }


    /**
     * Posts the booklet code as a form field to the details URL and returns the MbBooklet found
     * under the response's data field.
     */
    fun booklet(bookletCode: String): Result<MbBooklet> {
        val mbBody = mbRequestBuilder.create()
            .add("code", bookletCode)
            .build()

        val request = Request
            .Builder()
            .url(apiConfig.bookletDetailsUrl())
            .post(mbBody)
            .build()

        return try {
            client.newCall(request)
                .execute().use { response ->
                    if (response.isSuccessful) {

                        mozaWebApi.is401 = false
                        
                        if (response.body == null) {
                            return Result.Error(IOException("response.body is null"))
                        }

                        val adapter = moshi.adapter(BookletDetailResponse::class.java)
                        // A body that decodes to JSON null makes booklet itself return an Error
                        // from inside use.
                        val result = adapter.fromJson(response.body!!.string()) 
                            ?: return Result.Error(IOException("moshi parse result is null"))

                        Result.Success(result.data)
                    } else {
                        // Both branches build the same message, such as "Error getting booklet 404
                        // Not Found". The 401 branch differs only in setting the flag.
                        if (response.code == 401) {
                            mozaWebApi.is401 = true
                            Result.Error(
                                IOException(
                                    String.format(
                                        "Error getting booklet %d %s",
                                        response.code,
                                        response.message
                                    )
                                )
                            )
                        } else {
                            Result.Error(IOException(
                                String.format("Error getting booklet %d %s",
                                    response.code,
                                    response.message)))
                        }
                    }
                }
        } catch (e: Exception) {
            // The original exception is kept as the cause, while getBooklets keeps only the
            // message.
            Result.Error(IOException(e.message, e))
        }
    }

}
