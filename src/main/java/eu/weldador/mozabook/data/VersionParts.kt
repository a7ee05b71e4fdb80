/*
 * Holds a version as three integers: main, major and minor.
 */
package eu.weldador.mozabook.data

data class VersionParts(val main: Int, val major: Int, val minor: Int)
