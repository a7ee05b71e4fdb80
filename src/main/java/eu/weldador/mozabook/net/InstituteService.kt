/*
 * Wraps five server calls about regions and institutes as blocking HTTP requests that return a
 * Result instead of throwing. Each method fills a form body through MozaBookRequestBuilder, POSTs
 * it to a URL from ApiConfig, runs the call synchronously on OkHttpClient, and decodes the JSON
 * reply with Moshi. The only state shared between calls is mozaWebApi.is401: each method clears it
 * on a 2xx reply and sets it on a 401, and leaves it as it was on other status codes and on
 * exceptions. Because execute() blocks the calling thread until the reply arrives or fails,
 * callers need to invoke these methods off the UI thread.
 */
package eu.weldador.mozabook.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import eu.weldador.mozabook.net.entities.Institute
import eu.weldador.mozabook.net.entities.JoinInstituteResponse
import eu.weldador.mozabook.net.entities.RegionAdmin1
import eu.weldador.mozabook.net.entities.RegionAdmin2
import eu.weldador.mozabook.ui.institutions.AddInstitutionData
import eu.weldador.mozabook.ui.institutions.SearchInstitutionData
import eu.weldador.mozabook.utils.MozaBookRequestBuilder

import java.io.IOException

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request

import timber.log.Timber

/**
 * All collaborators come through the injected constructor. The class holds no mutable fields of
 * its own; the only thing it writes is is401 on the shared mozaWebApi.
 */
