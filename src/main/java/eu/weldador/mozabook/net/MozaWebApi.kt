/*
 * Sends requests to the MozaWeb server through the injected OkHttpClient, with every URL taken
 * from ApiConfig and most POST bodies started with mbRequestBuilder.create(), sometimes with
 * ignoreAuthParams(). Most public methods wrap one blocking call in Single.fromCallable or an
 * Observable, so nothing is sent until subscription. requestMwId, loadToolProperties,
 * sendDeviceLicenceFunc and regionList block the calling thread, and the three device licence
 * methods run sendDeviceLicenceFunc on an AsyncTask. Replies are mostly turned into result or
 * error objects rather than exceptions. Most calls also update the shared volatile is401 flag from
 * the HTTP status, and getMozawebConfig caches its result in mozaConfig. Login and
 * forgotten-password replies can name another server, which is passed to apiConfig.changeServer
 * before the caller is told to retry.
 */
package eu.weldador.mozabook.net

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.core.util.Pair

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi

import eu.weldador.mozabook.beans.ChangePasswordResponse
import eu.weldador.mozabook.beans.Feedback
import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.data.layers.Layer
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.login.model.LoginParams
import eu.weldador.mozabook.data.mappers.AuthResponseToUserMapper
import eu.weldador.mozabook.database.entities.ToolTranslates
import eu.weldador.mozabook.net.entities.AuthResponse
import eu.weldador.mozabook.net.entities.DeviceLicenceResponse
import eu.weldador.mozabook.net.entities.ErrorResponse
import eu.weldador.mozabook.net.entities.ExtraFiles
import eu.weldador.mozabook.net.entities.FeedbackResponse
import eu.weldador.mozabook.net.entities.ForgottenPasswordResponse
import eu.weldador.mozabook.net.entities.LicenseResponse
import eu.weldador.mozabook.net.entities.Licenses
import eu.weldador.mozabook.net.entities.LogoutResponse
import eu.weldador.mozabook.net.entities.MediaItemsDetailResponse
import eu.weldador.mozabook.net.entities.MediaLibraryResponse
import eu.weldador.mozabook.net.entities.MozawebConfig
import eu.weldador.mozabook.net.entities.MwIdResponse
import eu.weldador.mozabook.net.entities.ToggleFavouriteResponse
import eu.weldador.mozabook.net.entities.Tool
import eu.weldador.mozabook.net.exceptions.MissingUserOnServerException
import eu.weldador.mozabook.net.exceptions.MozaWebUnauthorizedException
import eu.weldador.mozabook.net.states.Failed
import eu.weldador.mozabook.net.states.ForgottenPasswordState
import eu.weldador.mozabook.net.states.GetRegionsFailed
import eu.weldador.mozabook.net.states.LoginState
import eu.weldador.mozabook.net.states.RegionState
import eu.weldador.mozabook.net.states.Region
import eu.weldador.mozabook.net.states.Regions
import eu.weldador.mozabook.net.states.RetryOnDifferentServer
import eu.weldador.mozabook.net.states.Success
import eu.weldador.mozabook.net.states.ToolListState
import eu.weldador.mozabook.ui.splash.SplashActivity
import eu.weldador.mozabook.ui.views.MaskedEditText
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.utils.DeviceHelper
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.FileUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.MozaBookRequestBuilder
import eu.weldador.mozabook.utils.RootUtils

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.concurrent.Callable
import java.util.regex.Pattern

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Kommunikáció a szerverrel
 */
