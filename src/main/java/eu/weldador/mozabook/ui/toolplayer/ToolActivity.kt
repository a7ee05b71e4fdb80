/*
 * Hosts a web-based classroom tool in a WebView and bridges it to the app's session, download
 * service and classwork events. Launch extras are parsed into a tool type, a local or online entry
 * URI, and a parameter map held by the JavaScript bridge object. The presenter then loads the tool
 * record and calls back with one of three outcomes: download it, copy its content, or start it
 * locally or online. Download progress events drive the indicator and restart the load once files
 * arrive. The page talks back through the "mozaBook" bridge, whose save callbacks post classwork
 * solutions that onRequestSolution asked for.
 */
package eu.weldador.mozabook.ui.toolplayer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.ContextCompat

import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.classwork.Solution
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.databinding.ActivityToolBinding
import eu.weldador.mozabook.rxbus.ClassworkData
import eu.weldador.mozabook.rxbus.events.ProgressEvent
import eu.weldador.mozabook.services.ToolsService
import eu.weldador.mozabook.ui.ExtraPlayerActivity
import eu.weldador.mozabook.ui.splash.SplashActivity
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookJsObject
import eu.weldador.mozabook.utils.RootUtils
import eu.weldador.mozabook.utils.extensions.isLandscape

import java.io.File
import java.nio.charset.StandardCharsets

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Implements ToolView, so the presenter decides when downloadTool, startTool, startOnlineTool or
 * toolLoaded run, always after initParams has set toolType and uri.
 */
class ToolActivity : ExtraPlayerActivity(), ToolView {
    private var argumentUrl: String? = null
    private lateinit var binding: ActivityToolBinding
    private var isOnline = false
    /**
     * Set in initParams only when a later intent carries the same classwork id as the current one;
     * onNewIntent reads it once and then resets it.
     */
    private var isSameExercise = false

    /**
     * When true, the local page is opened with mode=quiz appended to its query.
     */
    var isToolQuiz = false
    @Inject lateinit var presenter: ToolPresenter
    private var serverDir: File? = null
    private var uri: Uri? = null
    /**
     * Tool types whose page is loaded from a server URL built from the matched name, not from
     * local files.
     */
    private val unityToolList = arrayOf("sakk", "zongora", "metronom", "ritmusgep")
    private var toolType = ""
    private val jsObject = ToolJsObject()
    /**
     * Stays true until the first onNewIntent, so only later intents are compared with the previous
     * classwork id.
     */
    private var firstInit: Boolean = true

    var toolName = ""
    /**
     * "0" means no lexicon entry; any other value is forwarded to the page as lexikonId.
     */
    var lexikonId = "0"
    var videoFilePath = ""

    override fun getScreenName(): String = "ToolPlayer"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // Parsing must come before the presenter and WebView work below, because it sets toolType
        // and uri, and it finishes the activity when there are no extras.
        initParams(intent.extras)

        serverDir = presenter.getServerDir()

        binding = ActivityToolBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.progressBar.max = 100

        presenter.attachView(this)

