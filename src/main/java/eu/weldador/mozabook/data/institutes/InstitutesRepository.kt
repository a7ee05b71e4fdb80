/*
 * Provides Singles for searching, joining and adding institutes through InstituteService. Search
 * results are kept per SearchInstitutionData in a map that lives as long as this singleton. Join
 * and add always call the service.
 */
package eu.weldador.mozabook.data.institutes

import eu.weldador.mozabook.net.InstituteService
import eu.weldador.mozabook.net.Result
import eu.weldador.mozabook.net.entities.Institute
import eu.weldador.mozabook.net.entities.JoinInstituteResponse
import eu.weldador.mozabook.ui.institutions.AddInstitutionData
import eu.weldador.mozabook.ui.institutions.SearchInstitutionData

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InstitutesRepository @Inject constructor(private val instituteService: InstituteService) {

    private val institutesCache = mutableMapOf<SearchInstitutionData, List<Institute>>()

    fun search(searchInstitutionData: SearchInstitutionData): Single<List<Institute>> {
        // The cache is read when search() is called, not when the Single is subscribed. A hit
        // returns at once without touching the service.
        institutesCache[searchInstitutionData]?.let { return Single.just(it) }

        return Single.fromCallable {
            try {
                instituteService.searchInstitute(searchInstitutionData).let {
                    // Only successful results are cached. A failed Result or a thrown exception
                    // gives an empty list, so the same query reaches the service again next time.
                    if (it is Result.Success<*>) {
                        (it.data as List<Institute>).also { data ->
                            institutesCache[searchInstitutionData] = data
                        }
                    } else emptyList()
                }
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    /**
     * Unlike search, the Result is passed on as it is. An exception thrown by the service becomes
     * the Single's error.
     */
    fun join(
        instituteId: String,
        userId: Int
    ): Single<Result<JoinInstituteResponse>> = Single.fromCallable { instituteService.joinInstitute(instituteId, userId) }

    /**
     * Emits "Any" when the call succeeded. A failed call or an exception is emitted as an
     * error.
     */
    fun add(addInstitutionData: AddInstitutionData?): Single<Any> = Single.fromCallable {
        if (instituteService.addInstitute(addInstitutionData) !is Result.Success<*>) {
            throw IllegalStateException("Adding institution failed")
        }
        "Any"
    }

}
