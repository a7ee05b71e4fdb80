/*
 * Singleton RegionState case whose string form is always its bare name.
 */
package eu.weldador.mozabook.net.states

data object GetRegionsFailed : RegionState() {
    override fun toString(): String {
        return "GetRegionsFailed"
    }
}
