/*
 * The sealed root of the tool events, so `when` checks can cover every case; each concrete case
 * must give the tool's name.
 */
package eu.weldador.mozabook.ui.tools

sealed class ToolState {
    abstract val toolName: String
}
