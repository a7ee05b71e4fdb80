/*
 * Shows a web page in a WebView and ties it to the app's login session by adding the stored PHP
 * session id as an SID query parameter to the start URL, to links on the session host and to
 * opened extras. onCreate builds the URL from the intent extras, clears cookies and cache, sets up
 * the WebView, installs the navigation client and the JavaScript bridges, and then loads the page.
 * Each page start resets the sessionPage flag, which the login, tool and extra bridges check.
 * Downloads go through DownloadManager; if storage permission is missing, the URL and disposition
 * wait in fields until the permission result arrives. Results go back through setResult before
 * finish, and a finishing screen that is neither a legal notice nor a microcurriculum reopens the
 * splash screen.
 */
package eu.weldador.mozabook.ui.webview

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.Window
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.unity3d.player.UnityStarterActivity
import eu.weldador.mozabook.databinding.ActivityWebshopBinding
import eu.weldador.mozabook.ui.ExtraPlayerActivity
import eu.weldador.mozabook.ui.splash.SplashActivity
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookJsObject
import javax.inject.Inject
import timber.log.Timber

class WebViewActivity: ExtraPlayerActivity(), WebPlayerView {

    private lateinit var binding: ActivityWebshopBinding
    @Inject lateinit var presenter: WebViewPresenter
    /**
     * Download URL kept while the storage permission request is pending; it is cleared after the
     * deferred download is enqueued.
     */
    var url: String? = null
    private var contentDisposition: String? = null
    /**
     * Int read from EXTRA_TYPE; it stays TYPE_WEBSHOP (0) when there are no extras or the key is
     * absent.
     */
    var type = 0
    /**
     * String read from the same EXTRA_TYPE key; onDestroy only checks it for "microcurriculum".
     */
    private var typeOfExtra = ""
    // Only a page of the session's host may use the login and tool/extra bridges.
    @Volatile private var sessionPage = true

