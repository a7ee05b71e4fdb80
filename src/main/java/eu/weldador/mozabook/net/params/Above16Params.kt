/*
 * Holds the Above16 registration payload, adding privacyPolicyAccepted to the overridden
 * RegistrationParams members. socialId and provider default to null when not given.
 */
package eu.weldador.mozabook.net.params

data class Above16Params (
    override val email: String,
    override val username: String,
    override val countryCode: String,
    override val password: String,
    override val passwordConf: String,
    override val newsletter: Boolean,
    override val profiling: Boolean,
    //Social params
    override val socialId: String? = null,
    override val provider: String? = null,
    val privacyPolicyAccepted: Boolean
)  : RegistrationParams(
)
