/*
 * Wraps a config fetch outcome: success carries a MozawebConfig, while an error leaves config
 * null.
 */
package eu.weldador.mozabook.net.states

import eu.weldador.mozabook.net.entities.MozawebConfig

class ConfigState private constructor(val isSuccess: Boolean, var config: MozawebConfig? = null) {
    companion object {
        fun SUCCESS(config: MozawebConfig) = ConfigState(true, config)

        fun ERROR() = ConfigState(false)
    }
}
