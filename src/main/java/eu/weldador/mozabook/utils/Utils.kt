/*
 * Stateless helpers for an Android app: they build list popups inside caller-supplied dialogs,
 * copy, delete and unzip file trees, format times, dates and byte sizes, build an app name and
 * version string, open a PDF with candidate passwords, and clear WebView cookies. The popup
 * builders create a ListView inside a LinearLayout with a one-dp divider and show the dialog.
 * openPopUpDialog then moves the dialog's window beside an anchor view, using one rule per popup
 * type. Zip extraction checks every entry path against the target folder before writing. The only
 * shared state is the three size constants near the end.
 */
package eu.weldador.mozabook.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import eu.weldador.mozabook.R
import eu.weldador.mozabook.pdfrenderer.PDFCore
import eu.weldador.mozabook.pdfrenderer.PdfiumCore

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

import timber.log.Timber

/**
 * Holds no mutable state; each call builds its own views, streams and formatters, so calls do not
 * affect one another.
 */
object Utils {

    /**
     * Shows the adapter's rows in the dialog with default window placement; no item click listener
     * is attached here, and touching outside cancels the dialog.
     */
    fun openLanguageSelector(aDialog: Dialog, context: Context, adapter: BaseAdapter) {
        val popupLayout = LinearLayout(context)
        popupLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupLayout.setBackgroundResource(R.drawable.shadow_menu)
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is one dp in pixels, rounded: density 2.0
        // gives 2 px and density 0.75 rounds up to 1 px.
        val roundedDividerHeight =
            Math.round(TypedValue.applyDimension(1, 1.0f, context.resources.displayMetrics))

        val listView = ListView(context)
        listView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        listView.divider = ColorDrawable(
            ContextCompat.getColor(
                context,
                R.color.divider
            )
        )
        listView.dividerHeight = roundedDividerHeight
        listView.adapter = adapter
        popupLayout.addView(listView)
        aDialog.setContentView(popupLayout)
        aDialog.setCanceledOnTouchOutside(true)
        aDialog.show()
    }

