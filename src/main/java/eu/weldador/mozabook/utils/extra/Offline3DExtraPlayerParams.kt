/*
 * Immutable bundle of per-launch settings the factory hands to Offline3DExtraPlayer.
 */
package eu.weldador.mozabook.utils.extra

data class Offline3DExtraPlayerParams(
    val lang: String,
    val startWithAnimation: Boolean,
    val promoOrOfflineCatalog: Boolean,
    val extraFolderPath: String,
    val phpSessionId: String,
    val serverPort: Int
)
