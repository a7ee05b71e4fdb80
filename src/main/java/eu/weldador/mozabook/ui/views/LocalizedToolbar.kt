/*
 * Sets the toolbar title to a localized string whose key comes from the layout attributes, and
 * sets it again each time updateLang is called.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.Toolbar

import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.Language

class LocalizedToolbar : Toolbar, Translated {

    var langKey: String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LocalizedToolbar, 0, 0)

        // The key must be read before recycle, because the TypedArray must not be used after it is
        // recycled.
        langKey = typedArray.getString(9)

        updateLang()

        typedArray.recycle()
    }

    override fun updateLang() {
        // A null key leaves whatever title is already set unchanged.
        langKey?.let { title = Language.getLocalizedString(it) }
    }
}