        // The toolbar with a back arrow is shown only on big screens or in landscape; the same
        // test is repeated wherever the toolbar is restored.
        if (SplashActivity.isBigScreen() || this.isLandscape) {
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener { finish() }
        }
    }

    /**
     * Hides the player, shows the download indicator, and hands the download to ToolsService with
     * the launching intent attached, then asks the presenter for the tool again.
     */
    private fun startToolDownload(toolWithTranslate: MbToolWithTranslate) {
        binding.toolbar.visibility = View.GONE
        binding.downloadIndicator.visibility = View.VISIBLE
        val title = toolWithTranslate.translates.title
        // The task editor and task player get a generic test message; every other tool gets a
        // message with its translated title filled in.
        binding.toolDownloadInProgress.text = if (toolType != "feladatszerkeszto" && toolType != "feladatlejatszo") {
            String.format(Language.getLocalizedString("tool.download.message"), title)
        } else {
            Language.getLocalizedString("tool.test.download.message")
        }
        binding.webView.visibility = View.GONE
        binding.toolbar.visibility = View.GONE
        Timber.d("download tool")
        val intent = Intent(this, ToolsService::class.java)
        intent.putExtra("download_tool", "")
        intent.putExtra("tool_name", toolWithTranslate.tool.toolName)
        intent.putExtra("starter_intent", this.intent)
        this.startService(intent)
        presenter.getTool(toolType)
    }

    /**
     * Each time the activity becomes visible, the tool is requested again, so the presenter's
     * callback decides the path afresh.
     */
    override fun onStart() {
        super.onStart()
        presenter.getTool(toolType)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    /**
     * Reads the launch bundle into fields. A "video" type is renamed to "videotar" and also takes
     * a lexicon id and an optional local file path.
     */
    private fun initParams(extras: Bundle?) {
        if (extras == null) {
            finish()
            return
        }
        toolType = extras.getString("toolType", "")
        isToolQuiz = extras.getBoolean("tool_quiz", false)
        if (toolType == "video") {
            toolType = "videotar"
            lexikonId = extras.getString("lexikonid", "")
            if (extras.containsKey("path")) {
                videoFilePath = extras.getString("path", "")
            }
        }
        uri = Uri.parse("var/mozaTool/$toolType/index.html")
        initJsParams(extras.getStringArrayList("jsParams") ?: ArrayList())
        // On the first launch the id is just stored; on later intents the old and new ids are
        // compared before the old one is overwritten.
        if (firstInit) {
            classworkExtraId = extras.getString("classwork_id", "")
        } else {
            val saveValue = extras.getString("classwork_id", "")
            isSameExercise = saveValue == classworkExtraId
            classworkExtraId = saveValue
        }
        isOnline = extras.getBoolean("is_online", false)
    }

    /**
     * Builds the key/value map the page reads through the bridge. If the list is empty, the map is
     * left as it was, which after onNewIntent means cleared.
     */
    private fun initJsParams(jsParams: List<String>?) {
        var key: String
        var value: String
        if (jsParams != null && jsParams.isNotEmpty()) {
            val jsonMap1 = HashMap<String, String>()
            val baseUrl = apiHelper.baseUrl?.replace("http://".toRegex(), "https://")
            for (temp in jsParams) {
                // Only exact key=value pairs are kept: "a=b" gives two parts, "a=b=c" gives three
                // and is skipped, and "a=" loses its empty tail to dropLastWhile and is skipped.
                val parameters = temp.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (parameters.size == 2) {
                    key = parameters[0]
                    value = parameters[1]
                    // On rooted devices basePath is turned into a full server URL with createUrl
                    // instead of being passed as given.
                    if (key == "basePath" &&
                        RootUtils.isDeviceRooted) {
                        value = apiHelper.createUrl(value)
                    }
                    jsonMap1[key] = value
                }
            }
            // Session and environment values are added after the loop, so they replace any
            // same-named keys that came from jsParams.
            jsonMap1["os_version"] = Build.VERSION.SDK_INT.toString()
            jsonMap1["galleryPath"] = apiHelper.createUrl("msGallery")
            jsonMap1["domainURL"] = baseUrl!!
            jsonMap1["loginToken"] = loginRepository.authToken
            jsonMap1["mw_session_id"] = loginRepository.phpSessionId
            if (toolType == "videotar") {
                // The video player reads its assets from the downloaded tool folder under the
                // server directory.
                jsonMap1["resourcePath"] = "file://" + presenter.getServerDir() + "/var/mozaTool/videotar/"
                if (videoFilePath.isNotEmpty()) {
                    jsonMap1["videoFile"] = videoFilePath
                    jsonMap1["autostart"] = "1" // Auto start the video

                    // A local file plays without network features, so gallery, related,
                    // full-screen and search controls are all switched off.
                    jsonMap1["no_connection"] = "1"
                    jsonMap1["showVideogalleryBtn"] = "0"
                    jsonMap1["showRelatedBtn"] = "0"
                    jsonMap1["allowFullScreen"] = "0"
                    jsonMap1["allowSearchPanel"] = "0"
                }
            }

            if (lexikonId != "0") {
                jsonMap1["lexikonId"] = lexikonId
            }
            jsObject.params = jsonMap1
        }
    }

    /**
     * Reuses this activity for a new launch. Params are cleared first so values from the previous
     * tool do not carry over into the rebuilt map.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val extras = intent.extras
        firstInit = false
        jsObject.params.clear()
        initParams(extras)
        // A different exercise reloads the tool; the same exercise keeps the open page and only
        // asks it to show results when the new jsParams contained showResult=1.
        if (!isSameExercise) {
            presenter.getTool(toolType)
        } else {
            val test_result = jsObject.params["showResult"]
            if (test_result != null) {
                if (test_result == "1") {
                    onShowTestResult(classworkExtraId)
                }
            }
            isSameExercise = false
        }
    }

    /**
     * Configures the WebView on each start: cache and cookies are wiped, the app's agent string is
     * appended to the default one, and JavaScript and DOM storage are enabled for the tool.
     */
    private fun startWebView(uri: Uri, isOnline: Boolean, context: Context) {
        binding.webView.clearCache(true)
        CookieSyncManager.createInstance(this)
        CookieManager.getInstance().removeAllCookie()
        var useragent: String = binding.webView.settings.userAgentString
        useragent += " " + presenter.getMbUserAgent()
        mozaBookLogger.log("webview", "User-Agent", useragent)
        binding.webView.settings.userAgentString = useragent
        binding.webView.settings.setSupportMultipleWindows(false)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.blockNetworkImage = false
        binding.webView.settings.blockNetworkLoads = false
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        binding.webView.settings.minimumFontSize = 1
        WebView.setWebContentsDebuggingEnabled(true)
        binding.webView.setPadding(0, 0, 0, 0)
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.background))
        binding.webView.webViewClient = object : WebViewClient() {
            // While a page loads, the toolbar is hidden and the indicator shows a loading message
            // instead of download progress.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.toolbar.visibility = View.GONE
                binding.downloadIndicator.visibility = View.VISIBLE
                binding.toolDownloadInProgress.text = Language.getLocalizedString("tool.download.progress.message")
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.downloadIndicator.visibility = View.GONE
                if (SplashActivity.isBigScreen() || context.isLandscape) {
                    binding.toolbar.visibility = View.VISIBLE
                }
                binding.webView.visibility = View.VISIBLE
            }

            // Any navigation without "SID" in the URL is loaded again with the PHP session id
            // attached. For example, a mozaweb URL "…/page?x=1" becomes "…/page?x=1&SID=<id>",
            // while "…/page" becomes "…/page?SID=<id>". Returning false lets the original
            // navigation go on as well.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // Reload pages without a session id with the session id appended
                if (!url.contains("SID")) {
                    var urlSID = ""
                    if (url.contains("?") && !url.contains("SID") && url.lowercase().contains("mozaweb")) {
                        urlSID = "$url&SID=${loginRepository.phpSessionId}"
                    } else {
                        urlSID = "$url?SID=${loginRepository.phpSessionId}"
                    }
                    view.loadUrl(urlSID)
                }
                return false
            }
        }

        // The bridge name "mozaBook" is what the page's scripts call; jsObject also carries the
        // params map built in initJsParams.
        binding.webView.addJavascriptInterface(jsObject, "mozaBook")

        // File URLs may reach other files and origins only for local tools; online tools load from
        // the server and get neither.
        binding.webView.settings.allowFileAccessFromFileURLs = !isOnline
        binding.webView.settings.allowUniversalAccessFromFileURLs = !isOnline
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Checked in order: online URL, weekly exercise page, Unity-based tool, local quiz, then
        // plain local page. Every branch passes the session id, as SID for server pages and
        // mw_session_id for local files.
        if (isOnline) {
            binding.webView.loadUrl(uri.toString() + "?SID=" + loginRepository.phpSessionId)
        } else if (uri.toString().contains("hetigyakorlo")) {
            val urlWeekly = apiHelper.createLocalizedWeeklyExerciseUrl(Language.instance.currentLanguage)
            binding.webView.loadUrl("$urlWeekly?SID=${loginRepository.phpSessionId}")
        } else if (unityToolChecker(uri.toString())) {
            val unityToolParam = apiHelper.createUnityToolUrl(toolName, Language.instance.currentLanguage)
            binding.webView.loadUrl("$unityToolParam?SID=${loginRepository.phpSessionId}")
        } else if (isToolQuiz) {
            binding.webView.loadUrl("file://$serverDir/$uri?mode=quiz&mw_session_id=${loginRepository.phpSessionId}")
        } else {
            binding.webView.loadUrl("file://$serverDir/$uri?mw_session_id=${loginRepository.phpSessionId}")
        }
    }

    /**
     * Returns whether the path names a tool in unityToolList and stores the matched name in
     * toolName for createUnityToolUrl. The loop does not stop, so if several names match, the last
     * one in the array wins.
     */
    private fun unityToolChecker(path: String): Boolean {
        var isUnityTool = false
        for (unityId in unityToolList) {
            if (path.contains(unityId)) {
                isUnityTool = true
                toolName = unityId
            }
        }
        return isUnityTool
    }

    override fun downloadTool(toolWithTranslate: MbToolWithTranslate) {
        startToolDownload(toolWithTranslate)
    }

    override fun startTool() {
        // Relies on initParams having set uri; it always loads as a local tool.
        startWebView(uri!!, false, this)
    }

    /**
     * Adds the session values to the existing params map rather than rebuilding it. resourcePath
     * points at the localized server folder instead of a file path, and uri is replaced with the
     * localized server index page.
     */
    override fun startOnlineTool(toolWithTranslate: MbToolWithTranslate) {
        val url = apiHelper.createLocalizedUrl("mozaApp/$toolType/index.html", Language.instance.currentLanguage)
        val url2 = apiHelper.createLocalizedUrl("mozaApp/$toolType", Language.instance.currentLanguage)
        jsObject.params["os_version"] = Build.VERSION.SDK_INT.toString()
        jsObject.params["galleryPath"] = apiHelper.createUrl("msGallery")
        val baseUrl = apiHelper.baseUrl?.replace("http://".toRegex(), "https://")
        jsObject.params["domainURL"] = baseUrl!!
        jsObject.params["loginToken"] = loginRepository.authToken
        jsObject.params["mw_session_id"] = loginRepository.phpSessionId
        jsObject.params["resourcePath"] = url2
        if (lexikonId != "0") {
            jsObject.params["lexikonId"] = lexikonId
        }
        uri = Uri.parse(url)
        startWebView(uri!!, true, this)
    }

    /**
     * On rooted devices the entry page is taken from the tool's online URL. For example, with
     * toolType "abc", ".../abc/abc.properties" becomes ".../abc/index.html", which createUrl then
     * turns into a full URL.
     */
    override fun toolLoaded(toolWithTranslate: MbToolWithTranslate) {
        if (RootUtils.isDeviceRooted) {
            argumentUrl = toolWithTranslate.tool.onlineUrl.replace(toolType + ".properties", "index.html")
            argumentUrl = apiHelper.createUrl(argumentUrl!!)
            uri = Uri.parse(argumentUrl)
        }
        // Precedence: classwork content is copied first, then content at argumentUrl, and only if
        // neither applies is the tool started online or locally.
        if (classworkExtraId.isNotEmpty()) {
            presenter.copyContentForClasswork(classworkExtraId, toolType)
        } else if (argumentUrl != null) {
            presenter.copyContent(argumentUrl!!, toolType)
        } else if (isOnline) {
            startOnlineTool(toolWithTranslate)
        } else {
            startTool()
        }
    }

    /**
     * A failed download leaves nothing to show, so the user gets a toast and the player closes.
     */
    override fun displayDownloadError(throwable: Throwable) {
        Timber.e(throwable)
        val error = Language.getLocalizedString("tool.download.fail.title")
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
        this.finish()
    }

    /**
     * Acts only for the open exercise. The bridge flags are set before the save call so the page's
     * htmlCallSave answer sends the solution and, if asked, disables editing.
     */
    override fun onRequestSolution(id: String?, disableEdit: Boolean) {
        if (classworkExtraId == id) {
            jsObject.setSendSolutionAfterSave(true)
            jsObject.setDisableEditAfterSave(disableEdit)
            binding.webView.loadUrl("javascript:extCallMozaBook('{\"save\":{}}')")
            finish()
            val message = Language.getLocalizedString("classwork.request.solution.message")
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOpenImageExtra(id: String?, title: String?, filePath: String?) {
        super.onOpenImageExtra(id, title, filePath)
        finish()
    }

    /**
     * Asks the page to display results, but only when the request names the classwork currently
     * open.
     */
    override fun onShowTestResult(id: String?) {
        if (classworkExtraId == id) {
            Timber.d("javascript call")
            binding.webView.loadUrl("javascript:extCallMozaBook('{\"show_result\":{}}')")
        }
    }

    /**
     * Download events from the service are filtered by tool name, so events for other tools are
     * ignored, except AllStopped.
     */
    override fun handleProgressEvent(progressEvent: ProgressEvent) {
        when (progressEvent) {
            is ProgressEvent.Downloaded -> {
                val toolName = progressEvent.toolName
                if (toolName == toolType) {
                    binding.webView.visibility = View.VISIBLE
                    if (SplashActivity.isBigScreen() || this.isLandscape) {
                        binding.toolbar.visibility = View.VISIBLE
                    }
                    binding.downloadIndicator.visibility = View.GONE
                    // Re-reads the current intent so the params and uri are rebuilt before the
                    // presenter loads the freshly downloaded tool.
                    initParams(intent.extras)
                    presenter.getTool(toolName)
                }
            }
            is ProgressEvent.Error -> {
                val toolType = progressEvent.toolName
                if (toolType == this.toolType) {
                    val error = Language.getLocalizedString("tool.download.fail.title")
                    Toast.makeText(this, error, Toast.LENGTH_LONG).show()
                    this.finish()
                }
            }
            is ProgressEvent.Progress -> {
                val (toolType, currentProgress) = progressEvent
                if (toolType == this.toolType) {
                    Timber.d("progress: %s", currentProgress)
                    // The bar's maximum is 100, set in onCreate, so currentProgress is used
                    // directly as a percentage.
                    binding.progressBar.progress = currentProgress
                }
            }
            // A stopped download leaves nothing to show, so the waiting player closes.
            is ProgressEvent.Stopped -> {
                if (progressEvent.toolName == this.toolType) {
                    this.finish()
                }
            }
            // Closes regardless of which tool this player shows.
            ProgressEvent.AllStopped -> this.finish()
        }
    }

    /**
     * Bridge object exposed to the page. The two flags are set by onRequestSolution and each is
     * reset to false once htmlCallSave has acted on it.
     */
    inner class ToolJsObject : MozaBookJsObject() {
        private var sendSolutionAfterSave = false
        private var disableEditAfterSave = false

        fun getSendSolutionAfterSave(): Boolean {
            return sendSolutionAfterSave
        }

        fun setSendSolutionAfterSave(sendSolutionAfterSave: Boolean) {
            this.sendSolutionAfterSave = sendSolutionAfterSave
        }

        fun getDisableEditAfterSave(): Boolean {
            return disableEditAfterSave
        }

        fun setDisableEditAfterSave(disableEditAfterSave: Boolean) {
            this.disableEditAfterSave = disableEditAfterSave
        }

        /**
         * Lets the page close the player directly.
         */
        @JavascriptInterface
        override fun closeActivity() {
            finish()
        }

        /**
         * Handles messages from the page. Each top-level key names a command whose value must be a
         * JSON object; if any value is not an object, getJSONObject throws and the keys after it
         * are not handled.
         */
        @JavascriptInterface
        fun mozabookCallJSON(json: String) {
            // The conversion maps each character below 256 back to one byte, then reads those
            // bytes as UTF-8, so the JSON parser sees multibyte characters correctly.
            try {
                // Re-decode the incoming text as UTF-8
                val mozabookJSON =
                    JSONObject(
                        String(json.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
                    )
                val iterator = mozabookJSON.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    Timber.d("mozabookCallJSON %s", key)
                    val value = mozabookJSON.getJSONObject(key)
                    when (key) {
                        "htmlCallSave" -> {
                            val state = value.optString("stateXml")
                            val type = value.optString("type")
                            // A save is sent as the classwork solution when one was requested or
                            // when the page itself marks it for the teacher; only the teacher case
                            // shows a toast and closes the player.
                            if (sendSolutionAfterSave || type == "sendToTeacher") {
                                val solution = Solution(classworkExtraId, state)
                                eventBus.post(
                                    ClassworkData.SEND_SOLUTION(solution)
                                )
                                sendSolutionAfterSave = false
                                val message = Language.getLocalizedString("classwork.send.solution.message")
                                if (type == "sendToTeacher") {
                                    Toast.makeText(this@ToolActivity, message, Toast.LENGTH_SHORT).show()
                                    finish()
                                }
                            }
                            if (disableEditAfterSave) {
                                // Bridge calls arrive off the UI thread, and WebView calls must
                                // run on the main looper, so the disable_edit call is posted
                                // there.
                                Handler(this@ToolActivity.mainLooper).post {
                                    binding.webView.loadUrl("javascript:extCallMozaBook('{\"disable_edit\":{}}')")
                                }
                                disableEditAfterSave = false
                            }
                        }
                        "htmlCallLog" -> {
                            Timber.d(value.optString("output"))
                        }
                        "htmlCallClose" -> finish()
                        "htmlCallEventLog" -> {
                            // Missing fields read as empty strings, and time_spent as 0, before
                            // being passed to the event logger.
                            val event_type = value.optString("event_type")
                            val part_content = value.optString("part_content")
                            val created_at = value.optString("created_at")
                            val time_spent = value.optLong("time_spent")
                            eventLogger.recordToolLog(event_type, part_content, created_at, time_spent)
                        }
                        else -> {
                        }
                    }
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

    companion object {
        const val EXTRA_CONTENT_SOURCE_PATH = "content_source_path"
    }
}
