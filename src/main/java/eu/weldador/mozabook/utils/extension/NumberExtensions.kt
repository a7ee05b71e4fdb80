package eu.weldador.mozabook.utils.extension

import android.content.Context
import android.util.TypedValue

/**
 * Dp to pixel
 */

fun Number.toPixel(context: Context) =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    )
