/*
 * Runs an embedded Ktor HTTP server on Netty inside the Android app. It serves bundled static
 * pages, files from app storage, a device-info JSON endpoint, and log files and the app database
 * as downloads. The singleton holds the shared state: start records the Context, derives filesPath
 * and dbFile from it, then starts the lazily built server on an IO coroutine, and the routes read
 * those fields later. The server is built on first use, so PORT and HOST are read only at that
 * moment. A failed start clears started so that a later start call can retry.
 */
package eu.weldador.mozabook.webserver

import android.content.Context
import android.os.Build
import eu.weldador.mozabook.utils.RootUtils
import eu.weldador.mozabook.utils.extensions.truncateAt
import io.ktor.http.ContentDisposition
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.http.content.staticFiles
import io.ktor.server.http.content.staticResources
import io.ktor.server.netty.Netty
import io.ktor.server.netty.NettyApplicationEngine
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.plugins.cors.routing.CORS
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.response.respondFile
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import java.io.File
import java.net.SocketException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonObject

object EmbeddedServer {
    /**
     * Read once, when the lazy server is built. After a successful start it holds the port
     * actually bound, and host reports that value.
     */
    var PORT = 8421
    /** The address Netty binds: every interface (the LAN and the 3D player). */
    var HOST = "0.0.0.0"
    /**
     * Guards start so the server is launched at most once. It is written only while holding this
     * object's monitor.
     */
    private var started = false

    /**
     * Assigned in start, so sendDB works only after start has run; the routes are reachable only
     * after that point.
     */
    private lateinit var dbFile: File
    /**
     * Joins the local IP from NetworkUtils with PORT in the form ip:port. The getter is declared
     * to throw SocketException.
     */
    val host: String
        @Throws(SocketException::class)
        get() = String.format("%s:%d", NetworkUtils.getLocalIpAddress(), PORT)

    private val ioScope = CoroutineScope(Dispatchers.IO)
    private var filesPath = ""
    /**
     * Kept after start only as the source of filesPath and dbFile.
     */
    private var mainCtx: Context? = null

    /**
     * Built on first access, which happens in the coroutine launched by start. Setting PORT or
     * HOST after that first access does not change this instance.
     */
    private val server: EmbeddedServer<NettyApplicationEngine, NettyApplicationEngine.Configuration> by lazy {
        embeddedServer(Netty, PORT, HOST) {
            // Accepts any origin with credentials, the GET, POST and OPTIONS methods, and the
            // listed request headers.
            install(CORS) {
                anyHost()
                allowMethod(HttpMethod.Options)
                allowMethod(HttpMethod.Get)
                allowMethod(HttpMethod.Post)
                allowHeader(HttpHeaders.XForwardedProto)
                allowHeader(HttpHeaders.Authorization)
                allowHeader(HttpHeaders.ContentType)
                allowHeader(HttpHeaders.AccessControlAllowOrigin)
                allowCredentials = true
            }
            install(ContentNegotiation) {
                json(Json {
                    prettyPrint = true
                    isLenient = true
                })
            }
            routing {
                // Serves classpath resources from the root, and answers a directory request with
                // its index.html.
                staticResources("/", "") {
                    default("index.html")
                }

                // Resolved against filesPath when the module runs at server start, which is after
                // start has set filesPath.
                staticFiles("/extra/", File(filesPath, "www/var/mozaTool/")) {
                    default("index.html")
                }

                get("/{param}") {
                    // The segment is HTML-escaped before it is echoed inside the h2 element. Fixed
                    // paths such as /info take precedence over this parameter route.
                    val param = call.parameters["param"]?.let { escapeHtml(it) }
                    call.respondText("<h2>$param</h2>", ContentType.Text.Html)
                }


                get("/info") {
                    // buildJsonObject(...).toString() produces compact JSON. Because it is sent as
                    // text, the pretty-print setting from ContentNegotiation does not apply.
                    val deviceInfo = buildJsonObject {
                        put("title", JsonPrimitive("Info from mozaBook"))
                        putJsonObject("data") {
                            put("manufacturer", JsonPrimitive(Build.MANUFACTURER.truncateAt(20)))
                            put("model", JsonPrimitive(Build.MODEL.truncateAt(20)))
                            put("api", JsonPrimitive(Build.VERSION.SDK_INT.toString()))
                            put("rooted", JsonPrimitive(if (RootUtils.isDeviceRooted()) "true" else "false"))
                            put("gitSha", JsonPrimitive("28401748"))
                            put("buildDate", JsonPrimitive("2025-05-29 09:00:57"))
                            // Keep at most the first two "-"-separated parts of the version name
                            val versionParts = "2025.1.48".split("-")
                            // A name without "-" is kept whole, for example "a.b" stays "a.b".
                            // "a-b-c" becomes "a-b".
                            put(
                                "versionName",
                                JsonPrimitive(
                                    if (versionParts.size == 1) versionParts[0]
                                    else versionParts.subList(0, 2).joinToString("-")
                                )
                            )
                            put("versionCode", JsonPrimitive("4584"))
                        }
                    }.toString()

                    sendJson(this.call, deviceInfo, HttpStatusCode.OK)
                }

                get("/sessionexpired") {
                    call.respondText("please relogin", ContentType.Text.Html, status = HttpStatusCode.OK)
                }

                get("/hal9000") {
                    call.respondText("<h1>42</h1>", ContentType.Text.Html, status = HttpStatusCode.OK)
                }

                get("/42") {
                    call.respondText("<h1>The answer to life, the universe, and everything.</h1>", ContentType.Text.Html, status = HttpStatusCode.OK)
                }

                get("/log/{date}") {
                    val param = call.parameters["date"]
                    // The segment gains a .log suffix, so /log/x looks for a file named x.log.
                    val file = "$param.log"
                    sendLogFile(this.call, file)
                }

                get("/db") {
                    sendDB(this.call)
                }
            }
        }
    }