    /**
     * Exposed to pages as "mozaBookLocal". closeActivity is not gated, but the login callbacks run
     * on the bridge thread and read sessionPage, which onPageStarted writes on the UI thread.
     */
    private val localJsObject = object : MozaBookJsObject() {
        @JavascriptInterface
        override fun closeActivity() {
            finish()
        }

        @JavascriptInterface
        fun failLogin(error: String) {
            // Failure comes back under RESULT_OK, like success, with an empty logged_in_user, so
            // the caller tells the two apart by that value.
            if (!sessionPage) return
            Timber.d("login failed, error: %s", error)
            val intent = Intent()
            intent.putExtra("logged_in_user", "")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        @JavascriptInterface
        fun completeLogin(params: String) {
            if (!sessionPage) return
            val intent = Intent()
            // The page's params string goes back to the caller unchanged.
            intent.putExtra("logged_in_user", params)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun getScreenName(): String = "WebView"

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes before any layout is inflated, so onDestroy must cope with an uninitialised
        // binding.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)) {
            finish()
            return
        }
        // getInstance throws when the WebView provider cannot load; catching the exception lets
        // the screen close instead of crashing.
        try {
            CookieManager.getInstance()
        } catch (e: Exception) {
            finish()
            return
        }
        // A window feature must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ActivityWebshopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without extras this stays "", and that empty string is what gets loaded below.
        var finalUrl: String? = ""
        val extras = intent.extras
        if (extras != null) {
            // Example: starter(ctx, url, TYPE_LEGAL_NOTICE) gives type 1, which registers the
            // LegalNotice bridge.
            type = if (extras.containsKey(EXTRA_TYPE)) extras.getInt(EXTRA_TYPE) else WebViewActivity.TYPE_WEBSHOP
            val url = extras.getString(EXTRA_URL)
            // Bundle.getString returns null when the key holds an Int, as starter stores it, so
            // typeOfExtra becomes "" in that case.
            typeOfExtra = if (intent.hasExtra(EXTRA_TYPE)) extras.getString(EXTRA_TYPE) ?: "" else ""
            // A missing EXTRA_URL throws here. A value such as "codeAB12" passes "AB12" to
            // getActivationUrl; replace removes every "code" in the string.
            finalUrl = if (url!!.startsWith("code")) {
                apiHelper.getActivationUrl(Language.instance.currentLanguage, url.replace("code", ""))
            } else {
                createUrl(url)
            }
            // classworkExtraId only changes when the extra is present.
            if (extras.containsKey(EXTRA_CLASSWORK_ID)) {
                classworkExtraId = extras.getString(EXTRA_CLASSWORK_ID, "")
            }
            val phpSessionId = loginRepository.phpSessionId
            if (phpSessionId.isNotEmpty()) {
                val uri = Uri.parse(finalUrl).buildUpon()
                if (!uri.toString().contains("SID")) {
                    uri.appendQueryParameter("SID", phpSessionId)
                }
                finalUrl = uri.build().toString()
            }
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.backButton.setOnClickListener { view: View? -> onBackButtonClick() }
        binding.forwardButton.setOnClickListener { view: View? -> onForwardButtonClick() }
        // Cookies and cache are wiped each time the screen opens, so the page starts with no
        // stored cookies and the SID parameter carries the session.
        run {
            CookieSyncManager.createInstance(this)
            CookieManager.getInstance().removeAllCookie()
            binding.webView.clearCache(true)
            val webSettings = binding.webView.settings
            val userAgent = presenter.mbUserAgent
            mozaBookLogger.log("webview", "User-Agent", presenter.mbUserAgent)
            webSettings.userAgentString = userAgent
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.allowContentAccess = true
            webSettings.allowFileAccess = true
            webSettings.loadsImagesAutomatically = true
            webSettings.blockNetworkImage = false
            webSettings.blockNetworkLoads = false
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings.databaseEnabled = true
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            // Remote inspection is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true cancels the WebView's own load because this code handles the URL or
            // drops it; returning false lets the WebView load it unchanged.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                if (presenter.isDomainDisabled(url)) return true
                if (url.startsWith("intent://")) {
                    val tokens = url.split("#").toTypedArray()
                    if (tokens.size > 1) {
                        val webviewUrl3D = "m3d://mozaik3D////#" + tokens[1]
                        Timber.i("Webview url3D: %s", webviewUrl3D)
                        val unityIntent = Intent(this@WebViewActivity, UnityStarterActivity::class.java)
                        unityIntent.data = Uri.parse(webviewUrl3D)
                        this@WebViewActivity.startActivity(unityIntent)
                        return true
                    }
                    return false
                } else if (!isSessionHost(request.url)) {
                    return false
                } else if (url.contains("SID")) {
                    return false
                } else if (url.contains("?") && !url.contains("SID")) {
                    url.lowercase().apply {
                        if (this.contains("mozaweb")) {
                            val SIDurl = url + "&SID=" + loginRepository.phpSessionId
                            view.loadUrl(SIDurl)
                            return true
                        }
                    }
                }
                view.loadUrl(url + (if (url.contains("?")) "&" else "?") + "SID=" + loginRepository.phpSessionId)
                return true
            }
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Re-evaluated on every page start, so a redirect to a foreign host turns the
                // gated bridges off until a session-host page starts again.
                sessionPage = isSessionHost(Uri.parse(url))
                binding.url.text = ""
            }

            // Back and forward buttons follow the history after each load; 0.6 alpha marks them as
            // disabled.
            override fun onPageFinished(view: WebView, url: String) {
                binding.title.text = view.title
                if (binding.webView == null) return
                if (binding.webView.canGoBack()) {
                    binding.backButton.isEnabled = true
                    binding.backButton.alpha = 1f
                } else {
                    binding.backButton.isEnabled = false
                    binding.backButton.alpha = 0.6f
                }
                if (binding.webView.canGoForward()) {
                    binding.forwardButton.isEnabled = true
                    binding.forwardButton.alpha = 1f
                } else {
                    binding.forwardButton.isEnabled = false
                    binding.forwardButton.alpha = 0.6f
                }
            }
        }
        // Bridges are registered before the first load so that the first page can already call
        // them.
        binding.webView.addJavascriptInterface(localJsObject, "mozaBookLocal")
        binding.webView.addJavascriptInterface(ExtraPlayerJsObject(), "extraPlayer")
        if (type == WebViewActivity.TYPE_LEGAL_NOTICE) {
            binding.webView.addJavascriptInterface(LegalNoticeJsObject(), "LegalNotice")
        }
        binding.webView.loadData("", "text/html", null)
        binding.webView.loadUrl(finalUrl!!)
        // Sets the initial disabled state; onPageFinished updates it once pages load.
        if (!binding.webView.canGoBack()) {
            binding.backButton.isEnabled = false
            binding.backButton.alpha = 0.6f
        }
        if (!binding.webView.canGoForward()) {
            binding.forwardButton.isEnabled = false
            binding.forwardButton.alpha = 0.6f
        }
        // Only the url and contentDisposition parameters of the download callback are used.
        binding.webView.setDownloadListener { url, _, contentDisposition, _, _ ->
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(this@WebViewActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                this@WebViewActivity.url = url
                this@WebViewActivity.contentDisposition = contentDisposition
                ActivityCompat.requestPermissions(this@WebViewActivity, arrayOf(permission), WRITE_EXTERNAL_STORAGE_REQUEST_CODE) // save file
                Timber.d("check permission")
            } else {
                enqueueDownloadableInDownloadManager(url, contentDisposition)
            }
        }
        presenter.attachView(this)
    }

