package eu.weldador.mozabook.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import eu.weldador.mozabook.utils.Language
import java.io.File
import timber.log.Timber

/**
 * Runs a downloaded "html5" extra: the HTML app unpacked in the extra's folder (extra "path",
 * <extras>/<lexikonId>/extra/) is shown full screen in a WebView, starting at its index.html (or
 * the first .html file there). "bid" is the book the extra belongs to and "type" the extra type.
 */
class Html5AppActivity : BaseActivity() {

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        val bookId = extras?.getString(EXTRA_BOOK_ID)
        val type = extras?.getString(EXTRA_TYPE)
        val startPage = extras?.getString(EXTRA_PATH)?.let { findStartPage(File(it)) }
        if (startPage == null) {
            Toast.makeText(this, Language.getLocalizedString("extra.open.failed"), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        Timber.d("html5 extra of %s (%s): %s", bookId, type, startPage)

        val view = WebView(this)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.settings.allowFileAccess = true
        view.webViewClient = WebViewClient()
        setContentView(view)
        webView = view
        view.loadUrl("file://" + startPage.absolutePath)
    }

    private fun findStartPage(folder: File): File? {
        val index = File(folder, "index.html")
        if (index.isFile) return index
        return folder.listFiles { f -> f.isFile && f.name.endsWith(".html", ignoreCase = true) }
            ?.minByOrNull { it.name }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val view = webView
        if (view != null && view.canGoBack()) {
            view.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    override fun getScreenName(): String = "Html5App"

    companion object {
        const val EXTRA_BOOK_ID = "bid"
        const val EXTRA_TYPE = "type"
        const val EXTRA_PATH = "path"
    }
}
