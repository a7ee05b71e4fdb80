@file:JvmName("Extensions")

package eu.weldador.mozabook.utils.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import android.util.DisplayMetrics
import android.view.Surface
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import eu.weldador.mozabook.database.entities.ExtraFile
import eu.weldador.mozabook.ui.views.Translated
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.intToRoman
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

fun TextView.localizedText(key: String) {
    text = Language.getLocalizedString(key)
}


// this is linked to translations keys containing '%s' that need to be replaced
fun TextView.formattedLocalizedText(key: String, vararg args: Any?) {
    text = String.format(Language.getLocalizedString(key), *args)
}

fun Button.localizedText(key: String) {
    text = Language.getLocalizedString(key)
}

/**
 * To get the real orientation of the screen we need to consider that orientation should be considered Portrait
 * if the screen height is bigger than its width and that orientation should be considered Landscape
 * if the screen width is bigger than its height.
 * If the 'natural' orientation of the device is landscape used mostly on tablets we need to invert
 * the portrait vs landscape cases here.
 */
fun AppCompatActivity.getOrientation(): Int {

    val rotation = windowManager.defaultDisplay.rotation
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    val screenWidth = displayMetrics.widthPixels
    val screenHeight = displayMetrics.heightPixels

    // Rotation 0 or 180 with height greater than width means the device's natural orientation is
    // portrait.
    when {
        (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && screenHeight > screenWidth ->
            return when (rotation) {
                Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && screenWidth > screenHeight) ->
            return when (rotation) {
                Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        else -> return when (rotation) {
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

    }
}

/**
 * 1 and 9 are the portrait and reverse-portrait constants in ActivityInfo. 0 and 8 are landscape
 * and reverse landscape.
 */
fun AppCompatActivity.isInPortraitMode(): Boolean = getOrientation() == 1 || getOrientation() == 9
fun AppCompatActivity.isInLandscapeMode(): Boolean = getOrientation() == 0 || getOrientation() == 8
fun AppCompatActivity.getReadableOrientation(): String {
    val orientation = getOrientation()
    return if (orientation == 0 || orientation == 8) "landscape" else "portrait"
}

fun AppCompatActivity.viewInExternalBrowser(url: String) {
    val webPage = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, webPage)
    // If no app can handle the URL, nothing happens, so startActivity is never reached without a
    // handler.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

// Applies the current language to every Translated view below rootView.
fun AppCompatActivity.changeLang(rootView: ViewGroup) {
    // A ViewGroup is only descended into. updateLang runs only on Translated views that are not
    // groups.
    for (i in 0 until rootView.childCount) {
        val view = rootView.getChildAt(i)
        if (view is ViewGroup) {
            changeLang(view)
        } else if (view is Translated) { // Special case for translated components
            view.updateLang()
        }
    }
}

// Context
val Context.isPortrait: Boolean
    get() = when (resources.configuration.orientation) {
        // An undefined or square configuration counts as not portrait, so isLandscape is true for
        // it.
        Configuration.ORIENTATION_PORTRAIT -> true
        Configuration.ORIENTATION_LANDSCAPE -> false
        else -> false
    }

val Context.isLandscape: Boolean
    get() = !isPortrait


// String
fun String.truncateAt(length: Int): String {
    // "abcdef".truncateAt(3) gives "abc". A string shorter than the limit comes back unchanged.
    return if (this.length >= length) {
        this.substring(0, length)
    } else {
        this
    }
}

private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()

fun CharSequence.unaccent(): String {
    // NFD splits "é" into "e" plus a combining accent, which the regex removes, so "Café" becomes
    // "Cafe".
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    return REGEX_UNACCENT.replace(temp, "")
}

// Cursor
fun Cursor.getIntByColumn(column:String) =
    this.getInt(this.getColumnIndex(column))

fun Cursor.getLongByColumn(column:String) =
    this.getLong(this.getColumnIndex(column))

/**
 * A NULL column value fails the non-null return type.
 */
fun Cursor.getStringByColumn(column:String): String =
    this.getString(this.getColumnIndex(column))

// Int
fun Int.toRomanNumeral() =
    intToRoman(this).lowercase(Locale.ROOT)


//Strings
fun String.toInt(default: Int = 0): Int = try {
    // Any parse failure gives default: "12" becomes 12, while "abc" and "99999999999" become 0.
    Integer.parseInt(this)
} catch (e: Exception) {
    default
}

fun ExtraFile.shouldDownloadFile(documentLang: String, readersLang: String, fromPromo: Boolean): Boolean {
    // Only "3d" extras are filtered by language.
    if (type != "3d") {
        return true
    }

    // That means a Promo is being downloaded
    if (fromPromo) {
        return true
    }

    // This matches "/languages/de/" or "/languages/de_AT/". Comparison is case-sensitive, so "EN"
    // is not "en".
    val pattern = "/languages/([a-zA-Z]{2}(?:_[a-zA-Z]{2})?)/"
    Pattern.compile(pattern).matcher(url).apply {
        return if (find()) {
            val lang = group(1)
            // English is always kept, along with the document and reader languages.
            lang == "en" || lang == documentLang || lang == readersLang
        } else {
            // A URL without a language segment is always downloaded.
            true
        }
    }
}

// Turns a `when` statement into an expression so the compiler checks that it is exhaustive
val <T> T.exhaustive: T
    get() = this
