/*
 * Callback contract for the registration display, where updateUi accepts any value of the sealed
 * RegistrationUiState hierarchy and the other methods cover regions, messages, dialogs, analytics
 * and navigation.
 */
package eu.weldador.mozabook.ui.registration

import eu.weldador.mozabook.net.states.Region

import kotlin.Pair

interface RegistrationView {

    fun updateUi(state: RegistrationUiState)

    fun displayCountrySelector(regions: List<Region>)

    fun displayStudentPrivacyPolicyError()

    fun hideStudentPrivacyPolicyError()

    fun displayMessage(langKey: String)

    fun displayValidationError(message: String)

    fun displayRegistrationSuccessDialog(email: String)

    fun serverChanged(url: String)

    fun hideParentAcceptPrivacyPolicyError()

    /**
     * Each call passes exactly one key-value parameter, as a kotlin.Pair of Strings.
     */
    fun logAnalyticsMessage(event: String, params: Pair<String, String>)

    fun leaveRegistration()

    fun enableLoginButtons(enable: Boolean)

    fun finishRegistration()

}
