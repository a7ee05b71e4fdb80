/*
 * Serves region lists per language, trying an in-memory cache before the remote repository.
 * getRegionList concatenates the cached and web Singles, drops GetRegionsFailed and takes the
 * first remaining result. A cache hit therefore never subscribes to the web call, and if both
 * sources fail the result is GetRegionsFailed.
 */
package eu.weldador.mozabook.data.region

import eu.weldador.mozabook.net.states.GetRegionsFailed
import eu.weldador.mozabook.net.states.Region
import eu.weldador.mozabook.net.states.RegionState
import eu.weldador.mozabook.net.states.Regions

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegionRepository @Inject constructor(private val remoteRegionRepository: RemoteRegionRepository){

    private var _cache = mutableMapOf<String, List<Region>>()

    fun getRegionList(lang: String) : Single<RegionState>{
        return Single.concat(
            cachedRegions(lang),
            getRegionsFromWeb(lang)
        ).filter { state -> state != GetRegionsFailed } .first(GetRegionsFailed)
    }

    private fun getRegionsFromWeb(lang: String): Single<RegionState> {
        // fromCallable delays the remote call until subscription; only Regions results are cached,
        // so failures are retried on the next request.
        return Single.fromCallable { remoteRegionRepository.getCountryList(lang) } . doOnSuccess { state ->
            if (state is Regions) {
                _cache[lang] = state.regions
            }
        }
    }

    private fun cachedRegions(lang: String): Single<RegionState> {
        val cachedRegions = _cache[lang]
        return if (cachedRegions == null) {
            Single.just(GetRegionsFailed)
        } else {
            Single.just(Regions(cachedRegions))
        }
    }

}
