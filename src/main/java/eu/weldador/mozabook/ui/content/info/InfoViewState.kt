/*
 * Sealed base of the info view states, so a when can cover every subtype.
 */
package eu.weldador.mozabook.ui.content.info

sealed class InfoViewState
