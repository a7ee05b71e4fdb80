/*
 * Drives the institution search screen: it loads country, admin1 and admin2 region lists, runs the
 * search and joins the user to a chosen institution, handing each result to the attached view.
 * Each step takes the codes picked in the step before it, so admin2 needs both the country and the
 * admin1 code. Every request runs on the io scheduler and reports on the ui scheduler. Errors are
 * only logged through Timber, and each subscription is tied to the view's detach. A successful
 * join also updates the stored user and refreshes the publication lists before the view hears of
 * it.
 */
package eu.weldador.mozabook.ui.institutions

import eu.weldador.mozabook.data.institutes.InstitutesRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.data.region.RegionRepository
import eu.weldador.mozabook.data.regionadmin.RegionAdminRepository
import eu.weldador.mozabook.domain.publications.RefreshPublicationsUseCase
import eu.weldador.mozabook.net.Result
import eu.weldador.mozabook.net.entities.JoinInstituteResponse
import eu.weldador.mozabook.net.states.GetRegionsFailed
import eu.weldador.mozabook.net.states.Regions
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import javax.inject.Inject

import timber.log.Timber

class SearchInstitutionPresenter @Inject constructor(
    private val regionRepository: RegionRepository,
    private val regionAdminRepository: RegionAdminRepository,
    private val institutesRepository: InstitutesRepository,
    private val loginRepository: LoginRepository,
    private val refreshPublicationsUseCase: RefreshPublicationsUseCase,
    private val schedulers: BaseSchedulerProvider
) : BasePresenter<SearchInstitutionView>() {

    fun getRegionList() {
        // Region names are requested in the language of the current locale.
        val locale = Language.instance?.currentLocale
        val lang = locale!!.language
        regionRepository.getRegionList(lang)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ state ->
                if (state == GetRegionsFailed) {
                    // On failure the view is not updated, so no country selector appears.
                    Timber.d("get regions failed")
                } else {
                    // Any state other than GetRegionsFailed is cast to Regions, and countries are
                    // shown in name order.
                    val regions = (state as Regions).regions.sortedBy { it -> it.name }
                    view?.displayCountrySelector(regions)
                }
            }, {
                Timber.e(it)
            }).unSubscribeOnDetachView()
    }

    /**
     * The admin1 entries for one country are shown ordered by admin1Code.
     */
    fun getRegionAdmin1List(countryCode: String) {
        regionAdminRepository.getRegionAdmin1(countryCode)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe(
                { regions ->
                    view?.displayAdmin1Selector(regions.sortedBy { it.admin1Code })
                },
                {
                    Timber.e(it)
                }
            ).unSubscribeOnDetachView()
    }

    /**
     * The admin2 entries under one admin1 area are shown ordered by their admin12Code.
     */
    fun getRegionAdmin2List(countryCode: String, admin1Code: String) {
        regionAdminRepository.getRegionAdmin2(countryCode, admin1Code)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe(
                { regions ->
                    view?.displayAdmin2Selector(regions.sortedBy { it.admin12Code })
                },
                {
                    Timber.e(it)
                }
            ).unSubscribeOnDetachView()
    }

    fun searchInstitute(searchInstitutionData: SearchInstitutionData) {
        institutesRepository.search(searchInstitutionData)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe(
                { institutesList ->
                    if (institutesList.isEmpty()) {
                        // An empty result gets its own view call instead of an empty list.
                        view?.noInstitutesFound()
                    } else {
                        view?.displayInstitutes(institutesList)
                    }
                },
                {
                    Timber.e(it)
                }
            ).unSubscribeOnDetachView()
    }

    fun joinToInstitute(instituteId: String, name: String) {
        // With no logged-in user, nothing is requested.
        val user = loginRepository.currentUser ?: return
        institutesRepository.join(instituteId, user.userId)
            .doOnSuccess {
                saveJoinedUser(user, instituteId, name, this, it)
            }
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe(
                { result ->
                    when (result) {
                        is Result.Success -> {
                            // The cast lets success and error be read from result.data below.
                            result.data as JoinInstituteResponse
                            // A response with success false only logs its first error message, and
                            // the view is not notified.
                            if (result.data.success)
                                view?.joinedToInstitute()
                            else
                                Timber.d("error: ${result.data.error.first()}")
                        }
                        is Result.Error -> Timber.e(result.exception)
                    }
                },
                {
                    Timber.e(it)
                }
            ).unSubscribeOnDetachView()
    }

    /**
     * The presenter argument is the calling presenter, whose repositories are used in the run
     * block below.
     */
    private fun saveJoinedUser(
        user: LoggedInUser,
        instituteId: String,
        name: String,
        presenter: SearchInstitutionPresenter,
        result: Result<*>?
    ) {
        // Only a Result.Success whose response reports success updates the stored user and
        // refreshes the lists.
        if (result is Result.Success && (result.data as? JoinInstituteResponse)?.success == true) {
            // The id is parsed as an Int here. A non-numeric id such as "abc" throws
            // NumberFormatException inside doOnSuccess, which goes to the error consumer and is
            // logged.
            val updatedUser = user.copy(
                instituteId = instituteId.toInt(),
                instituteName = name
            )
            presenter.run {
                loginRepository.saveCurrentUser(updatedUser)
                // Both the book list and the booklet list are refreshed with the same true flag
                // after the user is saved.
                refreshPublicationsUseCase.refreshBookList(true)
                refreshPublicationsUseCase.refreshBookletList(true)
            }
        }
    }
}
