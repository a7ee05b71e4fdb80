/*
 * Draws a circular progress indicator with four parts: a filled disk, a faint full ring, a colored
 * progress arc, and in the middle either an icon or a percent figure with a caption below it.
 * Sizes and colors come from XML attributes in initWithAttributes, or from field defaults when the
 * single-argument constructor is used. onLayout computes the two rectangles that onDraw paints
 * into, so drawing relies on a layout pass having run. setProgressState redraws the view, while
 * assigning progress or text directly, or calling toggleProgressColor, only changes fields and
 * shows on the next draw.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import eu.weldador.mozabook.R

import kotlin.math.max
import kotlin.math.min

class CircleProgress : View {
    var progress: Int = 0
    private var progressMax = 100
    private var iconDrawable: Drawable? = null
    private var iconSize = 0f

    private var innerColor = 0xB2284177.toInt()
    private var textColor = 0xFFCDDEFC.toInt()
    private var progressColor: Int = 0
    private val outerColor = 0x33E4EEFF.toInt()

    /**
     * Converted from sp or dp to pixels once, at construction. Dimensions read from XML later are
     * already in pixels.
     */
    private var progressFontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 64f, resources.displayMetrics)
    private var textFontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    private var arcStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)

    private val textMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)

    /**
     * When true, the colored arc covers the unfinished part instead of the finished part; see
     * onDraw.
     */
    private var transparent = false

    private val paint = Paint()
    private val textPaint = TextPaint()
    private val ovalRect = RectF()
    private val arcRect = RectF()

    private val percentTextBounds = Rect()
    var text = ""
    private val firstLineBounds = Rect()
    private val secondLineBounds = Rect()

    /**
     * With no attributes, only the progress color needs resolving; everything else keeps its field
     * default.
     */
    constructor(context: Context) : super(context) {
        progressColor = ContextCompat.getColor(context, R.color.progress_color)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWithAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initWithAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initWithAttributes(context, attrs)
    }

    private fun initWithAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress)

        // Goes through setProgressState, defaulting to the current progress of 0.
        setProgressState(a.getInt(R.styleable.CircleProgress_state, progress))
        progressMax = a.getInt(R.styleable.CircleProgress_max, progressMax)

        arcStrokeWidth = a.getDimension(R.styleable.CircleProgress_strokeWidth, arcStrokeWidth)
        progressFontSize = a.getDimension(R.styleable.CircleProgress_progressFontSize, progressFontSize)
        textFontSize = a.getDimension(R.styleable.CircleProgress_textFontSize, textFontSize)

        iconDrawable = a.getDrawable(R.styleable.CircleProgress_iconSrc)
        iconSize = a.getDimension(R.styleable.CircleProgress_iconSize, iconSize)

        innerColor = a.getColor(R.styleable.CircleProgress_innerColor, innerColor)
        // Falls back to the progress_color resource, the same color the single-argument
        // constructor uses.
        progressColor = a.getColor(R.styleable.CircleProgress_progressColor, ContextCompat.getColor(context, R.color.progress_color))

        a.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Recomputed only when the bounds change. Both rects use view-local coordinates starting
        // at 0,0.
        if (changed) {
            ovalRect.left = 0f
            ovalRect.top = 0f
            ovalRect.right = (right - left).toFloat()
            ovalRect.bottom = (bottom - top).toFloat()

            arcRect.set(ovalRect)
            // Inset by half the stroke, so the stroke, which is centered on the arc path, stays
            // inside the view. For example, a 10 px stroke in a 200 px view gives an arc rect from
            // 5 to 195.
            arcRect.inset(arcStrokeWidth / 2, arcStrokeWidth / 2)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()

        paint.reset()
        // Draw inner circle
        paint.color = innerColor
        paint.isAntiAlias = true
        canvas.drawOval(ovalRect, paint)

        paint.color = outerColor
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.BUTT
        paint.strokeWidth = arcStrokeWidth
        // The full 360° track is drawn first in the faint color, so the progress arc paints over
        // it.
        canvas.drawArc(arcRect, 0f, 360f, false, paint)

        // Float division keeps the fraction: progress 25 of 100 gives 0.25.
        val arcProgress = (progress.toFloat() / progressMax)
        paint.color = progressColor
        // In normal mode, 0.25 sweeps 90°. In transparent mode the sweep is -360 × (1 − 0.25) =
        // -270°, drawn counterclockwise, which covers the unfinished three quarters; at 1 it draws
        // nothing.
        val toDraw = if (transparent) {
            if (arcProgress == 1f) 0f else -360f * (1 - arcProgress)
        } else {
            if (arcProgress == 1f) 360f else 360f * arcProgress
        }
        // Android measures angles clockwise from three o'clock, so a start of 90° is the bottom of
        // the circle and progress grows from there.
        canvas.drawArc(arcRect, 90f, toDraw, false, paint)

        if (iconDrawable != null) {
            // Here we want the ordinary icon, centered in the circle
            val d = if (iconSize > 0) iconSize else min(width / 2, height / 2)
            iconDrawable!!.setBounds(
                    (width - d).toInt() / 2,
                    (height - d).toInt() / 2,
                    (width + d).toInt() / 2,
                    (height + d).toInt() / 2
            )

            iconDrawable!!.draw(canvas)
        } else {
            // when no Icon is set, we draw percent text
            val percent = "${Math.round(arcProgress * 100)}%"
            textPaint.reset()
            textPaint.textSize = progressFontSize
            textPaint.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
            textPaint.color = textColor
            textPaint.isAntiAlias = true

            textPaint.getTextBounds(percent, 0, percent.length, percentTextBounds)
            // The descent is added to the vertical center to place the percent baseline, and the
            // caption reuses the same shift so it stays below the figure.
            val yShift = textPaint.descent()
            canvas.drawText(percent, (width - percentTextBounds.width()) / 2, (height / 2) + yShift, textPaint)

            // Draw text
            // Check if text need to be wrapped (if it is too wide)
            textPaint.textSize = textFontSize

            // Returns how many characters fit in 70% of the width; a value equal to the length
            // means the caption fits on one line.
            var breakIndex = textPaint.breakText(text, true, 0.7f * width, null)
            if (breakIndex != text.length) {
                // means that text need to be wrapped ٩(๏̯๏)۶
                // we will try to divide the text between 2 lines
                breakIndex = text.indexOf(' ', 0)
            }

            // A value of -1 means the caption is too wide but has no space to split on, so it is
            // still drawn on one line. An empty caption also lands here, since 0 equals its
            // length. Otherwise the caption is split only at its first space, so "Downloading
            // files" becomes "Downloading" and "files".
            if (breakIndex == -1 || breakIndex == text.length) {
                // single line :*
                textPaint.getTextBounds(text, 0, text.length, firstLineBounds)
                canvas.drawText(text, (width - firstLineBounds.width()) / 2, (height / 2) - firstLineBounds.top + textMargin + yShift, textPaint)
            } else {
                textPaint.getTextBounds(text, 0, breakIndex, firstLineBounds)
                textPaint.getTextBounds(text, breakIndex + 1, text.length, secondLineBounds)

                // Both lines start at the same x, taken from the wider line, so they are
                // left-aligned with each other and centered as a block.
                val shift = ((width - max(firstLineBounds.width().toDouble(), secondLineBounds.width().toDouble())) / 2).toFloat()
                val shiftVertical = height / 2 - firstLineBounds.top + textMargin + yShift

                canvas.drawText(text, 0, breakIndex, shift, shiftVertical, textPaint)
                // The second line skips the space at breakIndex and sits one font spacing below
                // the first.
                canvas.drawText(text, breakIndex + 1, text.length, shift, shiftVertical + textPaint.fontSpacing, textPaint)
            }
        }
    }

    /**
     * Flips which part of the ring gets the progress color: the done arc, or the rest of the ring.
     */
    fun toggleProgressColor() {
        transparent = !transparent
    }

    fun setProgressState(progress: Int) {
        this.progress = progress
        // The value is stored without clamping and later divided by progressMax in onDraw;
        // invalidate schedules the redraw.
        invalidate()
    }
}
