/*
 * Derives pixel sizes for layout from the display once, in the constructor. screenResolution
 * measures the real display size, subtracts a navbar dimension from its height, and records
 * density and dp sizes. init then uses those values to size the bottom area, list images and
 * detail views for the current orientation. Nothing is recomputed later, so a rotation needs a new
 * instance.
 */
package eu.weldador.mozabook.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

import eu.weldador.mozabook.R

import timber.log.Timber

class UISize(private val ctx: Context) {
    private var scaleFactor = 0f
    val resolution: Point
    private var widthDp = 0f
    private var heightDp = 0f
    private var smallestWidth = 0f
    val bottomHeight: Int
    var listImageHeight = 0f
    var listImageWidth = 0f
    private var detailHeight = 0
    private var detailWidth = 0

    private fun screenResolution(): Point {
        val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        scaleFactor = metrics.density
        display.getRealSize(size)
        // Every height derived below uses this reduced value, not the full screen height.
        size.y = (size.y - ctx.resources.getDimension(R.dimen.navbarheight)).toInt()
        widthDp = size.x / scaleFactor
        heightDp = size.y / scaleFactor
        // smallestWidth is in dp; the init block compares it with 720 and 480.
        smallestWidth = widthDp.coerceAtMost(heightDp)
        return size
    }

    init {
        resolution = screenResolution()
        val tv = TypedValue()
        // Resolving the dimen gives its raw float, which is used as a fraction of height: 0.1 with
        // a height of 1800 px gives 180.
        ctx.resources.getValue(R.dimen.bottom_height, tv, true)
        val bottomCoef = tv.float
        bottomHeight = (resolution.y * bottomCoef).toInt()
        when (ctx.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // Truncated to whole pixels at a 3:4 width-to-height ratio: a height of 2000 gives
                // 380 × 285.
                listImageHeight = (resolution.y * 0.19f).toInt().toFloat()
                listImageWidth = (listImageHeight * 0.75f).toInt().toFloat()
                Timber.d("smallestWidth: %s", smallestWidth)
                // On screens whose smallest width is at least 720 dp, the fraction is 18 % and the
                // result is not truncated.
                if (smallestWidth >= 720) {
                    listImageHeight = resolution.y * 0.18f
                    listImageWidth = listImageHeight * 0.75f
                }
                detailWidth = (resolution.x * 0.45f).toInt()
                detailHeight = (detailWidth * 1.33f).toInt()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                listImageHeight = (resolution.y * 0.24f).toInt().toFloat()
                listImageWidth = (listImageHeight * 0.75f).toInt().toFloat()
                // With x = 2400 and a smallest width of at least 480 dp, the coefficient is 0.22,
                // giving a detail width of 528.
                val widthCoef = if (smallestWidth < 480) 0.25f else 0.22f
                detailWidth = (resolution.x * widthCoef).toInt()
                // The height comes from width × 1.33 minus padding on both sides. The width is
                // then recomputed as 0.75 of that height so the 3:4 shape holds after padding.
                detailHeight = (detailWidth * 1.33f).toInt() - (ctx.resources.getDimension(
                    R.dimen.book_detail_padding) * 2).toInt()
                detailWidth = (detailHeight * 0.75f).toInt()
            }
        }

    }
}
