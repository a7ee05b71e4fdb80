/*
 * Hands a language code to MozaWebApi.regionList and returns its RegionState as is.
 */
package eu.weldador.mozabook.data.region

import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.states.RegionState

import javax.inject.Inject

class RemoteRegionRepository @Inject constructor(private val mozaWebApi: MozaWebApi){

    fun getCountryList(lang: String): RegionState {
        return mozaWebApi.regionList(lang)
    }
}
