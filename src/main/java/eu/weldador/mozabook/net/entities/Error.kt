/*
 * Holds an integer index together with a list of missing strings.
 */
package eu.weldador.mozabook.net.entities

data class Error(
    val index: Int,
    val missing: List<String>
)
