/*
 * Loads the lists for the add-institution selectors: countries named in the current locale's
 * language, and first- and second-level administrative regions for a chosen country. Each call
 * fetches on the io scheduler, delivers on the ui scheduler, sorts the result and passes it to the
 * attached view, if there is one. Each subscription goes to unSubscribeOnDetachView. Errors and a
 * GetRegionsFailed result are only logged.
 */
package eu.weldador.mozabook.ui.institutions

import eu.weldador.mozabook.data.region.RegionRepository
import eu.weldador.mozabook.data.regionadmin.RegionAdminRepository
import eu.weldador.mozabook.net.states.GetRegionsFailed
import eu.weldador.mozabook.net.states.Regions
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import javax.inject.Inject

import timber.log.Timber

class AddInstitutionPresenter @Inject constructor(
        private val regionRepository: RegionRepository,
        private val regionAdminRepository: RegionAdminRepository,
        private val schedulers: BaseSchedulerProvider) : BasePresenter<AddInstitutionView>() {

    fun getRegionList() {
        // Both Language.getInstance() and currentLocale are asserted non-null, so calling this
        // before they are set throws a NullPointerException.
        val lang = Language.getInstance()!!.currentLocale!!.language
        val single = regionRepository.getRegionList(lang)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
        unSubscribeOnDetachView(single.subscribe(
                { regionResult ->
                    if (regionResult == GetRegionsFailed) {
                        Timber.d("get regions failed")
                    } else {
                        // Any result other than GetRegionsFailed is cast to Regions. Countries are
                        // sorted alphabetically by name.
                        val sortedList = (regionResult as Regions).regions.sortedBy { it.name }
                        view?.displayCountrySelector(sortedList)
                    }
                },
                { error -> Timber.e(error) }))
    }

    fun getRegionAdmin1List(countryCode: String) {
        val single = regionAdminRepository.getRegionAdmin1(countryCode)
                .observeOn(schedulers.ui()).subscribeOn(schedulers.io())
        unSubscribeOnDetachView(single.subscribe(
                { admin1List -> view?.displayAdmin1Selector(admin1List.sortedBy { it.admin1Code }) },
                { error -> Timber.e(error) }))
    }

    fun getRegionAdmin2List(countryCode: String, admin1Code: String) {
        val single = regionAdminRepository.getRegionAdmin2(countryCode, admin1Code)
                .observeOn(schedulers.ui()).subscribeOn(schedulers.io())
        unSubscribeOnDetachView(single.subscribe(
                { admin2List -> view?.displayAdmin2Selector(admin2List.sortedBy { it.admin12Code }) },
                { error -> Timber.e(error) }))
    }
}
