package eu.weldador.mozabook.utils

import android.webkit.JavascriptInterface
import java.util.HashMap

open class MozaBookJsObject {

    /**
     * Stores the parameters
     */
    var params = HashMap<String, String>()

    @JavascriptInterface
    open fun closeActivity() {

    }

    @JavascriptInterface
    fun playVideo(url: String) {

    }

    /**
     * Called from JavaScript to get a parameter passed to the page.
     * @param paramName the name of the requested parameter
     * @return the requested parameter
     */
    @JavascriptInterface
    fun getParam(paramName: String): String? {
        // Returns null for a name not in params.
        return params[paramName]
    }

}