class InstituteService @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val mbRequestBuilder: MozaBookRequestBuilder,
    private val apiConfig: ApiConfig,
    private val moshi: Moshi,
    private val mozaWebApi: MozaWebApi
) {

    /**
     * Fetches the first-level regions of one country. It returns Success with the decoded list, or
     * Error with an IOException for a missing body, a JSON null reply, a non-2xx status, or any
     * exception thrown while calling or parsing.
     */
    fun getRegionAdmin1List(countryCode: String): Result<List<RegionAdmin1>> {

        // The country code is sent as given, even when empty; unlike the institute calls, no field
        // is skipped here.
        val body = mbRequestBuilder.create()
            .add("country", countryCode)
            .build()

        val request = Request.Builder()
            .url(apiConfig.regionAdmin1List())
            .post(body)
            .build()

        // Declare responseStr here outside a try-catch block because we want
        // to print the response string even when there is an error.
        var responseStr = ""

        try {
            // execute() blocks until the response headers arrive. Connection and timeout failures
            // throw here and are handled by the catch below.
            val response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                // Any 2xx reply clears the shared 401 flag before the body is checked, so a later
                // parse failure still leaves the flag cleared.
                mozaWebApi.is401 = false
                if (response.body == null) {
                    return Result.Error(IOException("response.body is null"))
                }
                // string() reads the whole body and closes it, so the success path needs no
                // explicit close. Keeping the text in responseStr lets the catch log it if Moshi
                // then throws.
                responseStr = response.body!!.string()
                // The parameterized type carries the element class; List::class.java alone would
                // give Moshi no RegionAdmin1 type to map each array item to.
                val type = Types.newParameterizedType(List::class.java, RegionAdmin1::class.java)
                val adapter: JsonAdapter<List<RegionAdmin1>> = moshi.adapter(type)
                val regionAdmin1List = adapter.fromJson(responseStr)
                // fromJson yields null when the body is the JSON literal null. A malformed body
                // throws instead and goes to the catch.
                if (regionAdmin1List == null) {
                    return Result.Error(IOException("moshi parse result is null"))
                }
                return Result.Success(regionAdmin1List)
            } else {
                // http status code is not 2xx
                response.close()
                // Both branches build the same message, e.g. "Get region admin1 list error. code:
                // 404 Not Found". A 401 differs only in raising the shared flag, which other
                // status codes leave untouched.
                return if (response.code == 401) {
                    mozaWebApi.is401 = true
                    Result.Error(
                        IOException(
                            String.format(
                                "Get region admin1 list error. code: %d %s",
                                response.code,
                                response.message
                            )
                        )
                    )
                } else Result.Error(
                    IOException(
                        String.format(
                            "Get region admin1 list error. code: %d %s",
                            response.code,
                            response.message
                        )
                    )
                )
            }
        } catch (e: Exception) {
            // Catches every Exception, including network IOExceptions and Moshi data errors, so
            // callers only ever receive a Result.
            Timber.e(e)
            // responseStr is non-empty only after the body was read, so this logs the raw text
            // that failed to decode; nothing extra is logged for connection errors.
            if (responseStr.isNotEmpty()) Timber.i(responseStr)
            // The original exception becomes the cause, which keeps its stack trace; its message
            // is copied and may be null.
            return Result.Error(IOException(e.message, e))
        }
    }

    /**
     * Follows the same flow as getRegionAdmin1List, narrowed to the second-level regions under one
     * admin1 code of a country.
     */
    fun getRegionAdmin2List(countryCode: String, admin1: String): Result<List<RegionAdmin2>> {

        // Both the country and admin1 values are sent even when empty.
        val body = mbRequestBuilder.create()
            .add("country", countryCode)
            .add("admin1", admin1)
            .build()

        val request = Request.Builder()
            .url(apiConfig.regionAdmin2List())
            .post(body)
            .build()

        // Declare responseStr here outside a try-catch block because we want
        // to print the response string even when there is an error.
        var responseStr = ""

        try {
            val response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                mozaWebApi.is401 = false
                if (response.body == null) {
                    return Result.Error(IOException("response.body is null"))
                }
                responseStr = response.body!!.string()
                val type = Types.newParameterizedType(List::class.java, RegionAdmin2::class.java)
                val adapter: JsonAdapter<List<RegionAdmin2>> = moshi.adapter(type)
                val regionAdmin2List = adapter.fromJson(responseStr)
                if (regionAdmin2List == null) {
                    return Result.Error(IOException("moshi parse result is null"))
                }
                return Result.Success(regionAdmin2List)
            } else {
                // http status code is not 2xx
                response.close()
                // As in the first-level call, only a 401 changes is401; a 500, for example,
                // returns Error and keeps whatever value the flag had before.
                return if (response.code == 401) {
                    mozaWebApi.is401 = true
                    Result.Error(
                        IOException(
                            String.format(
                                "Get region admin2 list error. code: %d %s",
                                response.code,
                                response.message
                            )
                        )
                    )
                } else Result.Error(
                    IOException(
                        String.format(
                            "Get region admin2 list error. code: %d %s",
                            response.code,
                            response.message
                        )
                    )
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            if (responseStr.isNotEmpty()) Timber.i(responseStr)
            return Result.Error(IOException(e.message, e))
        }
    }

    /**
     * Searches institutes using only the filters that hold text, and returns the matches as a
     * list.
     */
    fun searchInstitute(searchInstitutionData: SearchInstitutionData): Result<List<Institute>> {
        val builder = mbRequestBuilder.create()

        // Each filter is added only when non-empty, so blank fields are left out of the form
        // rather than sent as empty values. For example, name "school" with every other field
        // empty yields a body with only name, plus whatever create() adds.
        if (searchInstitutionData.countryCode.isNotEmpty())
            builder.add("country_code", searchInstitutionData.countryCode)
        if (searchInstitutionData.admin1Code.isNotEmpty())
            builder.add("admin1", searchInstitutionData.admin1Code)
        if (searchInstitutionData.admin2Code.isNotEmpty())
            builder.add("admin2", searchInstitutionData.admin2Code)
        if (searchInstitutionData.name.isNotEmpty())
            builder.add("name", searchInstitutionData.name)
        if (searchInstitutionData.postalCode.isNotEmpty())
            // The country goes under country_code here, not country as in the region calls, and
            // postalCode goes under zip.
            builder.add("zip", searchInstitutionData.postalCode)
        if (searchInstitutionData.city.isNotEmpty())
            builder.add("city", searchInstitutionData.city)
        if (searchInstitutionData.address.isNotEmpty())
            builder.add("address", searchInstitutionData.address)

        val body = builder.build()

        val request = Request.Builder()
            .url(apiConfig.searchInstitute())
            .post(body)
            .build()

        // Declare responseStr here outside a try-catch block because we want
        // to print the response string even when there is an error.
        var responseStr = ""

        try {
            // Blocks the calling thread, as in the region methods.
            val response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                mozaWebApi.is401 = false
                if (response.body == null) {
                    return Result.Error(IOException("response.body is null"))
                }
                responseStr = response.body!!.string()
                // The reply decodes as a list of Institute; an empty JSON array gives Success with
                // an empty list, not an Error.
                val type = Types.newParameterizedType(List::class.java, Institute::class.java)
                val adapter: JsonAdapter<List<Institute>> = moshi.adapter(type)
                val instituteList = adapter.fromJson(responseStr)
                if (instituteList == null) {
                    return Result.Error(IOException("moshi parse result is null"))
                }
                return Result.Success(instituteList)
            } else {
                // http status code is not 2xx
                response.close()
                return if (response.code == 401) {
                    mozaWebApi.is401 = true
                    Result.Error(
                        IOException(
                            String.format(
                                "Institute search error. code: %d %s",
                                response.code,
                                response.message
                            )
                        )
                    )
                } else
                    Result.Error(
                        IOException(
                            String.format(
                                "Institute search error. code: %d %s",
                                response.code,
                                response.message
                            )
                        )
                    )
            }
        } catch (e: Exception) {
            Timber.e(e)
            if (responseStr.isNotEmpty()) Timber.i(responseStr)
            return Result.Error(IOException(e.message, e))
        }
    }

    /**
     * Sends a new institute's details and returns the decoded reply typed as Any. A null argument
     * is allowed: the form then carries only what create() puts in it.
     */
    fun addInstitute(addInstitutionData: AddInstitutionData?): Result<Any> {
        val builder = mbRequestBuilder.create()

        if (addInstitutionData != null) {
            // Uses the same empty-field skipping and key names as searchInstitute.
            if (addInstitutionData.countryCode.isNotEmpty())
                builder.add("country_code", addInstitutionData.countryCode)
            if (addInstitutionData.admin1Code.isNotEmpty())
                builder.add("admin1", addInstitutionData.admin1Code)
            if (addInstitutionData.admin2Code.isNotEmpty())
                builder.add("admin2", addInstitutionData.admin2Code)
            if (addInstitutionData.name.isNotEmpty())
                builder.add("name", addInstitutionData.name)
            if (addInstitutionData.postalCode.isNotEmpty())
                builder.add("zip", addInstitutionData.postalCode)
            if (addInstitutionData.city.isNotEmpty())
                builder.add("city", addInstitutionData.city)
            if (addInstitutionData.address.isNotEmpty())
                builder.add("address", addInstitutionData.address)
        }

        val body = builder.build()

        val request = Request.Builder()
            .url(apiConfig.addInstitute())
            .post(body)
            .build()

        // Declare responseStr here outside a try-catch block because we want
        // to print the response string even when there is an error.
        var responseStr = ""

        try {
            val response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                mozaWebApi.is401 = false
                if (response.body == null) {
                    return Result.Error(IOException("response.body is null"))
                }
                responseStr = response.body!!.string()
                // The success reply decodes as a list of Institute, so Success holds a
                // List<Institute> behind the Any type, and callers must cast to read it.
                val type = Types.newParameterizedType(List::class.java, Institute::class.java)
                val adapter: JsonAdapter<List<Institute>> = moshi.adapter(type)
                val instituteList = adapter.fromJson(responseStr)
                if (instituteList == null) {
                    return Result.Error(IOException("moshi parse result is null"))
                }
                return Result.Success(instituteList)
            } else {
                // http status code is not 2xx
                response.close()
                // Non-2xx handling matches the other methods: the response is closed, and only a
                // 401 sets the shared flag.
                return if (response.code == 401) {
                    mozaWebApi.is401 = true
                    Result.Error(
                        IOException(
                            String.format(
                                "Institute search error. code: %d %s",
                                response.code,
                                response.message
                            )
                        )
                    )
                } else
                    Result.Error(
                        IOException(
                            String.format(
                                "Institute search error. code: %d %s",
                                response.code,
                                response.message
                            )
                        )
                    )
            }
        } catch (e: Exception) {
            Timber.e(e)
            if (responseStr.isNotEmpty()) Timber.i(responseStr)
            return Result.Error(IOException(e.message, e))
        }
    }

    /**
     * Asks the server to link a user to an institute and decodes the reply as a single
     * JoinInstituteResponse object rather than a list.
     */
    fun joinInstitute(instituteId: String, userId:Int): Result<JoinInstituteResponse> {

        // userId is sent as its decimal text; for example, 42 becomes "42".
        val body = mbRequestBuilder.create()
            .add("institute_id", instituteId)
            .add("user_id", userId.toString())
            .build()

        val request = Request.Builder()
            .url(apiConfig.joinInstitute())
            .post(body)
            .build()

        // Declare responseStr here outside a try-catch block because we want
        // to print the response string even when there is an error.
        var responseStr = ""

        try {
            val response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                mozaWebApi.is401 = false
                if (response.body == null) {
                    return Result.Error(IOException("response.body is null"))
                }
                responseStr = response.body!!.string()
                // A plain class adapter is enough here because the reply is one object, not a
                // generic collection.
                val adapter = moshi.adapter(JoinInstituteResponse::class.java)
                val joinInstituteResponse = adapter.fromJson(responseStr)
                if (joinInstituteResponse == null) {
                    return Result.Error(IOException("moshi parse result is null"))
                }
                return Result.Success(joinInstituteResponse)
            } else {
                // http status code is not 2xx
                response.close()
                // The same split as the other calls: a 401 raises is401, and every other non-2xx
                // code returns the same message without touching it.
                return if (response.code == 401) {
                    mozaWebApi.is401 = true
                    Result.Error(
                        IOException(
                            String.format(
                                "Join institute error. code: %d %s",
                                response.code,
                                response.message
                            )
                        )
                    )
                } else Result.Error(
                    IOException(
                        String.format(
                            "Join institute error. code: %d %s",
                            response.code,
                            response.message
                        )
                    )
                )
            }
        } catch (e: Exception) {
            // Logging and wrapping match the other methods, so a reply that Moshi cannot map
            // surfaces as an Error carrying Moshi's message.
            Timber.e(e)
            if (responseStr.isNotEmpty()) Timber.i(responseStr)
            return Result.Error(IOException(e.message, e))
        }
    }
}
