/*
 * Closed root of the extra QR outcomes, so a when over its subclasses can be exhaustive.
 */
package eu.weldador.mozabook.ui.login

sealed class ExtraQrState
