/*
 * Builds one text-fill answer row: a label inflated from item_input, followed by an edit field
 * created in code, laid out horizontally. Callers fill in label and read the typed answer back
 * through text.
 */
package eu.weldador.mozabook.ui.vote

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Utils

class InputView @JvmOverloads constructor(context: Context, index: Int, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    val label: TextView
    val input: AppCompatEditText

    init {
        View.inflate(context, R.layout.item_input, this)
        label = findViewById<TextView>(R.id.label)!!
        // The vote input style is applied both through the theme wrapper and as the default style
        // attribute of the field.
        input = AppCompatEditText(ContextThemeWrapper(context, R.style.MbText_Input_Vote), null, R.style.MbText_Input_Vote)
        input.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, Utils.pxFromDp(context, 36F).toInt())
        // Each row gets an id derived from its index, so fields built for different positions do
        // not share the same id string.
        input.id = ("label_$index").hashCode()
        input.hint = Language.getLocalizedString("vote.input.hint")
        addView(input)
        orientation = LinearLayoutCompat.HORIZONTAL
    }

    /**
     * Reads the field's current content on every access; an untouched field gives an empty string.
     */
    val text: String
        get() {
            return input.text.toString()
        }
}
