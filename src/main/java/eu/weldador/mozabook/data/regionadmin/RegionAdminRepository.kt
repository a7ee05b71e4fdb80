/*
 * Loads first- and second-level administrative region lists from InstituteService. Successful
 * results are cached in memory, keyed by country code or by the country and admin1 code pair. A
 * cache hit returns an immediate Single, while a miss defers the service call into
 * Single.fromCallable, so it runs when the Single is subscribed. Non-success results and
 * exceptions both yield an uncached empty list, so the next request asks the service again.
 */
package eu.weldador.mozabook.data.regionadmin

import eu.weldador.mozabook.net.InstituteService
import eu.weldador.mozabook.net.Result
import eu.weldador.mozabook.net.entities.RegionAdmin1
import eu.weldador.mozabook.net.entities.RegionAdmin2

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegionAdminRepository @Inject constructor(
    private val instituteService: InstituteService
) {

    private var admin1Cache = mutableMapOf<String, List<RegionAdmin1>>()
    private var admin2Cache = mutableMapOf<Pair<String, String>, List<RegionAdmin2>>()

    fun getRegionAdmin1(countryCode: String): Single<List<RegionAdmin1>> {
        // The cache is read when this method is called, not at subscription, so a Single made
        // before another request fills the cache still calls the service.
        val cached = admin1Cache[countryCode]
        if (cached != null) {
            return Single.just(cached)
        }
        return Single.fromCallable {
            try {
                when (val result = instituteService.getRegionAdmin1List(countryCode)) {
                    is Result.Success -> {
                        val data = result.data
                        admin1Cache[countryCode] = data
                        data
                    }
                    else -> emptyList()
                }
            } catch (e: Exception) {
                // Exceptions become an empty list, so subscribers never receive an error.
                emptyList()
            }
        }
    }

    fun getRegionAdmin2(countryCode: String, admin1Code: String): Single<List<RegionAdmin2>> {
        val key = countryCode to admin1Code
        val cached = admin2Cache[key]
        if (cached != null) {
            return Single.just(cached)
        }
        return Single.fromCallable {
            try {
                when (val result = instituteService.getRegionAdmin2List(countryCode, admin1Code)) {
                    is Result.Success -> {
                        val data = result.data
                        admin2Cache[countryCode to admin1Code] = data
                        data
                    }
                    else -> emptyList()
                }
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
}
