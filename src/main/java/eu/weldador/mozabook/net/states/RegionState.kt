/*
 * Sealed root type for region results; Regions is one case extending it.
 */
package eu.weldador.mozabook.net.states

sealed class RegionState
