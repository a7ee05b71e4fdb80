/*
 * Supplies a user's book licenses keyed by book code, with expired ones removed. They are served
 * from an in-memory map that is refilled from MozaBookDao on each database read. clearCache resets
 * that map to the INITIAL_MAP sentinel, and getLicensesFromWeb does this on subscribe, so the next
 * read goes to the database. A successful web fetch stores the licenses, records the request time
 * and reports the licensed book codes.
 */
package eu.weldador.mozabook.data.licenses

import eu.weldador.mozabook.database.LastRequestsDao
import eu.weldador.mozabook.database.MozaBookDao
import eu.weldador.mozabook.database.entities.LastRequest
import eu.weldador.mozabook.database.entities.MbLicense
import eu.weldador.mozabook.database.entities.Request
import eu.weldador.mozabook.net.entities.Licenses
import eu.weldador.mozabook.net.states.LicensesState
import eu.weldador.mozabook.utils.DateUtils
import io.reactivex.Single
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.HashMap
import java.util.HashSet
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LicensesRepository
@Inject
constructor(
    private val remoteLicenseDataSource: RemoteLicenseDataSource,
    private val mozaBookDao: MozaBookDao,
    private val lastRequestsDao: LastRequestsDao
) {

    // While this equals INITIAL_MAP nothing is cached, and any other map is served without a
    // database read.
    private var cache: Map<String, MbLicense> = INITIAL_MAP

    fun getLicenses(userId: Int): Single<Map<String, MbLicense>> {
        return getLicenses(userId, ZonedDateTime.now(ZoneOffset.UTC))
    }

    fun getLicenses(userId: Int, current: ZonedDateTime): Single<Map<String, MbLicense>> {
        // The cache value is captured when this method is called, not when the Single is
        // subscribed. The filter compares maps by content, so an empty database result also equals
        // INITIAL_MAP and the result falls back to an empty map. For example, a cached map of two
        // licenses, one valid until yesterday, comes back with one entry.
        val memory = Single.just(cache)
        val disc = getLicensesFromDbSingle(userId)

        // The in-memory cache wins unless it still equals the initial map; then the database is read
        return Single
            .concat(memory, disc)
            .filter { licenses -> licenses != INITIAL_MAP }
            .first(INITIAL_MAP)
            .map { licenses -> filterExpiredLicenses(licenses, current)}
    }

    // On success the licenses are saved and the request time recorded before the result is mapped
    // to a state.
    fun getLicensesFromWeb(mozaWebUserId: Int): Single<LicensesState> {
        return remoteLicenseDataSource
                .getLicenses()
                .doOnSubscribe { clearCache() }
                .doOnSuccess { result ->
                    if (result.isSuccess) {
                        mozaBookDao.updateBookLicenses(result, mozaWebUserId)
                        lastRequestsDao.insert(LastRequest(null, Request.LICENSES, Instant.now()))
                    }
                }
                .flatMap({ result: Licenses ->
                    if (!result.isSuccess) {
                        // A failed response becomes an ERROR state carrying the response's error.
                        Single.just(LicensesState.ERROR(result.error!!))
                    } else {
                        val licenses = result.licenses

                        val codes = HashSet<String>(licenses!!.size)

                        for (license in licenses) {
                            // Only licenses with a non-null type other than promo count. For
                            // example, types X, promo and null give a set holding only the first
                            // license's code.
                            if (license.licenseType == null || license.licenseType == "promo") continue
                            codes.add(license.msCode!!)
                        }

                        Single.just(LicensesState.SUCCESS(codes))
                    }
                })
    }

    private fun getLicensedBookCodesFromDb(mozaWebUserId: Int): Set<String> {
        return getLicensedBookCodesFromDb(mozaWebUserId, ZonedDateTime.now(ZoneOffset.UTC))
    }

    // Reading the database here also replaces the cache. An empty result returns an empty set
    // straight away.
    private fun getLicensedBookCodesFromDb(mozaWebUserId: Int, current: ZonedDateTime): Set<String> {
        val licensesMap = getLicensesFromDb(mozaWebUserId)
        if (licensesMap.isEmpty()) return HashSet()
        return filterExpiredLicenses(licensesMap, current).keys
    }

    private fun getLicensesFromDb(userId: Int): Map<String, MbLicense> {
        // Every database read overwrites the in-memory cache as a side effect.
        cache = mozaBookDao.getLicenses(userId)

        return cache
    }

    private fun getLicensesFromDbSingle(userId: Int): Single<Map<String, MbLicense>> {
        return Single.fromCallable { getLicensesFromDb(userId) }
    }

    fun clearCache() {
        Timber.d("clearing licenses cache")
        cache = INITIAL_MAP
    }

    fun getLicensedBookCodesSingle(userId: Int): Single<Set<String>> {
        return Single.fromCallable { getLicensedBookCodesFromDb(userId) }
    }

    // Keeps licenses whose validUntil lies strictly after current, keyed again by each license's
    // msCode. A license expiring exactly at current is dropped.
    private fun filterExpiredLicenses(
        licensesMap: Map<String, MbLicense>,
        current: ZonedDateTime
    ): Map<String, MbLicense> {
        val licenses = licensesMap.values
        val out = HashMap<String, MbLicense>()

        for (license in licenses) {
            val expiration = getTime(license)

            if (current.isBefore(expiration)) {
                out[license.msCode] = license
            }
        }

        return out
    }

    // DateUtils turns validUntil into epoch milliseconds, which are read as a UTC instant.
    private fun getTime(license: MbLicense): ZonedDateTime {
        val validUntil = license.validUntil
        val time = DateUtils.parseAndGetTime(validUntil)
        return Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC)
    }

    fun deleteLicensesForUser() {
        mozaBookDao.deleteLicensesForUser()
    }

    companion object {
        /**
         * Shared empty sentinel marking an unfilled cache; getLicenses compares against it by
         * content, not identity.
         */
        val INITIAL_MAP: Map<String, MbLicense> = HashMap<String, MbLicense>()
    }
}
