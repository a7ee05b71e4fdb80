/*
 * Callbacks through which a screen is told to show country, first-level and second-level region
 * pickers, a list of institutes or an empty result, and a completed join.
 */
package eu.weldador.mozabook.ui.institutions

import eu.weldador.mozabook.net.entities.Institute
import eu.weldador.mozabook.net.entities.RegionAdmin1
import eu.weldador.mozabook.net.entities.RegionAdmin2
import eu.weldador.mozabook.net.states.Region

interface SearchInstitutionView {

    fun displayCountrySelector(regions: List<Region>)
    fun displayAdmin1Selector(admin1List: List<RegionAdmin1>)
    fun displayAdmin2Selector(admin2List: List<RegionAdmin2>)

    fun displayInstitutes(institutes: List<Institute>)
    fun noInstitutesFound()

    fun joinedToInstitute()
}
