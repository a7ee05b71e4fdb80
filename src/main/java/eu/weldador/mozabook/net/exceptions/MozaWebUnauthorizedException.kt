/*
 * Exception without message or cause, recognised by its type alone.
 */
package eu.weldador.mozabook.net.exceptions

class MozaWebUnauthorizedException : Exception()
