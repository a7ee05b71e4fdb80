/*
 * Produces a blurred bitmap, either from a given image or from a snapshot drawn from a view. The
 * image is first shrunk to 40% on each side and then blurred with RenderScript's intrinsic blur,
 * so the returned bitmap is smaller than its source.
 */
package eu.weldador.mozabook.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import kotlin.math.roundToInt

class BlurBuilder {

    fun blur(v: View) : Bitmap {
        return blur(v.context, getScreenshot(v))
    }

    fun blur(ctx: Context, image: Bitmap): Bitmap {
        // For example, a 1080x1920 source becomes 432x768, and the 7.5 radius is applied at this
        // reduced size.
        val width = (image.width * BITMAP_SCALE).roundToInt()
        val height = (image.height * BITMAP_SCALE).roundToInt()

        val inputBitmap : Bitmap = Bitmap.createScaledBitmap(image, width, height, false)
        // The output starts as a same-size copy of the input, and the blur overwrites it.
        val outputBitmap : Bitmap = Bitmap.createBitmap(inputBitmap)

        var rs : RenderScript = RenderScript.create(ctx)
        var theIntrinsic : ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        var tmpIn : Allocation = Allocation.createFromBitmap(rs, inputBitmap)
        var tmpOut : Allocation = Allocation.createFromBitmap(rs, outputBitmap)
        theIntrinsic.setRadius(BLUR_RADIUS)
        theIntrinsic.setInput(tmpIn)
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)

        rs.destroy()
        theIntrinsic.destroy()
        tmpIn.destroy()
        tmpOut.destroy()

        return outputBitmap
    }

    private fun getScreenshot(v : View) : Bitmap  {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        var bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        return bitmap
    }

    companion object {
        private const val BLUR_RADIUS = 7.5f
        private const val BITMAP_SCALE = 0.4f
    }

}
