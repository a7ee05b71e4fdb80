/*
 * Builds the single OkHttp client and the Gson instance used for network calls. Requests pass
 * through application interceptors in the order they are added: a silent logger, the mozabook_id
 * and source query parameters, progress reporting, a BASIC logger writing to MozaBookLogger, the
 * User-Agent header, a base-URL read, and lastly the SID session parameter. Cookies are kept by
 * SessionCookieJar alongside that parameter.
 */
package eu.weldador.mozabook.di.modules

import android.net.TrafficStats
import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import eu.weldador.mozabook.data.login.PhpSessionLocalDataSource
import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.net.BooleanTypeAdapter
import eu.weldador.mozabook.net.SessionCookieJar
import eu.weldador.mozabook.net.progress.ProgressInterceptor
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.utils.DeviceHelper
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookLogger
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module(
    includes = [
        JsonModule::class
    ]
)
class NetworkModule {

    @Provides
    @Singleton
    fun providesBooleanTypeAdapter(): BooleanTypeAdapter =
        BooleanTypeAdapter()

    /**
     * Not scoped, so it is built per injection, but the singleton client reads it once.
     * Language.instance must be non-null here or `!!` throws.
     */
    @Provides
    @Named("user-agent")
    fun provideUserAgent(
        @Named("application_version")
        versionName: String,
        deviceHelper: DeviceHelper
    ): String = "mozaBook-Android/$versionName (Android ${Build.VERSION.RELEASE}; ${Language.instance!!.currentLanguage}; Scale=${deviceHelper.densityScaleFactor}; ${Build.MANUFACTURER} ${Build.MODEL})"

    @Provides
    @Singleton
    fun provideGson(
        booleanTypeAdapter: BooleanTypeAdapter
    ): Gson = GsonBuilder()
        .registerTypeAdapter(Boolean::class.java, booleanTypeAdapter)
        .create()

    /**
     * Reads the session id on every request, so an id stored after login applies to the next call
     * without rebuilding the singleton client.
     */
    @Provides
    @Singleton
    @Named("auth_token_interceptor")
    fun provideAddTokenToQueryParamsInterceptor(
        phpSessionLocalDataSource: PhpSessionLocalDataSource
    ) = Interceptor { chain ->
        val request = chain.request()
        // add php-session as the "SID" query parameter of api calls. Requests to
        // the auth, logout and mw_config endpoints are sent without it.
        val newUrl = if (shouldLeaveLoginTokenFromRequest(request.url.toString())) {
            // Excluded endpoints proceed with the untouched original request, leaving the lambda
            // early.
            return@Interceptor chain.proceed(request)
        } else {
            val sessionId = phpSessionLocalDataSource.phpSessionId
            if (!sessionId.isNullOrEmpty()) {
                // Example: ".../Mobile/api/books?page=2" with session id "abc" becomes
                // ".../Mobile/api/books?page=2&SID=abc"; a null or empty id leaves the URL
                // unchanged.
                request.url.newBuilder().addQueryParameter("SID", sessionId).build()
            } else {
                request.url.newBuilder().build()
            }
        }
        val newRequest = request.newBuilder().url(newUrl).build()
        chain.proceed(newRequest)
    }

    /**
     * The preference was seeded when it was provided, so get() returns the stored install UUID.
     * Both parameters go on every request made by this client, auth and logout calls included.
     */
    @Provides
    @Singleton
    @Named("mozabook_id_interceptor")
    fun provideMozaBookIdInterceptor(
        @Named("app_uuid_preference")
        uuidPreference: StringPreferenceType
    ) = Interceptor { chain ->
        val request = chain.request()
        val url = request.url
            .newBuilder()
            .addQueryParameter("mozabook_id", uuidPreference.get())
            .addQueryParameter("source", "mozabook_android")
            .build()
        chain.proceed(request.newBuilder().url(url).build())
    }

    @Provides
    @Named("progress_interceptor")
    @Singleton
    fun progressInterceptor(eventBus: RxEventBus): Interceptor = ProgressInterceptor(eventBus)

    /**
     * Application interceptors run in list order, and each sees the request as changed by those
     * before it. So the BASIC logger records URLs that already carry mozabook_id and source,
     * before User-Agent and SID are set.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        @Named("user-agent")
        userAgent: String,
        @Named("auth_token_interceptor")
        authTokenInterceptor: Interceptor,
        @Named("mozabook_id_interceptor")
        uuidInterceptor: Interceptor,
        @Named("log_interceptor")
        loggingInterceptor: HttpLoggingInterceptor,
        @Named("progress_interceptor")
        progressInterceptor: Interceptor,
        serverPreferences: ServerPreferences,
        sessionCookieJar: SessionCookieJar,
        logger: MozaBookLogger
    ): OkHttpClient = OkHttpClient.Builder().apply {
        interceptors().add(loggingInterceptor)
        interceptors().add(uuidInterceptor)
        interceptors().add(progressInterceptor)
        // Sends each BASIC summary line to MozaBookLogger under the "network" and "header" tags.
        interceptors().add(
            HttpLoggingInterceptor {
                logger.log("network", "header", it)
            }.apply { level = HttpLoggingInterceptor.Level.BASIC }
        )
        followRedirects(true)
        connectTimeout(60, TimeUnit.SECONDS)
        readTimeout(60, TimeUnit.SECONDS)
        writeTimeout(60, TimeUnit.SECONDS)
        // Add "User-Agent" header.
        interceptors().add(
            Interceptor {
                val builder = it.request().newBuilder()
                it.proceed(builder.header("User-Agent", userAgent).build())
            }
        )
        interceptors().add(
            Interceptor {
                serverPreferences.baseUrl.get()
                val newRequest = it.request().newBuilder()
                it.proceed(newRequest.build())
            }
        )
        // Added last, so SID is the final URL change made by the application interceptors.
        interceptors().add(authTokenInterceptor)
        cookieJar(sessionCookieJar)
        // Tags socket traffic from the thread that runs this provider with THREAD_ID.
        TrafficStats.setThreadStatsTag(THREAD_ID)
    }.build()


    companion object {
        private const val THREAD_ID = 10001
    }

    /**
     * Matches by substring anywhere in the whole URL string; only the auth token interceptor calls
     * it, to decide whether to skip SID.
     */
    private fun shouldLeaveLoginTokenFromRequest(url: String) =
        url.contains("Mobile/api/auth") ||
                url.contains("Mobile/api/logout") ||
                url.contains("Mobile/api/mw_config")
}
