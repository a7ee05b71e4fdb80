/*
 * Forwards tool requests to MozaWebApi. The list comes back as a Single of ToolListState, while
 * the properties load blocks and returns a nullable value that ToolsRepository treats as a failed
 * request.
 */
package eu.weldador.mozabook.data.tools

import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.ToolProperties
import eu.weldador.mozabook.net.states.ToolListState
import io.reactivex.Single
import javax.inject.Inject

class RemoteToolsDataSource @Inject constructor(
        private val mozaWebApi: MozaWebApi
) {

    fun toolList(): Single<ToolListState> {
        return mozaWebApi.getToolsList()
    }

    fun toolProperties(propertiesUrl: String): ToolProperties? {
        return mozaWebApi.loadToolProperties(propertiesUrl)
    }
}