    /**
     * The ampersand is replaced first so the entities added by later replacements are not escaped
     * again. For example, "<a>" becomes "&lt;a&gt;".
     */
    private fun escapeHtml(text: String): String =
        text.replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")

    /** Starts the server once per process; a PORT of 0 is replaced by the port bound. */
    @Synchronized
    fun start(ctx: Context) {
        // Setting the flag before the asynchronous launch makes a second call return at once, even
        // while the first start is still running.
        if (started) return
        started = true
        mainCtx = ctx
        filesPath = mainCtx!!.filesDir.path
        dbFile = mainCtx!!.getDatabasePath("mozaBook.db")

        ioScope.launch {
            try {
                // With wait set to false the call returns once the engine is up, instead of
                // blocking the IO thread until shutdown.
                server.start(false)
                // Stores the port of the first connector, so a PORT of 0 becomes the port the
                // system assigned.
                PORT = server.engine.resolvedConnectors().first().port
            } catch (e: Exception) {
                e.printStackTrace()
                // Resets the flag under the same monitor that start uses, which lets a later start
                // call retry.
                synchronized(this@EmbeddedServer) { started = false }
            }
        }
    }

    fun stop() {
        try {
            // Waits up to 1 s grace and 2 s total for requests to finish. started is not cleared
            // here, so a later start call returns without starting anything.
            server.stop(1_000, 2_000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun sendJson(call: ApplicationCall, text: String, status: HttpStatusCode) {
        // Sends the string unchanged with the application/json content type, bypassing
        // ContentNegotiation.
        call.respondText(
            text,
            ContentType.Application.Json,
            status
        )
    }

    suspend fun sendLogFile(call: ApplicationCall, filename: String) {
        // Only the last path segment is used so the request cannot leave the log directory
        val file = File(filesPath, "log/" + File(filename).name)
        // A missing file produces a 404 whose body includes the resolved path.
        if (!file.exists()) {
            call.response.status(HttpStatusCode.NotFound)
            call.respond("File not found. (${file.path})")
            return
        }
        // The attachment filename is the requested name as given, not the trimmed last segment
        // that was used to locate the file.
        call.response.header(
            HttpHeaders.ContentDisposition,
            ContentDisposition.Attachment.withParameter(
                ContentDisposition.Parameters.FileName,
                filename
            ).toString()
        )
        call.response.status(HttpStatusCode.OK)
        call.respondFile(file)
    }

    suspend fun sendDB(call: ApplicationCall) {
        // Same 404 handling as sendLogFile, but applied to the database path recorded in start.
        if (!dbFile.exists()) {
            call.response.status(HttpStatusCode.NotFound)
            call.respond("File not found. (${dbFile.path})")
            return
        }

        call.response.header(
            HttpHeaders.ContentDisposition,
            ContentDisposition.Attachment.withParameter(
                ContentDisposition.Parameters.FileName,
                "mozaBook.db"
            ).toString()
        )
        call.response.status(HttpStatusCode.OK)
        call.respondFile(dbFile)
    }
}
