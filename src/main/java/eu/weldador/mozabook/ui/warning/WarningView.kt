/*
 * Callback the warning presenter uses to close its screen.
 */
package eu.weldador.mozabook.ui.warning

interface WarningView {
    fun finishActivity()
}
