/*
 * Fetches the layer list for a book code from the web API and stores the data of each successful
 * Result in cachedLayers. invalidateCache only raises the cacheDirty flag.
 */
package eu.weldador.mozabook.data.layers

import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.Result
import io.reactivex.Single

class RemoteLayersDataSource(private val api: MozaWebApi) {

    private var cachedLayers: List<Layer>? = null
    private var cacheDirty = false

    fun getLayers(msCode: String?): Single<Result<List<Layer>>> {
        return api.layerList(msCode.toString())
                .doOnSuccess {
                    if (it is Result.Success) {
                        cachedLayers = it.data
                    }
                }
    }

    fun invalidateCache() {
        cacheDirty = true
    }
}
