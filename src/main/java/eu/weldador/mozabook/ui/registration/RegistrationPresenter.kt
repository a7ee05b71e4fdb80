/*
 * Runs a registration screen that moves through several steps. It first checks the email format
 * and then asks the server about the email. The email is then typed a second time, the user data
 * form is validated, and the account is registered with a login attempt right after. The same
 * presenter also handles forgotten-password requests, loading the region list and switching
 * servers when a region changes. Each request runs on the io scheduler and reports back on the ui
 * scheduler, and its disposable goes to unSubscribeOnDetachView. The view comes from getView(),
 * which can be null, so UI updates are skipped when no view is attached. currentStep is the shared
 * state: the email check, setState and onBackPressed write it, and onBackPressed reads it to pick
 * where back leads.
 */
package eu.weldador.mozabook.ui.registration

import eu.weldador.mozabook.data.login.model.LoginParams
import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.data.region.RegionRepository
import eu.weldador.mozabook.data.registration.RegistrationRepository
import eu.weldador.mozabook.domain.login.LoginUseCase
import eu.weldador.mozabook.net.ApiConfig
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.Result
import eu.weldador.mozabook.net.entities.MozawebConfig
import eu.weldador.mozabook.net.params.Above16Params
import eu.weldador.mozabook.net.params.Below16Params
import eu.weldador.mozabook.net.params.RegistrationParams
import eu.weldador.mozabook.net.states.ConfigState
import eu.weldador.mozabook.net.states.Failed
import eu.weldador.mozabook.net.states.GetRegionsFailed
import eu.weldador.mozabook.net.states.Region
import eu.weldador.mozabook.net.states.RegionState
import eu.weldador.mozabook.net.states.Regions
import eu.weldador.mozabook.net.states.Success
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.util.regex.Pattern

import javax.inject.Inject

import timber.log.Timber

/**
 * Receives repositories, the login use case, the web API, server preferences and schedulers by
 * injection, and drives a RegistrationView through the BasePresenter it extends.
 */
