package eu.weldador.mozabook.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import eu.weldador.mozabook.R

/**
 * EditText that lays the typed characters out along a mask such as "####-####": each
 * representation character ('#' unless the char_representation attribute says otherwise) takes
 * one typed character, every other mask character is put in by the field itself. The characters
 * typed, without the mask, are in rawText. With mask_fill set, the free places of the mask show
 * that character.
 */
class MaskedEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The characters typed so far, without the characters of the mask.
     */
    class RawText(text: String = "") {
        var text: String = text
            internal set

        fun length(): Int = text.length

        override fun toString(): String = text
    }

    private var mask: String = ""
    private var charRepresentation: Char = '#'
    private var maskFill: Char? = null
    private var formatting = false

    var rawText: RawText? = RawText()
        private set

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText)
            try {
                a.getString(R.styleable.MaskedEditText_char_representation)?.firstOrNull()?.let {
                    charRepresentation = it
                }
                maskFill = a.getString(R.styleable.MaskedEditText_mask_fill)?.firstOrNull()
                mask = a.getString(R.styleable.MaskedEditText_mask) ?: ""
            } finally {
                a.recycle()
            }
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (formatting || s == null) return
                applyMask(stripMask(s.toString()))
            }
        })
    }

    /**
     * Sets the mask and lays the given raw characters out along it (as many as it holds).
     */
    fun setMask(mask: String, rawText: String?) {
        this.mask = mask
        applyMask(rawText ?: "")
    }

    private val slotCount: Int
        get() = mask.count { it == charRepresentation }

    /**
     * Removes the mask's own characters and the fill character from the shown text.
     */
    private fun stripMask(shown: String): String {
        if (mask.isEmpty()) return shown
        val literals = mask.filter { it != charRepresentation }.toSet()
        return shown.filter { it !in literals && it != maskFill }
    }

    private fun applyMask(raw: String) {
        val kept = if (mask.isEmpty()) raw else raw.take(slotCount)
        rawText = RawText(kept)
        val shown = format(kept)
        if (shown == text?.toString()) return
        formatting = true
        try {
            setText(shown)
            // The cursor goes after the last typed character.
            setSelection(cursorPosition(kept.length).coerceAtMost(text?.length ?: 0))
        } finally {
            formatting = false
        }
    }

    private fun format(raw: String): String {
        if (mask.isEmpty()) return raw
        val out = StringBuilder()
        var next = 0
        for (c in mask) {
            if (c == charRepresentation) {
                when {
                    next < raw.length -> out.append(raw[next++])
                    maskFill != null -> out.append(maskFill)
                    else -> return out.toString()
                }
            } else {
                // A mask character is shown only with typed characters after it, or with a fill.
                if (next >= raw.length && maskFill == null) return out.toString()
                out.append(c)
            }
        }
        return out.toString()
    }

    private fun cursorPosition(rawLength: Int): Int {
        if (mask.isEmpty()) return rawLength
        var count = 0
        for ((index, c) in mask.withIndex()) {
            if (c == charRepresentation) {
                if (count == rawLength) return index
                count++
            }
        }
        return mask.length
    }
}
