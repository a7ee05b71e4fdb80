/*
 * Holds extra 3D parameters immutably. Every field has a default, and @JvmOverloads lets Java
 * callers leave out trailing ones.
 */
package eu.weldador.mozabook.data.extraparams

data class Extra3DParams @JvmOverloads constructor(val bundleUrl: String = "",
                         val bookSessionId: String = "",
                         val additionalParams: String? = null,
                         val serverPort: Int = 0)
