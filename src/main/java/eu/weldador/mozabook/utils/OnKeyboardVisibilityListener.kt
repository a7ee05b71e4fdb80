/*
 * Single-method callback reporting a visibility change as a boolean.
 */
package eu.weldador.mozabook.utils

interface OnKeyboardVisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
