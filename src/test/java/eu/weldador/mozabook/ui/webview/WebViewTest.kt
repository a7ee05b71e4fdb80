/*
 * Drives WebViewActivity in four tests: the web shop from the drawer, the legal notice, the shop
 * being recreated, and a microcurriculum from the media library. Each test logs in and reads, from
 * the WebView's shadow, the URL that was loaded. It then acts as the page would, calling the
 * client's shouldOverrideUrlLoading or a JavaScript interface object fetched by its name. Finally
 * it checks the started activity, the result intent or the finishing state. The session id that
 * each URL must carry is read from the login repository, so it matches whatever the login stored.
 */
package eu.weldador.mozabook.ui.webview

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.android.material.navigation.NavigationView
import com.unity3d.player.UnityStarterActivity
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.extraplayers.audio.MediaPlayerActivity
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryActivity
import eu.weldador.mozabook.utils.ContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each use reads the session id of the login made
     * inside the test.
     */
    private val sid get() = (app as ContextProvider).component.loginRepository().phpSessionId

    /** The device has a WebView (the screen closes at once without it). */
    @org.junit.Before
    fun webViewFeature() {
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_WEBVIEW, true)
    }

    /**
     * Only the URL differs between calls; every request is otherwise a main-frame GET with a
     * gesture and no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun theDrawersWebShopOpensWithTheSessionBlocksConfiguredDomainsAndHandsIntentLinksTo3D() {
        // What the start stores of mw_config's disabled_webview_domains on a regular server (a custom one keeps its own settings).
        app.getSharedPreferences("MOZABOOK", android.content.Context.MODE_PRIVATE).edit().putString("disabled_web_domains", "blocked.example").commit()
        val list = AppRun.logInOnScreen("teacher1", "Tanar-2024")
        list.findViewById<View>(R.id.icon_hamburger).performClick()
        val nav = ShadowDialog.getLatestDialog().findViewById<NavigationView>(R.id.nav_view)
        // Drops what the login started, so the started activities read afterwards come from this
        // menu action on.
        shadowOf(app).clearNextStartedActivities()
        nav.menu.performIdentifierAction(R.id.nav_webshop, 0)
        val shop = AppRun.next(WebViewActivity::class.java)
        val web = shop.findViewById<WebView>(R.id.web_view)
        val loaded = shadowOf(web).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(AppRun.server.baseUrl()) && loaded.contains("SID=$sid"))

        // mw_config's disabled_webview_domains, stored at the start.
        val client = shadowOf(web).webViewClient
        // A true return means the client stops the WebView loading the URL: the blocked domain and
        // the intent link are stopped, other.example is allowed to load.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://blocked.example/offer")))
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://other.example/page")))
        assertTrue(client.shouldOverrideUrlLoading(web, request("intent://mozaik3D/#eyJhIjoxfQ==")))
        val unity = shadowOf(app).nextStartedActivity
        assertEquals(UnityStarterActivity::class.java.name, unity.component!!.className)
        assertEquals("m3d://mozaik3D////#eyJhIjoxfQ==", unity.dataString)

        // A sign-in page hands the user back through the mozaBookLocal bridge, as JavaScript calls it.
        val local = shadowOf(web).getJavascriptInterface("mozaBookLocal")
        // The interface comes back as a plain Object, so completeLogin is found and called by
        // reflection; getMethod sees only public methods.
        local.javaClass.getMethod("completeLogin", String::class.java).invoke(local, "teacher1")
        assertTrue(shop.isFinishing)
        assertEquals("teacher1", shadowOf(shop).resultIntent.getStringExtra("logged_in_user"))
    }

    @Test
    fun theLegalNoticeAnswersAcceptedThroughItsBridge() {
        AppRun.pointAtStub()
        AppRun.logIn("teacher1", "Tanar-2024")
        // As the social sign-in screen asks for the legal notice.
        val controller = Robolectric.buildActivity(WebViewActivity::class.java,
            WebViewActivity.starter(app, AppRun.server.baseUrl() + "/legal", WebViewActivity.TYPE_LEGAL_NOTICE)).setup()
        val notice = controller.get()
        val web = shadowOf(notice.findViewById<WebView>(R.id.web_view))
        // The given URL has no query of its own, so the session is added after a question mark.
        assertEquals(AppRun.server.baseUrl() + "/legal?SID=$sid", web.lastLoadedUrl)
        (web.getJavascriptInterface("LegalNotice") as WebViewActivity.LegalNoticeJsObject).accept()
        assertTrue(notice.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(notice).resultCode)
        assertTrue(shadowOf(notice).resultIntent.getBooleanExtra("accepted", false))
    }

    @Test
    fun turningTheWebShopKeepsItOpenAndDoesNotRestartTheApp() {
        AppRun.pointAtStub()
        AppRun.logIn("teacher1", "Tanar-2024")
        val controller = Robolectric.buildActivity(WebViewActivity::class.java,
            WebViewActivity.starter(app, AppRun.server.baseUrl() + "/hu/shop.php")).setup()
        shadowOf(app).clearNextStartedActivities()
        // recreate destroys and rebuilds the activity as a configuration change does; no started
        // activity afterwards shows the app did not go back to its start.
        controller.recreate()
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aMicrocurriculumOfTheMediaLibraryOpensAndItsBridgePlaysASound() {
        AppRun.pointAtStub()
        AppRun.logIn("teacher1", "Tanar-2024")
        val library = Robolectric.buildActivity(MediaLibraryActivity::class.java,
            android.content.Intent(app, MediaLibraryActivity::class.java)).setup().get()
        AppRun.waitUntil(what = "the media list") { AppRun.texts(library).contains("A honfoglalás") }
        var item: View = find(library.window.decorView, "A honfoglalás")!!
        // Climbs from the matching TextView up to the RecyclerView's direct child, the whole row,
        // and clicks that row.
        while (item.parent !is androidx.recyclerview.widget.RecyclerView) item = item.parent as View
        item.performClick()

        val unit = AppRun.next(WebViewActivity::class.java)
        val web = shadowOf(unit.findViewById<WebView>(R.id.web_view))
        assertEquals(AppRun.server.baseUrl() + "/Microcurriculum/view?azon=50004&SID=$sid&classroomShareID=classroom&mobile_demo=1",
            web.lastLoadedUrl)

        (web.getJavascriptInterface("extraPlayer") as WebViewActivity.ExtraPlayerJsObject)
            .openExtra("sound", "files/media/birds.wav", "Madárhangok")
        val sound = shadowOf(app).nextStartedActivity
        assertEquals(MediaPlayerActivity::class.java.name, sound.component!!.className)
        // A relative file path gets the server base and the session, so files/media/birds.wav
        // becomes <base>/files/media/birds.wav?SID=<sid>.
        assertEquals(AppRun.server.baseUrl() + "/files/media/birds.wav?SID=$sid", sound.getStringExtra("url"))

        // Closing the unit returns to the library, not to the start.
        Robolectric.buildActivity(WebViewActivity::class.java, unit.intent).setup().destroy()
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /**
     * Searches the view tree depth first for the first TextView whose text equals the given one
     * exactly, and gives null if none matches.
     */
    private fun find(v: View, text: String): View? {
        if (v is android.widget.TextView && v.text.toString() == text) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
