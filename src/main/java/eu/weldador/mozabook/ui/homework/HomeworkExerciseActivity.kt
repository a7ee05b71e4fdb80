package eu.weldador.mozabook.ui.homework

import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import eu.weldador.mozabook.databinding.ActivityHomeworkExerciseBinding
import eu.weldador.mozabook.ui.BaseActivity
import eu.weldador.mozabook.utils.MozaBookJsObject
import javax.inject.Inject
import javax.inject.Named

/**
 * Shows one homework exercise: a web view on the exercise URL that ExtraPlayer.playHomework
 * passes (extras title, environment, argumentUrl, jsParams). The page reads the "key=value"
 * entries of jsParams, and the environment, through the "mozaBook" JavaScript object.
 */
class HomeworkExerciseActivity : BaseActivity() {

    @Inject
    @Named("user-agent")
    lateinit var userAgent: String

    lateinit var webView: WebView

    private lateinit var binding: ActivityHomeworkExerciseBinding

    private val jsObject = object : MozaBookJsObject() {
        @JavascriptInterface
        override fun closeActivity() {
            runOnUiThread { finish() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeworkExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        webView = binding.webview

        val extras = intent.extras
        val url = extras?.getString("argumentUrl")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        title = extras.getString("title", "")

        extras.getString("environment")?.let { jsObject.params["environment"] = it }
        for (param in extras.getStringArrayList("jsParams") ?: arrayListOf<String>()) {
            // Split at the first "=" only, so a value may itself hold "=".
            val index = param.indexOf('=')
            if (index > 0) jsObject.params[param.substring(0, index)] = param.substring(index + 1)
        }

        val settings = webView.settings
        settings.userAgentString = settings.userAgentString + " " + userAgent
        mozaBookLogger.log("webview", "User-Agent", settings.userAgentString)
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.loadsImagesAutomatically = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Links stay inside this web view instead of opening a browser.
        webView.webViewClient = WebViewClient()
        webView.addJavascriptInterface(jsObject, "mozaBook")
        webView.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }

    override fun getScreenName(): String = "HomeworkExercise"
}
