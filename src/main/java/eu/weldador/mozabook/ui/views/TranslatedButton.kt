/*
 * Button whose text comes from Language.getLocalizedString with a key read from styled attributes,
 * looked up again on each updateLang call. The shorter constructors chain to the three-argument
 * one with the Material buttonStyle, so every path reads the key.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.Language

open class TranslatedButton : AppCompatButton, Translated {

    private var langKey : String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, com.google.android.material.R.attr.buttonStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        val array = this.context.obtainStyledAttributes(attrs, R.styleable.TranslatedButton)

        langKey = array.getString(0)

        // Without a key the text from the layout stays as it is.
        if (langKey != null)
            text = Language.getLocalizedString(langKey!!)

        array.recycle()
    }

    override fun updateLang() {
        if (langKey != null)
            text = Language.getLocalizedString(langKey!!)
    }

}
