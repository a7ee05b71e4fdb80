/*
 * Carries a licence activation from ActivateActivity to ActivationUseCase and turns the returned
 * state into localized dialog text for the ActivateView. sendActivationCode shows the loader and
 * adds dashes to the raw code with applyMask. It subscribes on the io scheduler and handles the
 * state on the ui scheduler. The loader is hidden on both success and error. The URL helpers build
 * localized shop links through ApiHelper and add the login session ID as SID.
 */
package eu.weldador.mozabook.ui.activate

import android.net.Uri
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.domain.activation.ActivationUseCase
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import javax.inject.Inject
import timber.log.Timber

class ActivatePresenter @Inject
constructor(
    private val activationUseCase: ActivationUseCase,
    private val schedulers: BaseSchedulerProvider,
    private val apiHelper: ApiHelper,
    private val serverPreferences: ServerPreferences,
    private val loginRepository: LoginRepository
) : BasePresenter<ActivateView>() {

    fun sendActivationCode(licence: String, versionInfo: String) {
        // The loader is hidden in both subscribe callbacks. A thrown error is only logged with
        // Timber and shows no dialog.
        view?.displayLoader()
        val preparedLicenceCode = applyMask(licence)
        unSubscribeOnDetachView(
            activationUseCase.sendLicence(preparedLicenceCode)
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    { activationState ->
                        if (activationState.isSuccess) {
                            displaySuccessDialog(activationState.message.toString(), activationState.bookId)
                        } else {
                            handleErrorMessage(activationState.message.toString())
                        }
                        view?.hideLoader()
                    }, { throwable ->
                        Timber.e(throwable, "activate")
                        view?.hideLoader()
                    }
                )
        )
    }

    private fun displaySuccessDialog(stateMessage: String, bookId: String?) {
        // Known server codes map to specific localized messages; any other success state gets the
        // generic success text.
        val message = when (stateMessage) {
            "accepted_again" -> Language.getLocalizedString("licence.activate.already.activated")
            "succeeded-premium" -> Language.getLocalizedString("licence.premium.activate.success")
            else -> Language.getLocalizedString("licence.activate.success")
        }
        view?.displaySuccessDialog(message, bookId)
    }

    private fun handleErrorMessage(stateMessage: String) {
        // Unrecognized codes fall back to error.general.
        val message = when (stateMessage) {
            "not_activated_user" -> Language.getLocalizedString("licence.activate.not.active.user")
            "activation_outdated" -> Language.getLocalizedString("licence.error.activation.code.outdated")
            "used" -> Language.getLocalizedString("licence.error.already.activated")
            "outdated" -> Language.getLocalizedString("licence.error.outdated")
            "wrong" -> Language.getLocalizedString("licence.error.wrong")
            "notexists" -> Language.getLocalizedString("licence.error.not.exists")
            "notbook" -> Language.getLocalizedString("licence.error.not.book")
            else -> Language.getLocalizedString("error.general")
        }
        view?.displayErrorDialog(message)
    }

    fun getPurchaseUrl(url: String, lang: String): String {
        return apiHelper.createLocalizedUrl(url, lang)
    }

    fun getWebShopUrl(lang: String?): String {
        // lang must not be null here, because the !! throws otherwise.
        return apiHelper.getWebShopUrl(lang!!)
    }

    fun getBuyPremiumUrl(lang: String?): String {
        return apiHelper.getBuyPremiumUrl(lang!!)
    }

    fun addLoginTokenToPurchaseUrl(purchaseUrl: String, lang: String): String {
        // The URL is localized first, and then Uri.Builder appends SID as an encoded query
        // parameter.
        val builder = Uri.parse(getPurchaseUrl(purchaseUrl, lang)).buildUpon()
        builder.appendQueryParameter("SID", loginRepository.phpSessionId)
        return builder.build().toString()
    }

    fun isWebShopDisabled(): Boolean {
        return serverPreferences.isWebShopDisabled
    }

    fun applyMask(rawLicense: String): String {
        // Sixteen characters become four groups of four, so ABCDEFGHIJKLMNOP turns into
        // ABCD-EFGH-IJKL-MNOP.
        return if (rawLicense.length == 16) {
            rawLicense.substring(0, 4) + "-" + rawLicense.substring(4, 8) +
                    "-" + rawLicense.substring(8, 12) + "-" + rawLicense.substring(12, 16)
        } else {
            // Insert dashes at the group boundaries of the long licence format
            val licenceWithMask = StringBuilder()
            for (i in 0 until rawLicense.length) {
                // A dash goes before indices 3, 5, 9, 13, 17, 21 and 25. For 25 characters this
                // gives groups of 3-2-4-4-4-4-4, the same shape as the premium mask in
                // ActivateActivity. Shorter input gets only the dashes its length reaches, so 10
                // characters become ABC-DE-FGHI-J.
                if (i == 3 || i == 5 || i == 9 || i == 13 || i == 17 || i == 21 || i == 25) {
                    licenceWithMask.append("-")
                }
                licenceWithMask.append(rawLicense[i])
            }
            licenceWithMask.toString()
        }
    }
}
