/*
 * Four fixed step constants, whose ordinals follow declaration order from EMAIL_CHECK_STEP to
 * USER_DATA_STEP.
 */
package eu.weldador.mozabook.ui.registration

enum class RegistrationStep {
    EMAIL_CHECK_STEP,
    EMAIL_EXISTS_STEP,
    CONFIRM_EMAIL_STEP,
    USER_DATA_STEP
}
