/*
 * Callbacks through which the add-institution screen receives the country, admin-region and type
 * lists for its selectors, and a notice when an institution is added.
 */
package eu.weldador.mozabook.ui.institutions

import eu.weldador.mozabook.net.entities.RegionAdmin1
import eu.weldador.mozabook.net.entities.RegionAdmin2
import eu.weldador.mozabook.net.states.Region

interface AddInstitutionView {
    fun displayCountrySelector(regions: List<Region>)
    fun displayAdmin1Selector(admin1List: List<RegionAdmin1>)
    fun displayAdmin2Selector(admin2List: List<RegionAdmin2>)
    fun displayTypeSelector(typeList: List<String>)
    fun onInstitutionAdded(any: Any)
}
