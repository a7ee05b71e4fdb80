/*
 * Fetches books from the web API with blocking OkHttp calls and turns each response into a Result.
 * bookList posts a form body from MozaBookRequestBuilder to the book list URL and decodes a Books
 * wrapper. getBook sends a GET for one book id and decodes an MwBookData wrapper. Both methods
 * record authorization in the shared mozaWebApi.is401 flag: false on any successful response, true
 * on status 401, and unchanged for other statuses.
 */
package eu.weldador.mozabook.net

import com.squareup.moshi.Moshi

import eu.weldador.mozabook.net.entities.MwBook
import eu.weldador.mozabook.utils.MozaBookRequestBuilder

import java.io.IOException
import java.io.InterruptedIOException

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request

import timber.log.Timber

class BookService @Inject constructor(
    private val client: OkHttpClient,
    private val apiConfig: ApiConfig,
    private val mbRequestBuilder: MozaBookRequestBuilder,
    private val moshi: Moshi,
    private val mozaWebApi: MozaWebApi
) {

    @Throws(IOException::class)
    fun bookList(): Result<List<MwBook>> {

        val mbBody = mbRequestBuilder.create().build()
        val request = Request
            .Builder()
            .url(apiConfig.bookListUrl())
            .post(mbBody)
            .build()

        // use closes the response on every path, including the returns inside the lambda, which
        // leave bookList itself.
        client.newCall(request)
            .execute()
            .use { response ->

                if (response.isSuccessful) {

                    // Cleared on success, so an earlier 401 no longer marks the session as
                    // unauthorized.
                    mozaWebApi.is401 = false

                    try {

                        val adapter = moshi.adapter(Books::class.java)
                        // A body that decodes to JSON null gives an Error instead of a Success.
                        return adapter.fromJson(response.body?.string().toString())
                            ?.let {
                                Result.Success(it.books)
                            } ?: Result.Error(Exception("book list error"))

                    } catch (e: InterruptedIOException) {
                        Timber.e(e)
                        return Result.Error(e)
                    } catch (e: Exception) {
                        Timber.e(e)
                        return Result.Error(e)
                    }

                } else {

                    // A 401 also sets the shared flag. Any other status, such as 500, becomes an
                    // Error with the message "status: 500".
                    return when (response.code) {

                        401 -> {
                            mozaWebApi.is401 = true
                            Result.Error(Exception("user not authorized"))
                        }

                        else -> Result.Error(Exception("status: ${response.code}"))
                    }
                }
            }
    }


    fun getBook(bookId: String): Result<MwBook> {

        val request = Request
            .Builder()
            .url(apiConfig.checkLatestBook(bookId))
            .get()
            .build()

        // Declared outside the try so the catch blocks can log the raw body when decoding fails
        // after it was read. It stays empty when the failure comes before the body is read.
        var responseText = ""

        try {
            // The returns inside use leave getBook itself, not just the lambda.
            client.newCall(request)
                .execute()
                .use { response ->

                    return if (response.isSuccessful) {

                        mozaWebApi.is401 = false

                        if (response.body == null) {
                            return Result.Error(IOException("response.body is null"))
                        }

                        // string() consumes the body, so it is read once and the text is kept for
                        // decoding and logging.
                        responseText = response.body!!.string()

                        val adapter = moshi.adapter(MwBookData::class.java)
                        // The book sits under the wrapper's data field. A missing or null data
                        // field gives null here.
                        val mwBook: MwBook? = adapter.fromJson(responseText)?.data

                        if (mwBook == null) {
                            Timber.e("mwBook is null")
                            return Result.Error(IOException("book is null"))
                        }

                        Result.Success(mwBook)

                    } else {

                        // 401 and other statuses produce the same "status: N" message. Only 401
                        // also sets is401.
                        when (response.code) {

                            401 -> {
                                mozaWebApi.is401 = true
                                Result.Error(IOException("status: ${response.code}"))
                            }
                            else -> {
                                Timber.e("Response unsuccessful")
                                Result.Error(IOException("status: ${response.code}"))
                            }
                        }
                    }

                }
        } catch (e: InterruptedIOException) {
            // All three handlers log the same way and return the caught exception unchanged as the
            // Error.
            if (responseText.isNotEmpty()) {
                Timber.i(responseText)
            }
            Timber.e(e)
            return Result.Error(e)
        } catch (e: IOException) {
            if (responseText.isNotEmpty()) {
                Timber.i(responseText)
            }
            Timber.e(e)
            return Result.Error(e)
        } catch (e: Exception) {
            if (responseText.isNotEmpty()) {
                Timber.i(responseText)
            }
            Timber.e(e)
            return Result.Error(e)
        }
    }


}
