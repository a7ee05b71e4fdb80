/*
 * Adds checked state to a translated button: setChecked and toggle store the flag and refresh the
 * drawable state, and onCreateDrawableState then adds state_checked so selector backgrounds and
 * colors follow it.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

class ToggleTranslatedButton : TranslatedButton, Checkable {

    companion object {
        private val STATE_CHECKABLE = intArrayOf(android.R.attr.state_checked)
    }

    private var checked = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        refreshDrawableState()
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (checked)
            mergeDrawableStates(drawableState, STATE_CHECKABLE)

        return drawableState!!
    }
}
