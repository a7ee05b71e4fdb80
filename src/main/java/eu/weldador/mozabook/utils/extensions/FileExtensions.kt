/*
 * Compresses a Bitmap into this file, replacing its contents, with the given format and quality.
 */
@file:JvmName("FileExtensions")

package eu.weldador.mozabook.utils.extensions

import android.graphics.Bitmap
import java.io.File

fun File.writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
    outputStream().use { out ->
        bitmap.compress(format, quality, out)
        out.flush()
    }
}
