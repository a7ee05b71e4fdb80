/*
 * Plays extras downloaded with book MS-2102 the way the downloads manager does, and checks what
 * each one starts. For the 3D and video extras, ExtraPlayerFactory returns a player whose
 * playExtra starts an activity, which the Robolectric application shadow records. For the HTML5
 * extra the factory returns null, and the launcher intent is used instead. The 3D test decodes the
 * started URI's fragment from Base64 into JSON and checks the local bundle path, the session and
 * the embedded server's port. The video test needs ToolsService's tool list first, then delivers
 * the service's start intent by hand so that the tool page and its bridge parameters can be read.
 */
package eu.weldador.mozabook.ui.extraplayers

import android.content.Intent
import android.util.Base64
import android.webkit.WebView
import com.unity3d.player.UnityStarterActivity
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.services.ToolsService
import eu.weldador.mozabook.ui.Html5AppActivity
import eu.weldador.mozabook.ui.toolplayer.ToolActivity
import eu.weldador.mozabook.utils.ExtraUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Downloaded extras of a book as the downloads manager plays them: ExtraPlayerFactory first, else the launcher intent. */
@RunWith(RobolectricTestRunner::class)
class OfflineExtrasTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aDownloaded3DExtraStartsTheUnityStarterWithItsLocalBundle() {
        val list = ExtrasRun.downloadWithExtras("MS-2102", "40103")
        val extra = ExtrasRun.downloaded(list, "40103")
        // Non-null for a 3D extra; the play call needs the API base URL and the file manager to
        // build the URI it starts.
        val player = list.extraPlayerFactory.getExtraPlayer(extra, "hu")!!
        player.playExtra(list, list.apiHelper.baseUrl!!, list.fileManager)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(UnityStarterActivity::class.java.name, started.component!!.className)
        assertTrue(started.dataString, started.dataString!!.startsWith("m3d://mozaik3D////#"))
        // The started URI's fragment is Base64 text, which decodes to the JSON that the assertions
        // below search as plain text.
        val json = String(Base64.decode(started.data!!.fragment, Base64.DEFAULT))
        val bundle = list.fileManager.getExtraFolderPath("40103") + "/globe/"
        // The bundle URL is the extra's folder plus /globe/ as a file URI, and that directory must
        // hold bundle/globe.bundle.
        assertTrue(json, json.contains("\"bundleUrl\": \"file://$bundle\""))
        assertTrue(File(bundle, "bundle/globe.bundle").isFile)
        assertTrue(json, json.contains("\"sessionID\": \"" + list.loginRepository.phpSessionId + "\""))
        assertTrue(json, json.contains("\"serverPort\": ${eu.weldador.mozabook.webserver.EmbeddedServer.PORT}") && json.contains("\"available_langs\" : [ \"hu\" ,\"en\"]"))
    }

    @Test
    fun aDownloaded3DExtraWithAnEmptyArgumentObjectStartsTheUnityStarter() {
        val list = ExtrasRun.downloadWithExtras("MS-2102", "40103")
        val extra = ExtrasRun.downloaded(list, "40103")
        // The extra's argument is replaced with an empty JSON object; the Unity starter must still
        // be the activity started.
        extra.argument = "{}"
        list.extraPlayerFactory.getExtraPlayer(extra, "hu")!!.playExtra(list, list.apiHelper.baseUrl!!, list.fileManager)

        assertEquals(UnityStarterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDownloadedVideoPlaysInTheVideoToolWithItsFile() {
        // Logs in on screen so that the same list activity can be passed to the download below
        // instead of logging in again.
        val list = AppRun.logInOnScreen("teacher1", "Tanar-2024")
        val service = AppRun.runStarted(ToolsService::class.java)
        val db = eu.weldador.mozabook.database.MozaBookDatabase(app).readableDatabase
        // Waits until the tools table holds more than two rows, then closes this separate handle
        // to the database.
        AppRun.waitUntil(what = "the tool list") { android.database.DatabaseUtils.queryNumEntries(db, "tools") > 2 }
        db.close()
        ExtrasRun.downloadWithExtras("MS-2102", "40102", list = list)
        val extra = ExtrasRun.downloaded(list, "40102")
        list.extraPlayerFactory.getExtraPlayer(extra, "hu")!!.playExtra(list, list.apiHelper.baseUrl!!, list.fileManager)
        val tool = AppRun.next(ToolActivity::class.java)

        var download: Intent? = null
        // Each read takes one started service off the queue, so the loop keeps polling until the
        // ToolsService start is the one taken.
        AppRun.waitUntil(what = "the video tool asked for") {
            download = shadowOf(app).nextStartedService
            download?.component?.className == ToolsService::class.java.name
        }
        assertEquals("videotar", download!!.getStringExtra("tool_name"))
        // The system does not run the service here, so the captured intent is delivered by hand to
        // the instance started above.
        service.onStartCommand(download!!, 0, 2)
        val web = shadowOf(tool.findViewById<WebView>(R.id.web_view))
        // Waits, with 30000 as the first argument as in the extras download, until the web view
        // has loaded the videotar index page.
        AppRun.waitUntil(30000, "the video tool page") { web.lastLoadedUrl?.contains("/var/mozaTool/videotar/index.html") == true }
        // The page's JavaScript bridge, registered under mozaBook, answers the parameters the tool
        // was started with: the local video file, autostart and the lexikon id.
        val bridge = web.getJavascriptInterface("mozaBook") as ToolActivity.ToolJsObject
        val video = "file://" + list.fileManager.getExtraFolderPath("40102") + "/rivers.mp4"
        assertEquals(video, bridge.getParam("videoFile"))
        assertTrue(File(video.removePrefix("file://")).length() > 0)
        assertEquals("1", bridge.getParam("autostart"))
        assertEquals("40102", bridge.getParam("lexikonId"))
    }

    @Test
    fun aDownloadedHtml5ExtraOpensItsStartPage() {
        val list = ExtrasRun.downloadWithExtras("MS-2102", "40104")
        val extra = ExtrasRun.downloaded(list, "40104")
        // The factory has no player for this HTML5 extra, so the launcher intent below opens it
        // instead.
        assertEquals(null, list.extraPlayerFactory.getExtraPlayer(extra, "hu"))
        val intent = ExtraUtils.getDownloadedExtraLauncherIntent(list, list.fileManager, extra, extra.msCode, "hu")!!
        val html5 = Robolectric.buildActivity(Html5AppActivity::class.java, intent).setup().get()
        val start = File(list.fileManager.getExtraFolderPath("40104"), "extra/index.html")
        assertTrue(start.path, start.isFile)
        // The first child of the activity's content view is the WebView, whose last loaded URL
        // must be the start page as a file URI.
        val web = html5.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("file://" + start.path, shadowOf(web).lastLoadedUrl)
    }
}
