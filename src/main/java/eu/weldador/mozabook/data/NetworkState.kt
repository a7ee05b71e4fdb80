/*
 * Two-state enum marking a load as in progress or finished.
 */
package eu.weldador.mozabook.data

@Suppress("unused")
enum class NetworkState {
    Loading,
    Loaded
}
