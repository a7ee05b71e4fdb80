/*
 * Sealed base type, so Kotlin confines its direct subclasses to this package and module.
 */
package eu.weldador.mozabook.net.states

sealed class ForgottenPasswordState
