/*
 * Holds four boolean app settings, each false unless set otherwise.
 */
package eu.weldador.mozabook.data.properties

data class AppProperties(
    val externalMode: Boolean = false,
    val onlineMode: Boolean = false,
    val toolPathOnExternal: Boolean = false,
    val rootDeviceEnabled: Boolean = false
)
