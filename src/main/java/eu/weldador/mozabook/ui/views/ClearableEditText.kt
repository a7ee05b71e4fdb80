/*
 * Edit field with a clear icon that appears on the right while text is present. Tapping the icon
 * empties the field and notifies an optional ClearClickListener. init reads the hint key and then
 * installs a TextWatcher that shows or hides the icon through setCompoundDrawables. That override
 * keeps the last non-null right drawable for hit-testing. Disabling the field also removes the
 * icon.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.R
import androidx.core.content.ContextCompat

import eu.weldador.mozabook.utils.Language

/**
 * R here is androidx.constraintlayout.widget.R, so this view's own resources are written with the
 * full eu.weldador.mozabook.R name.
 */
class ClearableEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle), Translated {
    /**
     * Loaded from text_empty in setDeleteIcon during init; init runs parseAttributes first.
     */
    private var clearDrawable: Drawable? = null
    private var dRight: Drawable? = null
    private var rBounds: Rect? = null
    /**
     * Holds at most one listener; each call to setClearClickListener replaces it, and null removes
     * it.
     */
    private var listener: ClearClickListener? = null
    private var hintLangKey: String? = null

    init {
        parseAttributes(context, attrs)
        setDeleteIcon()
    }

    fun parseAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, eu.weldador.mozabook.R.styleable.TranslatedTextView)
        hintLangKey = a.getString(eu.weldador.mozabook.R.styleable.TranslatedTextView_hintLangKey)
        // Sets the hint right away when the key is present.
        updateLang()
        a.recycle()
    }

    fun setDeleteIcon() {
        clearDrawable = ContextCompat.getDrawable(context, eu.weldador.mozabook.R.drawable.text_empty)

        val intrinsicSize =  Math.round(resources.getDimension(eu.weldador.mozabook.R.dimen.icon_drawable_size))
        // Bounds are required because setCompoundDrawables draws at the drawable's own bounds.
        clearDrawable!!.setBounds(0, 0, intrinsicSize, intrinsicSize)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    setCompoundDrawables(null, null, clearDrawable, null)
                } else {
                    setCompoundDrawables(null, null, null, null)
                }
            }
        })
    }

    override fun setCompoundDrawables(
        left: Drawable?, top: Drawable?,
        right: Drawable?, bottom: Drawable?
    ) {
        // Remember the last right drawable for hit-testing
        if (right != null) {
            dRight = right
        }
        // Sides are passed unchanged, so the icon stays on the right in every layout direction,
        // matching the hit test below.
        super.setCompoundDrawables(left, top, right, bottom)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // dRight outlives a hidden icon, so checking the current right drawable keeps taps on
            // an empty field from clearing or notifying.
            if (dRight != null && compoundDrawables[2] != null) {
                rBounds = dRight!!.bounds
                val x = event.x.toInt()
                val y = event.y.toInt()

                // Check to see if the user tapped on the 'x'
                if (x >= width - paddingRight - rBounds!!.width() && x <= width - paddingRight && y >= paddingTop && y <= height - paddingBottom) {
                    setText("")
                    // By now the text is already empty and the TextWatcher has hidden the icon.
                    if (listener != null) {
                        listener!!.onClearButtonClick()
                    }
                    // Delivered to super as a cancel, so the tap does not also finish as a normal
                    // press.
                    event.action = MotionEvent.ACTION_CANCEL
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Hides the clear icon when the field gets disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        // Enabling again does not restore the icon; it comes back only with the next text change.
        if (!enabled) {
            setCompoundDrawables(null, null, null, null)
        }
        super.setEnabled(enabled)
    }

    fun setClearClickListener(listener: ClearClickListener?) {
        this.listener = listener
    }

    interface ClearClickListener {
        fun onClearButtonClick()
    }

    override fun updateLang() {
        hintLangKey?.let {
            hint = Language.getLocalizedString(it)
        }
    }
}
