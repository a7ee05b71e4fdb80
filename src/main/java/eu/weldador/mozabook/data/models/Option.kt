/*
 * Declares Option, a sealed class with no members of its own.
 */
package eu.weldador.mozabook.data.models

sealed class Option
