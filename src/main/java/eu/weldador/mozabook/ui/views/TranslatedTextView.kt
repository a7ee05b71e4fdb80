/*
 * Text view that localizes its text and hint from keys in styled attributes and builds its
 * background and its left and right icons from pairs of normal and active drawables via
 * GeneratedStateListDrawable. initWithAttributes reads all of this once during construction.
 * setDrawableById and setLeftDrawableById later replace the icon from resource ids, and updateLang
 * reads both keys again when the language changes.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.GeneratedStateListDrawable
import eu.weldador.mozabook.utils.Language

class TranslatedTextView : AppCompatTextView, Translated {

    /**
     * Null when no key was given; updateLang then leaves that text unchanged.
     */
    private var textLangKey : String? = null
    private var hintLangKey : String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initWithAttributes(context, attrs)
    }

    private fun initWithAttributes(context: Context, attrs: AttributeSet?) {
        // Without attrs, as when built in code, no keys, icons, alignment or link color are
        // applied.
        if (attrs == null)
            return

        val iconSize =
                context.resources.getDimension(R.dimen.icon_drawable_size)

        val array = context.obtainStyledAttributes(attrs, R.styleable.TranslatedTextView)

        textLangKey = array.getString(11)
        hintLangKey = array.getString(9)

        val background = array.getDrawable(0)
        val backgroundActive = array.getDrawable(1)

        val leftDrawable = array.getResourceId(3, -1)
        val leftDrawableActive = array.getResourceId(4, -1)
        // Sizes fall back to icon_drawable_size and are truncated to whole pixels, so 24.75
        // becomes 24.
        val leftDrawableSize = array.getDimension(5, iconSize).toInt()

        val rightDrawable = array.getResourceId(6, -1)
        val rightDrawableActive = array.getResourceId(7, -1)
        val rightDrawableSize = array.getDimension(8, iconSize).toInt()

        val tint = array.getResourceId(2, -1)

        // All values are copied out before recycle, so the TypedArray is not read afterwards.
        array.recycle()

        if (textLangKey != null)
            text = Language.getLocalizedString(textLangKey!!)

        if (hintLangKey != null)
            hint = Language.getLocalizedString(hintLangKey!!)

        // The background is replaced only when at least one of the two is given; a missing one is
        // passed as null.
        if (background != null || backgroundActive != null) {
            this.background = GeneratedStateListDrawable(background, backgroundActive)
        }

        val leftDrawableResource = if (leftDrawable != -1) ContextCompat.getDrawable(this.context, leftDrawable) else null
        val leftDrawableActiveResource = if (leftDrawableActive != -1) ContextCompat.getDrawable(this.context, leftDrawableActive) else null

        val leftStateListDrawable = if (leftDrawableResource == null && leftDrawableActiveResource == null) {
            null
        } else {
            // Only the normal drawable gets the tint here; the active one is left as loaded.
            if (leftDrawableResource != null && tint != -1) {
                DrawableCompat.setTintList(leftDrawableResource, ContextCompat.getColorStateList(context, tint))
            }
            val leftStateListDrawable = GeneratedStateListDrawable(leftDrawableResource, leftDrawableActiveResource)
            leftStateListDrawable.setBounds(0, 0, leftDrawableSize, leftDrawableSize)

            leftStateListDrawable
        }

        val rightDrawableResource = if (rightDrawable != -1) ContextCompat.getDrawable(this.context, rightDrawable) else null
        val rightDrawableActiveResource = if (rightDrawableActive != -1) ContextCompat.getDrawable(this.context, rightDrawableActive) else null

        val rightStateListDrawable = if (rightDrawableActiveResource == null && rightDrawableResource == null) {
            null
        } else {
            if (rightDrawableResource != null && tint != -1) {
                DrawableCompat.setTintList(rightDrawableResource, ContextCompat.getColorStateList(context, tint))
            }
            val rightStateListDrawable = GeneratedStateListDrawable(rightDrawableResource, rightDrawableActiveResource)
            rightStateListDrawable.setBounds(0, 0, rightDrawableSize, rightDrawableSize)

            rightStateListDrawable
        }


        // With a tint, the plain tinted drawables are used and the active variants are dropped;
        // without one, the state-list drawables are used.
        if (tint != -1) {
            leftDrawableResource?.setBounds(0, 0, leftDrawableSize, leftDrawableSize)
            rightDrawableResource?.setBounds(0, 0, rightDrawableSize, rightDrawableSize)
            setCompoundDrawables(leftDrawableResource, null, rightDrawableResource, null)
        } else {
            setCompoundDrawables(leftStateListDrawable, null, rightStateListDrawable, null)
        }

        // In RTL the state-list drawables are set again with their sides swapped, replacing what
        // the step above set.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            setCompoundDrawables(rightStateListDrawable, null, leftStateListDrawable, null)
        }

        // Alignment follows gravity and text direction follows the locale.
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        textDirection = View.TEXT_DIRECTION_LOCALE
        setLinkTextColor(ContextCompat.getColor(context, R.color.accent))
    }

    fun setLeftDrawableById(drawableId : Int, drawableActiveId : Int, drawableBounds : Rect?) {
        setDrawableById(drawableId, drawableActiveId, drawableBounds, false)
    }

    /**
     * Shows a single icon built from an id pair, where -1 means none, and clears every other
     * compound drawable; rtl puts it at the right instead of the left.
     */
    fun setDrawableById(drawableId : Int,
                        drawableActiveId : Int,
                        drawableBounds : Rect?, rtl: Boolean) {

        val leftDrawableResource = if (drawableId != -1)
            AppCompatResources.getDrawable(context, drawableId) else null

        val leftDrawableActiveResource = if (drawableActiveId != -1)
            AppCompatResources.getDrawable(context, drawableActiveId) else null

        val leftStateListDrawable = if (leftDrawableResource == null && leftDrawableActiveResource == null) {
            null
        } else {
            val leftStateListDrawable = GeneratedStateListDrawable(leftDrawableResource, leftDrawableActiveResource)
            // drawableBounds must be non-null whenever either id is given; with both ids -1 the
            // icon is just removed.
            leftStateListDrawable.bounds = drawableBounds!!

            leftStateListDrawable
        }

        if (rtl) {
            setCompoundDrawables(null, null, leftStateListDrawable, null)
        } else {
            setCompoundDrawables(leftStateListDrawable, null, null, null)
        }
    }

    override fun updateLang() {
        if (textLangKey != null)
            text = Language.getLocalizedString(textLangKey!!)

        if (hintLangKey != null)
            hint = Language.getLocalizedString(hintLangKey!!)
    }

}
