/*
 * Declares the registration fields each concrete subclass must supply; only provider and socialId
 * may be null.
 */
package eu.weldador.mozabook.net.params

sealed class RegistrationParams {
    abstract val email: String
    abstract val password: String
    abstract val username: String
    abstract val passwordConf: String
    abstract val countryCode: String
    abstract val provider: String?
    abstract val socialId: String?
    abstract val newsletter: Boolean
    abstract val profiling: Boolean
}
