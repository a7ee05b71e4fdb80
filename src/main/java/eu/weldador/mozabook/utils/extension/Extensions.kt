/*
 * Extension helpers for localized text, screen orientation, opening links, refreshing translations
 * down a view tree, string cleanup, cursor reads by column name and Roman numerals. The activity
 * orientation checks all build on getOrientation, which combines display rotation with pixel size.
 * The Context checks read the resource configuration instead.
 */
@file:JvmName("Extensions")

package eu.weldador.mozabook.utils.extension

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import android.util.DisplayMetrics
import android.view.Surface
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import eu.weldador.mozabook.ui.views.Translated
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.intToRoman

import java.text.Normalizer

fun TextView.localizedText(key: String) {
    text = Language.getLocalizedString(key)
}

/**
 * The localized string is the format pattern, and args fill its placeholders. String.format throws
 * if a placeholder has no matching argument.
 */
fun TextView.formattedLocalizedText(key: String, vararg args: Any) {
    text = String.format(Language.getLocalizedString(key), *args)
}

/**
 * Corrects for the display's natural orientation. Example: rotation 90 with width 800 and height
 * 1280 fails both tests, so the else branch returns PORTRAIT.
 */
fun AppCompatActivity.getOrientation(): Int {
    val orientation: Int
    val rotation = windowManager.defaultDisplay.rotation
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(dm)
    val width = dm.widthPixels
    val height = dm.heightPixels
    // True when rotation 0/180 shows a taller-than-wide screen or rotation 90/270 a wider one, so
    // rotation maps directly. Otherwise each mapping moves by a quarter turn.
    orientation = if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width
        || (rotation == Surface.ROTATION_90
                || rotation == Surface.ROTATION_270) && width > height
    ) {
        when (rotation) {
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    } else {
        when (rotation) {
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
    return orientation
}

fun AppCompatActivity.isInPortraitMode(): Boolean {
    return getOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
            getOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
}

fun AppCompatActivity.isInLandscapeMode(): Boolean {
    return getOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
            getOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
}

/**
 * Only the two landscape values yield "landscape"; every other value reads as "portrait".
 */
fun AppCompatActivity.getReadableOrientation(): String {
    val orientation = getOrientation()
    return if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
        orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
    ) "landscape" else "portrait"
}

fun AppCompatActivity.viewInExternalBrowser(url: String) {
    val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Skips the launch when no installed app can handle the intent, so startActivity does not
    // throw ActivityNotFoundException.
    if (viewIntent.resolveActivity(this.packageManager) != null) {
        this.startActivity(viewIntent)
    }
}

/**
 * Walks the tree depth-first. Any ViewGroup, the root included, is only recursed into, and
 * updateLang is called on leaf views that implement Translated.
 */
fun AppCompatActivity.changeLang(rootView: ViewGroup) {
    val childCount = rootView.childCount
    for (i in 0 until childCount) {
        val view = rootView.getChildAt(i)
        if (view is ViewGroup) {
            changeLang(view)
        } else if (view is Translated) {
            (view as Translated).updateLang()
        }
    }
}

/**
 * ORIENTATION_UNDEFINED or any other value counts as not portrait, so isLandscape is true for it.
 */
fun Context.isPortrait(): Boolean {
    val orientation = resources.configuration.orientation
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        return false
    }
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        return true
    }
    return false
}

fun Context.isLandscape(): Boolean {
    return !isPortrait()
}

/**
 * Keeps at most length characters. For example, "abcdef".truncateAt(3) gives "abc", and a shorter
 * string comes back unchanged.
 */
fun String.truncateAt(length: Int): String {
    return if (this.length >= length) this.substring(0, length) else this
}

/**
 * NFD splits an accented letter into its base letter plus combining marks, and the regex then
 * strips the marks, so "é" becomes "e".
 */
fun CharSequence.unaccent(): String {
    val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
    return REGEX_UNACCENT.replace(normalized, "")
}

/**
 * The column is looked up by name on every call, and a name missing from the result gives index
 * -1.
 */
fun Cursor.getIntByColumn(column: String) = getInt(getColumnIndex(column))

fun Cursor.getLongByColumn(column: String) = getLong(getColumnIndex(column))

/**
 * The return type is non-null, so a NULL column value throws here instead of returning null.
 */
fun Cursor.getStringByColumn(column: String): String = getString(getColumnIndex(column))

fun Int.toRomanNumeral(): String {
    return this.intToRoman().toLowerCase()
}

// Turns a statement such as `when` into an expression so the compiler checks it is exhaustive
inline val <T : Any?> T.exhaustive: T
    get() = this

/**
 * Matches runs of characters in the Unicode Combining Diacritical Marks block. It is compiled once
 * and reused by unaccent.
 */
private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()
