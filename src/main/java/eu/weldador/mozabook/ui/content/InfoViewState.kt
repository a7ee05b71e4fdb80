/*
 * Closed parent of the info screen's view states, so a when over them can be exhaustive.
 */
package eu.weldador.mozabook.ui.content

sealed class InfoViewState
