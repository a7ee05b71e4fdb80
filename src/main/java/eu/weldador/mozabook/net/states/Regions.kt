/*
 * Wraps a list of Region values as a single RegionState case.
 */
package eu.weldador.mozabook.net.states

data class Regions(val regions: List<Region>) : RegionState()
