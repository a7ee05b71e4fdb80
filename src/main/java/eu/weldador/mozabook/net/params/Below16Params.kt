/*
 * Holds the Below16 registration payload. Beyond the RegistrationParams members it requires a
 * parent's name and email plus separate parent and student privacy acceptances, and unlike
 * Above16Params it has no privacyPolicyAccepted field.
 */
package eu.weldador.mozabook.net.params

data class Below16Params (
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

    val parentName: String,
    val parentEmail: String,
    val parentPrivacyAccepted: Boolean,
    val studentPrivacyAccepted: Boolean
) : RegistrationParams(
)
