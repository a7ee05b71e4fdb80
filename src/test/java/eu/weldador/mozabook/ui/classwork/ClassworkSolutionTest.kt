package eu.weldador.mozabook.ui.classwork

import android.content.Intent
import android.database.DatabaseUtils
import android.webkit.WebView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.database.MozaBookDatabase
import eu.weldador.mozabook.services.ToolsService
import eu.weldador.mozabook.ui.toolplayer.ToolActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ClassroomStandIn
import stubserver.Json
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ClassworkSolutionTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * "Class 5A" is the name ClassroomRun.openJoinScreen waits to see listed before anything is
     * tapped.
     */
    private val teacher = ClassroomStandIn.start("42", "Class 5A")
    private val run = ClassroomRun(teacher)

    @After
    fun stopTeacher() = teacher.stop()

    @Test
    fun theTeachersRequestForAnOpenToolsSolutionIsAnsweredWithItsSavedState() {
        run.join()
        // The next start's login refreshes the tool list; the tool comes as the app's ToolsService fetches it.
        AppRun.launch()
        AppRun.next(eu.weldador.mozabook.ui.publications.DocumentSelectorActivity::class.java)
        val tools = AppRun.runStarted(ToolsService::class.java)
        val db = MozaBookDatabase(app).readableDatabase
        // The tools table is polled until it holds more than one row, so the refreshed list is in
        // before the download command is sent.
        AppRun.waitUntil(what = "the tool list") { DatabaseUtils.queryNumEntries(db, "tools") > 1 }
        db.close()
        // The command goes straight to the service with start id 2 and names the tool by
        // tool_name; unpacking gets a 30000 ms wait.
        tools.onStartCommand(Intent(app, ToolsService::class.java).putExtra("download_tool", "").putExtra("tool_name", "szamegyenes"), 0, 2)
        AppRun.waitUntil(30000, "the tool unpacked") { File(app.filesDir, "www/var/mozaTool/szamegyenes/index.html").isFile }

        // The id tool1 given here is the one the later solution request uses and the answer must
        // carry.
        teacher.sendExtra(Json.obj("id", "tool1", "type", "tool", "subtype", "szamegyenes", "title", "Számegyenes"), null)
        val start = run.nextStarted("the tool player")
        assertEquals(ToolActivity::class.java.name, start.component!!.className)
        // The activity is built from the very intent the app started, so it gets the same extras.
        val tool = Robolectric.buildActivity(ToolActivity::class.java, start).setup().visible().get()
        val web = shadowOf(tool.findViewById<WebView>(R.id.web_view))
        AppRun.waitUntil(what = "the tool page") { web.lastLoadedUrl?.contains("/var/mozaTool/szamegyenes/index.html") == true }

        teacher.requestSolution("tool1", true)
        AppRun.waitUntil(what = "the tool asked to save") { web.lastLoadedUrl == "javascript:extCallMozaBook('{\"save\":{}}')" }
        // The tool's page (its script, with its bridge) runs the call and answers it through the bridge.
        val js = org.mozilla.javascript.Context.enter()
        try {
            // The page scope gets standard objects plus a mozaBook property wrapping the Java
            // object the activity registered under that name.
            val page = js.initStandardObjects()
            org.mozilla.javascript.ScriptableObject.putProperty(page, "mozaBook", org.mozilla.javascript.Context.javaToJS(web.getJavascriptInterface("mozaBook"), page))
            // The tool's script is evaluated first, so the function the save call names exists
            // when the call runs.
            js.evaluateString(page, File(app.filesDir, "www/var/mozaTool/szamegyenes/js/app.js").readText(), "app.js", 1, null)
            js.evaluateString(page, web.lastLoadedUrl.removePrefix("javascript:"), "call", 1, null)
        } finally {
            // Exiting in finally releases the thread's Rhino context even if a script throws.
            org.mozilla.javascript.Context.exit()
        }
        val solution = teacher.await("send_solution", 10000)
        assertNotNull("send_solution", solution)
        assertEquals("tool1", solution.str("id"))
        // The declared tool_data_size must match the bytes that followed the header.
        assertEquals(solution.json["tool_data_size"].toString().toInt(), solution.data.size)
        assertEquals("<state/>", solution.solutionXml())
        // The request asked for editing to stop once saved.
        AppRun.waitUntil(what = "editing disabled") { web.lastLoadedUrl == "javascript:extCallMozaBook('{\"disable_edit\":{}}')" }
    }
}