    /**
     * Fills the dialog with the adapter's list and shows it, then sets window size, gravity and
     * offsets according to type. An unrecognised type keeps START|TOP gravity with the window's
     * existing x and y.
     */
    fun openPopUpDialog(
        aDialog: Dialog, type: String, viewType: String?, context: Context, v: View,
        adapter: BaseAdapter, clickListener: AdapterView.OnItemClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
        positionInAdapter: Int = 0
    ) {

        val uiSize = UISize(context)

        val shadowOffset =
            context.applicationContext.resources.getDimension(R.dimen.shadow_offset).toInt()

        // Receives the anchor's on-screen top-left corner: index 0 is x and index 1 is y, the
        // reference point for most placement rules below.
        val location = IntArray(2)
        v.getLocationOnScreen(location)

        val popupTriangleBackground = RelativeLayout(context)
        popupTriangleBackground.setBackgroundResource(R.drawable.popup_triangle)
        val popupLayout = LinearLayout(context)
        popupLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val listView = ListView(context)
        listView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // With a null listener the ListView keeps whatever listener it already had.
        if (clickListener != null) {
            listView.onItemClickListener = clickListener
        }
        popupLayout.setBackgroundResource(R.drawable.shadow_menu)
        val roundedDividerHeight =
            Math.round(TypedValue.applyDimension(1, 1.0f, context.resources.displayMetrics))
        listView.divider = ColorDrawable(
            ContextCompat.getColor(
                context,
                R.color.divider
            )
        )
        listView.dividerHeight = roundedDividerHeight
        listView.adapter = adapter
        listView.setSelection(positionInAdapter)

        // Shifts the requested row by half the visible span so that it sits nearer the middle. If
        // the list reports rows 10 to 16 as visible and position 10 is requested, the offset is 3
        // and row 13 is selected. Position 0 is not shifted, so the list stays at the top.
        val centeredSelectedItemPositionInAdapter =
            if (positionInAdapter > 0) {
                val offset = (listView.lastVisiblePosition - listView.firstVisiblePosition) / 2
                positionInAdapter + offset
            } else {
                positionInAdapter
            }
        listView.setSelection(centeredSelectedItemPositionInAdapter)

        val dialogWidth =
            context.resources.getDimension(R.dimen.filter_dialog_width).toInt()
        popupLayout.addView(listView)
        aDialog.setContentView(popupLayout)
        // The dialog is shown before its window is sized and placed; the attribute changes below
        // are applied to the visible window.
        aDialog.show()
        val window = aDialog.window!!
        val wlp = window.attributes

        window.setLayout(
            dialogWidth,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Removes the dim behind the popup; only the langselect case turns it back on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        aDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Default gravity, so x and y count from the screen's top-left corner unless a case below
        // changes it.
        wlp.gravity = Gravity.START or Gravity.TOP

        when (type) {
            "gridlist" -> {
                // Opens to the right of the anchor, aligned with its top. If the popup would pass
                // the right screen edge it flips to the anchor's left: an anchor at x 900, 100
                // wide, with a 300-wide dialog on a 1200-px screen gives 1300 > 1200, so x becomes
                // 600.
                wlp.x = location[0] + v.width
                wlp.y = location[1]
                if (wlp.x + dialogWidth > uiSize.resolution.x) {
                    wlp.x = location[0] - dialogWidth
                }
            }
            "filter" -> if (viewType == "list") {
                val displayMetrics = DisplayMetrics()
                val windowmanager =
                    context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowmanager.defaultDisplay.getMetrics(displayMetrics)
                val leftMargin = context.resources.getDimension(R.dimen.dialogleftmargin).toInt()
                // With BOTTOM gravity, y is the distance from the bottom edge, so the popup's
                // bottom lines up with the anchor's top and the list opens upward. For a height of
                // 1600 and an anchor at y 1200, y is 400.
                wlp.gravity = Gravity.START or Gravity.BOTTOM
                wlp.x = location[0] + leftMargin
                wlp.y = displayMetrics.heightPixels - location[1].toInt()
            } else {
                // Other view types place the popup to the right of the anchor with no edge check.
                wlp.x = location[0] + v.width
                wlp.y = location[1]
            }
            "draw" -> {
                val dispMetrics = DisplayMetrics()
                val wmanager =
                    context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wmanager.defaultDisplay.getMetrics(dispMetrics)
                val drwidth =
                    context.applicationContext.resources.getDimension(R.dimen.icon_drawable_size).toInt() +
                            context.applicationContext.resources.getDimension(R.dimen.draw_popup_offset).toInt()
                wlp.gravity = Gravity.START or Gravity.TOP
                wlp.width = drwidth
                // Uses v.x and v.y, which are relative to the anchor's parent rather than the
                // screen, plus fixed pixel nudges; the width covers an icon plus a popup offset.
                wlp.x = v.x.toInt() - shadowOffset + 5
                wlp.y = (v.y + v.height + 10).toInt()
            }
            "medialibrary_filter" -> {
                val displayMetricsFilter = DisplayMetrics()
                val windowManagerF =
                    context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManagerF.defaultDisplay.getMetrics(displayMetricsFilter)
                val leftMargin = context.resources.getDimension(R.dimen.dialogleftmargin).toInt()
                wlp.gravity = Gravity.START or Gravity.TOP
                // Drops the popup just below the anchor, indented by the left margin and moved up
                // and left by the shadow offset on both axes.
                wlp.x = location[0] + leftMargin - shadowOffset
                wlp.y = location[1] + v.height - shadowOffset
            }
            "langselect" -> {
                // Pins a full-height popup of dialog width to the bottom-end corner and dims the
                // content behind it by half.
                wlp.gravity = Gravity.END or Gravity.BOTTOM
                wlp.dimAmount = 0.5f
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT
                wlp.width = dialogWidth
                wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
        }

        // The edits to wlp take effect only when the attributes are written back to the window
        // here.
        window.attributes = wlp
        aDialog.setCanceledOnTouchOutside(true)

        if (cancelListener != null) {
            aDialog.setOnCancelListener(cancelListener)
        }
    }

    /**
     * Recursively mirrors a file or directory tree. Directories are created as needed, and each
     * file is streamed through a 1 KB buffer. Files.newOutputStream with default options creates
     * or truncates, so existing target files are overwritten.
     */
    @Throws(IOException::class)
    fun copyDirectory(sourceLocation: File, targetLocation: File) {
        if (sourceLocation.isDirectory) {
            if (!targetLocation.exists()) {
                if (!targetLocation.mkdirs()) {
                    throw IOException("Cannot create dir " + targetLocation.absolutePath)
                }
            }
            // If list() returns null, for example on an I/O error, the !! throws
            // NullPointerException rather than IOException.
            val children = sourceLocation.list()
            for (i in children!!.indices) {
                copyDirectory(
                    File(sourceLocation, children[i]),
                    File(targetLocation, children[i])
                )
            }
        } else {
            // make sure the target's parent directory exists
            val directory = targetLocation.parentFile
            if (directory != null && !directory.exists() && !directory.mkdirs()) {
                throw IOException(
                    "Cannot create dir " + directory.absolutePath
                )
            }
            Files.newInputStream(sourceLocation.toPath()).use { from ->
                Files.newOutputStream(targetLocation.toPath()).use { to ->
                    val buf = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of stream, which ends the loop.
                    while (from.read(buf).also { length = it } > 0) {
                        to.write(buf, 0, length)
                    }
                }
            }
        }
    }

    /**
     * Returns true only when every entry has been extracted. It returns false on a path that
     * leaves the folder or on any exception, including the NullPointerException that File(null)
     * throws for a null zipFile. Files written before a failure stay on disk.
     */
    fun extractFolder(zipFile: String?, extractFolder: String, mozaBookLogger: MozaBookLogger? = null): Boolean {
        val start = System.currentTimeMillis()
        try {
            ZipFile(File(zipFile)).use { zip ->
                val dir = File(extractFolder)
                // mkdir creates only the last path level and its result is ignored; missing
                // parents are created per entry below.
                dir.mkdir()
                val entries = zip.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement() as ZipEntry
                    val zipEntryName = entry.name

                    val file = File(extractFolder, zipEntryName)
                    // Canonical paths resolve ".." and symbolic links. The entry "../x" under
                    // /data/out resolves to /data/x and is rejected. Appending the separator stops
                    // a sibling such as /data/outside from passing the prefix test.
                    val canonicalPath = file.canonicalPath
                    val dirPath = dir.canonicalPath
                    // the entry must resolve to the target folder itself or a path below it
                    if (canonicalPath != dirPath && !canonicalPath.startsWith(dirPath + File.separator)) {
                        Timber.e(
                            SecurityException(
                                "Zip Path Traversal Exception" +
                                        "; dir parh: " + extractFolder +
                                        ", canonical path: " + canonicalPath
                            )
                        )
                        // Returning inside use still closes the ZipFile.
                        return false
                    } else {
                        // Runs before the directory check. For a directory entry "a/b/", the file
                        // resolves to .../a/b, so only .../a is created here; b appears only if a
                        // file inside it is extracted.
                        file.parentFile.mkdirs()
                        if (entry.isDirectory) {
                            continue
                        }

                        BufferedInputStream(zip.getInputStream(entry)).use { zipInput ->
                            FileOutputStream(file).use { out ->
                                BufferedOutputStream(out, DEFAULT_BUFFER_SIZE).use { bufOut ->
                                    val sBuffer = ByteArray(DEFAULT_BUFFER_SIZE)
                                    var n: Int
                                    while (zipInput.read(sBuffer, 0, DEFAULT_BUFFER_SIZE)
                                            .also { n = it } != -1
                                    ) {
                                        bufOut.write(sBuffer, 0, n)
                                    }
                                    bufOut.flush()
                                }
                            }
                        }
                    }
                }
                val end = System.currentTimeMillis()
                // Elapsed milliseconds are logged only after every entry has been extracted.
                mozaBookLogger?.log("zip_extracted", "time", "${end - start}ms")
            }
            return true
        } catch (e: Exception) {
            Timber.e(e, "zip_extract: %s", zipFile)
            return false
        }
    }

    /**
     * Deletes every descendant. With deleteBase false the top item itself is kept. excludeFolder
     * is compared by name only against the top item, because children are visited with null. A
     * matching top directory is skipped entirely, even when deleteBase is true.
     */
    fun deleteRecursive(fileOrDirectory: File?, deleteBase: Boolean, excludeFolder: String?) {
        if (fileOrDirectory != null) {
            // it's a folder
            if (fileOrDirectory.isDirectory) {
                // skip this folder
                if (excludeFolder != null && fileOrDirectory.name == excludeFolder) return

                fileOrDirectory.listFiles()?.forEach { child ->
                    deleteRecursive(child, true, null)
                }
            }
            if (deleteBase) fileOrDirectory.delete()
        }
    }

    /**
     * Turns milliseconds into a clock string, dropping leftover milliseconds. 3,725,000 ms is 3725
     * s, giving 01:02:05. 65,000 ms has no hours and gives 01:05. Hours are not capped.
     */
    fun generateTime(time: Long): String {
        val totalSeconds = (time / 1000).toInt()
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return if (hours > 0) {
            String.format(
                "%02d:%02d:%02d", hours, minutes,
                seconds
            )
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Builds "label Android version". If the package lookup fails, the fixed fallback label is
     * used and the version stays empty, leaving a trailing space.
     */
    fun getAppInfo(ctx: Context): String {
        val pm = ctx.packageManager
        var ai: ApplicationInfo?
        var versionName = ""
        try {
            ai = pm.getApplicationInfo(ctx.packageName, 0)
            val pInfo = pm.getPackageInfo(ctx.packageName, 0)
            versionName = pInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ai = null
        }
        val applicationName: String =
            (if (ai != null) pm.getApplicationLabel(ai) else "mozaBook Android") as String
        return "$applicationName Android $versionName"
    }

    /**
     * Uses the default locale and time zone; the string overload below parses the same pattern
     * back.
     */
    fun formatDate(d: Long): String {
        val sdf = SimpleDateFormat("yyyy.MM.dd. HH:mm:ss", Locale.getDefault())
        return sdf.format(Date(d))
    }

    @Throws(ParseException::class)
    fun formatDate(d: String): Date {
        val sdf = SimpleDateFormat("yyyy.MM.dd. HH:mm:ss", Locale.getDefault())
        return sdf.parse(d)
    }

    /**
     * Tries the candidate passwords in order on one PdfiumCore and returns it on the first
     * success. An empty array tries the empty password. A null file, or no password that opens the
     * document, returns null. A null element makes the !! throw.
     */
    fun createPDFCore(pdfFile: File?, possiblePasswords: Array<String?>): PDFCore? {
        if (pdfFile == null) return null
        val pdfiumCore = PdfiumCore()

        if (possiblePasswords.isNotEmpty()) {
            possiblePasswords.forEach { password ->
                if (pdfiumCore.openDocument(pdfFile.toString(), password!!)) {
                    return pdfiumCore
                }
            }
        } else {
            if (pdfiumCore.openDocument(pdfFile.toString(), "")) {
                return pdfiumCore
            }
        }

        return null
    }

    /**
     * \s matches spaces, tabs and line breaks, so all of them are removed, not just the ends.
     */
    fun clearWhitespace(text: String): String {
        val regex = "\\s".toRegex()
        return text.replace(regex, "")
    }

    /**
     * Thresholds are strict, so exactly 1024 prints "1024 B". 1536 divides to 1.5, which rounds to
     * "2 KB". Gigabytes keep one decimal, while KB and MB are rounded to whole numbers.
     */
    fun getReadableSize(size: Long): String {
        return when {
            size > GIGA -> String.format(Locale.getDefault(), "%.1f GB", size.toFloat() / GIGA.toFloat())
            size > MEGA -> String.format(Locale.getDefault(), "%d MB", Math.round(size.toFloat() / MEGA.toFloat()))
            size > KILO -> String.format(Locale.getDefault(), "%d KB", Math.round(size.toFloat() / KILO.toFloat()))
            else -> String.format(Locale.getDefault(), "%d B", size)
        }
    }

    fun pxFromDp(context: Context, dp: Float): Float {
        // Not rounded: density 2.0 turns 16 dp into 32.0 px.
        return dp * context.resources.displayMetrics.density
    }

    private const val KILO = 1024
    private const val MEGA = KILO * KILO
    /**
     * 2^30 still fits in an Int.
     */
    private const val GIGA = MEGA * KILO

    fun clearCookies() {
        // removeAllCookies runs asynchronously and no callback is passed; flush then writes the
        // cookie store to persistent storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

}
