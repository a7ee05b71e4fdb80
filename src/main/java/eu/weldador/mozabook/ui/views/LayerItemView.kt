/*
 * Places one layer image on a page. applyTransformation treats layer coordinates as a space 800
 * units high. It runs the item's affine matrix over its four corners via getPointsFromMatrix,
 * takes the bounding box and scales it to the parent's pixels. It sets this view's x, y and layout
 * params, then decodes the image file into a new ImageView added as a child. setLayer is a
 * separate path that positions the view directly in pixels, and init adds a center-cropped
 * ImageView without any transform.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import eu.weldador.mozabook.data.layers.LayerItem
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.math.atan2

/**
 * Custom layer view [FrameLayout] to hold an [ImageView] to display an image of a LayerItem,
 * which could be a thumbnail or a full-sized image.
 */
class LayerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var imageView: ImageView? = null

    /**
     * Adds a center-cropped ImageView; applyTransformation later creates its own ImageView and
     * replaces this reference.
     */
    fun init() {

        imageView = ImageView(context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            this.addView(it)
        }
    }

    /**
     * Position and size are taken directly in the parent's pixels, with no layer scaling.
     */
    fun setLayer(posX: Float, posY: Float, width: Int, height: Int) {
        Timber.d(
            "setLayer() called with: posX = [%f], posY = [%f], width = [%d], height = [%d]",
            posX,
            posY,
            width,
            height
        )
        this.x = posX
        this.y = posY
        val layoutParams =
            LayoutParams(width, height)
        this.layoutParams = layoutParams
    }

    /**
     * Returns the four corners top-left, top-right, bottom-right, bottom-left, each run through
     * the transform and truncated to Int.
     */
    private fun getPointsFromMatrix(
        transformMatrix: Matrix, x: Float, y: Float, width: Int,
        height: Int
    ): Array<Point?> {
        val result = arrayOfNulls<Point>(4)
        val points = Matrix()
        // Only the first column (x, y, 1) is filled. After preConcat, the result's first column is
        // the transform applied to that point, read back at indices 0 and 3. For example, a
        // translation by (5, 7) maps (10, 20) to (15, 27).
        points.setValues(
            floatArrayOf(
                x, 0f, 0f,
                y, 0f, 0f,
                1f, 0f, 0f
            )
        )
        var transformed = Matrix(transformMatrix)
        transformed.preConcat(points)
        val pointsPlace = FloatArray(9)
        transformed.getValues(pointsPlace)
        result[0] = Point(pointsPlace[0].toInt(), pointsPlace[3].toInt())
        points.setValues(
            floatArrayOf(
                x + width, 0f, 0f,
                y, 0f, 0f,
                1f, 0f, 0f
            )
        )
        transformed = Matrix(transformMatrix)
        transformed.preConcat(points)
        transformed.getValues(pointsPlace)
        result[1] = Point(pointsPlace[0].toInt(), pointsPlace[3].toInt())
        points.setValues(
            floatArrayOf(
                x + width, 0f, 0f,
                y + height, 0f, 0f,
                1f, 0f, 0f
            )
        )
        transformed = Matrix(transformMatrix)
        transformed.preConcat(points)
        transformed.getValues(pointsPlace)
        result[2] = Point(pointsPlace[0].toInt(), pointsPlace[3].toInt())
        points.setValues(
            floatArrayOf(
                x, 0f, 0f,
                y + height, 0f, 0f,
                1f, 0f, 0f
            )
        )
        transformed = Matrix(transformMatrix)
        transformed.preConcat(points)
        transformed.getValues(pointsPlace)
        result[3] = Point(pointsPlace[0].toInt(), pointsPlace[3].toInt())
        return result
    }

    /**
     * Apply transformation to the view.
     *
     * @param layerItem the layer to display
     * @param layersFolder folder of the layer images
     * @param parentHeight height of the parent view
     * @param parentWidth width of the parent view
     * @return true if the image was added to the view
     */
    fun applyTransformation(
        layerItem: LayerItem,
        layersFolder: String?,
        parentHeight: Int,
        parentWidth: Int
    ): Boolean {
        var layerItem = layerItem
        // 800 layer units span the parent's height: parentHeight 1600 gives a coefficient of 2.0.
        val heightOnLayer = 800f
        val coefficientBetweenLayerAndPage = parentHeight.toFloat() / heightOnLayer

        // The parent width expressed in layer units: 1200 by 1600 pixels gives 600.
        val contentWidth = parentWidth * (heightOnLayer / parentHeight)
        // Items whose posX lies beyond one content width get their x shifted back by contentWidth
        // below.
        val modifyingX = layerItem.posX > contentWidth
        val realSize = BitmapFactory.Options()
        realSize.inJustDecodeBounds = true
        return try {
            // rotated items use their thumb
            if (layerItem.m21 != 0f) layerItem = LayerItem.THUMB_LAYER_ITEM(layerItem)
            val itemFile: File
            // "pic" reads the picture file; every other display type reads the thumb file.
            itemFile = if (layerItem.displayType == "pic") File(
                layersFolder,
                layerItem.picture
            ) else File(layersFolder, layerItem.thumb)
            // read only the image bounds
            val `is` = FileInputStream(itemFile)
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
            // allocated; outWidth feeds the scale ratio later.
            BitmapFactory.decodeStream(`is`, null, realSize)
            `is`.close()

            var ltLayerX = layerItem.mtx
            if (modifyingX) {
                // The translation moves one content width toward the page: with contentWidth 600,
                // mtx 650 becomes 50 and -100 becomes 500.
                ltLayerX += if (ltLayerX < 0) contentWidth else -contentWidth
            }
            if (ltLayerX > contentWidth) ltLayerX -= contentWidth

            val matrix = Matrix()
            val values = floatArrayOf(
                layerItem.m11, layerItem.m12, ltLayerX,
                layerItem.m21, layerItem.m22, layerItem.mty,
                0f, 0f, 1f
            )
            matrix.setValues(values)
            // Rotation in degrees from atan2(m21, m11): m11 0 and m21 1 give 90.
            val matrix_rotate = Math.toDegrees(atan2(values[3].toDouble(), values[0].toDouble()))
            val points =
                getPointsFromMatrix(matrix, layerItem.posX, layerItem.posY, layerItem.width, layerItem.height)
            // Extreme starting values let the first corner replace all four bounds.
            var layer_left = Int.MAX_VALUE
            var layer_top = Int.MAX_VALUE
            var layer_right = Int.MIN_VALUE
            var layer_bottom = Int.MIN_VALUE
            for (layerPoint in points) {
                if (layer_left > layerPoint!!.x) layer_left = layerPoint.x
                if (layer_top > layerPoint.y) layer_top = layerPoint.y
                if (layer_right < layerPoint.x) layer_right = layerPoint.x
                if (layer_bottom < layerPoint.y) layer_bottom = layerPoint.y
            }
            // Lengths of the transformed top and right edges; unlike the bounding box, these stay
            // the true side lengths under rotation.
            val layer_width_diag = if (points[0] != null && points[1] != null) Math.hypot(
                (points[0]!!.x - points[1]!!.x).toDouble(),
                (points[0]!!.y - points[1]!!.y).toDouble()
            ) else 0.0
            val layer_height_diag = if (points[1] != null && points[2] != null) Math.hypot(
                (points[1]!!.x - points[2]!!.x).toDouble(),
                (points[1]!!.y - points[2]!!.y).toDouble()
            ) else 0.0
            val moveToViewX = if (modifyingX) (layer_left - contentWidth).toInt() else layer_left
            // The bounding box scaled to pixels: a box 300 units wide with coefficient 2.0 gives a
            // width of 600.
            val viewWidth = (layer_right - layer_left) * coefficientBetweenLayerAndPage
            val viewHeigt = (layer_bottom - layer_top) * coefficientBetweenLayerAndPage
            realSize.inSampleSize = 1

            realSize.inJustDecodeBounds = false
            // A fresh stream is opened because the bounds pass already consumed and closed the
            // first one.
            val `is1` = FileInputStream(itemFile)
            val bitmap = BitmapFactory.decodeStream(`is1`)
            `is1`.close()

            // Scales image pixels to view pixels: a top edge of 200 units, an image 400 pixels
            // wide and a coefficient of 2.0 give 1.0.
            val ratio = layer_width_diag.toFloat() / realSize.outWidth * coefficientBetweenLayerAndPage
            val matrixImage = FloatArray(9)
            matrix.getValues(matrixImage)
            var offsetX = 0
            var offsetY = 0
            // mirrored images are shifted back into the view
            if (matrixImage[0] < 0) offsetX += viewWidth.toInt()
            if (matrixImage[4] < 0) offsetY += viewHeigt.toInt()
            // A scale of exactly ±1 keeps its sign times ratio, while any other magnitude becomes
            // plain ratio: -1 gives -ratio and 0.5 gives ratio.
            matrixImage[0] =
                if (Math.abs(matrixImage[0]) != 1f) ratio * 1f else matrixImage[0] * ratio
            matrixImage[4] =
                if (Math.abs(matrixImage[4]) != 1f) ratio * 1f else matrixImage[4] * ratio
            // Skew terms are cleared, so the image matrix holds only scale and the mirror offset.
            matrixImage[1] = 0f
            matrixImage[3] = 0f
            matrixImage[2] = offsetX.toFloat()
            matrixImage[5] = offsetY.toFloat()
            matrix.setValues(matrixImage)
            imageView = ImageView(context)

            val viewX = moveToViewX * coefficientBetweenLayerAndPage
            // An x beyond the parent's width wraps back by one parent width.
            this.x = if (viewX > parentWidth) viewX - parentWidth else viewX
            this.y = layer_top * coefficientBetweenLayerAndPage
            val lparams =
                LayoutParams(viewWidth.toInt(), viewHeigt.toInt())
            this.layoutParams = lparams
            // Thumbs are center-cropped into the box; other types draw through the computed
            // matrix.
            if (layerItem.displayType == "thumb") {
                imageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                imageView!!.scaleType = ImageView.ScaleType.MATRIX
                val modifiedMatrix = Matrix()
                modifiedMatrix.preConcat(matrix)
                // Items with a nonzero m21 that reach this branch return false before any image is
                // added. The view keeps the position and size already set.
                if (layerItem.m21 != 0f) {
                    modifiedMatrix.preTranslate(
                        (viewWidth - layer_width_diag.toInt() * coefficientBetweenLayerAndPage) / 2,
                        (viewHeigt - layer_height_diag.toFloat()
                                *
                                coefficientBetweenLayerAndPage) / 2
                    )
                    modifiedMatrix.preRotate(
                        matrix_rotate.toFloat(),
                        viewWidth / 2.toFloat(),
                        viewHeigt / 2.toFloat()
                    ) // rotate to visible

                    // rotated items are not shown
                    return false
                } else {
                    imageView!!.imageMatrix = modifiedMatrix
                }
            }


            imageView!!.setImageBitmap(bitmap)

            // Each successful call adds a new ImageView; earlier children are not removed here.
            this.addView(imageView)
            true
        } catch (e: IOException) {
            Timber.e(e)
            false
        }
    }
}