@Singleton
class MozaWebApi @Inject constructor(
    private val client: OkHttpClient,
    private val gson: Gson,
    private val mbRequestBuilder: MozaBookRequestBuilder,
    private val apiConfig: ApiConfig,
    private val deviceHelper: DeviceHelper,
    val moshi: Moshi
) {
    /**
     * Connection properties downloaded from server.
     */
    var mozaConfig: MozawebConfig? = null

    /**
     * True while the user is not authorized with the server
     */
    @Volatile
    var is401: Boolean = true

    /**
     * Runs permissionForExtra without a language when subscribed and emits one ExtraFiles. HTTP
     * 200 gives the parsed list. A 403 (MozaWebUnauthorizedException) or an I/O failure gives
     * ExtraFiles.ERROR with the exception message. A null from permissionForExtra, which covers
     * 401 and every other status, gives ExtraFiles.ERROR("extra files null").
     */
    fun requestPermissionForExtra(
        lexikonId: String,
        editorId: Int,
        page: Int
    ): Observable<ExtraFiles> {
        // fromCallable delays the blocking network call until subscription and runs it on the
        // subscriber's thread or scheduler.
        return Observable.fromCallable<ExtraFiles> {
            val extraFiles: ExtraFiles? = try {
                // Passing null as langId makes permissionForExtra leave out the lang_id field
                // entirely.
                permissionForExtra(lexikonId, editorId, page, null)
            } catch (error: MozaWebUnauthorizedException) {
                return@fromCallable ExtraFiles.ERROR(error.message!!)
            } catch (error: IOException) {
                return@fromCallable ExtraFiles.ERROR(error.message!!)
            }
            if (extraFiles != null) {
                return@fromCallable extraFiles
            }
            ExtraFiles.ERROR("extra files null")
        }
    }

    /**
     * Classroom variant built with Observable.defer, so Language.instance is read and the request
     * is built only on subscription. Each resubscription sends a fresh request with the language
     * current at that moment. It maps failures the same way requestPermissionForExtra does.
     */
    fun requestPermissionForClassworkExtra(lexikonId: String): Observable<ExtraFiles> {
        return Observable.defer<ExtraFiles> {
            try {
                // Language.instance must already be set. A NullPointerException from the !! is not
                // one of the caught types, so defer delivers it to the subscriber as an error
                // instead of ExtraFiles.ERROR.
                val extraFiles = permissionForExtra(lexikonId, Language.instance!!.currentLanguage)
                if (null == extraFiles) {
                    return@defer Observable.just<ExtraFiles>(ExtraFiles.ERROR("extra files null"))
                }
                Observable.just<ExtraFiles>(extraFiles)
            } catch (error: MozaWebUnauthorizedException) {
                Observable.just<ExtraFiles>(ExtraFiles.ERROR(error.message!!))
            } catch (error: IOException) {
                Observable.just<ExtraFiles>(ExtraFiles.ERROR(error.message!!))
            }
        }
    }

    /**
     * Posts lexikon_id, editor_id, page and the fixed mobile_demo=1 flag and maps the status. 200
     * parses the body as ExtraFiles, 403 throws MozaWebUnauthorizedException, and 401 sets is401
     * and returns null. Every other status returns null without touching is401. A failed
     * connection throws IOException from execute().
     */
    @Throws(MozaWebUnauthorizedException::class, IOException::class)
    private fun permissionForExtra(
        lexikonId: String,
        editorId: Int,
        page: Int,
        langId: String?
    ): ExtraFiles? {
        val bodyBuilder = mbRequestBuilder.create()
            .add("lexikon_id", lexikonId)
            .add("editor_id", editorId.toString())
            .add("page", page.toString())
            .add("mobile_demo", "1")

        if (langId != null) {
            bodyBuilder.add("lang_id", langId)
        }

        val body = bodyBuilder.build()

        // Both permissionForExtra overloads post to the same fileListUrl and differ only in their
        // form fields.
        val request = Request.Builder().url(apiConfig.fileListUrl()).post(body).build()
        val response = client.newCall(request).execute()
        // response.use closes the response on every exit, including the early return and the
        // throw, so the body has to be parsed inside this block.
        response.use {
            if (response.code == 200) {

                return gson.fromJson<ExtraFiles>(response.body!!.charStream(), ExtraFiles::class.java)
            } else if (response.code == 403) {
                throw MozaWebUnauthorizedException()
            } else if (response.code == 401) {
                is401 = true
            }
        }
        return null
    }

    /**
     * Requests an MW id and blocks the calling thread; I/O failures propagate as IOException. On
     * 200 the parsed reply gets isSuccess true and is401 is cleared, while 403 throws
     * MozaWebUnauthorizedException. On 401 is401 is set and a default MwIdResponse with isSuccess
     * false and error "401 error." is returned. Any other status returns the untouched default
     * MwIdResponse.
     */
    fun requestMwId(): MwIdResponse {
        val body = mbRequestBuilder.create().build()
        var mwResponse = MwIdResponse()
        val request = Request.Builder().url(apiConfig.requestMwIdUrl()).post(body).build()
        val response = client.newCall(request).execute()
        response.use {
            if (response.code == 200) {
                 mwResponse = gson.fromJson(response.body!!.charStream(), MwIdResponse::class.java)
                mwResponse.isSuccess = true
                is401 = false
                return mwResponse
            } else if (response.code == 403) {
                mwResponse.isSuccess = false
                mwResponse.error = "403 error."
                throw MozaWebUnauthorizedException()
            } else if (response.code == 401) {
                mwResponse.isSuccess = false
                mwResponse.error = "401 error."
                is401 = true
            }
        }
        return mwResponse
    }

    /**
     * Classroom overload that sends classroomShareID=classroom instead of editor_id, page and
     * mobile_demo. It keeps the same status rules: 200 parses, 403 throws, 401 flags is401, and
     * anything else yields null.
     */
    @Throws(MozaWebUnauthorizedException::class, IOException::class)
    private fun permissionForExtra(
        lexikonId: String,
        langId: String?
    ): ExtraFiles? {
        val bodyBuilder = mbRequestBuilder.create()
            .add("lexikon_id", lexikonId)
            .add("classroomShareID", "classroom")

        if (langId != null) {
            bodyBuilder.add("lang_id", langId)
        }

        val body = bodyBuilder.build()

        val request = Request.Builder().url(apiConfig.fileListUrl()).post(body).build()
        val response = client.newCall(request).execute()
        response.use {
            if (response.code == 200) {

                return gson.fromJson<ExtraFiles>(response.body!!.charStream(), ExtraFiles::class.java)
            } else if (response.code == 403) {
                throw MozaWebUnauthorizedException()
            } else if (response.code == 401) {
                is401 = true
            }
        }
        return null
    }


    /**
     * Asks for a forgotten-password message for authName. If the server reports that the user
     * belongs to another server, sendForgottenPassword switches apiConfig and returns
     * RetryOnDifferentServer. doOnSuccess then turns that into an error, and retry resubscribes,
     * running the callable again. Every other outcome, Failed included, is emitted as a normal
     * success.
     */
    fun forgottenPassword(authName: String): Single<ForgottenPasswordState> {
        return Single.fromCallable {
            // Every exception is mapped to Failed here, so none of them reach retry; only the
            // exception thrown in doOnSuccess starts a new attempt.
            try {
                sendForgottenPassword(authName)
            } catch (ex: IOException) {
                Failed
            } catch (e: Exception) {
                Failed
            }
        }.doOnSuccess {
            // RxJava hands retry a count that starts at 1, so count < 3 allows two
            // resubscriptions, three attempts in all. After that, MissingUserOnServerException
            // reaches the subscriber as an error.
            if (it is RetryOnDifferentServer) {
                // throw new exception because onError will be called and we have a chance to retry the request after that.
                throw MissingUserOnServerException()
            }
        }.retry { count, throwable ->
            count < 3
        }
    }

    /**
     * Sends auth_name without the usual auth parameters and blocks until the reply arrives. A 200
     * reply yields Success(result) and clears is401, unless it names another server for an unknown
     * user. A 401 sets is401 and returns Failed, and so does any other non-200 status, without
     * touching the flag.
     */
    @Throws(IOException::class)
    private fun sendForgottenPassword(authName: String): ForgottenPasswordState {
        val body = mbRequestBuilder.create()
            .add("auth_name", authName)
            .ignoreAuthParams()
            .build()

        // The URL is rebuilt from apiConfig on every call, so a retry after changeServer uses
        // whatever apiConfig returns by then.
        val request = Request.Builder().url(apiConfig.forgottenPasswordUrl(Language.instance!!.currentLanguage)).post(body).build()
        val response = client.newCall(request).execute()

        if (response.code == 200) {
            val result =
                gson.fromJson<ForgottenPasswordResponse>(response.body!!.charStream(), ForgottenPasswordResponse::class.java)

            // A reply with userFound false but no server still becomes Success, so the caller has
            // to read userFound itself.
            if (!result.userFound && result.server != null) {
                apiConfig.changeServer(result.server)
                return RetryOnDifferentServer
            }
            is401 = false
            return Success(result)

        } else if (response.code == 401) {
            is401 = true
        }
        return Failed
    }

    /**
     * Authenticates with either a stored login token or a username and password and emits one
     * LoginState. Success requires the device clock to agree with the server clock. A 401 naming a
     * server yields RETRY_ON_DIFFERENT_SERVER, and every other failure becomes LOGIN_ERROR with a
     * short code or the exception message. Unlike checkLogin, a 401 here does not set is401.
     */
    fun login(params: LoginParams): Single<LoginState> {
        return Single.fromCallable {
            val bodyBuilder = mbRequestBuilder.create()
            // A null username selects token login. In both branches the root flag is "1" on a
            // rooted device and "0" otherwise.
            if (params.username == null) {
                bodyBuilder.add("login_token", params.token.toString())
                    .add("acmd", "auth")
                    .add("root", if (!RootUtils.isDeviceRooted()) "0" else "1")
            } else {
                bodyBuilder.add("loginname", params.username.toString())
                    .add("password", params.password.toString())
                    .add("acmd", "auth")
                    .add("root", if (!RootUtils.isDeviceRooted()) "0" else "1")
            }
            // Manufacturer, model and serial are added for both login kinds, after the
            // credentials.
            bodyBuilder.add("manufacturer", Build.MANUFACTURER)
                .add("model", Build.MODEL)
                .add("serial", deviceHelper.serial)

            // device_id and licence_key come from the caller's LoginParams, whereas
            // sendDeviceLicenceFunc reads the device id from the system settings.
            bodyBuilder.add("device_id", params.androidId)
                .add("licence_key", params.deviceLicenceKey)

            // Built with ignoreAuthParams, like the bodies in sendForgottenPassword,
            // getMozawebConfig and changePassword.
            val body: RequestBody = bodyBuilder.ignoreAuthParams().build()

            Timber.i("auth_login: ${apiConfig.authUrl()}")

            val request: Request = Request.Builder().url(apiConfig.authUrl()).post(body).build()

            var response: Response? = null
            var result = ""

            try {
                response = client.newCall(request).execute()
                if (response == null) {
                    return@fromCallable LoginState.LOGIN_ERROR("response is null")
                }

                // The body is read once into a string so that it can be parsed as AuthResponse on
                // success or as ErrorResponse on 401. A missing body becomes an empty string.
                result = response.body?.string() ?: ""

                if (response.isSuccessful) {
                    val authResponse: AuthResponse = gson.fromJson(result, AuthResponse::class.java)

                    // is401 is cleared as soon as the reply is successful, before the clock check,
                    // so a wrong_local_time result still leaves the flag false.
                    is401 = false

                    // The local time divided by 1000 is compared with authResponse.serverTime. For
                    // example, local 5000 and server 4900 differ by 100, which exceeds a tolerance
                    // of 60, so login returns wrong_local_time. A zero serverTime or a zero
                    // tolerance skips the check.
                    val currentTimeStamp = DateUtils.getCurrentDateTime()/1000

                    val serverTimestamp = authResponse.serverTime
                    val tolerance = authResponse.serverTimeTolerance

                    if (serverTimestamp != 0L && tolerance != 0L &&
                        Math.abs(currentTimeStamp - serverTimestamp) > tolerance
                    ) {
                        // hibás eszköz idő
                        return@fromCallable LoginState.LOGIN_ERROR("wrong_local_time")
                    }

                    val authResponseToUserMapper = AuthResponseToUserMapper()
                    val user : User

                    // For token login the mapper receives authResponse.mozawebUserToken as its
                    // second argument; for password login it receives the entered password.
                    if(params.username == null)
                        user = authResponseToUserMapper.map(authResponse, authResponse.mozawebUserToken, DateUtils.getCurrentDateTime())
                    else
                        user = authResponseToUserMapper.map(authResponse, params.password!!, DateUtils.getCurrentDateTime())

                    val currentAppVer = authResponse.currentAppVersion
                    val minVer = authResponse.minAppVersion
                    // legalNoticeStatus and legalNoticeUrl must be present in the reply, since the
                    // !! throws inside the try and the generic catch below handles it.
                    return@fromCallable LoginState.LOGIN_SUCCESS(
                        user,
                        currentAppVer,
                        minVer,
                        authResponse.legalNoticeStatus!!,
                        authResponse.legalNoticeUrl!!,
                        authResponse.recentlyOpened
                    )
                } else {
                    // Only a 401 body is parsed as ErrorResponse. A server field switches
                    // apiConfig and asks the caller to log in again; otherwise the error text
                    // becomes the LOGIN_ERROR code. Other failed statuses give unknown_error.
                    if (response.code == 401) {
                        val errorResponse = Gson().fromJson(result, ErrorResponse::class.java)
                        if (errorResponse != null) {
                            val server = errorResponse.server
                            if (server != null) {
                                apiConfig.changeServer(server)
                                return@fromCallable LoginState.RETRY_ON_DIFFERENT_SERVER()
                            } else {
                                return@fromCallable LoginState.LOGIN_ERROR(errorResponse.error!!)
                            }
                        } else {
                            return@fromCallable LoginState.LOGIN_ERROR("unknown_error")
                        }
                    } else {
                        return@fromCallable LoginState.LOGIN_ERROR("unknown_error")
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                // A socket timeout is reported as the fixed code timeout. Any other exception,
                // including a JSON parse failure, reports its own message.
                return@fromCallable if (e is SocketTimeoutException) {
                    LoginState.LOGIN_ERROR("timeout")
                } else {
                    LoginState.LOGIN_ERROR(e.message!!)
                }
            }
        }
    }

    /**
     * Checks an existing login token against the auth endpoint. It differs from login in three
     * ways: user_id is sent only when non-empty, the mapper receives an empty string as its second
     * argument, and a 401 sets is401. A socket timeout yields SWITCH_TO_OFFLINE_MODE instead of an
     * error.
     */
    fun checkLogin(
        token: String, userId: String, androidId: String,
        deviceLicence: String
    ): Single<LoginState> {
        return Single.fromCallable {

            val bodyBuilder = mbRequestBuilder.create()
                .add("login_token", token)
                .add("acmd", "auth")
                .add("root", if (RootUtils.isDeviceRooted()) "1" else "0")
                .add("manufacturer", Build.MANUFACTURER)
                .add("model", Build.MODEL)
                .add("serial", deviceHelper.serial)

            // device_id and licence_key come straight from the arguments. ignoreAuthParams is
            // called before user_id is appended to the same builder.
            bodyBuilder.add("device_id", androidId)
                .add("licence_key", deviceLicence)
                .ignoreAuthParams()

            // An empty userId means no user_id field is sent at all.
            if (userId.isNotEmpty()) {
                bodyBuilder.add("user_id", userId)
            }

            val body = bodyBuilder.build()

            Timber.i("check_login: ${apiConfig.authUrl()}")
            val request = Request.Builder().url(apiConfig.authUrl()).post(body).build()

            var response: Response? = null
            var result: String
            try {
                response = client.newCall(request).execute()
                if (response == null) {
                    return@fromCallable LoginState.LOGIN_ERROR("response is null")
                }

                result = response.body?.string() ?: ""

                if (response.isSuccessful) {
                    val authResponse = gson.fromJson(result, AuthResponse::class.java)
                    // Where login passes the password or the user token, this mapper call gets an
                    // empty string.
                    val user =
                        AuthResponseToUserMapper().map(authResponse, "", DateUtils.getCurrentDateTime())
                    is401 = false
                    // toString() turns a missing legalNoticeStatus or legalNoticeUrl into the text
                    // "null" instead of throwing, unlike the !! in login.
                    return@fromCallable LoginState.LOGIN_SUCCESS(
                        user = user,
                        cAppVersion = authResponse.currentAppVersion,
                        minAppVersion = authResponse.minAppVersion,
                        authResponse.legalNoticeStatus.toString(),
                        authResponse.legalNoticeUrl.toString(),
                        recentlyOpened = authResponse.recentlyOpened
                    )
                } else {

                    // A 401 sets is401 before the body is inspected, then follows the same
                    // server-switch rule as login.
                    if (response.code == 401) {
                        is401 = true

                        val errorResponse = gson.fromJson(result, ErrorResponse::class.java)
                        if (errorResponse != null) {
                            val server = errorResponse.server
                            if (server != null) {
                                apiConfig.changeServer(server)
                                return@fromCallable LoginState.RETRY_ON_DIFFERENT_SERVER()
                            } else {
                                return@fromCallable LoginState.LOGIN_ERROR(errorResponse.error.toString())
                            }
                        } else {
                            return@fromCallable LoginState.LOGIN_ERROR("unknown_error")
                        }
                    } else {
                        return@fromCallable LoginState.LOGIN_ERROR("unknown_error")
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                // A timeout tells the caller to switch to offline mode. Any other exception gives
                // LOGIN_ERROR with its message, which becomes "null" when the exception has none.
                return@fromCallable if (e is SocketTimeoutException) {
                   LoginState.SWITCH_TO_OFFLINE_MODE()
                } else {
                    LoginState.LOGIN_ERROR(e.message.toString())
                }
            }
        }
    }

    /**
     * Downloads the book licences using only the default request parameters. Success clears is401
     * and emits the parsed Licenses; a null parse result, as for an empty body, becomes
     * Licenses.error. A failed status gives Licenses.error("code: <status>") and also sets is401
     * on 401. Exceptions give Licenses.error with their message.
     */
    fun getBookLicenses(): Single<Licenses> {
        return Single.fromCallable {
            val body = mbRequestBuilder.create()
                .build()
            val request = Request.Builder().url(apiConfig.bookLicensesUrl()).post(body)
                .build()

            var response: Response
            var result: String = ""

            try {
                response = client.newCall(request).execute()

                if (response.isSuccessful) {
                    is401 = false;
                    result = response.body!!.string()
                    val licenses = gson.fromJson(result, Licenses::class.java)
                    return@fromCallable if (licenses != null) licenses else Licenses.error("licenses is null")
                } else {

                    if (response.code == 401) {
                        is401 = true;
                    }

                    return@fromCallable Licenses.error("code: " + response.code)
                }
            } catch (e: InterruptedIOException) {
                // InterruptedIOException, which covers SocketTimeoutException, is caught before
                // the general IOException. result is logged only when the body had already been
                // read.
                if (result.isNotEmpty()) {
                    Timber.i(result)
                }
                Timber.e(e)
                return@fromCallable Licenses.error(e.message.toString())
            } catch (e: IOException) {
                Timber.e(e)
                return@fromCallable Licenses.error(e.message.toString())
            } catch (ex: Exception) {
                // Non-I/O failures such as a Gson syntax error arrive here after result already
                // holds the raw body, so the body is logged before the error.
                if (result.isNotEmpty()) {
                    Timber.i(result)
                }
                Timber.e(ex)
                return@fromCallable Licenses.error(ex.message.toString())
            }
        }
    }

    /**
     * Emits the layers for msCode as a Result; layerListRequest turns its failures into
     * Result.Error itself.
     */
    fun layerList(msCode: String): Single<Result<List<Layer>>> {
        return Single.fromCallable { layerListRequest(msCode) }
    }

    /**
     * Posts ms_code to layerListUrl and blocks. A successful status with a JSON array gives
     * Result.Success. An empty or null body, a failed status or any exception gives Result.Error
     * carrying an IOException.
     */
    private fun layerListRequest(msCode: String): Result<List<Layer>> {
        val body = mbRequestBuilder.create()
            .add("ms_code", msCode)
            .build()

        val request = Request.Builder().url(apiConfig.layerListUrl()).post(body).build()

        val response: Response?
        var result: String? = ""

        try {
            response = client.newCall(request).execute()
            if (response.isSuccessful) {
                is401 = false
                // The anonymous TypeToken subclass keeps the generic element type, so Gson creates
                // Layer objects instead of untyped maps.
                val listType = object : TypeToken<ArrayList<Layer>>() {

                }.type
                result = response.body!!.string()

                // Gson returns null for an empty body or a literal null, which is reported as a
                // parse error rather than as an empty list.
                val layers = gson.fromJson<List<Layer>>(result, listType)
                if(layers != null)
                    return Result.Success(layers)
                else{
                    val error = IOException("gson parse result is null")
                    return Result.Error(error)
                }
            } else {

                if (response.code == 401) {
                    is401 = true;
                }

                // The error text carries the status code and reason phrase, for example "Error
                // getting layer list 500 Internal Server Error".
                val error = IOException(String.format("Error getting layer list %d %s", response.code, response.message))
                return Result.Error(error)
            }
        } catch (ex: Exception) {
            // Any exception, a malformed JSON body included, is wrapped in an IOException that
            // keeps the original as its cause. result holds the raw body only if it was read
            // before the failure.
            if (result != null && result.isNotEmpty()) {
                Timber.i(result)
            }
            Timber.e(ex, "get layer list error")
            val error = IOException(ex.message, ex)
            return Result.Error(error)
        }
    }

    /**
     * Letölti az [ApiConfig.toolListUrl]-en található eszközöket
     */
    fun getToolsList(): Single<ToolListState> {
        // Success is decided by the body rather than the HTTP status: it must be a JSON object
        // containing a tool_list object. Each key of tool_list is mapped to a Tool parsed with
        // Gson, and null entries are skipped. A failed connection, a non-JSON body or a missing
        // tool_list gives FAIL, and is401 is set only in the missing tool_list case.
        return Single.fromCallable<ToolListState> {
            val body = mbRequestBuilder.create().build()
            val request = Request.Builder()
                .url(apiConfig.toolListUrl())
                .post(body)
                .build()

            var response: Response? = null
            try {
                // An I/O failure is only logged; response stays null and the method falls through
                // to FAIL.
                response = client.newCall(request).execute()
                Timber.d("status: %s", response!!.code)
            } catch (e: IOException) {
                Timber.e(e)
            }

            if (response != null) {
                val tools = HashMap<String, Tool>()
                try {
                    val stream = response.body!!.string()
                    val toolsList = JSONObject(stream).optJSONObject("tool_list")
                    if (null != toolsList) {
                        val keys = toolsList.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            // getJSONObject throws JSONException when a value is not an object.
                            // That discards every tool parsed so far and ends in FAIL.
                            val tool = toolsList.getJSONObject(key)
                            val t = Gson().fromJson(tool.toString(), Tool::class.java)
                            if (null != t) {
                                tools[key] = t
                            }
                        }
                        is401 = false;
                        return@fromCallable ToolListState.SUCCESS(tools)
                    } else {

                        if (response.code == 401) {
                            is401 = true;
                        }

                        return@fromCallable ToolListState.FAIL()
                    }
                } catch (e: IOException) {
                    Timber.e(e)
                } catch (e: JSONException) {
                    Timber.e(e)
                }

            }
            return@fromCallable ToolListState.FAIL()
        }
    }

    /**
     * Letölti a megadott URL-en található eszköz tulajdonságait
     *
     * @param url az eszköz URL
     * @return a letöltött [ToolProperties] példány
     */
    fun loadToolProperties(url: String): ToolProperties {
        // Each line of the reply is read as key=value. MULTILINE makes ^ and $ match at line ends,
        // and UNIX_LINES counts only \n as a line end, so a \r before it stays in the value. Group
        // 1 is the text before the first '=' and group 2 is the rest of the line: "size=12 345"
        // gives "size" and "12 345".
        val pattern = Pattern.compile("^([^=]*?)=(.*?)\$", Pattern.UNIX_LINES or Pattern.MULTILINE)
        var res: Response?
        var tp: ToolProperties
        // An empty url skips the request and returns default properties. Otherwise the call blocks
        // the calling thread.
        if (url.isEmpty()) {
            tp = ToolProperties()
        } else {
            val body = mbRequestBuilder.create().build()
            val request = Request.Builder()
                .post(body)
                .url(apiConfig.customUrl(url))
                .build()
            // Collects one ToolTranslates per language suffix, joining the title_ and description_
            // lines that share a suffix.
            val translates = HashMap<String, ToolTranslates>()
            try {
                res = client.newCall(request).execute()
                if (res.isSuccessful) {
                    is401 = false;
                    tp = ToolProperties()
                    val raw = res.body!!.string()
                    val m = pattern.matcher(raw)
                    // Worked example: the lines "name=Ruler", "size=12 345" and "title_en=Ruler"
                    // give toolName Ruler, size 12345, and an entry en with title Ruler and an
                    // empty description. Keys are compared exactly, so "name =x" with a space
                    // matches no field.
                    while (m.find()) {
                        if (m.group(1) == "name") {
                            tp.toolName = m.group(2)
                        } else if (m.group(1) == "size") {
                            // The value must be an integer apart from whitespace, which is removed
                            // first, so "12 345" becomes 12345. Other characters make toInt throw
                            // NumberFormatException, which the IOException catch below does not
                            // handle.
                            tp.size = m.group(2).replace("\\s+".toRegex(), "").toInt()
                        } else if (m.group(1) == "html_pack_filesize") {
                            tp.packageSize = m.group(2).replace("\\s+".toRegex(), "").toInt()
                        } else if (m.group(1) == "category") {
                            tp.category = m.group(2)
                        } else if (m.group(1) == "width") {
                            tp.width = m.group(2).replace("\\s+".toRegex(), "").toInt()
                        } else if (m.group(1) == "height") {
                            tp.height = m.group(2).replace("\\s+".toRegex(), "").toInt()
                        } else if (m.group(1) == "online") {
                            // Only the exact value "1" marks the tool as online.
                            tp.isOnline = m.group(2) == "1"
                        } else if (m.group(1) == "url") {
                            tp.url = m.group(2)
                        } else if (m.group(1) == "file") {
                            tp.file = m.group(2)
                        }
                        // Title keys are matched with contains, description keys with startsWith.
                        // The suffix is every part after the first underscore, joined again with
                        // underscores: "title_pt_BR" gives "pt_BR", and "my_title_en" gives
                        // "title_en".
                        if (m.group(1).contains("title_")) {
                            // dropLastWhile removes trailing empty parts, so "title_" splits into
                            // just ["title"] and yields an empty suffix.
                            val keySplit = m.group(1).split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            val sb = StringBuilder()
                            if (keySplit.size > 1) {
                                for (i in 1 until keySplit.size) {
                                    sb.append(keySplit[i])
                                    if (i != keySplit.size - 1) {
                                        sb.append("_")
                                    }
                                }
                            }
                            val transKey = sb.toString()
                            Timber.d("title key: %s", transKey)
                            // An empty suffix skips the rest of this match, including the
                            // description check below.
                            if (transKey.isEmpty()) {
                                continue
                            }
                            var trans: ToolTranslates
                            // The first line for a suffix creates an entry with an empty
                            // description. A later line for the same suffix is combined with the
                            // stored entry through ToolTranslates.title.
                            if (!translates.containsKey(transKey)) {
                                trans = ToolTranslates(transKey, m.group(2), "")
                            } else {
                                val oldVal = translates[transKey]
                                trans = ToolTranslates.title(oldVal!!, m.group(2))
                            }
                            translates[transKey] = trans
                        }
                        // Description lines follow the same suffix rule; "description_de=Text"
                        // stores Text as the description part of entry de, starting with an empty
                        // title when none exists yet.
                        if (m.group(1).startsWith("description_")) {
                            val keySplit = m.group(1).split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            val sb = StringBuilder()
                            if (keySplit.size > 1) {
                                for (i in 1 until keySplit.size) {
                                    sb.append(keySplit[i])
                                    if (i != keySplit.size - 1) {
                                        sb.append("_")
                                    }
                                }
                            }
                            val transKey = sb.toString()
                            Timber.d("desc key: %s", transKey)
                            if (transKey.isEmpty()) {
                                continue
                            }
                            val trans: ToolTranslates
                            if (!translates.containsKey(transKey)) {
                                trans = ToolTranslates(transKey, "", m.group(2))
                            } else {
                                val oldVal = translates[transKey]
                                trans = ToolTranslates.description(oldVal!!, m.group(2))
                            }
                            translates[transKey] = trans
                        }
                    }
                    // The collected translations are attached only when the request succeeded;
                    // failure paths return a ToolProperties without them.
                    tp.translatesMap = translates
                }
                else {

                    // A 401 sets is401, and other failed statuses are logged with their code. Both
                    // return empty properties.
                    if (res.code == 401) {
                        is401 = true;
                    } else {
                        Timber.d("download properties failed; status: %d", res.code)
                    }

                    tp = ToolProperties()
                }
            } catch (e: IOException) {
                // Connection failures are logged and also give empty properties, so the caller
                // receives the same result as for an empty url.
                Timber.e(e)
                tp = ToolProperties()
            }

        }
        return tp
    }

    /**
     * Fetches the connection configuration without auth parameters, adding the query parameter
     * os=android to configUrl. The parsed object is cached in mozaConfig and emitted. Any failure
     * emits MozawebConfig.INVALID_CONFIG instead of an error.
     */
    fun getMozawebConfig(): Single<MozawebConfig> {
        return Single.fromCallable {
            val requestBody = mbRequestBuilder.create()
                .ignoreAuthParams()
                .build()

            val uriBuilder =
                Uri.parse(apiConfig.configUrl()).buildUpon().appendQueryParameter("os", "android")


            var request = Request.Builder()
                    .post(requestBody)
                    .url(uriBuilder.build().toString())
                    .build()

            try {
                val response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    val config = gson.fromJson(response.body!!.string(), MozawebConfig::class.java)
                    // mozaConfig is assigned before the null check. A successful reply that parses
                    // to null therefore clears the cached value, while a failed status or an
                    // exception leaves the previous value in place.
                    mozaConfig = config
                    if (null != config) {
                        return@fromCallable config
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            MozawebConfig.INVALID_CONFIG
        }

    }


    //feedback küldés
    fun sendFeedback(feedback: Feedback): Single<FeedbackResponse> {
        // Builds one multipart request from the feedback. It carries the type, the description
        // with each newline turned into <br/>, the tool, video and 3D model names, and the
        // optional email and name. The attached images, videos and log files follow. uploadedFiles
        // and logFiles must not be null.
        return Single.fromCallable {
            val bodyBuilder = mbRequestBuilder.create()
                .add("feedback_type", feedback.type)
                .add("description", feedback.description.replace("\n", "<br/>"))
                .add("tool_name", feedback.toolName)
                .add("video_name", feedback.videoName)
                .add("ms3d_name", feedback.ms3dName)

            // optional
            if (feedback.email.isNotEmpty()) {
                bodyBuilder.add("email", feedback.email)
            }

            // optional
            if (feedback.name.isNotEmpty()) {
                bodyBuilder.add("name", feedback.name)
            }

            val imageFiles = ArrayList<String>()
            val videoFiles = ArrayList<String>()

            // Attachments are sorted by URI scheme into the image and video lists, with the URI
            // path used as a file path. Any other scheme is ignored.
            for (uri in feedback.uploadedFiles!!) {
                if (uri.scheme == "image") {
                    imageFiles.add(uri.path!!)
                } else if (uri.scheme == "video") {
                    videoFiles.add(uri.path!!)
                }
            }

            if (imageFiles.isNotEmpty()) {
                bodyBuilder.add("is_image_file", "1")

                var extension: String?
                var fieldName: String
                var serverFileName: String

                // Each image becomes field image_file_<i> with file name image_<i>.<extension>,
                // the extension coming from FileUtils.getExtension. The second image is sent as
                // image_file_1. is_image_file=1 is added once when at least one image exists.
                for (i in 0 until imageFiles.size) {

                    val imageFile = File(imageFiles[i])

                    extension = FileUtils.getExtension(imageFile)
                    fieldName = "image_file_$i"
                    serverFileName = String.format(Locale.ENGLISH, "image_%d.%s", i, extension)

                    bodyBuilder.add(
                        fieldName,
                        serverFileName,
                        imageFile.asRequestBody("multipart/formdata".toMediaTypeOrNull())
                    )
                }
            }


            if (videoFiles.isNotEmpty()) {
                bodyBuilder.add("is_video_file", "1")

                var extension: String?
                var fieldName: String
                var serverFileName: String

                // Videos are numbered separately from images, so the first video is video_file_0
                // named video_0.<extension> even after three images.
                for (i in 0 until videoFiles.size) {

                    val videoFile = File(videoFiles[i])
                    extension = FileUtils.getExtension(videoFile)

                    fieldName = "video_file_$i"
                    serverFileName = String.format(Locale.ENGLISH, "video_%d.%s", i, extension)

                    bodyBuilder.add(
                        fieldName,
                        serverFileName,
                        videoFile.asRequestBody("multipart/formdata".toMediaTypeOrNull())
                    )
                }
            }

            // Log files keep their own names and are added from the last index down to 0. With
            // three logs the parts appear as log_file_2, log_file_1, log_file_0.
            if (feedback.logFiles!!.isNotEmpty()) {
                var i = feedback.logFiles!!.size - 1
                while (i >= 0) {
                    bodyBuilder.add(
                        "log_file_$i",
                        feedback.logFiles!![i].name,
                        feedback.logFiles!![i].asRequestBody("multipart/formdata".toMediaTypeOrNull())
                    )
                    i--
                }
            }

            val body = bodyBuilder.build()

            val request = Request.Builder().url(apiConfig.feedbackUrl()).post(body).build()

            try {
                val response = client.newCall(request).execute()

                val responseBody = response.body

                // Success needs both a 2xx status and a body, and then the parsed FeedbackResponse
                // is returned. A 401 also sets is401; it and every other failure give
                // FeedbackResponse.UNSUCCESSFUL.
                return@fromCallable if (response.isSuccessful && null != responseBody) {
                    is401 = false;
                    val resp = responseBody.string()
                    gson.fromJson(resp, FeedbackResponse::class.java)
                } else {

                    if (response.code == 401) {
                        is401 = true
                        Timber.d("response code: %d", response.code)

                        return@fromCallable FeedbackResponse.UNSUCCESSFUL()
                    } else {
                        Timber.d("response code: %d", response.code)
                        return@fromCallable FeedbackResponse.UNSUCCESSFUL()
                    }

                }
            } catch (ex: Exception) {
                Timber.e(ex)
                return@fromCallable FeedbackResponse.UNSUCCESSFUL()
            }
        }
    }

    /**
     * Ends the session named by phpSessionId, which is appended to logoutUrl as the SID query
     * parameter. A successful reply sets is401 to true, so after logout the flag reports no
     * authorization again, and the body is parsed into LogoutResponse. A failed status or an I/O
     * error gives LogoutResponse(false).
     */
    fun logout(phpSessionId: String): Single<LogoutResponse> {
        return Single.fromCallable {
            val body = mbRequestBuilder.create().build()
            val request = Request.Builder().post(body)
                .url(apiConfig.logoutUrl() + "?SID=" + phpSessionId)
                .build()

            try {
                val response = client.newCall(request).execute()

                if (response.isSuccessful) {
                    is401 = true
                    return@fromCallable gson.fromJson(
                        response.body!!.string(),
                        LogoutResponse::class.java
                    )
                }
                // Only the failure path closes the response here; on success, string() reads the
                // body and closes it.
                response.close()

            } catch (e: IOException) {
                Timber.e(e)
            }

            LogoutResponse(false)
        }
    }

    /**
     * Sends the current, new and confirming passwords. On success the parsed
     * ChangePasswordResponse gets the HTTP code in status. A failed status gives success false,
     * error "network_error" and that code. An I/O error gives the same values with status -1, so a
     * missing reply can be told apart from a rejected one.
     */
    fun changePassword(
        password: String,
        newPassword: String, newPasswordConf: String
    ): Single<ChangePasswordResponse> {
        return Single.fromCallable {
            val body = mbRequestBuilder.create()
                .add("password", password)
                .add("new_password", newPassword)
                .add("new_password_conf", newPasswordConf)
                .ignoreAuthParams()
                .build()

            val request = Request.Builder().url(apiConfig.changePassword()).post(body).build()
            try {
                val response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    is401 = false;
                    val gson = Gson()
                    val cpResponse = gson.fromJson(
                        response.body!!.string(),
                        ChangePasswordResponse::class.java
                    )

                    cpResponse.status = response.code
                    return@fromCallable cpResponse
                } else {
                    if (response.code == 401) {
                        is401 = true;
                    }

                    val cpResponse = ChangePasswordResponse()
                    cpResponse.success = false
                    cpResponse.error = "network_error"
                    cpResponse.status = response.code
                    response.close()
                    return@fromCallable cpResponse
                }
            } catch (e: IOException) {
                Timber.e(e)

                val cpResponse = ChangePasswordResponse()
                cpResponse.success = false
                cpResponse.error = "network_error"
                cpResponse.status = -1
                return@fromCallable cpResponse
            }
        }
    }

    /**
     * Redeems a licence code with acmd=redeem_code and turns the reply into
     * LicenseResponse(status, bid).
     */
    fun sendLicense(licence: String): Single<LicenseResponse> {
        return Single.fromCallable({
            val body = mbRequestBuilder.create()
                .add("acmd", "redeem_code")
                .add("licence_key", licence)
                .build()

            val request = Request.Builder().url(apiConfig.redeemCodeUrl()).post(body)
                .build()

            var response: Response? = null
            var jsonResult: String?

            try {
                // A connection failure is only logged; response stays null and the method ends
                // with LicenseResponse("error", "").
                response = client.newCall(request).execute()
            } catch (e: Exception) {
                Timber.e(e)
            }

            if (response?.isSuccessful == true) {
                is401 = false;
                try {
                    jsonResult = response.body!!.string()
                    val jsonObject = JSONObject(jsonResult)

                    // optString fills in missing keys: {"status":"ok"} gives LicenseResponse("ok",
                    // ""), and a reply without status gets "jsonStatusError". A body that is not
                    // JSON ends in LicenseResponse("error", "").
                    val status = jsonObject.optString("status", "jsonStatusError")
                    val bid = jsonObject.optString("bid", "")

                    return@fromCallable LicenseResponse(status, bid)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            } else {

                if (response?.code == 401) {
                    is401 = true
                }

            }
            return@fromCallable LicenseResponse("error", "")
        })
    }

    /**
     * Returns the same URL that sendDeviceLicenceFunc uses for the deactivateMain command.
     */
    fun getMainUrl(): String{
        return apiConfig.deactivateDeviceLicenceMainUrl();
    }

    /**
     * Returns the same URL that sendDeviceLicenceFunc uses for the deactivateBase command.
     */
    fun getBaseUrl(): String{
        return apiConfig.deactivateDeviceLicenceBaseUrl();
    }

    /**
     * Activates or deactivates a device licence and blocks the calling thread. The body holds
     * licence_key and the device's ANDROID_ID. cmd picks the URL and must be "activate",
     * "deactivateBase" or "deactivateMain": any other value leaves url empty, and
     * Request.Builder.url throws before anything is sent.
     */
    fun sendDeviceLicenceFunc(
        licence: String,
        cmd: String,
        ctx: Context,
    ): DeviceLicenceResponse {
// send data for activation
        val bodyBuilder = mbRequestBuilder.create().add("licence_key", licence)
        // The Context is needed only for this ContentResolver lookup of the ANDROID_ID setting.
        val androidID: String =
            Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
        val body = bodyBuilder.add("device_id", androidID).build()

        var url = ""

        if (cmd == "activate") {
            url = apiConfig.activateDeviceLicenceUrl()
        }

        if (cmd == "deactivateBase") {
            url = apiConfig.deactivateDeviceLicenceBaseUrl()
        }

        if (cmd == "deactivateMain") {
            url = apiConfig.deactivateDeviceLicenceMainUrl()
        }

        val request = Request.Builder().url(url).post(body).build()

        var response: Response? = null
        try {
            // A connection failure is logged and leaves response null, which leads to the
            // response_error result at the end.
            response = client.newCall(request).execute()
        } catch (e: Exception) {
            Timber.e(e)
        }

        if (response?.isSuccessful == true) {
            is401 = false;
            try {
                val jsonResult = response.body!!.string()
                val jsonObject = JSONObject(jsonResult)
                val valid: String
                val errorReason: String
                val errorMsg: String
                val deadLine: String

                // The reply keys contain dots but are plain top-level names, since optString looks
                // up the whole string. Activation reads validity, error reason, error message and
                // deadline, with valid defaulting to "0".
                if (cmd == "activate") {
                    valid = jsonObject.optString("licence.key.valid", "0")
                    errorReason = jsonObject.optString("licence.key.error.reason", "")
                    errorMsg = jsonObject.optString("licence.key.error.message", "")
                    deadLine = jsonObject.optString("licence.key.deadline", "")

                    return DeviceLicenceResponse(valid, errorReason, errorMsg, deadLine)
                } else {
                    // Deactivation reports its outcome in licence.key.deactivated, which is
                    // returned in the valid slot, so "1" means deactivation succeeded. No deadline
                    // is read.
                    valid = jsonObject.optString("licence.key.deactivated", "0")
                    errorReason = jsonObject.optString("licence.key.error.reason", "")
                    errorMsg = jsonObject.optString("licence.key.error.message", "")

                    return DeviceLicenceResponse(valid, errorReason, errorMsg, "")
                }


            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {

            if (response?.code == 401) {
                is401 = true
            }

        }
        // Every failure ends here with valid "0" and reason response_error, whether it came from
        // the connection, the status or the JSON parsing.
        return DeviceLicenceResponse(
            "0", "response_error",
            "Error: response is not valid.", ""
        )
    }

    /**
     * Activates licenceKey in the background and handles the result on the main thread. On "1" it
     * saves DeviceLicence and DeviceLicenceDeadLine in the MOZABOOK preferences, clears maskedit
     * and calls onComplete. Any other result shows response.errorMessage in an info dialog.
     * versionInfo is only handed to the task, not sent to the server.
     */
    fun sendDeviceLicence(
        context: Context,
        licenceKey: String?,
        versionInfo: String?,
        maskedit: MaskedEditText,
        onComplete: Callable<*>
    ) {

        // Local AsyncTask: doInBackground runs sendDeviceLicenceFunc off the main thread and
        // returns the valid flag, and onPostExecute receives that flag on the main thread.
        class AddDeviceLicenceTask : AsyncTask<String, String, String>() {

            var response: DeviceLicenceResponse? = null
            var licence = ""

            var versionInfo = ""

            override fun doInBackground(vararg params: String): String? {

                // The request below reads licenceKey from the enclosing function rather than from
                // params.
                licence = params[0]
                this.versionInfo = params[1]

                try {
                    // licenceKey.toString() turns a null key into the text "null".
                    response = sendDeviceLicenceFunc(licenceKey.toString(), "activate", context)
                    return response!!.valid
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On an exception its message becomes the result, which is not "1" unless the
                    // message itself is "1", so onPostExecute takes the error branch.
                    return e.message
                }
            }

            override fun onPostExecute(result: String) {
                Timber.i("Device licence sent. %s", result)
                if (result == "1") {
                    // The preferences are opened through SplashActivity.instance, which must still
                    // be set when the task finishes.
                    val editor = SplashActivity.instance!!.getSharedPreferences("MOZABOOK", Context.MODE_PRIVATE).edit()
                    editor.putString("DeviceLicence", licenceKey)
                    editor.putString("DeviceLicenceDeadLine", response!!.deadLine)
                    editor.apply()
                    editor.commit()
                    maskedit.setText("")
                    try {
                        // An exception from onComplete is rethrown as a RuntimeException on the
                        // main thread.
                        onComplete.call()
                    } catch (e: Exception) {
                        throw RuntimeException(e)
                    }

                } else {
                    val msg: String = response!!.errorMessage
                    DialogUtils.getInfoDialog(context, msg).show()
                }
            }
        }

        // send task
        AddDeviceLicenceTask().execute(licenceKey, versionInfo)

    }

    /**
     * Follows the same flow as sendDeviceLicence, but with the deactivateBase command. On "1" both
     * stored licence values are set to empty strings before onComplete runs. No text field is
     * cleared.
     */
    fun removeDeviceLicenceFromBase(
        context: Context,
        licenceKey: String?,
        versionInfo: String?,
        onComplete: Callable<*>
    ) {

        class RemoveDeviceLicenceTask : AsyncTask<String, String, String>() {

            var response: DeviceLicenceResponse? = null
            var licence = ""

            var versionInfo = ""

            override fun doInBackground(vararg params: String): String? {
                licence = params[0]
                this.versionInfo = params[1]

                try {
                    // Here valid carries licence.key.deactivated, so "1" means the licence was
                    // removed.
                    response = sendDeviceLicenceFunc(licenceKey.toString(), "deactivateBase", context)
                    return response!!.valid
                } catch (e: Exception) {
                    e.printStackTrace()
                    return e.message.toString()
                }
            }

            override fun onPostExecute(result: String?) {
                Timber.i("Device licence sent. %s", result)
                if (result == "1") {
                    val editor = SplashActivity.instance!!.getSharedPreferences("MOZABOOK", Context.MODE_PRIVATE).edit()
                    // The licence and its deadline are overwritten with empty strings rather than
                    // removed from the preferences.
                    editor.putString("DeviceLicence", "")
                    editor.putString("DeviceLicenceDeadLine", "")
                    editor.apply()
                    editor.commit()
                    try {
                        onComplete.call()
                    } catch (e: Exception) {
                        throw RuntimeException(e)
                    }

                } else {
                    val msg: String = response!!.errorMessage
                    DialogUtils.getInfoDialog(context, msg).show()
                }
            }
        }

        // send task
        RemoveDeviceLicenceTask().execute(licenceKey, versionInfo)

    }


    /**
     * Same as removeDeviceLicenceFromBase, except that it uses the deactivateMain command and its
     * URL.
     */
    fun removeDeviceLicenceFromMain(
        context: Context,
        licenceKey: String?,
        versionInfo: String?,
        onComplete: Callable<*>
    ) {

        class RemoveDeviceLicenceTask : AsyncTask<String, String, String>() {

            var response: DeviceLicenceResponse? = null
            var licence = ""

            var versionInfo = ""

            override fun doInBackground(vararg params: String): String? {
                licence = params[0]
                this.versionInfo = params[1]

                try {
                    response = sendDeviceLicenceFunc(licenceKey.toString(), "deactivateMain", context)
                    return response!!.valid
                } catch (e: Exception) {
                    e.printStackTrace()
                    return e.message
                }
            }

            override fun onPostExecute(result: String?) {
                Timber.i("Device licence sent. %s", result)
                if (result == "1") {
                    val editor = SplashActivity.instance!!.getSharedPreferences("MOZABOOK", Context.MODE_PRIVATE).edit()
                    editor.putString("DeviceLicence", "")
                    editor.putString("DeviceLicenceDeadLine", "")
                    editor.apply()
                    editor.commit()
                    try {
                        onComplete.call()
                    } catch (e: Exception) {
                        throw RuntimeException(e)
                    }

                } else {
                    val msg: String = response!!.errorMessage
                    DialogUtils.getInfoDialog(context, msg).show()
                }
            }
        }

        // send task
        RemoveDeviceLicenceTask().execute(licenceKey, versionInfo)

    }

    /**
     * Fetches the country list for lang and blocks the calling thread; lang must not be null. The
     * reply must be a JSON object whose country_list parses into Region objects, and success
     * returns Regions. A connection error, a failed status or a parse error returns
     * GetRegionsFailed, and a 401 also sets is401.
     */
    fun regionList(lang: String?): RegionState {
        val requestBody = mbRequestBuilder.create()
            .add("country_list", "1")
            .build()

        val request = Request.Builder().url(apiConfig.regionUrl(lang!!))
            .post(requestBody).build()

        val response: Response?

        try {
            response = client.newCall(request).execute()
        } catch (e: Exception) {
            Timber.e(e)
            return GetRegionsFailed
        }

        if (response?.isSuccessful == true) {
            is401 = false;
            try {
                val jsonResult = response.body!!.string()
                val jsonObject = JSONObject(jsonResult);

                @Suppress("UNCHECKED_CAST")
                val listType = object : TypeToken<ArrayList<Region>>() {

                }.type

                // getString returns the country_list value as JSON text even when it is an array,
                // and Gson then parses that text into the list of Region.
                val list: List<Region> = gson.fromJson(jsonObject.getString("country_list"), listType)
                return Regions(list)
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        } else {

            if (response?.code == 401) {
                is401 = true
            }

        }
        return GetRegionsFailed

    }

    /**
     * Loads one page of the media library in the current language with a GET request. Fixed
     * parameters ask for 24 items, array output and no related items. Caller pairs are appended
     * after them, so a repeated name is sent twice rather than replaced. If toHttpUrlOrNull cannot
     * parse the URL the callable returns null; other failures give EMPTY_MEDIA_LIBRARY_RESPONSE.
     */
    fun getMediaLibraryContent(params: List<Pair<String, String>>?): Single<MediaLibraryResponse?> {
        return Single.fromCallable {
            val langCode = Language.instance!!.currentLanguage

            val urlBuilder = apiConfig.mediaLibraryList(langCode).toHttpUrlOrNull()
            var response: Response? = null
            if (urlBuilder == null) {
                return@fromCallable null
            }

            val urlBuilder2 = urlBuilder.newBuilder()
            urlBuilder2.addQueryParameter("items_per_page", "24")
            urlBuilder2.addQueryParameter("return_type", "array")
            urlBuilder2.addQueryParameter("with_related", "0")
            params?.forEach { param -> urlBuilder2.addQueryParameter(param.first.toString(), param.second) }

            // No method is set on the builder, so OkHttp sends a GET.
            val request = Request.Builder().url(urlBuilder2.build()).build()

            try {
                response = client.newCall(request).execute()
            } catch (e: Exception) {
                Timber.e(e)
            }
            // The empty response is the default, so a connection error, a failed status or a parse
            // failure all emit it. Only a successful reply with a body replaces it.
            var mediaLibraryResponse = MediaLibraryResponse.EMPTY_MEDIA_LIBRARY_RESPONSE

            if (response?.isSuccessful == true && response.body != null) {
                is401 = false;
                try {
                    mediaLibraryResponse =
                        gson.fromJson(response.body!!.charStream(), MediaLibraryResponse::class.java)
                } catch (e: Exception) {
                    Timber.e(e, "Gson serialize of mediaLibraryResponse failed")
                }
            } else {

                if (response?.code == 401) {
                    is401 = true
                }

            }

            // The response is closed on every path that obtained one, whether or not its body was
            // parsed.
            response?.close()
            return@fromCallable mediaLibraryResponse
        }
    }

    /**
     * Loads the given page of the user's favourites, 24 items per page. English is sent as an
     * empty language code, whereas getMediaLibraryContent passes the current language unchanged.
     * Failures emit EMPTY_MEDIA_LIBRARY_RESPONSE, and an unparseable URL makes the callable return
     * null.
     */
    fun getMediaLibraryFavourites(page: Int): Single<MediaLibraryResponse?> {
        return Single.fromCallable {
            val currentLang = Language.instance!!.currentLanguage
            val langCode =
                if (currentLang == "en") "" else currentLang // en is sent as empty lang

            val urlBuilder = apiConfig.mediaLibraryFavourites(langCode).toHttpUrlOrNull()
            var response: Response? = null
            if (urlBuilder == null) {
                Timber.e("getMediaLibraryContent: url was null")
                return@fromCallable null
            }

            val urlBuilder2 = urlBuilder.newBuilder()
            urlBuilder2.addQueryParameter("items_per_page", "24")
            urlBuilder2.addQueryParameter("return_type", "array")
            urlBuilder2.addQueryParameter("page", page.toString())

            val request = Request.Builder()
                .url(urlBuilder2.build())
                .get()
                .build()

            try {
                response = client.newCall(request).execute()
            } catch (e: Exception) {
                Timber.e(e)
            }
            var mediaLibraryResponse = MediaLibraryResponse.EMPTY_MEDIA_LIBRARY_RESPONSE

            if (response?.isSuccessful == true && response.body != null) {
                is401 = false;
                try {
                    mediaLibraryResponse =
                        gson.fromJson(response.body!!.charStream(), MediaLibraryResponse::class.java)
                } catch (e: Exception) {
                    Timber.e(e, "Gson serialize of mediaLibraryResponse failed")
                }
            } else {

                if (response?.code == 401) {
                    is401 = true
                }

            }

            response?.close()
            return@fromCallable mediaLibraryResponse
        }
    }

    /**
     * Toggles the favourite state of lexikonId with a GET that carries lexikon_id. The result
     * starts as ToggleFavouriteResponse.INVALID and is replaced only by a successful parse. An
     * empty body makes Gson return null, which then replaces INVALID.
     */
    fun toggleFavourite(lexikonId: Int): Single<ToggleFavouriteResponse?> {
        return Single.fromCallable {
            val urlBuilder = apiConfig.toggleFavourite().toHttpUrlOrNull()
            var response: Response? = null
            if (urlBuilder == null) {
                Timber.e("getMediaLibraryContent: url was null")
                return@fromCallable null
            }

            val urlBuilder2 = urlBuilder.newBuilder()

            urlBuilder2.addQueryParameter("lexikon_id", "$lexikonId")

            val request = Request.Builder()
                .url(urlBuilder2.build())
                .get()
                .build()

            try {
                response = client.newCall(request).execute()
            } catch (e: Exception) {
                Timber.e(e)
            }
            var result: ToggleFavouriteResponse? = ToggleFavouriteResponse.INVALID

            if (response?.isSuccessful == true && response.body != null) {
                is401 = false;
                try {
                    result = gson.fromJson(response.body!!.charStream(), ToggleFavouriteResponse::class.java)
                } catch (e: Exception) {
                    Timber.e(e, "Gson serialize of toggleFavouriteResponse failed")
                }
            } else {

                if (response?.code == 401) {
                    is401 = true
                }

            }

            response?.close()
            return@fromCallable result
        }
    }

    /**
     * Fetches details for several media items in one GET, with English sent as an empty language
     * code. Each id becomes its own lexikon_id[] parameter in array order, so ids 3 and 7 give two
     * parameters with values 3 and 7. An empty array sends the request with no ids.
     */
    fun mediaItems(ids: IntArray): Single<MediaItemsDetailResponse?> {
        return Single.fromCallable {
            val currentLang = Language.instance!!.currentLanguage
            val langCode =
                if (currentLang == "en") "" else currentLang

            val urlBuilder = apiConfig.mediaItems(langCode).toHttpUrlOrNull()
            var response: Response? = null

            if (urlBuilder == null) {
                Timber.e("getMediaLibraryContent: url was null")
                return@fromCallable null
            }

            val urlBuilder2 = urlBuilder.newBuilder()

            ids.forEach { id ->
                urlBuilder2.addQueryParameter("lexikon_id[]", "$id")
            }

            val request = Request.Builder().url(urlBuilder2.build()).get().build()

            try {
                response = client.newCall(request).execute()
            } catch (e: Exception) {
                Timber.e(e)
            }

            // Failures leave EMPTY_MEDIA_ITEMS_DETAIL_RESPONSE as the emitted result.
            var mediaItemsDetailResponse = MediaItemsDetailResponse.EMPTY_MEDIA_ITEMS_DETAIL_RESPONSE

            if (response?.isSuccessful == true && response.body != null) {
                is401 = false;
                try {
                    mediaItemsDetailResponse = gson.fromJson(response.body!!.charStream(), MediaItemsDetailResponse::class.java)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            } else {

                if (response?.code == 401) {
                    is401 = true
                }

            }

            response?.close()
            return@fromCallable mediaItemsDetailResponse
        }
    }

    /**
     * Reports the recently opened documents in docJson and returns at once. The JSON payload is
     * built on the calling thread, and the POST runs on a new background thread whose outcome only
     * updates is401 and is logged. loginRepository.currentUser and Language.instance must be set
     * when this is called.
     */
    fun uploadRecentlyOpenedBooks(docJson: String, loginRepository: LoginRepository, mozaBookLogger: MozaBookLogger) {
        // The session id is sent twice, as mb_session_id and as SID. docJson is embedded as a
        // string value, so Gson escapes it instead of nesting it as an object.
        val jsonMap = mapOf(
            "source" to "mozabook_android",
            "version" to mozaBookLogger.versionName,
            "device_id" to mozaBookLogger.deviceId,
            "mozabook_id" to mozaBookLogger.appUuidPreference,
            "mb_session_id" to loginRepository.phpSessionId,
            "lang" to Language.instance!!.currentLanguage,
            "device_name" to android.os.Build.MODEL,
            "SID" to loginRepository.phpSessionId,
            "mozalogin_institute_id" to loginRepository.currentUser!!.instituteId,
            "doc_json" to docJson
        )

        val payload = Gson().toJson(jsonMap)

        val body = payload.toRequestBody("application/json; charset=utf-8".toMediaType())

        val request =
            Request.Builder().url(apiConfig.updateDocumentViewUrl(Language.instance!!.currentLanguage)).post(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json").build()

        // Each call starts a new Thread and returns nothing to the caller. The @Volatile field
        // makes is401, written from this thread, visible to other threads.
        Thread(Runnable {
            try {
                val response = client.newCall(request).execute()
                val responseBody = response.body
                // string() reads and closes the body, which is logged whether or not the status
                // was a success.
                Log.d("HTTP_SUCCESS", "Response: " + responseBody?.string())
                if (response.isSuccessful) {
                    is401 = false;
                } else {
                    if (response.code == 401) {
                        is401 = true;
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }).start()
    }
}
