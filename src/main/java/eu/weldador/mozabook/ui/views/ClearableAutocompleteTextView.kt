/*
 * Autocomplete field that shows a clear icon while it holds text and empties itself when that icon
 * is tapped. The TextWatcher added in setDeleteIcon adds or removes the icon after each edit. It
 * does so through the overridden setCompoundDrawables, which records the last non-null right
 * drawable in dRight and swaps the sides in RTL layouts. onTouchEvent uses dRight's width to
 * decide whether an ACTION_UP landed on the icon. The hint comes from a language key in the
 * TranslatedTextView attributes and is resolved again by updateLang.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.Language

class ClearableAutocompleteTextView : AppCompatAutoCompleteTextView, Translated {
    /**
     * Its bounds are set in setDeleteIcon. setCompoundDrawables draws a drawable at its existing
     * bounds, so without them the icon would have no size.
     */
    private val clearDrawable = resources.getDrawable(R.drawable.ic_cancel, null)
    /**
     * Stays null when the hintLangKey attribute is absent, and then the hint is left unchanged.
     */
    private var hintLangKey: String? = null
    /**
     * Only set, never reset to null, so it keeps the icon after the icon is removed from the view.
     */
    private var dRight: Drawable? = null
    private var rBounds: Rect? = null

    /**
     * This constructor has no attributes, so no hint key is read.
     */
    constructor(context: Context) : super(context) {
        setDeleteIcon()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        parseAttributes(context, attrs)
        setDeleteIcon()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        parseAttributes(context, attrs)
        setDeleteIcon()
    }

    private fun parseAttributes(context: Context, attrs: AttributeSet?) {
        // The TypedArray is recycled only after the key has been copied out.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TranslatedTextView)
        hintLangKey = a.getString(R.styleable.TranslatedTextView_hintLangKey)
        hintLangKey?.let {
            hint = Language.getLocalizedString(it)
        }
        a.recycle()
    }

    private fun setDeleteIcon() {
        val intrinsicSize =
            Math.round(resources.getDimension(R.dimen.icon_drawable_size))
        // Gives a square of icon_drawable_size, rounded to whole pixels.
        clearDrawable.setBounds(0, 0, intrinsicSize, intrinsicSize)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Also runs after setText("") in onTouchEvent, which hides the icon again.
                if (s.isNotEmpty()) {
                    setCompoundDrawables(null, null, clearDrawable, null)
                } else {
                    setCompoundDrawables(null, null, null, null)
                }
            }
        })
    }

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?,
    ) {
        // Remember the last right drawable for hit-testing
        if (right != null) {
            dRight = right
        }

        // In RTL the right argument is passed as left, so the icon sits at the left edge. That
        // matches the mirrored hit area in onTouchEvent.
        val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (isRtl) {
            super.setCompoundDrawables(right, top, left, bottom)
        } else {
            super.setCompoundDrawables(left, top, right, bottom)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (dRight != null) {
                // Only the width is used; the hit area spans the padded height.
                rBounds = dRight!!.bounds
                val x = event.x.toInt()
                val y = event.y.toInt()

                // Check to see if the user tapped on the 'x'
                // In RTL the icon is drawn at the left edge, so the tap area is mirrored.
                val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
                val onIcon = if (isRtl) {
                    x >= paddingLeft && x <= paddingLeft + rBounds!!.width()
                } else {
                    // Example: width 500, paddingRight 10 and icon width 48 make any x from 442 to
                    // 490 a hit.
                    x >= width - paddingRight - rBounds!!.width() && x <= width - paddingRight
                }
                if (onIcon && y >= paddingTop && y <= height - paddingBottom) {
                    setText("")
                    // Turning the event into a cancel before super sees it ends the press instead
                    // of completing it as a tap.
                    event.action = MotionEvent.ACTION_CANCEL
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Re-reads the hint from the same key, so it follows the current Language strings.
     */
    override fun updateLang() {
        hintLangKey?.let {
            hint = Language.getLocalizedString(it)
        }
    }
}