    private fun isSessionHost(uri: Uri): Boolean {
        val host = uri.host?.lowercase() ?: return false
        val baseHost = Uri.parse(apiHelper.baseUrl).host?.lowercase()?.removePrefix("www.") ?: return false
        if (baseHost.isEmpty()) return false
        return host == baseHost || host.endsWith(".$baseHost")
    }

    private fun enqueueDownloadableInDownloadManager(url: String, contentDisposition: String) {
        val request = DownloadManager.Request(Uri.parse(url))
        // Example: attachment; filename="report.pdf" gives report.pdf. When the pattern does not
        // match, the whole header string becomes the file name.
        val fileName = contentDisposition.replaceFirst("(?i)^.*filename=\"([^\"]+)\".*$".toRegex(), "$1")
        // The WebView cookies for baseUrl go only to URLs on the session host.
        if (isSessionHost(Uri.parse(url))) {
            request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(apiHelper.baseUrl))
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val downloadManager = this@WebViewActivity.getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    public override fun onDestroy() {
        // Checks isInitialized because onCreate can finish before the binding is inflated.
        if (this::binding.isInitialized && binding.webView != null) {
            binding.webView.stopLoading()
            binding.webView.destroy()
        }
        if (presenter != null) presenter.detachView()
        super.onDestroy()
        // The legal notice answers the screen that started it for its result.
        if (isFinishing && typeOfExtra != null && type != TYPE_LEGAL_NOTICE) {
            // Example: typeOfExtra "" does not contain "microcurriculum", so the splash screen
            // starts; a microcurriculum screen just closes.
            if (!typeOfExtra!!.contains("microcurriculum")) {
                startActivity(Intent(this, SplashActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Only one permission is requested, so grantResults[0] decides the outcome. A denial drops the
     * pending download, which stays in the fields until the next request overwrites it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Timber.d("write external storage permission granted")
                if (url != null && contentDisposition != null) {
                    enqueueDownloadableInDownloadManager(url!!, contentDisposition!!)
                    url = null
                    contentDisposition = null
                }
            } else {
                Timber.d("write external storage permission denied")
            }
        }
    }

    /**
     * The base class opens the tool first, then this screen closes.
     */
    override fun onOpenToolExtra(id: String, title: String, toolType: String?, argumentPath: String, additionalParams: Map<String, String>?) {
        super.onOpenToolExtra(id, title, toolType, argumentPath, additionalParams)
        finish()
    }

    /**
     * The base class opens the image first, then this screen closes.
     */
    override fun onOpenImageExtra(id: String?, title: String?, filePath: String?) {
        super.onOpenImageExtra(id, title, filePath)
        finish()
    }

    private fun onBackButtonClick() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        }
    }

    private fun onForwardButtonClick() {
        if (binding.webView.canGoForward()) {
            binding.webView.goForward()
        }
    }

    /**
     * The system back action walks the page history first and leaves the screen only when no page
     * is left.
     */
    public override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * WebView calls must run on the UI thread, hence runOnUiThread. A null id throws in the !!
     * unwrap.
     */
    override fun onOpenWebView(id: String?, url: String?) {
        runOnUiThread {
            classworkExtraId = id!!
            binding.webView.loadUrl(createUrl(url)!!)
        }
    }

    /**
     * Turns a relative path into a URL localized to the current language; absolute http(s) URLs are kept.
     */
    private fun createUrl(homeUrl: String?): String? {
        // A null input comes back as null; anything starting with "http", including https, is
        // returned unchanged.
        var url: String? = homeUrl
        if (url != null && !url.startsWith("http")) {
            val currentLanguage = Language.instance.currentLanguage
            url = apiHelper.createLocalizedUrl(url, currentLanguage)
        }
        return url
    }

    /**
     * Not gated by sessionPage. Both answers use RESULT_OK and differ only in the "accepted"
     * boolean.
     */
    inner class LegalNoticeJsObject {
        @JavascriptInterface
        fun accept() {
            val intent = Intent()
            intent.putExtra("accepted", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        @JavascriptInterface
        fun decline() {
            val intent = Intent()
            intent.putExtra("accepted", false)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Exposed as "extraPlayer"; both methods do nothing unless the current page is on the session
     * host.
     */
    inner class ExtraPlayerJsObject {
        @JavascriptInterface
        fun openTool(toolName: String?, src: String?, title: String?) {
            if (!sessionPage) return
            Timber.d("tool name: %s, state xml: %s, title: %s", toolName, src, title)
            // Any null argument throws in the !! unwraps.
            Activities.Tool.startOnlineTool(this@WebViewActivity, toolName!!, title!!, src!!)
        }

        @JavascriptInterface
        fun openExtra(type: String?, src: String, title: String?) {
            if (!sessionPage) return
            var finalSrc = apiHelper.createUrl(src)
            if (!finalSrc.contains("SID")) {
                finalSrc += (if (finalSrc.contains("?")) "&" else "?") + "SID=${loginRepository.phpSessionId}"
            }
            // Types other than these three are ignored.
            when (type) {
                "video" -> startActivity(Activities.Video.start(this@WebViewActivity, extraId = finalSrc, title = title!!, online = true))
                "sound" -> Activities.Audio.startOnlineAudio(this@WebViewActivity, title!!, finalSrc, null)
                "microcurriculum" -> {
                    // Uses the raw src, not finalSrc. Example: "mc/123/" splits to
                    // ["mc","123",""], the trailing empty part is dropped, and azon "123" is taken
                    // from index 1, so fewer than two parts throws.
                    val segments = src.split("/")
                    val azon = segments.dropLastWhile { it.isEmpty() }.toTypedArray()
                    val path = "Microcurriculum/view?azon=" + azon[1]
                    val intent = Intent(this@WebViewActivity, WebViewActivity::class.java)
                    val language = Language.instance
                    intent.putExtra(EXTRA_URL, apiHelper.createLocalizedUrl(path, language.currentLanguage))
                    // A String under EXTRA_TYPE is what the new screen's onDestroy checks to skip
                    // reopening the splash screen.
                    intent.putExtra(EXTRA_TYPE, "microcurriculum")
                    this@WebViewActivity.startActivity(intent)
                }
            }
        }
    }

    companion object {
        const val TYPE_WEBSHOP = 0
        const val TYPE_LEGAL_NOTICE = 1

        const val EXTRA_URL = "home_url"
        const val EXTRA_TYPE = "type"

        /**
         * Matched in onRequestPermissionsResult to recognise the storage permission answer.
         */
        private const val WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 42

        /**
         * Stores type as an Int, which onCreate reads with getInt.
         */
        fun starter(context: Context, url: String, type: Int = WebViewActivity.TYPE_WEBSHOP): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(WebViewActivity.EXTRA_URL, url)
                putExtra(EXTRA_TYPE, type)
            }
        }
    }

}