class RegistrationPresenter @Inject constructor(
    private val registrationRepository: RegistrationRepository,
    private val regionRepository: RegionRepository,
    private val loginUseCase: LoginUseCase,
    private val mozaWebApi: MozaWebApi,
    private val apiConfig: ApiConfig,
    private val serverPreferences: ServerPreferences,
    private val schedulers: BaseSchedulerProvider
) : BasePresenter<RegistrationView>() {

    /**
     * Starts at the email check step and is a public var, so callers can also set it directly
     * without redrawing the view.
     */
    var currentStep = RegistrationStep.EMAIL_CHECK_STEP
    /**
     * Stays empty until compareEmails sees two equal entries, and only this class can set it.
     */
    var confirmedEmail = ""
        private set
    
    /**
     * Empty input is checked before the pattern, so an empty field shows EmailRequired rather than
     * a validation error, and only well-formed emails reach the server.
     */
    fun checkEmail(email: String, lang: String) {
        if (email.isEmpty()) {
            getView()?.updateUi(EmailRequired)
        } else if (!isEmailValid(email)) {
            getView()?.updateUi(EmailValidationError)
        } else {
            checkEmailOnServer(email, lang)
        }
    }

    private fun isEmailValid(email: String): Boolean {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches()
    }
    private fun checkEmailOnServer(
        email: String,
        lang: String
    ) {
        // Every branch below sends HideLoading, so the loader never stays on after this call.
        getView()?.updateUi(ShowLoading)
        unSubscribeOnDetachView(registrationRepository.checkEmail(email, lang)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result ->
                if (result is Result.Success) {
                    // Only an explicit true counts as success, and any other value goes to the
                    // error branch.
                    if (result.data.success == true) {
                        getView()?.updateUi(HideLoading)
                        getView()?.updateUi(DisplayEmailConfirmationStep)
                        // The view has already been switched to the confirmation step just above,
                        // so only currentStep is recorded here instead of calling setState.
                        currentStep = RegistrationStep.CONFIRM_EMAIL_STEP
                    } else {
                        val error = result.data.error
                        val errorCode = result.data.errorCode
                        getView()?.apply {
                            updateUi(HideLoading)

                            // The "emailexists" code moves to the email-exists step and records
                            // it. Any other code returns to the check step without changing
                            // currentStep. In both cases the server's error text is then shown as
                            // a warning.
                            if (errorCode == "emailexists") {
                                updateUi(DisplayEmailExistsStep)
                                currentStep = RegistrationStep.EMAIL_EXISTS_STEP
                            } else {
                                updateUi(DisplayEmailCheckStep)
                            }

                            updateUi(DisplayWarning(error))
                        }
                    }
                } else {
                    (result as? Result.Error)?.exception?.let { error ->
                        Timber.e(error)
                    }
                    // A result that is not Result.Success shows the generic localized warning, and
                    // only a Result.Error has its exception logged.
                    getView()?.apply {
                        updateUi(HideLoading)
                        updateUi(DisplayEmailCheckStep)
                        updateUi(DisplayLocalizedWarning("error.general"))
                    }
                }
            }, {
                // An error emitted by the Single itself is logged, the loader is hidden and the
                // check step is shown again, but no warning is displayed.
                Timber.e(it)
                getView()?.updateUi(HideLoading)
                getView()?.updateUi(DisplayEmailCheckStep)
            }))
    }
    
    fun compareEmails(email: String, emailConfirm: String) {
        if (email != emailConfirm) {
            getView()?.updateUi(EmailsNotMatchError)
        } else {
            confirmedEmail = email
            setState(RegistrationStep.USER_DATA_STEP)
        }
    }

    /**
     * Keeps currentStep and the displayed step in step with each other, so back navigation follows
     * what the user sees.
     */
    fun setState(step: RegistrationStep) {
        currentStep = step
        setViewByState(step)
    }

    /**
     * Only redraws the view for the given step and leaves currentStep untouched.
     */
    fun setViewByState(step: RegistrationStep) {
        when (step) {
            RegistrationStep.EMAIL_CHECK_STEP -> getView()?.updateUi(DisplayEmailCheckStep)
            RegistrationStep.EMAIL_EXISTS_STEP -> getView()?.updateUi(DisplayEmailExistsStep)
            RegistrationStep.CONFIRM_EMAIL_STEP -> getView()?.updateUi(DisplayEmailConfirmationStep)
            RegistrationStep.USER_DATA_STEP -> getView()?.updateUi(DisplayUserDataStep)
        }
    }
    
    /**
     * Every later step goes back to the email check step, not to the step before it. For example,
     * USER_DATA_STEP returns to EMAIL_CHECK_STEP, skipping CONFIRM_EMAIL_STEP. confirmedEmail
     * keeps its value.
     */
    fun onBackPressed() {
        when (currentStep) {
            RegistrationStep.EMAIL_CHECK_STEP -> getView()?.leaveRegistration()
            RegistrationStep.EMAIL_EXISTS_STEP -> setState(RegistrationStep.EMAIL_CHECK_STEP)
            RegistrationStep.CONFIRM_EMAIL_STEP -> setState(RegistrationStep.EMAIL_CHECK_STEP)
            RegistrationStep.USER_DATA_STEP -> setState(RegistrationStep.EMAIL_CHECK_STEP)
        }
    }

    /**
     * Returns only the opening anchor tag with the unquoted privacy URL for the language, so the
     * caller must add the link text and the closing tag.
     */
    fun getPrivacyTag(lang: String): String {
        return "<a href=" + apiConfig.privacyUrl(lang) + ">"
    }

    /**
     * Reading this Unit property starts a new region request in the current locale's language each
     * time, and the result reaches the view through displayCountrySelector.
     */
    val regionList: Unit
        get() {
            regionRepository.getRegionList(Language.getInstance().currentLocale.language)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(object : SingleObserver<RegionState> {
                    override fun onSuccess(state: RegionState) {
                        when (state) {
                            // A failed lookup is only logged, and the view is not told.
                            GetRegionsFailed -> Timber.d("get regions failed")
                            else -> {
                                (state as Regions).regions.sortedBy { it.name }.let { regions ->
                                    getView()?.displayCountrySelector(regions)
                                }
                            }
                        }
                    }

                    // The disposable is registered as soon as the subscription starts, so the
                    // request ends if the view detaches.
                    override fun onSubscribe(d: Disposable) {
                        unSubscribeOnDetachView(d)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }
                })
        }

    /**
     * Clears earlier privacy errors first, then checks fields in order and stops at the first
     * failure, so only one error shows at a time. It returns false when no view is attached.
     */
    fun validateInput(params: RegistrationParams): Boolean {
        getView()?.let { view ->
            view.hideStudentPrivacyPolicyError()
            view.hideParentAcceptPrivacyPolicyError()
            view.updateUi(DisplayPrivacyPolicyError(false))

            when {
                // Passwords need at least 8 characters, so a 7-character password fails here
                // before the confirmation is compared.
                params.password.length < 8 -> {
                    view.updateUi(DisplayPasswordError)
                    return false
                }
                params.password != params.passwordConf -> {
                    view.updateUi(DisplayPasswordConfirmationError)
                    return false
                }
                params.username.isEmpty() -> {
                    view.updateUi(DisplayNameError)
                    return false
                }
                // The name is split on single spaces, so "Anna" gives one part and fails, while
                // "Anna Smith" gives two parts and passes.
                params.username.split(" ").size == 1 -> {
                    view.updateUi(DisplayFirstNameLastNameError)
                    return false
                }
                // Under-16 registrations check the parent name, then the parent email, then the
                // parent privacy consent, then the student privacy consent.
                params is Below16Params -> {
                    when {
                        params.parentName.isEmpty() -> {
                            view.updateUi(DisplayParentNameError)
                            return false
                        }
                        params.parentEmail.isEmpty() || !isEmailValid(params.parentEmail) -> {
                            view.updateUi(DisplayParentEmailError)
                            return false
                        }
                        !params.parentPrivacyAccepted -> {
                            view.updateUi(DisplayParentPrivacyError)
                            return false
                        }
                        !params.studentPrivacyAccepted -> {
                            view.updateUi(DisplayStudentPrivacyError)
                            return false
                        }
                    }
                }
                // Above-16 registrations only need privacy acceptance here, and any other params
                // type passes after the common checks.
                params is Above16Params -> {
                    if (!params.privacyPolicyAccepted) {
                        view.updateUi(DisplayPrivacyPolicyError(true))
                        return false
                    }
                }
            }
            return true
        }
        
        return false
    }

    /**
     * A successful registration immediately logs in with the same email and password. A login that
     * finishes unsuccessfully does not fail the registration. It leaves isLoginSuccess false, so
     * the success dialog is shown instead of finishing. An error emitted by the login Single
     * is logged and handled the same way.
     */
    fun register(registrationParams: RegistrationParams, lang: String = "") {
        // The loader is turned off in both the success and the error callbacks below.
        getView()?.updateUi(DisplayRegistrationLoader(true))
        val disp = registrationRepository.register(registrationParams, lang)
            .flatMap { registrationResponse ->
                // after a successful registration try to log in with the new credentials
                if (registrationResponse.isSuccess) {
                    loginUseCase.login(
                        LoginParams(
                            registrationParams.email,
                            registrationParams.password
                        )
                    ).flatMap {
                        if (it.isSuccess) {
                            // Sets the flag on the same response object that is passed on, and the
                            // subscriber reads it to choose between finishing and the success
                            // dialog.
                            registrationResponse.isLoginSuccess = true
                            Single.just(registrationResponse)
                        } else {
                            Single.just(registrationResponse)
                        }
                    }.onErrorReturn { error ->
                        Timber.e(error)
                        registrationResponse
                    }
                } else {
                    // A failed registration skips the login attempt and carries its error code on
                    // to displayError.
                    Single.just(registrationResponse)
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ response ->
                getView()?.updateUi(DisplayRegistrationLoader(false))
                if (response.isSuccess) {
                    if (response.isLoginSuccess) {
                        getView()?.finishRegistration()
                    } else {
                        getView()?.displayRegistrationSuccessDialog(response.email)
                    }
                } else {
                    val error = response.error
                    displayError(error)
                }
            }, {
                // An error emitted by the chain is logged and the loader is hidden, but no message
                // is shown.
                it?.let { Timber.e(it) }
                getView()?.updateUi(DisplayRegistrationLoader(false))
            })
        unSubscribeOnDetachView(disp)
    }

    fun forgottenPassword(usernameOrEmail: String) {
        // Login buttons are disabled for the request and turned back on at the start of both
        // callbacks.
        getView()?.enableLoginButtons(false)
        val disp = mozaWebApi.forgottenPassword(usernameOrEmail).subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    getView()?.enableLoginButtons(true)
                    when (it) {
                        is Failed -> {
                            getView()?.displayMessage(
                                Language.getLocalizedString(
                                    "error.general"
                                )
                            )
                        }
                        is Success -> {
                            val response = it.response
                            when {
                                // When no email was sent, the user-not-found case is checked
                                // first, then a missing email, and only then the generic failure
                                // that names the address.
                                !response.emailSent -> {
                                    when {
                                        !response.userFound -> {
                                            getView()?.displayMessage(
                                                Language.getLocalizedString(
                                                    "login.error.user.not.found"
                                                )
                                            )
                                        }
                                        response.email == null -> {
                                            getView()?.displayMessage(
                                                Language.getLocalizedString(
                                                    "login.error.email.empty"
                                                )
                                            )
                                        }
                                        else -> {
                                            // Literal backslash-n sequences in the localized text
                                            // become %n, which String.format turns into line
                                            // separators before the email is inserted.
                                            val message = Language.getLocalizedString("login.error.forgotten.password.failed")
                                                .replace("\\n", "%n")
                                            getView()?.displayMessage(
                                                String.format(
                                                    message,
                                                    response.email
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    val message =
                                        Language.getLocalizedString("login.forgotten.password.success")
                                            .replace("\\n", "%n")
                                    // The success text is formatted the same way and includes the
                                    // email the reset was sent to.
                                    getView()?.displayMessage(String.format(message, response.email))
                                }
                            }
                        }
                    }
                },
                {
                    getView()?.enableLoginButtons(true)
                    getView()?.displayMessage(
                        Language.getLocalizedString(
                            "error.general"
                        )
                    )
                }
            )
        unSubscribeOnDetachView(disp)
    }

    /**
     * Maps a server error code to a localized message key and an analytics event name. For
     * example, "email_used" gives "registration.error.used.email" and "registration error used
     * email", and any unknown code falls back to "registration.failed".
     */
    private fun displayError(errorCode: String) {
        val (error, event) = when (errorCode) {
            "parent_email_not_valid" -> Pair("registration.error.invalid.parent.email", "registration invalid parent email")
            "email_not_valid" -> Pair("registration.error.no.email", "registration error invalid email")
            "country_not_valid" -> Pair("registration.failed", "registration error invalid country")
            "parent_name_not_valid" -> Pair("registration.error.invalid.parent.name", "registration invalid parent name")
            "password_not_valid" -> Pair("registration.error.password", "registration invalid password")
            "email_used" -> Pair("registration.error.used.email", "registration error used email")
            "name_no_first_or_last_name" -> Pair("registration.error.no.first.last.name", "registration error invalid name")
            "name_not_valid" -> Pair("registration.error.invalid.name", "registration error invalid name")
            else -> Pair("registration.failed", "registration error unknown")
        }
        // Passes the message key rather than translated text to the view.
        getView()?.updateUi(DisplayRegistrationWarning(error))
        // Logs the event under the "registration" category with the pair "message" to the event
        // name.
        getView()?.logAnalyticsMessage("registration", "message" to event)
    }

    fun currentServerCountryCode(): String {
        // Returns the country code currently stored in server preferences.
        return serverPreferences.countryCode.get()
    }

    fun changeServer(region: Region) {
        // A server id of "CUSTOM" blocks any region-based switch.
        if(serverPreferences.serverId.get() == "CUSTOM") {
            // do not change server if is custom server
            return
        }
        // Switches only when the region's server differs from the stored one, so choosing a region
        // on the same server does nothing.
        if(serverPreferences.serverId.get() != region.server.id) {
            serverPreferences.changeServer(region.server)
            // Runs after changeServer, and serverChanged then receives the base URL read after the
            // switch.
            getConfig()
            getView()?.serverChanged(serverPreferences.baseUrl.get())
        }
    }

    /**
     * INVALID_CONFIG becomes an ERROR state, and only a successful state writes the web shop flag
     * and the disabled domain string into preferences, while errors are just logged.
     */
    private fun getConfig() {
        val disp = mozaWebApi.getMozawebConfig().flatMap { mozawebConfig ->
            if (mozawebConfig == MozawebConfig.INVALID_CONFIG) {
                Single.just(ConfigState.ERROR())
            } else {
                Single.just(ConfigState.SUCCESS(mozawebConfig))
            }
        }.observeOn(schedulers.ui()).subscribeOn(schedulers.io()).subscribe({ state ->
            if (state.isSuccess) {
                serverPreferences.webShopEnabled.set(state.config.isWebShopEnabled)
                serverPreferences.disabledWebDomains.set(state.config.disabledDomainsAsString)
            }
        }, {
            Timber.e(it)
        })
        unSubscribeOnDetachView(disp)
    }
    
    companion object {
        val EMAIL_ADDRESS_PATTERN: Pattern = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
        )
    }
}
