package eu.weldador.mozabook.webserver

import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.utils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class EmbeddedServerTest {
    @Before
    fun serverIsUp() = AppRun.waitUntil(what = "the embedded server's port") { EmbeddedServer.PORT != 0 }

    private fun get(path: String): Pair<Int, String> {
        val c = URL("http://127.0.0.1:${EmbeddedServer.PORT}$path").openConnection() as HttpURLConnection
        val code = c.responseCode
        // HttpURLConnection throws on inputStream for an error status, so codes of 400 and up are
        // read from errorStream; if that is null the body is empty.
        val body = (if (code < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText() ?: ""
        return code to body
    }

    @Test
    fun theAppStartsItOnceAndItServesItsRoutes() {
        assertTrue(get("/42").second.contains("The answer to life"))
        // The path decodes to <b> and comes back HTML-escaped inside an h2.
        assertEquals("<h2>&lt;b&gt;</h2>", get("/%3Cb%3E").second)
        val info = get("/info")
        assertEquals(200, info.first)
        assertTrue(info.second, info.second.contains("\"rooted\":\"false\""))
        assertEquals("please relogin", get("/sessionexpired").second)
    }

    @Test
    fun theInfoCarriesNoSessionOfALoggedInUser() {
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        val sid = (org.robolectric.RuntimeEnvironment.getApplication() as eu.weldador.mozabook.utils.ContextProvider)
            .component.loginRepository().phpSessionId
        val info = get("/info").second
        assertTrue(info, sid.isNotEmpty() && !info.contains(sid))
    }

    /** The body as sent, to its end, with the length its header names. */
    private fun whole(path: String): ByteArray {
        val c = URL("http://127.0.0.1:${EmbeddedServer.PORT}$path").openConnection() as HttpURLConnection
        c.readTimeout = 10000
        val body = c.inputStream.readBytes()
        // The declared Content-Length must equal the bytes read, so a truncated body or a missing
        // header, which gives -1, fails.
        assertEquals(path, c.contentLengthLong, body.size.toLong())
        return body
    }

    @Test
    fun theDatabaseAndADaysLogComeWhole() {
        // That first application may not have opened its database yet.
        val db = java.io.File(served().parentFile, "databases/mozaBook.db").apply { parentFile!!.mkdirs() }
        // Creating and closing the file writes the SQLite header; the next line compares its first
        // 15 bytes.
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(db, null).close()
        assertEquals("SQLite format 3", String(whole("/db"), 0, 15))
        val day = DateUtils.getCurrentDateStringForFiles()
        AppRun.waitUntil(what = "the day's log") { get("/log/$day").first == 200 }
        assertTrue(whole("/log/$day").isNotEmpty())
    }

    /** The files folder the server serves: the first application's in this JVM, as the server starts once per process. */
    private fun served() = java.io.File(EmbeddedServer::class.java.getDeclaredField("filesPath").apply { isAccessible = true }.get(null) as String)

    @Test
    fun theExtraRouteServesAnInstalledToolsFiles() {
        val tool = java.io.File(served(), "www/var/mozaTool/ruler")
        tool.mkdirs()
        java.io.File(tool, "index.html").writeText("<h1>ruler</h1>")
        assertEquals(200 to "<h1>ruler</h1>", get("/extra/ruler/index.html"))
    }

    @Test
    fun aLogRequestCannotLeaveTheLogDirectory() {
        // %2F decodes to a slash, so this asks for ../../databases/mozaBook from inside the log
        // folder; the test expects a 404 for it.
        assertEquals(404, get("/log/..%2F..%2Fdatabases%2FmozaBook").first)
    }
}
