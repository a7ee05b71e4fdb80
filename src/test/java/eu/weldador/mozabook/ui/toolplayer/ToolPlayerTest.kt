/*
 * Runs the tool screen's web view after a login has filled the tools table. For a tool missing
 * from the device, the screen asks the tools service to download it; the test runs that service by
 * hand, and the screen then loads the tool's index.html from the app's files with the session id.
 * For an online tool, the screen loads the page from the stub server with the session as SID. Both
 * kinds talk through the "mozaBook" JavaScript bridge, whose calls write the event log, post a
 * solution to the classroom bus or close the screen.
 */
package eu.weldador.mozabook.ui.toolplayer

import android.content.Intent
import android.webkit.WebView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.rxbus.ClassworkData
import eu.weldador.mozabook.services.ToolsService
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.ContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ToolPlayerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The login's PHP session id, which the tool URLs and the bridge's session parameter must
     * carry.
     */
    private val sid get() = (app as ContextProvider).component.loginRepository().phpSessionId

    /** Logs in on the login screen and runs the tool list refresh it starts. */
    private fun withToolList(): Pair<DocumentSelectorActivity, ToolsService> {
        val list = AppRun.logInOnScreen("teacher1", "Tanar-2024")
        val service = AppRun.runStarted(ToolsService::class.java)
        val db = eu.weldador.mozabook.database.MozaBookDatabase(app).readableDatabase
        // More than one row means the refresh has written the list; the database is then closed,
        // since only this count is needed.
        AppRun.waitUntil(what = "the tool list") { android.database.DatabaseUtils.queryNumEntries(db, "tools") > 1 }
        db.close()
        // Clearing started activities leaves the queue empty for the tool screen the test starts
        // next.
        shadowOf(app).clearNextStartedActivities()
        return list to service
    }

    @Test
    fun downloadsTheToolItLacksThenRunsItFromItsFolderWithItsBridge() {
        val (list, service) = withToolList()
        // As the downloads manager opens a tool: its open is logged, then Activities.Tool.startTool.
        list.eventLogger.recordExtraToolOpen("30001", "")
        Activities.Tool.startTool(list, "szamegyenes", "Számegyenes", false)
        val tool = AppRun.next(ToolActivity::class.java)

        var download: Intent? = null
        // The tool is not on the device, so the screen starts a service intent that names the
        // tool.
        AppRun.waitUntil(what = "the tool download asked") { download = shadowOf(app).nextStartedService; download != null }
        assertEquals("szamegyenes", download!!.getStringExtra("tool_name"))
        // The intent goes straight to the service instance withToolList ran, with start id 2.
        service.onStartCommand(download!!, 0, 2)
        val web = shadowOf(tool.findViewById<WebView>(R.id.web_view))
        // The expected URL is the www folder under filesDir, then var/mozaTool/<tool>/index.html,
        // with mw_session_id set to the session.
        val page = "file://" + File(app.filesDir, "www").path + "/var/mozaTool/szamegyenes/index.html?mw_session_id=$sid"
        AppRun.waitUntil(30000, "the tool page") { web.lastLoadedUrl == page }
        assertTrue(File(app.filesDir, "www/var/mozaTool/szamegyenes/index.html").isFile)

        val bridge = web.getJavascriptInterface("mozaBook") as ToolActivity.ToolJsObject
        assertEquals("mozaBookAndroid", bridge.getParam("environment"))
        assertEquals(sid, bridge.getParam("mw_session_id"))

        // The event log is written while the device has free space.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 100000, 100000)
        val log = File(list.fileManager.getEventLogFileForUser("teacher1").path)
        val before = if (log.exists()) log.readLines().size else 0
        // One htmlCallEventLog call must add exactly one line, and that line holds the event's
        // part_content p1.
        bridge.mozabookCallJSON("{\"htmlCallEventLog\":{\"event_type\":\"OPEN\",\"part_content\":\"p1\",\"created_at\":\"2024-09-01 10:00:00\",\"time_spent\":5}}")
        assertEquals(before + 1, log.readLines().size)
        assertTrue(log.readLines().last(), log.readLines().last().contains("p1"))

        // The test subscribes before the save call, so the ClassworkData that the call posts is
        // recorded.
        val sent = tool.eventBus.filteredObservable(ClassworkData::class.java).test()
        // A sendToTeacher save reaches the bus as a send-solution carrying the unescaped state
        // XML, and the screen then finishes.
        bridge.mozabookCallJSON("{\"htmlCallSave\":{\"stateXml\":\"<state a=\\\"1\\\"/>\",\"type\":\"sendToTeacher\"}}")
        AppRun.waitUntil(what = "the solution posted") { sent.values().isNotEmpty() }
        assertEquals(ClassworkData.TYPE_SEND_SOLUTION, sent.values()[0].type)
        assertEquals("<state a=\"1\"/>", (sent.values()[0].data as eu.weldador.mozabook.data.classwork.Solution).stateXml)
        assertTrue(tool.isFinishing)
    }

    @Test
    fun opensAnOnlineToolOnTheServerAndClosesOnItsCloseCall() {
        val (list, _) = withToolList()
        // As the media library opens a tool marked online.
        Activities.Tool.startOnlineTool(list, "idoszalag", "Időszalag", "mozaApp/idoszalag/index.html")
        val tool = AppRun.next(ToolActivity::class.java)
        val web = shadowOf(tool.findViewById<WebView>(R.id.web_view))
        AppRun.waitUntil(what = "the online page") { web.lastLoadedUrl != null }
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith(AppRun.server.baseUrl() + "/"))
        // The online URL is the server base, then the given path, with SID set to the session.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("/mozaApp/idoszalag/index.html?SID=$sid"))
        // No download starts; the classroom auto-connect's start, on the app's timer, is passed over.
        assertEquals(null, generateSequence { shadowOf(app).nextStartedService }
            .firstOrNull { it.component?.className != eu.weldador.mozabook.services.classwork.ClassworkService::class.java.name })

        val bridge = web.getJavascriptInterface("mozaBook") as ToolActivity.ToolJsObject
        bridge.mozabookCallJSON("{\"htmlCallClose\":{}}")
        assertTrue(tool.isFinishing)
    }

    @Test
    fun aLinkOnAnOnlineToolsPageIsLoadedWithTheSession() {
        val (list, _) = withToolList()
        Activities.Tool.startOnlineTool(list, "idoszalag", "Időszalag", "mozaApp/idoszalag/index.html")
        val view = AppRun.next(ToolActivity::class.java).findViewById<WebView>(R.id.web_view)
        val web = shadowOf(view)
        AppRun.waitUntil(what = "the online page") { web.lastLoadedUrl != null }
        // A sibling page in the tool's folder, for example .../idoszalag/help.html.
        val link = web.lastLoadedUrl.substringBefore("index.html") + "help.html"
        // The client gets a hand-built main-frame GET request, as from a tapped link, and must
        // load the link itself with ?SID= and the session appended.
        web.webViewClient.shouldOverrideUrlLoading(view, object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertEquals("$link?SID=$sid", web.lastLoadedUrl)
    }

    @Test
    fun anOnlineToolsPageGetsNoFileAccessNorMixedContent() {
        val (list, _) = withToolList()
        Activities.Tool.startOnlineTool(list, "idoszalag", "Időszalag", "mozaApp/idoszalag/index.html")
        val view = AppRun.next(ToolActivity::class.java).findViewById<WebView>(R.id.web_view)
        AppRun.waitUntil(what = "the online page") { shadowOf(view).lastLoadedUrl != null }
        // The online page must not read file URLs and must never load mixed HTTP content.
        assertFalse(view.settings.allowUniversalAccessFromFileURLs)
        assertFalse(view.settings.allowFileAccessFromFileURLs)
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.settings.mixedContentMode)
    }
}
