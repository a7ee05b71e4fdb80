package eu.weldador.mozabook.ui.booklet

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.unity3d.player.UnityStarterActivity

import eu.weldador.mozabook.databinding.ActivityBookletBinding
import eu.weldador.mozabook.ui.BaseActivity
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookJsObject

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class BookletActivity : BaseActivity(), BookletView {

    private var binding: ActivityBookletBinding? = null

    @Inject
    @Named("user-agent")
    lateinit var userAgent: String
    @Inject
    lateinit var bookletPresenter: BookletPresenter

    private var bookletId: String? = null
    /**
     * -1 means no page index was given; onStart checks it before pageUuid, so a real index wins
     * over a uuid.
     */
    private var pageIndex: Int = -1
    private var pageUuid: String? = null

    /**
     * If download permission is needed, param pass url and disposition info
     */
    var url: String? = null
    /**
     * Neither field is cleared when permission is denied, and a later download that needs
     * permission overwrites both, so at most one download waits for the grant.
     */
    var contentDisposition: String? = null

    val jsObject: MozaBookJsObject = object : MozaBookJsObject() {
        @JavascriptInterface
        override fun closeActivity() {
            finish()
        }

    }

    override fun getScreenName(): String = "Booklet"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportRequestWindowFeature(1)
        binding = ActivityBookletBinding.inflate(layoutInflater)

        setContentView(binding!!.root)

        // Without extras bookletId stays null, and the non-null assertion in onStart fails, so the
        // start intent is expected to come from getBookletStartIntent.
        intent.extras?.let {
            initParam(it)
        }

        // setWebView runs before the presenter is attached and before onStart calls getBooklet, so
        // settings, clients and the JS interface are in place before any presenter URL is loaded.
        setWebView()
        enableImmersiveMode()
        bookletPresenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()

        // Builds the optional page query pair: pageIndex 3 gives ("page", "3"); pageIndex -1 with
        // a uuid gives ("page_uuid", uuid); neither gives null.
        val page = when {
            pageIndex != -1 -> Pair("page", pageIndex.toString())
            pageUuid != null -> Pair("page_uuid", pageUuid!!)
            else -> null
        }

        // Runs on every onStart, so returning to the activity requests the booklet again.
        bookletPresenter.getBooklet(bookletId!!, page)
    }

    override fun onDestroy() {
        super.onDestroy()
        bookletPresenter.detachView()
        // The WebView is stopped and destroyed after the presenter is detached, releasing its page
        // and resources with the activity.
        binding!!.webView.apply {
            stopLoading()
            destroy()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the request made by the download listener is handled here.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Timber.d("write external storage permission granted")

                // Runs the download stashed by the download listener, then clears it so a later
                // grant does not enqueue it again.
                if (url != null && contentDisposition != null) {
                    enqueueDownloadableContent(url!!, contentDisposition!!)
                    url = null
                    contentDisposition = null
                }

            } else {
                Timber.d("write external storage permission denied")
            }
        }
    }

    private fun enqueueDownloadableContent(url: String, contentDisposition: String) {
        val request = DownloadManager.Request(Uri.parse(url))
        // Case-insensitive match with optional quotes, stopping at a quote or semicolon:
        // `attachment; filename="notes.pdf"` yields "notes.pdf"; no match yields "".
        var filename = "(?i)filename\\s*=\\s*\"?([^\";]+)\"?".toRegex()
            .find(contentDisposition)?.groupValues?.get(1)?.trim() ?: ""

        if (filename.isEmpty()) {
            val strings = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (strings.size < 1) {
                return
            }
            filename = strings[strings.size - 1]
        }

        // Copies the WebView's cookies for apiHelper.baseUrl onto the request so DownloadManager
        // sends the same session as the page.
        val cookie = CookieManager.getInstance().getCookie(apiHelper.baseUrl)
        request.addRequestHeader("Cookie", cookie)
        // The file is saved under that name in the public Downloads folder, and its notification
        // stays after completion.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)
    }

    override fun onOpenToolExtra(
        id: String,
        title: String,
        toolType: String?,
        argumentPath: String,
        additionalParams: Map<String, String>?
    ) {
        // Base-class handling runs first, then the booklet closes; onOpenImageExtra follows the
        // same order.
        super.onOpenToolExtra(id, title, toolType, argumentPath, additionalParams)
        finish()
    }

    override fun onOpenImageExtra(id: String?, title: String?, filePath: String?) {
        super.onOpenImageExtra(id, title, filePath)
        finish()
    }

    private fun initParam(bundle: Bundle) {
        // A missing document id becomes "" rather than null.
        bookletId = bundle.getString(EXTRA_DOCUMENT_ID, "")
        pageIndex = bundle.getInt(EXTRA_PAGE_INDEX, -1)
        pageUuid = bundle.getString(EXTRA_PAGE_UUID)
    }

    override fun closePublication(docCode: String?) {
        // A close request for a different document code leaves this booklet open.
        if (bookletId == docCode) {
            finish()
        }
    }

    override fun displayLoader() {
        binding!!.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        binding!!.progressBar.visibility = View.GONE
    }

    override fun finishWithToast() {
        Toast.makeText(this, Language.getLocalizedString("books.not.available"), Toast.LENGTH_SHORT)
            .show()
        finish()
    }

    override fun loadBookletUrl(url: String) {
        // The WebView is made visible only once the presenter supplies a URL.
        binding!!.webView.visibility = View.VISIBLE
        binding!!.webView.loadUrl(url)
    }

    private fun setWebView() {
        // Cache and all cookies are cleared each time the activity is created, so the session is
        // carried by the SID query parameter added in shouldOverrideUrlLoading instead.
        binding!!.webView.clearCache(true)
        CookieSyncManager.createInstance(this)
        val myCookieManager = CookieManager.getInstance()
        myCookieManager.removeAllCookie()

        binding!!.webView.settings.apply {
            mozaBookLogger.log("webview", "User-Agent", this@BookletActivity.userAgent)
            userAgentString = this@BookletActivity.userAgent

            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = true

            loadsImagesAutomatically = true
            blockNetworkImage = false
            blockNetworkLoads = false

            cacheMode = WebSettings.LOAD_DEFAULT

            databaseEnabled = true

            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            minimumFontSize = 1


            // This call is static and applies to every WebView in the process, not only this one.
            WebView.setWebContentsDebuggingEnabled(true)
        }

        binding!!.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                Timber.d("Webview debug: %s -- From line %d of %s", cm.message(), cm.lineNumber(), cm.sourceId())
                // Returning true marks the console message as handled after it is sent to Timber.
                return true
            }
        }

        binding!!.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url: String = request.url.toString()
                if (url.startsWith("intent://")) {
                    val splitUrl = url.split("#")
                    if (splitUrl.size > 1) {
                        val url3D = "m3d://mozaik3D////#${splitUrl[1]}"
                        Timber.i("Booklet url3D: %s", url3D)
                        val i3D = Intent(this@BookletActivity, UnityStarterActivity::class.java)
                        i3D.data = Uri.parse(url3D)
                        startActivity(i3D)
                        return true
                    } else {
                        return false
                    }
                } else if (request.url.host?.lowercase(Locale.ROOT)?.contains("mozaweb") != true) {
                    return false
                } else if (url.contains("?") && !url.contains("SID")) {
                    var lowerUrl = url.lowercase(Locale.ROOT)
                    if (lowerUrl.contains("mozaweb")) {
                        lowerUrl = url + "&SID=" + loginRepository.phpSessionId
                        view.loadUrl(lowerUrl)
                        return true
                    }
                }
                // URLs already containing "SID" (case-sensitive) load unchanged.
                if (url.contains("SID")) {
                    return false
                }
                val mySession = url + "?SID=" + loginRepository.phpSessionId
                view.loadUrl(mySession)
                return true
            }
        }

        jsObject.apply {
            // The parameter is set before the object is added as a JS interface, so pages can read
            // it from their first load.
            params["os_version"] = Build.VERSION.SDK_INT.toString()
        }
        binding!!.webView.setPadding(0, 0, 0, 0)

        binding!!.webView.addJavascriptInterface(jsObject, "mozaBookLocal")
        binding!!.webView.loadData("", "text/html", null)

        // Without the storage permission, the download is stashed in the fields and permission is
        // requested; onRequestPermissionsResult enqueues it once granted. With the permission, it
        // is enqueued immediately.
        binding!!.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                this.url = url
                this.contentDisposition = contentDisposition

                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE
                )
                Timber.d("check permission")
            } else {
                enqueueDownloadableContent(url, contentDisposition)
            }
        }

        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    companion object {

        const val EXTRA_URL = "home_url"

        private const val EXTRA_DOCUMENT_ID = "extra_document_id"
        private const val EXTRA_PAGE_INDEX = "page_index"
        private const val EXTRA_PAGE_UUID = "page_uuid"

        /**
         * Must match the check in onRequestPermissionsResult.
         */
        private const val WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 42

        /**
         * Index overload: onStart uses this page index unless it is -1. The uuid overload leaves
         * the index unset, so it reads back as -1 and the uuid is used.
         */
        fun getBookletStartIntent(
            context: Context?,
            bookletId: String?,
            pageIndex: Int
        ): Intent {
            val intent = Intent(context, BookletActivity::class.java)
            intent.putExtra(EXTRA_PAGE_INDEX, pageIndex)
            intent.putExtra(EXTRA_DOCUMENT_ID, bookletId)
            return intent
        }
        fun getBookletStartIntent(
            context: Context?,
            bookletId: String?,
            pageUuid: String?
        ): Intent {
            val intent = Intent(context, BookletActivity::class.java)
            intent.putExtra(EXTRA_PAGE_UUID, pageUuid)
            intent.putExtra(EXTRA_DOCUMENT_ID, bookletId)
            return intent
        }
    }

}
