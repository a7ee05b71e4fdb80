/*
 * Field-less singleton ForgottenPasswordState case; being a data object, it prints by name.
 */
package eu.weldador.mozabook.net.states

data object RetryOnDifferentServer : ForgottenPasswordState()
